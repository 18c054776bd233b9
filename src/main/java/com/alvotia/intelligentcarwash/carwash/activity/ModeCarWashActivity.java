/*
 * Shows the wash-mode web page for the stored user in a WebView and routes the navigations that
 * page starts. A link containing hr_FirstPage closes the screen. Other http(s) links are first
 * offered to the Alipay PayTask interceptor and are otherwise loaded in place. Any other scheme is
 * handed to the system. Payment results come back through a callback that loads the returned URL
 * on the UI thread.
 */
package com.alvotia.intelligentcarwash.carwash.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.alvotia.intelligentcarwash.R;
import com.alvotia.intelligentcarwash.base.BaseActivity;

public class ModeCarWashActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.web_mode_choose)
    WebView webModeChoose;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode_car_wash);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);}
        // Binding follows setContentView so that the annotated views exist in the inflated layout.
        ButterKnife.bind(this);
        SharedPreferences sp = getSharedPreferences("User", MODE_PRIVATE);
        // An empty string is used when no id is stored, which puts an empty userId into the page
        // URL.
        userId = sp.getString("userId", "");
        Log.e("aaa", "(ModeCarWashActivity.java:46)<---->" + userId);
        initView();

    }

    private void initView() {
        tvTitleBar.setText("洗车模式");
        setwebModeChoose();
    }

    @OnClick(R.id.rl_title_back)
    public void onViewClicked() {
        finish();
    }


    private void setwebModeChoose() {

        // JavaScript and DOM storage are enabled for the page's scripts, and LOAD_NO_CACHE makes
        // each load fetch from the network.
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
        webModeChoose.getSettings().setUseWideViewPort(true);//设置载入的网页进行适应手机屏幕的调节
        webModeChoose.getSettings().setDisplayZoomControls(false); //隐藏webview放大缩小按钮
        Log.e("aaa", "(ModeCarWashActivity.java:78)<---->" + userId);
        // A call to loadUrl does not pass through shouldOverrideUrlLoading, so only the
        // navigations the page starts later reach the client set next.
        webModeChoose.loadUrl("https://m.carwash.example/Wash/mode_sel.jsp?userId=" + userId);
        webModeChoose.setWebViewClient(new webViewClient());


    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view,final String url) {
            Log.e("aaa", "(webViewClient.java:76)<---->"+url);
            // The hr_FirstPage check comes first, so such a link closes the screen even when it is
            // an http URL.
            if (url.contains("hr_FirstPage")) {
                finish();
            } else if (url.startsWith("http") || url.startsWith("https")) {
                PayTask task = new PayTask(ModeCarWashActivity.this);
                // payInterceptorWithUrl returns true when it takes over the URL as a payment, and
                // the callback reports the outcome later.
                boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(H5PayResultModel result) {
                        // 支付结果返回
                        final String url = result.getReturnUrl();
                        Log.e("aaa", "(webViewClient.java:117)<--支付结果的返回-->"+url);
                        // The callback may run off the main thread, so the returned URL is loaded
                        // through runOnUiThread. An empty return URL leaves the page as it is.
                        if (!TextUtils.isEmpty(url)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    view.loadUrl(url);
                                }
                            });
                        }
                    }
                });
                Log.e("aaa", "(webViewClient.java:130)<--是否被拦截-->"+isIntercepted);
                /**
                 * 判断是否成功拦截
                 * 若成功拦截，则无需继续加载该URL；否则继续加载
                 */
                if (!isIntercepted) {
                    view.loadUrl(url);
                }
            } else {
                Log.e("aaa", "(webViewClient.java:105)<--adasdsad-->");
                try {
                    // Non-http schemes open through the system. If no app handles one, the
                    // exception is logged and the page stays.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Log.e("aaa", "(ModeCarWashActivity.java:121)<---->" + e.getMessage());
                }
            }
            // Returning true keeps the WebView from loading the URL itself, so each load here is
            // either made explicitly or not made at all.
            return true;
        }
    }

}
