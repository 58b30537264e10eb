/*
 * Extracts colour swatches from an image with the support-library Palette. An image given by
 * resource id is opened as a raw stream and decoded into a BitmapDrawable. A Drawable is first
 * rendered into a new Bitmap by drawableToBitmap. Palette.generate runs synchronously, so decoding
 * and colour analysis happen on the calling thread. Each getter returns the named swatch, which is
 * null when the image has no colour in that profile.
 */
package com.alnevia.pigbaby.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;

/**
 * <pre>
 * ==============================================
 *             调色板工具类
 * ==============================================
 * </pre>
 */
public class PaletteUtils {


    public static Palette.Swatch getVibrantSwatch(Context context, int resource) {
        // The resource is decoded with BitmapFactory rather than inflated, so it must be an
        // encoded image such as PNG or JPEG.
        BitmapDrawable mBitmapDrawable = new BitmapDrawable(context.getResources().openRawResource(resource));
        Palette p = Palette.generate(mBitmapDrawable.getBitmap());
        return p.getVibrantSwatch();
    }

    /**
     * Renders the drawable at its intrinsic size before analysis.
     */
    public static Palette.Swatch getVibrantSwatch(Context context, Drawable resource) {
        Bitmap bMap = drawableToBitmap(resource);
        BitmapDrawable mBitmapDrawable = new BitmapDrawable(context.getResources(), bMap);
        Palette p = Palette.generate(mBitmapDrawable.getBitmap());
        return p.getVibrantSwatch();
    }

    public static Palette.Swatch getDarkMutedSwatch(Context context, int resource) {
        BitmapDrawable mBitmapDrawable = new BitmapDrawable(context.getResources().openRawResource(resource));
        Palette p = Palette.generate(mBitmapDrawable.getBitmap());
        return p.getDarkMutedSwatch();
    }

    public static Palette.Swatch getDarkVibrantSwatch(Context context, int resource) {
        BitmapDrawable mBitmapDrawable = new BitmapDrawable(context.getResources().openRawResource(resource));
        Palette p = Palette.generate(mBitmapDrawable.getBitmap());
        return p.getDarkVibrantSwatch();
    }

    public static Palette.Swatch getLightMutedSwatch(Context context, Drawable resource) {
        Bitmap bMap = drawableToBitmap(resource);
        BitmapDrawable mBitmapDrawable = new BitmapDrawable(context.getResources(), bMap);
        Palette p = Palette.generate(mBitmapDrawable.getBitmap());
        return p.getLightMutedSwatch();
    }

    public static Palette.Swatch getLightMutedSwatch(Context context, int resource) {
        BitmapDrawable mBitmapDrawable = new BitmapDrawable(context.getResources().openRawResource(resource));
        Palette p = Palette.generate(mBitmapDrawable.getBitmap());
        return p.getLightMutedSwatch();
    }

    public static Palette.Swatch getLightVibrantSwatch(Context context, int resource) {
        BitmapDrawable mBitmapDrawable = new BitmapDrawable(context.getResources().openRawResource(resource));
        Palette p = Palette.generate(mBitmapDrawable.getBitmap());
        return p.getLightVibrantSwatch();
    }

    public static Palette.Swatch getMutedSwatch(Context context, int resource) {
        BitmapDrawable mBitmapDrawable = new BitmapDrawable(context.getResources().openRawResource(resource));
        Palette p = Palette.generate(mBitmapDrawable.getBitmap());
        return p.getMutedSwatch();
    }

    /**
     * Returns the whole palette, so a caller can read several swatches from one analysis instead
     * of generating once per swatch.
     */
    public static Palette getPalette(Context context, int resource) {
        BitmapDrawable mBitmapDrawable = new BitmapDrawable(context.getResources().openRawResource(resource));
        return Palette.generate(mBitmapDrawable.getBitmap());
    }

    public static Palette getPalette(Context context, Drawable resource) {
        Bitmap bMap = drawableToBitmap(resource);
        BitmapDrawable mBitmapDrawable = new BitmapDrawable(context.getResources(), bMap);
        return Palette.generate(mBitmapDrawable.getBitmap());
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Drawables without an intrinsic size report -1, and createBitmap throws for a width or
        // height below 1.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Non-opaque drawables get ARGB_8888 (4 bytes per pixel) to keep alpha, and opaque ones
        // get RGB_565 (2 bytes); for example, a 100×100 opaque drawable takes 20,000 bytes instead
        // of 40,000.
        Bitmap bitmap = Bitmap.createBitmap(w, h,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the caller's drawable, and the new bounds remain after this returns.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
