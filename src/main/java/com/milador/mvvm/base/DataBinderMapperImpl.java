/*
 * Data-binding mapper for this module that holds no layouts of its own. Its layout tables are
 * empty, so getLayoutId returns 0 for every tag and both getDataBinder overloads return null. That
 * leaves binding to the mapper returned by collectDependencies. The only BR id it can name is 0,
 * as "_all".
 */
package com.milador.mvvm.base;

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
   * Empty table: SparseIntArray.get returns the default 0 for any id, so the tag checks below
   * never throw.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    // Adds the data-binding library's base-adapters mapper so that mapper's bindings are also
    // consulted.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0.
    return InnerBrLookup.keys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.keys.get(tag);
    // Unknown tags give 0, the same as a null tag.
    return layoutId != null ? layoutId.intValue() : 0;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> keys = new HashMap<>(0);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> keys = new SparseArray<>(2);

    static {
      keys.put(0, "_all");
    }
  }
}
