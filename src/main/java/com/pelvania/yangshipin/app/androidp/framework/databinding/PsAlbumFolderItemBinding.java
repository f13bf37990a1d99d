/*
 * Binds the views of the ps_album_folder_item layout to typed fields: a RelativeLayout root, a
 * LiteImageView and three TextViews. inflate inflates the layout detached, optionally adds it to a
 * parent, then bind finds each child by id and builds the instance through the constructor. Every
 * method first checks PatchRedirectCenter for a redirector under its own slot; when one exists,
 * the call is handed over and the method's own body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PsAlbumFolderItemBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public LiteImageView firstImage;

    @NonNull
    public TextView tvFolderName;

    @NonNull
    public TextView tvFolderNameNum;

    @NonNull
    public TextView tvSelectTag;

    public PsAlbumFolderItemBinding(@NonNull RelativeLayout rootView,
            @NonNull LiteImageView firstImage, @NonNull TextView tvFolderName,
            @NonNull TextView tvFolderNameNum, @NonNull TextView tvSelectTag) {
        // A non-null redirector takes this, the root and the four views, and the constructor
        // returns with every field still null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1810, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, firstImage, tvFolderName, tvFolderNameNum, tvSelectTag);
            return;
        }
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.tvFolderName = tvFolderName;
        this.tvFolderNameNum = tvFolderNameNum;
        this.tvSelectTag = tvSelectTag;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1810, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Forwards to getRootLayout, so a redirect on that method's slot also affects what getRoot
        // returns.
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1810, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PsAlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1810, (short) 3);
        if (redirector != null) {
            return (PsAlbumFolderItemBinding) redirector
                    .redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsAlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1810, (short) 4);
        if (redirector != null) {
            return (PsAlbumFolderItemBinding) redirector
                    .redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // As in the fragment binding, attachToRoot stays false so the returned view is the item's
        // own root. A true attachToParent requires a non-null parent, because parent is
        // dereferenced below.
        View root = inflater.inflate(R.layout.ps_album_folder_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PsAlbumFolderItemBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1810, (short) 5);
        if (redirector != null) {
            return (PsAlbumFolderItemBinding) redirector
                    .redirect((short) 5, rootView);
        }
        // Each lookup keeps its id so that a missing view can be named in the exception.
        int id;
        // On the first null lookup the break skips the constructor call with id still naming that
        // view. For example, a missing R.id.tv_folder_name_num leaves id at that value, and the
        // exception message names it.
        missingId:
        {
            id = R.id.first_image;
            LiteImageView firstImage = rootView.findViewById(id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.tv_folder_name;
            TextView tvFolderName = rootView.findViewById(id);
            if (tvFolderName == null) {
                break missingId;
            }

            id = R.id.tv_folder_name_num;
            TextView tvFolderNameNum = rootView.findViewById(id);
            if (tvFolderNameNum == null) {
                break missingId;
            }

            id = R.id.tv_select_tag;
            TextView tvSelectTag = rootView.findViewById(id);
            if (tvSelectTag == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; any other root type throws
            // ClassCastException here, after all four lookups have succeeded.
            return new PsAlbumFolderItemBinding((RelativeLayout) rootView, firstImage, tvFolderName,
                    tvFolderNameNum, tvSelectTag);
        }
        // Reached only by a break, so id always holds the id that was looked up and not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
