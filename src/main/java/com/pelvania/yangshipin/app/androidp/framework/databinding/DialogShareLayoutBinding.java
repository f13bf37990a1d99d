/*
 * Binds the views of the dialog_share_layout layout to typed fields: a FrameLayout root with a
 * picture, five LinearLayout share entries and two text controls. inflate creates the view tree
 * from XML and passes it to bind. bind finds the eight required children by ID, in a fixed order,
 * and builds the binding from them, and getRoot returns the FrameLayout. The constructor and each
 * method first ask PatchRedirectCenter for a redirector under this class's key and that member's
 * index. If one exists, its result replaces the normal body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Unlike the other layouts, the root here is a FrameLayout, so getRootView and the cast in bind
 * both use that type.
 */
public final class DialogShareLayoutBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;
    @NonNull
    public ImageView ivSharePicture;
    @NonNull
    public LinearLayout llSharePicture;
    @NonNull
    public LinearLayout llShareQQ;
    @NonNull
    public LinearLayout llShareWX;
    @NonNull
    public LinearLayout llShareWXCircle;
    @NonNull
    public LinearLayout llShareWeiBo;
    @NonNull
    public TextView tvShareCancel;
    @NonNull
    public TextView tvShareSwitch;

    /**
     * Assigns all nine views without checks; bind has already found each one before it gets here.
     */
    public DialogShareLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSharePicture, @NonNull LinearLayout llSharePicture, @NonNull LinearLayout llShareQQ, @NonNull LinearLayout llShareWX, @NonNull LinearLayout llShareWXCircle, @NonNull LinearLayout llShareWeiBo, @NonNull TextView tvShareCancel, @NonNull TextView tvShareSwitch) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1098, (short) 1);
        // When redirected, the assignments are skipped and the fields keep their default values.
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, ivSharePicture, llSharePicture, llShareQQ, llShareWX, llShareWXCircle, llShareWeiBo, tvShareCancel, tvShareSwitch);
            return;
        }
        this.rootView = rootView;
        this.ivSharePicture = ivSharePicture;
        this.llSharePicture = llSharePicture;
        this.llShareQQ = llShareQQ;
        this.llShareWX = llShareWX;
        this.llShareWXCircle = llShareWXCircle;
        this.llShareWeiBo = llShareWeiBo;
        this.tvShareCancel = tvShareCancel;
        this.tvShareSwitch = tvShareSwitch;
    }

    /**
     * view must be the FrameLayout root of dialog_share_layout, since the cast in the return
     * happens only after every lookup succeeds.
     */
    @NonNull
    public static DialogShareLayoutBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1098, (short) 5);
        if (iPatchRedirector != null) {
            return (DialogShareLayoutBinding) iPatchRedirector.redirect((short) 5, (Object) view);
        }
        // id holds the last looked-up view ID, reported if that view is missing
        int id = R.id.iv_share_picture;
        // findViewById searches view and its subtree. The eight lookups run in this sequence and
        // the chain ends at the first one that returns null.
        ImageView ivSharePicture = (ImageView) view.findViewById(id);
        if (ivSharePicture != null) {
            id = R.id.ll_share_picture;
            LinearLayout llSharePicture = (LinearLayout) view.findViewById(id);
            if (llSharePicture != null) {
                id = R.id.ll_share_QQ;
                LinearLayout llShareQQ = (LinearLayout) view.findViewById(id);
                if (llShareQQ != null) {
                    id = R.id.ll_share_WX;
                    LinearLayout llShareWX = (LinearLayout) view.findViewById(id);
                    if (llShareWX != null) {
                        id = R.id.ll_share_WXCircle;
                        LinearLayout llShareWXCircle = (LinearLayout) view.findViewById(id);
                        if (llShareWXCircle != null) {
                            id = R.id.ll_share_WeiBo;
                            LinearLayout llShareWeiBo = (LinearLayout) view.findViewById(id);
                            if (llShareWeiBo != null) {
                                id = R.id.tv_share_cancel;
                                TextView tvShareCancel = (TextView) view.findViewById(id);
                                if (tvShareCancel != null) {
                                    id = R.id.tv_share_switch;
                                    TextView tvShareSwitch = (TextView) view.findViewById(id);
                                    if (tvShareSwitch != null) {
                                        // The cast to FrameLayout is the only check of the root's
                                        // type, and it fails with ClassCastException for any other
                                        // root.
                                        return new DialogShareLayoutBinding((FrameLayout) view, ivSharePicture, llSharePicture, llShareQQ, llShareWX, llShareWXCircle, llShareWeiBo, tvShareCancel, tvShareSwitch);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the failed lookup. If ll_share_WX were the first absent view, the
        // message would end with its resource name in package:id/ll_share_WX form, and
        // ll_share_WXCircle and later IDs would not be searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1098, (short) 3);
        if (iPatchRedirector != null) {
            return (DialogShareLayoutBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater);
        }
        // A null parent and attachToParent false mean no LayoutParams from the XML root's layout_
        // attributes are kept and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1098, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        // Reads through getRootView, so redirecting index 2 changes what both accessors return.
        return getRootView();
    }

    @NonNull
    public FrameLayout getRootView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1098, (short) 2);
        if (iPatchRedirector != null) {
            return (FrameLayout) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }

    @NonNull
    public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1098, (short) 4);
        if (iPatchRedirector != null) {
            return (DialogShareLayoutBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Supplying viewGroup with attachToRoot false gives the root LayoutParams for that parent,
        // while inflate still returns the inflated root rather than the parent, as bind requires.
        View inflate = layoutInflater.inflate(R.layout.dialog_share_layout, viewGroup, false);
        // Attaching after inflation requires a non-null viewGroup whenever attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
