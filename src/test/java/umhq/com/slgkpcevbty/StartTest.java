/*
 * Launches the app's launcher activity and walks the consent dialog. On first launch, the dialog's
 * two links must open PrivacyActivity with type 0 and 1. Agreeing must finish the start screen and
 * open LauncherActivity with HomeFragment visible. A second launch must finish at once and forward
 * to LauncherActivity, so consent is remembered. Refusing must finish without starting anything.
 * collectTexts is shared with PlayerTest to find shown text.
 */
package umhq.com.slgkpcevbty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import umhq.com.slgkpcevbty.activity.LauncherActivity;
import umhq.com.slgkpcevbty.activity.PrivacyActivity;
import umhq.com.slgkpcevbty.fragment.HomeFragment;

/**
 * Starts the app as Android would, through the manifest's launcher activity. Run alone, it
 * agrees to the consent dialog and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws if the launcher component is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Always builds LauncherActivity from the recorded intent, without checking its component.
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    /**
     * Depth-first, parent before children. It keeps only TextViews that are shown, which needs
     * every ancestor visible, and that have non-empty text. Buttons are TextViews, so their labels
     * are collected too.
     */
    static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void startAsksOnceThenOpensHome() throws Exception {
        Activity start = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        // Spans come in text order. The loop relies on the first link opening type 0 and the
        // second opening type 1.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        for (int type = 0; type < 2; type++) {
            links[type].onClick(message);
            Intent page = shadowOf(start).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(type, page.getIntExtra("type", -1));
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(start.isFinishing());
        Activity main = next(start);
        // The first fragment attached must be the home fragment, and it must be visible.
        Fragment home = ((LauncherActivity) main).getSupportFragmentManager().getFragments().get(0);
        assertTrue(home instanceof HomeFragment);
        assertTrue(home.isVisible());
        List<String> texts = new ArrayList<>();
        collectTexts(main.getWindow().getDecorView(), texts);
        System.out.println("Main screen: " + texts);

        // Both launches in this test share the app's storage, so the stored consent applies to the
        // second one.
        Activity again = launch();
        assertTrue(again.isFinishing());
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingClosesTheApp() throws Exception {
        Activity start = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(start.isFinishing());
        // Null means refusing started no activity.
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
