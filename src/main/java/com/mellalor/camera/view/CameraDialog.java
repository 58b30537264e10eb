/*
 * A bottom dialog with three full-width rows: take photo, record video and cancel. A capture first
 * refuses when needChoose, set through setDate, is zero or less. It then creates an empty entry in
 * the shared media store, reads that entry's file path, reports the path to the
 * OnUrlBackLinstener, and only then starts the system camera with the entry as its output. The
 * starting activity receives the result under REQUEST_PHOTO or REQUEST_VIDEO. If the entry, its
 * path or an activity can't be had, or the camera won't start, a short toast is shown instead.
 */
package com.mellalor.camera.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mellalor.camera.model.FileInfo;

import java.util.List;

/**
 * Bottom sheet of the photo grid: take a photo (request 1003) or record a video (request 1004)
 * with the system camera. The file the camera will write is reported first through
 * OnUrlBackLinstener, and the activity hands the result back to MyPhotoGridView.
 */
public class CameraDialog extends Dialog {
    /**
     * The request codes the activity matches in onActivityResult.
     */
    public static final int REQUEST_PHOTO = 1003;
    public static final int REQUEST_VIDEO = 1004;
    /**
     * 2 MiB (2,097,152 bytes), the size cap handed to the video camera.
     */
    private static final long VIDEO_SIZE_LIMIT = 1024 * 1024 * 2;

    /**
     * Kept so findActivity can reach the hosting activity and start the camera from it.
     */
    private final Context context;
    private OnUrlBackLinstener onUrlBack;
    /**
     * The number of slots still free. It is zero until setDate is called, so capture refuses
     * before then.
     */
    private int needChoose;

    public CameraDialog(Context context) {
        super(context);
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        addItem(root, "拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capture(false);
            }
        });
        addItem(root, "录像", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capture(true);
            }
        });
        addItem(root, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
        // Pins the dialog to the bottom edge across the full width.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void addItem(LinearLayout root, String text, View.OnClickListener l) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        // 14 dp in pixels, e.g. 42 px at density 3.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(l);
        root.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The grid's current entries, its maximum, how many more may be added, and whether the add
     * tile is shown.
     */
    public void setDate(List<FileInfo> list, int maxChoose, int needChoose, boolean addShow) {
        // Only the remaining count is kept; the other arguments are not stored.
        this.needChoose = needChoose;
    }

    public void setOnUrlBackLinstener(OnUrlBackLinstener onUrlBack) {
        this.onUrlBack = onUrlBack;
    }

    private void capture(boolean video) {
        Activity activity = findActivity(context);
        // Checked before any media entry is made, so a full grid leaves no empty entry behind.
        if (needChoose <= 0) {
            Toast.makeText(context, "已达到选择上限", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri target = newMediaEntry(video);
        String path = target == null ? null : pathOf(target);
        if (activity == null || path == null) {
            Toast.makeText(context, "无法打开相机", Toast.LENGTH_SHORT).show();
            return;
        }
        // The path is handed over before the camera starts, so the caller already knows which file
        // to read when the result arrives.
        if (onUrlBack != null) {
            if (video) {
                onUrlBack.setOnVideoBack(path);
            } else {
                onUrlBack.setOnPhotoBack(path);
            }
        }
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes into the new media entry.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, target);
        if (video) {
            // Caps the recording at VIDEO_SIZE_LIMIT bytes; quality 0 asks for low quality.
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, VIDEO_SIZE_LIMIT);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        }
        try {
            // Throws, for example, when no app handles the capture intent; then only the toast is
            // shown.
            activity.startActivityForResult(intent, video ? REQUEST_VIDEO : REQUEST_PHOTO);
        } catch (RuntimeException e) {
            Toast.makeText(context, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    /** A new, empty entry in the shared Pictures or Movies collection for the camera to fill. */
    private Uri newMediaEntry(boolean video) {
        ContentValues values = new ContentValues();
        // The name is built from the current time: "IMG_" or "VID_", then the milliseconds, then
        // ".jpg" or ".mp4".
        String name = (video ? "VID_" : "IMG_") + System.currentTimeMillis() + (video ? ".mp4" : ".jpg");
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4" : "image/jpeg");
        try {
            // Both a null from insert and a thrown error end in null, which capture treats as a
            // failure.
            return context.getContentResolver().insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String pathOf(Uri uri) {
        Cursor c = null;
        try {
            // Reads the file path column of the new entry; the result is null when no row comes
            // back.
            c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Walks wrapper contexts down to an Activity, or returns null when the chain ends without one,
     * as with an application context.
     */
    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /**
     * Receives the file path before the camera starts.
     */
    public interface OnUrlBackLinstener {
        void setOnPhotoBack(String path);

        void setOnVideoBack(String path);
    }
}
