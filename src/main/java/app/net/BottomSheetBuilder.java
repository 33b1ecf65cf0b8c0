/*
 * Abstract fluent builder that assembles a QMUIBottomSheet from optional pieces: subclasses supply
 * the content view and may hook in before and after it. Setters store options in public fields and
 * return this cast to T, so chained calls keep the subclass type. build() creates a new sheet and
 * clears its root layout. It then adds title, content and cancel button in that fixed order, and
 * applies the dismiss listener, radius, skin manager and drag settings last. Each build call
 * replaces the bottomSheet field with a fresh sheet.
 */
package app.net;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBehavior;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

/**
 * QMUIBottomSheet builder，使用 builder 模式自定义 QMUIBottomSheet，底部样式如下：
 * <br/>
 * <table width="20%" style="margin:0 auto;text-align: center;">
 * <tr><td style="background: #ff9839;">可选个性化标题</td></tr>
 * <tr><td style="background: #5c6ff6;">自定义 Content 部分</td></tr>
 * <tr><td style="background: #a352f5;">可选个新能话取消按钮</td></tr>
 * </table>
 * <br/>
 * 上面每个空白块表示可一个区域，含义如下(从上到下)：
 * <li>1、标题区域，所见即所得，可以在这里设置一些样式</li>
 * <li>2、内容区域，需要自定义</li>
 * <li>3、取消按钮，可以通过 {@link #setAddCancelButton(boolean)} 让 QMUIBottomSheet 自动添加取消按钮</li>
 */
public abstract class BottomSheetBuilder<T extends BottomSheetBuilder> {
    public Context context;
    public QMUIBottomSheet bottomSheet;
    public CharSequence title;
    public boolean addCancelButton;
    public String cancelText;
    /**
     * Passed unchanged to setSkinManager in build(); null is passed through as well.
     */
    public QMUISkinManager itemCallback;
    /**
     * -1 means no custom corner radius: build() then leaves the sheet's own radius unchanged.
     */
    public int animStyle = -1;
    /**
     * Off by default, so build() disables dragging unless setDraggable(true) was called.
     */
    public boolean draggable = false;
    public QMUIBottomSheetBehavior.DownDragDecisionMaker behaviorCallback = null;
    /**
     * Public field with no setter; build() applies it only when it is non-null.
     */
    public DialogInterface.OnDismissListener onDismissListener;

    public BottomSheetBuilder(Context context) {
        this.context = context;
    }

    /**
     * Uses the library's default bottom-sheet theme; call build(int) to pick another style.
     */
    public QMUIBottomSheet build() {
        return build(R.style.QMUI_BottomSheet);
    }

    public QMUIBottomSheet build(int theme) {
        bottomSheet = new QMUIBottomSheet(context, theme);
        Context ctx = bottomSheet.getContext();
        QMUIBottomSheetRootLayout rootLayout = bottomSheet.getRootView();
        // Emptying the root first means the sheet holds only the views this builder adds, in this
        // order.
        rootLayout.removeAllViews();

        // 标题
        View titleView = createTitleView(bottomSheet, rootLayout, ctx);
        if (null != titleView) {
            bottomSheet.addContentView(titleView);
        }

        // Content 前置
        onBeforeContent(bottomSheet, rootLayout, ctx);

        // Content
        View contentView = createContent(bottomSheet, rootLayout, ctx);
        if (null != contentView) {
            // The content fills the width and wraps its height.
            QMUIPriorityLinearLayout.LayoutParams lp = new QMUIPriorityLinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // PRIORITY_DISPOSABLE marks the content as the child the priority layout may shrink
            // first, leaving title and cancel button at full size.
            lp.setPriority(QMUIPriorityLinearLayout.LayoutParams.PRIORITY_DISPOSABLE);
            bottomSheet.addContentView(contentView, lp);
        }

        // Content 后置
        onAfterContent(bottomSheet, rootLayout, ctx);

        // 取消按钮
        if (addCancelButton) {
            View cancelButton = createCancelButton(bottomSheet, rootLayout, ctx);
            // The button height comes from the theme attribute, so it follows the theme passed to
            // build(int).
            int cancelBtnHeightPx = QMUIResHelper.getAttrDimen(ctx, R.attr.qmui_bottom_sheet_cancel_btn_height);
            bottomSheet.addContentView(cancelButton, new QMUIPriorityLinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    cancelBtnHeightPx
            ));
        }

        if (null != onDismissListener) {
            bottomSheet.setOnDismissListener(onDismissListener);
        }

        // Only a value other than the -1 sentinel overrides the sheet's corner radius; e.g.
        // setAnimStyle(24) leads to setRadius(24).
        if (animStyle != -1) {
            bottomSheet.setRadius(animStyle);
        }

        // itemCallback
        bottomSheet.setSkinManager(itemCallback);

        // 监听 BottomSheet 的顶部拖动
        QMUIBottomSheetBehavior<QMUIBottomSheetRootLayout> behavior = bottomSheet.getBehavior();
        // Both drag settings are applied on every build, so a null behaviorCallback also clears
        // any earlier decision maker on this new sheet.
        behavior.setAllowDrag(draggable);
        behavior.setDownDragDecisionMaker(behaviorCallback);

