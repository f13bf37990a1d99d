/*
 * Renders one list row that shows two actors side by side, each with a poster, an optional Lottie
 * animation, a bottom text badge, decoration labels, a nickname, a fan count and a follow button,
 * all read from the ONATwoActorItem stored in the model's mOriginData. bindView calls setData,
 * which binds both animations and the left poster, badge and labels, then calls setRightData for
 * the left follow area and the right poster, badge and labels, which in turn calls
 * setRightFollowData for the right follow area. Follow state is shared through CacheHolder's
 * cache, keyed by followInfo.dataKey. Each bind copies any cached state other than -1 into the
 * model, and a follow click whose cached state is not 1 writes the toggled state back to the cache
 * before redrawing that button. bindElement and the click handlers attach report element ids and
 * params through ReportCenter.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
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
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ONATwoActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.follow.FollowStateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.route2.ActionUtils;
import app.impression.report.ImpressionHelper;
import app.ui.mark.MarkLabel;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginResultCallback;
import app.config.flags.AppContextHolder;
import app.follow.CacheHolder;
import app.net.util.NetworkUtil;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * 关注列表中并排展示两个演员头像的item
 */
public class TwoActorItem extends SimpleItem<TwoActorItemModel> {
    /**
     * Tag passed to the verbose log calls that record unexpected uiType, hasRedHot and follow
     * state values.
     */
    public static final String eventName="TwoActorItem";

    /**
     * Looks up the row's child views once in the constructor so each bind reuses the references;
     * the left and right field groups mirror each other, one per actor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Not bound itself; bindView only uses it to obtain a Context for setData.
         */
        public ViewGroup leftFollowContainer;
        /**
         * Left actor's poster image, the counterpart of rightPosterView.
         */
        public LiteImageView liteImageView;
        public TextView leftImgFirstText;
        public TextView leftFlowFans;
        public ImageView leftImgSecondImg;
        public TextView leftImgSecondText;
        public RelativeLayout leftImgSecond;
        public ViewGroup leftContainer;
        public LottieAnimationView leftLivingAnim;
        public TextView markTextLeft;

        // 右边的View
        public LiteImageView rightPosterView;
        public TextView rightImgFirstText;
        public TextView rightFlowFans;
        public ImageView rightImgSecondImg;
        public TextView rightImgSecondText;
        public RelativeLayout rightImgSecond;
        public ViewGroup rightContainer;
        public LottieAnimationView rightLivingAnim;

        public TextView markTextRight;
        public MarkLabelView rightmarklabelview;

        /**
         * Decoration labels over the left poster, shown only when neither the left badge text nor
         * the left animation is visible.
         */
        public MarkLabelView leftMarkLabelView;

