// Stand-in for AndroidX's GridLayoutManager (not served here): lays the items out row by row in
// spanCount columns of equal width, each row as high as its highest item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class GridLayoutManager extends RecyclerView.LayoutManager {

    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    int arrange(RecyclerView parent, int width, boolean place) {
        // Integer division drops the remainder: width 100 over 3 spans gives 33-pixel columns and
        // 1 pixel unused, where AndroidX spreads leftover pixels across the spans.
        int columnWidth = width / spanCount;
        int top = 0;
        for (int start = 0; start < parent.getChildCount(); start += spanCount) {
            int rowHeight = 0;
            for (int i = start; i < Math.min(start + spanCount, parent.getChildCount()); i++) {
                View child = parent.getChildAt(i);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                int childHeightSpec = params.height >= 0
                        ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                child.measure(View.MeasureSpec.makeMeasureSpec(columnWidth, View.MeasureSpec.EXACTLY), childHeightSpec);
                if (place) {
                    int left = (i - start) * columnWidth;
                    child.layout(left, top, left + columnWidth, top + child.getMeasuredHeight());
                }
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            top += rowHeight;
        }
        return top;
    }
}
