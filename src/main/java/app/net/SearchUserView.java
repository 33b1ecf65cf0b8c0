package app.net;

import android.content.Context;

/**
 * The user search results as their presenter sees them.
 */
public interface SearchUserView extends BaseView {
    Context getContext();
}
