/*
 * Shows a movie card with a poster loaded by Glide and prefixed title, director and actor lines.
 */
package umhq.com.slgkpcevbty.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import umhq.com.slgkpcevbty.R;
import umhq.com.slgkpcevbty.entity.DataModel;

public final class MovieInfo2Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public MovieInfo2Adapter() {
        super(R.layout.item_movie_info_2_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        ImageView ivMain = holder.getView(R.id.ivMain);

        // Glide loads getImg() asynchronously into ivMain.
        Glide.with(getContext()).load(item.getImg()).into(ivMain);

        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvDirector = holder.getView(R.id.tvDirector);
        TextView tvActor = holder.getView(R.id.tvActor);


        // A null field would appear as the text "null" through string concatenation.
        tvTitle.setText("电影名：" + item.getTitle());


        tvDirector.setText("导演：" + item.getDirectors());


        tvActor.setText("演员：" + item.getActors());


    }
}
