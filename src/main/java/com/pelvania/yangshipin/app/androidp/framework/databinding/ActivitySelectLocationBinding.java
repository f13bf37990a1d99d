/*
 * Inflates or wraps the location selection layout and keeps typed references to its address
 * RecyclerView, CommonTipsView, search icon, search EditText and its container, and the
 * LL_no_result and LL_no_permission panels, with the LinearLayout root as rootView. Both inflate
 * overloads end in bind, which looks the seven children up by id. It either returns a filled
 * binding or throws, naming the first missing id. The constructor's parameter order follows bind's
 * lookup order, not the field order, so a change to one must be matched in the other. getRoot
 * passes through getRootView, so both give the same root.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonTipsView;

// Each member first hands over to a registered hot patch, if there is one.
public final class ActivitySelectLocationBinding implements ViewBinding {
    @NonNull
    public RecyclerView addressRecyclerView;
    @NonNull
    public CommonTipsView commonTipsView;
    @NonNull
    public ImageView searchIconIv;
    @NonNull
    public EditText searchLocation;
    @NonNull
    public LinearLayout searchLocationContainer;
    /**
     * LLNoResult and LLNoPermission are both LinearLayouts, so nothing in the types stops them
     * being swapped; bind passes LL_no_permission first and the constructor assigns in that order.
     */
    @NonNull
    public LinearLayout LLNoResult;
    @NonNull
    public LinearLayout LLNoPermission;
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public static ActivitySelectLocationBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1016, (short) 5);
        if (iPatchRedirector != null) {
            return (ActivitySelectLocationBinding) iPatchRedirector.redirect((short) 5, (Object) view);
        }
        // i tracks the id being looked up; if both LL_no_permission and search_location are
        // missing, the message names LL_no_permission, because the chain stops at the first null.
        int i = R.id.LL_no_permission;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
        if (linearLayout != null) {
            i = R.id.LL_no_result;
            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(i);
            if (linearLayout2 != null) {
                i = R.id.address_recyclerView;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
                if (recyclerView != null) {
                    i = R.id.common_tips_view;
                    CommonTipsView commonTipsView = (CommonTipsView) view.findViewById(i);
                    if (commonTipsView != null) {
                        i = R.id.search_icon_iv;
                        ImageView imageView = (ImageView) view.findViewById(i);
                        if (imageView != null) {
                            i = R.id.search_location;
                            EditText editText = (EditText) view.findViewById(i);
                            if (editText != null) {
                                i = R.id.search_location_container;
                                LinearLayout linearLayout3 = (LinearLayout) view.findViewById(i);
                                if (linearLayout3 != null) {
                                    // The root is cast to LinearLayout only after all seven
                                    // lookups succeed, so a root of another type fails with
                                    // ClassCastException rather than the missing-view message.
                                    return new ActivitySelectLocationBinding((LinearLayout) view, linearLayout, linearLayout2, recyclerView, commonTipsView, imageView, editText, linearLayout3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1016, (short) 3);
        // A null parent with false gives a detached view whose root layout_ attributes are not
        // applied.
        return iPatchRedirector == null ? inflate(layoutInflater, null, false) : (ActivitySelectLocationBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1016, (short) 6);
        // Going through getRootView means a patch on getRootView also changes what getRoot
        // returns.
        return iPatchRedirector == null ? getRootView() : (View) iPatchRedirector.redirect((short) 6, (Object) this);
    }

    @NonNull
    public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1016, (short) 4);
        if (iPatchRedirector != null) {
            return (ActivitySelectLocationBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // attachToRoot is always false so that inflate returns the layout root for bind. Attaching
        // happens afterwards through addView, and z true with a null viewGroup throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_select_location, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1016, (short) 2);
        return iPatchRedirector == null ? this.rootView : (LinearLayout) iPatchRedirector.redirect((short) 2, (Object) this);
    }

    /**
     * The second and third parameters are the no-permission and no-result panels, in that order;
     * passing them swapped still compiles but puts each panel in the other's field.
     */
    public ActivitySelectLocationBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull RecyclerView recyclerView, @NonNull CommonTipsView commonTipsView, @NonNull ImageView imageView, @NonNull EditText editText, @NonNull LinearLayout linearLayout4) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1016, (short) 1);
        if (iPatchRedirector != null) {
            // When redirected, the constructor returns here and assigns no field, so they stay
            // null unless the patch sets them.
            iPatchRedirector.redirect((short) 1, this, linearLayout, linearLayout2, linearLayout3, recyclerView, commonTipsView, imageView, editText, linearLayout4);
            return;
        }
        this.rootView = linearLayout;
        this.LLNoPermission = linearLayout2;
        this.LLNoResult = linearLayout3;
        this.addressRecyclerView = recyclerView;
        this.commonTipsView = commonTipsView;
        this.searchIconIv = imageView;
        this.searchLocation = editText;
        this.searchLocationContainer = linearLayout4;
    }
}
