/*
 * Gives typed access to the dialog_user_like layout, rooted at a LinearLayout: the root, a confirm
 * TextView, an icon, a title and a container. bind finds confirm, icon and title by id in that
 * order and throws on the first absent one. container is not looked up but set to the root itself.
 * inflate creates the layout and passes its root to bind, and each entry point first lets a
 * PatchRedirectCenter redirector take the call when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Holds references only; its fields are public and not final, so callers may replace them after
 * construction.
 */
public final class DialogUserLikeBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public TextView confirm;

    /**
     * Starts out as the same object as rootView, because bind assigns the root here instead of
     * searching for a child.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public ImageView icon;

    @NonNull
    public TextView title;

    /**
     * Stores the arguments as given; nothing here checks them for null or confirms that container
     * and rootView agree.
     */
    public DialogUserLikeBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
            @NonNull LinearLayout container, @NonNull ImageView icon, @NonNull TextView title) {
        // A returned redirector receives this instance and all five arguments, and this body then
        // sets no field.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1102, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, confirm, container, icon, title);
            return;
        }
        this.rootView = rootView;
        this.confirm = confirm;
        this.container = container;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Routes through getRootView, so a redirector for that method also affects this result
        // when getRoot has none.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1102, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1102, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static DialogUserLikeBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1102, (short) 3);
        if (redirector != null) {
            return (DialogUserLikeBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent and without attaching, so the caller must place the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserLikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1102, (short) 4);
        if (redirector != null) {
            return (DialogUserLikeBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The inflater never attaches; a non-null parent only lends layout parameters, and
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_user_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a LinearLayout root; findViewById searches the whole subtree, so confirm, icon and
     * title may be nested at any depth.
     */
    @NonNull
    public static DialogUserLikeBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1102, (short) 5);
        if (redirector != null) {
            return (DialogUserLikeBinding) redirector.redirect((short) 5, rootView);
        }
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks to the throw below, with id still naming the view that was
        // missing.
        missingId: {
            id = R.id.confirm;
            TextView confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            // No id is assigned here, so a later missing icon or title still reports its own id. A
            // root that is not a LinearLayout fails this cast with ClassCastException before icon
            // is searched.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast again and passed twice, as rootView and as container.
            return new DialogUserLikeBinding((LinearLayout) rootView, confirm, container, icon, title);
        }
        // Example: if confirm and icon exist but title does not, id holds R.id.title, and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
