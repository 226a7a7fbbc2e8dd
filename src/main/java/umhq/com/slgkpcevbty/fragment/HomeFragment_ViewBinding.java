/*
 * ButterKnife binder for HomeFragment. It fills the recycler view, search box and feed container
 * fields, which findRequiredViewAsType requires to exist with the right types. It routes clicks on
 * the search, guess and clone buttons to onViewClicked through DebouncingOnClickListener, which
 * drops a click that arrives right after another one.
 */
package umhq.com.slgkpcevbty.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import umhq.com.slgkpcevbty.R;

public class HomeFragment_ViewBinding implements Unbinder {
    @UiThread
    public HomeFragment_ViewBinding(HomeFragment homeFragment, View view) {
        homeFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        homeFragment.editText = Utils.findRequiredViewAsType(view, R.id.editText, "field 'editText'", EditText.class);
        homeFragment.flFeed = Utils.findRequiredViewAsType(view, R.id.flFeed, "field 'flFeed'", FrameLayout.class);
        // The three buttons are looked up only to attach listeners; no field keeps them, and
        // onViewClicked tells them apart by view id.
        View searchView = Utils.findRequiredView(view, R.id.btnSearch, "method 'onViewClicked'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                homeFragment.onViewClicked(v);
            }
        });
        View guessView = Utils.findRequiredView(view, R.id.btnGuess, "method 'onViewClicked'");
        guessView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                homeFragment.onViewClicked(v);
            }
        });
        View cloneView = Utils.findRequiredView(view, R.id.btnClone, "method 'onViewClicked'");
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
