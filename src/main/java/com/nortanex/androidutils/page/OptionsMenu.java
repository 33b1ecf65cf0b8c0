/*
 * Pairs a menu resource id with a selection callback, and implementations must be Serializable.
 */
package com.nortanex.androidutils.page;

import android.content.Context;
import android.view.MenuItem;

import java.io.Serializable;

public interface OptionsMenu extends Serializable {
    int getMenuId();

    void onOptionsItemSelected(Context context, MenuItem item);
}
