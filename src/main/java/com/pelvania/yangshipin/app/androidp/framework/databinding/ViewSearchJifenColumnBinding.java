/*
 * Binds a layout with a LinearLayout root holding five TextViews, found by the ids column_1 to
 * column_5, so callers can reach them as fields instead of repeating the lookups. Callers either
 * inflate the layout, which creates the root and passes it to bind, or call bind on a root they
 * already have. bind looks up each child in turn and then builds the binding through the
 * constructor. Each method first asks the patch redirect center for a redirector under class key
 * 1906 and its own method index, 1 to 5. When one is returned, the call's result comes from the
 * redirector instead of the body.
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

public final class ViewSearchJifenColumnBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public TextView column1;

    @NonNull
    public TextView column2;

    @NonNull
    public TextView column3;

    @NonNull
    public TextView column4;

    @NonNull
    public TextView column5;

    /**
     * This is the same object as rootView, because bind passes the root, cast to LinearLayout, for
     * both arguments.
     */
    @NonNull
    public LinearLayout container;

    public ViewSearchJifenColumnBinding(@NonNull LinearLayout rootView, @NonNull TextView column1,
            @NonNull TextView column2, @NonNull TextView column3, @NonNull TextView column4,
            @NonNull TextView column5, @NonNull LinearLayout container) {
        // An installed hot patch takes over the method when a redirector is registered.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1906, (short) 1);
        // When this branch is taken, the assignments below are skipped, so the fields hold only
        // what the redirector sets on this instance.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, column1, column2, column3, column4, column5, container);
            return;
        }
        this.rootView = rootView;
        this.column1 = column1;
        this.column2 = column2;
        this.column3 = column3;
        this.column4 = column4;
        this.column5 = column5;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1906, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ViewSearchJifenColumnBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1906, (short) 3);
        if (redirector != null) {
            return (ViewSearchJifenColumnBinding) redirector.redirect((short) 3, inflater);
        }
        // With a null parent and no attaching, the root is inflated without layout params from any
        // parent and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchJifenColumnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1906, (short) 4);
        if (redirector != null) {
            return (ViewSearchJifenColumnBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing false here still lets a non-null parent supply layout params for the root, and
        // inflate returns the layout's own root rather than the parent; attaching is then done by
        // hand.
        View root = inflater.inflate(R.layout.view_search_jifen_column, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchJifenColumnBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1906, (short) 5);
        if (redirector != null) {
            return (ViewSearchJifenColumnBinding) redirector.redirect((short) 5, rootView);
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the id currently being looked up, so a break leaves it at the first
        // missing view. For example, if column_4 is absent, columns 1 to 3 are found, the check on
        // column_4 breaks out, and the message names column_4.
        missingId: {
            id = R.id.column_1;
            TextView column1 = rootView.findViewById(id);
            if (column1 == null) {
                break missingId;
            }

            id = R.id.column_2;
            TextView column2 = rootView.findViewById(id);
            if (column2 == null) {
                break missingId;
            }

            id = R.id.column_3;
            TextView column3 = rootView.findViewById(id);
            if (column3 == null) {
                break missingId;
            }

            id = R.id.column_4;
            TextView column4 = rootView.findViewById(id);
            if (column4 == null) {
                break missingId;
            }

            id = R.id.column_5;
            TextView column5 = rootView.findViewById(id);
            if (column5 == null) {
                break missingId;
            }

            // If the root given to bind is not a LinearLayout, this cast throws ClassCastException
            // before any binding is built.
            LinearLayout container = (LinearLayout) rootView;

            return new ViewSearchJifenColumnBinding((LinearLayout) rootView, column1, column2,
                    column3, column4, column5, container);
        }
        // getResourceName turns the int id into its full package:type/entry name, so the exception
        // message names the missing view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
