/*
 * Scans QR codes from the live camera preview or from a gallery image, and returns the first
 * decoded text to the caller. The camera follows both the activity (onResume/onPause) and the
 * preview surface (surfaceCreated/surfaceDestroyed). It opens only once a surface holder is known,
 * and closes when either the activity pauses or the surface goes away. Frames are requested one at
 * a time, decoded on one background thread, and handed back to the UI thread, which either
 * delivers the text or asks for the next frame. The done flag makes delivery happen at most once
 * and stops the camera from reopening afterwards.
 */
package com.alnevia.pigbaby.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import org.androidannotations.annotations.EActivity;

import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * QR code scanner: decodes the camera's preview frames, or an image picked from the gallery, and
 * finishes with result code 1 and the scanned text in the extra "result".
 */
@EActivity
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Result code passed to setResult on a successful scan, used instead of RESULT_OK, so the
     * caller must test for this value.
     */
    public static final int RESULT_SCANNED = 1;
    /**
     * Ties the gallery pick in onActivityResult back to the album button.
     */
    private static final int REQUEST_PICK_IMAGE = 100;

    /**
     * A single worker thread, so at most one preview frame is decoded at a time; onDestroy shuts
     * it down.
     */
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    /**
     * Configured with hints in onCreate; every use goes through the synchronized decode, which
     * also resets it after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * The preview surface's holder while it exists; null before surfaceCreated and after
     * surfaceDestroyed, so onResume can tell whether the camera can open yet.
     */
    private SurfaceHolder holder;
    /**
     * The open camera, or null when closed; openCamera, closeCamera and the frame loop all key on
     * it.
     */
    private Camera camera;
    /**
     * Set only by deliver; after that, openCamera refuses to reopen and later results are ignored.
     */
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Limits decoding to QR codes, asks for the slower, more thorough search, and reads byte
        // content as UTF-8.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);

        // The layout is built in code: a full-screen preview surface, with a bottom bar holding
        // the hint text and the album button.
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        SurfaceView surface = new SurfaceView(this);
        root.addView(surface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout bottom = new LinearLayout(this);
        bottom.setOrientation(LinearLayout.VERTICAL);
        bottom.setGravity(Gravity.CENTER_HORIZONTAL);
        bottom.setPadding(0, 0, 0, 60);
        TextView hint = new TextView(this);
        hint.setText("将二维码放入取景框内，即可自动扫描");
        hint.setTextColor(Color.WHITE);
        bottom.addView(hint);
        Button album = new Button(this);
        album.setText("相册");
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any image type the content picker offers; the chosen Uri comes back in
                // onActivityResult.
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                startActivityForResult(pick, REQUEST_PICK_IMAGE);
            }
        });
        bottom.addView(album);
        root.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        // The camera opens from surfaceCreated once the surface exists, not from onCreate.
        surface.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch the surface does not exist yet, so opening waits for surfaceCreated;
        // after a pause with the surface still alive, this reopens the camera.
        if (holder != null) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        // The camera is released on every pause, so it is never held while this screen is in the
        // background.
        closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // shutdownNow interrupts a decode in progress and drops any frame tasks still queued.
        decoder.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Stored before openCamera, which passes it to setPreviewDisplay.
        holder = surfaceHolder;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Cleared so a later onResume does not try to open the camera without a surface.
        holder = null;
        closeCamera();
    }

    private void openCamera() {
        // Both onResume and surfaceCreated can call this, so a second call is a no-op; it also
        // refuses once a code has been delivered.
        if (camera != null || done) {
            return;
        }
        try {
            // With no argument this opens the first back-facing camera and returns null when there
            // is none; that case joins the catch path below.
            camera = Camera.open();
            if (camera == null) {
                throw new IllegalStateException("no back camera");
            }
            Camera.Parameters params = camera.getParameters();
            // Continuous-picture focus is set only where the camera lists it; otherwise the camera
            // keeps its default focus mode.
            if (params.getSupportedFocusModes() != null
                    && params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(params);
            }
            // Rotates only what is shown on screen by 90 degrees; the frame bytes passed to
            // onPreviewFrame are not rotated.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // Asks for a single frame; onPreviewFrame asks again after each frame with no code, so
            // frames never pile up faster than they are decoded.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            // Any failure (no camera, camera busy, bad surface) releases whatever was opened, and
            // leaves the gallery as the way to scan.
            closeCamera();
            Toast.makeText(this, "无法打开相机，可从相册选择二维码图片", Toast.LENGTH_SHORT).show();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The pending frame request is cleared before the camera is stopped and released.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Null marks the camera closed: openCamera may open again, and onPreviewFrame's result
            // handler stops asking for frames.
            camera = null;
        }
    }

    /** One preview frame at a time is decoded; the next is asked for when this one has no code. */
    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        // Read here on the UI thread while cam is live; the worker uses only this captured size.
        final Camera.Size size = cam.getParameters().getPreviewSize();
        decoder.execute(new Runnable() {
            @Override
            public void run() {
                // Decodes the whole frame, with no crop and no mirroring.
                final String text = decode(new PlanarYUVLuminanceSource(data, size.width, size.height,
                        0, 0, size.width, size.height, false));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Back on the UI thread, a code ends the scan. No code asks for the next
                        // frame, but only if the camera is still open, since a pause may have
                        // closed it during the decode.
                        if (text != null) {
                            deliver(text);
                        } else if (camera != null) {
                            camera.setOneShotPreviewCallback(CaptureActivity.this);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a Uri are ignored.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Runs on the UI thread; the lock in decode keeps it from using the reader at the same
            // time as a frame decode.
            String text = decodeImage(data.getData());
            if (text != null) {
                deliver(text);
            } else {
                // Either no code was found or the image could not be read; the scanner stays open
                // for another try.
                Toast.makeText(this, "未发现二维码", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private String decodeImage(Uri uri) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // First pass reads only the image size and allocates no pixels.
            opts.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, opts);
            in.close();
            // The sample doubles until the longer side divided by it is at most 1600. For a
            // 4000x3000 image: 4000/1 and 4000/2 = 2000 are over 1600, 4000/4 = 1000 is not, so
            // sample = 4 and the bitmap is about 1000x750. If the bounds pass failed, outWidth and
            // outHeight are -1 and the sample stays 1.
            int sample = 1;
            while (Math.max(opts.outWidth, opts.outHeight) / sample > 1600) {
                sample *= 2;
            }
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            Bitmap bm = BitmapFactory.decodeStream(in, null, opts);
            in.close();
            if (bm == null) {
                return null;
            }
            // One ARGB int per pixel, row by row, which RGBLuminanceSource turns into luminance.
            int[] pixels = new int[bm.getWidth() * bm.getHeight()];
            bm.getPixels(pixels, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
            return decode(new RGBLuminanceSource(bm.getWidth(), bm.getHeight(), pixels));
        } catch (Exception e) {
            // Any read or decode failure, including a Uri that cannot be opened, is reported as no
            // code.
            return null;
        }
    }

    /**
     * Synchronized because the worker thread and the UI thread share one reader. decodeWithState
     * keeps the hints from onCreate, where plain decode would reset them. The finally reset clears
     * per-decode state whether or not a code was found. Returns null when no QR code is found or
     * decoding fails in any way.
     */
    private synchronized String decode(LuminanceSource source) {
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void deliver(String text) {
        // A frame decode and a gallery pick can both produce a result, so only the first is
        // delivered.
        if (done) {
            return;
        }
        done = true;
        closeCamera();
        // The text goes back under the extra key "result" with the custom code RESULT_SCANNED.
        setResult(RESULT_SCANNED, new Intent().putExtra("result", text));
        finish();
    }
}
