/*
 * Checks the three WebView screens with userId u1 saved. InformationSActivity and YuEActivity load
 * the site's Wash/ path plus the flag extra and the id, while ModeCarWashActivity loads a fixed
 * mode_sel.jsp page. Each screen's WebViewClient must route followed links: PayTask takes Alipay
 * cashier links, ordinary links load in place, and some fragments finish the screen. #InviteShare
 * instead opens Android's share chooser with a register link that carries the user as higherId.
 */
package com.alvotia.intelligentcarwash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvotia.intelligentcarwash.carwash.activity.ModeCarWashActivity;
import com.alvotia.intelligentcarwash.mycenter.activity.InformationSActivity;
import com.alvotia.intelligentcarwash.mycenter.activity.YuEActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class WebScreensTest extends AppTest {

    /**
     * Its host is under alipay.com, which is the only kind of host PayTask intercepts.
     */
    private static final String CASHIER = "https://mclient.alipay.com/cashier/mobilepay.htm?id=1";
    /**
     * An ordinary site link, which the WebView must load in place.
     */
    private static final String PAGE = "http://m.carwash.example/Wash/other.jsp";

    @Before
    public void signIn() {
        saveUserId("u1");
    }

    private static <T extends Activity> T open(Class<T> screen, String name, String flag) {
        // Name and flag are passed as extras, the same way the home and centre screens open these
        // pages.
        return Robolectric.buildActivity(screen, new Intent().putExtra("name", name).putExtra("flag", flag)).setup().get();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title_bar)).getText().toString();
    }

    /** An Alipay cashier link is taken by PayTask and answered unpaid: nothing loads; another link loads. */
    private static void assertPayLinks(Activity activity) {
        String before = loadedUrl(activity);
        follow(activity, CASHIER);
        assertEquals(before, loadedUrl(activity));
        follow(activity, PAGE);
        assertEquals(PAGE, loadedUrl(activity));
    }

    @Test
    public void washModeShowsItsPageAndRoutesLinks() {
        ModeCarWashActivity mode = Robolectric.buildActivity(ModeCarWashActivity.class).setup().get();
        assertEquals("洗车模式", title(mode));
        // The saved id u1 is appended to the mode page's path.
        assertEquals("https://m.carwash.example/Wash/mode_sel.jsp?userId=u1", loadedUrl(mode));
        assertPayLinks(mode);
        assertFalse(mode.isFinishing());
        // A link ending in #hr_FirstPage finishes the mode screen instead of loading.
        follow(mode, "http://m.carwash.example/Wash/index.jsp#hr_FirstPage");
        assertTrue(mode.isFinishing());

        // A fresh screen is built because the first one is already finishing.
        mode = Robolectric.buildActivity(ModeCarWashActivity.class).setup().get();
        click(mode, R.id.rl_title_back);
        assertTrue(mode.isFinishing());
    }

    @Test
    public void sitePageShowsItsPageAndRoutesLinks() {
        InformationSActivity page = open(InformationSActivity.class, "我的订单", "my_order.html?userId=");
        assertEquals("我的订单", title(page));
        // The right title-bar button is hidden on these pages.
        assertEquals(View.GONE, page.findViewById(R.id.rl_title_right).getVisibility());
        assertEquals("https://m.carwash.example/Wash/my_order.html?userId=u1", loadedUrl(page));
        follow(page, PAGE);
        assertEquals(PAGE, loadedUrl(page));

        // #InviteShare opens a share chooser instead of loading. The shared text ends with the
        // register link built from the saved id, so u1 gives higherId=u1.
        follow(page, "http://m.carwash.example/Wash/invite.html#InviteShare");
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("http://m.carwash.example/Wash/share_register.jsp?higherId=u1"));
        // Sharing leaves the page open; the #hr_PersonalCen link below then finishes it.
        assertFalse(page.isFinishing());
        follow(page, "http://m.carwash.example/Wash/x.html#hr_PersonalCen");
        assertTrue(page.isFinishing());

        page = open(InformationSActivity.class, "我的订单", "my_order.html?userId=");
        click(page, R.id.rl_title_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void balanceShowsItsPageAndRoutesLinks() {
        // Opened with no name extra, as the centre's balance row does.
        YuEActivity balance = open(YuEActivity.class, null, "my_balance.jsp?userId=");
        assertEquals("https://m.carwash.example/Wash/my_balance.jsp?userId=u1", loadedUrl(balance));
        assertPayLinks(balance);
        assertFalse(balance.isFinishing());
        follow(balance, "http://m.carwash.example/Wash/x.html#hr_PersonalCen");
        assertTrue(balance.isFinishing());
    }
}
