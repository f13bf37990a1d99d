/*
 * Renders one recommended-person card in a RecyclerView row, showing an avatar, a nickname,
 * decoration labels and a follow button. bindView fills the ViewHolder from the model's origin
 * data and then calls updateFollowView, which prefers a cached follow state over the model's own
 * and restyles the button. The last bound ViewHolder is kept in a field that the follow listener
 * also uses. On attach, the listener is registered with FollowObserver, so a follow success or
 * failure for this card's dataKey re-runs updateFollowView. Horizontal margins depend on whether
 * the card is first, last or in between.
 */
package com.tencent.videolite.android.business.publicperson.view;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.publicperson.model.PersonHeadRecommondModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.follow.FollowObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.config.flags.AppContextHolder;
import app.follow.CacheHolder;
import app.follow2.FollowListenerAdapter;
import app.follow2.WeakFollowListener;
import app.ui.mark.MarkLabel;
import app.impression.report.ImpressionHelper;
import n.z.h0.a.v2.report.ReportCenter;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class PersonHeadRecommondItem extends SimpleItem<PersonHeadRecommondModel> {
    public static final String TAG = "PersonHeadRecommondItem";

    /**
     * Both margins are computed once, when the class is first loaded, so AppContextHolder must
     * already hold a context by then.
     */
    public static final int edgeMargin = UIHelper.dpToPx(AppContextHolder.getContext(), 16.0F);
    public static final int itemMargin = UIHelper.dpToPx(AppContextHolder.getContext(), 4.0F);

    /**
     * Overwritten on every bindView, so updateFollowView and the follow callbacks always restyle
     * whichever holder was bound most recently.
     */
    public ViewHolder viewHolder;

    /**
     * Looks up the child views of item_person_recommend_detical once per inflated view, so
     * rebinding a recycled row needs no further findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup mContainer;

        public LiteImageView personImageView;

        public TextView personImageTitle;

        public TextView personImgDes;

        public MarkLabelView markLabelView;

        public ViewHolder(View view) {
            super(view);
            mContainer = view.findViewById(R.id.container);
            personImageView = view.findViewById(R.id.person_image_view);
            personImageTitle = view.findViewById(R.id.person_image_title);
            personImgDes = view.findViewById(R.id.person_img_des);
            markLabelView = view.findViewById(R.id.poster_marklabel);
        }
    }

    public PersonHeadRecommondItem(PersonHeadRecommondModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.PERSON_HEAD_RECOMMEND;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_person_recommend_detical;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast relies on the holder having been built by createHolder.
        viewHolder = ((ViewHolder) holder);
        if (mModel != null && mModel.mOriginData != null) {

            if (mModel.mOriginData.actorItem != null) {
                int uiType = mModel.mOriginData.actorItem.uiType;
                // uiType 0 loads headUrl as a bordered circle and 1 loads it unchanged. Any other
                // value is only logged, and the image view keeps whatever it showed before.
                if (uiType == 0) {
                    ImageRequestBuilder2
                            .create()
                            .loadString(viewHolder.personImageView, mModel.mOriginData.actorItem.headUrl)
                            .setCircleBorder().execute();
                } else if (1 == uiType) {
                    ImageRequestBuilder2
                            .create()
                            .loadString(viewHolder.personImageView, mModel.mOriginData.actorItem.headUrl)
                            .execute();
                } else {
                    LogTools.dispatchAction("SimpleTracer", TAG, "bindView", "uiType->" + uiType);
                }
                if (mModel.mOriginData.actorItem != null) {
                    TextInfo name = mModel.mOriginData.actorItem.nickName;
                    viewHolder.personImageTitle.setText(name.text);
                }

                // Labels appear only when decorPoster has a non-empty decorList. Otherwise the
                // view is set to GONE, so a recycled row does not keep an earlier card's labels.
                if (mModel.mOriginData.actorItem.decorPoster != null && !Utils.isEmpty(mModel.mOriginData.actorItem.decorPoster.decorList)) {
                    UIHelper.setViewVisibility(viewHolder.markLabelView, View.VISIBLE);
                    ArrayList<MarkLabel> markLabelList = ONAViewHelper.buildDecorList(mModel.mOriginData.actorItem.decorPoster.decorList);
                    viewHolder.markLabelView.setLabelAttr(markLabelList, AppUIUtils.dip2px(16.0F));
                } else {
                    UIHelper.setViewVisibility(viewHolder.markLabelView, View.GONE);
                }
            }

            // State 0 gives a red button with white text and 1 gives a light button in colour c3;
            // other values are only logged. The call to updateFollowView below repeats this
            // styling after possibly replacing the state with a cached one.
            if (mModel.mOriginData.followInfo != null) {
                int state = mModel.mOriginData.followInfo.state;
                if (state == 0) {
                    viewHolder.personImgDes.setBackgroundResource(R.drawable.bg_corner2_d7000f_circle);
                    viewHolder.personImgDes.setText(AppContextHolder.getContext().getResources().getString(R.string.follow_unalready));
                    viewHolder.personImgDes.setTextColor(Color.WHITE);
                } else if (1 == state) {
                    // 已关注
                    viewHolder.personImgDes.setBackgroundResource(R.drawable.bg_corner2_eff2f6_circle);
                    viewHolder.personImgDes.setText(AppContextHolder.getContext().getResources().getString(R.string.follow_already));
                    viewHolder.personImgDes.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.c3));
                } else {
                    LogTools.dispatchAction("SimpleTracer", TAG, "bindView", "state->" + state);
                }
            }

            updateFollowView();
        }

        // isFirst is checked before isLast, so a single-item list gets the first-item margins. For
        // example, the first card gets 16dp on the left and 4dp on the right, and middle cards get
        // 4dp on each side, so neighbouring cards sit 8dp apart.
        if (isFirst()) {
            UIHelper.setMargins(viewHolder.mContainer, edgeMargin, 0, itemMargin, 0);
        } else if (isLast()) {
            UIHelper.setMargins(viewHolder.mContainer, itemMargin, 0, edgeMargin, 0);
        } else {
            UIHelper.setMargins(viewHolder.mContainer, itemMargin, 0, itemMargin, 0);
        }

        // The button and the container share one listener, so that listener has to tell the two
        // apart by the clicked view.
        viewHolder.personImgDes.setOnClickListener(getOnItemClickListener());
        viewHolder.mContainer.setOnClickListener(getOnItemClickListener());

        // Any exception here, such as a null actorItem or impression, is caught and dropped, so a
        // card without report data still finishes binding.
        try {
            ReportCenter.getReportProvider().setElementId(viewHolder.mContainer, mModel.mOriginData.actorItem.impression.reportKey);
            ReportCenter.getReportProvider().setElementParams(viewHolder.mContainer, ImpressionHelper.parseReportParams(mModel.mOriginData.actorItem.impression.reportParams));
        } catch (Exception ignored) {
        }
    }

    /**
     * Only events whose non-null dataKey equals this card's followInfo.dataKey cause a refresh.
     * Both success and failure simply re-read the cache through updateFollowView; followType,
     * relation and operatorType are not used.
     */
    public FollowListenerAdapter followListener = new FollowListenerAdapter() {

        @Override
        public void followFail(int operatorType, String videoKey, String dataKey) {
            // Unlike bindView, this checks mOriginData but not mModel itself.
            if (dataKey != null
                    && mModel.mOriginData != null
                    && mModel.mOriginData.followInfo != null
                    && dataKey.equals(mModel.mOriginData.followInfo.dataKey)) {
                updateFollowView();
            }
        }

        @Override
        public void followSuccess(String dataKey, int followType, int relation) {

            if (dataKey != null
                    && mModel.mOriginData != null
                    && mModel.mOriginData.followInfo != null
                    && dataKey.equals(mModel.mOriginData.followInfo.dataKey)) {
                updateFollowView();
            }
        }
    };

    private void updateFollowView() {
        // A cached value other than -1 is written back into the model, so later binds start from
        // it. For example, if the model holds 0 and the cache returns 1, the model becomes 1 and
        // the button shows the followed style; if the cache returns -1, the model keeps 0.
        if (mModel.mOriginData.followInfo != null) {
            // -1 means no cached follow state for this key
            int state = CacheHolder.getCache().getFollowState(mModel.mOriginData.followInfo.dataKey);
            if (state != -1) {
                mModel.mOriginData.followInfo.state = state;
            }
            state = mModel.mOriginData.followInfo.state;
            if (state == 0) {
                viewHolder.personImgDes.setBackgroundResource(R.drawable.bg_corner2_d7000f_circle);
                viewHolder.personImgDes.setText(AppContextHolder.getContext().getResources().getString(R.string.follow_unalready));
                viewHolder.personImgDes.setTextColor(Color.WHITE);
            } else if (state == 1) {
                // 已关注
                viewHolder.personImgDes.setBackgroundResource(R.drawable.bg_corner2_eff2f6_circle);
                viewHolder.personImgDes.setText(AppContextHolder.getContext().getResources().getString(R.string.follow_already));
                viewHolder.personImgDes.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.c3));
            } else {
                LogTools.dispatchAction("SimpleTracer", TAG, "bindView", "state->" + state);
            }
        }
    }


    @Override
    public void attached(RecyclerView.ViewHolder holder) {
        super.attached(holder);
        // A new WeakFollowListener wrapping the same followListener is registered on each attach.
        FollowObserver.getInstance().registerObserver(new WeakFollowListener(followListener));
    }

    @Override
    public void bindElement(View view, HashMap<View, String> map) {
        // Only delegates to the parent and adds no elements of its own.
        super.bindElement(view, map);
    }

    @Override
    public Object getImpression() {
        // Returns the origin data's impression, which is a different object from the
        // actorItem.impression used for the report element id in bindView.
        if (mModel != null && mModel.mOriginData != null) {
            return mModel.mOriginData.impression;
        }
        return null;
    }
}
