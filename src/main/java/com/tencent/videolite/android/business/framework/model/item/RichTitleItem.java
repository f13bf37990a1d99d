/*
 * Binds one rich title row of a feed list from its model. bindAction decides whether the row gets
 * a click action, and bindView lays out the backgrounds, padding and margins, the left title and
 * icon, and the right side. The right side shows either a remote image or a text and enter arrow,
 * chosen by rightIconUrl. ViewHolder looks its views up once, and bindView then casts the generic
 * holder to it on every use. getImpression hides the exposure record for rows on the search screen
 * whose action came from the search page.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONARichTitleItem;

import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.activity.util.ActivityMonitor;
import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ReportCenter;
import app.route.SchemeRouter;

/**
 * Feed item over an ONARichTitleItem, stored by the superclass as mModel.
 */
public class RichTitleItem extends SimpleItem<ONARichTitleItem> {

    /**
     * Puts mModel.action under R.id.container only if the action has a url, a top activity exists,
     * and the url does not open the screen already on top. For example, on SearchActivity with a
     * url whose path is SearchActivity, nothing is added, so tapping the row does not reopen the
     * same page.
     */
    @Override
    public void bindAction(HashMap<Integer, Object> actions) {
        if (mModel.action == null || TextUtils.isEmpty(mModel.action.url)) {
            return;
        }
        // The top activity is read again in both checks below, so this guard keeps them from
        // getting null.
        if (ActivityMonitor.getTopActivity() == null) {
            return;
        }
        if ("VideoDetailActivity".equals(ActivityMonitor.getTopActivity().getClass().getSimpleName())
                && "VideoDetailActivity".equals(SchemeRouter.getPathFromUrl(mModel.action.url))) {
            return;
        }
        if ("SearchActivity".equals(ActivityMonitor.getTopActivity().getClass().getSimpleName())
                && "SearchActivity".equals(SchemeRouter.getPathFromUrl(mModel.action.url))) {
            return;
        }
        actions.put(R.id.container, mModel.action);
    }

