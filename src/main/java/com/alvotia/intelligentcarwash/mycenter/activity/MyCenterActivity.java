/*
 * Shows the user's center. On creation it fetches the stored user's name and avatar from the
 * server and fills the header, and each menu row opens the matching screen. Most rows open
 * InformationSActivity with a flag that is a page path ending in a userId= query key, which that
 * screen completes with the stored user id. The balance row opens YuEActivity the same way.
 * Logging out clears the User preferences and returns to LoginActivity.
 */
package com.alvotia.intelligentcarwash.mycenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvotia.intelligentcarwash.R;
import com.alvotia.intelligentcarwash.base.BaseActivity;
import com.alvotia.intelligentcarwash.carwash.activity.ModeCarWashActivity;
import com.alvotia.intelligentcarwash.login.LoginActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCenterActivity extends BaseActivity {

    @BindView(R.id.civ_user_logo)
    CircleImageView civUserLogo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    /**
     * Read from the User preferences in onCreate. It is empty when no id is stored and is then
     * sent as an empty userId parameter.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_center);
        ButterKnife.bind(this);
        userId = getSharedPreferences("User", MODE_PRIVATE).getString("userId", "");
        getUserInfo();
    }

    /**
     * Posts the user id asynchronously. The callback arrives after onCreate has returned, possibly
     * when the activity is already gone.
     */
    private void getUserInfo() {
        OkHttpUtils.post().url("http://m.carwash.example/Wash/conUserInfoSearch")
                .addParams("userId", userId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("aaa", "(MyCenterActivity.java:51)<---->" + e.getMessage());
                // A failed request only shows a toast and leaves the header unchanged.
                Toast.makeText(MyCenterActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("aaa", "(MyCenterActivity.java:60)<---->" + s);
                // Stops before touching Glide or views once the activity is destroyed, since
                // Glide.with rejects a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                if (TextUtils.isEmpty(s)) {
                    Toast.makeText(MyCenterActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // getInt throws JSONException if result is missing or not a number, which
                        // lands in the catch below.
                        int result = jsonObject.getInt("result");
                        // Only result 0 updates the header. Any other value is ignored without a
                        // message.
                        if (result == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            String userName = "";
                            String userImg = "";
                            // A missing or null field keeps the empty string instead of getString
                            // returning the text "null".
                            if (!data.isNull("userName")) {
                                userName = data.getString("userName");
                            }
                            if (!data.isNull("userImg")) {
                                userImg = data.getString("userImg");
                            }
                            // centerCrop fills the round view, and the error drawable replaces an
                            // avatar that fails to load.
                            Glide.with(MyCenterActivity.this)
                                    .load(userImg).error(R.drawable.morentouxiang).centerCrop() .into(civUserLogo);
                            Log.e("aaa", "(MyCenterActivity.java:76)<--userName-->" + userName);
                            tvUserName.setText(userName);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(MyCenterActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @OnClick({R.id.civ_user_logo, R.id.ll_cheng_information, R.id.ll_my_car, R.id.ll_my_account,
            R.id.ll_my_discount, R.id.ll_my_order, R.id.ll_hd_vip, R.id.ll_invite, R.id.ll_my_feekback,
            R.id.ll_log_out, R.id.ll_yue, R.id.iv_carwash, R.id.ll_my_service, R.id.tv_user_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_log_out:
                // commit writes synchronously, so the User preferences, including userId, are
                // already empty when finish runs.
                startActivity(new Intent(this, LoginActivity.class));
                getSharedPreferences("User", MODE_PRIVATE).edit().clear().commit();
                finish();
                break;
            case R.id.ll_yue:
                // This row only closes the center, returning to whichever screen opened it.
                finish();
                break;
            case R.id.iv_carwash:
                startActivity(new Intent(this, ModeCarWashActivity.class));
                break;
            case R.id.civ_user_logo:
            case R.id.ll_cheng_information:
                startActivity(new Intent(this, InformationSActivity.class)
                        .putExtra("flag", "person_info.jsp?userId="));
                break;
            case R.id.ll_my_car:
                startActivity(new Intent(this, InformationSActivity.class)
                        .putExtra("flag", "my_car_list.html?userId="));
                break;
            case R.id.ll_my_account:
                // The balance page goes to YuEActivity, whose WebView also routes payment links
                // through the Alipay SDK.
                startActivity(new Intent(this, YuEActivity.class)
                        .putExtra("flag", "my_balance.jsp?userId="));
                break;
            case R.id.ll_my_discount:
                startActivity(new Intent(this, InformationSActivity.class)
                        .putExtra("flag", "my_yhq.html?userId="));
                break;
            case R.id.ll_my_order:
                startActivity(new Intent(this, InformationSActivity.class)
                        .putExtra("name", "我的订单")
                        .putExtra("flag", "my_order.html?userId="));
                break;
            case R.id.ll_hd_vip:
                startActivity(new Intent(this, InformationSActivity.class)
                        .putExtra("flag", "exchange_coupon.jsp?userId="));
                break;
            case R.id.ll_invite:
                startActivity(new Intent(this, InformationSActivity.class)
                        .putExtra("name", "邀请好友")
                        .putExtra("flag", "invite_friends.html?userId="));
                break;
            case R.id.ll_my_feekback:
                startActivity(new Intent(this, InformationSActivity.class)
                        .putExtra("name", "帮助与反馈")
                        .putExtra("flag", "help_feedback.html?userId="));
                break;
            case R.id.ll_my_service:
                startActivity(new Intent(this, MyServiceActivity.class));
                break;
        }
    }
}
