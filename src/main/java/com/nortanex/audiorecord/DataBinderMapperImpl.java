/*
 * Data-binding lookup for this module's single layout, wt_tio_audio_layout. getLayoutId turns the
 * tag "layout/wt_tio_audio_layout_0" into the layout resource id. The single-view getDataBinder
 * turns that resource id into a local index through layoutIdsByBrId, checks the view's tag, and
 * builds an AudioRecordBinding. Lookups for other modules are left to the base adapters and
 * httpclient mappers.
 */
package com.nortanex.audiorecord;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net.AudioRecordBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local index must be above 0, because 0 from the SparseIntArray means "not found".
   */
  private static final int LAYOUT_WTTIOAUDIOLAYOUT = 1;

  public static final SparseIntArray layoutIdsByBrId;

  public static class BrNames {
    public static final SparseArray<String> convertBrIdsToString = new SparseArray<String>(1);

    static {
      convertBrIdsToString.put(0, "_all");
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> sIds = new HashMap<String, Integer>(1);

    static {
      sIds.put("layout/wt_tio_audio_layout_0",R.layout.wt_tio_audio_layout);
    }
  }
  static {
    layoutIdsByBrId = new SparseIntArray(1);
    // This entry is what lets the single-view getDataBinder reach its switch case.
    layoutIdsByBrId.put(R.layout.wt_tio_audio_layout, LAYOUT_WTTIOAUDIOLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nortanex.httpclient.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(final int id) {
    return BrNames.convertBrIdsToString.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View view,
      final int layoutId) {
    // For example, R.layout.wt_tio_audio_layout maps to 1 and reaches case
    // LAYOUT_WTTIOAUDIOLAYOUT, while any other id maps to 0 and the method returns null.
    final int localizedLayoutId = layoutIdsByBrId.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tagObj = view.getTag();
      if (tagObj == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
        case LAYOUT_WTTIOAUDIOLAYOUT: {
          // The tag must equal this exact string. A view with any other non-null tag gets an
          // IllegalArgumentException, not null.
          if ("layout/wt_tio_audio_layout_0".equals(tagObj)) {
            return new AudioRecordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wt_tio_audio_layout is invalid. Received: " + tagObj);
        }
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(final String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIds.sIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent,
      final View[] views, final int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and the method returns null even for the known layout.
    if (layoutIdsByBrId.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
