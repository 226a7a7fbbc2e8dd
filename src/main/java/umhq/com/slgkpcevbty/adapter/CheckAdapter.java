/*
 * Shows a list of text options and highlights the one row whose list position equals the inherited
 * selectedPosition, letting the layout's selected state style it.
 */
package umhq.com.slgkpcevbty.adapter;

import umhq.com.slgkpcevbty.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @description 单选项列表
 */
public class CheckAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title, item);
        int position = this.selectedPosition;
        // The position is looked up from the item itself rather than taken from the holder.
        int pos = getItemPosition(item);
        // Setting false for every other row matters because views are recycled and would otherwise
        // keep an old highlight.
        helper.getView(R.id.title).setSelected(position == pos);
    }
}
