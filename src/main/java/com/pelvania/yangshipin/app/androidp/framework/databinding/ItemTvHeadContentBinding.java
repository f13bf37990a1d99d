/*
 * Binds the item_tv_head_content layout to typed fields. inflate builds the tree and hands its
 * root to bind. bind finds two RecyclerViews, two TextViews and a LinearLayout by id, then passes
 * the root LinearLayout as both rootView and container. A missing child ends in a
 * NullPointerException that names the id. Each method first asks PatchRedirectCenter for a
 * redirector using this class's number and the method's own index, and returns through it when one
 * is present.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemTvHeadContentBinding implements ViewBinding {

    @NonNull
    public RecyclerView boardBottom;

    @NonNull
    public RecyclerView boardHead;

    @NonNull
    public TextView boardShowTex;

    @NonNull
    public TextView boardTextDec;

    /**
     * Set by bind to the root LinearLayout, so container and rootView are the same object.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public LinearLayout log;

    @NonNull
    public LinearLayout rootView;

    public ItemTvHeadContentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView boardBottom, @NonNull RecyclerView boardHead, @NonNull TextView boardShowTex, @NonNull TextView boardTextDec, @NonNull LinearLayout container, @NonNull LinearLayout log) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1483, (short) 1);
        if (redirector != null) {
            // All seven arguments go to the redirector after the instance, and the field
            // assignments below are skipped.
            redirector.redirect((short) 1, this, rootView, boardBottom, boardHead, boardShowTex, boardTextDec,
                    container, log);
            return;
        }
        this.rootView = rootView;
        this.boardBottom = boardBottom;
        this.boardHead = boardHead;
        this.boardShowTex = boardShowTex;
        this.boardTextDec = boardTextDec;
        this.container = container;
        this.log = log;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1483, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        LinearLayout linearLayout;
        // The value comes from getRoot_2, so both accessors give the same rootView.
        linearLayout = getRoot_2();
        return linearLayout;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1483, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static ItemTvHeadContentBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1483, (short) 3);
        if (redirector != null) {
            return (ItemTvHeadContentBinding) redirector.redirect((short) 3, inflater);
        }
        // No parent and no attach: the returned root is detached and has no container-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTvHeadContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1483, (short) 4);
        if (redirector != null) {
            return (ItemTvHeadContentBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // inflate is called with attach false, so it returns the layout root rather than parent.
        // The separate addView means a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_tv_head_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTvHeadContentBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1483, (short) 5);
        if (redirector != null) {
            return (ItemTvHeadContentBinding) redirector.redirect((short) 5, view);
        }
        // id holds the last looked-up view id, reported if that view is missing
        int id = R.id.board_bottom;
        RecyclerView boardBottom = view.findViewById(id);
        if (boardBottom != null) {
            id = R.id.board_head;
            RecyclerView boardHead = view.findViewById(id);
            if (boardHead != null) {
                id = R.id.board_show_tex;
                TextView boardShowTex = view.findViewById(id);
                if (boardShowTex != null) {
                    id = R.id.board_text_dec;
                    TextView boardTextDec = view.findViewById(id);
                    if (boardTextDec != null) {
                        // The cast comes after four successful lookups, so a missing board view is
                        // reported by id even if the root is not a LinearLayout.
                        LinearLayout root = (LinearLayout) view;
                        id = R.id.log;
                        LinearLayout log = view.findViewById(id);
                        if (log != null) {
                            // root fills the first and sixth arguments, rootView and container;
                            // log is the separate view found by its own id.
                            return new ItemTvHeadContentBinding(root, boardBottom, boardHead, boardShowTex, boardTextDec, root, log);
                        }
                    }
                }
            }
        }
        String prefix = "Missing required view with ID: ";
        // Example: if board_bottom and board_head are found but board_show_tex is not, id stays at
        // R.id.board_show_tex, and the message is the prefix plus that resource name.
        String message = prefix.concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