        return bottomSheet;
    }

    /**
     * Null and zero-length titles both count as no title; e.g. setTitle("") yields no title view.
     */
    public boolean hasTitle() {
        return title != null && title.length() != 0;
    }

    /**
     * 自定义 Content
     */
    @Nullable
    public abstract View createContent(
            @NonNull QMUIBottomSheet dialog,
            @NonNull QMUIBottomSheetRootLayout rootLayout,
            @NonNull Context ctx
    );

    /**
     * Content 前置
     */
    public void onBeforeContent(
            @NonNull QMUIBottomSheet dialog,
            @NonNull QMUIBottomSheetRootLayout rootLayout,
            @NonNull Context ctx
    ) {

    }

    /**
     * Content 后置
     */
    public void onAfterContent(
            @NonNull QMUIBottomSheet dialog,
            @NonNull QMUIBottomSheetRootLayout rootLayout,
            @NonNull Context ctx
    ) {

    }

    /**
     * 创建自定义 TitleView
     */
    @Nullable
    public View createTitleView(
            @NonNull final QMUIBottomSheet dialog,
            @NonNull QMUIBottomSheetRootLayout rootLayout,
            @NonNull Context ctx
    ) {
        // Without a title this returns null, and build() then adds no title area at all.
        if (hasTitle()) {
            // 初始化
            QMUISpanTouchFixTextView titleView = new QMUISpanTouchFixTextView(ctx);
            titleView.setId(R.id.qmui_bottom_sheet_title);
            titleView.setText(title);

            // The separator color attribute is read once here and used both for the initial
            // divider and for the skin value, so the two stay the same.
            int qmui_skin_support_bottom_sheet_separator_color = R.attr.qmui_skin_support_bottom_sheet_separator_color;
            // Draws only a 1-pixel bottom divider with no insets under the title.
            titleView.onlyShowBottomDivider(
                    0, 0, 1,
                    QMUIResHelper.getAttrColor(ctx, qmui_skin_support_bottom_sheet_separator_color));

            // 从属性文件中注入
            QMUIResHelper.assignTextViewWithAttr(titleView, R.attr.qmui_bottom_sheet_title_style);

            // 换肤
            QMUISkinValueBuilder skinSet = QMUISkinValueBuilder.acquire();
            skinSet.textColor(R.attr.qmui_skin_support_bottom_sheet_title_text_color);
            skinSet.bottomSeparator(qmui_skin_support_bottom_sheet_separator_color);
            QMUISkinHelper.setSkinValue(titleView, skinSet);
            // The builder is taken from a pool by acquire(), so it is released only after
            // setSkinValue has read it.
            skinSet.release();

            return titleView;
        }

        return null;
    }

    /**
     * 创建取消按钮
     */
    @NonNull
    public View createCancelButton(
            @NonNull final QMUIBottomSheet dialog,
            @NonNull QMUIBottomSheetRootLayout rootLayout,
            @NonNull Context ctx
    ) {
        // 初始化
        QMUIButton cancel = new QMUIButton(ctx);
        cancel.setId(R.id.qmui_bottom_sheet_cancel);

        // A null or empty cancelText falls back to the library's cancel string, which is written
        // back to the field and reused by later builds.
        if (null == cancelText || cancelText.isEmpty()) {
            cancelText = ctx.getString(R.string.qmui_cancel);
        }

        // 从属性文件中注入
        cancel.setPadding(0, 0, 0, 0);
        int qmui_skin_support_bottom_sheet_cancel_bg = R.attr.qmui_skin_support_bottom_sheet_cancel_bg;
        cancel.setBackground(QMUIResHelper.getAttrDrawable(ctx, qmui_skin_support_bottom_sheet_cancel_bg));
        cancel.setText(cancelText);
        QMUIResHelper.assignTextViewWithAttr(cancel, R.attr.qmui_bottom_sheet_cancel_style);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() on the dialog closes the sheet the same way as a back press, and also
                // reaches any dismiss listener set in build().
                dialog.cancel();
            }
        });
        int qmui_skin_support_bottom_sheet_separator_color = R.attr.qmui_skin_support_bottom_sheet_separator_color;
        // Mirrors the title: a 1-pixel divider, but on the top edge, separating the button from
        // the content above.
        cancel.onlyShowTopDivider(
                0, 0, 1,
                QMUIResHelper.getAttrColor(ctx, qmui_skin_support_bottom_sheet_separator_color));

        // 换肤
        QMUISkinValueBuilder skinSet = QMUISkinValueBuilder.acquire();
        skinSet.textColor(R.attr.qmui_skin_support_bottom_sheet_cancel_text_color);
        skinSet.topSeparator(qmui_skin_support_bottom_sheet_separator_color);
        // The background attribute is also registered with the skin, so a skin change swaps the
        // drawable set just above.
        skinSet.background(qmui_skin_support_bottom_sheet_cancel_bg);
        QMUISkinHelper.setSkinValue(cancel, skinSet);
        skinSet.release();

        return cancel;
    }

    // 是否添加取消按钮
    public T setAddCancelButton(boolean addCancelButton) {
        this.addCancelButton = addCancelButton;
        // Unchecked cast of this to T, which lets chained calls keep the subclass type; it holds
        // when T is the concrete subclass.
        return (T) this;
    }

    // 是否开启拖动
    public T setDraggable(boolean draggable) {
        this.draggable = draggable;
        return (T) this;
    }

    // 弹出、关闭的动画效果
    public T setAnimStyle(int animStyle) {
        // The value ends up in setRadius during build(); -1 keeps the sheet's own radius.
        this.animStyle = animStyle;
        return (T) this;
    }

    // 条目点击回调
    public T setItemCallback(@Nullable QMUISkinManager itemCallback) {
        this.itemCallback = itemCallback;
        return (T) this;
    }

    // QMUIBottomSheet 标题
    public T setTitle(CharSequence title) {
        this.title = title;
        return (T) this;
    }
}
