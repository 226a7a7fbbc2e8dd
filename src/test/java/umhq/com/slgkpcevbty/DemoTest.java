/*
 * Drives the demo tab of LauncherActivity under Robolectric. Each test clicks a view, drains the
 * main looper, and then reads what the shadow activity recorded or what the newest dialog shows.
 * The shadow activity records started intents and permission requests. Picker flows are checked in
 * two halves: first the outgoing document request, then a reply fed back through receiveResult and
 * the text that reply puts in a dialog.
 */
package umhq.com.slgkpcevbty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import umhq.com.slgkpcevbty.activity.LauncherActivity;

@RunWith(RobolectricTestRunner.class)
public class DemoTest {
    /**
     * Built fresh for every test by setUp, so recorded launches and dialogs do not carry over
     * between tests.
     */
    private LauncherActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Every test starts with the demo tab already selected.
        click(R.id.tabDemo);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Draining the main looper lets posted work, such as dialogs and started activities,
        // happen before the caller asserts on it.
        ShadowLooper.idleMainLooper();
    }

    private Intent picker() {
        // Pops the oldest recorded launch-for-result. Each call must therefore follow exactly one
        // new picker launch, or it reads a stale request or throws on null.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    private View inDialog(String text) {
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case. This
        // throws if no dialog has been shown at all.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views.isEmpty() ? null : views.get(0);
    }

    @Test
    public void pickerModesLaunchAndReport() {
        click(R.id.btnPicker1);
        Intent request = picker();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        assertEquals("image/*", request.getType());
        assertFalse(request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        // A cancelled pick must show no dialog; the null result means no dialog has appeared yet
        // in this test.
        assertNull(ShadowDialog.getLatestDialog());
        click(R.id.btnPicker1);
        // A single pick comes back as the intent's data URI, and the dialog must echo that URI.
        shadowOf(activity).receiveResult(picker(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://m/1")));
        assertNotNull(inDialog("content://m/1"));

        // Two-item clip with an empty label; the same reply intent is reused for all three
        // multi-select pickers.
        ClipData clip = ClipData.newRawUri("", Uri.parse("content://m/1"));
        clip.addItem(new ClipData.Item(Uri.parse("content://m/2")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        int[] ids = {R.id.btnPicker2, R.id.btnPicker3, R.id.btnPicker4};
        String[] types = {"image/*", "video/*", "audio/*"};
        String[] words = {"张图片", "个视频", "个音频"};
        for (int i = 0; i < 3; i++) {
            click(ids[i]);
            request = picker();
            assertEquals(types[i], request.getType());
            assertEquals(true, request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, picked);
            // The count 2 in the expected text comes from the two clip items; each picker adds its
            // own measure word after it.
            assertNotNull(inDialog("选择了2" + words[i]));
        }
    }

    @Test
    public void imageClickOpensViewer() {
        click(R.id.img);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("t12.baidu.com", intent.getData().getHost());
    }

    @Test
    public void selectAsksPermissionThenPicks() {
        click(R.id.topBarSelect);
        assertNotNull(inDialog(activity.getString(R.string.storage_permission_reason)));
        inDialog("确定").performClick();
        ShadowLooper.idleMainLooper();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        shadowOf(activity).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        ShadowLooper.idleMainLooper();
        assertEquals("image/*", picker().getType());
    }
}
