/*
 * View contract for the chat main screen, exposing its host activities and view setup.
 */
package app.net;

import android.app.Activity;

import com.lanrafen.chat.feature.main.MainActivity;

public interface ChatMainView extends BaseView {

    Activity getHostActivity();

    MainActivity getMainActivity();

    void initViews();
}
