/*
 * Adapts a list of FileInfo entries into grid tiles, choosing each tile's image by the entry's
 * numeric type, and reports taps through one listener. A long press toggles a per-tile delete
 * icon, which shows only when deletion is enabled and the entry is not type 4, the add entry.
 * Tapping that icon, or the image, calls the listener with the bound position and entry. The list
 * is held by reference, so a caller that changes the same list must call setList or another
 * notifying method before the grid redraws.
 */
package com.mellalor.camera.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mellalor.camera.R;
import com.mellalor.camera.model.FileInfo;
import com.mellalor.camera.utils.FileUtils;
import com.zhy.base.imageloader.ImageLoader;

import java.util.List;

public class MyPhotoRecycleViewAdapter extends BaseAdapter {
    private List<FileInfo> list;
    private Context context;
    /**
     * Gates both showing the delete icon and the delete callback.
     */
    private boolean canDel;
    private OnRecycleViewImageDelClickLinstener onClick;
    public MyPhotoRecycleViewAdapter(Context context, List<FileInfo> mList) {
        this.context = context;
       this.list = mList;
    }

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
        notifyDataSetChanged();
    }

    public void setOnRecycleViewImageDelClickLinstener(OnRecycleViewImageDelClickLinstener onsu) {
        this.onClick = onsu;
    }

    public List<FileInfo> getList() {
        return list;
    }


    /**
     * Removes by index, so position must be below getCount() or List.remove throws.
     */
    public void delListItem(int position) {
        this.list.remove(position);
        notifyDataSetChanged();

    }
    public void setList(List<FileInfo> mList) {
        this.list = mList;
        notifyDataSetChanged();
    }
    public void addListItem(FileInfo mInfo) {
        this.list.add(mInfo);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list shows as an empty grid.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call without reusing convertView, so the delete icon
        // starts in its layout's default state.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycleview_image_del, parent, false);
        final ImageView rvImage = (ImageView) view.findViewById(R.id.rv_image);
        final ImageView rvImageDel = (ImageView) view.findViewById(R.id.rv_image_del);

        final FileInfo fileInfo = list.get(position);
        // Type 2 loads the path with a size suffix appended; any type other than 0 to 3, including
        // the add entry 4, shows the add picture.
        if (fileInfo.getType() == 0) {
            ImageLoader.with(context).load(fileInfo.getPath(), rvImage);
        } else if (fileInfo.getType() == 1) {
            Bitmap bitMap = FileUtils.getVideoThumbnail(context.getContentResolver(), fileInfo.getPath());
            rvImage.setImageBitmap(bitMap);
        } else if (fileInfo.getType() == 2) {
            ImageLoader.with(context).load(fileInfo.getPath()+"@100h_100w_100Q", rvImage);
        } else if (fileInfo.getType() == 3) {
            rvImage.setImageResource(R.mipmap.icon_video);
        } else {
            rvImage.setImageResource(R.drawable.icon_add_pic);
        }
        rvImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The icon becomes visible only from INVISIBLE; from VISIBLE or GONE it is set
                // INVISIBLE, so repeated long presses alternate.
                if ((rvImageDel.getVisibility() == View.INVISIBLE) && fileInfo.getType() != 4 && canDel) {
                    rvImageDel.setVisibility(View.VISIBLE);
                } else {
                    rvImageDel.setVisibility(View.INVISIBLE);
                }
                return true;
            }
        });
        rvImageDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null && fileInfo.getType() != 4 && canDel) {
                    // Position and entry are captured when the tile is built.
                    onClick.setImageDelClick(position, fileInfo);

                }
            }
        });
        rvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.setOnImageClick(position, fileInfo);
                }
            }
        });
        return view;
    }
    class ViewHolder {
        public ImageView rvImage;
        public ImageView rvImageDel;
    }
    /**
     * Image taps reach setOnImageClick for every type, including the add entry.
     */
    public interface OnRecycleViewImageDelClickLinstener {
        void setImageDelClick(int position, FileInfo imageInfo);

        void setOnImageClick(int position, FileInfo imageInfo);
    }
}
