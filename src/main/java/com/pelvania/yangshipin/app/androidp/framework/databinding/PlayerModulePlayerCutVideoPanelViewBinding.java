/*
 * Holds typed references to every view of the cut-video panel layout, so callers reach each child
 * through a field instead of looking it up by id themselves. The inflate methods build the layout
 * from a LayoutInflater and pass its root to bind. bind looks up each required child by id in a
 * fixed order, then either returns a new binding or throws an exception naming the first id it
 * could not find. The root RelativeLayout is stored twice, as rootView and as rlCutVideoPanel.
 * Every constructor and method first asks PatchRedirectCenter for a redirector under key 1711 and
 * its own short index; when one is returned, the call and its arguments are handed to it and the
 * local body is skipped.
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
import com.tencent.videolite.android.business.videodetail.PlayerContainerView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.cutvideo.player.view.TwoWaySlideBackgroundView;
import com.tencent.videolite.android.cutvideo.player.view.TwoWaySlideView;
import com.tencent.videolite.android.downloadvideo.manage.widget.NoTouchSeekBar;

/**
 * Implements the androidx ViewBinding contract, whose only required member is getRoot. Each
 * instance is tied to one inflated view tree, and its fields point into that tree.
 */
public final class PlayerModulePlayerCutVideoPanelViewBinding implements ViewBinding {
    /**
     * Each field is assigned only in the constructor. When bind creates the object, each field
     * holds the view found under the matching id. The annotation documents non-null but is not
     * checked at run time. If the constructor is redirected, these assignments do not run here.
     */
    @NonNull
    public TextView btnCutVideoNext;

    @NonNull
    public FrameLayout flCutVideoCover;

    @NonNull
    public PlayerContainerView gplCutVideo;

    @NonNull
    public ImageView ivCutVideoBack;

    @NonNull
    public ImageView ivCutVideoBackground;

    @NonNull
    public ImageView ivCutVideoClose;

    @NonNull
    public ImageView ivCutVideoDetailEditClose;

    @NonNull
    public ImageView ivCutVideoDetailEditComplete;

    @NonNull
    public ImageView ivCutVideoEditPointer;

    @NonNull
    public ImageView ivCutVideoMaskTip;

    @NonNull
    public ImageView ivCutVideoNextBack;

    @NonNull
    public LiteImageView ivCutVideoPlayer;

    @NonNull
    public ImageView ivCutVideoPointer;

    @NonNull
    public ImageView ivCutVideoPointerMaskTip;

    @NonNull
    public LinearLayout llCutVideo;

    @NonNull
    public LinearLayout llCutVideoSave;

    @NonNull
    public LinearLayout llCutVideoSaveVideo;

    @NonNull
    public LinearLayout llCutVideoShareYyq;

    /**
     * Declared as a NoTouchSeekBar, so bind's lookup under pb_cut_video must find a view of that
     * type or the implicit cast fails.
     */
    @NonNull
    public NoTouchSeekBar pbCutVideo;

    @NonNull
    public RecyclerView rcvCutVideoCoverList;

    /**
     * Declared as a FrameLayout despite its prefix, matching the type that bind expects under
     * rl_cut_video_cover.
     */
    @NonNull
    public FrameLayout rlCutVideoCover;

    @NonNull
    public RelativeLayout rlCutVideoEdit;

    @NonNull
    public RelativeLayout rlCutVideoEditEnd;

    @NonNull
    public RelativeLayout rlCutVideoLongClickMask;

    /**
     * bind fills this with the root view itself, not with a looked-up child, so it is the same
     * object as rootView.
     */
    @NonNull
    public RelativeLayout rlCutVideoPanel;

    @NonNull
    public RelativeLayout rlCutVideoPlayer;

    @NonNull
    public RelativeLayout rlCutVideoPointerMask;

    @NonNull
    public RelativeLayout rlCutVideoTimeTip;

    @NonNull
    public RelativeLayout rlCutVideoTitle;

    @NonNull
    public TwoWaySlideBackgroundView tavTimeRvCutVideo;

    @NonNull
    public TextView tvCutVideoDetailTip;

    @NonNull
    public TextView tvCutVideoGifTitle;

    @NonNull
    public TextView tvCutVideoMaskTip;

    @NonNull
    public TextView tvCutVideoPointerMaskTip;

