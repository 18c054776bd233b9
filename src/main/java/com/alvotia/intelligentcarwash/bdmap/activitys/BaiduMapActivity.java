/*
 * Home screen with a title bar and tiles that open other screens: wash mode, web pages in
 * InformationSActivity, the personal center and navigation. It inflates its own layout over the
 * base one, binds views with ButterKnife and reads the stored user id from the "User" preferences.
 * A single click handler dispatches on the tapped view's id.
 */
package com.alvotia.intelligentcarwash.bdmap.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alvotia.intelligentcarwash.R;
import com.alvotia.intelligentcarwash.base.BaseActivity;
import com.alvotia.intelligentcarwash.carwash.activity.ModeCarWashActivity;
import com.alvotia.intelligentcarwash.mycenter.activity.InformationSActivity;
import com.alvotia.intelligentcarwash.mycenter.activity.MyCenterActivity;

public class BaiduMapActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.tv_distance)
    TextView tvDistance;
    private RelativeLayout rlBack;
    private String userId;

    private double mCurrentLat;
    private double mCurrentLon;
    private float mCurrentAccracy;
    private String addrStr;
    private double distance;

    /**
     * Unbinder returned by ButterKnife.bind, which holds the bound views until unbind is called on
     * it.
     */
    private Unbinder bind;

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map);
        // Binding must follow setContentView, since the annotated views are looked up in the
        // layout that was just set.
        bind = ButterKnife.bind(this);
        // On API 23 and up, content is laid out behind the status bar and the status icons are
        // drawn dark for a light background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);}

        // rlBack is looked up directly rather than bound, and initView uses it, so this lookup
        // must come before that call.
        rlBack = findViewById(R.id.rl_title_back);

        initView();
        SharedPreferences sp = getSharedPreferences("User",MODE_PRIVATE);
        userId = sp.getString("userId","");
    }

    private void initView() {

        tvTitleBar.setText("扫码洗车");
        // INVISIBLE hides the back button but keeps its space in the title bar layout.
        rlBack.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.rl_title_back, R.id.rl_title_right, R.id.ll_yue, R.id.ll_mycenter,
            R.id.iv_carwash, R.id.iv_washcar, R.id.iv_red_box, R.id.ll_tonavi})
    public void onViewClicked(View view) {
        // rl_title_back and rl_title_right are listed in the annotation but fall to default, so
        // tapping them does nothing.
        switch (view.getId()) {
            case R.id.ll_tonavi:
                startActivity(new Intent(BaiduMapActivity.this,ReadyNaviActivity.class).putExtra("name",addrStr));
                break;
            case R.id.iv_carwash:
                startActivity(new Intent(BaiduMapActivity.this,ModeCarWashActivity.class));
                break;
            case R.id.iv_washcar:
                // Both web tiles send a flag string ending in userId=, and no user id is appended
                // here.
                startActivity(new Intent(BaiduMapActivity.this,InformationSActivity.class).putExtra("name","智能洗车机器人").putExtra("flag","xc_robot.html?userId="));
                break;
            case R.id.iv_red_box:
                startActivity(new Intent(BaiduMapActivity.this,InformationSActivity.class).putExtra("flag","add_car_type.html?userId="));
                break;
            case R.id.ll_mycenter:
                startActivity(new Intent(BaiduMapActivity.this,MyCenterActivity.class));
                break;
            default:
                break;
        }
    }
}
