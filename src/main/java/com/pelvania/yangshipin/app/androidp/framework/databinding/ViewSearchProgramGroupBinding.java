/*
 * Binds a layout whose one required child is a RecyclerView with the id program_group_rl. Unlike
 * the other bindings, the layout is inflated straight into a caller's parent, and that parent
 * becomes the binding's root. inflate adds the layout's views to parent and then calls bind on
 * parent itself, which finds the RecyclerView in parent's subtree. Every method first checks for a
 * redirector under class key 1908 with method index 1 to 4.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewSearchProgramGroupBinding implements ViewBinding {
    /**
     * Typed as a plain View, because the root is whatever parent or view was passed to bind.
     */
    @NonNull
    public View rootView;

    @NonNull
    public RecyclerView programGroupRl;

    public ViewSearchProgramGroupBinding(@NonNull View rootView,
            @NonNull RecyclerView programGroupRl) {
        // An installed hot patch takes over the method when a redirector is registered.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1908, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, programGroupRl);
            return;
        }
        this.rootView = rootView;
        this.programGroupRl = programGroupRl;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1908, (short) 2);
        if (redirector != null) {
            return (View) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ViewSearchProgramGroupBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1908, (short) 3);
        if (redirector != null) {
            return (ViewSearchProgramGroupBinding) redirector.redirect((short) 3, inflater, parent);
        }
        // This check runs after the redirector check, so only the unredirected path rejects a null
        // parent, with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent whenever parent is
        // non-null, so no separate addView is needed.
        inflater.inflate(R.layout.view_search_program_group, parent);
        // bind gets parent, not the inflated view, so getRoot later returns the caller's parent.
        return bind(parent);
    }

    @NonNull
    public static ViewSearchProgramGroupBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1908, (short) 4);
        if (redirector != null) {
            return (ViewSearchProgramGroupBinding) redirector.redirect((short) 4, rootView);
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.program_group_rl;
            // findViewById searches the whole subtree under rootView, so the RecyclerView is found
            // even when parent holds other children.
            RecyclerView programGroupRl = rootView.findViewById(id);
            if (programGroupRl == null) {
                break missingId;
            }

            // No cast is applied here, so a root of any View type is accepted.
            return new ViewSearchProgramGroupBinding(rootView, programGroupRl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
