/*
 * Lays full-screen guide images over a screen. It finds a view by id in the activity's decor view,
 * and if that view's parent is a FrameLayout, it adds an image on top that is removed when tapped.
 * Each overload writes "1" through one GuidSp_ field once its last image is dismissed. The
 * three-image overload shows its images one after another.
 */
package com.alnevia.pigbaby.view;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alnevia.pigbaby.sp.GuidSp_;

public class GuidShowImageview {

	public void setGuidImage(Activity act, int frameLayout_ID,
			int btnResource1, GuidSp_ guidSp) {
		View viewById = act.getWindow().getDecorView()
				.findViewById(frameLayout_ID);// 根view取寻找view
		// A missing id makes getParent throw NullPointerException; a parent that is not a
		// FrameLayout makes the call do nothing.
		ViewParent parent = viewById.getParent();
		if (parent instanceof FrameLayout) {
			final FrameLayout frameLayout = (FrameLayout) parent;
			final ImageView imageView = getImageView(act, btnResource1);
			// Added last, so it draws above the existing children and catches taps before them.
			frameLayout.addView(imageView);
			// A final copy lets the anonymous listener capture the parameter, which is not
			// declared final in this overload.
			final GuidSp_ guidSp2 = guidSp;
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					frameLayout.removeView(imageView);
					guidSp2.isShowProduce().put("1");

				}
			});
		}
	}
	public void setGuidImage(Activity act, int frameLayout_ID,
							 int btnResource1,final GuidSp_ guidSp,final boolean isDetails) {
		View viewById = act.getWindow().getDecorView()
				.findViewById(frameLayout_ID);// 根view取寻找view
		ViewParent parent = viewById.getParent();
		if (parent instanceof FrameLayout) {
			final FrameLayout frameLayout = (FrameLayout) parent;
			final ImageView imageView = getImageView(act, btnResource1);
			frameLayout.addView(imageView);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					frameLayout.removeView(imageView);
					// isDetails picks the flag: true writes isShowDetails, false writes
					// isShowColumn.
					if(isDetails) {
						guidSp.isShowDetails().put("1");
					}else{
						guidSp.isShowColumn().put("1");
					}
				}
			});
		}
	}
	public void setGuidImage(Activity act, int frameLayout_ID,
			int btnResource1, int btnResource2, int btnResource3, GuidSp_ guidSp) {
		View viewById = act.getWindow().getDecorView()
				.findViewById(frameLayout_ID);// 根view取寻找view
		ViewParent parent = viewById.getParent();
		if (parent instanceof FrameLayout) {
			final FrameLayout frameLayout = (FrameLayout) parent;
			final ImageView imageView1 = getImageView(act, btnResource1);
			final ImageView imageView2 = getImageView(act, btnResource2);
			final ImageView imageView3 = getImageView(act, btnResource3);
			// Only the first image is added now; each tap swaps in the next, and isShowGuid is
			// written only after the third tap, so leaving midway writes nothing.
			frameLayout.addView(imageView1);
			final GuidSp_ guidSp2 = guidSp;
			imageView1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					frameLayout.removeView(imageView1);
					frameLayout.addView(imageView2);

				}
			});
			imageView2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					frameLayout.removeView(imageView2);
					frameLayout.addView(imageView3);
				}
			});

			imageView3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					frameLayout.removeView(imageView3);
					guidSp2.isShowGuid().put("1");

				}
			});

		}
	}

	@NonNull
	private ImageView getImageView(Activity act, int btnResource1) {
		// MATCH_PARENT with FIT_XY stretches the drawable over the whole FrameLayout, ignoring its
		// aspect ratio.
		ImageView imageView1 =new ImageView(act.getApplication());
		FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		imageView1.setLayoutParams(lp1);
		imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView1.setImageResource(btnResource1);
		return imageView1;
	}

}
