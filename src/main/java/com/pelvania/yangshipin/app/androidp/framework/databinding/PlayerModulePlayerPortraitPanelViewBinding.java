/*
 * Wraps one inflated player_module_player_portrait_panel_view tree in a single object. inflate
 * builds the tree with LayoutInflater and hands its root to bind. bind walks the tree with
 * findViewById, and the constructor stores the root RelativeLayout plus each of the 60 child views
 * bind found in public fields. bind checks the ids in a fixed, alphabetical order and stops at the
 * first one that is absent, throwing a NullPointerException that names it, so an object returned
 * by bind never holds a null view. The constructor and every method first ask PatchRedirectCenter
 * for a redirector under one fixed class key and a per-method index; when one is returned, the
 * call is handed to it and its result is returned without running the body below.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.TagTextEllView;
import com.tencent.videolite.android.business.framework.ui.BigVideoTvGuideView;
import com.tencent.videolite.android.business.videodetail.PortraitDetailCastView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PlayerEntryItemView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PlayerGuideWatchFullView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitCoCreationActorsView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitCoCreationEntryView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitPanelVideoGameItem;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitSeekBar;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitUGCFavoriteView;

/**
 * Implements the AndroidX ViewBinding contract, whose only required method is getRoot; everything
 * else here is static construction plus the stored view references.
 */
public final class PlayerModulePlayerPortraitPanelViewBinding implements ViewBinding {
    /**
     * Set from R.id.co_entry, the first id bind tries. The view must be a
     * PortraitCoCreationEntryView or a subclass, otherwise the cast in bind throws
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public PortraitCoCreationEntryView coEntry;

    /**
     * Set from R.id.content_layout, checked second. If it is missing, bind reports content_layout
     * even when later ids are missing too, because only the first gap is named.
     */
    @NonNull
    public LinearLayout contentLayout;

    /**
     * Set from R.id.cp_ai_next and cast to FrameLayout. It is the only FrameLayout-typed field, so
     * the layout element at this id must be a FrameLayout or extend it.
     */
    @NonNull
    public FrameLayout cpAiNext;

    /**
     * Set from R.id.cp_ai_next_arrow and held as a plain ImageView, so any ImageView subclass at
     * that id passes the cast.
     */
    @NonNull
    public ImageView cpAiNextArrow;

    /**
     * Set from R.id.cp_ai_next_bg, looked up right after cpAiNextArrow. Like every view field
     * here, it is non-null once bind returns normally.
     */
    @NonNull
    public ImageView cpAiNextBg;

    /**
     * Set from R.id.cp_cid_arrow, the first of the seven cp_cid ids that bind checks back to back.
     */
    @NonNull
    public ImageView cpCidArrow;

    /**
     * Set from R.id.cp_cid_iv and cast to LiteImageView rather than ImageView, so a plain
     * ImageView at this id makes bind throw ClassCastException.
     */
    @NonNull
    public LiteImageView cpCidIv;

    /**
     * Set from R.id.cp_cid_ll as a LinearLayout. A different layout class at this id fails the
     * cast in bind.
     */
    @NonNull
    public LinearLayout cpCidLl;

    /**
     * Set from R.id.cp_cid_name as a TextView. Platform subclasses of TextView, such as Button,
     * would also pass this cast.
     */
    @NonNull
    public TextView cpCidName;

    /**
     * Set from R.id.cp_cid_rl. Together with rlHead and rlTime it is one of the RelativeLayout
     * fields found by id; root and rootView instead hold the tree's own root.
     */
    @NonNull
    public RelativeLayout cpCidRl;

    /**
     * Set from R.id.cp_cid_rl_bg, the last cp_cid lookup before bind moves on to full_screen.
     */
    @NonNull
    public ImageView cpCidRlBg;

    /**
     * Set from R.id.full_screen as a LinearLayout. The TextView in tvFullScreen comes from a
     * separate id, tv_full_screen, checked much later.
     */
    @NonNull
    public LinearLayout fullScreen;

    /**
     * Set from R.id.guide_watch_full_entry, which must inflate as a PlayerGuideWatchFullView or a
     * subclass for the cast in bind to succeed.
     */
    @NonNull
    public PlayerGuideWatchFullView guideWatchFullEntry;

    /**
     * Set from R.id.icon_dlna_entry as a plain ImageView.
     */
    @NonNull
    public ImageView iconDlnaEntry;

    /**
     * Set from R.id.iv_back, the first of twelve iv_ ids that bind checks in a row, from iv_back
     * through iv_share.
     */
    @NonNull
    public ImageView ivBack;

