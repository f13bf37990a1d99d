/*
 * Data binding mapper for this module that, by default, knows no layouts of its own and points to
 * two dependent mappers. Its lookup tables are built in static initializers:
 * INTERNAL_LAYOUT_ID_LOOKUP and layoutIds start empty, and brIds maps only id 0. As a result,
 * getDataBinder returns null, getLayoutId returns 0 and only id 0 converts to a name. Every method
 * and initializer first checks PatchRedirectCenter and, when a redirector exists, uses its result
 * instead of the local body.
 */
package com.pelvania.yangshipin.app.androidp;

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
     * Maps layout resource ids to internal indexes. SparseIntArray.get returns 0 for an absent
     * key, and getDataBinder treats 0 as an unknown layout.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16744, (short) 7);
        if (iPatchRedirector != null) {
            // left unset when a patch replaces this initializer
            INTERNAL_LAYOUT_ID_LOOKUP = null;
            iPatchRedirector.redirect((short) 7);
        } else {
            INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
        }
    }

    /**
     * Backs convertBrIdToString by mapping binding ids to property names.
     */
    public static class BrIdLookup {
        public static final SparseArray<String> brIds;

        static {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16593, (short) 2);
            if (iPatchRedirector != null) {
                // left unset when a patch replaces this initializer
                brIds = null;
                iPatchRedirector.redirect((short) 2);
            } else {
                brIds = new SparseArray<>(1);
                // With this single entry, convertBrIdToString(0) returns "_all" and any other id
                // returns null.
                brIds.put(0, "_all");
            }
        }

        public BrIdLookup() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16593, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * Backs getLayoutId by mapping tag strings to layout ids. The map starts empty, so every
     * lookup misses.
     */
    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIds;

        static {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16595, (short) 2);
            if (iPatchRedirector != null) {
                // left unset when a patch replaces this initializer
                layoutIds = null;
                iPatchRedirector.redirect((short) 2);
            } else {
                layoutIds = new HashMap<>(0);
            }
        }

        public LayoutIdLookup() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16595, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
            }
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16744, (short) 2);
        if (iPatchRedirector != null) {
            return (ViewDataBinding) iPatchRedirector.redirect((short) 2, new Object[]{this, dataBindingComponent, view, Integer.valueOf(layoutId)});
        } else if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        } else {
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16744, (short) 3);
        if (iPatchRedirector != null) {
            return (ViewDataBinding) iPatchRedirector.redirect((short) 3, new Object[]{this, dataBindingComponent, views, Integer.valueOf(layoutId)});
        } else if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        } else {
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16744, (short) 6);
        if (iPatchRedirector != null) {
            return (List) iPatchRedirector.redirect((short) 6, this);
        }
        // Builds a fresh list with new instances on each call: the library base adapters mapper
        // and the framework module's mapper.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.pelvania.yangshipin.app.androidp.framework.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int brId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16744, (short) 5);
        // Any id missing from brIds gives null, which by default is every id except 0.
        return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 5, this, brId) : BrIdLookup.brIds.get(brId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16744, (short) 4);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 4, this, tag)).intValue();
        }
        // A null tag and a tag missing from layoutIds both yield 0, meaning no layout.
        if (tag == null) {
            return 0;
        }
        Integer num = LayoutIdLookup.layoutIds.get(tag);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    public DataBinderMapperImpl() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16744, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
