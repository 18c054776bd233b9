/*
 * Drives LoginActivity against the mock site. A good answer must lead to the phone and password
 * being posted as a form, the returned userId being saved and the home screen opening. A blank
 * password, a refusal, an empty body and a dropped connection must each end in the matching toast,
 * with the screen open and nothing saved.
 */
package com.alvotia.intelligentcarwash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alvotia.intelligentcarwash.bdmap.activitys.BaiduMapActivity;
import com.alvotia.intelligentcarwash.login.LoginActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    private LoginActivity login(String phone, String pwd) {
        // Each call builds a fresh activity, and the text is set after setup so it is in place
        // when the button is clicked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        return login;
    }

    @Test
    public void loginSavesTheUserAndOpensTheHomeScreen() throws Exception {
        // The answer is queued before the click, so the single login request gets it straight
        // away.
        answer("{\"result\":0,\"data\":{\"userId\":\"u42\"}}");
        LoginActivity login = login("13800000000", "secret");
        click(login, R.id.btn_login);
        // finish() is the last step of a successful answer, so isFinishing shows that the callback
        // has run.
        await(login::isFinishing);
        RecordedRequest request = site.takeRequest();
        // The absolute URL appears in the request line because the server is reached as a proxy.
        assertEquals("POST http://m.carwash.example/Wash/conUserLogin HTTP/1.1", request.getRequestLine());
        assertEquals("userPhone=13800000000&userPwd=secret", request.getBody().readUtf8());
        assertEquals("u42", savedUserId());
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(BaiduMapActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void loginRefusals() throws Exception {
        LoginActivity login = login("13800000000", "");
        click(login, R.id.btn_login);
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        // A blank field is refused before any request, so the toast is shown without waiting.
        assertEquals(0, site.getRequestCount());

        // ShadowToast counts every toast in the test across activities. The blank case already
        // gave 1, and each case below adds one more.
        login = login("13800000000", "wrong");
        answer("{\"result\":1}");
        click(login, R.id.btn_login);
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());

        // A 200 answer with an empty body counts as a network error in onResponse, not as a
        // refusal.
        answer("");
        click(login, R.id.btn_login);
        await(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());

        // The server drops the connection before answering, so the error path gives the toast.
        site.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        click(login, R.id.btn_login);
        await(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        // None of the failing cases finishes the screen or saves an id.
        assertFalse(login.isFinishing());
        assertNull(savedUserId());
        assertTrue(site.getRequestCount() >= 3);
    }
}