    /**
     * Set from R.id.iv_comment. llComment, tvCommentcount and tvBottomComment each come from their
     * own ids.
     */
    @NonNull
    public ImageView ivComment;

    /**
     * Set from R.id.iv_down as an ImageView.
     */
    @NonNull
    public ImageView ivDown;

    /**
     * Set from R.id.iv_focus as an ImageView.
     */
    @NonNull
    public ImageView ivFocus;

    /**
     * Set from R.id.iv_head and cast to LiteImageView. It is the first of three consecutive
     * LiteImageView lookups: iv_head, iv_like and iv_location.
     */
    @NonNull
    public LiteImageView ivHead;

    /**
     * Set from R.id.iv_like as a LiteImageView. lvLike is a different view, taken from the id
     * lv_like as a LottieAnimationView.
     */
    @NonNull
    public LiteImageView ivLike;

    /**
     * Set from R.id.iv_location as a LiteImageView. The text next to it, if any, is held
     * separately in tvLocation from tv_location.
     */
    @NonNull
    public LiteImageView ivLocation;

    /**
     * Set from R.id.iv_more as an ImageView.
     */
    @NonNull
    public ImageView ivMore;

    /**
     * Set from R.id.iv_play. ivPlayContinue uses a different id, iv_play_continue, checked
     * immediately after.
     */
    @NonNull
    public ImageView ivPlay;

    /**
     * Set from R.id.iv_play_continue as an ImageView.
     */
    @NonNull
    public ImageView ivPlayContinue;

    /**
     * Set from R.id.iv_search as an ImageView.
     */
    @NonNull
    public ImageView ivSearch;

    /**
     * Set from R.id.iv_share, the last iv_ id before bind moves on to the ll_ ids.
     */
    @NonNull
    public ImageView ivShare;

    /**
     * Set from R.id.ll_comment, the first of five ll_ LinearLayout ids checked in a row.
     */
    @NonNull
    public LinearLayout llComment;

    /**
     * Set from R.id.ll_content. This is a separate view from contentLayout, which comes from
     * content_layout, although both are LinearLayouts.
     */
    @NonNull
    public LinearLayout llContent;

    /**
     * Set from R.id.ll_guide_or_game as a LinearLayout.
     */
    @NonNull
    public LinearLayout llGuideOrGame;

    /**
     * Set from R.id.ll_like as a LinearLayout.
     */
    @NonNull
    public LinearLayout llLike;

    /**
     * Set from R.id.ll_share as a LinearLayout.
     */
    @NonNull
    public LinearLayout llShare;

    /**
     * Set from R.id.lottie_follow_btn as a Lottie LottieAnimationView. It is one of three fields
     * of that type, with lvLike and portraitLoading.
     */
    @NonNull
    public LottieAnimationView lottieFollowBtn;

    /**
     * Set from R.id.lv_like as a LottieAnimationView.
     */
    @NonNull
    public LottieAnimationView lvLike;

    /**
     * Set from R.id.news_724_entry as a LinearLayout. The next two fields come from ids sharing
     * this prefix and are checked right after it.
     */
    @NonNull
    public LinearLayout news724Entry;

    /**
     * Set from R.id.news_724_entry_icon, cast to LiteImageView.
     */
    @NonNull
    public LiteImageView news724EntryIcon;

    /**
     * Set from R.id.news_724_entry_text as a TextView.
     */
    @NonNull
    public TextView news724EntryText;

    /**
     * Set from R.id.portrait_detail_cast_view, which must be a PortraitDetailCastView or a
     * subclass.
     */
    @NonNull
    public PortraitDetailCastView portraitDetailCastView;

    /**
     * Set from R.id.portrait_loading as a LottieAnimationView.
     */
    @NonNull
    public LottieAnimationView portraitLoading;

    /**
     * Set from R.id.rl_head as a RelativeLayout.
     */
    @NonNull
    public RelativeLayout rlHead;

    /**
     * Set from R.id.rl_time, the last id bind checks before it casts the root itself.
     */
    @NonNull
    public RelativeLayout rlTime;

    /**
     * Not looked up by id: bind casts its rootView argument to RelativeLayout and passes it here,
     * so this is the same object as the rootView field.
     */
    @NonNull
    public RelativeLayout root;

    /**
     * Set from R.id.rv_co_actors as a PortraitCoCreationActorsView.
     */
    @NonNull
    public PortraitCoCreationActorsView rvCoActors;

    /**
     * Set from R.id.seek_bar as a PortraitSeekBar.
     */
    @NonNull
    public PortraitSeekBar seekBar;

    /**
     * Set from R.id.shopping_entry as a PlayerEntryItemView.
     */
    @NonNull
    public PlayerEntryItemView shoppingEntry;

