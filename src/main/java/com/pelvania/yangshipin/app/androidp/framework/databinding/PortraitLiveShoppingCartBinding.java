/*
 * Binds the portrait live shopping cart layout, a constraint layout holding a down button, a
 * swipe-to-load container with an H5 interact view as its target, and a tab head view. As in the
 * other bindings, each method first asks PatchRedirectCenter for a redirector under this class's
 * number and its own method index, and hands the call to it when one is returned. Otherwise
 * inflate inflates the layout, may add it to a parent, and passes the root to bind, which looks up
 * the five children by ID and builds the binding only if all of them exist.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.webview.interact.H5InteractView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class PortraitLiveShoppingCartBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public ImageView downBtnIv;

    @NonNull
    public LinearLayout downBtnLl;

    @NonNull
    public H5InteractView swipeTarget;

    @NonNull
    public SwipeToLoadLayout swipeToLoad;

    @NonNull
    public View vTabHead;

    public PortraitLiveShoppingCartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView downBtnIv, @NonNull LinearLayout downBtnLl, @NonNull H5InteractView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoad, @NonNull View vTabHead) {
        // A non-null redirector for index 1 receives the new instance and all six views, and the
        // assignments below are skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1799, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, downBtnIv, downBtnLl, swipeTarget, swipeToLoad, vTabHead);
            return;
        }
        this.rootView = rootView;
        this.downBtnIv = downBtnIv;
        this.downBtnLl = downBtnLl;
        this.swipeTarget = swipeTarget;
        this.swipeToLoad = swipeToLoad;
        this.vTabHead = vTabHead;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1799, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Delegating to getRootLayout means a redirector on either index 6 or index 2 can change
        // the root returned here.
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1799, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PortraitLiveShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1799, (short) 3);
        if (redirector != null) {
            return (PortraitLiveShoppingCartBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortraitLiveShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1799, (short) 4);
        if (redirector != null) {
            return (PortraitLiveShoppingCartBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing the parent while keeping attachToRoot false lets the inflater size the root's
        // layout params for that parent before it is added on the next line.
        View root = inflater.inflate(R.layout.portrait_live_shopping_cart, parent, false);
        if (attachToParent) {
            // Requires a parent whenever attachToParent is true, since parent.addView is called on
            // it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortraitLiveShoppingCartBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1799, (short) 5);
        if (redirector != null) {
            return (PortraitLiveShoppingCartBinding) redirector.redirect((short) 5, rootView);
        }
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // The labeled block keeps the last ID tried in id, so breaking out lets the code after the
        // block name the missing view.
        missingId: {
            id = R.id.down_btn_iv;
            ImageView downBtnIv = rootView.findViewById(id);
            if (downBtnIv == null) {
                break missingId;
            }

            id = R.id.down_btn_ll;
            LinearLayout downBtnLl = rootView.findViewById(id);
            if (downBtnLl == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            // The view is taken as H5InteractView from the lookup result, so a view with this ID
            // of a different class throws ClassCastException rather than being reported as
            // missing.
            H5InteractView swipeTarget = rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            id = R.id.swipe_to_load;
            SwipeToLoadLayout swipeToLoad = rootView.findViewById(id);
            if (swipeToLoad == null) {
                break missingId;
            }

            id = R.id.v_tab_head;
            // Looked up as a plain View, so any view type with this ID satisfies the check.
            View vTabHead = rootView.findViewById(id);
            if (vTabHead == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, after all five children were found.
            return new PortraitLiveShoppingCartBinding((ConstraintLayout) rootView, downBtnIv, downBtnLl,
                    swipeTarget, swipeToLoad, vTabHead);
        }
        // The name comes from the ID left in id, for example the swipe_to_load entry when that
        // lookup was the one that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
