package com.lanrafen.chat.feature.home.friend.adapter.model;

import java.util.ArrayList;

import app.net.ContactItem;

/**
 * The rows of the friend list; build() ends the list of contacts without a divider under the last one.
 */
public class IData extends ArrayList<Object> {
    public void build() {
        for (int i = size() - 1; i >= 0; i--) {
            if (get(i) instanceof ContactItem) {
                ((ContactItem) get(i)).setHideDivider(true);
                return;
            }
        }
    }
}
