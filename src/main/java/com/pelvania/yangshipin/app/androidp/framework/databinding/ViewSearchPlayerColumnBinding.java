/*
 * Binds a three-column row: a LinearLayout root whose TextViews have the ids column_1, column_2
 * and column_3. inflate builds the root from view_search_player_column and hands it to bind. bind
 * resolves the three children in order and returns a binding that holds them as fields. Every
 * method first looks for a redirector under class key 1907 with its own index, 1 to 5, and returns
 * the redirector's result when one exists.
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

public final class ViewSearchPlayerColumnBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public TextView column1;

    @NonNull
    public TextView column2;

    @NonNull
    public TextView column3;

    /**
     * Set from the same cast root as rootView, so the two fields refer to one view.
     */
    @NonNull
    public LinearLayout container;

    public ViewSearchPlayerColumnBinding(@NonNull LinearLayout rootView, @NonNull TextView column1,
            @NonNull TextView column2, @NonNull TextView column3,
            @NonNull LinearLayout container) {
        // An installed hot patch takes over the method when a redirector is registered.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1907, (short) 1);
        // The redirector receives this together with every constructor argument, and the
        // assignments below are skipped.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, column1, column2, column3, container);
            return;
        }
        this.rootView = rootView;
        this.column1 = column1;
        this.column2 = column2;
        this.column3 = column3;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1907, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ViewSearchPlayerColumnBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1907, (short) 3);
        if (redirector != null) {
            return (ViewSearchPlayerColumnBinding) redirector.redirect((short) 3, inflater);
        }
        // This delegates to the three-argument form with no parent, so the result has no
        // parent-derived layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchPlayerColumnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1907, (short) 4);
        if (redirector != null) {
            return (ViewSearchPlayerColumnBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The false flag keeps inflate returning the layout's root and not the parent, so bind
        // always receives the row itself.
        View root = inflater.inflate(R.layout.view_search_player_column, parent, false);
        // This addView runs only when asked for, and it needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchPlayerColumnBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1907, (short) 5);
        if (redirector != null) {
            return (ViewSearchPlayerColumnBinding) redirector.redirect((short) 5, rootView);
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The lookups run in declaration order and stop at the first null; id then still holds
        // that view's id. For example, if only column_2 is absent, column_3 is never looked up.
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

            // This cast requires a LinearLayout root; any other root type throws
            // ClassCastException here.
            LinearLayout container = (LinearLayout) rootView;

            return new ViewSearchPlayerColumnBinding((LinearLayout) rootView, column1, column2,
                    column3, container);
        }
        // Reached only through a break, so id is the id of the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
