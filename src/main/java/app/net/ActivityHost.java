/*
 * A BaseView that can hand back the Activity it is shown in.
 */
package app.net;

import android.app.Activity;

public interface ActivityHost extends BaseView {
    Activity getActivity();
}
