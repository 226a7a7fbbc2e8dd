/*
 * Lists local media files on a black layout, showing labelled name, duration and size with a
 * thumbnail that Glide loads from the file path.
 */
package umhq.com.slgkpcevbty.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import umhq.com.slgkpcevbty.R;
import umhq.com.slgkpcevbty.entity.LocalFileBean;

public final class MovieLocalBlackInfoAdapter extends BaseQuickAdapter<LocalFileBean, BaseViewHolder> {

    public MovieLocalBlackInfoAdapter() {
        super(R.layout.item_movie_info_local_black_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalFileBean item) {
        // The name goes into the tvPlay view.
        TextView tvName = holder.getView(R.id.tvPlay);
        TextView tvDuration = holder.getView(R.id.tvDuration);


        TextView tvSize = holder.getView(R.id.tvSize);
        // Size and duration are shown as the bean returns them, with no formatting applied.
        tvSize.setText("大小：" + item.getSize());
        tvName.setText("名称：" + item.getName());
        tvDuration.setText("时长：" + item.getDuration());


        ImageView ivMain = holder.getView(R.id.ivMain);
        // Loading from getPath() lets Glide build a thumbnail from the local file itself.
        Glide.with(getContext()).load(item.getPath()).into(ivMain);
    }
}
