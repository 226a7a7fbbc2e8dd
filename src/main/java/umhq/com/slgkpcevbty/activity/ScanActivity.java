/*
 * Camera QR scanning screen that returns a scanned IPv4 address to its caller. If camera
 * permission is already held, initViews starts the camera at once. Otherwise an empty view offers
 * a button that requests permission and starts the camera when it is granted.
 * onSystemPermissionReturn checks the permission again and either starts the camera or shows a
 * dialog to cancel or open the settings. Each decoded result passes through ScanResultHandler into
 * validateAndReturnIp. That method finishes with RESULT_OK and an "ipAddress" extra, or shows a
 * toast and keeps scanning.
 */
package umhq.com.slgkpcevbty.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.camera.view.PreviewView;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import com.google.zxing.Result;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.CameraScan;
import com.king.zxing.DefaultCameraScan;

import kotlin.text.Regex;

import java.util.LinkedHashMap;
import java.util.Map;

import umhq.com.slgkpcevbty.R;
import umhq.com.slgkpcevbty.ad.AdActivity;
import umhq.com.slgkpcevbty.util.PermissionUtils;

public final class ScanActivity extends AdActivity {
    /**
     * Memo of views found by id, filled lazily by findCachedView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Current scanner. It is replaced on each startCamera and released in onDestroy.
     */
    private CameraScan captureManager;

    private static final void closeOnClick(ScanActivity scanActivity, View view) {
        scanActivity.finish();
    }

    /**
     * The rationale text and the success callback go to PermissionUtils. startScanning runs only
     * through that callback.
     */
    private static final void requestCameraPermission(ScanActivity scanActivity, View v) {
        PermissionUtils.requestPermission(scanActivity.activity.getSupportFragmentManager(),
                scanActivity.activity,
                "为了读取您的相机画面扫描二维码，我们需要您的【相机权限】",
                () -> ScanActivity.startScanning(scanActivity),
                "android.permission.CAMERA");
    }

    private static final void startScanning(ScanActivity scanActivity) {
        scanActivity.startCamera();
    }

    /**
     * Can run more than once, for example from initViews and again after returning from the
     * settings screen. The old scanner is therefore released before a new one is bound to the
     * preview.
     */
    private final void startCamera() {
        QMUIEmptyView emptyView = (QMUIEmptyView) this.findCachedView(R.id.emptyView);
        // Hides the permission prompt so the camera preview is visible.
        emptyView.hide();
        if (this.captureManager != null) {
            this.captureManager.release();
        }
        CameraScan captureManager = new DefaultCameraScan(this, (PreviewView) this.findCachedView(R.id.previewView));
        this.captureManager = captureManager;
        if (captureManager != null) {
            captureManager.setOnScanResultCallback(new ScanResultHandler(this));
        }

        if (this.captureManager != null) {
            captureManager.startCamera();
        }

    }

    /**
     * Returns true whether or not the text is a valid address; validation and feedback happen in
     * validateAndReturnIp.
     */
    private static final boolean handleScanResult(ScanActivity scanActivity, Result result) {
        scanActivity.validateAndReturnIp(result.getText());
        return true;
    }

    /**
     * The dialog cannot be dismissed by back or by an outside touch, so the user must either leave
     * the screen or go to the permission settings.
     */
    private final void showPermissionDeniedDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
        builder.setMessage("未授予相机权限，无法进行扫描！");
        ScanActivity scanActivity = this;
        builder.addAction("取消", (dialog, which) -> {
            ScanActivity.onDialogCancel(scanActivity, dialog, which);
        });
        builder.addAction("去授权", (dialog, which) -> {
            ScanActivity.onDialogGoToSettings(scanActivity, dialog, which);
        });
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.show();
    }

    private static final void onDialogCancel(ScanActivity scanActivity, QMUIDialog dialog, int which) {
        dialog.dismiss();
        scanActivity.finish();
    }

    /**
     * Opens the app's permission settings. The result is handled when onSystemPermissionReturn
     * runs again.
     */
    private static final void onDialogGoToSettings(ScanActivity scanActivity, QMUIDialog dialog, int which) {
        dialog.dismiss();
        XXPermissions.startPermissionActivity(scanActivity, "android.permission.CAMERA");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initViews() {
        ScanActivity scanActivity = this;
        QMUITopBarLayout topBar = (QMUITopBarLayout) this.findCachedView(R.id.topBar);
        topBar.addLeftBackImageButton().setOnClickListener(view -> ScanActivity.closeOnClick(scanActivity, view));
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Only the permission state decides between starting the camera now and showing the
        // request prompt. Ads load in both cases.
        if (XXPermissions.isGranted(scanActivity, "android.permission.CAMERA")) {
            this.startCamera();
        } else {
            QMUIEmptyView emptyView = (QMUIEmptyView) this.findCachedView(R.id.emptyView);
            emptyView.show(false, "该功能需要您的相机权限扫描二维码", "", "点击申请权限", (v) -> {
                ScanActivity.requestCameraPermission(scanActivity, v);
            });
        }

        loadAds((FrameLayout) this.findCachedView(R.id.flTop), (FrameLayout) this.findCachedView(R.id.flBottom));
    }

    /**
     * Checks the permission again each time control comes back from a system permission screen.
     */
    @Override
    protected void onSystemPermissionReturn() {
        super.onSystemPermissionReturn();
        if (XXPermissions.isGranted(this, "android.permission.CAMERA")) {
            this.startCamera();
        } else {
            this.showPermissionDeniedDialog();
        }
    }

    /**
     * Frees the camera before the base class tears down the activity.
     */
    @Override
    protected void onDestroy() {
        if (this.captureManager != null) {
            this.captureManager.release();
        }
        super.onDestroy();
    }

    private final void validateAndReturnIp(String ip) {
        System.out.println("result=" + ip);
        if (new Regex("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)").matches(ip)) {
            Intent intent = new Intent();
            intent.putExtra("ipAddress", ip);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(this, "未识别的设备！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Looks up the cache first and falls back to findViewById. Only non-null results are stored,
     * so a missing id is searched again on each call and returns null.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    /**
     * Static bridge used by ScanResultHandler to reach the private handleScanResult.
     */
    public static boolean onScanResult(ScanActivity scanActivity, Result result) {
        return handleScanResult(scanActivity, result);
    }
}
