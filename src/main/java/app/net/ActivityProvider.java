/*
 * A BaseView that exposes its hosting Activity through getActivity.
 */
package app.net;

import android.app.Activity;

public interface ActivityProvider extends BaseView {
    Activity getActivity();
}
