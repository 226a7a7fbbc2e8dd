package umhq.com.slgkpcevbty.ad;

import android.widget.FrameLayout;

import umhq.com.slgkpcevbty.base.BaseFragment;

/**
 * Fragment base with the ad hooks. No ad network is part of this app: showAd() goes straight on
 * as if the ad had closed, and the feed containers stay empty.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        lazyInit();
    }

    /**
     * Runs once the ad is done; subclasses carry out the tapped action here.
     */
    protected void lazyInit() {
    }

    protected void showFeedAd(FrameLayout container) {
    }
}
