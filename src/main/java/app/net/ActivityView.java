/*
 * Gives callers the Activity behind an implementer through getActivity_2.
 */
package app.net;

import android.app.Activity;

public interface ActivityView {
    Activity getActivity_2();
}
