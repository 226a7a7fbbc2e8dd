/*
 * Shows a movie row on the black layout, with a Glide-loaded poster, the raw title and the
 * directors, and no labels or actors.
 */
package umhq.com.slgkpcevbty.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import umhq.com.slgkpcevbty.R;
import umhq.com.slgkpcevbty.entity.DataModel;

public final class MovieInfo5BlackAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public MovieInfo5BlackAdapter() {
        super(R.layout.item_movie_info_5_layout_black, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        ImageView ivMain = holder.getView(R.id.ivMain);

        Glide.with(getContext()).load(item.getImg()).into(ivMain);

        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvDirector = holder.getView(R.id.tvDirector);


        // The text is set without a prefix, so the layout alone must explain each field.
        tvTitle.setText(item.getTitle());


        tvDirector.setText(item.getDirectors());


    }
}
