/*
 * ButterKnife binder for SetFragment. It fills the top bar, feed container and switch image
 * fields, and sends clicks on the switch, Feedback and About views to viewClick through
 * DebouncingOnClickListener, which drops a click that follows too closely after another.
 */
package umhq.com.slgkpcevbty.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import umhq.com.slgkpcevbty.R;

public class SetFragment_ViewBinding implements Unbinder {
    @UiThread
    public SetFragment_ViewBinding(SetFragment setFragment, View view) {
        setFragment.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        setFragment.flFeed = Utils.findRequiredViewAsType(view, R.id.flFeed, "field 'flFeed'", FrameLayout.class);
        // The switch is both a field and a click target, so it is found once as a plain View, cast
        // to ImageView for the field, and that same view gets the listener.
        View personalizedView = Utils.findRequiredView(view, R.id.qibPersonalizedAd, "field 'qibPersonalizedAd' and method 'viewClick'");
        setFragment.qibPersonalizedAd = Utils.castView(personalizedView, R.id.qibPersonalizedAd, "field 'qibPersonalizedAd'", ImageView.class);
        personalizedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                setFragment.viewClick(v);
            }
        });
        // Feedback and About get listeners only and no field; viewClick tells all three apart by
        // view id.
        View feedbackView = Utils.findRequiredView(view, R.id.itemFeedback, "method 'viewClick'");
        feedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                setFragment.viewClick(v);
            }
        });
        View aboutView = Utils.findRequiredView(view, R.id.itemAbout, "method 'viewClick'");
        aboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                setFragment.viewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
