/*
 * Checks the home map screen and the screens reached from it. The package's launch intent must
 * open BaiduMapActivity with its title and a hidden back row. Each home button must start the
 * expected screen, and the web ones must carry the expected name and flag extras. Navigation must
 * turn the wash point into a geo: URI, and customer service must load its page with the saved
 * userId.
 */
package com.alvotia.intelligentcarwash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvotia.intelligentcarwash.bdmap.activitys.BaiduMapActivity;
import com.alvotia.intelligentcarwash.bdmap.activitys.ReadyNaviActivity;
import com.alvotia.intelligentcarwash.carwash.activity.ModeCarWashActivity;
import com.alvotia.intelligentcarwash.mycenter.activity.InformationSActivity;
import com.alvotia.intelligentcarwash.mycenter.activity.MyCenterActivity;
import com.alvotia.intelligentcarwash.mycenter.activity.MyServiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HomeTest extends AppTest {

    private BaiduMapActivity home() {
        // Starting from the launch intent checks the manifest's launcher entry as well as the
        // screen itself.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.alvotia.intelligentcarwash");
        assertEquals(BaiduMapActivity.class.getName(), launch.getComponent().getClassName());
        // setup() creates, starts, resumes and shows the activity, so bindings and listeners are
        // live before the first click.
        return Robolectric.buildActivity(BaiduMapActivity.class, launch).setup().get();
    }

    @Test
    public void appStartsOnTheHomeScreen() {
        BaiduMapActivity home = home();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals("扫码洗车", ((TextView) home.findViewById(R.id.tv_title_bar)).getText().toString());
        // INVISIBLE rather than GONE, so the back row keeps its space in the title bar.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.rl_title_back).getVisibility());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        BaiduMapActivity home = home();
        // For plain screens only the started class is checked. The web screens below also carry
        // name and flag extras.
        assertEquals(ReadyNaviActivity.class.getName(), click(home, R.id.ll_tonavi).getComponent().getClassName());
        assertEquals(ModeCarWashActivity.class.getName(), click(home, R.id.iv_carwash).getComponent().getClassName());
        Intent robot = click(home, R.id.iv_washcar);
        assertEquals(InformationSActivity.class.getName(), robot.getComponent().getClassName());
        assertEquals("智能洗车机器人", robot.getStringExtra("name"));
        assertEquals("xc_robot.html?userId=", robot.getStringExtra("flag"));
        Intent redBox = click(home, R.id.iv_red_box);
        assertEquals(InformationSActivity.class.getName(), redBox.getComponent().getClassName());
        // The red-box button's name extra is not checked, only its flag.
        assertEquals("add_car_type.html?userId=", redBox.getStringExtra("flag"));
        assertEquals(MyCenterActivity.class.getName(), click(home, R.id.ll_mycenter).getComponent().getClassName());
    }

    @Test
    public void navigationHandsTheWashPointToTheMapApp() {
        ReadyNaviActivity navi = Robolectric.buildActivity(ReadyNaviActivity.class,
                new Intent().putExtra("name", "天津市滨海新区")).setup().get();
        assertEquals("天津市滨海新区", ((TextView) navi.findViewById(R.id.tv_start)).getText().toString());
        Intent map = click(navi, R.id.btn_navi);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo:39.193088,117.474956", map.getDataString());
        click(navi, R.id.rl_title_back);
        // finish() sets isFinishing at once, so there is nothing to wait for.
        assertTrue(navi.isFinishing());
    }

    @Test
    public void customerServiceShowsItsPage() {
        // The id is saved before the activity is built, because the page URL is assembled at
        // creation. u7 gives ...userId=u7.
        saveUserId("u7");
        MyServiceActivity service = Robolectric.buildActivity(MyServiceActivity.class).setup().get();
        assertEquals("我的客服", ((TextView) service.findViewById(R.id.tv_title_bar)).getText().toString());
        // The page is loaded over https while the login POST uses http. No answer is queued,
        // because the WebView's load never reaches the mock server.
        assertEquals("https://m.carwash.example/Wash/my_service.html?userId=u7", loadedUrl(service));
        click(service, R.id.rl_title_back);
        assertTrue(service.isFinishing());
    }
}
