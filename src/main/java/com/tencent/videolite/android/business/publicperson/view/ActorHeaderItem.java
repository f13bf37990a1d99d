/*
 * Binds the header card of a person page in a recycler list: background, avatar, live animation,
 * nickname, labels, a row of statistics, a follow button, a share button and a folding
 * introduction. bindView fills the views from ActorHeaderModel and stores the holder and the first
 * statistic's views in fields. The follow listener and updateFollowView later read those fields,
 * so bindView must run before any follow callback arrives. The follow button's look comes from the
 * shared follow cache, keyed by the item's follow dataKey. The first statistic's number is shifted
 * by one against the follow state that was captured at bind time.
 */
package com.tencent.videolite.android.business.publicperson.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.publicperson.model.ActorHeaderModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.ActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.StatisticsInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.util.FullScreens;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.route2.ActionUtils;
import app.ai.digest.markdown.PageReporter2;
import app.impression.report.ImpressionHelper;
import app.ui.mark.MarkLabel;
import app.ui.template.content.ExpandableTextHelper;
import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;
import app.config.flags.AppContextHolder;
import app.follow.CacheHolder;
import app.follow2.FollowListenerAdapter;
import app.follow2.WeakFollowListener;
import n.z.h0.a.v2.report.ReportCenter;
import app.share2.ShareManager;

/**
 * Each instance keeps per-bind state in public fields (holder, count views, follow state, popup
 * flag), so one item is meant to serve one bound holder at a time.
 */
public class ActorHeaderItem extends SimpleItem<ActorHeaderModel> {

    public static final String TAG = "ActorHeaderItem";
    /**
     * 1:关注中 0:未关注
     */
    public int followState = 0;
    /**
     * Stays null until the first bind that has a non-empty introduction; once it is set,
     * bindIntroduction does nothing more on later binds.
     */
    public ExpandableTextHelper introHelper;

    /**
     * The count is adjusted only when the first statistic has no unit text or an empty one. When a
     * non-empty unit is shown, the number is left as bound. Nothing happens if bindView has not
     * yet set countView.
     */
    private void syncCountText(boolean isFollowing) {
        if (countView != null) {
            if (unitText == null) {
                adjustFollowCount(isFollowing);
            } else {
                if (TextUtils.isEmpty(unitText.text)) {
                    adjustFollowCount(isFollowing);
                }
            }
        }
    }

    /**
     * State 0 shows the white-on-red "关注" button and 1 shows the grey "已关注" button. Any other
     * value hides the whole follow layout and leaves the count untouched. It needs holder to be
     * set, so it must not run before bindView.
     */
    private void updateFollowButton(int state) {
        final Context context = AppContextHolder.getAppContext();
        final View addLikeLl = holder.addLikeLl;
        final TextView followButton = holder.addLike;
        if (state == 0) {
            addLikeLl.setVisibility(View.VISIBLE);
            followButton.setTextColor(context.getResources().getColor(R.color.white));
            followButton.setBackground(context.getResources().getDrawable(R.drawable.bg_corner4_d7000f_circle));
            followButton.setText("关注");
            syncCountText(false);
        } else if (state == 1) {
            addLikeLl.setVisibility(View.VISIBLE);
            followButton.setTextColor(context.getResources().getColor(R.color.c3));
            followButton.setBackground(context.getResources().getDrawable(R.drawable.bg_corner4_eff2f6_circle));
            followButton.setText("已关注");
            syncCountText(true);
        } else {
            addLikeLl.setVisibility(View.GONE);
        }
    }

