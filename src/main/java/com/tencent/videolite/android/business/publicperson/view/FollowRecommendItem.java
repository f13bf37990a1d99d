/*
 * Renders a horizontal strip of recommended people from an ONACPHeaderItem and lets each entry be
 * followed or opened. bindView sets a horizontal layout and calls bindRecommendList, which
 * rebuilds recommendModels, installs a fresh SimpleAdapter and attaches an ItemClickListener that
 * calls back into followAfterLogin. handleFollowClick picks a target state, closes the
 * requestEnabled gate and sends a FollowActionRequest. The callbacks reopen the gate and, on
 * success, updateFollowState writes the state into the model, the follow cache and the adapter
 * row. Every method first checks PatchRedirectCenter (class id 4966, holder 4965, request callback
 * 4964) and hands off when a redirector exists.
 */
package com.tencent.videolite.android.business.publicperson.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.publicperson.model.FollowRecommendModel;
import com.tencent.videolite.android.business.publicperson.model.PersonHeadRecommondModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.follow.FollowStateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.follow.CacheHolder;
import n.z.h0.a.v2.report.ReportCenter;
import app.route2.ActionUtils;

public class FollowRecommendItem extends SimpleItem<FollowRecommendModel> {
    /**
     * Rebuilt from recommendItemList on every bind, with one model per recommended person, in list
     * order.
     */
    public List<PersonHeadRecommondModel> recommendModels;
    /**
     * Closed by handleFollowClick before sending and reopened by both request callbacks, so taps
     * made while a request is in flight are dropped rather than queued.
     */
    public boolean requestEnabled;//是否可以请求
    /**
     * The constructor sets idleState to 0 and followedState to 1. handleFollowClick compares
     * followInfo.state against them to choose the target followState.
     */
    public int idleState;
    public int followedState;
    /**
     * Target state of the most recent follow tap. It is one field shared by all entries and is
     * written into the tapped model only after the server accepts the request.
     */
    public int followState;
    /**
     * Replaced on each bind. The click listener and the success path refresh rows through it.
     */
    public SimpleAdapter adapter;
    /**
     * Set from the row view in createHolder and null before that. Toasts and the login dialog use
     * it.
     */
    public Context context;

