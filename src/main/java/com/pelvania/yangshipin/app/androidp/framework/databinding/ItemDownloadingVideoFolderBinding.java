/*
 * Wraps the views of the item_downloading_video_folder layout in one object, so callers reach each
 * child through a typed public field instead of repeated lookups. The inflate methods build the
 * view tree from the layout and pass its root to bind. bind looks up every required child by ID,
 * fails on the first one missing and hands all of them to the constructor. getRoot then returns
 * the stored root. Each method first asks PatchRedirectCenter for a redirector under its own short
 * index; when one is returned, the arguments go to it and the method's own body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.downloadvideo.manage.widget.DownloadStateBackgroundView;
import com.tencent.videolite.android.downloadvideo.manage.widget.DownloadVideoCheckView;
import com.tencent.videolite.android.downloadvideo.manage.widget.NoTouchSeekBar;

/**
 * Fields are public and non-final, so code holding a binding can reassign them. In this class they
 * are set only by the constructor.
 */
public final class ItemDownloadingVideoFolderBinding implements ViewBinding {
    @NonNull
    public DownloadVideoCheckView checkbox;

    @NonNull
    public DownloadStateBackgroundView dbDownloadStateBg;

    @NonNull
    public LiteImageView ivCover;

    @NonNull
    public LinearLayout llDownloading;

    @NonNull
    public NoTouchSeekBar pbDownloading;

    @NonNull
    public MarkLabelView posterMarklabel;

    @NonNull
    public RelativeLayout rlCoverImage;

    /**
     * bind passes the root RelativeLayout into this slot too, so rlDownload and rootView refer to
     * the same view object.
     */
    @NonNull
    public RelativeLayout rlDownload;

    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public TextView tvDownloadingState;

    @NonNull
    public TextView tvDownloadingTip;

    @NonNull
    public TextView tvDownloadingTitle;

