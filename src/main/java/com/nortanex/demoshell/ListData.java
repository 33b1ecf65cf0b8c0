package com.nortanex.demoshell;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of a list screen: each names a screen and the Activity that shows it.
 */
public class ListData {
    public final List<Item> items = new ArrayList<>();

    public ListData add(String title, Class<? extends Activity> target) {
        items.add(new Item(title, target));
        return this;
    }

    public static class Item {
        public final String title;
        public final Class<? extends Activity> target;

        public Item(String title, Class<? extends Activity> target) {
            this.title = title;
            this.target = target;
        }
    }
}
