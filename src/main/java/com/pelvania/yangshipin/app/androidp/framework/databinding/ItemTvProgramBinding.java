/*
 * Binds a program item layout with a LinearLayout root and fourteen required child views, each
 * found by id and stored in a public field. inflate builds the tree from the layout resource and
 * passes it to bind. bind looks up each child in a fixed order, stops at the first one missing and
 * reports its resource name, and otherwise calls the constructor with all fifteen views. Every
 * method first asks PatchRedirectCenter for a redirector under number 1488 and its own short
 * index; when one is returned, the method hands over its arguments and skips the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * Fields are public and non-final; when set by bind, they all come from one view tree and are
 * found by id below the root.
 */
public final class ItemTvProgramBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public FrameLayout container;

    /**
     * Typed only as View, so bind accepts whatever view has this id without a cast.
     */
    @NonNull
    public View containerBg;

    @NonNull
    public LiteImageView liveStatus;

    @NonNull
    public ImageView moreLogo;

    @NonNull
    public RelativeLayout moreWrap;

    @NonNull
    public RecyclerView showListRecycler;

    @NonNull
    public RelativeLayout showListRecyclerWrap;

    @NonNull
    public TextView statusTv;

    @NonNull
    public RelativeLayout statusTvPosition;

    @NonNull
    public TextView timeTv;

    @NonNull
    public TextView titleTv;

    @NonNull
    public TextView youHuikan;

    @NonNull
    public LiteImageView youHuikanLogo;

    @NonNull
    public RelativeLayout youHuikanWrap;

    public ItemTvProgramBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
            @NonNull View containerBg, @NonNull LiteImageView liveStatus,
            @NonNull ImageView moreLogo, @NonNull RelativeLayout moreWrap,
            @NonNull RecyclerView showListRecycler, @NonNull RelativeLayout showListRecyclerWrap,
            @NonNull TextView statusTv, @NonNull RelativeLayout statusTvPosition,
            @NonNull TextView timeTv, @NonNull TextView titleTv, @NonNull TextView youHuikan,
            @NonNull LiteImageView youHuikanLogo, @NonNull RelativeLayout youHuikanWrap) {
        // Index 1 is the constructor; a redirected call skips the field assignments below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1488, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, containerBg, liveStatus, moreLogo, moreWrap, showListRecycler, showListRecyclerWrap, statusTv, statusTvPosition, timeTv, titleTv, youHuikan, youHuikanLogo, youHuikanWrap);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.containerBg = containerBg;
        this.liveStatus = liveStatus;
        this.moreLogo = moreLogo;
        this.moreWrap = moreWrap;
        this.showListRecycler = showListRecycler;
        this.showListRecyclerWrap = showListRecyclerWrap;
        this.statusTv = statusTv;
        this.statusTvPosition = statusTvPosition;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
        this.youHuikan = youHuikan;
        this.youHuikanLogo = youHuikanLogo;
        this.youHuikanWrap = youHuikanWrap;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1488, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, (Object) this);
        }
        // Goes through getRootView rather than the field, so a redirect on index 2 also changes
        // getRoot when index 6 is not redirected.
        return getRootView();
    }

    // Root view with its concrete layout type.
    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1488, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, (Object) this);
        }
        return rootView;
    }

    @NonNull
    public static ItemTvProgramBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1488, (short) 3);
        if (redirector != null) {
            return (ItemTvProgramBinding) redirector.redirect((short) 3, (Object) inflater);
        }
        // Same as inflating with no parent and no attaching, which gives a detached tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTvProgramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1488, (short) 4);
        if (redirector != null) {
            return (ItemTvProgramBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The false argument means inflate never attaches; a given parent only provides the root's
        // layout params, and attaching happens through addView. attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_tv_program, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTvProgramBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1488, (short) 5);
        if (redirector != null) {
            return (ItemTvProgramBinding) redirector.redirect((short) 5, (Object) rootView);
        }
        // Carries the id of the current lookup out of the labelled block. A null lookup breaks out
        // with id unchanged, so the exception names the first missing view in lookup order: a
        // layout lacking both more_logo and time_tv reports more_logo.
        int id;
        missingId: {
            id = R.id.container;
            // A null rootView fails here with NullPointerException from findViewById, before any
            // id check. A found view of the wrong class throws ClassCastException at the cast.
            FrameLayout container = (FrameLayout) rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.container_bg;
            View containerBg = rootView.findViewById(id);
            if (containerBg == null) {
                break missingId;
            }

            id = R.id.live_status;
            LiteImageView liveStatus = (LiteImageView) rootView.findViewById(id);
            if (liveStatus == null) {
                break missingId;
            }

            id = R.id.more_logo;
            ImageView moreLogo = (ImageView) rootView.findViewById(id);
            if (moreLogo == null) {
                break missingId;
            }

            id = R.id.more_wrap;
            RelativeLayout moreWrap = (RelativeLayout) rootView.findViewById(id);
            if (moreWrap == null) {
                break missingId;
            }

            id = R.id.show_list_recycler;
            RecyclerView showListRecycler = (RecyclerView) rootView.findViewById(id);
            if (showListRecycler == null) {
                break missingId;
            }

            id = R.id.show_list_recycler_wrap;
            RelativeLayout showListRecyclerWrap = (RelativeLayout) rootView.findViewById(id);
            if (showListRecyclerWrap == null) {
                break missingId;
            }

            id = R.id.status_tv;
            TextView statusTv = (TextView) rootView.findViewById(id);
            if (statusTv == null) {
                break missingId;
            }

            id = R.id.status_tv_position;
            RelativeLayout statusTvPosition = (RelativeLayout) rootView.findViewById(id);
            if (statusTvPosition == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = (TextView) rootView.findViewById(id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = (TextView) rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.you_huikan;
            TextView youHuikan = (TextView) rootView.findViewById(id);
            if (youHuikan == null) {
                break missingId;
            }

            id = R.id.you_huikan_logo;
            LiteImageView youHuikanLogo = (LiteImageView) rootView.findViewById(id);
            if (youHuikanLogo == null) {
                break missingId;
            }

            id = R.id.you_huikan_wrap;
            RelativeLayout youHuikanWrap = (RelativeLayout) rootView.findViewById(id);
            if (youHuikanWrap == null) {
                break missingId;
            }

            // The root is cast only here, after all child lookups, so a root that is not a
            // LinearLayout passes every lookup and then throws ClassCastException.
            return new ItemTvProgramBinding((LinearLayout) rootView, container, containerBg,
                    liveStatus, moreLogo, moreWrap, showListRecycler, showListRecyclerWrap,
                    statusTv, statusTvPosition, timeTv, titleTv, youHuikan, youHuikanLogo,
                    youHuikanWrap);
        }
        // The numeric id is turned into its full resource name for the message, which is reported
        // as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
