/*
 * Shows a grid of chosen photos and videos with an add tile at the end. The grid is backed by
 * mListInfo, which it shares by reference with its MyPhotoRecycleViewAdapter. Refreshes go through
 * addList(): it strips and re-appends the type 4 add entry, hands the list to the adapter and
 * rebuilds mPhotoList, the paths of types 0 and 2 used by the photo viewer. Tapping the add tile
 * opens a CameraDialog, which reports a captured path back. The host activity must forward its
 * results to onActivityForResult, which turns that path or a returned list into entries and
 * refreshes.
 */
package com.mellalor.camera.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Toast;

import com.mellalor.camera.R;
import com.mellalor.camera.activity.PhotoShowActivity_;
import com.mellalor.camera.activity.VideoShowActivity_;
import com.mellalor.camera.adapter.MyPhotoRecycleViewAdapter;
import com.mellalor.camera.model.FileInfo;
import com.mellalor.camera.utils.BitmapCompressUtils;
import com.mellalor.camera.utils.ListSheft;
import com.mellalor.camera.utils.PermissionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MyPhotoGridView extends NoScrollGirdView implements MyPhotoRecycleViewAdapter.OnRecycleViewImageDelClickLinstener, CameraDialog.OnUrlBackLinstener {
    private Context context;
    private int MAX_CHOOSE = 9;
    private int NEED_CHOOSE = MAX_CHOOSE;
    private int LINE_NUM = 3;
    private boolean canDel = true;
    private boolean addShow = true;// 是否显示添加按钮

    private MyPhotoRecycleViewAdapter mAdapter;
    private CameraDialog cDialog;
    private final PermissionUtils permissionUtils;
    private List<FileInfo> mListInfo;
    private OnImageDelClickLinstener onClick;
    private String path;
    private List<String> mPhotoList;

    public MyPhotoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        permissionUtils = new PermissionUtils(context);
        mListInfo = new ArrayList<FileInfo>();
        cDialog = new CameraDialog(context);
        // Called with mListInfo itself, which is empty at this point, so addAll adds nothing and
        // the grid starts with only the add entry.
        creatDate(mListInfo);
    }

    public void creatDate(List<FileInfo> list) {
        setHorizontalSpacing((int) getResources().getDimension(R.dimen.dp5));
        setVerticalSpacing((int) getResources().getDimension(R.dimen.dp5));
        this.setGravity(Gravity.CENTER);
        mListInfo.addAll(list);
        mAdapter = new MyPhotoRecycleViewAdapter(context, mListInfo);
        this.setAdapter(mAdapter);
        setAddShow(addShow);
        setCanDel(true);
        setLineNum(LINE_NUM);
       mAdapter.setOnRecycleViewImageDelClickLinstener(this);
    }

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
        mAdapter.setCanDel(canDel);
    }

    public void addList(List<FileInfo> list) {
        this.mListInfo = list;
        addList();
    }

    public void addList() {
        // The add entry is re-appended before the adapter gets the list, and mPhotoList is rebuilt
        // last so viewer indexes follow the current photos.
        if (addShow) {
            setAddShow(addShow);
        }
        mAdapter.setList(mListInfo);
        addPhotoList(mListInfo);
    }

    /**
     * Returns the live list, which includes the type 4 add entry whenever it is shown.
     */
    public List<FileInfo> getChooseList() {
        return mListInfo;
    }

    private void addPhotoList(List<FileInfo> mListInfo) {
        mPhotoList = new LinkedList<>();
        for(int i=0;i<mListInfo.size();i++){
            if(mListInfo.get(i).getType() == 0||mListInfo.get(i).getType() == 2){
                mPhotoList.add(mListInfo.get(i).getPath());
            }
        }
    }

    private List<FileInfo> removeList(List<FileInfo> mList) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getType() == 4) {
                mList.remove(mList.get(i));
            }
        }
        return mList;
    }

    public void setAddShow(boolean isShow) {
        this.addShow = isShow;
        removeList(mListInfo);
        // With MAX_CHOOSE 9, eight media entries get a ninth tile for adding and nine get none.
        // This method does not notify the adapter by itself.
        if (addShow && mListInfo.size() < MAX_CHOOSE) {
            FileInfo mInfo = new FileInfo();
            mInfo.setPath("");
            mInfo.setType(4);
            mListInfo.add(mInfo);
        }
    }

    public void setLineNum(int num) {
        LINE_NUM = num;
        this.setNumColumns(LINE_NUM);
    }

    public void setMaxNum(int maxNum) {
        this.MAX_CHOOSE = maxNum;
    }

    @Override
    public void setImageDelClick(int position, FileInfo fileInfo) {
        // Local photos and videos are removed here directly, and a listener is told, as it may
        // hold an upload of them. Other types are removed only when a listener is set.
        if (fileInfo.getType() == 0 || fileInfo.getType() == 1) {
            // Removes the first entry equal to the one the adapter passed; addList then restores
            // the add tile now that there is room.
            mListInfo.remove(fileInfo);
            addList();
            if (onClick != null) {
                onClick.setImageDelClick(position, fileInfo);
            }
        } else {
            if (onClick != null) {
                mListInfo.remove(fileInfo);
                addList();
                onClick.setImageDelClick(position, fileInfo);
            }
        }

    }

    @Override
    public void setOnImageClick(int position, FileInfo fileInfo) {
        if(fileInfo.getType() == 0||fileInfo.getType() == 2){
            // The index is within mPhotoList, which holds photos only: for tiles [video, photo A,
            // photo B], tapping B passes 1, not 2.
            context.startActivity(new Intent(context,PhotoShowActivity_.class).putExtra("list", ListSheft.SceneList2String(mPhotoList)).putExtra("path", "-1").putExtra("positation",mPhotoList.indexOf(fileInfo.getPath())));
            return;
        }
        if (fileInfo.getType() == 1) {
            context.startActivity(new Intent(context, VideoShowActivity_.class).putExtra("url", fileInfo.getPath()));
            return;
        }
        if (fileInfo.getType() == 3) {
            showIntent(fileInfo.getPath());
            return;
        }
        // The dialog opens only when all three permission calls return false.
        if (fileInfo.getType() == 4 && !permissionUtils.Camer() && !permissionUtils.Audio() && !permissionUtils.Storage()) {
            // The +1 discounts the add entry counted in size: with MAX_CHOOSE 9 and three media
            // plus the add entry, 9 - 4 + 1 = 6 remain.
            NEED_CHOOSE = MAX_CHOOSE - mListInfo.size() + 1;
            cDialog.setDate(mListInfo, MAX_CHOOSE, NEED_CHOOSE, addShow);
            cDialog.setOnUrlBackLinstener(this);
            cDialog.show();
        }
    }

    private void showIntent(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setType("video/*");
        // setType clears any data set earlier, so setDataAndType is what leaves both the URI and
        // the video type on the Intent.
        intent.setDataAndType(uri, "video/*");
        context.startActivity(intent);
    }

    public void setOnImageDelClickLinstener(OnImageDelClickLinstener onClick) {
        this.onClick = onClick;
    }

    @Override
    public void setOnPhotoBack(String path) {
        // Kept for onActivityForResult, which uses it as the entry path for request codes 1003 and
        // 1004 and as getUri's fallback.
        this.path = path;
    }

    @Override
    public void setOnVideoBack(String path) {
        this.path = path;
    }

    public void onActivityForResult(int requestCode, int resultCode, Intent data) {
        if (cDialog != null && cDialog.isShowing()) {
            cDialog.dismiss();
        }
        // The returned URI only gates this step; the entry itself uses the path stored from the
        // dialog.
        if (requestCode == 1004 && resultCode != 0) {
            Uri originalUri = getUri(data);// 获得图片某的原始路径
            if (originalUri == null) {
                return;
            }
            FileInfo mInfo = new FileInfo();
            mInfo.setPath(path);// 小视频本地路径
            mInfo.setType(1);
            // Appended after the current add entry; the addList at the end moves the add entry
            // back to last place.
            mListInfo.add(mInfo);

        } else if (requestCode == 1003 && resultCode != 0) {
            Uri originalUri = getUri(data);// 获得图片某的原始路径
            if (originalUri == null) {
                return;
            }
            FileInfo mInfo = new FileInfo();
            String paths = BitmapCompressUtils.getInstant(null).compressBitmap(path, null);
            mInfo.setPath(paths);
            mInfo.setType(0);
            mListInfo.add(mInfo);

        } else if (resultCode == 1005) {
            List<FileInfo> mList = (List<FileInfo>) ListSheft.String2SceneList(data.getStringExtra("urlList"));
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getType() == 0) {
                    String paths = BitmapCompressUtils.getInstant(null).compressBitmap(mList.get(i).getPath(), null);
                    mList.get(i).setPath(paths);
                } else if (mList.get(i).getType() == 1) {
                    File f = new File(mList.get(i).getPath() + "");
                    try {
                        FileInputStream fis = new FileInputStream(f);
                        int size = fis.available();
                        // available() on a fresh stream gives the file's remaining bytes; above 2
                        // * 1024 * 1024 = 2097152 the method warns and returns before replacing
                        // the list or refreshing.
                        if (size > 1024 * 1024 * 2) {
                            Toast.makeText(context, "你选择的视频太大了，请控制视频大小在2M以内", Toast.LENGTH_LONG).show();
                            return;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
            // Drops any add entry from the returned list before it replaces mListInfo; addList
            // below appends a new one.
            mList = removeList(mList);
            this.mListInfo = mList;

        }
        addList();


    }

    /**
     * Falls back to the stored path when no Intent or no data came back; returns null only when both
     * are missing.
     */
    private Uri getUri(Intent data) {
        Uri originalUri = null;
        if (data != null) {
            originalUri = data.getData();// 获得图片某的原始路径
        }
        if (originalUri == null && path != null) {
            originalUri = Uri.parse(path);
        } else if (originalUri == null) {
            return null;
        }

        return originalUri;
    }

    /**
     * Told after the grid has removed the entry; position is the tile's position before removal.
     */
    public interface OnImageDelClickLinstener {
        void setImageDelClick(int position, FileInfo imageInfo);
    }

}
