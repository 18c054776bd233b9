/*
 * Before each Robolectric test, starts a MockWebServer and sets it as the JVM's HTTP proxy. After
 * each test, drains the main looper and shuts the server down. The helpers queue answers, save and
 * read the userId preference, click a view and return the activity it started, and read or drive a
 * screen's WebView.
 */
package com.alvotia.intelligentcarwash;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wash site's stand-in: a MockWebServer that the app reaches as its HTTP proxy. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected MockWebServer site;

    @Before
    public void startSite() throws Exception {
        site = new MockWebServer();
        site.start();
        System.setProperty("http.proxyHost", site.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(site.getPort()));
    }

    @After
    public void stopSite() throws Exception {
        // Idling first runs any callbacks still posted to the main thread, before the server goes
        // away.
        idle();
        site.shutdown();
    }

    protected void answer(String body) {
        // Answers are served in the order they were queued, one per request. A request that
        // arrives with nothing queued waits on the server until an answer is added.
        site.enqueue(new MockResponse().setBody(body));
    }

    protected static void saveUserId(String userId) {
        // commit writes at once, so an activity built right after this call sees the id.
        RuntimeEnvironment.getApplication().getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("userId", userId).commit();
    }

    protected static String savedUserId() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("User", Context.MODE_PRIVATE).getString("userId", null);
    }

    protected static void idle() {
        // Runs the tasks already posted to the main looper, which include network callbacks handed
        // over from OkHttp's thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks as a user would; idling lets ButterKnife take the next click. */
    protected static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        // Returns null when the click started nothing. Each call removes the started intent it
        // returns.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String loadedUrl(Activity activity) {
        // Works only on screens whose WebView has the id web_mode_choose. Robolectric records the
        // last URL passed to loadUrl and fetches nothing.
        return shadowOf((WebView) activity.findViewById(R.id.web_mode_choose)).getLastLoadedUrl();
    }

    protected static void follow(Activity activity, String url) {
        WebView web = activity.findViewById(R.id.web_mode_choose);
        // Calls the page's WebViewClient directly, as if the page had navigated to url. The tests
        // then check whatever that client did: load the link, finish the screen, or share.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    /** Waits for the site's answer to reach the main thread. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart, for about five seconds. It idles the main looper
        // before each check so that posted callbacks can run.
        for (int i = 0; i < 500; i++) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }
}
