/*
 * Wraps the item_search_jifen_match_box layout, whose only bound view is its SearchMatchTitleBox
 * root. inflate inflates the layout and passes the root to bind, which casts it and builds the
 * binding with that single object as both rootView and container. Every method first checks
 * PatchRedirectCenter for a redirector keyed by 1431 and its own short index, and delegates the
 * whole call when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.SearchMatchTitleBox;

public final class ItemSearchJifenMatchBoxBinding implements ViewBinding {
    @NonNull
    public SearchMatchTitleBox rootView;

    @NonNull
    public SearchMatchTitleBox container;

    public ItemSearchJifenMatchBoxBinding(@NonNull SearchMatchTitleBox rootView,
            @NonNull SearchMatchTitleBox container) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1431, (short) 1);
        // The two fields are assigned only when no redirector takes over the constructor.
        if(redirector!=null){ redirector.redirect((short) 1,this, rootView, container);return;}
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1431, (short) 6);
        if(redirector!=null){ return (View)redirector.redirect((short) 6,this);}
        // Goes through getRoot_2 so that the narrower SearchMatchTitleBox type and its own
        // redirector check apply here too.
        return getRoot_2();
    }

    @NonNull
    public SearchMatchTitleBox getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1431, (short) 2);
        if(redirector!=null){ return (SearchMatchTitleBox)redirector.redirect((short) 2,this);}
        return rootView;
    }

    @NonNull
    public static ItemSearchJifenMatchBoxBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1431, (short) 3);
        if(redirector!=null){ return (ItemSearchJifenMatchBoxBinding)redirector.redirect((short) 3,inflater);}
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchJifenMatchBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1431, (short) 4);
        if(redirector!=null){ return (ItemSearchJifenMatchBoxBinding)redirector.redirect((short) 4,new Object[]{inflater,parent,Boolean.valueOf(attachToParent)});}
        // The root is inflated unattached and added by hand when attachToParent is true, which
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_search_jifen_match_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchJifenMatchBoxBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1431, (short) 5);
        if(redirector!=null){ return (ItemSearchJifenMatchBoxBinding)redirector.redirect((short) 5,rootView);}
        // With no child lookups, a null root is the only failure checked here; it is reported with
        // the message rootView before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws a ClassCastException; rootView and container end up as
        // the same instance.
        SearchMatchTitleBox view = (SearchMatchTitleBox) rootView;
        return new ItemSearchJifenMatchBoxBinding((SearchMatchTitleBox) rootView, view);
    }
}