    /**
     * Set from R.id.tv_bottom_comment as a TextView, the first of the run of tv_ ids.
     */
    @NonNull
    public TextView tvBottomComment;

    /**
     * Set from R.id.tv_commentcount as a TextView.
     */
    @NonNull
    public TextView tvCommentcount;

    /**
     * Set from R.id.tv_content and cast to TagTextEllView.
     */
    @NonNull
    public TagTextEllView tvContent;

    /**
     * Set from R.id.tv_current_time. Along with tvTotalTime, it is one of only two TimeTextView
     * fields.
     */
    @NonNull
    public TimeTextView tvCurrentTime;

    /**
     * Set from R.id.tv_design_provider as a TextView.
     */
    @NonNull
    public TextView tvDesignProvider;

    /**
     * Set from R.id.tv_full_screen as a TextView, separate from the fullScreen LinearLayout.
     */
    @NonNull
    public TextView tvFullScreen;

    /**
     * Set from R.id.tv_guide_item and cast to BigVideoTvGuideView, not to TextView despite the tv_
     * prefix.
     */
    @NonNull
    public BigVideoTvGuideView tvGuideItem;

    /**
     * Set from R.id.tv_likecount as a TextView.
     */
    @NonNull
    public TextView tvLikecount;

    /**
     * Set from R.id.tv_location as a TextView.
     */
    @NonNull
    public TextView tvLocation;

    /**
     * Set from R.id.tv_look_time as a TextView.
     */
    @NonNull
    public TextView tvLookTime;

    /**
     * Set from R.id.tv_nickname as a TextView.
     */
    @NonNull
    public TextView tvNickname;

    /**
     * Set from R.id.tv_progress as a plain TextView.
     */
    @NonNull
    public TextView tvProgress;

    /**
     * Set from R.id.tv_sharecount as a TextView.
     */
    @NonNull
    public TextView tvSharecount;

    /**
     * Set from R.id.tv_total_time as a TimeTextView, the last tv_ id checked.
     */
    @NonNull
    public TimeTextView tvTotalTime;

    /**
     * Set from R.id.ugc_collect as a PortraitUGCFavoriteView.
     */
    @NonNull
    public PortraitUGCFavoriteView ugcCollect;

    /**
     * Set from R.id.video_game_item as a PortraitPanelVideoGameItem.
     */
    @NonNull
    public PortraitPanelVideoGameItem videoGameItem;

    /**
     * Set from R.id.view, the final id bind checks. It is kept as a plain View with no cast, so
     * any view class at that id is accepted.
     */
    @NonNull
    public View view;

    /**
     * The root this binding wraps. getRootLayout returns it directly, and getRoot returns it
     * through getRootLayout.
     */
    @NonNull
    public RelativeLayout rootView;

