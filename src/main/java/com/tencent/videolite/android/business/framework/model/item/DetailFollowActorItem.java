/*
 * Renders one feed row with an actor's avatar, nickname, decoration labels and a follow button,
 * using the ONADetailFollowActorItem held in the model's original data. bindView lays out the row
 * and stores the holder in a field that the click, login and follow callbacks later reuse. Follow
 * state is an int: 1 means followed and 0 means not followed. A shared cache keyed by the follow
 * info's dataKey overrides the model value whenever it returns anything other than -1, and each
 * sync writes the cached value back into the model. Follow results broadcast through
 * FollowObserver reach this item through the listener registered on attach, which re-reads the
 * cache and repaints the button.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailFollowActorModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailFollowActorItem;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.follow.FollowStateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.route2.ActionUtils;
import app.ui.mark.MarkLabel;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginResultCallback;
import app.config.flags.AppContextHolder;
import app.follow.CacheHolder;
import app.follow2.FollowListenerAdapter;
import app.follow2.WeakFollowListener;
import app.net.util.NetworkUtil;
import n.z.h0.a.v2.report.ParamCache;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * Every member below casts mModel.mOriginData to ONADetailFollowActorItem, so the model must carry
 * that type or the cast throws ClassCastException.
 */
public class DetailFollowActorItem extends SimpleItem<DetailFollowActorModel> {
    public static final String TAG = "DetailFollowActorItem";
    /**
     * Last holder passed to bindView; it stays null until the first bind, and the handlers check
     * it before touching any view.
     */
    public ViewHolder viewHolder;
    /**
     * Both callbacks compare the event key with this actor's dataKey, so events for other actors
     * are ignored.
     */
    public FollowListenerAdapter iFollowListener;

