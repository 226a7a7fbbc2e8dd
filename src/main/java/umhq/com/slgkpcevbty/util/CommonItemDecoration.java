package umhq.com.slgkpcevbty.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for lists and grids: between columns and rows, and on the left, top, right and bottom
 * edges of the whole list, all in pixels.
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    private final int columnSpace;
    private final int rowSpace;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public CommonItemDecoration(int columnSpace, int rowSpace, int left, int top, int right, int bottom) {
        this.columnSpace = columnSpace;
        this.rowSpace = rowSpace;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spans = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int column = position % spans;
        int row = position / spans;
        int lastRow = (count - 1) / spans;
        // Each column gives up an equal share of the gaps and the two edges.
        outRect.left = left - column * (left + right + columnSpace * (spans - 1)) / spans + column * columnSpace;
        outRect.right = (column + 1) * (left + right + columnSpace * (spans - 1)) / spans - column * columnSpace - left;
        outRect.top = row == 0 ? top : rowSpace;
        outRect.bottom = row == lastRow ? bottom : 0;
    }
}