    /**
     * Does no null or type checks of its own. The non-null guarantee comes from bind, which calls
     * this only after all 60 lookups succeed. rootView and root are separate parameters, but bind
     * passes the same object for both.
     */
    public PlayerModulePlayerPortraitPanelViewBinding(@NonNull RelativeLayout rootView,
                                                       @NonNull PortraitCoCreationEntryView coEntry,
                                                       @NonNull LinearLayout contentLayout, @NonNull FrameLayout cpAiNext,
                                                       @NonNull ImageView cpAiNextArrow, @NonNull ImageView cpAiNextBg,
                                                       @NonNull ImageView cpCidArrow, @NonNull LiteImageView cpCidIv,
                                                       @NonNull LinearLayout cpCidLl, @NonNull TextView cpCidName,
                                                       @NonNull RelativeLayout cpCidRl, @NonNull ImageView cpCidRlBg,
                                                       @NonNull LinearLayout fullScreen,
                                                       @NonNull PlayerGuideWatchFullView guideWatchFullEntry,
                                                       @NonNull ImageView iconDlnaEntry, @NonNull ImageView ivBack,
                                                       @NonNull ImageView ivComment, @NonNull ImageView ivDown,
                                                       @NonNull ImageView ivFocus, @NonNull LiteImageView ivHead,
                                                       @NonNull LiteImageView ivLike, @NonNull LiteImageView ivLocation,
                                                       @NonNull ImageView ivMore, @NonNull ImageView ivPlay,
                                                       @NonNull ImageView ivPlayContinue, @NonNull ImageView ivSearch,
                                                       @NonNull ImageView ivShare, @NonNull LinearLayout llComment,
                                                       @NonNull LinearLayout llContent,
                                                       @NonNull LinearLayout llGuideOrGame,
                                                       @NonNull LinearLayout llLike, @NonNull LinearLayout llShare,
                                                       @NonNull LottieAnimationView lottieFollowBtn,
                                                       @NonNull LottieAnimationView lvLike,
                                                       @NonNull LinearLayout news724Entry,
                                                       @NonNull LiteImageView news724EntryIcon,
                                                       @NonNull TextView news724EntryText,
                                                       @NonNull PortraitDetailCastView portraitDetailCastView,
                                                       @NonNull LottieAnimationView portraitLoading,
                                                       @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlTime,
                                                       @NonNull RelativeLayout root,
                                                       @NonNull PortraitCoCreationActorsView rvCoActors,
                                                       @NonNull PortraitSeekBar seekBar,
                                                       @NonNull PlayerEntryItemView shoppingEntry,
                                                       @NonNull TextView tvBottomComment,
                                                       @NonNull TextView tvCommentcount,
                                                       @NonNull TagTextEllView tvContent,
                                                       @NonNull TimeTextView tvCurrentTime,
                                                       @NonNull TextView tvDesignProvider,
                                                       @NonNull TextView tvFullScreen,
                                                       @NonNull BigVideoTvGuideView tvGuideItem,
                                                       @NonNull TextView tvLikecount, @NonNull TextView tvLocation,
                                                       @NonNull TextView tvLookTime, @NonNull TextView tvNickname,
                                                       @NonNull TextView tvProgress, @NonNull TextView tvSharecount,
                                                       @NonNull TimeTextView tvTotalTime,
                                                       @NonNull PortraitUGCFavoriteView ugcCollect,
                                                       @NonNull PortraitPanelVideoGameItem videoGameItem,
                                                       @NonNull View view) {
        // Index 1 is the constructor's slot under the class key shared by all six entry points,
        // which use indices 1 through 6.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1743, (short) 1);
        if (redirector != null) {
            // Hands over this and all 62 arguments in parameter order, so the receiver sees the
            // same values the assignments below would have stored.
            redirector.redirect((short) 1, this, rootView, coEntry, contentLayout, cpAiNext, cpAiNextArrow, cpAiNextBg,
                    cpCidArrow, cpCidIv, cpCidLl, cpCidName, cpCidRl, cpCidRlBg, fullScreen, guideWatchFullEntry,
                    iconDlnaEntry, ivBack, ivComment, ivDown, ivFocus, ivHead, ivLike, ivLocation, ivMore, ivPlay,
                    ivPlayContinue, ivSearch, ivShare, llComment, llContent, llGuideOrGame, llLike, llShare,
                    lottieFollowBtn, lvLike, news724Entry, news724EntryIcon, news724EntryText, portraitDetailCastView,
                    portraitLoading, rlHead, rlTime, root, rvCoActors, seekBar, shoppingEntry, tvBottomComment,
                    tvCommentcount, tvContent, tvCurrentTime, tvDesignProvider, tvFullScreen, tvGuideItem, tvLikecount,
                    tvLocation, tvLookTime, tvNickname, tvProgress, tvSharecount, tvTotalTime, ugcCollect,
                    videoGameItem, view);
            // Returning here means none of the field assignments run. When redirected, the fields
            // keep their default values unless the redirector sets them.
            return;
        }
        // Each assignment is independent of the others, so their order has no effect; the order
        // only mirrors the parameter list.
        this.rootView = rootView;
        this.coEntry = coEntry;
        this.contentLayout = contentLayout;
        this.cpAiNext = cpAiNext;
        this.cpAiNextArrow = cpAiNextArrow;
        this.cpAiNextBg = cpAiNextBg;
        this.cpCidArrow = cpCidArrow;
        this.cpCidIv = cpCidIv;
        this.cpCidLl = cpCidLl;
        this.cpCidName = cpCidName;
        this.cpCidRl = cpCidRl;
        this.cpCidRlBg = cpCidRlBg;
        this.fullScreen = fullScreen;
        this.guideWatchFullEntry = guideWatchFullEntry;
        this.iconDlnaEntry = iconDlnaEntry;
        this.ivBack = ivBack;
        this.ivComment = ivComment;
        this.ivDown = ivDown;
        this.ivFocus = ivFocus;
        this.ivHead = ivHead;
        this.ivLike = ivLike;
        this.ivLocation = ivLocation;
        this.ivMore = ivMore;
        this.ivPlay = ivPlay;
        this.ivPlayContinue = ivPlayContinue;
        this.ivSearch = ivSearch;
        this.ivShare = ivShare;
        this.llComment = llComment;
        this.llContent = llContent;
        this.llGuideOrGame = llGuideOrGame;
        this.llLike = llLike;
        this.llShare = llShare;
        this.lottieFollowBtn = lottieFollowBtn;
        this.lvLike = lvLike;
        this.news724Entry = news724Entry;
        this.news724EntryIcon = news724EntryIcon;
        this.news724EntryText = news724EntryText;
        this.portraitDetailCastView = portraitDetailCastView;
        this.portraitLoading = portraitLoading;
        this.rlHead = rlHead;
        this.rlTime = rlTime;
        this.root = root;
        this.rvCoActors = rvCoActors;
        this.seekBar = seekBar;
        this.shoppingEntry = shoppingEntry;
        this.tvBottomComment = tvBottomComment;
        this.tvCommentcount = tvCommentcount;
        this.tvContent = tvContent;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDesignProvider = tvDesignProvider;
        this.tvFullScreen = tvFullScreen;
        this.tvGuideItem = tvGuideItem;
        this.tvLikecount = tvLikecount;
        this.tvLocation = tvLocation;
        this.tvLookTime = tvLookTime;
        this.tvNickname = tvNickname;
        this.tvProgress = tvProgress;
        this.tvSharecount = tvSharecount;
        this.tvTotalTime = tvTotalTime;
        this.ugcCollect = ugcCollect;
        this.videoGameItem = videoGameItem;
        this.view = view;
    }