    /**
     * Every view state is set in both branches of each check, because holders are recycled and a
     * value left over from an earlier row would otherwise stay visible.
     */
    @Override
    public void bindView(final RecyclerView.ViewHolder viewHolder, int i, List list) {
        int childTopMargin;
        int paddingLeftRight = 0;
        // A height of 0 keeps the sub container's size from the layout.
        if (mModel.height != 0) {
            UIHelper.setLayoutSize(((ViewHolder) viewHolder).subContainer, -100, mModel.height);
        }
        // Any of the three images gives 8dp of paddingLeftRight; with none of them it is reset to
        // 0.
        if (!TextUtils.isEmpty(getBgImage())
                || !TextUtils.isEmpty(mModel.subBgImageUrl)
                || !TextUtils.isEmpty(mModel.mainIconUrl)) {
            paddingLeftRight = AppUIUtils.dip2px(8.0f);
        }
        UIHelper.setPaddingIfChanged(((ViewHolder) viewHolder).subContainer, -100, paddingLeftRight, -100, -100);
        String str = mModel.bgColor;
        // An empty bgColor passes -1, so only a non-empty string goes to ColorUtils.parseColor.
        ONAViewHelper.setCommentBackground(((ViewHolder) viewHolder).container,
                getBgImage(),
                getBgColor(),
                TextUtils.isEmpty(str) ? -1 : ColorUtils.parseColor(str));

        // With a left icon url, the title is bound through the fallback-colors helper, which takes
        // the url; otherwise only a text color is given. Both paths pass the same default hex
        // color.
        if (!TextUtils.isEmpty(mModel.leftIconUrl)) {
            ONAViewHelper.bindTextInfoWithFallbackColors(
                    ((ViewHolder) viewHolder).left_title, mModel.leftTitleInfo, mModel.leftIconUrl, "#1D1B28");
        } else {
            ONAViewHelper.bindTextInfoWithTextColor(((ViewHolder) viewHolder).left_title, mModel.leftTitleInfo, "#1D1B28");
        }

        // A sub background image gives the left icon 8dp in both margin slots set here; without
        // one it gets 0 and 4dp.
        UIHelper.setMargins(
                ((ViewHolder) viewHolder).leftIcon, !TextUtils.isEmpty(mModel.subBgImageUrl) ? AppUIUtils.dip2px(8.0f) : 0, -100,
                !TextUtils.isEmpty(mModel.subBgImageUrl) ? AppUIUtils.dip2px(8.0f) : AppUIUtils.dip2px(4.0f), -100);

        // The title only moves down 8dp when there is a sub background but no main icon to sit
        // above it.
        if (!TextUtils.isEmpty(mModel.subBgImageUrl) && TextUtils.isEmpty(mModel.mainIconUrl)) {
            childTopMargin = AppUIUtils.dip2px(8.0f);
        } else {
            childTopMargin = 0;
        }
        UIHelper.setMargins(((ViewHolder) viewHolder).left_title, childTopMargin, -100, -100, -100);
        ONAViewHelper.setCommentBackgroundImage(
                ((ViewHolder) viewHolder).subContainerBg, mModel.subBgImageUrl, "", 0, ImageView.ScaleType.FIT_START);
        // With no right icon, the right title and the enter arrow are shown on their own
        // conditions. With a right icon, both are hidden and only the image is shown.
        if (TextUtils.isEmpty(mModel.rightIconUrl)) {
            UIHelper.setViewVisibility(((ViewHolder) viewHolder).ivRightIcon, View.GONE);
            // The right title is hidden when rightTitleInfo is null or its text is empty.
            if (mModel.rightTitleInfo == null || TextUtils.isEmpty(mModel.rightTitleInfo.text)) {
                UIHelper.setViewVisibility(((ViewHolder) viewHolder).right_title, View.GONE);
            } else {
                UIHelper.setViewVisibility(((ViewHolder) viewHolder).right_title, View.VISIBLE);
                ONAViewHelper.bindTextInfoWithTextColor(((ViewHolder) viewHolder).right_title, mModel.rightTitleInfo, "#747884");
            }
            // The enter arrow appears under the same condition as the action in bindAction, a
            // non-null action with a non-empty url. bindAction's top activity checks are not
            // applied here.
            if (mModel.action != null && !Utils.isEmpty(mModel.action.url)) {
                ((ViewHolder) viewHolder).enter_btn.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) viewHolder).enter_btn.setVisibility(View.GONE);
            }
        } else {
            UIHelper.setViewVisibility(((ViewHolder) viewHolder).ivRightIcon, View.VISIBLE);
            UIHelper.setViewVisibility(((ViewHolder) viewHolder).enter_btn, View.GONE);
            UIHelper.setViewVisibility(((ViewHolder) viewHolder).right_title, View.GONE);
            // The placeholder drawable is used both while loading and on error, so the slot is
            // never empty.
            ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadString(((ViewHolder) viewHolder).ivRightIcon, mModel.rightIconUrl).execute();
        }
        if (TextUtils.isEmpty(mModel.mainIconUrl)) {
            UIHelper.setViewVisibility(((ViewHolder) viewHolder).leftIcon, View.GONE);
        } else {
            UIHelper.setViewVisibility(((ViewHolder) viewHolder).leftIcon, View.VISIBLE);
            // The error image is transparent, and onFailure then hides the icon altogether, so a
            // failed load leaves no blank gap.
            ImageRequestBuilder2.create().loadString(((ViewHolder) viewHolder).leftIcon, mModel.mainIconUrl).setError(R.color
                    .transparent, ImageView.ScaleType.CENTER).setListener(new ImageRequestBuilder2.ImageLoadListener() {
                @Override
                public void onStart(String s, ImageRequestBuilder2.ImageLoadRequest imageLoadRequest) {

                }

                @Override
                public void onSuccess(String s, ImageRequestBuilder2.ImageLoadRequest imageLoadRequest, ImageRequestBuilder2.LoadResult loadResult, Bitmap bitmap) {

                }

                @Override
                public void onFailure(String imgUrl, ImageRequestBuilder2.ImageLoadRequest imageLoadRequest,
                                      ImageRequestBuilder2.LoadResult loadResult) {
                    UIHelper.setViewVisibility(((ViewHolder) viewHolder).leftIcon, View.GONE);
                }
            }).execute();
        }
        ((ViewHolder) viewHolder).container.setOnClickListener(getOnItemClickListener());
        // The arrow's tint comes from getTintColor and is applied whether or not the arrow is
        // visible.
        UIHelper.setTintColorHex(((ViewHolder) viewHolder).enter_btn, getTintColor());

        // Tags the right title with a fixed element id for ReportCenter.
        ReportCenter.getReportProvider().setElementId(((ViewHolder) viewHolder).right_title, "allaccount");
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getViewType() {
        // Constant view type for this item.
        return 12;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_rich_title;
    }

    public RichTitleItem(ONARichTitleItem model) {
        super(model);
    }

    /**
     * Holds the views of item_rich_title, found once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CommentBgView container;
        public CommentBgView subContainerBg;
        public ViewGroup subContainer;
        public TextView left_title;
        public TextView right_title;
        public ImageView enter_btn;
        public LiteImageView ivRightIcon;
        public LiteImageView leftIcon;

        public ViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            subContainerBg = itemView.findViewById(R.id.sub_container_bg);
            subContainer = itemView.findViewById(R.id.sub_container);
            left_title = itemView.findViewById(R.id.left_title);
            right_title = itemView.findViewById(R.id.right_title);
            enter_btn = itemView.findViewById(R.id.enter_btn);
            ivRightIcon = itemView.findViewById(R.id.iv_right_icon);
            leftIcon = itemView.findViewById(R.id.left_icon);
        }
    }


    /**
     * Returns null, meaning no impression, only when the top activity is SearchActivity and the
     * action url's from query parameter is searchPage. On other screens the model impression is
     * returned unchanged.
     */
    @Override
    public Object getImpression() {
        Activity topActivity = ActivityMonitor.getTopActivity();
        if (null != topActivity && "SearchActivity".equals(topActivity.getClass().getSimpleName())) {
            // If action is null or the url cannot be parsed, the exception is caught and printed,
            // and the method falls through to the model impression.
            try {
                String actionFrom = SchemeRouter.parseQueryParams(Uri.parse(mModel.action.url)).get("from");
                if ("searchPage".equals(actionFrom)) {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return mModel.impression;
    }

}
