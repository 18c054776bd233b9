/*
 * Checks MyCenterActivity against the mock site, with userId u9 saved first. Creating the screen
 * posts userId to the user-info endpoint and shows the returned name. An empty body or a dropped
 * connection shows a network-error toast, and a non-zero result changes nothing. Each menu row
 * must open its screen with the right extras, the balance row must finish the screen, and log-out
 * must return to login with the id removed.
 */
package com.alvotia.intelligentcarwash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alvotia.intelligentcarwash.carwash.activity.ModeCarWashActivity;
import com.alvotia.intelligentcarwash.login.LoginActivity;
import com.alvotia.intelligentcarwash.mycenter.activity.InformationSActivity;
import com.alvotia.intelligentcarwash.mycenter.activity.MyCenterActivity;
import com.alvotia.intelligentcarwash.mycenter.activity.MyServiceActivity;
import com.alvotia.intelligentcarwash.mycenter.activity.YuEActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MyCenterTest extends AppTest {

    @Before
    public void signIn() {
        // Runs before every test, because each screen reads the id when it is created.
        saveUserId("u9");
    }

    private static MyCenterActivity centre() {
        return Robolectric.buildActivity(MyCenterActivity.class).setup().get();
    }

    private static String userName(MyCenterActivity centre) {
        return ((TextView) centre.findViewById(R.id.tv_user_name)).getText().toString();
    }

    @Test
    public void centreShowsTheUsersInfo() throws Exception {
        // Queued before the screen is built, because its info request goes out during setup().
        answer("{\"result\":0,\"data\":{\"userName\":\"张三\",\"userImg\":\"\"}}");
        MyCenterActivity centre = centre();
        // Polls until the answer's callback has set the name. The recorded request is checked
        // afterwards.
        await(() -> userName(centre).equals("张三"));
        RecordedRequest request = site.takeRequest();
        assertEquals("POST http://m.carwash.example/Wash/conUserInfoSearch HTTP/1.1", request.getRequestLine());
        assertEquals("userId=u9", request.getBody().readUtf8());
    }

    @Test
    public void userInfoFailures() throws Exception {
        answer("");
        centre();
        await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());

        site.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        centre();
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());

        // result 1 with a valid name: the name must stay empty and no toast may be added.
        answer("{\"result\":1,\"data\":{\"userName\":\"张三\",\"userImg\":\"\"}}");
        MyCenterActivity centre = centre();
        // A refusal shows nothing to wait for, so the test waits for the request, sleeps 200 ms
        // for the answer and idles to run any callback. The count stays at 2 from the earlier
        // failures.
        await(() -> site.getRequestCount() >= 3);
        Thread.sleep(200);
        idle();
        assertEquals("", userName(centre));
        assertEquals(2, ShadowToast.shownToastCount());

        // The screen is destroyed while its request waits with no answer queued. The answer is
        // queued only afterwards, so its callback runs on a destroyed screen, and the test passes
        // if that callback, run by the final idle, does not throw.
        Robolectric.buildActivity(MyCenterActivity.class).setup().pause().stop().destroy();
        answer("{\"result\":0,\"data\":{\"userName\":\"张三\",\"userImg\":\"\"}}");
        // Waits until the fourth request reaches the server, then sleeps and idles so that its
        // callback runs before the test ends.
        await(() -> site.getRequestCount() >= 4);
        Thread.sleep(200);
        idle();
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        // Answers the info request with a refusal, so the name stays empty while the rows are
        // clicked.
        answer("{\"result\":1}");
        MyCenterActivity centre = centre();
        // Each row holds a clicked id, the screen it must start, and the expected name and flag
        // extras. null means the extra is absent, because getStringExtra gives null for a missing
        // key.
        Object[][] rows = {
                {R.id.civ_user_logo, InformationSActivity.class, null, "person_info.jsp?userId="},
                {R.id.ll_cheng_information, InformationSActivity.class, null, "person_info.jsp?userId="},
                {R.id.ll_my_car, InformationSActivity.class, null, "my_car_list.html?userId="},
                {R.id.ll_my_account, YuEActivity.class, null, "my_balance.jsp?userId="},
                {R.id.ll_my_discount, InformationSActivity.class, null, "my_yhq.html?userId="},
                {R.id.ll_my_order, InformationSActivity.class, "我的订单", "my_order.html?userId="},
                {R.id.ll_hd_vip, InformationSActivity.class, null, "exchange_coupon.jsp?userId="},
                {R.id.ll_invite, InformationSActivity.class, "邀请好友", "invite_friends.html?userId="},
                {R.id.ll_my_feekback, InformationSActivity.class, "帮助与反馈", "help_feedback.html?userId="},
                {R.id.ll_my_service, MyServiceActivity.class, null, null},
                {R.id.iv_carwash, ModeCarWashActivity.class, null, null},
        };
        for (Object[] row : rows) {
            // Rows are clicked back to back; the idle inside click lets each debounced click
            // through.
            Intent opened = click(centre, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), opened.getComponent().getClassName());
            assertEquals(row[2], opened.getStringExtra("name"));
            assertEquals(row[3], opened.getStringExtra("flag"));
        }
        // Only finishing is checked for the balance row, not any intent it starts.
        click(centre, R.id.ll_yue);
        assertTrue(centre.isFinishing());
    }

    @Test
    public void logOutForgetsTheUser() {
        answer("{\"result\":1}");
        // Log-out must start LoginActivity and remove the saved id, so savedUserId becomes null.
        Intent opened = click(centre(), R.id.ll_log_out);
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        assertNull(savedUserId());
    }
}
