/*
 * Shows a movie tile with only a Glide-loaded poster and the bare title.
 */
package umhq.com.slgkpcevbty.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import umhq.com.slgkpcevbty.R;
import umhq.com.slgkpcevbty.entity.DataModel;

public final class MovieInfo3Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public MovieInfo3Adapter() {
        super(R.layout.item_movie_info_3_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        ImageView ivMain = holder.getView(R.id.ivMain);
        Glide.with(getContext()).load(item.getImg()).into(ivMain);

        TextView tvPlay = holder.getView(R.id.tvPlay);
        // The title has no label prefix, unlike the other movie adapters.
        tvPlay.setText(item.getTitle());

    }
}
