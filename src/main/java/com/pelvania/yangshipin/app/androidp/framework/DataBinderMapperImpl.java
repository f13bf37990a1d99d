/*
 * Maps layout ids and tags to data-binding classes for this module, and names the base adapters
 * mapper as its one dependency. Every local lookup table is empty, except that binding-resource id
 * 0 is named "_all". So getDataBinder returns null, getLayoutId returns 0 and only id 0 converts
 * to a name. Each method and static block first asks PatchRedirectCenter for a redirector and, if
 * one exists, hands the call to it. The nested lookup classes use keys of their own. Their static
 * tables are built the first time each class is used.
 */
package com.pelvania.yangshipin.app.androidp.framework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Returns a new one-element list holding the base adapters mapper, so that mapper's layouts are
   * searched as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(975, (short) 6);
    if (redirector != null) {
      return (List) redirector.redirect((short) 6, this);
    }
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Public, static and not final, so any code can replace or fill this table after class
   * initialisation.
   */
  public static SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

  static {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(975, (short) 7);
    if (redirector != null) {
      // On this path the static block does not assign the table itself, so getDataBinder would see
      // null unless it is set elsewhere.
      redirector.redirect((short) 7);
    } else {
      // Created empty, so get returns the default 0 for any layout id.
      INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
    }
  }

  public DataBinderMapperImpl() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(975, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(975, (short) 2);
    if (redirector != null) {
      return (ViewDataBinding) redirector.redirect(
              (short) 2,
              new Object[] { this, component, view, Integer.valueOf(layoutId) });
    }
    // With the table empty, this is 0 for every layoutId, so the tag check is skipped and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Only reached for a positive mapped id; an untagged view then fails with RuntimeException
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(975, (short) 3);
    if (redirector != null) {
      return (ViewDataBinding) redirector.redirect(
              (short) 3,
              new Object[] { this, component, views, Integer.valueOf(layoutId) });
    }
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; later views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(975, (short) 4);
    if (redirector != null) {
      return ((Integer) redirector.redirect((short) 4, this, tag)).intValue();
    }
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    // Missing tags also map to 0, so 0 means "unknown" to callers; with layoutIds empty, every tag
    // gives 0 here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(975, (short) 5);
    if (redirector != null) {
      // The int id is autoboxed into the redirect call, while getDataBinder passes its arguments
      // as an explicit Object array.
      return (String) redirector.redirect((short) 5, this, id);
    }
    // SparseArray.get returns null for an absent key, so every id except 0 yields null.
    String tmpVal = BrNameLookup.brNames.get(id);
    return tmpVal;
  }

  public static class BrNameLookup {
    public static SparseArray<String> brNames;

    static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(973, (short) 2);
      if (redirector != null) {
        redirector.redirect((short) 2);
      } else {
        brNames = new SparseArray<String>(1);
        // Key 0 is the only entry, so convertBrIdToString(0) returns "_all".
        brNames.put(0, "_all");
      }
    }

    public BrNameLookup() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(973, (short) 1);
      if (redirector != null) {
        redirector.redirect((short) 1, this);
      }
    }
  }

  /**
   * Nested class holding the tag-to-layout-id map that getLayoutId reads; its own key 974 is used
   * for the static block and constructor.
   */
  public static class LayoutIdLookup {
    public static HashMap<String, Integer> layoutIds;

    static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(974, (short) 2);
      if (redirector != null) {
        redirector.redirect((short) 2);
      } else {
        // Initial capacity 0 and nothing is put in it, so every lookup misses.
        layoutIds = new HashMap<String, Integer>(0);
      }
    }

    public LayoutIdLookup() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(974, (short) 1);
      if (redirector != null) {
        redirector.redirect((short) 1, this);
      }
    }
  }
}
