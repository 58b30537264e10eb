package com.mellalor.camera.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

/**
 * File helpers of the camera module.
 */
public class FileUtils {

    /**
     * A small frame of the video at path: the media store's thumbnail when the video is indexed
     * there, otherwise one taken from the file. Null when neither can be had.
     */
    public static Bitmap getVideoThumbnail(ContentResolver cr, String path) {
        if (path == null) {
            return null;
        }
        Cursor c = null;
        try {
            // The lookup matches the DATA column exactly, so only the same path string finds the
            // video.
            c = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID},
                    MediaStore.Video.Media.DATA + "=?", new String[]{path}, null);
            if (c != null && c.moveToFirst()) {
                Bitmap bm = MediaStore.Video.Thumbnails.getThumbnail(cr, c.getLong(0),
                        MediaStore.Video.Thumbnails.MINI_KIND, null);
                if (bm != null) {
                    return bm;
                }
            }
        } catch (RuntimeException e) {
            // not in the media store
        } finally {
            if (c != null) {
                c.close();
            }
        }
        // Also reached when the store lookup throws or gives no thumbnail. Returns null when the
        // file itself yields no frame.
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
    }
}
