/*
 * Shows the detail screen for one movie entry. It reads an id from the "movieInfo" bundle extra,
 * looks the entry up through MovieDataUtils, loads its poster with Glide and writes the title,
 * other names, type and description into one text view. Below that, a two-column grid lists ten
 * entries taken from the full data set. Tapping one starts another instance of this same activity
 * with that entry's id in the same bundle format, so detail screens stack as the user follows
 * recommendations.
 */
package umhq.com.slgkpcevbty.activity.movieinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import umhq.com.slgkpcevbty.R;
import umhq.com.slgkpcevbty.ad.AdActivity;
import umhq.com.slgkpcevbty.adapter.MovieInfo3Adapter;
import umhq.com.slgkpcevbty.entity.DataModel;
import umhq.com.slgkpcevbty.util.CommonItemDecoration;
import umhq.com.slgkpcevbty.util.MovieDataUtils;

public class MovieInfoActivity extends AdActivity {
    /**
     * Injected by the generated MovieInfoActivity_ViewBinding rather than found with findViewById
     * like the other views, so the field cannot be private.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private ImageView posterView;
    private TextView infoText;
    private RecyclerView recyclerView;
    private MovieInfo3Adapter adapter;
    /**
     * allModels holds the whole data set. randomModels is both the list handed to the adapter and
     * the list that item clicks index into, so a grid position always names the same entry in
     * both.
     */
    private List<DataModel> allModels=new ArrayList<>();
    private List<DataModel> randomModels=new ArrayList<>();

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_movie_info;
    }

    @Override
    protected void initViews() {
        infoText = findViewById(R.id.info_text);
        posterView = findViewById(R.id.poster_view);
        recyclerView=findViewById(R.id.recycler_view);

        // The bundle key "movieInfo" and the inner key "id" must match what callers put in the
        // intent. A missing id falls back to 0 before the lookup.
        Bundle bundle = getIntent().getBundleExtra("movieInfo");
        DataModel model = MovieDataUtils.findById(bundle.getLong("id", 0));

        Glide.with(this).load(model.getImg()).into(posterView);
        // The title is left blank. The size is 20dp converted to pixels for the current screen
        // density.
        topBar.setTitle("").setTextSize(QMUIDisplayHelper.dp2px(context, 20));
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        infoText.setText("主要名称：" + model.getTitle() + "\n\n其他名称：" + model.getDes() + "\n\n类型：" + model.getMovieType() + "\n\n详情描述：" + model.getContent());

        GridLayoutManager manager = new GridLayoutManager(this,2);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerView.addItemDecoration(new CommonItemDecoration(0,32,0,24,0,24));
        recyclerView.setLayoutManager(manager);
        adapter = new MovieInfo3Adapter();
        allModels.addAll(MovieDataUtils.getAll());
        // Recommend ten consecutive entries starting at a random offset
        int n=new Random().nextInt(100);
        // nextInt(100) gives a start from 0 to 99, so the list must hold at least n+10 entries for
        // subList to succeed. For example, n = 37 takes entries 37 through 46.
        randomModels.addAll(allModels.subList(n,n+10));
        adapter.setNewInstance(randomModels);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getApplicationContext(), MovieInfoActivity.class);
                Bundle mBundle = new Bundle();
                // The position counts into randomModels because that is the exact list given to
                // setNewInstance.
                mBundle.putLong("id", randomModels.get(position).getId());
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
