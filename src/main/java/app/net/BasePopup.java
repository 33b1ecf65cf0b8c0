/*
 * Pop-up base whose constructor inflates the subclass's layout, sizes it to wrap its content and
 * then calls bindClickListeners. Both getLayoutId and bindClickListeners therefore run before any
 * subclass constructor body, so they must not rely on subclass fields that are set there.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A pop-up under an anchor view: inflates its layout, binds its clicks, closes on a touch outside.
 */
public abstract class BasePopup extends PopupWindow {
    private final View anchorView;

    public BasePopup(View anchorView) {
        super(anchorView.getContext());
        this.anchorView = anchorView;
        // Inflated with no parent, so the layout root's own layout params are not applied and
        // WRAP_CONTENT below sets the size.
        setContentView(LayoutInflater.from(anchorView.getContext()).inflate(getLayoutId(), null));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus, outside touch and a non-null background together make a touch outside the window
        // close the pop-up.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bindClickListeners();
    }

    public abstract int getLayoutId();

    public abstract void bindClickListeners();

    public View getAnchorView() {
        return anchorView;
    }

    public Context getContext() {
        return anchorView.getContext();
    }

    public View findView(int id) {
        return getContentView().findViewById(id);
    }

    /**
     * Changes the alpha of the whole host window; for example 0.5f dims it and 1f restores it. It
     * does nothing when the anchor's context is not an Activity.
     */
    public void setBackgroundAlpha(float alpha) {
        if (getContext() instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) getContext()).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) getContext()).getWindow().setAttributes(params);
        }
    }
}
