/*
 * Settings screen view contract that supplies the settings page to show and its host activity.
 */
package app.net;

import com.lanrafen.chat.feature.settings.SettingsActivity;

public interface SettingsView extends LifecycleHost {

    SettingsActivity.Page getSettingsPage();

    BaseActivity2 getActivity();
}
