/*
 * Home screen with a feed ad, a search box and a two-column grid of movies filtered by the region
 * "香港". Button clicks, grid item clicks and the keyboard search action do not navigate at once.
 * Instead they record the request in pendingViewId or pendingItemPos and call showAd.
 * handlePendingAction, posted from lazyInit, then opens the matching activity and resets the
 * marker. A pending button id is checked first, so it wins over a pending item or search.
 */
package umhq.com.slgkpcevbty.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import umhq.com.slgkpcevbty.R;
import umhq.com.slgkpcevbty.activity.CloneActivity;
import umhq.com.slgkpcevbty.activity.movieinfo.MovieInfoActivity;
import umhq.com.slgkpcevbty.activity.movieinfo.MovieSearchInfoActivity;
import umhq.com.slgkpcevbty.activity.mvguesstitle.MvGuessTitleActivity;
import umhq.com.slgkpcevbty.ad.AdFragment;
import umhq.com.slgkpcevbty.adapter.MovieInfo5BlackAdapter;
import umhq.com.slgkpcevbty.entity.DataModel;
import umhq.com.slgkpcevbty.util.CommonItemDecoration;
import umhq.com.slgkpcevbty.util.MovieDataUtils;

public class HomeFragment extends AdFragment implements TextWatcher, TextView.OnEditorActionListener {
    private MovieInfo5BlackAdapter adapter;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.flFeed)
    FrameLayout flFeed;
    /**
     * Static and filled lazily by hideKeyboard, so after the first lookup one manager is shared by
     * every instance.
     */
    protected static InputMethodManager inputMethodManager;
    private List<DataModel> dataList = new ArrayList<>();
    /**
     * Resource id of the last clicked button; 0 means none is pending. A second click before
     * handling overwrites the first.
     */
    private int pendingViewId = 0;
    /**
     * -1 means nothing is pending, -2 means a keyboard search, and 0 or more is a grid position
     * into dataList.
     */
    private int pendingItemPos = -1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Only IME_ACTION_SEARCH is consumed; returning false for any other action leaves it to the
     * default handling.
     */
    private boolean onSearchAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            this.pendingItemPos = -2;
            showAd();
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    protected void initViews() {
        showFeedAd(this.flFeed);
        this.editText.addTextChangedListener(this);
        // This lambda, not the class's own onEditorAction, is the listener that is actually
        // installed.
        this.editText.setOnEditorActionListener((textView, i, keyEvent) -> onSearchAction(textView, i, keyEvent));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        this.recyclerView.addItemDecoration(new CommonItemDecoration(40, 40, 56, 12, 56, 60));
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.dataList.addAll(MovieDataUtils.getMoviesByRegion("香港"));
        this.adapter = new MovieInfo5BlackAdapter();
        // handlePendingAction looks up clicked positions in dataList, so the list must keep the
        // same order as the items the adapter shows.
        this.adapter.setNewInstance(this.dataList);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Stores the position instead of opening MovieInfoActivity here;
                // handlePendingAction opens it later.
                pendingItemPos = position;
                showAd();
            }
        });
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Never attached to editText, because initViews installs onSearchAction instead.
        return false;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @OnClick({R.id.btnSearch, R.id.btnGuess, R.id.btnClone})
    public void onViewClicked(View view) {
        this.pendingViewId = view.getId();
        showAd();
    }

    @Override
    protected void lazyInit() {
        // Deferred through the feed container's message queue, so the navigation runs after
        // lazyInit returns.
        this.flFeed.post(() -> handlePendingAction());
    }

    private void handlePendingAction() {
        int i = this.pendingViewId;
        if (i != 0) {
            if (i == R.id.btnSearch) {
                Bundle bundle = new Bundle();
                // An empty name opens the search screen without a query, unlike the -2 path, which
                // sends the typed text.
                bundle.putString("name", "");
                startActivityWithBundle(MovieSearchInfoActivity.class, bundle);
            } else if (i == R.id.btnClone) {
                startActivity(new Intent(getActivity(), CloneActivity.class));
            } else if (i == R.id.btnGuess) {
                startActivity(new Intent(getActivity(), MvGuessTitleActivity.class));
            }
            // Cleared for any non-zero id, even one that matches none of the three branches.
            this.pendingViewId = 0;
        } else {
            int i2 = this.pendingItemPos;
            if (i2 > -1) {
                Intent intent = new Intent(getContext(), MovieInfoActivity.class);
                Bundle bundle2 = new Bundle();
                // The movie id goes under "id" in a Bundle stored as the "movieInfo" extra, not as
                // "mBundle" like the search paths.
                bundle2.putLong("id", this.dataList.get(this.pendingItemPos).getId());
                intent.putExtra("movieInfo", bundle2);
                startActivity(intent);
                this.pendingItemPos = -1;
            } else if (i2 == -2) {
                Bundle bundle3 = new Bundle();
                bundle3.putString("name", this.editText.getText().toString());
                startActivityWithBundle(MovieSearchInfoActivity.class, bundle3);
                // The text is read into the bundle before the box is cleared, so the query still
                // reaches the search screen.
                this.editText.setText("");
                hideKeyboard(this.editText);
                this.pendingItemPos = -1;
            }
        }
    }

    protected void hideKeyboard(EditText input) {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // isActive guards the hide call so it runs only when the input method has an active view.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(input.getApplicationWindowToken(), 0);
        }
    }

    protected void startActivityWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        // A null bundle starts the activity with no "mBundle" extra.
        if (bundle != null) {
            intent.putExtra("mBundle", bundle);
        }
        startActivity(intent);
    }
}
