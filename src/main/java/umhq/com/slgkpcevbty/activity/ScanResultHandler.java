package umhq.com.slgkpcevbty.activity;

import com.king.zxing.h_2;

import d.b.d.o;

public final class ScanResultHandler implements com.king.zxing.i.a {

    public final ScanActivity activity;

    @Override
    public final boolean d(o result) {
        return ScanActivity.onScanResult(this.activity, result);
    }

    @Override
    public void f() {
        h_2.a(this);
    }

    public ScanResultHandler(ScanActivity act) {
        this.activity = act;
    }
}
