package umhq.com.slgkpcevbty.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import umhq.com.slgkpcevbty.activity.AboutActivity;
import umhq.com.slgkpcevbty.activity.FeedbackActivity;
import umhq.com.slgkpcevbty.ad.AdFragment;
import umhq.com.slgkpcevbty.ad.AdPersonalizeUtils;

/**
 * Settings page with the ad personalization switch and links to About and Feedback.
 */
public class SetFragment extends AdFragment {
    @BindView(2131230918)
    FrameLayout flFeed;
    @BindView(2131231081)
    ImageView qibPersonalizedAd;
    @BindView(2131231221)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return 2131427403;
    }

    @Override
    protected void initViews() {
        // Icon 2131492907 shows the enabled state and 2131492906 the disabled one.
        this.qibPersonalizedAd.setImageResource(AdPersonalizeUtils.isPersonalizedAdEnabled() ? 2131492907 : 2131492906);
        showFeedAd(this.flFeed);
    }

    @OnClick({2131231081, 2131231077, 2131231076})
    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case 2131231076:
                intent = new Intent(this.activity, AboutActivity.class);
                break;
            case 2131231077:
                intent = new Intent(this.activity, FeedbackActivity.class);
                break;
            case 2131231081:
                // toggle personalized ads and update the switch icon
                boolean enabled = AdPersonalizeUtils.isPersonalizedAdEnabled();
                // The icon is set for the new state, the opposite of enabled, before the stored
                // flag is flipped. This case returns without starting an activity.
                this.qibPersonalizedAd.setImageResource(enabled ? 2131492906 : 2131492907);
                AdPersonalizeUtils.setPersonalizedAdEnabled(!enabled);
                return;
            default:
                return;
        }
        startActivity(intent);
    }
}
