/*
 * Binds a title row to an ONANewRichTitleItem model: a left title with optional icons, and a right
 * side that shows either a loaded image or a text plus an enter arrow. An optional sub background
 * image switches the row into a compact 40dp layout. bindView sets every visibility, size, padding
 * and margin on each call, so a recycled holder keeps nothing from the item it showed before.
 * bindAction and getImpression both check the top activity, to suppress navigation or impressions
 * that point back at the page already on screen.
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
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.ONANewRichTitleItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.activity.util.ActivityMonitor;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.route.SchemeRouter;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * 标题
 */
public class NewRichTitleItem extends SimpleItem<ONANewRichTitleItem> {

    /**
     * Log tag for the verbose trace of the left title in bindView.
     */
    public static final String TAG = "NewRichTitleItem";

    public NewRichTitleItem(ONANewRichTitleItem model) {
        super(model);
    }

    @Override
    public int getViewType() {
        return 154;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_new_rich_title;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Writes the model action into extraData under the container id only when the action has a URL
     * and a top activity exists. If the URL's path names the same activity class that is already
     * on top, it returns without writing, so VideoDetailActivity does not reopen itself;
     * SearchActivity is handled the same way.
     */
    @Override
    public void bindAction(HashMap<Integer, Object> extraData) {
        if (mModel.action == null || TextUtils.isEmpty(mModel.action.url)) {
            return;
        }
        // This guards the getClass calls below, which would throw on a null top activity.
        if (ActivityMonitor.getTopActivity() == null) {
            return;
        }

        // Skip the click action when it would open the page that is already on top
        if ("VideoDetailActivity".equals(ActivityMonitor.getTopActivity().getClass().getSimpleName())
                && "VideoDetailActivity".equals(SchemeRouter.getPathFromUrl(mModel.action.url))) {
            return;
        }
        if ("SearchActivity".equals(ActivityMonitor.getTopActivity().getClass().getSimpleName())
                && "SearchActivity".equals(SchemeRouter.getPathFromUrl(mModel.action.url))) {
            return;
        }
        // The key matches the container view that bindView gives the item click listener.
        extraData.put(R.id.container, mModel.action);
    }

    @Override
    public void bindView(final RecyclerView.ViewHolder holder, int position, List payloads) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        int h = mModel.height;
        if (h != 0) {
            UIHelper.setLayoutSize(viewHolder.subContainer, -100, h);
        }
        // leftTitleInfo is dereferenced to build this string, so the model must carry a non-null
        // leftTitleInfo before binding.
        LogTools.logVerbose2(TAG, "bindView: " + mModel.leftTitleInfo.toString());
        // isLeftIcon, isLeftTitleIcon and isSubBgImg are computed once here and reused later to
        // decide the right title's line limit.
        boolean isLeftIcon = !TextUtils.isEmpty(mModel.mainIconUrl);
        boolean isRightIcon = !TextUtils.isEmpty(mModel.rightIconUrl);
        boolean isSubBgImg = !TextUtils.isEmpty(mModel.subBgImageUrl);
        boolean isLeftTitleIcon = !TextUtils.isEmpty(mModel.leftIconUrl);
        // The icon is made visible before loading starts, and onFailure hides it again. A failed
        // URL therefore leaves no empty gap, and only the transparent error color is drawn in
        // between.
        if (isLeftIcon) {
            UIHelper.setViewVisibility(viewHolder.leftIcon, View.VISIBLE);
            ImageRequestBuilder2.create()
                    .loadString(viewHolder.leftIcon, mModel.mainIconUrl)
                    .setError(R.color.transparent, ImageView.ScaleType.CENTER)
                    .setListener(new ImageRequestBuilder2.ImageLoadListener() {
                        @Override
                        public void onStart(String url, ImageRequestBuilder2.ImageLoadRequest request) {
                        }

                        @Override
                        public void onFailure(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result) {
                            UIHelper.setViewVisibility(viewHolder.leftIcon, View.GONE);
                        }

                        @Override
                        public void onSuccess(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result, Bitmap bitmap) {

                        }
                    })
                    .execute();
        } else {
            UIHelper.setViewVisibility(viewHolder.leftIcon, View.GONE);
        }


        // Without a right icon, the right text shows only if it has text. The arrow shows only
        // when the action has a URL, which is the same condition bindAction checks. With a right
        // icon, both are hidden and only the image is loaded, using a placeholder and an error
        // drawable.
        if (!isRightIcon) {
            UIHelper.setViewVisibility(viewHolder.ivRightIcon, View.GONE);
            if (mModel.rightTitleInfo != null && !TextUtils.isEmpty(mModel.rightTitleInfo.text)) {
                UIHelper.setViewVisibility(viewHolder.right_title, View.VISIBLE);
                ONAViewHelper.bindTextInfoWithTextColor(viewHolder.right_title, mModel.rightTitleInfo, "#747884");
            } else {
                UIHelper.setViewVisibility(viewHolder.right_title, View.GONE);
            }

            if (mModel.action == null || Utils.isEmpty(mModel.action.url)) {
                viewHolder.enter_btn.setVisibility(View.GONE);
            } else {
                viewHolder.enter_btn.setVisibility(View.VISIBLE);
            }
        } else {
            UIHelper.setViewVisibility(viewHolder.ivRightIcon, View.VISIBLE);
            UIHelper.setViewVisibility(viewHolder.enter_btn, View.GONE);
            UIHelper.setViewVisibility(viewHolder.right_title, View.GONE);
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadString(viewHolder.ivRightIcon, mModel.rightIconUrl).execute();
        }
        // The sub background variant fixes the sub container at 40dp with zero vertical padding
        // and gives the icon and title 8dp margins. The default variant uses 10dp vertical padding
        // and a 4dp icon margin. Both branches set every value, so switching between the variants
        // on recycle stays consistent.
        if (isSubBgImg) {
            UIHelper.setLayoutSize(viewHolder.subContainer, -1, AppUIUtils.dip2px(40));
            UIHelper.setPaddingIfChanged(viewHolder.subContainer, -100, 0, -100, 0);
            UIHelper.setMargins(viewHolder.leftIcon, AppUIUtils.dip2px(8), -100, -100, -100);
            UIHelper.setMargins(viewHolder.left_title, AppUIUtils.dip2px(8), -100, -100, -100);
            updateLeftIcon(viewHolder, true);
        } else {
            UIHelper.setLayoutSize(viewHolder.subContainer, -1, -2);
            UIHelper.setPaddingIfChanged(viewHolder.subContainer, -100, AppUIUtils.dip2px(10), -100, AppUIUtils.dip2px(10));
            UIHelper.setMargins(viewHolder.leftIcon, 0, -100, AppUIUtils.dip2px(4), -100);
            UIHelper.setMargins(viewHolder.left_title, 0, -100, -100, -100);
            updateLeftIcon(viewHolder, false);
        }

        // Any left-side icon or sub background limits the right title to one line. A plain row
        // lets it wrap without limit, because the limit is Integer.MAX_VALUE.
        if (isLeftIcon || isLeftTitleIcon || isSubBgImg) {
            viewHolder.right_title.setMaxLines(1);
        } else {
            viewHolder.right_title.setMaxLines(Integer.MAX_VALUE);
        }

        String color = mModel.bgColor;
        // An empty bgColor falls back to opaque white (0xFFFFFFFF); any other value is parsed as a
        // color string.
        ONAViewHelper.setCommentBackground(viewHolder.container, getBgImage(), getBgColor(), TextUtils.isEmpty(color) ? 0xFFFFFFFF : ColorUtils.parseColor(color));
        ONAViewHelper.setCommentBackgroundImage(viewHolder.subContainerBg, mModel.subBgImageUrl, "", 0, ImageView.ScaleType.FIT_START);
        // Attached on every bind because the holder may be reused for another item.
        viewHolder.container.setOnClickListener(getOnItemClickListener());
        UIHelper.setTintColorHex(viewHolder.enter_btn, getTintColor());

        // Tags the right title with the element id "allaccount" for reporting.
        ReportCenter.getReportProvider().setElementId(viewHolder.right_title, "allaccount");
    }


