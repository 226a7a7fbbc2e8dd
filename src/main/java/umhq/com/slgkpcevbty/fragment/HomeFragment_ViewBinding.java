package umhq.com.slgkpcevbty.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the fields and routes the three click ids to onViewClicked, which tells them apart by
 * getId. The ids must match those checked in handlePendingAction.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    @UiThread
    public HomeFragment_ViewBinding(HomeFragment homeFragment, View view) {
        homeFragment.recyclerView = Utils.findRequiredViewAsType(view, 2131231125, "field 'recyclerView'", RecyclerView.class);
        homeFragment.editText = Utils.findRequiredViewAsType(view, 2131230972, "field 'editText'", EditText.class);
        homeFragment.flFeed = Utils.findRequiredViewAsType(view, 2131230918, "field 'flFeed'", FrameLayout.class);
        // handlePendingAction opens the search page with an empty name for this view.
        View searchView = Utils.findRequiredView(view, 2131230954, "method 'onViewClicked'");
        // Debounced: further clicks are ignored until the previous click's posted reset has run,
        // so a double tap queues one action.
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                homeFragment.onViewClicked(v);
            }
        });
        // handlePendingAction opens MvGuessTitleActivity for this view.
        View guessView = Utils.findRequiredView(view, 2131230958, "method 'onViewClicked'");
        guessView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                homeFragment.onViewClicked(v);
            }
        });
        // handlePendingAction opens CloneActivity for this view.
        View cloneView = Utils.findRequiredView(view, 2131230957, "method 'onViewClicked'");
        cloneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                homeFragment.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
