/*
 * Shows one server page of the user's center inside a WebView. onCreate reads the stored user id
 * and the intent's flag and name, sets the title, and then setwebModeChoose configures the WebView
 * and loads the page built from flag and user id. From then on, the nested webViewClient decides
 * where every link the page follows goes. A link containing hr_PersonalCen closes the screen, one
 * containing InviteShare starts sharing, and any other link loads in the same view.
 */
package com.alvotia.intelligentcarwash.mycenter.activity;

import android.os.Build;
import android.os.Bundle;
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

import com.alvotia.intelligentcarwash.R;
import com.alvotia.intelligentcarwash.base.BaseActivity;

public class InformationSActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitle;
    @BindView(R.id.web_mode_choose)
    WebView webModeChoose;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    /**
     * Read once in onCreate. It is an empty string when the User preferences hold no id, so the
     * page address then ends in a bare query key.
     */
    private String userId;
    /**
     * Page path plus query key passed by the caller, such as my_order.html?userId=. The user id is
     * appended directly after it.
     */
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_s);
        // Binds the annotated fields and the back-button click. Every view access below relies on
        // this running first, because the fields are null before it.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        userId = getSharedPreferences("User", MODE_PRIVATE).getString("userId", "");
        flag = getIntent().getStringExtra("flag");
        String name = getIntent().getStringExtra("name");
        // Callers that put no name extra leave the title blank.
        tvTitle.setText(name);
        rlTitleRight.setVisibility(View.GONE);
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
        // With flag my_order.html?userId= and user id 42, the path after Wash/ becomes
        // my_order.html?userId=42.
        webModeChoose.loadUrl("https://m.carwash.example/Wash/" + flag + userId);
        webModeChoose.setWebViewClient(new webViewClient());
    }

    @OnClick(R.id.rl_title_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Every branch returns true, so the WebView never navigates on its own. Each link is finished,
     * shared or reloaded here explicitly.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("aaa", "(webViewClient.java:76)<---->" + url);
            if (url.contains("hr_PersonalCen")){
                finish();
            }else if (url.contains("InviteShare")){
                // showShare is inherited from BaseActivity and gets the stored user id.
                showShare(userId);
            }else {
                view.loadUrl(url);
            }
            return true;
        }
    }

}