    /**
     * Works out the shown count from the bound number and the followState captured in bindView, so
     * repeated calls never add up. For example, bound "120" with followState 0 shows 121 when
     * following and 120 when not. Bound "120" with followState 1 shows 120 when following and 119
     * when not.
     */
    private void adjustFollowCount(boolean isFollowing) {
        if (countText == null) {
            return;
        }
        String countVal = countText.text;
        try {
            // Text that is not a plain integer, such as "1.2" or an empty string, throws
            // NumberFormatException; the catch below leaves the view unchanged.
            int count = Integer.valueOf(countVal);
            int followCount = 0;
            if (isFollowing) {
                if (followState == 0) {
                    followCount = count + 1;
                } else if (followState == 1) {
                    followCount = count;
                }
            } else {
                // A count of 0 or less stays at the initial 0, so unfollowing never shows a
                // negative number.
                if (count > 0) {
                    if (followState == 0) {
                        followCount = count;
                    } else if (followState == 1) {
                        followCount = count - 1;
                    }
                }
            }
            // If followState is neither 0 nor 1, followCount keeps its initial 0, and 0 is shown.
            countView.setText(followCount + "");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passed to the follow observer through a weak wrapper in attached(). This field holds the
     * strong reference, so the listener lives only as long as this item.
     */
    public FollowListenerAdapter followObserver = new FollowListenerAdapter() {
        @Override
        public void followSuccess(String dataKey, int coverCount, int followState) {
            // Ignores events for any other dataKey and any event that arrives while this item has
            // no follow info. Both success and failure then re-read the cache, so the button shows
            // what the cache holds rather than what was requested.
            if (dataKey == null
                    || mModel.mOriginData == null
                    || mModel.mOriginData.followActorItem == null
                    || mModel.mOriginData.followActorItem.followInfo == null
                    || !dataKey.equals(mModel.mOriginData.followActorItem.followInfo.dataKey)) {
                return;
            }
            updateFollowView();
        }

        @Override
        public void followFail(int status, String msg, String dataKey) {
            if (dataKey == null
                    || mModel.mOriginData == null
                    || mModel.mOriginData.followActorItem == null
                    || mModel.mOriginData.followActorItem.followInfo == null
                    || !dataKey.equals(mModel.mOriginData.followActorItem.followInfo.dataKey)) {
                return;
            }
            updateFollowView();
        }

        @Override
        public void loginUpdateSuccess() {
            super.loginUpdateSuccess();
            // Wrapped in try because the item may not have been bound yet, and then holder is
            // null.
            try {
                updateFollowView();
            } catch (Exception e) {
                LogTools.logVerbose2(TAG, e.getMessage());
            }
        }

        @Override
        public void logoutUpdate() {
            super.logoutUpdate();
            try {
                // On logout the button is forced to the unfollowed look. Neither the cache nor the
                // model state is touched.
                refreshFollowButton(0);
            } catch (Exception e) {
                LogTools.logVerbose2(TAG, e.getMessage());
            }
        }
    };

    /**
     * Set once the introduction's "more" exposure has been reported, so it is reported only once
     * per item.
     */
    public boolean popupShown = false;

    public ActorHeaderItem(ActorHeaderModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_follow_actor_layout;
    }

    @Override
    public int getViewType() {
        return 45;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    public ViewHolder holder;

    /**
     * Nothing is bound when the model or its data is null. Steps later in this method read the
     * fields that the earlier steps set.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List list) {
        if (mModel != null && mModel.mOriginData != null) {
            // Kept in a field because follow callbacks and the report helpers use it after this
            // method returns.
            holder = (ViewHolder) viewHolder;
            holder.setInNoTabStyle(mModel.inNoTabFollow);
            ImageRequestBuilder2.create().loadString(holder.mBigBackGround, mModel.headerPic).execute();
            FollowActorItem followActorItem = mModel.mOriginData.followActorItem;
            if (followActorItem != null && followActorItem.followInfo != null) {
                // Snapshot of the server follow state. adjustFollowCount treats this as the
                // baseline for the count text; updateFollowView does not change this field.
                followState = followActorItem.followInfo.state;
            }
            if (null != followActorItem && null != followActorItem.actorItem) {
                final ActorItem actorItem = followActorItem.actorItem;
                // Type 1 plays the looping live animation; any other type clears it and hides it.
                if (actorItem.type == 1) {
                    holder.mLivingAnim.setVisibility(View.VISIBLE);
                    holder.mLivingAnim.setAnimation("living.json");
                    holder.mLivingAnim.playAnimation();
                } else {
                    holder.mLivingAnim.clearAnimation();
                    holder.mLivingAnim.setVisibility(View.GONE);
                }
                int customMarkType = actorItem.hasRedHot;
                final TextInfo bottomTextInfo = actorItem.bottomTextBar;
                // With a flag of 1 and empty text, or a flag other than 0 and 1, the mark view's
                // visibility is left as the recycled view last had it.
                if (customMarkType == 1 && bottomTextInfo != null && !TextUtils.isEmpty(bottomTextInfo.text)) {
                    holder.mMarkText.setVisibility(View.VISIBLE);
                    holder.mMarkText.setText(bottomTextInfo.text);
                }else if (customMarkType == 0){
                    holder.mMarkText.setVisibility(View.GONE);
                }
                ONAViewHelper.bindTextInfo(holder.mSecondTitle, actorItem.introduction);
                ImageRequestBuilder2.create()
                        .loadString(holder.mHeaderImage, actorItem.headUrl)
                        .setCacheEnabled(true)
                        .setCircleBorder()
                        .execute();
                final TextInfo nikeName = actorItem.nickName;
                ONAViewHelper.bindTextInfo(holder.mTextViewNickName, nikeName);
                // Kept only when a nickname object is present; otherwise the value from an earlier
                // bind stays.
                if (nikeName != null) {
                    this.nickName = nikeName.text;
                }
                DecorPoster posterInfo = actorItem.decorPoster;
                if (posterInfo != null && !Utils.isEmpty(posterInfo.decorList)) {
                    UIHelper.setViewVisibility(holder.mMarkLabelView, View.VISIBLE);
                    ArrayList<MarkLabel> markLabelList = ONAViewHelper.buildDecorList(actorItem.decorPoster.decorList);
                    holder.mMarkLabelView.setLabelAttr(markLabelList, AppUIUtils.dip2px(18.0f));
                } else {
                    UIHelper.setViewVisibility(holder.mMarkLabelView, View.GONE);
                }
                // Tags the header view with the actor's impression report key and params.
                // Failures, including null data, are swallowed inside.
                bindImpressionReport();
                holder.mHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActionUtils.dispatchAction(v.getContext(), actorItem.action);
                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
            }
            final ArrayList<StatisticsInfo> statisticsInfoList = mModel.mOriginData.statisticsInfoList;
            // Cleared first because each bind inflates fresh statistic views; without this,
            // rebinding would stack duplicate rows.
            holder.mLinearLayout.removeAllViews();
            if (statisticsInfoList != null && statisticsInfoList.size() > 0) {
                int size = statisticsInfoList.size();
                for (int i = 0; i < size; i++) {
                    View followStatisticItem = View.inflate(holder.itemView.getContext(), R.layout.follow_statistic_item, null);
                    // Zero width with weight 1 splits the row evenly among the added entries.
                    LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            1);
                    itemParam.gravity = Gravity.CENTER_VERTICAL;
                    followStatisticItem.setLayoutParams(itemParam);
                    TextView tvCountText = followStatisticItem.findViewById(R.id.text_num);
                    TextView tvUnitText = followStatisticItem.findViewById(R.id.text_unit);
                    TextView tvTextTag = followStatisticItem.findViewById(R.id.text);
                    // Only the first entry is linked to the follow count. countView is taken even
                    // when the entry data is null, but such entries are never added to the layout.
                    if (i == 0) {
                        countView = tvCountText;
                    }
                    StatisticsInfo statisticsInfo = statisticsInfoList.get(i);
                    if (statisticsInfo != null) {
                        if (statisticsInfo.countText != null) {
                            ONAViewHelper.bindTextInfo(tvCountText, statisticsInfo.countText);
                            if (i == 0) {
                                countText = statisticsInfo.countText;
                            }
                        }
                        if (statisticsInfo.unitText != null) {
                            ONAViewHelper.bindTextInfo(tvUnitText, statisticsInfo.unitText);
                            if (i == 0) {
                                unitText = statisticsInfo.unitText;
                            }
                        }
                        if (statisticsInfo.conceptText != null) {
                            ONAViewHelper.bindTextInfo(tvTextTag, statisticsInfo.conceptText);
                        }
                        holder.mLinearLayout.addView(followStatisticItem);
                    }
                }
            }
            // The follow button and the share area share one click listener from the base item,
            // which tells them apart by view.
            holder.addLike.setOnClickListener(getOnItemClickListener());
            queryFollowState();

            // 分享处理
            if (mModel.shareItem != null && mModel.shareItem.canShare
                    && ShareManager.getShareApi().isAvailable()) {
                UIHelper.setViewVisibility(holder.shareFl, View.VISIBLE);
                holder.shareFl.setOnClickListener(getOnItemClickListener());
            } else {
                UIHelper.setViewVisibility(holder.shareFl, View.GONE);
            }
            // This is the same view as holder.addLikeLl, held in its own field.
            addLikeLayout = holder.itemView.findViewById(R.id.add_like_ll);
            // Runs before updateFollowView, so the report's state param comes from the bound data
            // and not from a cache value that updateFollowView may write back.
            bindFollowReport();
            updateFollowView();
            bindIntroduction(holder);
        }
    }

    @Override
    public void bindElement(View view, HashMap<View, String> biMap) {
        super.bindElement(view, biMap);

    }

    private void refreshFollowButton(int followState) {
        updateFollowButton(followState);
    }

    /**
     * Reads the cached state for this dataKey. Any value other than -1 is written into the model
     * before the button is drawn, so the model follows the cache from then on. Returns early
     * without follow info.
     */
    private void updateFollowView() {
        if (mModel.mOriginData == null || mModel.mOriginData.followActorItem == null
                || mModel.mOriginData.followActorItem.followInfo == null) {
            return;
        }
        int followState = CacheHolder.getCache().getFollowState(mModel.mOriginData.followActorItem.followInfo.dataKey);
        if (followState != -1) {
            mModel.mOriginData.followActorItem.followInfo.state = followState;
        }
        updateFollowButton(mModel.mOriginData.followActorItem.followInfo.state);
    }

    @Override
    public void attached(RecyclerView.ViewHolder holder) {
        super.attached(holder);
        // Registers a new weak wrapper on every attach. Callbacks reach followObserver only while
        // this item is still strongly held.
        FollowObserver.getInstance().registerObserver(new WeakFollowListener(followObserver));
    }

    /**
     * Looks up every view once at creation. setInNoTabStyle changes sizes and margins according to
     * the page style.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LiteImageView mBigBackGround;
        public ViewGroup mHeader;
        public LottieAnimationView mLivingAnim;
        public LiteImageView mHeaderImage;
        public TextView mTextViewNickName;
        public LinearLayout mLinearLayout;
        public LinearLayout addLikeLl;
        public TextView addLike;
        public TextView mMarkText;
        public MarkLabelView mMarkLabelView;
        public TextView mIntroduction;// 简介
        public TextView mSecondTitle;// 二级标题
        public ImageView shareImage;
        public ViewGroup shareFl;

        public ViewHolder(View itemView) {
            super(itemView);
            mHeader = itemView.findViewById(R.id.header);
            mHeaderImage = itemView.findViewById(R.id.user_header);
            mLivingAnim = itemView.findViewById(R.id.living_anim);
            mMarkLabelView = itemView.findViewById(R.id.poster_marklabel);
            mMarkText = itemView.findViewById(R.id.mark_text);
            mTextViewNickName = itemView.findViewById(R.id.nikename);
            mLinearLayout = itemView.findViewById(R.id.statistics_layout);
            addLikeLl = itemView.findViewById(R.id.add_like_ll);
            addLike = itemView.findViewById(R.id.add_like);
            mIntroduction = itemView.findViewById(R.id.introduction);
            mSecondTitle = itemView.findViewById(R.id.second_title);
            mBigBackGround = itemView.findViewById(R.id.big_background);
            shareImage = itemView.findViewById(R.id.share_right_iv);
            shareFl = itemView.findViewById(R.id.share_rl);
        }

        public void setInNoTabStyle(boolean inNoTabFollow) {
            // Does nothing unless full-screen mode is on, so the layout's own sizes stay as they
            // are.
            if (!FullScreens.isEnabled()) {
                return;
            }
            if (inNoTabFollow) {
                int statusBarHeight = UIHelper.getStatusBarHeight(itemView.getContext());
                // The background height is the status bar plus 68dp. For example, a 72px status
                // bar at density 3 gives 72 + 204 = 276px.
                UIHelper.setLayoutSize(mBigBackGround, -100, statusBarHeight + AppUIUtils.dip2px(68f));
                // The negative top margin pulls the background up by the status bar height plus
                // 44dp, so it reaches under the status bar.
                UIHelper.setMargins(mBigBackGround, -100, -statusBarHeight - AppUIUtils.dip2px(44f), -100, 0);
                UIHelper.setMargins(itemView.findViewById(R.id.v_bg), -100, AppUIUtils.dip2px(16f), -100, -100);
                UIHelper.setMargins(itemView.findViewById(R.id.ll_content), -100, AppUIUtils.dip2px(4f), -100, -100);
            } else {
                // Without the no-tab style, the content and the rounded background are pushed down
                // by the status bar height plus a fixed offset, instead of the background being
                // pulled up.
                int statusBarHeight = UIHelper.getStatusBarHeight(itemView.getContext());
                UIHelper.setLayoutSize(mBigBackGround, -100, statusBarHeight + AppUIUtils.dip2px(68f));
                UIHelper.setMargins(itemView.findViewById(R.id.v_bg), -100, statusBarHeight + AppUIUtils.dip2px(60f), -100, -100);
                UIHelper.setMargins(itemView.findViewById(R.id.ll_content), -100, statusBarHeight + AppUIUtils.dip2px(48f), -100, -100);
            }
        }
    }

    @Override
    public Object getImpression() {
        // Returns null when the data or its follow item is missing, which means the impression has
        // nothing to report.
        return mModel.mOriginData != null && mModel.mOriginData.followActorItem != null ?
                mModel.mOriginData.followActorItem.impression : null;
    }

    /**
     * Tags the view with "more_content" and sends a click event. IntroToggle passes state "1" on
     * expand and "2" on collapse. Report failures are swallowed.
     */
    public static void reportMoreClick(View view, String cpid, String state) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cpid", cpid);
        params.put("state", state);
        try {
            ReportCenter.getReportProvider().setElementId(view, "more_content");
            ReportCenter.getReportProvider().reportEvent("clck", view, params);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * The exposure is reported under page "page_personal"; IntroToggle sends it with state "1"
     * once per item.
     */
    public static void reportMoreExposure(View view, String cpid, String state) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cpid", cpid);
        params.put("state", state);
        PageReporter2.reportImpressionWithParams("more_content", "page_personal", params);
    }

    /**
     * 设置关注的按钮的上报参数
     */
    private void bindFollowReport() {
        // Any missing link in the model chain throws, and the catch drops the report tags
        // silently.
        try {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("cpid", mModel.pageCpId);
            int followState = mModel.mOriginData.followActorItem.followInfo.state;
            // A followed state of 1 is reported as "2"; every other state is reported as "1".
            params.put("state", followState == 1 ? "2" : "1");
            params.put("location", "1");
            ReportCenter.getReportProvider().setElementId(holder.addLikeLl, "follow");
            ReportCenter.getReportProvider().setElementParams(holder.addLikeLl, params);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Static accessor so IntroToggle, a static nested class, can read the owner's model.
     */
    public static Object getModelForTap(ActorHeaderItem x) {
        return x.mModel;
    }

    /**
     * 曝光上报
     */
    private void bindImpressionReport() {
        //上报数据
        try {
            ReportCenter.getReportProvider()
                    .setElementId(holder.mHeader, mModel.mOriginData.followActorItem.actorItem.impression.reportKey);
            ReportCenter.getReportProvider()
                    .setElementParams(holder.mHeader, ImpressionHelper.parseReportParams(mModel.mOriginData.followActorItem.actorItem.impression.reportParams));
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Hides the introduction view when the text object is null or its text is empty. Otherwise it
     * binds the text and builds the expand helper once, folding the text to 2 lines with "… 展开"
     * and "收起" as toggles.
     */
    private void bindIntroduction(ViewHolder holder) {
        if (introHelper == null) {
            TextInfo intro = mModel.mOriginData.introduction;
            if (intro != null) {
                if (TextUtils.isEmpty(intro.text)) {
                    holder.mIntroduction.setVisibility(View.GONE);
                } else {
                    ONAViewHelper.bindTextInfo(holder.mIntroduction, intro);
                    introHelper = new IntroToggle(this, holder.mIntroduction, "… 展开", "收起", 2,
                            AppContextHolder.getAppContext().getResources().getColor(R.color.color_c2c4cb), holder);
                    // Folding is applied after layout, since the line count is known only once the
                    // text view has been measured.
                    introHelper.applyCollapseOnLayout();
                }
            } else {
                holder.mIntroduction.setVisibility(View.GONE);
            }
        }
    }

    public static Object getModelForIntroOpen(ActorHeaderItem x) {
        return x.mModel;
    }

    public static Object getModelForIntroExpand(ActorHeaderItem x) {
        return x.mModel;
    }

    /**
     * Static access to popupShown for IntroToggle.
     */
    public static boolean isPopupShown(ActorHeaderItem x) {
        return x.popupShown;
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setPopupShown(ActorHeaderItem x, boolean y) {
        return x.popupShown = y;
    }

    /**
     * State 0 shows the down icon and 1 shows the up icon; other values leave the image unchanged.
     */
    private void updateShareIcon(ViewHolder holder) {
        if (mModel.closeRecommendState == 0) {
            holder.shareImage.setImageResource(R.drawable.follow_icon_down);
        } else if (mModel.closeRecommendState == 1) {
            holder.shareImage.setImageResource(R.drawable.follow_icon_up);
        }
    }

    /**
     * Adds reporting to the expand helper: one exposure the first time a span is prepared, and a
     * click each time the text is expanded or collapsed.
     */
    static class IntroToggle extends ExpandableTextHelper {

        private final ActorHeaderItem owner;
        private final ViewHolder holder;

        IntroToggle(ActorHeaderItem owner, TextView textView, String replaceStr, String replaceAll, int line, int textColor, ViewHolder holder) {
            super(textView, replaceStr, replaceAll, line, textColor);
            this.owner = owner;
            this.holder = holder;
        }

        @Override
        public void prepareSpan() {
            // The popupShown flag lives on the owner item, so the exposure fires once per item and
            // not once per span build.
            if (isPopupShown(owner)) {
                return;
            }
            setPopupShown(owner, true);
            reportMoreExposure(holder.mIntroduction, ((ActorHeaderModel) getModelForTap(owner)).pageCpId, "1");
        }

        @Override
        public void showCollapsed() {
            super.showCollapsed();
            // The report is sent after the base class has switched the text, with state "2" for
            // collapse.
            reportMoreClick(holder.mIntroduction, ((ActorHeaderModel) getModelForIntroOpen(owner)).pageCpId, "2");
        }

        @Override
        public void showExpanded() {
            super.showExpanded();
            reportMoreClick(holder.mIntroduction, ((ActorHeaderModel) getModelForIntroExpand(owner)).pageCpId, "1");
        }
    }

    /**
     * These are filled by bindView from the actor data and the first statistic entry. countText
     * and countView feed adjustFollowCount.
     */
    public String nickName;
    public TextInfo countText;
    public TextInfo unitText;
    public TextView countView;
    public View addLikeLayout;

    /**
     * Returns an empty string when the follow info is missing; it never returns null.
     */
    private String getFollowDataKey() {
        if (mModel.mOriginData.followActorItem != null && mModel.mOriginData.followActorItem.followInfo != null) {
            return mModel.mOriginData.followActorItem.followInfo.dataKey;
        }
        return "";
    }

    /**
     * Returns the cached state for this item's dataKey, or 0 when the item has no follow info.
     */
    private int queryFollowState() {
        if (mModel.mOriginData.followActorItem != null && mModel.mOriginData.followActorItem.followInfo != null) {
            String followDataKey = getFollowDataKey();
            return CacheHolder.getCache().getFollowState(followDataKey);
        }
        return 0;
    }


}
