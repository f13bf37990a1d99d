/*
 * Gives typed access to the views of the item_choose_circle layout. The inflate overloads create
 * the layout and pass its root to bind. bind looks up choose, circle_des, circle_icon, circle_name
 * and selected by ID in that order and hands them, with the root, to the constructor. The root
 * LinearLayout is stored twice, as rootView and as container. Every method first checks
 * PatchRedirectCenter for a redirector and, if one exists, forwards the call to it instead of
 * running its own body.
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

public final class ItemChooseCircleBinding implements ViewBinding {
    /**
     * Not a child found by ID: bind fills it with the layout root, the same object as rootView.
     */
    @NonNull
    public LinearLayout container;
    @NonNull
    public TextView choose;
    @NonNull
    public TextView circleDes;
    @NonNull
    public LiteImageView circleIcon;
    @NonNull
    public TextView circleName;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public TextView selected;

    /**
     * Each lookup runs only after the previous one returned non-null, and the first null records
     * its ID in i. Example: if choose and circle_des are found but circle_icon is not, i becomes
     * R.id.circle_icon, circle_name and selected are never queried, and the exception names
     * circle_icon.
     */
    @NonNull
    public static ItemChooseCircleBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1189, (short) 5);
        if (redirector != null) {
            return (ItemChooseCircleBinding) redirector.redirect((short) 5, rootView);
        }
        int i;
        TextView choose = (TextView) rootView.findViewById(R.id.choose);
        if (choose != null) {
            TextView circleDes = (TextView) rootView.findViewById(R.id.circle_des);
            if (circleDes != null) {
                LiteImageView circleIcon = (LiteImageView) rootView.findViewById(R.id.circle_icon);
                if (circleIcon != null) {
                    TextView circleName = (TextView) rootView.findViewById(R.id.circle_name);
                    if (circleName != null) {
                        // The root cast runs only after four lookups have succeeded, and it throws
                        // ClassCastException if the root is not a LinearLayout.
                        LinearLayout container = (LinearLayout) rootView;
                        TextView selected = (TextView) rootView.findViewById(R.id.selected);
                        if (selected != null) {
                            // container fills both the rootView and the container parameters. Four
                            // parameters are TextViews, so the argument order must match the
                            // constructor or the wrong views would be bound without a compile
                            // error.
                            return new ItemChooseCircleBinding(container, choose, circleDes, circleIcon, circleName, container, selected);
                        }
                        i = R.id.selected;
                    } else {
                        i = R.id.circle_name;
                    }
                } else {
                    i = R.id.circle_icon;
                }
            } else {
                i = R.id.circle_des;
            }
        } else {
            i = R.id.choose;
        }
        // Converts i to its full resource name so the message shows which required view the layout
        // lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemChooseCircleBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1189, (short) 3);
        if (redirector != null) {
            return (ItemChooseCircleBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1189, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    /**
     * Inflates without attaching so the layout root comes back, then adds it to parent when asked.
     * parent must be non-null if attachToParent is true.
     */
    @NonNull
    public static ItemChooseCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1189, (short) 4);
        if (redirector != null) {
            return (ItemChooseCircleBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        View root = inflater.inflate(R.layout.item_choose_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1189, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    /**
     * Stores each argument in the matching field. When a redirector takes the call, the method
     * returns early and the fields stay null.
     */
    public ItemChooseCircleBinding(@NonNull LinearLayout rootView, @NonNull TextView choose, @NonNull TextView circleDes, @NonNull LiteImageView circleIcon, @NonNull TextView circleName, @NonNull LinearLayout container, @NonNull TextView selected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1189, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, choose, circleDes, circleIcon, circleName, container,
                    selected);
            return;
        }
        this.rootView = rootView;
        this.choose = choose;
        this.circleDes = circleDes;
        this.circleIcon = circleIcon;
        this.circleName = circleName;
        this.container = container;
        this.selected = selected;
    }
}
