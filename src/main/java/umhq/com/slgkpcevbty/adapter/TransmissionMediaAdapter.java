/*
 * Shows the rows of a media transfer. Each row reads its progress from shared TransferState,
 * matching the status to the row by its position. Rows with no status entry show a ready state.
 * Otherwise the entry's type decides the status text, the bar fill and whether the row shows bytes
 * sent or the file name. Only video rows show a duration.
 */
package umhq.com.slgkpcevbty.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaUtils;

import umhq.com.slgkpcevbty.R;
import umhq.com.slgkpcevbty.entity.TransmissionStatusModel;
import umhq.com.slgkpcevbty.util.TransferState;

public class TransmissionMediaAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {


    public TransmissionMediaAdapter() {
        // The adapter is backed by the shared TransferState.mediaList, so edits made to that list
        // elsewhere show up here once the adapter is notified.
        super(R.layout.cs_item_transmission_info_layout, TransferState.mediaList);

    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {

        QMUIRadiusImageView2 ivCover = helper.getView(R.id.iv_cover);
        Glide.with(getContext()).load(item.getPath()).into(ivCover);
        ProgressBar pbProgress = helper.getView(R.id.pb_progress);
        // The bar's maximum is the file size, so progress values are in the same unit and a
        // finished transfer fills the bar.
        pbProgress.setMax((int) item.getSize());

        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvProgress = helper.getView(R.id.tv_progress);
        // statusMap is keyed by the row position. The row and its status only match while both are
        // kept in the same order.
        TransmissionStatusModel model = TransferState.statusMap.get(getItemPosition(item));
        if (null != model) {
            int status;
            String progress;

            // SENDING and PROGRESS are drawn alike: the bar shows the amount sent, and the text
            // shows that amount formatted as a size.
            switch (model.getType()) {
                case SENDING:
                case PROGRESS:
                    status = R.string.transfer_status_progress;
                    tvStatus.setText(status);
                    pbProgress.setProgress(model.getProgress());
                    progress = MediaUtils.formatSize(model.getProgress());
                    break;

                case SUCCESS:
                    status = R.string.transfer_status_suc;
                    tvStatus.setText(status);
                    // On success the bar is forced to full whatever progress was reported, and the
                    // text switches to the file name.
                    pbProgress.setProgress(pbProgress.getMax());
                    progress = item.getName();
                    break;

                // Any other type counts as a failure, and the row keeps showing how far the
                // transfer got.
                default:
                    status = R.string.transfer_status_fail;
                    tvStatus.setText(status);
                    pbProgress.setProgress(model.getProgress());
                    progress = MediaUtils.formatSize(model.getProgress());
                    break;
            }
            tvProgress.setText(progress);

        } else {
            tvStatus.setText(R.string.transfer_status_ready);
            pbProgress.setProgress(0);
            tvProgress.setText(R.string.progress_unknown);
        }

        TextView tvName = helper.getView(R.id.tv_fileName);
        tvName.setText(item.getName());
        TextView tvTime = helper.getView(R.id.tv_time);
        // Type 2 rows show a duration. The view is hidden again for other types because a recycled
        // row may still show it.
        if (item.getType() == 2) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(item.getDuration());
        } else {
            tvTime.setVisibility(View.GONE);
        }
    }
}
