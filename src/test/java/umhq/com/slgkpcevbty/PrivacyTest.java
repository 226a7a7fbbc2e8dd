/*
 * Serves /api/getPolicyInfo from a loopback HttpServer and points PrivacyActivity at it through
 * the policy.api system property. The handler blocks on the release latch, so a test can see the
 * loading dialog before any reply arrives. It records each request body and replies with whatever
 * answer holds. The loaded helper polls until the WebView has loaded a URL, and the tests compare
 * that URL and the posted body.
 */
package umhq.com.slgkpcevbty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import umhq.com.slgkpcevbty.activity.PrivacyActivity;

/**
 * PrivacyActivity against a policy API served on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    private HttpServer server;
    /**
     * Request bodies in arrival order, written by the server's handler thread.
     */
    private final List<String> bodies = new ArrayList<>();
    /**
     * Volatile because the test thread writes it and the server's handler thread reads it.
     */
    private volatile String answer;
    /**
     * Counted down once per test. The handler waits at most 5 s, so it still replies if a test
     * never releases it.
     */
    private final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void serve() throws Exception {
        // Port 0 picks a free port; a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/getPolicyInfo", ex -> {
            try {
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            bodies.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // answer must be set before the request arrives, or this line throws on null.
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        // The base URL ends in a slash, so the activity's path is appended directly.
        System.setProperty("policy.api", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stop() {
        server.stop(0);
        // Cleared so that no later test sees the address of a stopped server.
        System.clearProperty("policy.api");
    }

    private PrivacyActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
    }

    private String loaded(PrivacyActivity activity) throws Exception {
        WebView webView = activity.findViewById(R.id.webView);
        // Polls up to 200 times 25 ms, about 5 s. Each pass drains the main looper so a reply
        // posted back to the main thread gets applied.
        for (int i = 0; i < 200 && shadowOf(webView).getLastLoadedUrl() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void privacyPolicyLoadsThePageTheApiNames() throws Exception {
        answer = "{\"code\":200,\"obj\":{\"pageUrl\":\"p1.html\"}}";
        PrivacyActivity activity = open(0);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Only after the dialog is confirmed showing is the server allowed to reply.
        release.countDown();
        assertEquals("http://policy.example/m/p1.html", loaded(activity));
        assertEquals("umengid=umhq.com.slgkpcevbty&channelId=official", bodies.get(0));
        assertFalse(loading.isShowing());
        activity.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherCodesAndFailuresLoadTheBundledPages() throws Exception {
        // A code other than 200 makes the activity fall back to the bundled asset page for its
        // type.
        answer = "{\"code\":500}";
        release.countDown();
        assertEquals("file:///android_asset/user_agreement.html", loaded(open(1)));
        assertEquals("umengid=umhq.com.slgkpcevbty.UserRule&channelId=official", bodies.get(0));
        // With the server stopped the request fails, and type 0 still falls back to its bundled
        // page.
        server.stop(0);
        assertEquals("file:///android_asset/privacy_policy.html", loaded(open(0)));
        for (String page : new String[]{"privacy_policy.html", "user_agreement.html"}) {
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(page)) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // Both bundled pages must define these two script functions; the check is on text
                // only.
                assertTrue(html.contains("function setCompany(") && html.contains("function textModify("));
            }
        }
    }
}
