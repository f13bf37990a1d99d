/*
 * Binds the activity_plugin_definition_dialog layout to a cancel LinearLayout and a definition
 * RecyclerView under a LinearLayout root. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds the two children by id and builds the binding through the constructor.
 * getRoot returns the root through getRootView. Each method and the constructor hands the call to
 * a redirector from PatchRedirectCenter when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 选择清晰度对话框布局 ViewBinding
 */
public final class ActivityPluginDefinitionDialogBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout cancelButton;

    @NonNull
    public RecyclerView definitionRv;

    @NonNull
    public static ActivityPluginDefinitionDialogBinding bind(@NonNull View rootView) {
        // When a redirector exists, its return value is the binding and the lookups are skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1007, (short) 5);
        if (redirector != null) {
            return (ActivityPluginDefinitionDialogBinding) redirector.redirect((short) 5, rootView);
        }
        // cancel_button is looked up before definition_rv, and id holds whichever was tried last.
        // If cancel_button is missing, definition_rv is never looked up and the message names
        // cancel_button.
        int id;
        id = R.id.cancel_button;
        LinearLayout cancelButton = (LinearLayout) rootView.findViewById(id);
        if (cancelButton != null) {
            id = R.id.definition_rv;
            // The RecyclerView is only located here; nothing in this binding sets an adapter or
            // layout manager on it.
            RecyclerView definitionRv = (RecyclerView) rootView.findViewById(id);
            if (definitionRv != null) {
                // The root is cast to LinearLayout after both children were found, so a root of
                // another class throws ClassCastException.
                return new ActivityPluginDefinitionDialogBinding((LinearLayout) rootView, cancelButton, definitionRv);
            }
        }
        // This is reached only on a failed lookup, and the exception message carries that view's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityPluginDefinitionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1007, (short) 3);
        if (redirector != null) {
            return (ActivityPluginDefinitionDialogBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with a null parent and no attaching, so the caller must place the returned
        // root itself.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1007, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public static ActivityPluginDefinitionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1007, (short) 4);
        if (redirector != null) {
            return (ActivityPluginDefinitionDialogBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The root is inflated unattached, then added to parent only when attachToParent is true.
        // In that case parent must be non-null.
        View root = inflater.inflate(R.layout.activity_plugin_definition_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1007, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    /**
     * Stores the three views without checks; bind ensures both children exist before calling this.
     */
    public ActivityPluginDefinitionDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cancelButton, @NonNull RecyclerView definitionRv) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1007, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, cancelButton, definitionRv);
            return;
        }
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.definitionRv = definitionRv;
    }
}
