/*
 * Runs each video player activity against ShadowMediaPlayer. The play helper checks that the title
 * is shown and that playback starts from the given source. It then toggles full screen on and off
 * with back, closes the screen, and checks the player is released on destroy. A second test checks
 * that running NewActivityLauncher.INSTANCE keeps its thread alive.
 */
package umhq.com.slgkpcevbty;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import umhq.com.slgkpcevbty.activity.NewActivityLauncher;
import umhq.com.slgkpcevbty.activity.SimplePlayer;
import umhq.com.slgkpcevbty.activity.VideoPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Set by the create listener. It holds the shadow of the most recently created MediaPlayer.
     */
    private ShadowMediaPlayer media;

    private void play(Class<? extends Activity> cls, String key, String url, int close) {
        ShadowMediaPlayer.setCreateListener((p, s) -> media = s);
        // Registers a 1000 ms duration and zero preparation delay for this source, so the shadow
        // knows how to prepare it and can reach STARTED during setup.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("title", "片名").putExtra(key, url);
        var ac = Robolectric.buildActivity(cls, intent).setup();
        Activity a = ac.get();
        List<String> texts = new ArrayList<>();
        StartTest.collectTexts(a.getWindow().getDecorView(), texts);
        assertTrue(texts.contains("片名"));
        assertEquals(State.STARTED, media.getState());
        assertEquals(DataSource.toDataSource(url), media.getDataSource());
        NiceVideoPlayer v = a.findViewById(R.id.videoPlayer);
        // Clicking the player's first child must switch it to full screen.
        v.getChildAt(0).performClick();
        assertTrue(v.isFullScreen());
        // Back must leave full screen first, without finishing the activity.
        a.onBackPressed();
        assertFalse(v.isFullScreen() || a.isFinishing());
        // The close control differs per player, so the caller passes its id.
        a.findViewById(close).performClick();
        assertTrue(a.isFinishing());
        ac.pause().stop().destroy();
        // END after destroy shows the MediaPlayer was released.
        assertEquals(State.END, media.getState());
    }

    @Test
    public void playersShowTitlePlayAndRelease() {
        play(VideoPlayer.class, "url", "/a.mp4", SettingsTest.BACK);
        play(SimplePlayer.class, "rawId", "android.resource://x/raw/1", R.id.clickTopIcon);
    }

    @Test
    public void newActivityLauncherRunDoesNotReturn() throws Exception {
        Thread t = new Thread(NewActivityLauncher.INSTANCE);
        t.setDaemon(true);
        t.start();
        // Waits at most 300 ms. The thread is a daemon so that, still running, it does not keep
        // the JVM alive.
        t.join(300);
        assertTrue(t.isAlive());
    }
}
