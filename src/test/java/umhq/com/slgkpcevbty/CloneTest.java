/*
 * Robolectric tests for the clone transfer and the scan screen. The transfer test runs a receiving
 * and a sending CloneActivity in one process over loopback, reads the address back from the
 * receiver's QR bitmap, checks the events, the saved bytes and the received list, then destroys
 * the receiver to see each file fail. The ScanActivity tests step through PermissionUtils' dialogs
 * and the settings round trip, feed scan results in by reflection, and check that sensor listeners
 * are released.
 */
package umhq.com.slgkpcevbty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.king.zxing.DefaultCameraScan;
import com.quexin.pickmedialib.MediaModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;
import java.lang.reflect.*;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.*;

import umhq.com.slgkpcevbty.activity.*;
import umhq.com.slgkpcevbty.entity.event.SendFileEvent;
import umhq.com.slgkpcevbty.util.TransferState;

@RunWith(RobolectricTestRunner.class)
public class CloneTest {
    /**
     * A StringBuffer, because onSend runs on the sending thread while the test thread reads the
     * text; its methods are synchronized.
     */
    final StringBuffer events = new StringBuffer();

    @Subscribe
    public void onSend(SendFileEvent event) {
        // Each event adds its position and then its type's ordinal, so the patterns parse only
        // while both stay single digits.
        events.append(event.getPosition()).append(event.getType().ordinal());
    }

    /**
     * Writes random bytes to a cache file, appends the file to the static mediaList and returns
     * the bytes for comparison.
     */
    static byte[] media(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        new Random().nextBytes(bytes);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        TransferState.mediaList.add(new MediaModel(file.getPath(), name, size, 1, null));
        return bytes;
    }

    /** Awaits the events as (position, type) pairs; returns row 1's state. */
    String send(CloneActivity sender, String address, String events) throws Exception {
        sender.findViewById(R.id.btnSend).performClick();
        // Cleared here, because receiveResult is what starts the sending thread.
        this.events.setLength(0);
        // Answers the recorded scan with RESULT_OK and the address, which reaches onActivityResult
        // and starts send().
        shadowOf(sender).receiveResult(shadowOf(sender).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("ipAddress", address));
        // Polls up to 500 × 20 ms, about 10 s, idling the main looper so onSendFile can refresh
        // the rows in the meantime.
        for (int i = 0; i < 500 && !this.events.toString().matches(events); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // One more idle flushes the last row update before the status is read.
        ShadowLooper.idleMainLooper();
        assertTrue(this.events.toString().matches(events));
        RecyclerView list = sender.findViewById(R.id.recyclerView);
        return ((TextView) list.getChildAt(1).findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void transferOnLoopbackThenFailing() throws Exception {
        // mediaList is static and shared by both activities and by every test.
        TransferState.mediaList.clear();
        byte[] big = media("a.jpg", 200000);
        media("b.jpg", 10);
        // Loopback binding makes localIp return that address as well, so the QR code carries it.
        CloneActivity.bindAddress = InetAddress.getLoopbackAddress();
        ActivityController<CloneActivity> controller = Robolectric.buildActivity(CloneActivity.class).setup();
        CloneActivity receiver = controller.get();
        receiver.findViewById(R.id.btnReceive).performClick();
        ImageView qr = receiver.findViewById(R.id.ivQr);
        String address = decode(((BitmapDrawable) qr.getDrawable()).getBitmap()).getText();
        CloneActivity sender = Robolectric.buildActivity(CloneActivity.class).setup().get();
        EventBus.getDefault().register(this);
        // Read against send(): 00 is position 0 sending, (01)+ its progress events (one or more,
        // since socket reads may split the data), 02 its success; then the same for position 1.
        assertEquals("传输成功", send(sender, address, "00(01)+0210(11)+12"));
        assertArrayEquals(big, Files.readAllBytes(new File(receiver.getFilesDir(), "clone/a.jpg").toPath()));
        TextView received = receiver.findViewById(R.id.tvReceived);
        // Names arrive in send order, because the server handles one connection at a time.
        assertTrue(received.getText().toString().matches("a.jpg .+\nb.jpg .+\n"));

        // Destroying the receiver closes its server, so the sender's connections are refused.
        controller.destroy();
        // Each file now goes from sending straight to fail, with no progress events in between.
        assertEquals("传输失败", send(sender, address, "00031013"));
        EventBus.getDefault().unregister(this);
    }

    /**
     * Decodes the 400 by 400 pixels that qrCode produces; ZXing throws if no code is found.
     */
    static Result decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[400 * 400];
        bitmap.getPixels(pixels, 0, 400, 0, 0, 400, 400);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(400, 400, pixels))));
    }

    /**
     * Imitates a camera hit: it calls the private scanResultCallback of ScanActivity's
     * captureManager with a Result decoded from a generated code.
     */
    static void scan(ScanActivity activity, String text) throws Exception {
        Field camera = ScanActivity.class.getDeclaredField("captureManager");
        camera.setAccessible(true);
        Method callback = DefaultCameraScan.class.getDeclaredMethod("scanResultCallback", Result.class);
        callback.setAccessible(true);
        callback.invoke(camera.get(activity), decode(CloneActivity.qrCode(text)));
    }

    static ScanActivity scan() {
        return Robolectric.buildActivity(ScanActivity.class).setup().get();
    }

    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
    }

    /**
     * Clicks the first view under root whose text matches, then runs queued main-thread work such
     * as a dialog appearing.
     */
    static void click(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps the request prompt, confirms the reason dialog, then answers the recorded request. A
     * result of 0 (PERMISSION_GRANTED) also grants the permission so that later checks agree; -1
     * is PERMISSION_DENIED.
     */
    static View ask(ScanActivity activity, int result) {
        View empty = activity.findViewById(R.id.emptyView);
        click(empty, "点击申请权限");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (result == 0) {
            grant();
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        ShadowLooper.idleMainLooper();
        return empty;
    }

    /**
     * Expects the settings screen started for result with code 1025, then returns from it with
     * result 0.
     */
    static void settings(ScanActivity activity) {
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1025, settings.requestCode);
        shadowOf(activity).receiveResult(settings.intent, 0, null);
    }

    @Test
    public void grantedCameraScansAnAddress() throws Exception {
        ScanActivity activity = scan();
        assertEquals(View.GONE, ask(activity, 0).getVisibility());
        // An address with only three parts is rejected with a toast, and the scanner stays open.
        scan(activity, "127.0.0");
        assertEquals("未识别的设备！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        scan(activity, "127.0.0.1");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("127.0.0.1", shadowOf(activity).getResultIntent().getStringExtra("ipAddress"));
    }

    @Test
    public void scannerReleasedOnRestartAndClose() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // A light sensor gives the scanner a listener that the test can count.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        grant();
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class).setup();
        // Returning from settings with the permission already held must not register a second
        // listener.
        controller.get().onActivityResult(1025, 0, null);
        assertEquals(1, shadowOf(sensors).getListeners().size());
        controller.destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void deniedCameraGoesBySettings() {
        ScanActivity activity = scan();
        View empty = ask(activity, -1);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Returns from settings without the permission; the empty view stays.
        settings(activity);
        // The prompt offers 去授权, which opens settings again; this time the permission is granted
        // first, so returning hides the empty view.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去授权");
        grant();
        settings(activity);
        assertEquals(View.GONE, empty.getVisibility());
    }
}
