/*
 * Binds the "my circle" item layout, a LinearLayout root with icons, a nested LinearLayout and
 * five text labels, into one object of typed view references. Both inflate overloads inflate
 * R.layout.item_my_circle_layout and pass the root to bind. bind finds the eight children by ID
 * and calls the constructor, passing the root as both rootView and myCircleRl. Each method first
 * asks PatchRedirectCenter for a redirector under its own key and, if it gets one, returns the
 * redirected result instead of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemMyCircleLayoutBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LiteImageView myCircleIconIv;

    @NonNull
    public TextView myCircleInfo;

    @NonNull
    public TextView myCircleJoinTimeTv;

    @NonNull
    public TextView myCircleJoinTv;

    @NonNull
    public LinearLayout myCircleNameLl;

    @NonNull
    public TextView myCircleNameTv;

    @NonNull
    public LiteImageView myCircleNewIv;

    /**
     * Refers to the same object as rootView, because bind supplies the root LinearLayout in both
     * positions.
     */
    @NonNull
    public LinearLayout myCircleRl;

    @NonNull
    public TextView myCircleUpdateNumTv;

    @NonNull
    public static ItemMyCircleLayoutBinding bind(@NonNull android.view.View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1344, (short) 5);
        if (patchRedirector != null) {
            return (ItemMyCircleLayoutBinding) patchRedirector.redirect((short) 5, view);
        }
        int id = R.id.my_circle_icon_iv;
        LiteImageView liteImageView = (LiteImageView) view.findViewById(id);
        if (liteImageView != null) {
            id = R.id.my_circle_info;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                id = R.id.my_circle_join_time_tv;
                TextView textView2 = (TextView) view.findViewById(id);
                if (textView2 != null) {
                    id = R.id.my_circle_join_tv;
                    TextView textView3 = (TextView) view.findViewById(id);
                    if (textView3 != null) {
                        id = R.id.my_circle_name_ll;
                        // This is the nested name row, a different LinearLayout from the root.
                        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(id);
                        if (linearLayout2 != null) {
                            id = R.id.my_circle_name_tv;
                            TextView textView4 = (TextView) view.findViewById(id);
                            if (textView4 != null) {
                                id = R.id.my_circle_new_iv;
                                LiteImageView liteImageView2 = (LiteImageView) view.findViewById(id);
                                if (liteImageView2 != null) {
                                    // The root is cast only after seven lookups succeed, so a
                                    // missing earlier child is reported before a wrongly typed
                                    // root would raise ClassCastException.
                                    LinearLayout linearLayout = (LinearLayout) view;
                                    id = R.id.my_circle_update_num_tv;
                                    TextView textView5 = (TextView) view.findViewById(id);
                                    if (textView5 != null) {
                                        // The root is passed first and again in the ninth slot;
                                        // the nested name row goes in the sixth slot.
                                        return new ItemMyCircleLayoutBinding(linearLayout, liteImageView, textView, textView2, textView3, linearLayout2, textView4, liteImageView2, linearLayout, textView5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemMyCircleLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1344, (short) 3);
        if (patchRedirector != null) {
            return (ItemMyCircleLayoutBinding) patchRedirector.redirect((short) 3, layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1344, (short) 6);
        return patchRedirector != null ? (View) patchRedirector.redirect((short) 6, this) : getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1344, (short) 2);
        return patchRedirector != null ? (LinearLayout) patchRedirector.redirect((short) 2, this) : this.rootView;
    }

    /**
     * Fields are assigned only when no redirector is found. Otherwise the constructor hands this
     * and every argument to the redirector and returns before any assignment.
     */
    public ItemMyCircleLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull LiteImageView liteImageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull LinearLayout linearLayout2, @NonNull TextView textView4, @NonNull LiteImageView liteImageView2, @NonNull LinearLayout linearLayout3, @NonNull TextView textView5) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1344, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, linearLayout, liteImageView, textView, textView2, textView3, linearLayout2, textView4, liteImageView2, linearLayout3, textView5);
            return;
        }
        this.rootView = linearLayout;
        this.myCircleIconIv = liteImageView;
        this.myCircleInfo = textView;
        this.myCircleJoinTimeTv = textView2;
        this.myCircleJoinTv = textView3;
        this.myCircleNameLl = linearLayout2;
        this.myCircleNameTv = textView4;
        this.myCircleNewIv = liteImageView2;
        this.myCircleRl = linearLayout3;
        this.myCircleUpdateNumTv = textView5;
    }

    @NonNull
    public static ItemMyCircleLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1344, (short) 4);
        if (patchRedirector != null) {
            return (ItemMyCircleLayoutBinding) patchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // With attachToRoot false, the non-null parent shapes the root's layout parameters but is
        // not joined to it. Attaching happens in the next step, only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_my_circle_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