    @NonNull
    public TextView tvCutVideoProgress;

    @NonNull
    public TextView tvCutVideoTimeTip;

    @NonNull
    public TextView tvCutVideoTitle;

    @NonNull
    public View vCutVideoCoverSelect;

    @NonNull
    public TwoWaySlideView videoShotTwoWaySlideView;

    /**
     * The layout's outermost view. Both getRoot and getRootLayout return it when they are not
     * redirected.
     */
    @NonNull
    public RelativeLayout rootView;

    /**
     * Only stores the views it is given and performs no lookups of its own. bind is the only
     * caller shown, and it passes views that have already been checked for null.
     */
    public PlayerModulePlayerCutVideoPanelViewBinding(@NonNull RelativeLayout rootView,
                                                       @NonNull TextView btnCutVideoNext,
                                                       @NonNull FrameLayout flCutVideoCover,
                                                       @NonNull PlayerContainerView gplCutVideo,
                                                       @NonNull ImageView ivCutVideoBack,
                                                       @NonNull ImageView ivCutVideoBackground,
                                                       @NonNull ImageView ivCutVideoClose,
                                                       @NonNull ImageView ivCutVideoDetailEditClose,
                                                       @NonNull ImageView ivCutVideoDetailEditComplete,
                                                       @NonNull ImageView ivCutVideoEditPointer,
                                                       @NonNull ImageView ivCutVideoMaskTip,
                                                       @NonNull ImageView ivCutVideoNextBack,
                                                       @NonNull LiteImageView ivCutVideoPlayer,
                                                       @NonNull ImageView ivCutVideoPointer,
                                                       @NonNull ImageView ivCutVideoPointerMaskTip,
                                                       @NonNull LinearLayout llCutVideo,
                                                       @NonNull LinearLayout llCutVideoSave,
                                                       @NonNull LinearLayout llCutVideoSaveVideo,
                                                       @NonNull LinearLayout llCutVideoShareYyq,
                                                       @NonNull NoTouchSeekBar pbCutVideo,
                                                       @NonNull RecyclerView rcvCutVideoCoverList,
                                                       @NonNull FrameLayout rlCutVideoCover,
                                                       @NonNull RelativeLayout rlCutVideoEdit,
                                                       @NonNull RelativeLayout rlCutVideoEditEnd,
                                                       @NonNull RelativeLayout rlCutVideoLongClickMask,
                                                       @NonNull RelativeLayout rlCutVideoPanel,
                                                       @NonNull RelativeLayout rlCutVideoPlayer,
                                                       @NonNull RelativeLayout rlCutVideoPointerMask,
                                                       @NonNull RelativeLayout rlCutVideoTimeTip,
                                                       @NonNull RelativeLayout rlCutVideoTitle,
                                                       @NonNull TwoWaySlideBackgroundView tavTimeRvCutVideo,
                                                       @NonNull TextView tvCutVideoDetailTip,
                                                       @NonNull TextView tvCutVideoGifTitle,
                                                       @NonNull TextView tvCutVideoMaskTip,
                                                       @NonNull TextView tvCutVideoPointerMaskTip,
                                                       @NonNull TextView tvCutVideoProgress,
                                                       @NonNull TextView tvCutVideoTimeTip,
                                                       @NonNull TextView tvCutVideoTitle,
                                                       @NonNull View vCutVideoCoverSelect,
                                                       @NonNull TwoWaySlideView videoShotTwoWaySlideView) {
        // Index 1 identifies this constructor. The redirector receives this plus all forty view
        // arguments in declaration order, so any change to the parameter list also changes what
        // the redirected code receives.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1711, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, btnCutVideoNext, flCutVideoCover, gplCutVideo,
                    ivCutVideoBack, ivCutVideoBackground, ivCutVideoClose, ivCutVideoDetailEditClose,
                    ivCutVideoDetailEditComplete, ivCutVideoEditPointer, ivCutVideoMaskTip, ivCutVideoNextBack,
                    ivCutVideoPlayer, ivCutVideoPointer, ivCutVideoPointerMaskTip, llCutVideo, llCutVideoSave,
                    llCutVideoSaveVideo, llCutVideoShareYyq, pbCutVideo, rcvCutVideoCoverList, rlCutVideoCover,
                    rlCutVideoEdit, rlCutVideoEditEnd, rlCutVideoLongClickMask, rlCutVideoPanel, rlCutVideoPlayer,
                    rlCutVideoPointerMask, rlCutVideoTimeTip, rlCutVideoTitle, tavTimeRvCutVideo, tvCutVideoDetailTip,
                    tvCutVideoGifTitle, tvCutVideoMaskTip, tvCutVideoPointerMaskTip, tvCutVideoProgress,
                    tvCutVideoTimeTip, tvCutVideoTitle, vCutVideoCoverSelect, videoShotTwoWaySlideView);
            // Returning here skips every assignment below. Any field the redirected call does not
            // set on this stays null.
            return;
        }
        // Plain reference copies. Order does not matter, since no assignment reads another field.
        this.rootView = rootView;
        this.btnCutVideoNext = btnCutVideoNext;
        this.flCutVideoCover = flCutVideoCover;
        this.gplCutVideo = gplCutVideo;
        this.ivCutVideoBack = ivCutVideoBack;
        this.ivCutVideoBackground = ivCutVideoBackground;
        this.ivCutVideoClose = ivCutVideoClose;
        this.ivCutVideoDetailEditClose = ivCutVideoDetailEditClose;
        this.ivCutVideoDetailEditComplete = ivCutVideoDetailEditComplete;
        this.ivCutVideoEditPointer = ivCutVideoEditPointer;
        this.ivCutVideoMaskTip = ivCutVideoMaskTip;
        this.ivCutVideoNextBack = ivCutVideoNextBack;
        this.ivCutVideoPlayer = ivCutVideoPlayer;
        this.ivCutVideoPointer = ivCutVideoPointer;
        this.ivCutVideoPointerMaskTip = ivCutVideoPointerMaskTip;
        this.llCutVideo = llCutVideo;
        this.llCutVideoSave = llCutVideoSave;
        this.llCutVideoSaveVideo = llCutVideoSaveVideo;
        this.llCutVideoShareYyq = llCutVideoShareYyq;
        this.pbCutVideo = pbCutVideo;
        this.rcvCutVideoCoverList = rcvCutVideoCoverList;
        this.rlCutVideoCover = rlCutVideoCover;
        this.rlCutVideoEdit = rlCutVideoEdit;
        this.rlCutVideoEditEnd = rlCutVideoEditEnd;
        this.rlCutVideoLongClickMask = rlCutVideoLongClickMask;
        this.rlCutVideoPanel = rlCutVideoPanel;
        this.rlCutVideoPlayer = rlCutVideoPlayer;
        this.rlCutVideoPointerMask = rlCutVideoPointerMask;
        this.rlCutVideoTimeTip = rlCutVideoTimeTip;
        this.rlCutVideoTitle = rlCutVideoTitle;
        this.tavTimeRvCutVideo = tavTimeRvCutVideo;
        this.tvCutVideoDetailTip = tvCutVideoDetailTip;
        this.tvCutVideoGifTitle = tvCutVideoGifTitle;
        this.tvCutVideoMaskTip = tvCutVideoMaskTip;
        this.tvCutVideoPointerMaskTip = tvCutVideoPointerMaskTip;
        this.tvCutVideoProgress = tvCutVideoProgress;
        this.tvCutVideoTimeTip = tvCutVideoTimeTip;
        this.tvCutVideoTitle = tvCutVideoTitle;
        this.vCutVideoCoverSelect = vCutVideoCoverSelect;
        this.videoShotTwoWaySlideView = videoShotTwoWaySlideView;
    }

    /**
     * Satisfies ViewBinding with the general View type. It works by delegating to getRootLayout
     * rather than reading rootView directly.
     */
    @Override
    @NonNull
    public View getRoot() {
        // Index 6 belongs to getRoot. A redirect here replaces the whole method, including the
        // delegation below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1711, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Delegating means an unredirected getRoot still passes through getRootLayout's own check
        // under index 2. A redirect on either index therefore changes what getRoot returns.
        return getRootLayout();
    }

    /**
     * Same object as getRoot, but typed as RelativeLayout, so callers can use RelativeLayout
     * methods without a cast.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        // Index 2 belongs to getRootLayout. Whatever the redirector returns is cast to
        // RelativeLayout, so it must be one.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1711, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Convenience form with no parent and no attachment. Because no parent is given, the inflater
     * does not build layout params for the root from its layout attributes; that is left to
     * whatever container the view is added to later.
     */
    @NonNull
    public static PlayerModulePlayerCutVideoPanelViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Index 3 belongs to this overload. Its result is cast to this binding type.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1711, (short) 3);
        if (redirector != null) {
            return (PlayerModulePlayerCutVideoPanelViewBinding) redirector.redirect((short) 3, inflater);
        }
        // Goes through the three-argument overload, so that overload's redirect check under index
        // 4 also applies here.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. Otherwise the addView call below
     * throws NullPointerException.
     */
    @NonNull
    public static PlayerModulePlayerCutVideoPanelViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1711, (short) 4);
        if (redirector != null) {
            // The redirector takes objects, so attachToParent is boxed and the three arguments are
            // wrapped in one array.
            return (PlayerModulePlayerCutVideoPanelViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Always passes false here, even when attaching, so the inflater returns the layout's own
        // root rather than the parent. Passing parent still lets the inflater build layout params
        // for the root that fit that parent.
        View root = inflater.inflate(R.layout.player_module_player_cut_video_panel_view, parent, false);
        // Attaching by hand after inflation gives the same tree as inflating with attachment,
        // while root still refers to the inflated view.
        if (attachToParent) {
            parent.addView(root);
        }
        // Routes through bind, so a view tree from either overload is checked for every required
        // child before a binding is returned.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout or hold the same ids. findViewById searches the
     * view itself and all its descendants. The root is also cast to RelativeLayout, so any other
     * type throws ClassCastException once every earlier lookup has succeeded.
     */
    @NonNull
    public static PlayerModulePlayerCutVideoPanelViewBinding bind(@NonNull View rootView) {
        // Index 5 belongs to bind. The redirector gets only the view, not the inflater or parent.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1711, (short) 5);
        if (redirector != null) {
            return (PlayerModulePlayerCutVideoPanelViewBinding) redirector.redirect((short) 5, rootView);
        }
        // Leaves the block with id set to the first view that is not found.
        int id;
        // The labeled block is left either by the success return at its end or by a break. Code
        // after the block therefore runs only for a missing view, and id then holds the id whose
        // lookup returned null.
        missingId: {
            // Checks run from top to bottom and stop at the first miss. For example, if both
            // fl_cut_video_cover and tv_cut_video_title are absent, the loop breaks at
            // fl_cut_video_cover, and that is the id reported. tv_cut_video_title is never looked
            // up.
            id = R.id.btn_cut_video_next;
            // findViewById is generic, so assigning its result to TextView adds a cast. A view
            // that exists under this id but has another type throws ClassCastException instead of
            // being reported as missing.
            TextView btnCutVideoNext = rootView.findViewById(id);
            if (btnCutVideoNext == null) {
                break missingId;
            }

            id = R.id.fl_cut_video_cover;
            FrameLayout flCutVideoCover = rootView.findViewById(id);
            if (flCutVideoCover == null) {
                break missingId;
            }

            // PlayerContainerView is a custom view type. The layout must declare this exact class,
            // or a subclass, under gpl_cut_video for the cast to succeed.
            id = R.id.gpl_cut_video;
            PlayerContainerView gplCutVideo = rootView.findViewById(id);
            if (gplCutVideo == null) {
                break missingId;
            }

            id = R.id.iv_cut_video_back;
            ImageView ivCutVideoBack = rootView.findViewById(id);
            if (ivCutVideoBack == null) {
                break missingId;
            }

            id = R.id.iv_cut_video_background;
            ImageView ivCutVideoBackground = rootView.findViewById(id);
            if (ivCutVideoBackground == null) {
                break missingId;
            }

            id = R.id.iv_cut_video_close;
            ImageView ivCutVideoClose = rootView.findViewById(id);
            if (ivCutVideoClose == null) {
                break missingId;
            }

            id = R.id.iv_cut_video_detail_edit_close;
            ImageView ivCutVideoDetailEditClose = rootView.findViewById(id);
            if (ivCutVideoDetailEditClose == null) {
                break missingId;
            }

            id = R.id.iv_cut_video_detail_edit_complete;
            ImageView ivCutVideoDetailEditComplete = rootView.findViewById(id);
            if (ivCutVideoDetailEditComplete == null) {
                break missingId;
            }

            id = R.id.iv_cut_video_edit_pointer;
            ImageView ivCutVideoEditPointer = rootView.findViewById(id);
            if (ivCutVideoEditPointer == null) {
                break missingId;
            }

            id = R.id.iv_cut_video_mask_tip;
            ImageView ivCutVideoMaskTip = rootView.findViewById(id);
            if (ivCutVideoMaskTip == null) {
                break missingId;
            }

            id = R.id.iv_cut_video_next_back;
            ImageView ivCutVideoNextBack = rootView.findViewById(id);
            if (ivCutVideoNextBack == null) {
                break missingId;
            }

            // Expects a LiteImageView, not a plain ImageView, unlike the neighbouring iv_ lookups.
            id = R.id.iv_cut_video_player;
            LiteImageView ivCutVideoPlayer = rootView.findViewById(id);
            if (ivCutVideoPlayer == null) {
                break missingId;
            }

            id = R.id.iv_cut_video_pointer;
            ImageView ivCutVideoPointer = rootView.findViewById(id);
            if (ivCutVideoPointer == null) {
                break missingId;
            }

            id = R.id.iv_cut_video_pointer_mask_tip;
            ImageView ivCutVideoPointerMaskTip = rootView.findViewById(id);
            if (ivCutVideoPointerMaskTip == null) {
                break missingId;
            }

            id = R.id.ll_cut_video;
            LinearLayout llCutVideo = rootView.findViewById(id);
            if (llCutVideo == null) {
                break missingId;
            }

            id = R.id.ll_cut_video_save;
            LinearLayout llCutVideoSave = rootView.findViewById(id);
            if (llCutVideoSave == null) {
                break missingId;
            }

            id = R.id.ll_cut_video_save_video;
            LinearLayout llCutVideoSaveVideo = rootView.findViewById(id);
            if (llCutVideoSaveVideo == null) {
                break missingId;
            }

            id = R.id.ll_cut_video_share_yyq;
            LinearLayout llCutVideoShareYyq = rootView.findViewById(id);
            if (llCutVideoShareYyq == null) {
                break missingId;
            }

            id = R.id.pb_cut_video;
            NoTouchSeekBar pbCutVideo = rootView.findViewById(id);
            if (pbCutVideo == null) {
                break missingId;
            }

            // A RecyclerView found here still needs a layout manager and an adapter set elsewhere
            // before it shows any items.
            id = R.id.rcv_cut_video_cover_list;
            RecyclerView rcvCutVideoCoverList = rootView.findViewById(id);
            if (rcvCutVideoCoverList == null) {
                break missingId;
            }

            id = R.id.rl_cut_video_cover;
            FrameLayout rlCutVideoCover = rootView.findViewById(id);
            if (rlCutVideoCover == null) {
                break missingId;
            }

            id = R.id.rl_cut_video_edit;
            RelativeLayout rlCutVideoEdit = rootView.findViewById(id);
            if (rlCutVideoEdit == null) {
                break missingId;
            }

            id = R.id.rl_cut_video_edit_end;
            RelativeLayout rlCutVideoEditEnd = rootView.findViewById(id);
            if (rlCutVideoEditEnd == null) {
                break missingId;
            }

            id = R.id.rl_cut_video_long_click_mask;
            RelativeLayout rlCutVideoLongClickMask = rootView.findViewById(id);
            if (rlCutVideoLongClickMask == null) {
                break missingId;
            }

            // No lookup and no null check. The root itself fills this slot, and id is not updated,
            // since this step can never break out of the block.
            RelativeLayout rlCutVideoPanel = (RelativeLayout) rootView;

            id = R.id.rl_cut_video_player;
            RelativeLayout rlCutVideoPlayer = rootView.findViewById(id);
            if (rlCutVideoPlayer == null) {
                break missingId;
            }

            id = R.id.rl_cut_video_pointer_mask;
            RelativeLayout rlCutVideoPointerMask = rootView.findViewById(id);
            if (rlCutVideoPointerMask == null) {
                break missingId;
            }

            id = R.id.rl_cut_video_time_tip;
            RelativeLayout rlCutVideoTimeTip = rootView.findViewById(id);
            if (rlCutVideoTimeTip == null) {
                break missingId;
            }

            id = R.id.rl_cut_video_title;
            RelativeLayout rlCutVideoTitle = rootView.findViewById(id);
            if (rlCutVideoTitle == null) {
                break missingId;
            }

            // The view type here is TwoWaySlideBackgroundView, while the final lookup expects a
            // TwoWaySlideView. Each id must hold its own type.
            id = R.id.tav_time_rv_cut_video;
            TwoWaySlideBackgroundView tavTimeRvCutVideo = rootView.findViewById(id);
            if (tavTimeRvCutVideo == null) {
                break missingId;
            }

            id = R.id.tv_cut_video_detail_tip;
            TextView tvCutVideoDetailTip = rootView.findViewById(id);
            if (tvCutVideoDetailTip == null) {
                break missingId;
            }

            id = R.id.tv_cut_video_gif_title;
            TextView tvCutVideoGifTitle = rootView.findViewById(id);
            if (tvCutVideoGifTitle == null) {
                break missingId;
            }

            id = R.id.tv_cut_video_mask_tip;
            TextView tvCutVideoMaskTip = rootView.findViewById(id);
            if (tvCutVideoMaskTip == null) {
                break missingId;
            }

            id = R.id.tv_cut_video_pointer_mask_tip;
            TextView tvCutVideoPointerMaskTip = rootView.findViewById(id);
            if (tvCutVideoPointerMaskTip == null) {
                break missingId;
            }

            id = R.id.tv_cut_video_progress;
            TextView tvCutVideoProgress = rootView.findViewById(id);
            if (tvCutVideoProgress == null) {
                break missingId;
            }

            id = R.id.tv_cut_video_time_tip;
            TextView tvCutVideoTimeTip = rootView.findViewById(id);
            if (tvCutVideoTimeTip == null) {
                break missingId;
            }

            id = R.id.tv_cut_video_title;
            TextView tvCutVideoTitle = rootView.findViewById(id);
            if (tvCutVideoTitle == null) {
                break missingId;
            }

            // Typed as plain View, so any view class under this id passes the cast. Only a missing
            // view fails here.
            id = R.id.v_cut_video_cover_select;
            View vCutVideoCoverSelect = rootView.findViewById(id);
            if (vCutVideoCoverSelect == null) {
                break missingId;
            }

            id = R.id.video_shot_two_way_slide_view;
            TwoWaySlideView videoShotTwoWaySlideView = rootView.findViewById(id);
            if (videoShotTwoWaySlideView == null) {
                break missingId;
            }

            // Reached only when all thirty-nine lookups returned non-null views. The root is cast
            // again here for the constructor's first parameter, so it appears both as rootView and
            // as rlCutVideoPanel.
            return new PlayerModulePlayerCutVideoPanelViewBinding((RelativeLayout) rootView,
                    btnCutVideoNext, flCutVideoCover, gplCutVideo, ivCutVideoBack, ivCutVideoBackground,
                    ivCutVideoClose, ivCutVideoDetailEditClose, ivCutVideoDetailEditComplete,
                    ivCutVideoEditPointer, ivCutVideoMaskTip, ivCutVideoNextBack, ivCutVideoPlayer,
                    ivCutVideoPointer, ivCutVideoPointerMaskTip, llCutVideo, llCutVideoSave,
                    llCutVideoSaveVideo, llCutVideoShareYyq, pbCutVideo, rcvCutVideoCoverList,
                    rlCutVideoCover, rlCutVideoEdit, rlCutVideoEditEnd, rlCutVideoLongClickMask,
                    rlCutVideoPanel, rlCutVideoPlayer, rlCutVideoPointerMask, rlCutVideoTimeTip,
                    rlCutVideoTitle, tavTimeRvCutVideo, tvCutVideoDetailTip, tvCutVideoGifTitle,
                    tvCutVideoMaskTip, tvCutVideoPointerMaskTip, tvCutVideoProgress, tvCutVideoTimeTip,
                    tvCutVideoTitle, vCutVideoCoverSelect, videoShotTwoWaySlideView);
        }
        // Turns the numeric id left by the break into its full resource name, package, type and
        // entry, such as one ending in id/btn_cut_video_next. An id unknown to these resources
        // would make getResourceName throw its own exception instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException carries the resource name, not the number, so a layout that
        // lacks a required view is easy to identify from the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
