/*
 * Binds one search result card for a followable account: a poster image, optional mark labels,
 * name, introduction, stats text and a follow button. The button's state comes from the shared
 * follow cache when it holds a value for the account key, and otherwise from the model. bindView
 * sends an impression report. A click checks the network, asks for login if needed, then either
 * opens the account's page when it is already followed or writes the new state to the cache and
 * sends a click report. attached registers a follow listener that repaints the button when follow
 * results or logins arrive, and detached unregisters it; the listener draws through the viewHolder
 * field that attached sets.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.ONASingleFollowActorItemItem;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.follow.FollowStateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.SimpleItem;
import app.net.util.NetworkUtil;
import app.impression.report.ImpressionHelper;
import app.ui.mark.MarkLabel;
import app.ai.digest.markdown.PageIdProvider;
import n.z.h0.a.v2.report.ReportCenter;
import app.follow2.FollowListenerAdapter;
import login.callback.LoginResultCallback;
import app.image.request.ImageRequestBuilder2;
import app.activity.util.ActivityMonitor;
import app.route2.ActionUtils;
import app.follow.CacheHolder;
import app.follow2.WeakFollowListener;

/**
 * Wraps an ONASingleFollowActorItemItem model held in mModel. Every bind and callback reads its
 * state from followActorItem inside that model.
 */
public class SingleFollowActorItemItem extends SimpleItem<ONASingleFollowActorItemItem> {

    /**
     * Set in attached and null before the first attach. The follow listener and the page dispatch
     * use this field rather than the holder passed to bindView, so they draw into whichever row
     * was attached last.
     */
    public ViewHolder viewHolder;

    public SingleFollowActorItemItem(ONASingleFollowActorItemItem data) {
        super(data);
    }

