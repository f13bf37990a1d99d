/*
 * Binds the views of the badge detail layout to typed fields, so callers can reach each one
 * without repeated lookups. inflate adds the layout's views directly to a supplied parent and
 * hands that parent to bind. bind finds thirty-nine required child views by id in a fixed order
 * and passes them, with the root, to the constructor. A missing view stops bind with a
 * NullPointerException naming the id that failed. The constructor and every method first ask
 * PatchRedirectCenter for a redirector under key 1040 and a per-method index. When one is
 * returned, the call goes to it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.ShineOverlayView;
import com.tencent.videolite.android.basiccomponent.ui.TwinkleStarsView;
import com.tencent.videolite.android.business.badge.BadgeTasksRecyclerView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class BadgeDetailViewBinding implements ViewBinding {
    @NonNull
    public View rootView;

    /**
     * Barriers, the guideline and the layers below are ConstraintLayout helpers, but bind looks
     * them up like ordinary views, so each must carry its id in the layout.
     */
    @NonNull
    public Barrier brBadgeIconBottom;

    @NonNull
    public Barrier brBottomInfoBottom;

    @NonNull
    public Barrier brListTop;

    @NonNull
    public Barrier brTaskTipEnd;

    @NonNull
    public Guideline glNameTop;

    @NonNull
    public ImageView iconBadgeMedal;

    @NonNull
    public ImageView ivArrowRight;

    @NonNull
    public ImageView ivBadgeBg;

    @NonNull
    public ImageView ivBadgeTask;

    @NonNull
    public ImageView ivBgStaticAtoms;

    @NonNull
    public ImageView ivClose;

    @NonNull
    public ImageView ivTaskInfo;

    @NonNull
    public ImageView ivTimeInfo;

    @NonNull
    public Layer layerBadgeSeq;

    @NonNull
    public Layer layerBadgeWallEntry;

    @NonNull
    public Layer layerTask;

    @NonNull
    public Layer layerTaskTop;

    @NonNull
    public LiteImageView livBadge;

    @NonNull
    public BadgeTasksRecyclerView rvTasks;

    @NonNull
    public ShineOverlayView sovBadge;

    @NonNull
    public TextView tvBadgeLimitTime;

    @NonNull
    public TextView tvBadgeObtainNum;

    @NonNull
    public TextView tvBadgeSeq;

    @NonNull
    public TextView tvBadgeSeqNum;

    @NonNull
    public TextView tvBadgeWallEntry;

    @NonNull
    public TextView tvDesc;

    @NonNull
    public TextView tvInactive;

    @NonNull
    public TextView tvName;

    @NonNull
    public TextView tvReissueTips;

    @NonNull
    public TextView tvShare;

    @NonNull
    public TextView tvTaskProgress;

    @NonNull
    public TextView tvTaskProgressTips;

    @NonNull
    public TextView tvWear;

    @NonNull
    public TwinkleStarsView twinkleStars;

    @NonNull
    public View vBgBadgeSeq;

    @NonNull
    public View vBottomInfoDivider;

    @NonNull
    public View vTaskBg;

    @NonNull
    public View vTaskTopBg;

    @NonNull
    public View vTasksTop;

    /**
     * Stores each reference as given, with no null check of its own. Guaranteeing non-null
     * arguments is left to bind.
     */
    public BadgeDetailViewBinding(@NonNull View rootView, @NonNull Barrier brBadgeIconBottom,
            @NonNull Barrier brBottomInfoBottom, @NonNull Barrier brListTop,
            @NonNull Barrier brTaskTipEnd, @NonNull Guideline glNameTop,
            @NonNull ImageView iconBadgeMedal, @NonNull ImageView ivArrowRight,
            @NonNull ImageView ivBadgeBg, @NonNull ImageView ivBadgeTask,
            @NonNull ImageView ivBgStaticAtoms, @NonNull ImageView ivClose,
            @NonNull ImageView ivTaskInfo, @NonNull ImageView ivTimeInfo,
            @NonNull Layer layerBadgeSeq, @NonNull Layer layerBadgeWallEntry,
            @NonNull Layer layerTask, @NonNull Layer layerTaskTop, @NonNull LiteImageView livBadge,
            @NonNull BadgeTasksRecyclerView rvTasks, @NonNull ShineOverlayView sovBadge,
            @NonNull TextView tvBadgeLimitTime, @NonNull TextView tvBadgeObtainNum,
            @NonNull TextView tvBadgeSeq, @NonNull TextView tvBadgeSeqNum,
            @NonNull TextView tvBadgeWallEntry, @NonNull TextView tvDesc,
            @NonNull TextView tvInactive, @NonNull TextView tvName, @NonNull TextView tvReissueTips,
            @NonNull TextView tvShare, @NonNull TextView tvTaskProgress,
            @NonNull TextView tvTaskProgressTips, @NonNull TextView tvWear,
            @NonNull TwinkleStarsView twinkleStars, @NonNull View vBgBadgeSeq,
            @NonNull View vBottomInfoDivider, @NonNull View vTaskBg, @NonNull View vTaskTopBg,
            @NonNull View vTasksTop) {
        // Index 1 identifies the constructor under key 1040.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1040, (short) 1);
        if (redirector != null) {
            // A non-null redirector receives this instance followed by every argument in parameter
            // order.
            redirector.redirect((short) 1, this, rootView, brBadgeIconBottom, brBottomInfoBottom, brListTop,
                    brTaskTipEnd, glNameTop, iconBadgeMedal, ivArrowRight, ivBadgeBg, ivBadgeTask, ivBgStaticAtoms,
                    ivClose, ivTaskInfo, ivTimeInfo, layerBadgeSeq, layerBadgeWallEntry, layerTask, layerTaskTop,
                    livBadge, rvTasks, sovBadge, tvBadgeLimitTime, tvBadgeObtainNum, tvBadgeSeq, tvBadgeSeqNum,
                    tvBadgeWallEntry, tvDesc, tvInactive, tvName, tvReissueTips, tvShare, tvTaskProgress,
                    tvTaskProgressTips, tvWear, twinkleStars, vBgBadgeSeq, vBottomInfoDivider, vTaskBg, vTaskTopBg,
                    vTasksTop);
            // Returning here means this body assigns no field of the instance.
            return;
        }
        // Assignments mirror the parameter list one to one. Adding a view therefore means
        // extending the parameters, this block and the constructor call in bind together.
        this.rootView = rootView;
        this.brBadgeIconBottom = brBadgeIconBottom;
        this.brBottomInfoBottom = brBottomInfoBottom;
        this.brListTop = brListTop;
        this.brTaskTipEnd = brTaskTipEnd;
        this.glNameTop = glNameTop;
        this.iconBadgeMedal = iconBadgeMedal;
        this.ivArrowRight = ivArrowRight;
        this.ivBadgeBg = ivBadgeBg;
        this.ivBadgeTask = ivBadgeTask;
        this.ivBgStaticAtoms = ivBgStaticAtoms;
        this.ivClose = ivClose;
        this.ivTaskInfo = ivTaskInfo;
        this.ivTimeInfo = ivTimeInfo;
        this.layerBadgeSeq = layerBadgeSeq;
        this.layerBadgeWallEntry = layerBadgeWallEntry;
        this.layerTask = layerTask;
        this.layerTaskTop = layerTaskTop;
        this.livBadge = livBadge;
        this.rvTasks = rvTasks;
        this.sovBadge = sovBadge;
        this.tvBadgeLimitTime = tvBadgeLimitTime;
        this.tvBadgeObtainNum = tvBadgeObtainNum;
        this.tvBadgeSeq = tvBadgeSeq;
        this.tvBadgeSeqNum = tvBadgeSeqNum;
        this.tvBadgeWallEntry = tvBadgeWallEntry;
        this.tvDesc = tvDesc;
        this.tvInactive = tvInactive;
        this.tvName = tvName;
        this.tvReissueTips = tvReissueTips;
        this.tvShare = tvShare;
        this.tvTaskProgress = tvTaskProgress;
        this.tvTaskProgressTips = tvTaskProgressTips;
        this.tvWear = tvWear;
        this.twinkleStars = twinkleStars;
        this.vBgBadgeSeq = vBgBadgeSeq;
        this.vBottomInfoDivider = vBottomInfoDivider;
        this.vTaskBg = vTaskBg;
        this.vTaskTopBg = vTaskTopBg;
        this.vTasksTop = vTasksTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Index 2 identifies the root accessor. The redirected result is cast to View, so a
        // redirector must return a View or null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1040, (short) 2);
        if (redirector != null) {
            return (View) redirector.redirect((short) 2, this);
        }
        // Returns the view given to the constructor, which bind sets to the view it searched.
        return rootView;
    }

    @NonNull
    public static BadgeDetailViewBinding bind(@NonNull View rootView) {
        // Index 4 identifies bind. The redirector receives only the root view.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1040, (short) 4);
        if (redirector != null) {
            return (BadgeDetailViewBinding) redirector.redirect((short) 4, rootView);
        }
        // A failed lookup breaks out with the id of the missing view.
        int id;
        // Each step sets id before its lookup, so after a break id still holds the id that failed.
        // For example, if every view before tv_desc is found and tv_desc is not, id equals
        // R.id.tv_desc when the exception is thrown.
        missingId: {
            id = R.id.br_badge_icon_bottom;
            // findViewById searches rootView and its descendants. If the id names a view of
            // another type, the cast fails with a ClassCastException instead of the missing-view
            // error.
            Barrier brBadgeIconBottom = (Barrier) rootView.findViewById(id);
            if (brBadgeIconBottom == null) {
                break missingId;
            }

            id = R.id.br_bottom_info_bottom;
            Barrier brBottomInfoBottom = (Barrier) rootView.findViewById(id);
            if (brBottomInfoBottom == null) {
                break missingId;
            }

            id = R.id.br_list_top;
            Barrier brListTop = (Barrier) rootView.findViewById(id);
            if (brListTop == null) {
                break missingId;
            }

            id = R.id.br_task_tip_end;
            Barrier brTaskTipEnd = (Barrier) rootView.findViewById(id);
            if (brTaskTipEnd == null) {
                break missingId;
            }

            id = R.id.gl_name_top;
            Guideline glNameTop = (Guideline) rootView.findViewById(id);
            if (glNameTop == null) {
                break missingId;
            }

            id = R.id.icon_badge_medal;
            ImageView iconBadgeMedal = (ImageView) rootView.findViewById(id);
            if (iconBadgeMedal == null) {
                break missingId;
            }

            id = R.id.iv_arrow_right;
            ImageView ivArrowRight = (ImageView) rootView.findViewById(id);
            if (ivArrowRight == null) {
                break missingId;
            }

            id = R.id.iv_badge_bg;
            ImageView ivBadgeBg = (ImageView) rootView.findViewById(id);
            if (ivBadgeBg == null) {
                break missingId;
            }

            id = R.id.iv_badge_task;
            ImageView ivBadgeTask = (ImageView) rootView.findViewById(id);
            if (ivBadgeTask == null) {
                break missingId;
            }

            id = R.id.iv_bg_static_atoms;
            ImageView ivBgStaticAtoms = (ImageView) rootView.findViewById(id);
            if (ivBgStaticAtoms == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_task_info;
            ImageView ivTaskInfo = (ImageView) rootView.findViewById(id);
            if (ivTaskInfo == null) {
                break missingId;
            }

            id = R.id.iv_time_info;
            ImageView ivTimeInfo = (ImageView) rootView.findViewById(id);
            if (ivTimeInfo == null) {
                break missingId;
            }

            id = R.id.layer_badge_seq;
            Layer layerBadgeSeq = (Layer) rootView.findViewById(id);
            if (layerBadgeSeq == null) {
                break missingId;
            }

            id = R.id.layer_badge_wall_entry;
            Layer layerBadgeWallEntry = (Layer) rootView.findViewById(id);
            if (layerBadgeWallEntry == null) {
                break missingId;
            }

            id = R.id.layer_task;
            Layer layerTask = (Layer) rootView.findViewById(id);
            if (layerTask == null) {
                break missingId;
            }

            id = R.id.layer_task_top;
            Layer layerTaskTop = (Layer) rootView.findViewById(id);
            if (layerTaskTop == null) {
                break missingId;
            }

            // LiteImageView, BadgeTasksRecyclerView, ShineOverlayView and TwinkleStarsView are
            // specific view classes. The layout must declare these types, or subclasses of them,
            // for the casts here to pass.
            id = R.id.liv_badge;
            LiteImageView livBadge = (LiteImageView) rootView.findViewById(id);
            if (livBadge == null) {
                break missingId;
            }

            id = R.id.rv_tasks;
            BadgeTasksRecyclerView rvTasks = (BadgeTasksRecyclerView) rootView.findViewById(id);
            if (rvTasks == null) {
                break missingId;
            }

            id = R.id.sov_badge;
            ShineOverlayView sovBadge = (ShineOverlayView) rootView.findViewById(id);
            if (sovBadge == null) {
                break missingId;
            }

            id = R.id.tv_badge_limit_time;
            TextView tvBadgeLimitTime = (TextView) rootView.findViewById(id);
            if (tvBadgeLimitTime == null) {
                break missingId;
            }

            id = R.id.tv_badge_obtain_num;
            TextView tvBadgeObtainNum = (TextView) rootView.findViewById(id);
            if (tvBadgeObtainNum == null) {
                break missingId;
            }

            id = R.id.tv_badge_seq;
            TextView tvBadgeSeq = (TextView) rootView.findViewById(id);
            if (tvBadgeSeq == null) {
                break missingId;
            }

            id = R.id.tv_badge_seq_num;
            TextView tvBadgeSeqNum = (TextView) rootView.findViewById(id);
            if (tvBadgeSeqNum == null) {
                break missingId;
            }

            id = R.id.tv_badge_wall_entry;
            TextView tvBadgeWallEntry = (TextView) rootView.findViewById(id);
            if (tvBadgeWallEntry == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = (TextView) rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_inactive;
            TextView tvInactive = (TextView) rootView.findViewById(id);
            if (tvInactive == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_reissue_tips;
            TextView tvReissueTips = (TextView) rootView.findViewById(id);
            if (tvReissueTips == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = (TextView) rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_task_progress;
            TextView tvTaskProgress = (TextView) rootView.findViewById(id);
            if (tvTaskProgress == null) {
                break missingId;
            }

            id = R.id.tv_task_progress_tips;
            TextView tvTaskProgressTips = (TextView) rootView.findViewById(id);
            if (tvTaskProgressTips == null) {
                break missingId;
            }

            id = R.id.tv_wear;
            TextView tvWear = (TextView) rootView.findViewById(id);
            if (tvWear == null) {
                break missingId;
            }

            id = R.id.twinkle_stars;
            TwinkleStarsView twinkleStars = (TwinkleStarsView) rootView.findViewById(id);
            if (twinkleStars == null) {
                break missingId;
            }

            id = R.id.v_bg_badge_seq;
            // This lookup and the four after it need no cast, because their fields are plain View.
            View vBgBadgeSeq = rootView.findViewById(id);
            if (vBgBadgeSeq == null) {
                break missingId;
            }

            id = R.id.v_bottom_info_divider;
            View vBottomInfoDivider = rootView.findViewById(id);
            if (vBottomInfoDivider == null) {
                break missingId;
            }

            id = R.id.v_task_bg;
            View vTaskBg = rootView.findViewById(id);
            if (vTaskBg == null) {
                break missingId;
            }

            id = R.id.v_task_top_bg;
            View vTaskTopBg = rootView.findViewById(id);
            if (vTaskTopBg == null) {
                break missingId;
            }

            id = R.id.v_tasks_top;
            View vTasksTop = rootView.findViewById(id);
            if (vTasksTop == null) {
                break missingId;
            }

            // Reached only when all thirty-nine lookups succeed. Arguments follow the
            // constructor's parameter order, which matches the lookup order. Many neighbouring
            // views share a type, so swapping two of them would still compile.
            return new BadgeDetailViewBinding(rootView, brBadgeIconBottom, brBottomInfoBottom,
                    brListTop, brTaskTipEnd, glNameTop, iconBadgeMedal, ivArrowRight, ivBadgeBg,
                    ivBadgeTask, ivBgStaticAtoms, ivClose, ivTaskInfo, ivTimeInfo, layerBadgeSeq,
                    layerBadgeWallEntry, layerTask, layerTaskTop, livBadge, rvTasks, sovBadge,
                    tvBadgeLimitTime, tvBadgeObtainNum, tvBadgeSeq, tvBadgeSeqNum, tvBadgeWallEntry,
                    tvDesc, tvInactive, tvName, tvReissueTips, tvShare, tvTaskProgress,
                    tvTaskProgressTips, tvWear, twinkleStars, vBgBadgeSeq, vBottomInfoDivider,
                    vTaskBg, vTaskTopBg, vTasksTop);
        }
        // Reached only through a break. getResourceName turns the int id into its full resource
        // name in package:type/entry form, for example a name ending in id/tv_desc.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull return contract. Only the first
        // missing view in lookup order is reported, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BadgeDetailViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Index 3 identifies inflate. The redirector receives the inflater and the parent.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1040, (short) 3);
        if (redirector != null) {
            return (BadgeDetailViewBinding) redirector.redirect((short) 3, inflater, parent);
        }
        // The explicit check fails fast with the message parent, before anything is inflated. The
        // layout's views go straight into this parent, and this class offers no variant with a
        // detached root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated hierarchy to parent. Its return value is
        // dropped because the binding is built from parent itself.
        inflater.inflate(R.layout.badge_detail_view, parent);
        // bind searches all of parent, including any views it held before this call, and the
        // returned binding's root is parent.
        return BadgeDetailViewBinding.bind(parent);
    }
}
