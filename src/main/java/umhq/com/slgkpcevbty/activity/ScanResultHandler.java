/*
 * Adapts CameraScan's result callback to ScanActivity. Each decoded Result is forwarded to
 * ScanActivity.onScanResult for the held activity. Scan failures use the interface's default
 * handling.
 */
package umhq.com.slgkpcevbty.activity;

import com.google.zxing.Result;
import com.king.zxing.CameraScan;

public final class ScanResultHandler implements CameraScan.OnScanResultCallback {

    public final ScanActivity activity;

    @Override
    public final boolean onScanResultCallback(Result result) {
        return ScanActivity.onScanResult(this.activity, result);
    }

    @Override
    public void onScanResultFailure() {
        CameraScan.OnScanResultCallback.super.onScanResultFailure();
    }

    public ScanResultHandler(ScanActivity act) {
        this.activity = act;
    }
}