    /**
     * Stores each view as given, with no checks of its own. bind is the path that ensures no
     * argument is null.
     */
    public ItemDownloadingVideoFolderBinding(@NonNull RelativeLayout rootView,
            @NonNull DownloadVideoCheckView checkbox,
            @NonNull DownloadStateBackgroundView dbDownloadStateBg,
            @NonNull LiteImageView ivCover, @NonNull LinearLayout llDownloading,
            @NonNull NoTouchSeekBar pbDownloading, @NonNull MarkLabelView posterMarklabel,
            @NonNull RelativeLayout rlCoverImage, @NonNull RelativeLayout rlDownload,
            @NonNull TextView tvDownloadingState, @NonNull TextView tvDownloadingTip,
            @NonNull TextView tvDownloadingTitle) {
        // When a redirector is present it receives this and all twelve views, and the constructor
        // returns before any assignment. Every field is then still null unless the redirector sets
        // it.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1245, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect(
                    (short) 1,
                    this,
                    rootView,
                    checkbox,
                    dbDownloadStateBg,
                    ivCover,
                    llDownloading,
                    pbDownloading,
                    posterMarklabel,
                    rlCoverImage,
                    rlDownload,
                    tvDownloadingState,
                    tvDownloadingTip,
                    tvDownloadingTitle)
                    ;
            return;
        }
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.dbDownloadStateBg = dbDownloadStateBg;
        this.ivCover = ivCover;
        this.llDownloading = llDownloading;
        this.pbDownloading = pbDownloading;
        this.posterMarklabel = posterMarklabel;
        this.rlCoverImage = rlCoverImage;
        this.rlDownload = rlDownload;
        this.tvDownloadingState = tvDownloadingState;
        this.tvDownloadingTip = tvDownloadingTip;
        this.tvDownloadingTitle = tvDownloadingTitle;
    }

    /**
     * Looks up the ten child views in a fixed order, each lookup nested under the success of the
     * previous one, so the first missing ID ends the chain and no later lookups run.
     */
    @NonNull
    public static ItemDownloadingVideoFolderBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1245, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemDownloadingVideoFolderBinding) iPatchRedirector.redirect(
                    (short) 5,
                    view);
        }
        // id always holds the ID of the lookup in progress, so when the chain falls through, the
        // exception names exactly the view not found. For example, if ll_downloading is absent, id
        // is still R.id.ll_downloading at the throw.
        int id = R.id.checkbox;
        DownloadVideoCheckView downloadVideoCheckView = (DownloadVideoCheckView) view.findViewById(
                id)
                ;
        if (downloadVideoCheckView != null) {
            id = R.id.db_download_state_bg;
            DownloadStateBackgroundView downloadStateBackgroundView = (DownloadStateBackgroundView) view.findViewById(
                    id)
                    ;
            if (downloadStateBackgroundView != null) {
                id = R.id.iv_cover;
                LiteImageView liteImageView = (LiteImageView) view.findViewById(
                        id)
                        ;
                if (liteImageView != null) {
                    id = R.id.ll_downloading;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(
                            id)
                            ;
                    if (linearLayout != null) {
                        id = R.id.pb_downloading;
                        NoTouchSeekBar noTouchSeekBar = (NoTouchSeekBar) view.findViewById(
                                id)
                                ;
                        if (noTouchSeekBar != null) {
                            id = R.id.poster_marklabel;
                            MarkLabelView markLabelView = (MarkLabelView) view.findViewById(
                                    id)
                                    ;
                            if (markLabelView != null) {
                                id = R.id.rl_cover_image;
                                RelativeLayout coverImageLayout = (RelativeLayout) view.findViewById(
                                        id)
                                        ;
                                if (coverImageLayout != null) {
                                    // The root itself is cast, not looked up. A root that is not a
                                    // RelativeLayout fails here with ClassCastException rather
                                    // than the missing-view exception, and only after the first
                                    // seven children were found.
                                    RelativeLayout rootLayout = (RelativeLayout) view;
                                    id = R.id.tv_downloading_state;
                                    TextView stateView = (TextView) view.findViewById(
                                            id)
                                            ;
                                    if (stateView != null) {
                                        id = R.id.tv_downloading_tip;
                                        TextView tipView = (TextView) view.findViewById(
                                                id)
                                                ;
                                        if (tipView != null) {
                                            id = R.id.tv_downloading_title;
                                            TextView titleView = (TextView) view.findViewById(
                                                    id)
                                                    ;
                                            if (titleView != null) {
                                                // The root is passed twice: first as rootView and
                                                // again in the rlDownload position.
                                                return new ItemDownloadingVideoFolderBinding(
                                                        rootLayout,
                                                        downloadVideoCheckView,
                                                        downloadStateBackgroundView,
                                                        liteImageView,
                                                        linearLayout,
                                                        noTouchSeekBar,
                                                        markLabelView,
                                                        coverImageLayout,
                                                        rootLayout,
                                                        stateView,
                                                        tipView,
                                                        titleView)
                                                        ;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)))
                ;
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a parent and
     * is not attached to one.
     */
    @NonNull
    public static ItemDownloadingVideoFolderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1245, (short) 3);
        return iPatchRedirector != null ? (ItemDownloadingVideoFolderBinding) iPatchRedirector.redirect(
                (short) 3,
                layoutInflater)
                : inflate(layoutInflater, (ViewGroup) null, false)
                ;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Meets the ViewBinding contract with a View result by delegating to getRoot_2, which
        // returns the same root as its concrete RelativeLayout type.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1245, (short) 6);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, this)
                : getRoot_2()
                ;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1245, (short) 2);
        return iPatchRedirector != null ? (RelativeLayout) iPatchRedirector.redirect(
                (short) 2,
                this)
                : this.rootView
                ;
    }

    /**
     * Passes false to LayoutInflater and then calls addView itself, so attaching stays under this
     * method's control while the parent, if given, still supplies layout params during inflation.
     * attachToParent true needs a non-null viewGroup, because addView is called on it directly.
     */
    @NonNull
    public static ItemDownloadingVideoFolderBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1245, (short) 4);
        if (iPatchRedirector != null) {
            // The boolean is boxed and packed with the other two arguments into an Object array,
            // so all three go in one redirect call.
            return (ItemDownloadingVideoFolderBinding) iPatchRedirector.redirect(
                    (short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)})
                    ;
        }
        View inflate = layoutInflater.inflate(
                R.layout.item_downloading_video_folder,
                viewGroup,
                false)
                ;
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Both the attached and the detached paths end in bind, so a layout lacking any required
        // child throws here, after any attach has already happened.
        return bind(inflate);
    }
}