    public FollowRecommendItem(FollowRecommendModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4966, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
            return;
        }
        recommendModels = new ArrayList<>();
        requestEnabled = true;
        idleState = 0;
        followedState = 1;
    }

    /**
     * Static bridge used by ItemClickListener and the request callback to read context, going
     * through redirector index 13.
     */
    public static Context getContext(FollowRecommendItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4966, (short) 13);
        if (redirector != null) {
            return (Context) redirector.redirect((short) 13, item);
        }
        return item.context;
    }

    /**
     * Writes the gate and returns the value passed in, letting the request callbacks reopen it
     * from outside the instance.
     */
    public static boolean setRequestEnabled(FollowRecommendItem item, boolean requestEnabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4966, (short) 15);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 15, item, requestEnabled);
        }
        item.requestEnabled = requestEnabled;
        return requestEnabled;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4966, (short) 12);
        if (redirector != null) {
            return redirector.redirect((short) 12, this);
        } else {
            return null;
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4966, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        } else {
            // The context is captured here because this is the first point where a view is
            // available. Later toasts and the login dialog need it.
            context = itemView.getContext();
            return new FollowRecommendItem.ViewHolder(itemView);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView mScrollRecyclerView;
        public TextView mRecommondText;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4965, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            // Both views are looked up by id in item_follow_recommend_layout.
            mScrollRecyclerView = itemView.findViewById(R.id.person_live_status_recycler);
            mRecommondText = itemView.findViewById(R.id.text_recommend);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4966, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        } else {
            return R.layout.item_follow_recommend_layout;
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4966, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11, this);
        } else {
            return ItemViewTypes.FOLLOW_RECOMMEND;
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4966, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // Binding is skipped when the model or its payload is missing, leaving whatever the views
        // showed before.
        if (mModel != null && mModel.mOriginData != null) {
            FollowRecommendItem.ViewHolder vh = (FollowRecommendItem.ViewHolder) holder;
            //设置横排
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(vh.mScrollRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            vh.mScrollRecyclerView.setLayoutManager(linearLayoutManager);
            // With no item animator, notifyItemChanged from updateFollowState redraws the row at
            // once rather than animating the change.
            vh.mScrollRecyclerView.setItemAnimator(null);
            bindRecommendList(vh, mModel);
        }
    }

    /**
     * 绑定推荐列表的UI
     */
    private void bindRecommendList(FollowRecommendItem.ViewHolder holder, FollowRecommendModel model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4966, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, holder, model);
            return;
        }
        // Cleared first so repeated binds don't accumulate entries. A null or empty list returns
        // here without touching the title or adapter, so the views keep their earlier content.
        recommendModels.clear();
        if (model.mOriginData.recommendItemList == null || model.mOriginData.recommendItemList.size() <= 0) {
            return;
        }
        String recommendTitle = model.mOriginData.recommendTitle;
        holder.mRecommondText.setText(recommendTitle);
        ArrayList<FollowActorItem> itemlist = model.mOriginData.recommendItemList;
        int size = itemlist.size();
        // For example, three FollowActorItems yield three models in the same order.
        for (int i = 0; i < size; i++) {
            PersonHeadRecommondModel model1 = new PersonHeadRecommondModel(itemlist.get(i));
            recommendModels.add(model1);
        }
        // A new adapter is built on every bind. It must exist before setItemClickListener, which
        // attaches the listener to it.
        adapter = new SimpleAdapter(holder.mScrollRecyclerView, new SectionedItemList().appendContentModels(recommendModels));
        holder.mScrollRecyclerView.setAdapter(adapter);
        setItemClickListener();
    }

    /**
     * 设置item点击监听
     */
    private void setItemClickListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4966, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // The listener keeps this item as owner so its taps can reach followAfterLogin and the
        // context.
        adapter.setOnItemListener(new com.tencent.videolite.android.business.publicperson.view.ItemClickListener(this));
    }

    /**
     * 登录后处理关注点击
     */
    public static void followAfterLogin(FollowRecommendItem item, RecyclerView.ViewHolder holder, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4966, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, item, holder, position);
            return;
        }
        // Called by ItemClickListener when the user is already logged in and by LoginCallback
        // after a successful login. The holder and position are those of the tapped row.
        item.handleFollowClick(holder, position);
    }

    /**
     * 处理关注标签点击及关注新增
     */
    private void handleFollowClick(RecyclerView.ViewHolder holder, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4966, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, holder, position);
            return;
        }
        // The follow label view is used only as the reporting element.
        View followTv = holder.itemView.findViewById(R.id.person_img_des);
        PersonHeadRecommondModel model = (PersonHeadRecommondModel) holder.itemView.getTag();
        // The row's tag must hold its PersonHeadRecommondModel with followInfo; otherwise the tap
        // is ignored.
        if (model == null || model.mOriginData == null || model.mOriginData.followInfo == null) {
            return;
        }
        String dataKey = model.mOriginData.followInfo.dataKey;
        int state = model.mOriginData.followInfo.state;
        if (state == 1) { //已关注，执行跳转
            if (model.mOriginData.actorItem == null) {
                return;
            }
            reportFollowClick(followTv, dataKey);
            ActionUtils.dispatchAction(holder.itemView.getContext(), model.mOriginData.actorItem.action);
        } else {
            // Only states other than 1 reach here, so state 0 gives followState 1. Any other value
            // leaves followState as an earlier tap set it.
            if (state == idleState) {
                followState = followedState;
            } else if (state == followedState) {
                followState = idleState;
            }
            // If a request is already in flight the tap is dropped; otherwise the gate closes
            // before sending.
            if (requestEnabled) {
                requestEnabled = false;
                sendFollowRequest(dataKey, followState, adapter, position, model);
            }
        }
    }

    /**
     * 上报已关注点击事件
     */
    private void reportFollowClick(View view, String ownerId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4966, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, view, ownerId);
            return;
        }
        // Attaches the element id "followed" and an owner_id parameter to the view for the report
        // provider.
        Map<String, Object> params = new HashMap<>();
        params.put("owner_id", ownerId);
        ReportCenter.getReportProvider().setElementId(view, "followed");
        ReportCenter.getReportProvider().setElementParams(view, params);
    }

    /**
     * 请求关注接口
     */
    private void sendFollowRequest(String vid, final int followState, final SimpleAdapter adapter, final int position, final PersonHeadRecommondModel model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4966, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, vid, Integer.valueOf(followState), adapter, Integer.valueOf(position), model);
            return;
        }
        // An empty data key sends nothing.
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        // The request carries the row's data key and the target state chosen in handleFollowClick.
        FollowActionRequest request = new FollowActionRequest(vid, followState, 1);
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    {
                        // Instance initializer of the anonymous callback, redirected under class
                        // id 4964.
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(4964, (short) 1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short) 1, this, FollowRecommendItem.this, adapter, Integer.valueOf(position), model);
                        }
                    }

                    @Override
                    public void onSuccess(int ret, RequestData request, ResponseData response) {
                        IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(4964, (short) 2);
                        if (callbackRedirector != null) {
                            callbackRedirector.redirect((short) 2, new Object[]{this, Integer.valueOf(ret), request, response});
                            return;
                        }
                        // The gate reopens before the result is checked, so a nonzero ret or an
                        // empty result still allows another tap.
                        FollowRecommendItem.setRequestEnabled(FollowRecommendItem.this, true);
                        if (ret != 0) {
                            return;
                        }
                        FollowActionResponse rsp = (FollowActionResponse) response.getResult();
                        if (rsp == null) {
                            return;
                        }
                        // Only ret 0 with a non-null FollowActionResponse updates the follow
                        // state.
                        FollowRecommendItem.onFollowSuccess(FollowRecommendItem.this, adapter, position, model);
                    }

                    @Override
                    public void onFailure(int ret, RequestData request, ResponseData response, Throwable cause) {
                        IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(4964, (short) 3);
                        if (callbackRedirector != null) {
                            callbackRedirector.redirect((short) 3, this, Integer.valueOf(ret), request, response, cause);
                            return;
                        }
                        // Failure also reopens the gate. The server message is shown as a toast
                        // only when the response carries a result.
                        FollowRecommendItem.setRequestEnabled(FollowRecommendItem.this, true);
                        cause.printStackTrace();
                        FollowActionResponse rsp = (FollowActionResponse) response.getResult();
                        if (rsp == null) {
                            return;
                        }
                        ToastHelper.showShortToast(FollowRecommendItem.getContext(FollowRecommendItem.this), rsp.errMsg);
                    }
                }).getRequestType();
    }

    /**
     * 更新关注状态
     */
    public static void onFollowSuccess(FollowRecommendItem item, SimpleAdapter adapter, int position, PersonHeadRecommondModel model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4966, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, new Object[]{item, adapter, Integer.valueOf(position), model});
            return;
        }
        item.updateFollowState(adapter, position, model);
    }

    /**
     * 修改关注状态，用于更新视图
     */
    private void updateFollowState(SimpleAdapter adapter, int position, PersonHeadRecommondModel model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4966, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, new Object[]{this, adapter, Integer.valueOf(position), model});
            return;
        }
        // Writes followState into the model, then reports the same data key and state to the
        // shared follow cache, then asks the adapter to rebind the row at the position captured
        // when tapped. For example, a tap on state 0 stores 1 here.
        model.mOriginData.followInfo.state = followState;
        CacheHolder.getCache().onFollowStateChanged(new FollowStateBean(model.mOriginData.followInfo.dataKey, model.mOriginData.followInfo.state, false));
        adapter.notifyItemChanged(position);
    }
}
