/*
 * Settings screen that shows a feed ad, a switch icon reflecting the personalized-ad setting held
 * by AdPersonalizeUtils, and About and Feedback entries. Clicking the switch flips the stored
 * setting and its icon in place. Clicking either entry opens its activity.
 */
package umhq.com.slgkpcevbty.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import umhq.com.slgkpcevbty.R;
import umhq.com.slgkpcevbty.activity.AboutActivity;
import umhq.com.slgkpcevbty.activity.FeedbackActivity;
import umhq.com.slgkpcevbty.ad.AdFragment;
import umhq.com.slgkpcevbty.ad.AdPersonalizeUtils;

public class SetFragment extends AdFragment {
    @BindView(R.id.flFeed)
    FrameLayout flFeed;
    @BindView(R.id.qibPersonalizedAd)
    ImageView qibPersonalizedAd;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    protected void initViews() {
        // The icon is read from the stored setting each time the views are set up, so it stays
        // correct when the fragment is recreated.
        this.qibPersonalizedAd.setImageResource(AdPersonalizeUtils.isPersonalizedAdEnabled() ? R.mipmap.ic_switch_on : R.mipmap.ic_switch_off);
        showFeedAd(this.flFeed);
    }

    @OnClick({R.id.qibPersonalizedAd, R.id.itemFeedback, R.id.itemAbout})
    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.itemAbout:
                intent = new Intent(this.activity, AboutActivity.class);
                break;
            case R.id.itemFeedback:
                intent = new Intent(this.activity, FeedbackActivity.class);
                break;
            case R.id.qibPersonalizedAd:
                // toggle personalized ads and update the switch icon
                boolean enabled = AdPersonalizeUtils.isPersonalizedAdEnabled();
                // The icon comes from the old value inverted: when the setting was enabled it now
                // shows ic_switch_off, matching the !enabled stored on the next line.
                this.qibPersonalizedAd.setImageResource(enabled ? R.mipmap.ic_switch_off : R.mipmap.ic_switch_on);
                AdPersonalizeUtils.setPersonalizedAdEnabled(!enabled);
                // Returns here so the toggle never reaches startActivity, since no intent was
                // built for it.
                return;
            default:
                return;
        }
        // Reached only from the About and Feedback cases, each of which sets intent.
        startActivity(intent);
    }
}
