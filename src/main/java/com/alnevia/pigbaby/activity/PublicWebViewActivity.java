/*
 * Shows a web page given by the title and url extras in a WebView and sets the screen to landscape
 * whenever the URL contains "islandscape=1". The WebViewClient catches a few custom-scheme URLs
 * and opens native screens or finishes with result 1001; every other link updates isLandscape,
 * reapplies the orientation through onResume and loads in place. The WebChromeClient shows load
 * progress in tvUserAddress and handles file-chooser requests, keeping the page's callback in
 * mUploadMessage or uploadMessage until onActivityResult delivers the picked file. Back steps
 * through the WebView history before finishing, and downloads are handed to an ACTION_VIEW intent.
 */
package com.alnevia.pigbaby.activity;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.application.MainApp;
import com.alnevia.pigbaby.baiduLocation.LocationService;
import com.alnevia.pigbaby.utils.ToastUtil;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_public_webview)
public class PublicWebViewActivity extends BaseActivity implements DownloadListener {

    /**
     * Every page load, history step and visibility switch in this activity goes through this view.
     */
    @ViewById(R.id.wv_url)
    WebView wuUrl;

    @ViewById
    TextView tvUserAddress;

    @ViewById
    ImageView ivLoss;

    @ViewById
    ImageView ivClose;

    @Extra
    String title;

    /**
     * shouldOverrideUrlLoading overwrites this field, so the retry in ivLoss reloads the last
     * intercepted link rather than the original extra.
     */
    @Extra
    String url;

    private LocationService locationService;

    /**
     * 是否是横屏
     */
    private boolean isLandscape = false;

    /**
     * Created with the activity, so load() posts its Runnable to the main thread's queue.
     */
    private Handler handler = new Handler();

