/*
 * Renders one follow-message row in a RecyclerView list and keeps its follow button in step with
 * follow results. bindView fills the avatar, nickname, decoration labels, message text, time and
 * unread background from the model's original data. It then reconciles the follow state with the
 * shared follow cache before drawing the button. attached stores the holder and registers the
 * follow listener with the global FollowObserver, and that listener's success and failure
 * callbacks redraw the button on the stored holder, so attached must run before a result for this
 * item is delivered. Each time setFollowState draws a followed or unfollowed state it also tags
 * the button with report element data.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFollowMsgItem;
import com.tencent.videolite.android.follow.FollowObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.SimpleItem;
import app.ui.util.TextFormatUtils;
import app.ui.util.DebounceClickListener;
import app.impression.report.ImpressionHelper;
import n.z.h0.a.v2.report.ReportCenter;
import app.follow2.FollowListenerAdapter;
import app.follow2.WeakFollowListener;
import app.follow.CacheHolder;
import app.image.request.ImageRequestBuilder2;
import app.ui.mark.MarkLabel;

/**
 * 关注消息列表项
 */
public class FollowMsgItem extends SimpleItem<FollowMsgItemModel> {

    /**
     * Corner radius in dp for the avatar outline, converted to pixels with dip2px at bind time.
     */
    public static final float USER_ICON_RADIUS = 24f;

    /**
     * Receives follow results for every followed item, so each callback filters by this item's
     * data key. The same instance is wrapped on attach and on detach.
     */
    public FollowListenerAdapter iFollowListener;

    /**
     * Holder saved by attached; the follow callbacks redraw its button because they are not handed
     * a holder themselves.
     */
    public ViewHolder viewHolder;