    public DetailFollowActorItem(DetailFollowActorModel model) {
        super(model);
        iFollowListener = new FollowListenerAdapter() {
            @Override
            public void followSuccess(String eigenValue, int state, int errCode) {
                // Ignores events with no key, and events arriving while the model lacks follow
                // info, so the dataKey lookup never dereferences null.
                if (!(eigenValue == null || ((ONADetailFollowActorItem) mModel.mOriginData).followActorItem == null || ((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.followInfo == null)) {
                    if (eigenValue.equals(((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.followInfo.dataKey)) {
                        updateFollowView();
                    }
                }
            }

            @Override
            public void followFail(int state, String message, String eigenValue) {
                if (!(eigenValue == null || ((ONADetailFollowActorItem) mModel.mOriginData).followActorItem == null || ((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.followInfo == null)) {
                    // A failed request also repaints, so the button shows whatever the cache holds
                    // after the failure.
                    if (eigenValue.equals(((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.followInfo.dataKey)) {
                        updateFollowView();
                    }
                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_detail_follow_actor;
    }

    @Override
    public void bindElement(View view, HashMap<View, String> elementMap) {
        super.bindElement(view, elementMap);
        // Registers the follow button under element id "follow" in the element map used for
        // reporting.
        elementMap.put(view.findViewById(R.id.follow_actor), "follow");
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        viewHolder = (ViewHolder) holder;
        Context context = viewHolder.container.getContext();

        // With no model or no followActorItem the holder is left untouched, keeping whatever a
        // previous bind set on it.
        if (!(mModel == null || ((ONADetailFollowActorItem) mModel.mOriginData).followActorItem == null)) {
            // A hidden item collapses to zero height and returns before any content or listener is
            // bound.
            if (((ONADetailFollowActorItem) mModel.mOriginData).detailFollowItemHide) {
                UIHelper.setLayoutSize(viewHolder.container, -100, 0);
                return;
            }

            // The height is set again here because a recycled holder may still carry the zero
            // height from a hidden item.
            UIHelper.setLayoutSize(viewHolder.container, -100, -2);

            // Spacer heights come from the model in dp and are converted to pixels; for example, a
            // topMargin of 8 becomes 24 px on a screen with density 3.
            UIHelper.setLayoutSize(viewHolder.topMargin, -100, UIHelper.dpToPx(context, ((ONADetailFollowActorItem) mModel.mOriginData).topMargin));
            UIHelper.setLayoutSize(viewHolder.bottomMargin, -100, UIHelper.dpToPx(context, ((ONADetailFollowActorItem) mModel.mOriginData).bottomMargin));
            if (((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.actorItem != null) {
                if (!TextUtils.isEmpty(((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.actorItem.headUrl)) {
                    // The avatar loads only for a non-empty headUrl. The placeholder drawable also
                    // stands in on load errors, and the image is drawn as a circle with a 0.5 dp
                    // light grey border.
                    ImageRequestBuilder2.create()
                            .setError(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                            .setPlaceholder(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                            .loadString(viewHolder.posterView, ((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.actorItem.headUrl)
                            .setCircleBorder()
                            .setCornerRadius(UIHelper.dpToPx(context, 32.0f), Color.parseColor("#E6E6E6"), UIHelper.dpToPx(context, 0.5f))
                            .execute();
                }

                ONAViewHelper.bindTextInfo(viewHolder.title, ((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.actorItem.nickName);

                // Labels appear only for a non-empty decoration list; otherwise the label view is
                // GONE, so a recycled row does not show stale labels.
                if (((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.actorItem.decorPoster != null &&
                        !Utils.isEmpty(((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.actorItem.decorPoster.decorList)) {
                    UIHelper.setViewVisibility(viewHolder.markLabelView, View.VISIBLE);
                    final ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.actorItem.decorPoster.decorList);
                    viewHolder.markLabelView.setLabelAttr(markLabels, AppUIUtils.dip2px(12f));
                } else {
                    UIHelper.setViewVisibility(viewHolder.markLabelView, View.GONE);
                }
            }

            if (((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.followInfo != null) {
                // A cache result of -1 means nothing is cached and the model's own state is kept;
                // any other value overwrites the model before the button is painted.
                int state = CacheHolder.getCache().getFollowState(((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.followInfo.dataKey);
                if (state != -1) {
                    ((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.followInfo.state = state;
                }
                setFollowState(viewHolder, ((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.followInfo.state);
            }

            // The listeners are replaced on every bind, and each one closes over the holder bound
            // this time.
            setClickEvent(viewHolder, context);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void attached(RecyclerView.ViewHolder viewHolder) {
        super.attached(viewHolder);
        // A new wrapper around the same iFollowListener is registered each time the item is
        // attached.
        FollowObserver.getInstance().registerObserver(new WeakFollowListener(iFollowListener));
    }

    @Override
    public Object getImpression() {
        // Returns followActorItem.impression, or null when either the item or its impression is
        // missing.
        if (((ONADetailFollowActorItem) mModel.mOriginData).followActorItem != null &&
                ((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.impression != null) {
            return ((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.impression;
        }
        return null;
    }

    private void setClickEvent(ViewHolder holder, Context context) {
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the row opens the actor page, and the click is then passed
                // to EventCollector.
                jumpFollowActorPage();
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        holder.followActor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network no follow request is attempted and a short toast is shown
                // instead; the click is reported to EventCollector in both branches.
                if (!NetworkUtil.isNetworkReady()) {
                    ToastHelper.showShortToast(holder.followActor.getContext(), "当前网络不可用");
                } else {
                    onFollowClick();
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });

    }

    private boolean jumpFollowActorPage() {
        // Returns false without navigating when nothing is bound yet or when the actor has no
        // action url.
        if (viewHolder == null) {
            return false;
        }
        Context context = viewHolder.itemView.getContext();
        if (!(((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.actorItem == null ||
                ((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.actorItem.action == null ||
                TextUtils.isEmpty(((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.actorItem.action.url))) {
            // A fresh Action is built, so the model's action is left as it is; its url is the
            // actor url with the current video's vid appended as a parameter.
            Action action = new Action();
            action.url = ActionUtils.createUrlBuilder((((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.actorItem.action.url))
                    .appendParam("vid", mModel.vid)
                    .build();
            ActionUtils.dispatchAction(context, action);
            return true;
        }

        return false;
    }

    private void onFollowClick() {
        // A logged-out user is sent to login first; the follow toggle runs only for a logged-in
        // user.
        if (!LoginServer.getInstance().isLoggedIn()) {
            handleLogin();
        } else {
            handleFollowClick();
        }
    }

    private void handleLogin() {
        if (viewHolder != null && viewHolder.container != null && viewHolder.container.getContext() != null) {
            Context context = viewHolder.container.getContext();
            // Opens the login dialog. On success the cache is written with state 1 (followed) for
            // this actor's dataKey, so logging in from this button also records the follow.
            LoginServer.getInstance().login(context,"", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {

                @Override
                public void onSuccess(LoginType loginType) {
                    super.onSuccess(loginType);
                    CacheHolder.getCache().updateState(new FollowStateBean(((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.followInfo.dataKey, 1, false));
                }
            });
        }
    }

    private void handleFollowClick() {
        if (viewHolder != null && viewHolder.container != null && viewHolder.container.getContext() != null) {
            Context context = viewHolder.container.getContext();
            // Sets element id "follow" first; the matching params are attached on the toggle
            // branch below.
            ReportCenter.getReportProvider().setElementId(viewHolder.followActor, "follow");
            HashMap<String, Object> dtParams = getReportMap();
            int state = CacheHolder.getCache().getFollowState(((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.followInfo.dataKey);
            // When the cache already says followed, the tap does not unfollow. Instead it retags
            // the button as "followed", with owner_id set to the dataKey, and simulates a row
            // click, which opens the actor page.
            if (state == 1) {
                followReport(viewHolder.followActor, ((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.followInfo.dataKey);
                viewHolder.container.performClick();
            } else {
                // Otherwise the state is synced from the cache as in bindView and then flipped: 0
                // becomes 1 with report state "2", and 1 becomes 0 with report state "1". Any
                // other value passes through unchanged and adds no state param.
                if (state != -1) {
                    ((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.followInfo.state = state;
                }
                state = ((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.followInfo.state;
                if (((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.followInfo.state == 0) {
                    state = 1;
                    dtParams.put("state", "2");
                } else if (((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.followInfo.state == 1) {
                    state = 0;
                    dtParams.put("state", "1");
                }
                ReportCenter.getReportProvider().setElementParams(viewHolder.followActor, dtParams);
                // The cache is written before the repaint, and setFollowState uses the new value
                // directly instead of reading the cache again.
                CacheHolder.getCache().updateState(new FollowStateBean(((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.followInfo.dataKey, state, false));
                setFollowState(viewHolder, state);
            }
        }
    }

    /**
     * Only 0 and 1 change the button; any other value is logged and leaves the button as it was,
     * and a null holder does nothing.
     */
    private void setFollowState(ViewHolder viewHolder, int state) {
        if (viewHolder == null) {
            return;
        }

        if (state == 1) { // 已经关注
            viewHolder.followContainer.setBackgroundResource(R.drawable.shape_detail_follow);
            viewHolder.followActorIv.setVisibility(View.GONE);
            viewHolder.followActorTv.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.c3));
            viewHolder.followActorTv.setText(AppContextHolder.getAppContext().getResources().getString(R.string.follow_already));
        } else if (state == 0) { // 未关注
            viewHolder.followContainer.setBackgroundResource(R.drawable.shape_detail_unfollow);
            viewHolder.followActorIv.setVisibility(View.VISIBLE);
            viewHolder.followActorIv.setImageResource(R.drawable.icon_detail_attention);
            viewHolder.followActorTv.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.c5));
            viewHolder.followActorTv.setText(AppContextHolder.getAppContext().getResources().getString(R.string.follow_unalready));
        } else {
            LogTools.logDebug2(TAG, "bindView --->state " + state);
        }
    }

    private void updateFollowView() {
        // Invoked from the follow callbacks. It does the same cache sync as bindView and then
        // paints the last bound holder, which is still null if the item was never bound.
        if ((((ONADetailFollowActorItem) mModel.mOriginData).followActorItem != null) && (((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.followInfo != null)) {
            int state = CacheHolder.getCache().getFollowState(((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.followInfo.dataKey);
            if (state != -1) {
                ((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.followInfo.state = state;
            }
            setFollowState(viewHolder, ((ONADetailFollowActorItem) mModel.mOriginData).followActorItem.followInfo.state);
        }
    }

    @Override
    public int getViewType() {
        // Fixed view type constant that the adapter uses to tell this row's layout apart.
        return 52;
    }

    /**
     * Builds report params from three values that ParamCache holds under key 1; handleFollowClick
     * adds a "state" entry to this map on the toggle branch.
     */
    private HashMap<String, Object> getReportMap() {
        HashMap<String, Object> dtParams = new HashMap<String, Object>();
        dtParams.put("page_id_back", ParamCache.getParam(1, "page_id_back"));
        dtParams.put("video_id", ParamCache.getParam(1, "video_id"));
        dtParams.put("cid", ParamCache.getParam(1, "cid"));
        return dtParams;
    }

    /**
     * Used only on the already-followed path. It replaces the button's element id with "followed"
     * and its params with owner_id alone, so the map from getReportMap is not attached on that
     * path.
     */
    private void followReport(ViewGroup container, String id) {
        HashMap<String, Object> dtParams = new HashMap<String, Object>();
        dtParams.put("owner_id", id);
        ReportCenter.getReportProvider().setElementId(container, "followed");
        ReportCenter.getReportProvider().setElementParams(container, dtParams);
    }

    /**
     * Looks up every child view once per holder; an id missing from item_detail_follow_actor
     * leaves its field null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public LiteImageView posterView;
        public TextView title;
        public ViewGroup followActor;
        public ImageView followActorIv;
        public TextView followActorTv;
        public View topMargin;
        public View bottomMargin;
        public View followContainer;
        public MarkLabelView markLabelView;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            posterView = itemView.findViewById(R.id.poster_view);
            title = itemView.findViewById(R.id.title);
            followActor = itemView.findViewById(R.id.follow_actor);
            followActorIv = itemView.findViewById(R.id.follow_actor_iv);
            followActorTv = itemView.findViewById(R.id.follow_actor_tv);
            topMargin = itemView.findViewById(R.id.top_margin);
            bottomMargin = itemView.findViewById(R.id.bottom_margin);
            followContainer = itemView.findViewById(R.id.follow_container);
            markLabelView = itemView.findViewById(R.id.poster_marklabel);

        }
    }
}
