/*
 * Signs the user in. The button reads the phone and password, trims them and refuses blanks with a
 * toast. It then posts them as a form to the site's login endpoint. A JSON answer with result 0
 * stores data.userId in the private "User" preferences, opens BaiduMapActivity and finishes this
 * screen. Any other result gives 登录失败, an empty body or a transport error gives 网络错误, and
 * malformed JSON only prints a stack trace.
 */
package com.alvotia.intelligentcarwash.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alvotia.intelligentcarwash.R;
import com.alvotia.intelligentcarwash.base.BaseActivity;
import com.alvotia.intelligentcarwash.bdmap.activitys.BaiduMapActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etPhone = findViewById(R.id.et_phone);
        etPwd = findViewById(R.id.et_pwd);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // Trimming makes a field that holds only spaces count as empty. That case gets the toast
        // below and sends no request.
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, "请输入手机号和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The request is asynchronous: login() returns at once, and exactly one of the two
        // callbacks below runs later, when the answer or the failure arrives.
        OkHttpUtils.post().url("http://m.carwash.example/Wash/conUserLogin")
                .addParams("userPhone", phone)
                .addParams("userPwd", pwd)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("aaa", "(LoginActivity.java:54)<---->" + e.getMessage());
                Toast.makeText(LoginActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                if (TextUtils.isEmpty(s)) {
                    Toast.makeText(LoginActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getInt throws JSONException when "result" is missing or is not numeric. For
                    // example, {"result":1} gives 登录失败.
                    if (jsonObject.getInt("result") == 0) {
                        String userId = jsonObject.getJSONObject("data").getString("userId");
                        // commit writes synchronously, so the id is on disk before the next screen
                        // starts. The web screens append that saved id to their page URLs.
                        getSharedPreferences("User", MODE_PRIVATE).edit().putString("userId", userId).commit();
                        startActivity(new Intent(LoginActivity.this, BaiduMapActivity.class));
                        // Finishing removes the login screen from the back stack, so pressing Back
                        // from the map does not return here.
                        finish();
                    } else {
                        Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON, or result 0 with no data.userId, lands here. No toast is
                    // shown and the user stays on this screen.
                    e.printStackTrace();
                }
            }
        });
    }
}