    public FollowMsgItem(FollowMsgItemModel model) {
        super(model);
        iFollowListener = new FollowListenerAdapter() {

            @Override
            public void followSuccess(String dataKey, int errCode, int state) {
                // Only a result whose key matches this item's followed actor is applied; a null
                // key or a missing follow item leaves the row untouched.
                if (null != dataKey && null != mModel.mOriginData.followItem && dataKey.equals(mModel.mOriginData.followItem.followInfo.dataKey)) {
                    // A cached state of -1 is treated as no value, so the model keeps its own
                    // state; any other value overwrites the model, so later binds draw the same
                    // state.
                    int st = CacheHolder.getCache().getFollowState(mModel.mOriginData.followItem.followInfo.dataKey);

                    if (st != -1) {
                        mModel.mOriginData.followItem.followInfo.state = st;
                    }

                    setFollowState(viewHolder.mAttention, mModel.mOriginData.followItem.followInfo.state);
                }
            }

            @Override
            public void followFail(int errCode, String errInfo, String dataKey) {
                // The failure path mirrors success: the button is redrawn from the cached state,
                // or from the model's existing state when the cache returns -1.
                if (null != dataKey && null != mModel && dataKey.equals(mModel.mOriginData.followItem.followInfo.dataKey)) {
                    int st = CacheHolder.getCache().getFollowState(mModel.mOriginData.followItem.followInfo.dataKey);

                    if (st != -1) {
                        mModel.mOriginData.followItem.followInfo.state = st;
                    }

                    setFollowState(viewHolder.mAttention, mModel.mOriginData.followItem.followInfo.state);
                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_follow_msg_list;
    }

    @Override
    public int getViewType() {
        return 74;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }


    /**
     * Text and image fields are written only when their source is non-empty; otherwise the reused
     * view keeps whatever it last showed.
     */
    @Override
    public void bindView(final RecyclerView.ViewHolder holder, int pos, List payloads) {
        final ViewHolder itemHolder = (ViewHolder) holder;
        if (null != mModel && null != mModel.mOriginData) {
            if (null != mModel.mOriginData.followItem && null != mModel.mOriginData.followItem.actorItem) {
                if (!TextUtils.isEmpty(mModel.mOriginData.followItem.actorItem.headUrl)) {
                    ImageRequestBuilder2.create()
                            .loadString(itemHolder.mUserIcon, mModel.mOriginData.followItem.actorItem.headUrl)
                            .execute();
                    // Rounding is applied only alongside a loaded avatar, with the 24 dp radius
                    // converted to pixels.
                    UIHelper.setRoundRectOutline(itemHolder.mUserIcon, AppUIUtils.dip2px(USER_ICON_RADIUS));
                }
                if (mModel.mOriginData.followItem.actorItem.nickName != null && !TextUtils.isEmpty(mModel.mOriginData.followItem.actorItem.nickName.text)) {
                    itemHolder.mUserName.setText(TextFormatUtils.normalizeDirection(mModel.mOriginData.followItem.actorItem.nickName.text));
                }

                // Labels show only when the decor list has entries; otherwise GONE hides the view
                // and also removes its space from the layout.
                if (mModel.mOriginData.followItem.actorItem.decorPoster != null && !Utils.isEmpty(mModel.mOriginData.followItem.actorItem.decorPoster.decorList)) {
                    ArrayList<MarkLabel> markList = ONAViewHelper.buildDecorList(mModel.mOriginData.followItem.actorItem.decorPoster.decorList);
                    itemHolder.mMarkLabelView.setLabelAttr(markList, AppUIUtils.dip2px(14f));
                    UIHelper.setViewVisibility(itemHolder.mMarkLabelView, View.VISIBLE);
                } else {
                    UIHelper.setViewVisibility(itemHolder.mMarkLabelView, View.GONE);
                }
            }
            if (mModel.mOriginData.content != null && !TextUtils.isEmpty(mModel.mOriginData.content.text)) {
                itemHolder.mMsgContent.setText(mModel.mOriginData.content.text);
            }

            if (mModel.mOriginData.time != null && !TextUtils.isEmpty(mModel.mOriginData.time.text)) {
                itemHolder.mMsgTime.setText(mModel.mOriginData.time.text);
            }
            // Both branches set a colour because the holder is reused across rows: unread rows get
            // the tinted colour and read rows get c5.
            if (mModel.mOriginData.unread) {
                itemHolder.container.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.color_08D7000F));
            } else {
                itemHolder.container.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.c5));
            }

            // This is the same cache reconciliation as in the callbacks: a cached state other than
            // -1 overwrites the model before the button is drawn.
            if (null != mModel.mOriginData.followItem && null != mModel.mOriginData.followItem.followInfo) {
                int state = CacheHolder.getCache().getFollowState(mModel.mOriginData.followItem.followInfo.dataKey);

                if (state != -1) {
                    mModel.mOriginData.followItem.followInfo.state = state;
                }

                setFollowState(itemHolder.mAttention, mModel.mOriginData.followItem.followInfo.state);
            }
            // The row and the follow button both forward to the same item click listener, each
            // wrapped in its own DebounceClickListener.
            itemHolder.container.setOnClickListener(new DebounceClickListener(getOnItemClickListener()));
            itemHolder.mAttention.setOnClickListener(new DebounceClickListener(getOnItemClickListener()));

        }
    }
    
    // 0: not followed yet, 1 and 3: followed, -2: hidden
    private void setFollowState(final TextView attentionView, int state) {
        // Any state other than -2, 0, 1 or 3 leaves the button exactly as last drawn, including
        // its visibility. For example, state 0 shows 关注 in white on red and reports "1", while
        // state 3 with isFollowed true shows 相互关注 in c2 on grey and reports "2". -2 uses
        // INVISIBLE, so the button keeps its layout space.
        switch (state) {
            case -2:
                attentionView.setVisibility(View.INVISIBLE);
                break;
            case 0:
                attentionView.setVisibility(View.VISIBLE);
                attentionView.setText("关注");
                attentionView.setTextColor(attentionView.getContext().getResources().getColor(R.color.white));
                attentionView.setBackgroundResource(R.drawable.bg_carrier_red_btn);
                reportData(attentionView, mModel.mOriginData.followItem, "1");
                break;
            case 1:
            case 3:
                attentionView.setVisibility(View.VISIBLE);
                // isFollowed chooses the mutual label over the plain followed label; the two
                // branches differ only in text.
                if (mModel.mOriginData.isFollowed) {
                    attentionView.setText("相互关注");
                    attentionView.setTextColor(attentionView.getContext().getResources().getColor(R.color.c2));
                    attentionView.setBackgroundResource(R.drawable.bg_grey_radius6);
                } else {
                    attentionView.setText("已关注");
                    attentionView.setTextColor(attentionView.getContext().getResources().getColor(R.color.c2));
                    attentionView.setBackgroundResource(R.drawable.bg_grey_radius6);
                }
                reportData(attentionView, mModel.mOriginData.followItem, "2");
                break;
        }
    }

    /**
     * Tags the view as element "follow" and attaches the actor's impression report params plus a
     * state value through the report provider.
     */
    private void reportData(View view, FollowActorItem followActorItem, String state) {
        ReportCenter.getReportProvider().setElementId(view, "follow");
        // put replaces any "state" key that the parsed params already contain.
        Map<String, Object> map = ImpressionHelper.parseReportParamsAsObjects(followActorItem.impression.reportParams);
        map.put("state", state);
        ReportCenter.getReportProvider().setElementParams(view, map);
    }

    @Override
    public void attached(RecyclerView.ViewHolder holder) {
        super.attached(holder);
        // The holder is stored before registering, so a result delivered immediately after
        // registration finds it set.
        viewHolder = (ViewHolder) holder;
        // Registration happens on every attach; detached unregisters a new wrapper around this
        // same listener instance.
        FollowObserver.getInstance().registerObserver(new WeakFollowListener(iFollowListener));
    }

    @Override
    public void detached(RecyclerView.ViewHolder holder) {
        super.detached(holder);
        FollowObserver.getInstance().unregisterObserver(new WeakFollowListener(iFollowListener));
    }

    @Override
    public void bindElement(View view, HashMap<View, String> eleMap) {
        super.bindElement(view, eleMap);
        eleMap.put(view, "interaction_item");
    }

    @Override
    public Object getImpression() {
        // Row impression data comes from the message record, separate from the actor impression
        // params used when the follow button is reported.
        return mModel.mOriginData.impression;
    }

    /**
     * Each row view is looked up once by id, and every bind reuses these references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout container;
        public LiteImageView mUserIcon;
        public TextView mUserName;
        public TextView mMsgContent;
        public TextView mMsgTime;
        public TextView mAttention;
        public MarkLabelView mMarkLabelView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            mUserIcon = itemView.findViewById(R.id.user_icon);
            mUserName = itemView.findViewById(R.id.user_name);
            mMsgContent = itemView.findViewById(R.id.msg_content);
            mMsgTime = itemView.findViewById(R.id.msg_time);
            mAttention = itemView.findViewById(R.id.attention_tv);
            mMarkLabelView = itemView.findViewById(R.id.icon_mark_label_view);
        }
    }
}
