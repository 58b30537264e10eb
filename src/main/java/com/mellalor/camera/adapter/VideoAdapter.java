/*
 * Binds video file names from one directory into selectable tiles and keeps a list of selected
 * FileInfo entries matched by full path, the directory plus "/" plus the name. Taps only forward
 * that path and the position to the registered listener. setChoose is the method that toggles a
 * path in the selection, enforces a maximum and redraws one tile. The selection list is the
 * caller's own reference, so changes show up in the caller's list.
 */
package com.mellalor.camera.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ImageView;

import com.mellalor.camera.R;
import com.mellalor.camera.model.FileInfo;
import com.mellalor.camera.utils.FileUtils;
import com.mellalor.camera.view.listview.RecycleViewHolder;
import com.mellalor.camera.view.listview.RecyclerUniversalAdapter;

import java.util.LinkedList;
import java.util.List;

public class VideoAdapter extends RecyclerUniversalAdapter<String> {
    /**
     * Always replaced by the constructor argument, which must be non-null because setDate iterates
     * it.
     */
    private List<FileInfo> mSelectedImage = new LinkedList<>();
    private String mDirPath;
    private OnVideoClickLinstener onClick;

    public VideoAdapter(Context context, List<String> mDatas, int itemLayoutId, String DirPath, List<FileInfo> mSelectedImage) {
        super(context, mDatas, itemLayoutId);
        this.mDirPath = DirPath;
        this.mSelectedImage = mSelectedImage;
    }

    /**
     * Removes matching entries, and if none matched, appends a type 1 entry while the selection is
     * below Max. With Max 3 and selection [a, b, c], choosing c removes it and redraws; choosing d
     * shows the Snackbar and adds nothing.
     */
    public List<FileInfo> setChoose(List<FileInfo> mSelectedImage, String item, int positation, int Max, View view) {
        this.mSelectedImage = mSelectedImage;
        boolean b = true;
        for (int i = 0; i < mSelectedImage.size(); i++) {
            if (mSelectedImage.get(i).getPath().equals(item)) {
                mSelectedImage.remove(i);
                b = false;
            }
        }
        if (mSelectedImage.size() < Max) {
            if (b) {
                FileInfo fInfo = new FileInfo();
                fInfo.setPath(item);
                fInfo.setType(1);
                mSelectedImage.add(fInfo);
            }
            notifyItemChanged(positation);

        } else {
            Snackbar.make(view, "已达到选择上限(" + Max + "个)", Snackbar.LENGTH_SHORT).show();

        }
        return this.mSelectedImage;
    }

    @Override
    public void setDate(RecycleViewHolder holder, final String imageInfo, final int position) {
        holder.setImageResource(R.id.id_item_image, R.drawable.pictures_no);
        holder.setImageResource(R.id.id_item_select, R.drawable.picture_unselected);
        final ImageView mImageView = (ImageView) holder.getView(R.id.id_item_image);
        final ImageView mSelect = (ImageView) holder.getView(R.id.id_item_select);
        mImageView.setImageBitmap(FileUtils.getVideoThumbnail(context.getContentResolver(), mDirPath + "/" + imageInfo));
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.setOnVideoChooseClick(mDirPath + "/" + imageInfo, position);
                }
            }
        });
        mSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.setOnChooseClick(mDirPath + "/" + imageInfo, position);
                }
            }
        });

        // Needed for an empty selection: the loop below then does not run, and a tile bound before
        // must not keep an old overlay.
        mImageView.setColorFilter(Color.parseColor("#00000000"));
        for (int i = 0; i < mSelectedImage.size(); i++) {
            if (mSelectedImage.get(i).getPath().equals(mDirPath + "/" + imageInfo)) {
                mSelect.setImageResource(R.drawable.picture_selected);
                // The first match gets the checked icon and a translucent black overlay, and the
                // loop ends.
                mImageView.setColorFilter(Color.parseColor("#77000000"));
                break;
            } else {
                mSelect.setImageResource(R.drawable.picture_unselected);
                mImageView.setColorFilter(Color.parseColor("#00000000"));
            }
        }

    }

    /**
     * Both methods receive the full path and the position; the first comes from the thumbnail, the
     * second from the check mark.
     */
    public interface OnVideoClickLinstener {
        void setOnVideoChooseClick(String path, int i);

        void setOnChooseClick(String path, int i);
    }

    public void setOnVideoClickLinstener(OnVideoClickLinstener mListener) {
        this.onClick = mListener;
    }
}
