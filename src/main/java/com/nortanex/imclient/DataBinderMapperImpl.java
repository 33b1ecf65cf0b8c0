/*
 * Acts as the module's data-binding mapper, but its layout and tag tables start empty, so it binds
 * no layouts itself. It reports the library base-adapters mapper as its one dependency.
 */
package com.nortanex.imclient;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so with no entries every lookup fails the >
     * 0 test.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // With the lookup at 0 the tag check is skipped, and null means this mapper makes no
        // binding.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views != null && views.length != 0) {
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        if (tag == null) {
            // 0 is the no-layout answer, given for a null tag and for any tag missing from
            // LayoutIdMap.
            return 0;
        } else {
            Integer tmpVal = LayoutIdMap.ids.get(tag);
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    public String convertBrIdToString(int id) {
        // SparseArray.get gives null for unknown ids, so only id 0 resolves, to "_all".
        String code = BrIdNames.names.get(id);
        return code;
    }

    public static class BrIdNames {
        public static final SparseArray<String> names = new SparseArray(1);

        static {
            names.put(0, "_all");
        }
    }

    public static class LayoutIdMap {
        /**
         * Starts with no entries, so getLayoutId finds no tag.
         */
        public static final HashMap<String, Integer> ids = new HashMap(0);
    }
}
