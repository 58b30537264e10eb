/*
 * Plays one video from the "url" extra in a black full-screen frame with a MediaController, and
 * closes at once when the extra is missing. Playback starts in onCreate and pauses whenever the
 * activity pauses.
 */
package com.mellalor.camera.activity;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * Plays the video at "url" (a local path or a remote address) with the standard controls.
 */
@EActivity
public class VideoShowActivity extends Activity {
    @Extra
    String url;

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        // With no video to play, the activity closes without touching the player.
        if (url == null) {
            finish();
            return;
        }
        videoView.setMediaController(new MediaController(this));
        // Text containing "://" is parsed as a URI; anything else is treated as a file path and
        // wrapped in a file URI.
        videoView.setVideoURI(url.contains("://") ? Uri.parse(url) : Uri.fromFile(new java.io.File(url)));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // videoView is assigned before the null check in onCreate, so it exists here even when the
        // activity closed at once.
        videoView.pause();
    }
}