    /**
     * Binds the left title with an inline icon when leftIconUrl is set, and otherwise as plain
     * text. Both variants use the default color #1D1B28, and only the icon variant receives the
     * sub background flag.
     */
    private void updateLeftIcon(ViewHolder holder, boolean isSubBgImage) {
        if (!TextUtils.isEmpty(mModel.leftIconUrl)) {
            ONAViewHelper.bindTextInfoWithIcon(holder.left_title, mModel.leftTitleInfo, mModel.leftIconUrl, "#1D1B28", isSubBgImage);
        } else {
            ONAViewHelper.bindTextInfoWithTextColor(holder.left_title, mModel.leftTitleInfo, "#1D1B28");
        }
    }

    /**
     * Looks up every child view once, when the holder is created, so bindView can reach them
     * through fields on each bind.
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
     * Returns null when the top activity is SearchActivity and the action URL's query has
     * from=searchPage. For example, a URL ending in ?from=searchPage yields no impression on the
     * search page. Any other page, query value, or exception from parsing falls back to
     * mModel.impression. A null action also falls back, because its NullPointerException is caught
     * below.
     */
    @Override
    public Object getImpression() {
        Activity activity = ActivityMonitor.getTopActivity();
        if (activity != null && "SearchActivity".equals(activity.getClass().getSimpleName())) {
            try {
                Uri uri = Uri.parse(mModel.action.url);
                Map<String, String> params = SchemeRouter.parseQueryParams(uri);
                String from = params.get("from");
                if ("searchPage".equals(from))
                    return null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mModel.impression;
    }
}