    /**
     * Looks up each child view by id once per inflated layout, so a recycled row is rebound
     * without searching the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LiteImageView topPosterView;
        public FrameLayout headFrameLayout;
        public MarkLabelView topPosterViewMark;
        public TextView search_yangshi_num_title;
        public TextView search_yangshi_num_content;
        public TextView videoFansNum;
        public TextView addFollow;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            topPosterView = itemView.findViewById(R.id.top_poster_view);
            headFrameLayout = itemView.findViewById(R.id.search_actor_head_container);
            topPosterViewMark = itemView.findViewById(R.id.top_poster_view_mark);
            search_yangshi_num_title = itemView.findViewById(R.id.search_yangshi_num_title);
            search_yangshi_num_content = itemView.findViewById(R.id.search_yangshi_num_content);
            videoFansNum = itemView.findViewById(R.id.video_fans_num);
            addFollow = itemView.findViewById(R.id.add_follow);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_num;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The cast holds because createHolder always builds this ViewHolder type for this layout.
        final ViewHolder viewHolder = (ViewHolder) holder;
        if (mModel != null) {
            if (mModel.followActorItem != null && mModel.followActorItem.actorItem != null) {
                // uiType 0 draws a bordered circular image with a 32dp rounded outline, and uiType
                // 1 draws a plain image with a square outline of radius 0. Any other value skips
                // loading the image.
                if (mModel.followActorItem.actorItem.uiType == 0) {
                    ImageRequestBuilder2.create()
                            .loadString(viewHolder.topPosterView, mModel.followActorItem.actorItem.headUrl)
                            .setCircleBorder()
                            .execute();
                    UIHelper.setRoundRectOutline(viewHolder.topPosterView, AppUIUtils.dip2px(32));
                } else if (mModel.followActorItem.actorItem.uiType == 1) {
                    ImageRequestBuilder2.create()
                            .loadString(viewHolder.topPosterView, mModel.followActorItem.actorItem.headUrl)
                            .execute();
                    UIHelper.setRoundRectOutline(viewHolder.topPosterView, AppUIUtils.dip2px(0));
                }
                // Marks show only when the decor list is non-empty and are sized at 18dp.
                // Otherwise the mark view is set to GONE so a recycled row does not keep labels
                // from an earlier item.
                if (mModel.followActorItem != null && mModel.followActorItem.actorItem != null && mModel.followActorItem.actorItem.decorPoster != null && !Utils.isEmpty(mModel.followActorItem.actorItem.decorPoster.decorList)) {
                    UIHelper.setViewVisibility(viewHolder.topPosterViewMark, View.VISIBLE);
                    ArrayList<MarkLabel> decorList = ONAViewHelper.buildDecorList(mModel.followActorItem.actorItem.decorPoster.decorList);
                    viewHolder.topPosterViewMark.setLabelAttr(decorList, AppUIUtils.dip2px(18));
                } else {
                    UIHelper.setViewVisibility(viewHolder.topPosterViewMark, View.GONE);
                }

                ONAViewHelper.bindTextInfo(viewHolder.search_yangshi_num_title, mModel.followActorItem.actorItem.nickName);
                ONAViewHelper.bindTextInfo(viewHolder.search_yangshi_num_content, mModel.followActorItem.actorItem.introduction);

                // With no account key there is nothing to follow, so the button is hidden and no
                // impression report is sent.
                if (TextUtils.isEmpty(mModel.followActorItem.followInfo.dataKey)) {
                    viewHolder.addFollow.setVisibility(View.GONE);
                } else {
                    // A cached value of -1 is treated as "no entry", which keeps the model's own
                    // state. Any other cached value overwrites the model so every later read
                    // agrees with the cache.
                    int state = CacheHolder.getCache().getFollowState(mModel.followActorItem.followInfo.dataKey);
                    if (state != -1) {
                        mModel.followActorItem.followInfo.state = state;
                    }
                    Map<String, Object> reportField = new HashMap<>();
                    // Maps follow state to the report's state field: 0 becomes "1" and 1 becomes
                    // "2". Any other state adds no state field.
                    if (mModel.followActorItem.followInfo.state == 0) {
                        reportField.put("state", "1");
                    } else if (mModel.followActorItem.followInfo.state == 1) {
                        reportField.put("state", "2");
                    }
                    // Builds the nested payload. udf_kv holds the item fields, and cur_pg inside
                    // it holds ref_pg (the previous page id), pg_stp (page depth as a string) and
                    // the current pgid. Common params are merged at the top level. Any exception,
                    // such as a missing impression, is only logged, and the button is still
                    // painted after it.
                    try {
                        Map<String, Object> params3 = new HashMap<>();
                        reportField.put("eid", "follow");
                        reportField.putAll(ImpressionHelper.parseReportParams(mModel.followActorItem.impression.reportParams));
                        reportField.put("owner_id", mModel.followActorItem.followInfo.dataKey);
                        Map<String, Object> params2 = new HashMap<>();
                        Map<String, Object> params1 = new HashMap<>();
                        params1.put("pgid", ReportCenter.getPrePageId());
                        params2.put("ref_pg", params1);
                        params2.put("pg_stp", ReportCenter.getPageDepth() + "");
                        params2.put("pgid", PageIdProvider.getPageId() + "");
                        reportField.put("cur_pg", params2);
                        params3.put("udf_kv", reportField);
                        params3.putAll(ReportCenter.getReportProvider().getCommonParams());
                        MTAReport.reportWithKeyValues("imp", params3, "");
                    } catch (Exception e) {
                        LogTools.logVerbose2("SingleFollowActorItemItem", e.getMessage());
                    }
                    setFollowState(viewHolder.addFollow, mModel.followActorItem.followInfo.state);
                }
            }

            ONAViewHelper.bindTextInfo(viewHolder.videoFansNum, mModel.statsInfo);
        }

        // The listener is replaced on every bind. It handles the follow action first and then
        // passes the click on to the event collector.
        viewHolder.addFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFollowClick(viewHolder.addFollow);
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Override
    public void attached(RecyclerView.ViewHolder holder) {
        super.attached(holder);
        viewHolder = (ViewHolder) holder;
        // Registers a weak wrapper around iFollowListener for as long as the row stays attached.
        FollowObserver.getInstance().registerObserver(new WeakFollowListener(iFollowListener));
    }

    @Override
    public void detached(RecyclerView.ViewHolder holder) {
        super.detached(holder);
        FollowObserver.getInstance().unregisterObserver(iFollowListener);
    }

    /**
     * Without a network connection, shows a short toast and stops. If the user is not logged in, a
     * login dialog opens; only a successful login that still finds the network ready goes on to
     * the update. Cancel and failure leave the button as it was.
     */
    private void onFollowClick(final TextView followTV) {
        if (!NetworkUtil.isNetworkReady()) {
            ToastHelper.showShortToast(followTV.getContext(), "当前网络不可用");
            return;
        }
        if (!LoginServer.getInstance().isLoggedIn()) {
            LoginResultCallback loginCallback = new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType type) {
                    if (!NetworkUtil.isNetworkReady()) {
                        return;
                    }
                    updateFollowActorItem(followTV);
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onFailed(LoginType type, int errCode, String reason) {
                }
            };
            LoginServer.getInstance().login(followTV.getContext(), "", 0, LoginPageType.LOGIN_DIALOG, loginCallback);
        } else {
            if (!NetworkUtil.isNetworkReady()) {
                return;
            }
            updateFollowActorItem(followTV);
        }
    }

    private void updateFollowActorItem(final TextView followTV) {
        if (followTV != null) {
            // Refreshes the state from the cache before deciding, so a follow made elsewhere is
            // respected.
            if (mModel.followActorItem.followInfo != null && !TextUtils.isEmpty(mModel.followActorItem.followInfo.dataKey)) {
                int state = CacheHolder.getCache().getFollowState(mModel.followActorItem.followInfo.dataKey);
                if (state != -1) {
                    mModel.followActorItem.followInfo.state = state;
                }
                state = mModel.followActorItem.followInfo.state;
                // Already followed: open the actor's page instead of toggling
                if (mModel.followActorItem.followInfo.state == 1) {
                    // Reports the "followed" click and navigates only when the actor has an action
                    // with a non-empty url. Otherwise tapping a followed button does nothing.
                    if (mModel.followActorItem.actorItem != null &&
                            mModel.followActorItem.actorItem.action != null &&
                            !TextUtils.isEmpty(mModel.followActorItem.actorItem.action.url)) {
                        followedReport();
                        ActionUtils.dispatchAction(viewHolder.itemView.getContext(), mModel.followActorItem.actorItem.action);
                    }
                } else {
                    // State 0 becomes 1. Any other value is written back unchanged, and
                    // setFollowState then hides the button for values other than 0 and 1.
                    if (mModel.followActorItem.followInfo.state == 0) {
                        state = 1;
                    } else if (mModel.followActorItem.followInfo.state == 1) {
                        state = 0;
                    }
                    // Writes the new state to the shared cache and repaints the button right away,
                    // before any follow result arrives. The model's followInfo.state is not
                    // changed here, so the report below uses the previous state. For example, a
                    // model state of 0 stores 1 in the cache, paints the followed style and
                    // reports state "1".
                    CacheHolder.getCache()
                            .updateState(new FollowStateBean(mModel.followActorItem.followInfo.dataKey, state, false));

                    setFollowState(followTV, state);
                    Map<String, Object> reportField = new HashMap<>();
                    if (mModel.followActorItem.followInfo.state == 0) {
                        reportField.put("state", "1");
                    } else if (mModel.followActorItem.followInfo.state == 1) {
                        reportField.put("state", "2");
                    }
                    try {
                        Map<String, Object> params3 = new HashMap<>();
                        reportField.put("eid", "follow");
                        reportField.putAll(ImpressionHelper.parseReportParams(mModel.followActorItem.impression.reportParams));
                        reportField.put("owner_id", mModel.followActorItem.followInfo.dataKey);
                        Map<String, Object> params2 = new HashMap<>();
                        Map<String, Object> params1 = new HashMap<>();
                        params1.put("pgid", ReportCenter.getPrePageId());
                        params2.put("ref_pg", params1);
                        params2.put("pg_stp", ReportCenter.getPageDepth() + "");
                        params2.put("pgid", PageIdProvider.getPageId() + "");
                        reportField.put("cur_pg", params2);
                        params3.put("udf_kv", reportField);
                        params3.putAll(ReportCenter.getReportProvider().getCommonParams());
                        // Sends the same nested payload as the bind-time impression, but under the
                        // "clck" event name.
                        MTAReport.reportWithKeyValues("clck", params3, "");
                    } catch (Exception e) {
                        LogTools.logVerbose2("SingleFollowActorItemItem", e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * State 0 shows white text on a red rounded background, and state 1 shows c3-colored text on a
     * grey rounded background. Any other state hides the button.
     */
    public void setFollowState(TextView followTV, int state) {
        if (state == 0) {
            followTV.setVisibility(View.VISIBLE);
            followTV.setTextColor(Color.WHITE);
            followTV.setBackgroundResource(R.drawable.bg_red_radius_4dip);
            followTV.setText("+关注");
        } else if (state == 1) {
            followTV.setVisibility(View.VISIBLE);
            followTV.setTextColor(followTV.getContext().getResources().getColor(R.color.c3));
            followTV.setText("已关注");
            followTV.setBackgroundResource(R.drawable.bg_grey_radius_4dip);
        } else {
            followTV.setVisibility(View.GONE);
        }
    }

    /**
     * Reacts only to its own account. Each callback re-reads the cache and then repaints, so the
     * cache decides the final look after the optimistic paint made on click.
     */
    public FollowListenerAdapter iFollowListener = new FollowListenerAdapter() {
        @Override
        public void followSuccess(String targetId, int newState, int result) {
            // Ignores null ids and ids for other accounts, so one follow result does not repaint
            // every card on screen.
            if (targetId != null) {
                if (mModel.followActorItem == null) {
                    return;
                }
                if (targetId.equals(mModel.followActorItem.followInfo.dataKey)) {
                    int state = CacheHolder.getCache().getFollowState(mModel.followActorItem.followInfo.dataKey);
                    if (state != -1) {
                        mModel.followActorItem.followInfo.state = state;
                    }
                    setFollowState(viewHolder.addFollow, mModel.followActorItem.followInfo.state);
                }
            }
        }

        @Override
        public void followFail(int state, String reason, String targetID) {
            // On failure the cache value, when present, replaces the model state, and the button
            // is repainted from it.
            if (targetID != null && mModel != null && targetID.equals(mModel.followActorItem.followInfo.dataKey)) {
                int cacheState = CacheHolder.getCache().getFollowState(mModel.followActorItem.followInfo.dataKey);
                if (cacheState != -1) {
                    mModel.followActorItem.followInfo.state = cacheState;
                }
                setFollowState(viewHolder.addFollow, mModel.followActorItem.followInfo.state);
            }
        }

        @Override
        public void loginUpdateSuccess() {
            super.loginUpdateSuccess();
            int state = CacheHolder.getCache().getFollowState(mModel.followActorItem.followInfo.dataKey);
            if (state != -1) {
                mModel.followActorItem.followInfo.state = state;
            }
            setFollowState(viewHolder.addFollow, mModel.followActorItem.followInfo.state);
        }
    };

    @Override
    public Object getImpression() {
        try{
            return mModel.followActorItem.impression;
        }catch (Exception e){
            Map<String, Object> params4 = new HashMap<>();
            try{
                Map<String, Object> params3 = new HashMap<>();
                params3.put("eid", mModel.followActorItem.impression.reportKey);
                params3.putAll(ImpressionHelper.parseReportParams(mModel.followActorItem.impression.reportParams));
                Map<String, Object> params2 = new HashMap<>();
                Map<String, Object> params1 = new HashMap<>();
                params1.put("pgid", ReportCenter.getPrePageId());
                params2.put("ref_pg", params1);
                params2.put("pg_stp", ReportCenter.getPageDepth() + "");
                params2.put("pgid", ReportCenter.getCurPageId() + "");
                params3.put("cur_pg", params2);
                params4.put("udf_kv", params3);
                params4.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportWithKeyValues("imp", params4,"");
            }catch (Exception e1){
                LogTools.logVerbose2("SingleFollowActorItemItem", e1.getMessage());
            }
        }
        return null;
    }

    @Override
    public void bindElement(View itemView, HashMap<View, String> elementMap) {
        super.bindElement(itemView, elementMap);
        // Maps the whole item view to the impression reportKey for element-level tracking.
        elementMap.put(itemView, mModel.followActorItem.impression.reportKey);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        // Binds the actor action to the container tap only when the top activity's simple class
        // name is "SearchActivity". In any other activity, tapping the card body dispatches
        // nothing.
        if (ActivityMonitor.getTopActivity() != null && "SearchActivity".equals(ActivityMonitor.getTopActivity().getClass().getSimpleName())) {
            actionMap.put(R.id.container, mModel.followActorItem.actorItem.action);
        }
    }

    @Override
    public int getViewType() {
        // This view type must stay distinct from those of other item types that share the same
        // adapter.
        return 26;
    }

    /**
     * Sends a "clck" event with eid "followed" and the account key as owner_id, and with no state
     * field. Failures print a stack trace instead of going to LogTools.
     */
    private void followedReport() {
        Map<String, Object> params4 = new HashMap<>();
        try {
            Map<String, Object> params3 = new HashMap<>();
            params3.put("eid", "followed");
            params3.putAll(ImpressionHelper.parseReportParams(mModel.followActorItem.impression.reportParams));
            params3.put("owner_id", mModel.followActorItem.followInfo.dataKey);
            Map<String, Object> params2 = new HashMap<>();
            Map<String, Object> params1 = new HashMap<>();
            params1.put("pgid", ReportCenter.getPrePageId());
            params2.put("ref_pg", params1);
            params2.put("pg_stp", ReportCenter.getPageDepth() + "");
            params2.put("pgid", PageIdProvider.getPageId() + "");
            params3.put("cur_pg", params2);
            params4.put("udf_kv", params3);
            params4.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues("clck", params4, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
