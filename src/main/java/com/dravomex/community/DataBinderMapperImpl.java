/*
 * Maps this module's one data-bound layout to its binding class, in both directions. A layout id
 * becomes a binding through a small local key and a tag check, and a root tag string becomes a
 * layout id. Both lookups give null or 0 for layouts they don't know, which leaves those layouts
 * to the mappers that collectDependencies lists. The tag string tested in getDataBinder and the
 * key in InnerLayoutIdLookup must stay equal, or bind and getLayoutId will disagree.
 */
package com.dravomex.community;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravomex.community.databinding.ActivityIdAuthenticationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  将本模块的布局映射到对应的绑定类
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local switch key for this module's one bound layout; above 0, because 0 is what the lookup
   * yields for an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYIDAUTHENTICATION = 1;

  /**
   * Maps a layout id to its local key; SparseIntArray.get returns 0 for a missing id, which the
   * checks below treat as unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_id_authentication, LAYOUT_ACTIVITYIDAUTHENTICATION);
  }

  /**
   * Builds the binding for a single root view. The layout id picks the binding class, and the
   * root's tag must then name that same layout. Ids from other modules give null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, activity_id_authentication's id gives 1, and any other id gives 0 and falls
    // through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout's root must carry a tag, so a missing tag is an error rather than a miss.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIDAUTHENTICATION: {
          // An exact string match; any other tag on a root of this layout is rejected below.
          if ("layout/activity_id_authentication_0".equals(tag)) {
            return new ActivityIdAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_id_authentication is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller that this mapper doesn't know the layout.
    return null;
  }

  /**
   * Multi-root variant: no layout here has several roots, so it only checks the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No views: nothing to check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; a missing tag still throws even though nothing is built.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Always null, whether or not the layout is known.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // 0 is the "unknown" value used throughout this class.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Avoids unboxing a null for tags this module doesn't own.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // null for any id other than 0.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Mappers of the libraries this module builds on, created anew on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tong.lib.DataBinderMapperImpl());
    result.add(new hjt.com.base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds only the single entry set below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Matches BR._all.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by the tag string tested in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * One entry, matching the one bound layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_id_authentication_0", com.dravomex.community.R.layout.activity_id_authentication);
    }
  }
}
