/*
 * Forwards to onSafeClick only when ClickUtils.isValidClick accepts the view; rejected clicks are
 * dropped silently.
 */
package app.net;

import android.view.View;

/**
 * 过滤连续点击的点击监听
 */
public abstract class SafeClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (ClickUtils.isValidClick(v)) {
            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View v);
}
