/*
 * Contract for showing a URL's image in an ImageView in plain, rounded-corner and header styles,
 * with or without the cache, and for setting up and clearing that cache.
 */
package com.alnevia.pigbaby.utils.imageinterface;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 加载图片接口
 *
 */
public interface IImageUtils {
	abstract void loadImageNoCaChe(String imageUrl, ImageView imageView);// 不加载缓存

	abstract void loadImage(String imageUrl, ImageView imageView);

	abstract void loadRoundCornerImage(String imageUrl, ImageView imageView);

	abstract void loadHeaderImage(String imageUrl, ImageView imageView);

	abstract void initImageLoader();// 初始化imageloader

	abstract void cleanImageCache();

	abstract void cleanImageCache(long minimumUsableSpace,
								  long needUsableSpace);

	/**
	 * Hands back the Bitmap itself instead of filling a view.
	 */
	abstract Bitmap getBitmapFromUrl(String url);
}
