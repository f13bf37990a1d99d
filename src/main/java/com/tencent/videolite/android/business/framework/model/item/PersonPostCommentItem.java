/*
 * Renders one of the user's own posted comments in a RecyclerView feed from the MyCommentItem in a
 * PersonPostCommentItemModel. It also sends an imp report every time a row with data is bound.
 * getLayoutId and getViewType pick the layout, createHolder looks up the child views once, and
 * bindView fills them from mModel.mOriginData. That includes switching to a deleted-original
 * placeholder when the record says so. Every method first asks PatchRedirectCenter for a
 * redirector keyed by class number 2899 (2898 for the holder) and its short index. When one is
 * returned, the call goes to it and the code after the check does not run.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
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
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.MyCommentItem;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.flags.KvConfig;
import app.ai.digest.markdown.TimeUtil;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.TextFormatUtils;

public class PersonPostCommentItem extends SimpleItem<PersonPostCommentItemModel> {



    /**
     * Builds the report payload. udf_kv carries eid my_comment_item, cur_pg, the user id from
     * KvConfig, comment_id and objectId, and cur_pg nests ref_pg with the previous page id. Page
     * depth and current page id become strings by concatenation with an empty string, so a depth
     * of 3 is sent as "3".
     */
    private void reportData(String commentId, String objectId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2899, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, commentId, objectId);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> udf_kv = new HashMap<>();
        udf_kv.put("eid", "my_comment_item");
        HashMap<String, Object> cur_pg = new HashMap<>();
        HashMap<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
        cur_pg.put("pgid", "" + ReportCenter.getCurPageId());
        udf_kv.put("cur_pg", cur_pg);
        udf_kv.put("vuserid", KvConfig.userId.getValue());
        udf_kv.put("comment_id", commentId);
        udf_kv.put("objectId", objectId);
        params.put("udf_kv",  udf_kv);
        // Common params are added after udf_kv, so a common key that is also named udf_kv would
        // replace the map built above.
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        // Sent as an imp event with an empty third argument; since bindView calls this on every
        // bind, a row rebound while scrolling is reported again.
        MTAReport.reportWithKeyValues("imp", params,"");
    }
    /**
     * Applies four corner radii, clockwise from top-left, to the drawee hierarchy; bindView rounds
     * only the left two corners by 6dp.
     */
    private void updateImageRoundParams(SimpleDraweeView imageView, float topLeftRadius,
                                        float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2899, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, imageView, Float.valueOf(topLeftRadius),
                    Float.valueOf(topRightRadius), Float.valueOf(bottomRightRadius),
                    Float.valueOf(bottomLeftRadius));
            return;
        }
        RoundingParams roundingParams = RoundingParams.fromCornersRadii(topLeftRadius, topRightRadius,
                bottomRightRadius, bottomLeftRadius);
        imageView.getHierarchy().setRoundingParams(roundingParams);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2899, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, holder, position, payload);
            return;
        }
        // The cast assumes the holder came from createHolder; any other holder type throws
        // ClassCastException.
        ViewHolder vh = (ViewHolder) holder;
        // With no model or no origin data, nothing is reported and the views keep what a recycled
        // holder showed before.
        if (mModel != null && mModel.mOriginData != null) {
            vh.titleTime.setText(TimeUtil.formatRelativeTime(mModel.mOriginData.time,mModel.mOriginData.serverTime));
            // checkStatus 0 shows the under-review label; otherwise the text is cleared and the
            // label made INVISIBLE, so its space stays in the row.
            if (mModel.mOriginData.checkStatus == 0) {
                vh.titleStatus.setVisibility(View.VISIBLE);
                vh.titleStatus.setText("审核中");
            } else {
                vh.titleStatus.setText("");
                vh.titleStatus.setVisibility(View.INVISIBLE);
            }
            // state 1 swaps the normal container for deleteContainer with the original-deleted
            // notice. Any other value restores the container and empties the notice, which a
            // recycled holder needs after it has shown a deleted row.
            if(mModel.mOriginData.state == 1){
                // 删除状态显示
                UIHelper.setViewVisibility(vh.container, View.GONE);
                UIHelper.setViewVisibility(vh.deleteContainer, View.VISIBLE);
                vh.commentDesDelete.setText("原文已删除");

            }else{
                UIHelper.setViewVisibility(vh.container, View.VISIBLE);
                UIHelper.setViewVisibility(vh.deleteContainer, View.GONE);
                vh.commentDesDelete.setText("");

            }

            // Only richtype 0 and 1 touch commentContent; for any other value the view keeps what
            // it showed before.
            if (mModel.mOriginData.richtype == 0 || mModel.mOriginData.richtype == 1) {
                try {
                    // content holds raw bytes decoded as UTF-8; an empty result sets the view GONE
                    // so it takes no space.
                    String contentString = new String(mModel.mOriginData.content, "UTF-8");
                    if (!TextUtils.isEmpty(contentString)){
                        vh.commentContent.setText(contentString);
                        vh.commentContent.setVisibility(View.VISIBLE);
                    } else {
                        vh.commentContent.setVisibility(View.GONE);
                    }
                } catch (UnsupportedEncodingException e) {
                    // Every Java platform must support UTF-8, so this is not expected to run; if
                    // it did, commentContent would keep its previous state.
                    e.printStackTrace();
                }
            }

            updateImageRoundParams(vh.commentUrl, UIHelper.dpToPx(vh.itemView.getContext(), 6),
                    0, 0, UIHelper.dpToPx(vh.itemView.getContext(), 6));
            // Clips the whole container to a 6dp rounded rectangle, the same radius used on the
            // cover image's left corners.
            UIHelper.setRoundRectOutline(vh.container, UIHelper.dpToPx(vh.itemView.getContext(), 6));
            // The same bg_place_holder drawable, stretched with FIT_XY, covers both the loading
            // state and a failed load of the cover image.
            ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder,
                            ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder,
                            ImageView.ScaleType.FIT_XY)
                    .loadString(vh.commentUrl, mModel.mOriginData.image).execute();

            // bindTextInfo fills commentDes from the title first. When title.text is non-empty, it
            // is then overwritten with that text passed through
            // TextFormatUtils.normalizeDirection, so the later setText wins.
            ONAViewHelper.bindTextInfo(vh.commentDes, mModel.mOriginData.title);
            if ((mModel.mOriginData.title != null) && !TextUtils.isEmpty(mModel.mOriginData.title.text)) {
                vh.commentDes.setText(TextFormatUtils.normalizeDirection(mModel.mOriginData.title.text));
            }
            // The attached picture appears only when imageComment exists and smallImageStr is
            // non-empty, and it loads with 3dp rounded corners; otherwise the view is GONE.
            if (mModel.mOriginData.imageComment != null && !TextUtils.isEmpty(mModel.mOriginData.imageComment.smallImageStr)) {
                ImageRequestBuilder2.create().setError(R.drawable.bg_radius_place_holder,
                                ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_radius_place_holder,
                                ImageView.ScaleType.FIT_XY)
                        .loadString(vh.commentImage, mModel.mOriginData.imageComment.smallImageStr)
                        .setRoundedCorners(AppUIUtils.dip2px(3))
                        .execute();
                UIHelper.setViewVisibility(vh.commentImage, View.VISIBLE);
            }else{
                UIHelper.setViewVisibility(vh.commentImage, View.GONE);
            }

            // Reporting sits inside the data check, so it happens once per bind and only when
            // there is data.
            reportData(mModel.mOriginData.commentId, mModel.mOriginData.objectId);
        }

        // Listeners are set outside the data check, so they are wired even without data;
        // commentImage gets one even while it is GONE.
        vh.commentImage.setOnClickListener(getOnItemClickListener());
        vh.rootView.setOnClickListener(getOnItemClickListener());
        vh.deleteLog.setOnClickListener(getOnItemClickListener());
        //用户中心删除日志的区域扩大
        UIHelper.expandTouchArea(vh.deleteLog, -AppUIUtils.dip2px(20), 0,
                AppUIUtils.dip2px(20), 0);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2899, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        // Child views are looked up once per holder and reused whenever the holder is recycled.
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2899, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        // Besides the shared ids, this layout must provide container_delete and
        // comment_des_delete; a missing id leaves its field null.
        return R.layout.item_person_post_comment;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2899, (short) 6);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 6, this)).intValue();
        }
        // A distinct view type keeps these holders in their own recycle pool, apart from the
        // live-comment rows.
        return ItemViewTypes.PERSON_POST_COMMENT;
    }

    public PersonPostCommentItem(PersonPostCommentItemModel model) {
        super(model);
        // super(model) runs before the redirector check, so a redirector receives an item already
        // constructed with its model.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2899, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        // No actions are registered locally; actionMap is ignored unless a redirector is present.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2899, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, actionMap);
        }
    }

    /**
     * Holds direct references to the row's views; deleteContainer and commentDesDelete form the
     * alternate content shown when the original post is deleted.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public TextView titleTime;
        public TextView titleStatus;
        public TextView commentContent;
        public LiteImageView commentUrl;
        public TextView commentDes;
        public ImageView deleteLog;
        public LiteImageView commentImage;
        public ViewGroup rootView;
        public ViewGroup deleteContainer;
        public TextView commentDesDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2898, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = itemView.findViewById(R.id.container);
            // Field names differ from the ids here: deleteContainer maps to container_delete and
            // commentDesDelete maps to comment_des_delete.
            deleteContainer = itemView.findViewById(R.id.container_delete);
            titleTime = itemView.findViewById(R.id.title_time);
            titleStatus = itemView.findViewById(R.id.title_status);
            commentContent = itemView.findViewById(R.id.comment_content);
            commentUrl = itemView.findViewById(R.id.comment_url);
            commentDes = itemView.findViewById(R.id.comment_des);
            commentDesDelete = itemView.findViewById(R.id.comment_des_delete);
            deleteLog = itemView.findViewById(R.id.delete_log);
            commentImage = itemView.findViewById(R.id.comment_image);
            rootView = itemView.findViewById(R.id.root_view);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2899, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, this);
        }
        // Without a redirector, no impression object is supplied for this row.
        return null;
    }
}
