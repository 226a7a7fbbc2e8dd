package umhq.com.slgkpcevbty.ad;

import android.widget.FrameLayout;

import umhq.com.slgkpcevbty.base.BaseActivity;

/**
 * Activity base with the ad hooks. No ad network is part of this app, so the banner containers
 * stay empty.
 */
public abstract class AdActivity extends BaseActivity {

    protected boolean isAdEnabled() {
        return true;
    }

    /**
     * Would fill the top and bottom banner containers; without an ad network they stay empty.
     */
    protected void loadAds(FrameLayout top, FrameLayout bottom) {
    }

    protected void handleBackPress() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }
}
