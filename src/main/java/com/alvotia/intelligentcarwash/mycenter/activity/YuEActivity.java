/*
 * Shows the balance page in a WebView and lets payments started from it run through the Alipay
 * SDK. onCreate reads the stored user id and the flag extra, and then setwebModeChoose configures
 * the WebView and loads the page built from the two. The nested webViewClient handles each link.
 * hr_PersonalCen closes the screen. An http or https link is offered to PayTask, which either
 * takes over the payment or leaves the link to load in place. Any other scheme is passed to the
 * system as a view intent.
 */
package com.alvotia.intelligentcarwash.mycenter.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.alvotia.intelligentcarwash.R;
import com.alvotia.intelligentcarwash.base.BaseActivity;

public class YuEActivity extends BaseActivity {

    @BindView(R.id.web_mode_choose)
    WebView webModeChoose;
    /**
     * Read from the User preferences once in onCreate. It is empty when no id is stored.
     */
    private String userId;
    /**
     * Page path and query key from MyCenterActivity, such as my_balance.jsp?userId=, which the
     * user id completes.
     */
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_e);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        userId = getSharedPreferences("User", MODE_PRIVATE).getString("userId", "");
        flag = getIntent().getStringExtra("flag");
        setwebModeChoose();
    }

    private void setwebModeChoose() {
        webModeChoose.getSettings().setJavaScriptEnabled(true);
        webModeChoose.getSettings().setAllowFileAccess(true);
        webModeChoose.getSettings().setBuiltInZoomControls(true);
        webModeChoose.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webModeChoose.getSettings().setLoadWithOverviewMode(true);
        webModeChoose.getSettings().setSupportZoom(true);
        webModeChoose.getSettings().setDomStorageEnabled(true);
        webModeChoose.getSettings().setUseWideViewPort(true);
        webModeChoose.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webModeChoose.getSettings().setBlockNetworkImage(false);
        webModeChoose.getSettings().setUseWideViewPort(true);
        webModeChoose.getSettings().setDisplayZoomControls(false); //隐藏webview缩放按钮
        Log.e("aaa", "(ModeCarWashActivity.java:78)<---->" + userId);
        Log.e("aaa", "(InformationActivity.java:56)<--flag-->" + flag);
        // For flag my_balance.jsp?userId= and id 42, the path after Wash/ ends in
        // my_balance.jsp?userId=42.
        webModeChoose.loadUrl("https://m.carwash.example/Wash/" + flag + userId);
        webModeChoose.setWebViewClient(new webViewClient());
    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            Log.e("aaa", "(webViewClient.java:76)<---->" + url);
            if (url.contains("hr_PersonalCen")){
                finish();
            }else if (url.startsWith("http") || url.startsWith("https")) {  //拦截h5支付
                    //进行拦截
                    final PayTask task = new PayTask(YuEActivity.this);
                    // payInterceptorWithUrl returns true when the SDK takes the link as an H5
                    // payment and handles it itself. The callback then reports the outcome.
                    boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                        @Override
                        public void onPayResult(final H5PayResultModel result) {
                            // 支付结果返回
                            final String url = result.getReturnUrl();
                            // This inner url shadows the clicked one and holds the page to return
                            // to after payment. An empty return address loads nothing.
                            if (!TextUtils.isEmpty(url)) {
                                // WebView must be driven from the UI thread, so the load is posted
                                // there whatever thread delivers the result.
                                YuEActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.loadUrl(url);
                                    }
                                });
                            }
                        }
                    });
                    // Links the SDK declined load in this same view, as ordinary pages.
                    if (!isIntercepted) {
                        view.loadUrl(url);
                    }
            }else {
                try {
                    // Non-http schemes are handed to whichever app handles them. If none does, the
                    // link is only logged and the page stays as it is.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Log.e("aaa", "(YuEActivity.java:97)<---->" + e.getMessage());
                }
            }
            // Returning true in every branch stops the WebView from also loading the link itself.
            return true;
        }
    }
 }
