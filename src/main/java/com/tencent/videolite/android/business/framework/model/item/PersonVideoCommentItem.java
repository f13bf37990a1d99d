/*
 * Binds one VideoComment, reached through a PersonVideoCommentModel's mOriginData, into a list row
 * showing its relative time, a review-status label, a cover image with two rounded corners,
 * decoded text content, a title and an optional attached image. createHolder builds the
 * ViewHolder, which looks its views up by id once, and bindView then fills those views and sets
 * click listeners on the row and its delete icon. Every method first asks PatchRedirectCenter for
 * a redirector, and when one is returned, its call runs before or instead of the body.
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
import com.tencent.videolite.android.datamodel.cctvjce.VideoComment;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import app.ai.digest.markdown.TimeUtil;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class PersonVideoCommentItem extends SimpleItem<PersonVideoCommentModel> {
    @Override
    public int getViewType() {
        // A hotfix patch may take over this method.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2902, (short) 6);
        // A registered redirector's result is unboxed to int, so it must return an Integer; a null
        // result would throw NullPointerException during unboxing.
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return ItemViewTypes.PERSON_VIDEO_COMMENT;
    }

    /**
     * The redirector runs after super(model) and has no return, so it adds to the constructor
     * rather than replacing it, and the model is already stored.
     */
    public PersonVideoCommentItem(PersonVideoCommentModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2902, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    /**
     * The layout named here must contain every id that ViewHolder looks up, or findViewById
     * returns null and bindView fails on first use.
     */
    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2902, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_person_comment;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2902, (short) 4);
        if (redirector != null) {
            // The arguments are packed into an Object array with position boxed; a patched bind
            // returns at once and sets no listeners.
            redirector.redirect((short) 4, new Object[]{this, holder, position, payloads});
            return;
        }
        // The cast assumes the holder came from createHolder; any other holder type throws
        // ClassCastException.
        ViewHolder viewHolder = (ViewHolder) holder;
        // With no model or no comment, the data views are left as an earlier bind set them, but
        // the listeners below are still attached.
        if (!(this.mModel == null || ((PersonVideoCommentModel) this.mModel).mOriginData == null)) {
            viewHolder.title_time.setText(TimeUtil.formatRelativeTime(((VideoComment) ((PersonVideoCommentModel) this.mModel).mOriginData).time, ((VideoComment) ((PersonVideoCommentModel) this.mModel).mOriginData).serverTime));
            // A checkStatus of 0 shows the fixed status label with View.VISIBLE (0); any other
            // value uses INVISIBLE (4), which hides the label but keeps its space so the row does
            // not shift.
            if (((VideoComment) ((PersonVideoCommentModel) this.mModel).mOriginData).checkStatus == 0) {
                viewHolder.title_status.setVisibility(0);
                viewHolder.title_status.setText("审核中");
            } else {
                viewHolder.title_status.setVisibility(4);
            }
            // The comment's image field is loaded into comment_url, the cover view, before its
            // corners are set.
            ImageRequestBuilder2.create().loadString(viewHolder.comment_url, ((VideoComment) ((PersonVideoCommentModel) this.mModel).mOriginData).image).execute();
            // Fresco's fromCornersRadii takes top-left, top-right, bottom-right, bottom-left, so
            // 6dp, 0, 0, 6dp rounds only the two left-hand corners.
            updateImageRoundParams(viewHolder.comment_url, UIHelper.dpToPx(viewHolder.itemView.getContext(), 6.0f), 0.0f, 0.0f, UIHelper.dpToPx(viewHolder.itemView.getContext(), 6.0f));
            // Only richtype 0 or 1 shows text; for any other value comment_content keeps the text
            // and visibility from the holder's previous bind.
            if (((VideoComment) ((PersonVideoCommentModel) this.mModel).mOriginData).richtype == 0 || ((VideoComment) ((PersonVideoCommentModel) this.mModel).mOriginData).richtype == 1) {
                try {
                    // content is a byte array decoded as UTF-8, which Java always supports, so the
                    // catch is not reached in practice; an empty array gives an empty string and
                    // the view is hidden.
                    String content = new String(((VideoComment) ((PersonVideoCommentModel) this.mModel).mOriginData).content, "UTF-8");
                    if (!TextUtils.isEmpty(content)) {
                        viewHolder.comment_content.setText(content);
                        viewHolder.comment_content.setVisibility(0);
                    } else {
                        // GONE (8) removes the view from layout so an empty comment leaves no
                        // blank line.
                        viewHolder.comment_content.setVisibility(8);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            ONAViewHelper.bindTextInfo(viewHolder.comment_des, ((VideoComment) ((PersonVideoCommentModel) this.mModel).mOriginData).title);
            // The attached image appears only when imageComment exists and its smallImageStr is
            // non-empty; otherwise the view is set GONE.
            if (((PersonVideoCommentModel) this.mModel).mOriginData.imageComment == null || TextUtils.isEmpty(((VideoComment) ((PersonVideoCommentModel) this.mModel).mOriginData).imageComment.smallImageStr)) {
                UIHelper.setViewVisibility(viewHolder.comment_image, 8);
            } else {
                // The placeholder and error states use the same rounded drawable stretched with
                // FIT_XY, so a failed load looks the same as one still in progress.
                ImageRequestBuilder2.create().setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY).loadString(viewHolder.comment_image, ((VideoComment) ((PersonVideoCommentModel) this.mModel).mOriginData).imageComment.smallImageStr).execute();
                UIHelper.setViewVisibility(viewHolder.comment_image, 0);
            }
        }
        // Both the row and the delete icon get the same listener; the clicked View it receives is
        // what separates a row tap from a delete tap, and it is set even when there is no data.
        viewHolder.root_view.setOnClickListener(getOnItemClickListener());
        viewHolder.delete_log.setOnClickListener(getOnItemClickListener());
        // The delete icon's touch region is enlarged with 20dp values, negative in the first
        // position and positive in the third.
        UIHelper.expandTouchArea(viewHolder.delete_log, -AppUIUtils.dip2px(20.0f), 0, AppUIUtils.dip2px(20.0f), 0);
    }

    /**
     * Without a redirector this does nothing, and actionMap is ignored.
     */
    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2902, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, actionMap);
        }
    }

    /**
     * Holds the row's views, looked up once so bindView can reuse them on recycled rows;
     * comment_url is the cover image and comment_image is the attachment.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public LiteImageView comment_image;
        public TextView comment_content;
        public TextView comment_des;
        public LiteImageView comment_url;
        public ImageView delete_log;
        public ViewGroup root_view;
        public TextView title_status;
        public TextView title_time;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2901, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                // Because of this return, a patched constructor skips every lookup, and the fields
                // stay null unless the patch sets them.
                return;
            }
            this.container = (ViewGroup) itemView.findViewById(R.id.container);
            this.root_view = (ViewGroup) itemView.findViewById(R.id.root_view);
            this.title_time = (TextView) itemView.findViewById(R.id.title_time);
            this.title_status = (TextView) itemView.findViewById(R.id.title_status);
            this.comment_content = (TextView) itemView.findViewById(R.id.comment_content);
            this.comment_url = (LiteImageView) itemView.findViewById(R.id.comment_url);
            this.comment_des = (TextView) itemView.findViewById(R.id.comment_des);
            this.delete_log = (ImageView) itemView.findViewById(R.id.delete_log);
            this.comment_image = (LiteImageView) itemView.findViewById(R.id.comment_image);
        }
    }

    /**
     * Builds the corner radii and sets them on the drawee's hierarchy; bindView calls it on every
     * bind, so recycled views always get the same rounding.
     */
    private void updateImageRoundParams(SimpleDraweeView imageView, float topLeftRadiusPixel, float topRightRadiusPixel, float bottomLeftRadiusPixel, float bottomRightRadiusPixel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2902, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, imageView, topLeftRadiusPixel, topRightRadiusPixel, bottomLeftRadiusPixel, bottomRightRadiusPixel);
            return;
        }
        RoundingParams params = RoundingParams.fromCornersRadii(topLeftRadiusPixel, topRightRadiusPixel, bottomLeftRadiusPixel, bottomRightRadiusPixel);
        imageView.getHierarchy().setRoundingParams(params);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2902, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    /**
     * Returns null unless a redirector supplies a value.
     */
    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2902, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, this);
        }
        return null;
    }
}
