/*
 * Base for single-choice list adapters: each row inflates item_check, with no initial data.
 */
package umhq.com.slgkpcevbty.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    /**
     * Index of the chosen row; nothing here sets it, so it starts at 0 and subclasses compare rows
     * against it.
     */
    protected int selectedPosition;

    protected BaseCheckPositionAdapter() {
        super(umhq.com.slgkpcevbty.R.layout.item_check, null);
    }
}
