/*
 * Lists every entry of one type, whose name comes from the "mBundle" extra under "type" and also
 * serves as the top bar title. The screen reuses the search results layout and adapter. Unlike the
 * search screen, it calls MovieDataUtils.findByType directly on the main thread inside initViews
 * before the adapter is built. Tapping a row opens MovieInfoActivity with that entry's id.
 */
package umhq.com.slgkpcevbty.activity.movieinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import umhq.com.slgkpcevbty.R;
import umhq.com.slgkpcevbty.ad.AdActivity;
import umhq.com.slgkpcevbty.adapter.MovieInfo2Adapter;
import umhq.com.slgkpcevbty.entity.DataModel;
import umhq.com.slgkpcevbty.util.CommonItemDecoration;
import umhq.com.slgkpcevbty.util.MovieDataUtils;

public class MovieTypeInfoActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private RecyclerView recyclerView;
    private MovieInfo2Adapter adapter;
    /**
     * The empty initial list is replaced by the findByType result. The click handler reads this
     * field, so it sees the same list the adapter was given.
     */
    private List<DataModel> models = new ArrayList<>();

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_movie_search_info;
    }

    @Override
    protected void initViews() {
        recyclerView = findViewById(R.id.recycler_view);

        Bundle bundle = getIntent().getBundleExtra("mBundle");
        topBar.setTitle(bundle.getString("type", "")).setTextSize(QMUIDisplayHelper.dp2px(context, 20));
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        recyclerView = findViewById(R.id.recycler_view);

        // A missing "type" key is looked up as an empty string.
        models = MovieDataUtils.findByType(bundle.getString("type", ""));
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new CommonItemDecoration(0, 32, 0, 24, 0, 24));
        recyclerView.setLayoutManager(manager);
        adapter = new MovieInfo2Adapter();
        adapter.setNewInstance(this.models);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getApplicationContext(), MovieInfoActivity.class);
                Bundle mBundle = new Bundle();
                // The position counts into models because that is the list passed to
                // setNewInstance.
                mBundle.putLong("id", models.get(position).getId());
                intent.putExtra("movieInfo", mBundle);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected boolean isAdEnabled() {
        return false;
    }
}
