/*
 * Lists the search hits for a keyword passed in the "mBundle" extra under "name"; the keyword also
 * becomes the top bar title. The adapter is first attached with an empty list.
 * LoadSearchResultsTask then runs MovieDataUtils.searchByName off the main thread, and its
 * onPostExecute, back on the main thread, fills results and hands the hits to the adapter. Tapping
 * a row opens MovieInfoActivity with that entry's id in a "movieInfo" bundle.
 */
package umhq.com.slgkpcevbty.activity.movieinfo;

import android.content.Intent;
import android.os.AsyncTask;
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

public class MovieSearchInfoActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private RecyclerView recyclerView;
    private MovieInfo2Adapter adapter;
    /**
     * Item clicks index into this list. It stays empty until the task completes, and then holds
     * the same entries in the same order as the adapter's data.
     */
    private List<DataModel> results = new ArrayList<>();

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
        topBar.setTitle(bundle.getString("name", "")).setTextSize(QMUIDisplayHelper.dp2px(context, 20));
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new CommonItemDecoration(0, 32, 0, 24, 0, 24));
        recyclerView.setLayoutManager(manager);
        adapter = new MovieInfo2Adapter();
        adapter.setNewInstance(results);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getApplicationContext(), MovieInfoActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putLong("id", results.get(position).getId());
                intent.putExtra("movieInfo", mBundle);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        // The keyword defaults to a single space here, while the title default above is an empty
        // string.
        new LoadSearchResultsTask(recyclerView, adapter, bundle.getString("name", " ")).execute();
    }

    @Override
    protected boolean isAdEnabled() {
        return false;
    }

    /**
     * A non-static inner class, so onPostExecute can reach the enclosing activity's results field.
     */
    public class LoadSearchResultsTask extends AsyncTask<Void, Void, List<DataModel>> {
        private MovieInfo2Adapter adapter;
        private String keyword;

        public LoadSearchResultsTask(RecyclerView recyclerView, MovieInfo2Adapter adapter, String keyword) {
            this.adapter = adapter;
            this.keyword = keyword;
        }

        @Override
        protected List<DataModel> doInBackground(Void... voids) {
            // Runs on a worker thread, so this method must not touch views.
            return MovieDataUtils.searchByName(keyword);
        }

        @Override
        protected void onPostExecute(List<DataModel> models) {
            super.onPostExecute(models);
            // Filling results before swapping the adapter's data keeps a clicked position pointing
            // at the same entry in both lists.
            results.addAll(models);
            adapter.setNewInstance(models);
        }
    }
}
