/*
 * Checks the settings screen of LauncherActivity. The personalised-ad switch must start on, turn
 * off on click, and stay off in a newly built LauncherActivity. The About and Feedback items must
 * open their activities, which are then built from the recorded intents and exercised. The helpers
 * are static so other tests can reuse them; PlayerTest uses BACK.
 */
package umhq.com.slgkpcevbty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import umhq.com.slgkpcevbty.activity.AboutActivity;
import umhq.com.slgkpcevbty.activity.FeedbackActivity;
import umhq.com.slgkpcevbty.activity.LauncherActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Id of the top bar's back button, shared with PlayerTest.
     */
    static final int BACK = com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back;

    static int icon(Activity a) {
        // Compares the resource id the switch drawable was created from, not its pixels.
        return shadowOf(((ImageView) a.findViewById(R.id.qibPersonalizedAd)).getDrawable()).getCreatedFromResId();
    }

    static Activity open(Activity from, int item, Class<? extends Activity> cls) {
        from.findViewById(item).performClick();
        var intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Builds the opened activity from the recorded intent, so it receives the same extras.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void switchPersistsAndItemsOpenAboutAndFeedback() {
        Activity main = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(R.mipmap.ic_switch_on, icon(main));
        main.findViewById(R.id.qibPersonalizedAd).performClick();
        assertEquals(R.mipmap.ic_switch_off, icon(main));
        // A newly built LauncherActivity also shows off, so the switch state outlives the instance
        // that set it.
        assertEquals(R.mipmap.ic_switch_off, icon(Robolectric.buildActivity(LauncherActivity.class).setup().get()));

        Activity about = open(main, R.id.itemAbout, AboutActivity.class);
        // Adding "" turns the CharSequence into a String for the comparison.
        assertEquals("港片时光\nV1.0", ((TextView) about.findViewById(R.id.tvVersion)).getText() + "");
        about.findViewById(BACK).performClick();
        assertTrue(about.isFinishing());

        Activity feedback = open(main, R.id.itemFeedback, FeedbackActivity.class);
        feedback.findViewById(R.id.btnSubmit).performClick();
        // An empty submit shows a prompt toast and keeps the screen open.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.etFeedback)).setText("好");
        feedback.findViewById(R.id.btnSubmit).performClick();
        // Non-empty text shows a thanks toast and finishes the screen.
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
