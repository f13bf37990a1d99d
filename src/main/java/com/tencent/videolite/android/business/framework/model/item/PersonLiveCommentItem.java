/*
 * Renders one live-comment row in a RecyclerView feed from the LiveComment held by a
 * PersonLiveCommentModel. The adapter framework calls getLayoutId and getViewType to choose the
 * layout, createHolder to look up the child views once, and bindView to fill them from
 * mModel.mOriginData on each bind. Every method first asks PatchRedirectCenter for a redirector
 * keyed by this class's number 2896 (2895 for the holder) and its own short index. When one is
 * returned, the call is handed to it and the code after that check does not run.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;

import java.util.HashMap;
import java.util.List;

import app.ai.digest.markdown.TimeUtil;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class PersonLiveCommentItem extends SimpleItem<PersonLiveCommentModel> {

    /**
     * Sets per-corner radii on the Fresco drawee hierarchy, in clockwise order from top-left as
     * RoundingParams.fromCornersRadii expects. bindView passes 6dp for the two left corners and 0
     * for the right ones, so only the image's left edge is rounded.
     */
    private void updateImageRoundParams(SimpleDraweeView imageView, float topLeftRadius,
                                        float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2896, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, imageView, Float.valueOf(topLeftRadius), Float.valueOf(topRightRadius), Float.valueOf(bottomRightRadius), Float.valueOf(bottomLeftRadius));
            return;
        }
        RoundingParams roundingParams = RoundingParams.fromCornersRadii(topLeftRadius, topRightRadius,
                bottomRightRadius, bottomLeftRadius);
        imageView.getHierarchy().setRoundingParams(roundingParams);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2896, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, holder, position, payload);
            return;
        }
        // The cast assumes the holder came from createHolder below; any other holder type throws
        // ClassCastException here.
        ViewHolder vh = (ViewHolder) holder;
        // With no model or no origin data, the views keep whatever a recycled holder showed
        // before, and only the click listeners further down are refreshed.
        if (mModel != null && mModel.mOriginData != null) {
            // The relative time is formatted from the comment's time together with the serverTime
            // carried in the same record.
            vh.title_time.setText(TimeUtil.formatRelativeTime(mModel.mOriginData.time,mModel.mOriginData.serverTime));
            // checkStatus 0 shows the under-review label; any other value hides it with INVISIBLE,
            // so the label's space stays reserved and the row does not reflow.
            if (mModel.mOriginData.checkStatus == 0) {
                vh.title_status.setVisibility(View.VISIBLE);
                vh.title_status.setText("审核中");
            } else {
                vh.title_status.setVisibility(View.INVISIBLE);
            }
            ONAViewHelper.bindTextInfo(vh.comment_content, mModel.mOriginData.content);
            // The image request for comment_url is issued again on every bind.
            ImageRequestBuilder2.create().loadString(vh.comment_url, mModel.mOriginData.image).execute();
            updateImageRoundParams(vh.comment_url, UIHelper.dpToPx(vh.itemView.getContext(), 6),
                    0, 0, UIHelper.dpToPx(vh.itemView.getContext(), 6));
            ONAViewHelper.bindTextInfo(vh.comment_des, mModel.mOriginData.title);
        }
        // Listeners are attached outside the data check, so clicks stay wired even when there is
        // no data; both views get the listener returned by getOnItemClickListener.
        vh.root_view.setOnClickListener(getOnItemClickListener());
        vh.delete_log.setOnClickListener(getOnItemClickListener());
        //用户中心删除日志的区域扩大
        UIHelper.expandTouchArea(vh.delete_log, -AppUIUtils.dip2px(20), 0, AppUIUtils.dip2px(20), 0);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2896, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        // Child views are looked up once per holder here and reused each time the holder is
        // recycled and rebound.
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2896, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        // The layout must contain the ids the ViewHolder looks up; findViewById returns null for a
        // missing id and leaves that field null.
        return R.layout.item_person_comment;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2896, (short) 6);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 6, this)).intValue();
        }
        // A distinct view type keeps holders of this row in their own recycle pool, apart from
        // other item kinds.
        return ItemViewTypes.PERSON_LIVE_COMMENT;
    }

    public PersonLiveCommentItem(PersonLiveCommentModel model) {
        super(model);
        // super(model) runs before the redirector check, so a redirector receives an item already
        // constructed with its model.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2896, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2896, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, actionMap);
        }
    }

    /**
     * Holds direct references to the row's child views; the fields are public so bindView reads
     * them without getters.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public TextView title_time;
        public TextView title_status;
        public TextView comment_content;
        public LiteImageView comment_url;
        public TextView comment_des;
        public ImageView delete_log;
        public LiteImageView comment_image;
        public ViewGroup root_view;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2895, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            // Each field stays null if the inflated layout lacks the matching id.
            container = itemView.findViewById(R.id.container);
            title_time = itemView.findViewById(R.id.title_time);
            title_status = itemView.findViewById(R.id.title_status);
            comment_content = itemView.findViewById(R.id.comment_content);
            comment_url = itemView.findViewById(R.id.comment_url);
            comment_des = itemView.findViewById(R.id.comment_des);
            delete_log = itemView.findViewById(R.id.delete_log);
            comment_image = itemView.findViewById(R.id.comment_image);
            root_view = itemView.findViewById(R.id.root_view);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2896, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, this);
        }
        // Without a redirector, no impression object is supplied for this row.
        return null;
    }
}
