package app.net;

import androidx.fragment.app.FragmentManager;

/**
 * What holds fragments: an activity, or a fragment that nests them in its child manager.
 */
public interface FragmentHost {
    FragmentManager getSupportFragmentManager();
}
