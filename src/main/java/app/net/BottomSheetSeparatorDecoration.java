/*
 * Draws one-pixel horizontal separators over a RecyclerView of bottom-sheet list items, in a color
 * read from a skin attribute. The color is set from the context at construction and reset from the
 * new theme whenever the skin manager calls handle. onDrawOver runs after the children are drawn,
 * so the lines sit on top of the items. For each visible list-item child it looks at the view
 * types of its neighbours in the adapter and draws a line at the child's top or bottom edge.
 */
package app.net;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.skin.IQMUISkinHandlerDecoration;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListItemView;

import org.jetbrains.annotations.NotNull;

public class BottomSheetSeparatorDecoration extends RecyclerView.ItemDecoration implements IQMUISkinHandlerDecoration {

    /**
     * One paint is shared by every line drawn; only its color changes when the skin changes.
     */
    public final Paint separatorPaint = new Paint();
    public final int separatorColorAttr;

    public BottomSheetSeparatorDecoration(Context context) {
        separatorPaint.setStrokeWidth(1);
        separatorPaint.setStyle(Paint.Style.STROKE);
        separatorColorAttr = R.attr.qmui_skin_support_bottom_sheet_separator_color;
        // Leaves the paint at its default color when the attribute id is zero.
        if (separatorColorAttr != 0) {
            separatorPaint.setColor(QMUIResHelper.getAttrColor(context, separatorColorAttr));
        }
    }

    @Override
    public void handle(@NotNull RecyclerView view, @NotNull QMUISkinManager skinSource, int newSkinIndex, @NotNull Resources.Theme newTheme) {
        if (separatorColorAttr != 0) {
            separatorPaint.setColor(QMUIResHelper.getAttrColor(newTheme, separatorColorAttr));
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // With no adapter or layout manager there are no neighbour types or decorated bounds to
        // read, so nothing is drawn.
        if (adapter != null && layoutManager != null && separatorColorAttr != 0) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (child instanceof QMUIBottomSheetListItemView) {
                    // Top line unless this is the first item or the item above has type 3; for
                    // types [list, list, 3, list], position 1 gets a top line and position 3 does
                    // not.
                    if (position > 0 && adapter.getItemViewType(position - 1) != 3) {
                        float y = layoutManager.getDecoratedTop(child);
                        c.drawLine(0, y, parent.getWidth(), y, separatorPaint);
                    }
                    // Bottom line only when the next item has type 3, so in [list, list, 3, list]
                    // position 1 also gets a line below it.
                    if (position + 1 < adapter.getItemCount() && adapter.getItemViewType(position + 1) == 3) {
                        float y = layoutManager.getDecoratedBottom(child);
                        c.drawLine(0, y, parent.getWidth(), y, separatorPaint);
                    }
                }
            }
        }
    }
}