        /**
         * findViewById returns null for an id missing from the inflated layout, so every id here
         * must exist in item_follow_two_poster.
         */
        public ViewHolder(View view) {
            super(view);
            leftFollowContainer = view.findViewById(R.id.left_follow_container);
            liteImageView = view.findViewById(R.id.left_poster_view);
            leftImgFirstText = view.findViewById(R.id.left_img_first_text);
            leftFlowFans = view.findViewById(R.id.left_flow_fans);
            leftImgSecondImg = view.findViewById(R.id.left_img_second_img);
            leftImgSecondText = view.findViewById(R.id.left_img_second_text);
            leftImgSecond = view.findViewById(R.id.left_img_second);
            leftContainer = view.findViewById(R.id.left_container);
            leftLivingAnim = view.findViewById(R.id.left_living_anim);
            markTextLeft = view.findViewById(R.id.mark_text_left);
            leftMarkLabelView = view.findViewById(R.id.left_poster_marklabel);

            rightPosterView = view.findViewById(R.id.right_poster_view);
            rightImgFirstText = view.findViewById(R.id.right_img_first_text);
            rightFlowFans = view.findViewById(R.id.right_flow_fans);
            rightImgSecondImg = view.findViewById(R.id.right_img_second_img);
            rightImgSecondText = view.findViewById(R.id.right_img_second_text);
            rightImgSecond = view.findViewById(R.id.right_img_second);
            rightContainer = view.findViewById(R.id.right_container);
            rightLivingAnim = view.findViewById(R.id.right_living_anim);
            markTextRight = view.findViewById(R.id.mark_text_right);
            rightmarklabelview = view.findViewById(R.id.right_poster_marklabel);

        }
    }

    public TwoActorItem(TwoActorItemModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        return 21;
    }

    @Override
    public int getLayoutId() {
        // The layout inflated for this row; its view ids must match the lookups in the ViewHolder
        // constructor.
        return R.layout.item_follow_two_poster;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * When either actor is null nothing is bound and setRightData is skipped as well, so none of
     * the row's views are updated for that item.
     */
    public void setData(final ViewHolder viewHolder, Context context) {
        if (((ONATwoActorItem) mModel.mOriginData).leftActor == null || ((ONATwoActorItem) mModel.mOriginData).rightActor == null) {
            return;
        }
        // An actorItem of type 1 shows the living.json animation and starts it; a null actorItem
        // or any other type hides it. The visibility set here is read later to decide whether
        // decoration labels may show.
        if(((ONATwoActorItem) mModel.mOriginData).leftActor.actorItem != null && ((ONATwoActorItem) mModel.mOriginData).leftActor.actorItem.type == 1){
            viewHolder.leftLivingAnim.setVisibility(View.VISIBLE);
            viewHolder.leftLivingAnim.setAnimation("living.json");
            viewHolder.leftLivingAnim.playAnimation();
        }else{
            viewHolder.leftLivingAnim.setVisibility(View.GONE);

        }
        // Same rule for the right actor; the right label block later reads this visibility without
        // a null check.
        if(((ONATwoActorItem) mModel.mOriginData).rightActor.actorItem != null && ((ONATwoActorItem) mModel.mOriginData).rightActor.actorItem.type == 1){
            viewHolder.rightLivingAnim.setVisibility(View.VISIBLE);
            viewHolder.rightLivingAnim.setAnimation("living.json");
            viewHolder.rightLivingAnim.playAnimation();
        }else{
            viewHolder.rightLivingAnim.setVisibility(View.GONE);

        }

        /*左边View*/
        switch (((ONATwoActorItem) mModel.mOriginData).leftActor.actorItem.uiType) {
            // uiType 0 loads headUrl with a circular placeholder and error image plus
            // setCircleBorder.
            case 0:

                ImageRequestBuilder2.create().setError(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                        .loadString(viewHolder.liteImageView, ((ONATwoActorItem) mModel.mOriginData).leftActor.actorItem.headUrl).setCircleBorder().execute();
                break;
            // uiType 1 loads headUrl with the rectangular placeholder and no circle border.
            case 1:
                ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .loadString(viewHolder.liteImageView, ((ONATwoActorItem) mModel.mOriginData).leftActor.actorItem.headUrl).execute();

                break;
            // Any other uiType loads no image and only logs, so the poster keeps whatever it
            // showed before.
            default:
                LogTools.dispatchVerboseEvent("SimpleTracer", eventName, "bindView", "uiType --->" + ((ONATwoActorItem) mModel.mOriginData).leftActor.actorItem.uiType);
        }


        // The badge is shown only when hasRedHot is 1 and the bottom text is non-empty. For
        // example, hasRedHot 1 with empty text is not 0 either, so it falls to the log branch and
        // the badge's visibility stays as it was.
        int hasRedHot = ((ONATwoActorItem) mModel.mOriginData).leftActor.actorItem.hasRedHot;
        TextInfo bottomTextBar = ((ONATwoActorItem) mModel.mOriginData).leftActor.actorItem.bottomTextBar;
        if (hasRedHot == 1 && bottomTextBar != null && !TextUtils.isEmpty(bottomTextBar.text)) {
            viewHolder.markTextLeft.setVisibility(View.VISIBLE);
            viewHolder.markTextLeft.setText(bottomTextBar.text);

            // The visible badge is reported as followlist_dot with params parsed from the whole
            // item's impression, not the actor's own.
            ReportCenter.getReportProvider().setElementId(viewHolder.markTextLeft, "followlist_dot");
            ReportCenter.getReportProvider().setElementParams(viewHolder.markTextLeft, ImpressionHelper.parseReportParams(((ONATwoActorItem) mModel.mOriginData).impression.reportParams));

        } else if (hasRedHot == 0) {
            viewHolder.markTextLeft.setVisibility(View.GONE);

        } else {
            LogTools.dispatchVerboseEvent("SimpleTracer", eventName, "hasRedHot", "hasRedHot --->" + hasRedHot);
        }

        // Labels are considered only when both the badge text and the living animation are GONE.
        // If either is visible, for example actorItem.type 1, this block is skipped and the label
        // view keeps its previous visibility.
        if(viewHolder.markTextLeft!=null&&viewHolder.markTextLeft.getVisibility()==View.GONE){
        if(viewHolder.leftLivingAnim!=null&&viewHolder.leftLivingAnim.getVisibility()==View.GONE){
            DecorPoster decorPoster = ((ONATwoActorItem) mModel.mOriginData).leftActor.actorItem.decorPoster;
            // A null decorPoster or an empty decorList hides the labels rather than leaving stale
            // ones.
            if(decorPoster!=null&&!Utils.isEmpty(decorPoster.decorList)){
                UIHelper.setViewVisibility(viewHolder.leftMarkLabelView, View.VISIBLE);
                ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(((ONATwoActorItem) mModel.mOriginData).leftActor.actorItem.decorPoster.decorList);
                // Left labels are laid out at 18dp, while the right side uses 14dp.
                viewHolder.leftMarkLabelView.setLabelAttr(markLabels, AppUIUtils.dip2px(18.0f));
            }else{
                UIHelper.setViewVisibility(viewHolder.leftMarkLabelView, View.GONE);
            }
        }
    }


        // Runs only after the left side and both animations are bound, and continues the chain
        // into setRightFollowData.
        setRightData(viewHolder);

    }

    /**
     * Binds the left follow area, nickname and fan count, then the right poster, badge and labels,
     * then hands off to setRightFollowData.
     */
    private void setRightData(ViewHolder viewHolder) {
        // The follow button is shown only when followInfo exists and has a non-empty dataKey,
        // since that key is what the cache and reports use.
        if(((ONATwoActorItem) mModel.mOriginData).leftActor.followInfo != null && !TextUtils.isEmpty(((ONATwoActorItem) mModel.mOriginData).leftActor.followInfo.dataKey)){
            viewHolder.leftImgSecond.setVisibility(View.VISIBLE);
        }else {
            viewHolder.leftImgSecond.setVisibility(View.GONE);
        }
        ONAViewHelper.bindTextInfo(viewHolder.leftImgFirstText, ((ONATwoActorItem) mModel.mOriginData).leftActor.actorItem.nickName);
        ONAViewHelper.bindTextInfo(viewHolder.leftFlowFans, ((ONATwoActorItem) mModel.mOriginData).leftActor.followInfo.fansInfo);

        int state;
        // A cached state other than -1 overwrites the model's state, so a state written to the
        // cache by an earlier click survives rebinds of this row.
        state = CacheHolder.getCache().getFollowState(((ONATwoActorItem) mModel.mOriginData).leftActor.followInfo.dataKey);
        if (state != -1) {
            ((ONATwoActorItem) mModel.mOriginData).leftActor.followInfo.state = state;
        }
        // Uses the model state, which now holds the cached value if there was one.
        setLeftFollowState(viewHolder, ((ONATwoActorItem) mModel.mOriginData).leftActor.followInfo.state);


        // Right poster follows the same uiType rules as the left: 0 circular with border, 1
        // rectangular, anything else only logs.
        switch (((ONATwoActorItem) mModel.mOriginData).rightActor.actorItem.uiType) {
            case 0:
                ImageRequestBuilder2.create().setError(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                        .loadString(viewHolder.rightPosterView, ((ONATwoActorItem) mModel.mOriginData).rightActor.actorItem.headUrl).setCircleBorder().execute();
                break;
            case 1:
                ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .loadString(viewHolder.rightPosterView, ((ONATwoActorItem) mModel.mOriginData).rightActor.actorItem.headUrl).execute();

                break;
            default:
                LogTools.dispatchVerboseEvent("SimpleTracer", eventName, "bindView", "ruiType --->" + ((ONATwoActorItem) mModel.mOriginData).rightActor.actorItem.uiType);
        }

        
        // Same badge rules as the left: shown only for hasRedHot 1 with non-empty text, hidden for
        // 0, any other value only logged.
        int hasRedHot_right = ((ONATwoActorItem) mModel.mOriginData).rightActor.actorItem.hasRedHot;
        TextInfo bottomTextBar_right = ((ONATwoActorItem) mModel.mOriginData).rightActor.actorItem.bottomTextBar;
        if (hasRedHot_right == 1 && bottomTextBar_right != null && !TextUtils.isEmpty(bottomTextBar_right.text)) {
            viewHolder.markTextRight.setVisibility(View.VISIBLE);
            viewHolder.markTextRight.setText(bottomTextBar_right.text);

            ReportCenter.getReportProvider().setElementId(viewHolder.markTextRight, "followlist_dot");
            ReportCenter.getReportProvider().setElementParams(viewHolder.markTextRight, ImpressionHelper.parseReportParams(((ONATwoActorItem) mModel.mOriginData).impression.reportParams));

        } else if (hasRedHot_right == 0) {
            viewHolder.markTextRight.setVisibility(View.GONE);

        } else {
            LogTools.dispatchVerboseEvent("SimpleTracer", eventName, "hasRedHot", "hasRedHot --->" + hasRedHot_right);
        }

        // Same gating as on the left: labels are updated only when both the right badge and the
        // right animation are GONE.
        if(viewHolder.markTextRight.getVisibility()==View.GONE&&viewHolder.rightLivingAnim.getVisibility()==View.GONE){
            DecorPoster decorPoster = ((ONATwoActorItem) mModel.mOriginData).rightActor.actorItem.decorPoster;
            if(decorPoster!=null&&!Utils.isEmpty(decorPoster.decorList)){
                UIHelper.setViewVisibility(viewHolder.rightmarklabelview, View.VISIBLE);
                ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(((ONATwoActorItem) mModel.mOriginData).rightActor.actorItem.decorPoster.decorList);
                // Right labels use 14dp, smaller than the left side's 18dp.
                viewHolder.rightmarklabelview.setLabelAttr(markLabels, AppUIUtils.dip2px(14.0f));
            }else{
                UIHelper.setViewVisibility(viewHolder.rightmarklabelview, View.GONE);
            }
        }




        // Last step of the bind chain; binds the right follow button, nickname and fan count.
        setRightFollowData(viewHolder);
    }

    /**
     * Right-side counterpart of the left follow binding in setRightData, plus hiding the right
     * container when there is no nickname.
     */
    private void setRightFollowData(ViewHolder viewHolder) {
        if (((ONATwoActorItem) mModel.mOriginData).rightActor.followInfo != null && !TextUtils.isEmpty(((ONATwoActorItem) mModel.mOriginData).rightActor.followInfo.dataKey)) {
            viewHolder.rightImgSecond.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rightImgSecond.setVisibility(View.GONE);
        }
        ONAViewHelper.bindTextInfo(viewHolder.rightImgFirstText, ((ONATwoActorItem) mModel.mOriginData).rightActor.actorItem.nickName);
        ONAViewHelper.bindTextInfo(viewHolder.rightFlowFans, ((ONATwoActorItem) mModel.mOriginData).rightActor.followInfo.fansInfo);

        // An empty nickname makes the whole right container INVISIBLE rather than GONE, so it
        // keeps its layout space and the left actor does not move.
        if (TextUtils.isEmpty(((ONATwoActorItem) mModel.mOriginData).rightActor.actorItem.nickName.text)) {
            viewHolder.rightContainer.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.rightContainer.setVisibility(View.VISIBLE);

        }

        int rState;
        // A cached state other than -1 overrides the model, as on the left side.
        rState = CacheHolder.getCache().getFollowState(((ONATwoActorItem) mModel.mOriginData).rightActor.followInfo.dataKey);
        if (rState != -1) {
            ((ONATwoActorItem) mModel.mOriginData).rightActor.followInfo.state = rState;
        }
        setRightFollowState(viewHolder, ((ONATwoActorItem) mModel.mOriginData).rightActor.followInfo.state);
    }

    /**
     * The item's impression object, the same one whose reportParams feed the badge reports.
     */
    @Override
    public Object getImpression() {
        return ((ONATwoActorItem) mModel.mOriginData).impression;
    }

    /**
     * Registers report ids for both containers and both badges, and attaches the right follow
     * button's next state to the right container.
     */
    @Override
    public void bindElement(View view, HashMap<View, String> hashMap) {

        // rState is the state a click on the right button would switch to: 0 gives 1, 1 gives 0,
        // and any other value, such as 2, passes through unchanged.
        int cState = ((ONATwoActorItem) mModel.mOriginData).rightActor.followInfo.state;
        int rState;
        if (((ONATwoActorItem) mModel.mOriginData).rightActor.followInfo.state == 0) {
            rState = 1;
        } else if (((ONATwoActorItem) mModel.mOriginData).rightActor.followInfo.state == 1) {
            rState = 0;
        } else {
            rState = cState;
        }


        // Each container is bound to its own actor's impression and tagged follow, separate from
        // the item-level impression.
        View leftContainer = view.findViewById(R.id.left_container);
        if (((ONATwoActorItem) mModel.mOriginData).leftActor != null) {
            ImpressionHelper.bindImpressionToView(leftContainer, ((ONATwoActorItem) mModel.mOriginData).leftActor.impression);
            ReportCenter.getReportProvider().setElementId(leftContainer, "follow");
        }

        // Both badge views are registered as followlist_dot whether or not they are currently
        // visible.
        hashMap.put(view.findViewById(R.id.mark_text_left), "followlist_dot");
        hashMap.put(view.findViewById(R.id.mark_text_right), "followlist_dot");
        View rightContainer = view.findViewById(R.id.right_container);
        if (((ONATwoActorItem) mModel.mOriginData).rightActor != null) {
            ImpressionHelper.bindImpressionToView(rightContainer, ((ONATwoActorItem) mModel.mOriginData).rightActor.impression);
            ReportCenter.getReportProvider().setElementId(rightContainer, "follow");
        }
        // Only the right container gets the state param; the left container has no state param
        // here.
        Map<String, String> params = new HashMap<>();
        params.put("state", String.valueOf(rState));
        ReportCenter.getReportProvider().setElementParams(rightContainer, params);
    }

    /**
     * Listeners are created on every bind and capture this item's mModel, so a recycled holder's
     * buttons act on the row currently bound.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        setData(viewHolder, viewHolder.leftFollowContainer.getContext());

        viewHolder.leftImgSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline: shows a toast and changes nothing.
                if (!NetworkUtil.isNetworkReady()) {
                    ToastHelper.showShortToast(viewHolder.leftImgSecond.getContext(), "当前网络不可用");
                    return;
                }

                // Logged out: opens the login dialog and returns. On success the cache records
                // state 1 for this actor's dataKey, but the button is not redrawn here, so the
                // change shows on the next bind.
                if (!LoginServer.getInstance().isLoggedIn()) {
                    LoginServer.getInstance().login(viewHolder.leftImgSecond.getContext(), "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                        @Override
                        public void onSuccess(LoginType loginType) {
                            super.onSuccess(loginType);
                            CacheHolder.getCache().updateState(new FollowStateBean(((ONATwoActorItem) mModel.mOriginData).leftActor.followInfo.dataKey, 1, false));


                        }
                    });
                    return;
                }
                int state;
                // The cache is consulted rather than the model, so a state set by the login
                // callback or an earlier click decides the branch.
                state = CacheHolder.getCache().getFollowState(((ONATwoActorItem) mModel.mOriginData).leftActor.followInfo.dataKey);
                // Cached state 1 does not unfollow; the click reports followed and opens the
                // actor's action. If there is no non-empty action url, nothing happens.
                if (state == 1) {
                    if (((ONATwoActorItem) mModel.mOriginData).leftActor.actorItem != null &&
                            ((ONATwoActorItem) mModel.mOriginData).leftActor.actorItem.action != null &&
                            !TextUtils.isEmpty(((ONATwoActorItem) mModel.mOriginData).leftActor.actorItem.action.url)) {
                        followedReport(viewHolder.leftImgSecond, ((ONATwoActorItem) mModel.mOriginData).leftActor.followInfo.dataKey);
                        ActionUtils.dispatchAction(viewHolder.itemView.getContext(), ((ONATwoActorItem) mModel.mOriginData).leftActor.actorItem.action);
                    }
                } else {
                    Map<String, String> params = new HashMap<>();
                    // A cached value other than -1 is copied into the model before toggling, so
                    // the toggle starts from the latest known state.
                    if (state != -1) {
                        ((ONATwoActorItem) mModel.mOriginData).leftActor.followInfo.state = state;
                    }

                    // Toggle: model state 0 becomes 1 with report state 2, and 1 becomes 0 with
                    // report state 1. Any other value keeps currState unchanged and sends an empty
                    // params map.
                    int currState = ((ONATwoActorItem) mModel.mOriginData).leftActor.followInfo.state;
                    if (((ONATwoActorItem) mModel.mOriginData).leftActor.followInfo.state == 0) {
                        currState = 1;
                        params.put("state", "2");
                    } else if (((ONATwoActorItem) mModel.mOriginData).leftActor.followInfo.state == 1) {
                        currState = 0;
                        params.put("state", "1");
                    }

                    // The cache is written before the UI so that the next bind, which reads the
                    // cache, shows the same state.
                    CacheHolder.getCache().updateState(new FollowStateBean(((ONATwoActorItem) mModel.mOriginData).leftActor.followInfo.dataKey, currState, false));
                    setLeftFollowState(viewHolder, currState);
                    // The report id and params go on the clicked button itself, not on the
                    // container.
                    ReportCenter.getReportProvider().setElementId(v, "follow");

                    ReportCenter.getReportProvider().setElementParams(v, params);
                }
            }
        });

        // Mirrors the left listener for the right actor; the offline toast takes its context from
        // the left button, which belongs to the same row.
        viewHolder.rightImgSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkReady()) {
                    ToastHelper.showShortToast(viewHolder.leftImgSecond.getContext(), "当前网络不可用");
                    return;
                }

                if (!LoginServer.getInstance().isLoggedIn()) {
                    LoginServer.getInstance().login(viewHolder.rightImgSecond.getContext(), "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                        @Override
                        public void onSuccess(LoginType loginType) {
                            super.onSuccess(loginType);
                            CacheHolder.getCache().updateState(new FollowStateBean(((ONATwoActorItem) mModel.mOriginData).rightActor.followInfo.dataKey, 1, false));
                        }
                    });
                    return;
                }
                if (!NetworkUtil.isNetworkReady()) {
                    return;
                }
                int state;
                state = CacheHolder.getCache().getFollowState(((ONATwoActorItem) mModel.mOriginData).rightActor.followInfo.dataKey);
                // As on the left, cached state 1 opens the actor's action when its url is
                // non-empty instead of unfollowing.
                if (state == 1) {
                    if (((ONATwoActorItem) mModel.mOriginData).rightActor.actorItem != null &&
                            ((ONATwoActorItem) mModel.mOriginData).rightActor.actorItem.action != null &&
                            !TextUtils.isEmpty(((ONATwoActorItem) mModel.mOriginData).rightActor.actorItem.action.url)) {
                        followedReport(viewHolder.rightImgSecond, ((ONATwoActorItem) mModel.mOriginData).rightActor.followInfo.dataKey);
                        ActionUtils.dispatchAction(viewHolder.itemView.getContext(), ((ONATwoActorItem) mModel.mOriginData).rightActor.actorItem.action);
                    }
                } else {
                    Map<String, String> params = new HashMap<>();
                    if (state != -1) {
                        ((ONATwoActorItem) mModel.mOriginData).rightActor.followInfo.state = state;
                    }
                    // Same toggle as the left: 0 becomes 1 with report state 2, 1 becomes 0 with
                    // report state 1, and other values keep the state with empty params.
                    int currState = ((ONATwoActorItem) mModel.mOriginData).rightActor.followInfo.state;
                    if (((ONATwoActorItem) mModel.mOriginData).rightActor.followInfo.state == 0) {
                        currState = 1;
                        params.put("state", "2");
                    } else if (((ONATwoActorItem) mModel.mOriginData).rightActor.followInfo.state == 1) {
                        currState = 0;
                        params.put("state", "1");
                    }
                    // The cache is written first, then the right button is redrawn from the new
                    // state.
                    CacheHolder.getCache().updateState(new FollowStateBean(((ONATwoActorItem) mModel.mOriginData).rightActor.followInfo.dataKey, currState, false));
                    setRightFollowState(viewHolder, currState);
                    ReportCenter.getReportProvider().setElementId(v, "follow");
                    ReportCenter.getReportProvider().setElementParams(v, params);

                }
            }
        });

        // The row and both actor containers share the item click listener, so tapping either actor
        // area acts like tapping the row; the follow buttons have their own listeners set above.
        viewHolder.itemView.setOnClickListener(getOnItemClickListener());
        viewHolder.leftContainer.setOnClickListener(getOnItemClickListener());
        viewHolder.rightContainer.setOnClickListener(getOnItemClickListener());
    }

    /**
     * Tags the given view as followed with owner_id set to the actor's dataKey and state fixed at
     * 2. The parameter named viewHolder is the follow button view.
     */
    final void followedReport(ViewGroup viewHolder, String dataKey) {
        Map<String, String> params = new HashMap<>();
        params.put("owner_id", dataKey);
        params.put("state", "2");
        ReportCenter.getReportProvider().setElementId(viewHolder, "followed");
        ReportCenter.getReportProvider().setElementParams(viewHolder, params);
    }


    /**
     * State 1 shows follow_dark_log, color c2 and the follow_already string; state 0 shows
     * follow_red_log, color cb1 and follow_unalready. Any other state only logs and leaves the
     * button as it was. Resources come from the application context, not the view's.
     */
    final void setLeftFollowState(ViewHolder viewHolder, int state) {
        if (state == 1) {
            viewHolder.leftImgSecondImg.setImageResource(R.drawable.follow_dark_log);
            viewHolder.leftImgSecondText.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.c2));
            viewHolder.leftImgSecondText.setText(AppContextHolder.getAppContext().getResources().getString(R.string.follow_already));
        } else if (state == 0) {

            viewHolder.leftImgSecondImg.setImageResource(R.drawable.follow_red_log);
            viewHolder.leftImgSecondText.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.cb1));
            viewHolder.leftImgSecondText.setText(AppContextHolder.getAppContext().getResources().getString(R.string.follow_unalready));
        } else {
            LogTools.logVerbose2(eventName, "bindView --->state " + state);
        }
    }

    /**
     * Same mapping as setLeftFollowState for the right button, logging unknown states through
     * dispatchVerboseEvent instead.
     */
    final void setRightFollowState(ViewHolder viewHolder, int state) {
        if (state == 1) {
            viewHolder.rightImgSecondImg.setImageResource(R.drawable.follow_dark_log);
            viewHolder.rightImgSecondText.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.c2));
            viewHolder.rightImgSecondText.setText(AppContextHolder.getAppContext().getResources().getString(R.string.follow_already));
        } else if (state == 0) {
            viewHolder.rightImgSecondImg.setImageResource(R.drawable.follow_red_log);
            viewHolder.rightImgSecondText.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.cb1));
            viewHolder.rightImgSecondText.setText(AppContextHolder.getAppContext().getResources().getString(R.string.follow_unalready));
        } else {
            LogTools.dispatchVerboseEvent("SimpleTracer", eventName, "bindView", "rState --->" + state);
        }
    }
}
