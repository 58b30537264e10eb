/*
 * Click handler that opens the stored banner address as the URL of the in-app web view screen,
 * with an empty title.
 */
package com.alnevia.pigbaby.view.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alnevia.pigbaby.activity.PublicWebViewActivity_;

public class BannerOnClickListener implements View.OnClickListener {
    private Activity mContext;
    private String mBanner;

    public BannerOnClickListener(Activity context) {
        this.mContext = context;
    }

    public BannerOnClickListener(Activity context, String banner) {
        mBanner = banner;
        this.mContext = context;
    }

    @Override
    public void onClick(View v) {
        // The one-argument constructor leaves mBanner null, so its clicks do nothing. The literal
        // text "null" is ignored the same way.
        if (mBanner == null || "null".equals(mBanner) || TextUtils.isEmpty(mBanner)) return;
        PublicWebViewActivity_.intent(mContext).title("").url(mBanner).start();
    }
}