    @Override
    void afterViews() {
        setTitle(title);
        // All settings are applied before loadUrl, so the first page already loads with them.
        WebSettings s = wuUrl.getSettings();
        // 设置支持缩放
        s.setBuiltInZoomControls(true);
        // 单列布局
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 隐藏缩放按钮
        s.setDisplayZoomControls(false);
        // Wide viewport together with overview mode starts the page zoomed out to fit the screen
        // width.
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        // 保存表单数据
        s.setSaveFormData(true);
        // 支持JS
        s.setJavaScriptEnabled(true);
        // 支持本地缓存
        s.setDomStorageEnabled(true);
        wuUrl.requestFocus();

        // Plain substring test; for example "page.jsp?islandscape=1" matches. onResume is called
        // directly so the orientation changes now rather than at the next lifecycle resume.
        if (url.contains("islandscape=1")) {
            isLandscape = true;// 0 ：横屏 1 ：竖屏
            onResume();
        }
        wuUrl.loadUrl(url);

        // 设置下载监听
        wuUrl.setDownloadListener(this);

        wuUrl.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urls) {
                // Stores the requested link in the activity field, so the error retry and later
                // checks see it.
                url = urls;
                // Exact string matches only; the same scheme with any extra parameter falls
                // through to the else branch.
                if ("zhuzhibao://message?typeId=3".equals(url)) {
                    OrderListActivity_.intent(context).activity(0).start();
                }else if ("zhuzhibao://message?typeId=4".equals(url)) {
                    AbnormalDieOutActivity_.intent(context).activity(0).start();
                }else if ("zhuzhibao://message?typeId=5".equals(url)) {
                    AbnormalDieOutActivity_.intent(context).activity(1).start();
                }else if ("zhuzhibao://farmSetSuccess".equals(url)) {
                    // Result code 1001 is the same code the registration screens pass back to
                    // their callers.
                    setResult(1001);
                    finish();
                }else {
                    // Each ordinary link recomputes the orientation from its own URL, so leaving a
                    // landscape page goes back to portrait.
                    if (url.contains("islandscape=1")) {
                        isLandscape = true;// 0 ：横屏 1 ：竖屏
                        onResume();
                        wuUrl.loadUrl(url);
                    } else {
                        isLandscape = false;
                        onResume();
                        wuUrl.loadUrl(url);
                    }
                    return false;
                }
                // Only the custom-scheme branches reach here; returning true stops the WebView
                // from loading them itself.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Swaps the page for the ivLoss image; tapping that image reloads and swaps them
                // back.
                wuUrl.setVisibility(View.GONE);
                ivLoss.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The close button shows only when there is history, since with none the back
                // button already finishes the activity.
                if (wuUrl.canGoBack()) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            }

        });

        // webChromeClient is a field initialised when the activity is constructed, so it is
        // already set here.
        wuUrl.setWebChromeClient(webChromeClient);
    }

    @Click
    @Override
    void ivBack() {
        isLandscape = false;
        onResume();
        if (wuUrl.canGoBack()) {
            wuUrl.goBack();
        } else {
            finish();
        }
    }

    @Click
    void ivClose() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // The hardware back key takes the same path as the toolbar back button and is consumed by
        // returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ivBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Left empty: this activity makes no setNet calls whose results would arrive here.
     */
    @Override
    void getDate(int type) {
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the URL is used; user agent, content disposition, MIME type and length are ignored.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can view this download; the page stays as it is.
        }
    }

    @Click
    void ivLoss() {
        // Retry after onReceivedError: shows the WebView again and reloads the current url field.
        wuUrl.setVisibility(View.VISIBLE);
        ivLoss.setVisibility(View.GONE);
        wuUrl.loadUrl(url);
    }


    //-------------------文件上传-----------------------------

    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * Request code for the openFileChooser path; REQUEST_SELECT_FILE is used by onShowFileChooser.
     */
    private final static int FILECHOOSER_RESULTCODE = 2;
    /**
     * At most one pending callback of each kind; each is set to null once it has been given a
     * value.
     */
    private ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> uploadMessage;

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress below 100 shows as a percentage, for example 42 becomes "42%"; 100 hides
            // the label.
            if (newProgress == 100) {
                tvUserAddress.setVisibility(View.GONE);
            } else {
                tvUserAddress.setVisibility(View.VISIBLE);
                tvUserAddress.setText(newProgress + "%");
            }
        }

        // The openFileChooser overloads carry no @Override because they are not part of the public
        // WebChromeClient API; each ignores acceptType and asks only for images.
        protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        }

        //For Android 5.0+
        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(
                WebView mWebView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            // An earlier callback that never got an answer is completed with null before being
            // replaced, so the page is not left waiting on it.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }

            uploadMessage = filePathCallback;

            // The intent is built from the page's own file-input parameters, unlike the image-only
            // overloads above.
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, REQUEST_SELECT_FILE);
            } catch (ActivityNotFoundException e) {
                // With no app to pick a file, the callback is dropped and false tells the WebView
                // that no chooser was shown.
                uploadMessage = null;
                Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                return false;
            }
            return true;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The branch is chosen by API level: on 5.0 and later only REQUEST_SELECT_FILE is handled,
        // below it only FILECHOOSER_RESULTCODE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage == null)
                    return;
                // parseResult gives null on cancel, which tells the page nothing was chosen.
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                uploadMessage = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            // A cancelled pick or one with no returned intent gives the page null.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;

        }
    }

    @Override
    protected void onResume() {
        // Requests a new orientation only when it differs from the current request, so repeated
        // calls cause no extra orientation change.
        if (isLandscape) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 横屏
            }
        } else {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 竖屏
            }
        }
        super.onResume();
    }

    void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Calls the page's androidCallH5 function with '1' through a javascript: URL.
                wuUrl.loadUrl("javascript:androidCallH5('1')");
            }
        });
    }

    /**
     * Object whose getLocation method is marked for calls from page JavaScript; it starts the
     * shared LocationService and returns the coordinates stored so far.
     */
    public class GetAddress {

        @JavascriptInterface
        public String getLocation() {
            // The toast is shown before any fix is requested.
            ToastUtil.ToastCenter(context, "定位成功啦");
            locationService = ((MainApp) getApplication()).locationService;
            locationService.registerListener(cListener);
            locationService.start();
            // The fix requested above arrives later through cListener, so this returns whatever an
            // earlier fix stored.
            return location;
        }

        private String location;

        private BDLocationListener cListener = new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {

                if (location == null) {
                    return;
                }
                // Server-error fixes are ignored and the service keeps running.
                if (location.getLocType() == BDLocation.TypeServerError) {

                } else {
                    // Stored as "latitude,longitude", for example 30.5 and 114.3 become
                    // "30.5,114.3"; the service is then stopped after this one good fix.
                    GetAddress.this.location = location.getLatitude() + "," + location.getLongitude();
                    locationService.stop();
                }
            }

        };

    }


}
