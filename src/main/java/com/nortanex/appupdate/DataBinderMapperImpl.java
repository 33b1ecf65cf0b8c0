/*
 * Data-binding lookup table for this module, in which every layout map is empty. Tag and layout-id
 * lookups therefore come back as 0, and both view-based binder methods return null. Other binders
 * are left to the base adapters mapper, which is listed as a dependency.
 */
package com.nortanex.appupdate;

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
   * Maps a layout resource id to a local index. SparseIntArray.get returns 0 for an absent key,
   * and the binder methods read 0 as "not a layout of this module".
   */
  public static final SparseIntArray layoutIdsByBrId;

  public static class BrNames {
    /**
     * Only id 0 has a name, so convertBrIdToString returns null for every other id.
     */
    public static final SparseArray<String> convertBrIdsToString = new SparseArray<String>(1);

    static {
      convertBrIdsToString.put(0, "_all");
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> sIds = new HashMap<String, Integer>(0);
  }
  static {
    layoutIdsByBrId = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters mapper so that lookups not answered here can be answered by it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(final int id) {
    return BrNames.convertBrIdsToString.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View view,
      final int layoutId) {
    // The lookup yields 0 for any id missing from the map, and the method then falls through to
    // null.
    if (layoutIdsByBrId.get(layoutId) > 0) {
      final Object tagObj = view.getTag();
      if (tagObj == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(final String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIds.sIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent,
      final View[] views, final int layoutId) {
    // Returns early so that views[0] is never read from a null or empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    if (layoutIdsByBrId.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