    /**
     * The ViewBinding method. It returns the same object as getRootLayout, typed as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        // Index 6 belongs to getRoot. If only index 2 is redirected, getRoot still reaches that
        // redirector through the call to getRootLayout.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1743, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Going through getRootLayout instead of reading rootView directly keeps both accessors
        // tied to one code path.
        return getRootLayout();
    }

    // Typed access to the root layout.
    @NonNull
    public RelativeLayout getRootLayout() {
        // Index 2 belongs to getRootLayout. A redirector here changes what both accessors return.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1743, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        // The field is already a RelativeLayout, so no cast is needed, unlike the redirected
        // branch, which casts the Object it gets back.
        return rootView;
    }

    /**
     * With no parent, LayoutInflater cannot turn the layout_ attributes on the XML root into
     * LayoutParams, so the caller sets params when it attaches the returned root.
     */
    @NonNull
    public static PlayerModulePlayerPortraitPanelViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1743, (short) 3);
        if (redirector != null) {
            return (PlayerModulePlayerPortraitPanelViewBinding) redirector.redirect((short) 3, inflater);
        }
        // Passes a null parent with attachToParent false, which keeps the parent-dependent branch
        // below from running.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it with
     * addView.
     */
    @NonNull
    public static PlayerModulePlayerPortraitPanelViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1743, (short) 4);
        if (redirector != null) {
            // The boolean is boxed with Boolean.valueOf so all three arguments fit in one Object
            // array.
            return (PlayerModulePlayerPortraitPanelViewBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing false makes LayoutInflater return the layout's own root. With true it would
        // return parent instead, and bind would then search parent and cast it to RelativeLayout.
        // parent is still passed so its LayoutParams class is used for the root's layout_
        // attributes.
        View root = inflater.inflate(R.layout.player_module_player_portrait_panel_view, parent, false);
        if (attachToParent) {
            // Attaching after inflation keeps root as the value handed to bind, while the root
            // still joins parent with the params built from the XML.
            parent.addView(root);
        }
        // bind throws NullPointerException if the inflated tree lacks any required id, so inflate
        // either returns a fully populated binding or throws.
        return bind(root);
    }

    /**
     * Expects a tree whose root is a RelativeLayout and which contains a view for each of the 60
     * ids, each castable to the declared field type.
     */
    @NonNull
    public static PlayerModulePlayerPortraitPanelViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1743, (short) 5);
        if (redirector != null) {
            return (PlayerModulePlayerPortraitPanelViewBinding) redirector.redirect((short) 5, rootView);
        }
        // id always holds the id currently being checked. When a lookup returns null, control
        // falls out of the nested ifs with id still naming the missing view, and the message below
        // uses it.
        int id = R.id.co_entry;
        // findViewById searches rootView and all of its descendants. If two views share an id, it
        // returns whichever one the tree search reaches first.
        PortraitCoCreationEntryView coEntry = (PortraitCoCreationEntryView) rootView.findViewById(id);
        // Every later lookup sits inside this if, so one null skips all deeper lookups and jumps
        // straight to the error at the end.
        if (coEntry != null) {
            id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
            if (contentLayout != null) {
                id = R.id.cp_ai_next;
                FrameLayout cpAiNext = (FrameLayout) rootView.findViewById(id);
                if (cpAiNext != null) {
                    id = R.id.cp_ai_next_arrow;
                    ImageView cpAiNextArrow = (ImageView) rootView.findViewById(id);
                    if (cpAiNextArrow != null) {
                        id = R.id.cp_ai_next_bg;
                        ImageView cpAiNextBg = (ImageView) rootView.findViewById(id);
                        if (cpAiNextBg != null) {
                            id = R.id.cp_cid_arrow;
                            ImageView cpCidArrow = (ImageView) rootView.findViewById(id);
                            if (cpCidArrow != null) {
                                id = R.id.cp_cid_iv;
                                // Casts to LiteImageView. A view of a different class here throws
                                // ClassCastException at once, before the remaining ids are
                                // checked.
                                LiteImageView cpCidIv = (LiteImageView) rootView.findViewById(id);
                                if (cpCidIv != null) {
                                    id = R.id.cp_cid_ll;
                                    LinearLayout cpCidLl = (LinearLayout) rootView.findViewById(id);
                                    if (cpCidLl != null) {
                                        id = R.id.cp_cid_name;
                                        TextView cpCidName = (TextView) rootView.findViewById(id);
                                        if (cpCidName != null) {
                                            id = R.id.cp_cid_rl;
                                            RelativeLayout cpCidRl = (RelativeLayout) rootView.findViewById(id);
                                            if (cpCidRl != null) {
                                                id = R.id.cp_cid_rl_bg;
                                                ImageView cpCidRlBg = (ImageView) rootView.findViewById(id);
                                                if (cpCidRlBg != null) {
                                                    id = R.id.full_screen;
                                                    LinearLayout fullScreen = (LinearLayout) rootView.findViewById(id);
                                                    if (fullScreen != null) {
                                                        id = R.id.guide_watch_full_entry;
                                                        // Custom view types are checked by the cast at this
                                                        // point. A missing class at inflation fails earlier,
                                                        // inside LayoutInflater, not in bind.
                                                        PlayerGuideWatchFullView guideWatchFullEntry = (PlayerGuideWatchFullView) rootView.findViewById(id);
                                                        if (guideWatchFullEntry != null) {
                                                            id = R.id.icon_dlna_entry;
                                                            ImageView iconDlnaEntry = (ImageView) rootView.findViewById(id);
                                                            if (iconDlnaEntry != null) {
                                                                id = R.id.iv_back;
                                                                ImageView ivBack = (ImageView) rootView.findViewById(id);
                                                                if (ivBack != null) {
                                                                    id = R.id.iv_comment;
                                                                    ImageView ivComment = (ImageView) rootView.findViewById(id);
                                                                    if (ivComment != null) {
                                                                        id = R.id.iv_down;
                                                                        ImageView ivDown = (ImageView) rootView.findViewById(id);
                                                                        if (ivDown != null) {
                                                                            id = R.id.iv_focus;
                                                                            ImageView ivFocus = (ImageView) rootView.findViewById(id);
                                                                            if (ivFocus != null) {
                                                                                id = R.id.iv_head;
                                                                                LiteImageView ivHead = (LiteImageView) rootView.findViewById(id);
                                                                                if (ivHead != null) {
                                                                                    id = R.id.iv_like;
                                                                                    LiteImageView ivLike = (LiteImageView) rootView.findViewById(id);
                                                                                    if (ivLike != null) {
                                                                                        id = R.id.iv_location;
                                                                                        LiteImageView ivLocation = (LiteImageView) rootView.findViewById(id);
                                                                                        if (ivLocation != null) {
                                                                                            id = R.id.iv_more;
                                                                                            ImageView ivMore = (ImageView) rootView.findViewById(id);
                                                                                            if (ivMore != null) {
                                                                                                id = R.id.iv_play;
                                                                                                ImageView ivPlay = (ImageView) rootView.findViewById(id);
                                                                                                if (ivPlay != null) {
                                                                                                    id = R.id.iv_play_continue;
                                                                                                    ImageView ivPlayContinue = (ImageView) rootView.findViewById(id);
                                                                                                    if (ivPlayContinue != null) {
                                                                                                        id = R.id.iv_search;
                                                                                                        ImageView ivSearch = (ImageView) rootView.findViewById(id);
                                                                                                        if (ivSearch != null) {
                                                                                                            id = R.id.iv_share;
                                                                                                            ImageView ivShare = (ImageView) rootView.findViewById(id);
                                                                                                            if (ivShare != null) {
                                                                                                                id = R.id.ll_comment;
                                                                                                                LinearLayout llComment = (LinearLayout) rootView.findViewById(id);
                                                                                                                if (llComment != null) {
                                                                                                                    id = R.id.ll_content;
                                                                                                                    LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
                                                                                                                    if (llContent != null) {
                                                                                                                        id = R.id.ll_guide_or_game;
                                                                                                                        LinearLayout llGuideOrGame = (LinearLayout) rootView.findViewById(id);
                                                                                                                        if (llGuideOrGame != null) {
                                                                                                                            id = R.id.ll_like;
                                                                                                                            LinearLayout llLike = (LinearLayout) rootView.findViewById(id);
                                                                                                                            if (llLike != null) {
                                                                                                                                id = R.id.ll_share;
                                                                                                                                LinearLayout llShare = (LinearLayout) rootView.findViewById(id);
                                                                                                                                if (llShare != null) {
                                                                                                                                    id = R.id.lottie_follow_btn;
                                                                                                                                    // The Lottie view type must match exactly or be a
                                                                                                                                    // subclass. The missing-view path only covers a null
                                                                                                                                    // result, not a wrong type.
                                                                                                                                    LottieAnimationView lottieFollowBtn = (LottieAnimationView) rootView.findViewById(id);
                                                                                                                                    if (lottieFollowBtn != null) {
                                                                                                                                        id = R.id.lv_like;
                                                                                                                                        LottieAnimationView lvLike = (LottieAnimationView) rootView.findViewById(id);
                                                                                                                                        if (lvLike != null) {
                                                                                                                                            id = R.id.news_724_entry;
                                                                                                                                            LinearLayout news724Entry = (LinearLayout) rootView.findViewById(id);
                                                                                                                                            if (news724Entry != null) {
                                                                                                                                                id = R.id.news_724_entry_icon;
                                                                                                                                                LiteImageView news724EntryIcon = (LiteImageView) rootView.findViewById(id);
                                                                                                                                                if (news724EntryIcon != null) {
                                                                                                                                                    id = R.id.news_724_entry_text;
                                                                                                                                                    TextView news724EntryText = (TextView) rootView.findViewById(id);
                                                                                                                                                    if (news724EntryText != null) {
                                                                                                                                                        id = R.id.portrait_detail_cast_view;
                                                                                                                                                        PortraitDetailCastView portraitDetailCastView = (PortraitDetailCastView) rootView.findViewById(id);
                                                                                                                                                        if (portraitDetailCastView != null) {
                                                                                                                                                            id = R.id.portrait_loading;
                                                                                                                                                            LottieAnimationView portraitLoading = (LottieAnimationView) rootView.findViewById(id);
                                                                                                                                                            if (portraitLoading != null) {
                                                                                                                                                                id = R.id.rl_head;
                                                                                                                                                                RelativeLayout rlHead = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                if (rlHead != null) {
                                                                                                                                                                    id = R.id.rl_time;
                                                                                                                                                                    RelativeLayout rlTime = (RelativeLayout) rootView.findViewById(id);
                                                                                                                                                                    if (rlTime != null) {
                                                                                                                                                                        // Placed between rl_time and rv_co_actors to keep
                                                                                                                                                                        // the alphabetical order. If the root is not a
                                                                                                                                                                        // RelativeLayout, this throws ClassCastException
                                                                                                                                                                        // only after the first 40 ids were found.
                                                                                                                                                                        RelativeLayout root = (RelativeLayout) rootView;
                                                                                                                                                                        id = R.id.rv_co_actors;
                                                                                                                                                                        PortraitCoCreationActorsView rvCoActors = (PortraitCoCreationActorsView) rootView.findViewById(id);
                                                                                                                                                                        if (rvCoActors != null) {
                                                                                                                                                                            id = R.id.seek_bar;
                                                                                                                                                                            PortraitSeekBar seekBar = (PortraitSeekBar) rootView.findViewById(id);
                                                                                                                                                                            if (seekBar != null) {
                                                                                                                                                                                id = R.id.shopping_entry;
                                                                                                                                                                                PlayerEntryItemView shoppingEntry = (PlayerEntryItemView) rootView.findViewById(id);
                                                                                                                                                                                if (shoppingEntry != null) {
                                                                                                                                                                                    id = R.id.tv_bottom_comment;
                                                                                                                                                                                    TextView tvBottomComment = (TextView) rootView.findViewById(id);
                                                                                                                                                                                    if (tvBottomComment != null) {
                                                                                                                                                                                        id = R.id.tv_commentcount;
                                                                                                                                                                                        TextView tvCommentcount = (TextView) rootView.findViewById(id);
                                                                                                                                                                                        if (tvCommentcount != null) {
                                                                                                                                                                                            id = R.id.tv_content;
                                                                                                                                                                                            TagTextEllView tvContent = (TagTextEllView) rootView.findViewById(id);
                                                                                                                                                                                            if (tvContent != null) {
                                                                                                                                                                                                id = R.id.tv_current_time;
                                                                                                                                                                                                TimeTextView tvCurrentTime = (TimeTextView) rootView.findViewById(id);
                                                                                                                                                                                                if (tvCurrentTime != null) {
                                                                                                                                                                                                    id = R.id.tv_design_provider;
                                                                                                                                                                                                    TextView tvDesignProvider = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                    if (tvDesignProvider != null) {
                                                                                                                                                                                                        id = R.id.tv_full_screen;
                                                                                                                                                                                                        TextView tvFullScreen = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                        if (tvFullScreen != null) {
                                                                                                                                                                                                            id = R.id.tv_guide_item;
                                                                                                                                                                                                            BigVideoTvGuideView tvGuideItem = (BigVideoTvGuideView) rootView.findViewById(id);
                                                                                                                                                                                                            if (tvGuideItem != null) {
                                                                                                                                                                                                                id = R.id.tv_likecount;
                                                                                                                                                                                                                TextView tvLikecount = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                                if (tvLikecount != null) {
                                                                                                                                                                                                                    id = R.id.tv_location;
                                                                                                                                                                                                                    TextView tvLocation = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                                    if (tvLocation != null) {
                                                                                                                                                                                                                        id = R.id.tv_look_time;
                                                                                                                                                                                                                        TextView tvLookTime = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                                        if (tvLookTime != null) {
                                                                                                                                                                                                                            id = R.id.tv_nickname;
                                                                                                                                                                                                                            TextView tvNickname = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                                            if (tvNickname != null) {
                                                                                                                                                                                                                                id = R.id.tv_progress;
                                                                                                                                                                                                                                TextView tvProgress = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                                                if (tvProgress != null) {
                                                                                                                                                                                                                                    id = R.id.tv_sharecount;
                                                                                                                                                                                                                                    TextView tvSharecount = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                                                    if (tvSharecount != null) {
                                                                                                                                                                                                                                        id = R.id.tv_total_time;
                                                                                                                                                                                                                                        TimeTextView tvTotalTime = (TimeTextView) rootView.findViewById(id);
                                                                                                                                                                                                                                        if (tvTotalTime != null) {
                                                                                                                                                                                                                                            id = R.id.ugc_collect;
                                                                                                                                                                                                                                            PortraitUGCFavoriteView ugcCollect = (PortraitUGCFavoriteView) rootView.findViewById(id);
                                                                                                                                                                                                                                            if (ugcCollect != null) {
                                                                                                                                                                                                                                                id = R.id.video_game_item;
                                                                                                                                                                                                                                                PortraitPanelVideoGameItem videoGameItem = (PortraitPanelVideoGameItem) rootView.findViewById(id);
                                                                                                                                                                                                                                                if (videoGameItem != null) {
                                                                                                                                                                                                                                                    id = R.id.view;
                                                                                                                                                                                                                                                    // No cast, so this lookup can fail only by returning
                                                                                                                                                                                                                                                    // null.
                                                                                                                                                                                                                                                    View view = rootView.findViewById(id);
                                                                                                                                                                                                                                                    if (view != null) {
                                                                                                                                                                                                                                                        // Reached only when all 60 lookups returned non-null
                                                                                                                                                                                                                                                        // views. rootView is cast again for the first
                                                                                                                                                                                                                                                        // parameter and is the same object as root.
                                                                                                                                                                                                                                                        return new PlayerModulePlayerPortraitPanelViewBinding((RelativeLayout) rootView, coEntry, contentLayout, cpAiNext, cpAiNextArrow, cpAiNextBg, cpCidArrow, cpCidIv, cpCidLl, cpCidName, cpCidRl, cpCidRlBg, fullScreen, guideWatchFullEntry, iconDlnaEntry, ivBack, ivComment, ivDown, ivFocus, ivHead, ivLike, ivLocation, ivMore, ivPlay, ivPlayContinue, ivSearch, ivShare, llComment, llContent, llGuideOrGame, llLike, llShare, lottieFollowBtn, lvLike, news724Entry, news724EntryIcon, news724EntryText, portraitDetailCastView, portraitLoading, rlHead, rlTime, root, rvCoActors, seekBar, shoppingEntry, tvBottomComment, tvCommentcount, tvContent, tvCurrentTime, tvDesignProvider, tvFullScreen, tvGuideItem, tvLikecount, tvLocation, tvLookTime, tvNickname, tvProgress, tvSharecount, tvTotalTime, ugcCollect, videoGameItem, view);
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
        // Example: if co_entry is found but content_layout is absent, id still equals
        // R.id.content_layout, and getResourceName returns its name in the form
        // package:id/content_layout. getResourceName itself throws Resources.NotFoundException if
        // the id is unknown to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers see a missing view as that exception type,
        // with the resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
