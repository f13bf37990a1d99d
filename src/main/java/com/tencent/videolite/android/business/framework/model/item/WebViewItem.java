/*
 * Binds a feed card that shows a poster image with a title, an optional subtitle, an optional ad
 * tag and an arrow icon, and opens the poster's action when the card is tapped. The feed framework
 * calls getLayoutId and createHolder to build the row, then bindView fills it from the
 * ONAWebViewItem model, using the base item's background, tint color and shape type. Each method
 * first asks PatchRedirectCenter for a redirector under its own id. When one is returned, the call
 * is handed to it in place of the code that follows.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONAWebViewItem;

import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;
import app.route2.ActionUtils;

public class WebViewItem extends SimpleItem<ONAWebViewItem> {

    public static final String TAG = "WebViewItem";
    /**
     * Model type value that marks the circle style; bindView narrows the poster width for it just
     * as it does for shape type "1".
     */
    public static final int CIRCLE_WEB_VIEW_ITEM = 1;

    /**
     * The base class keeps the model first, and only after that does any redirector run.
     */
    public WebViewItem(ONAWebViewItem onaWebViewItem) {
        super(onaWebViewItem);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3302, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, onaWebViewItem);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View root) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3302, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, root);
        }
        return new ViewHolder(root);
    }

    /**
     * Element binding goes straight to the base class unless a redirector takes it.
     */
    @Override
    public void bindElement(View data, HashMap<View, String> parentElementMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3302, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, data, parentElementMap);
        } else {
            super.bindElement(data, parentElementMap);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3302, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(position), payloads});
        } else {
            // The cast holds because createHolder builds this ViewHolder for the layout and view
            // type this item reports.
            final ViewHolder holder = (ViewHolder) viewHolder;
            final Context context = holder.container.getContext();
            // The container and the bottom strip take the same background image or color from the
            // base item, so the card reads as one block.
            ONAViewHelper.setCommentBackground(holder.container, this.getBgImage(), this.getBgColor(), -1);
            ONAViewHelper.setBackgroundColorWithFallback(holder.bottomContainer, this.getBgImage(), this.getBgColor(), -1);
            // Without a poster, only the text colors at the end of the method are applied.
            if (mModel.poster != null) {
                // Ad items show the tag with an outline drawn in the tint color; other items hide
                // it.
                if (mModel.isAd) {
                    if (holder.webViewAd != null) {
                        holder.webViewAd.setVisibility(View.VISIBLE);
                        Drawable drawable = getDrawable(getTintColor(), holder.webViewAd.getContext());
                        holder.webViewAd.setBackground(drawable);
                    }
                } else {
                    holder.webViewAd.setVisibility(View.GONE);
                }
                ONAViewHelper.bindTextInfoWithColorRes(holder.webViewTitle, mModel.poster.firstLine, R.color.c1);
                if (holder.webViewImg != null) {
                    // The enter icon is set again on every bind before the tinting below.
                    holder.webViewImg.setImageResource(R.drawable.icon_bt_enter);
                    UIHelper.setTintColorHex(holder.webViewImg, "");
                }
                // Tint priority: the base item's tint color colors the icon. Otherwise the second
                // line's text color does, and only in that branch is the subtitle bound, and then
                // only when its text is non-empty.
                if (!TextUtils.isEmpty(getTintColor())) {
                    UIHelper.setTintColorHex(holder.webViewImg, getTintColor());
                } else if (mModel.poster.secondLine != null && !TextUtils.isEmpty(mModel.poster.secondLine.textColor)) {
                    UIHelper.setTintColorHex(holder.webViewImg, mModel.poster.secondLine.textColor);
                    if (!TextUtils.isEmpty(mModel.poster.secondLine.text))
                        ONAViewHelper.bindTextInfoWithColorRes(holder.webViewSubTitle, mModel.poster.secondLine, R.color.color_d7000f);
                }

                int itemWidth = UIHelper.getContextScreenWidth(context);
                // Circle-type models and shape type "1" both lose the d32 dimension from the
                // width, which also shrinks the height computed next.
                if (mModel.type == CIRCLE_WEB_VIEW_ITEM || (!TextUtils.isEmpty(getShapeType()) && getShapeType().equals("1"))) {
                    // 圈子或圆角样式时，宽度减去两侧间距
                    itemWidth -= UIHelper.getDimensionPixelSizeById(R.dimen.d32);

                }
                // Height keeps a 375:211 ratio to the width. For example, a 1080 px width gives
                // 211 * 1080 / 375 = 607.68, which the int cast below cuts to 607 px.
                float imgHeight = 211.0F * itemWidth / 375.0F;
                UIHelper.setLayoutSize(holder.posterView, itemWidth, (int) imgHeight);
                // Shape "1" gives 6 dp rounded corners and a 6 dp top margin on the bottom strip;
                // any other shape gives square corners and an 8 dp margin.
                float radius = (!TextUtils.isEmpty(getShapeType())) && getShapeType().equals("1") ? 6.0F : 0.0F;
                UIHelper.setRoundRectOutline(holder.subContainer, AppUtils.dip2px(radius));
                float bottomMargin = (!TextUtils.isEmpty(getShapeType())) && getShapeType().equals("1") ? 6.0F : 8.0F;
                UIHelper.setMargins(holder.bottomContainer, 0, AppUtils.dip2px(bottomMargin), 0, 0);
                // The same placeholder image, stretched with FIT_XY, is used while loading and on
                // error.
                ImageRequestBuilder2.create()
                        .loadString(holder.posterView, mModel.poster.imageUrl)
                        .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .execute();
                // Resetting the outline to zero before rounding stops a recycled holder from
                // keeping the 6 dp corners of an earlier shape "1" item.
                UIHelper.setRoundRectOutline(holder.posterView, AppUtils.dip2px(0.0F));
                if (!TextUtils.isEmpty(getShapeType()) && "1".equals(getShapeType())) {
                    UIHelper.setRoundRectOutline(holder.posterView, AppUtils.dip2px(6.0F));
                }
                // The listener is replaced on every bind and captures this item and the context,
                // so a tap acts on the model that is currently bound.
                holder.container.setOnClickListener(new View.OnClickListener() {
                    {
                        IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(3300, (short) 1);
                        if (clickRedirector != null) {
                            clickRedirector.redirect((short) 1, this, WebViewItem.this, context);
                        }
                    }

                    @Override
                    public void onClick(View view) {
                        IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(3300, (short) 2);
                        if (clickRedirector != null) {
                            clickRedirector.redirect((short) 2, this, view);
                            return;
                        }
                        // Only an action with a non-empty URL is dispatched. Either way the click
                        // is reported to EventCollector, unless a redirector took the call.
                        if (mModel.poster.action != null && !TextUtils.isEmpty(mModel.poster.action.url)) {
                            ActionUtils.dispatchAction(context, mModel.poster.action);
                        }
                        EventCollector.getInstance().onViewClicked(view);
                    }
                });
            }
            // Text colors are applied whether or not there is a poster. Each view gets the tint
            // color, with its own resource color passed as the default: c3 for the ad tag,
            // color_d7000f for the subtitle and c1 for the title.
            UIHelper.setTextColorHexOrDefault(holder.webViewAd, getTintColor(), holder.webViewAd.getResources().getColor(R.color.c3));
            UIHelper.setTextColorHexOrDefault(holder.webViewSubTitle, getTintColor(), holder.webViewAd.getResources().getColor(R.color.color_d7000f));
            UIHelper.setTextColorHexOrDefault(holder.webViewTitle, getTintColor(), holder.webViewAd.getResources().getColor(R.color.c1));
        }
    }


    /**
     * Returns the poster's impression data, or null when the model, the poster or the impression
     * is missing.
     */
    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3302, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        if (mModel != null && mModel.poster != null && mModel.poster.impression != null) {
            return mModel.poster.impression;
        }
        return null;
    }

    /**
     * Builds the ad tag outline: a transparent rectangle with 3 dp rounded corners and a 0.5 dp
     * stroke. An empty color string strokes with resource c3; otherwise the string goes to
     * ColorUtils.parseColor with c1_10 passed as the second argument. Any exception while building
     * falls back to the bg_ad_tag_feed drawable.
     */
    @NonNull
    private Drawable getDrawable(String realColor, Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3302, (short) 5);
        if (redirector != null) {
            return (Drawable) redirector.redirect((short) 5, this, realColor, context);
        }
        Drawable drawable;
        try {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.TRANSPARENT);
            gradientDrawable.setStroke(AppUIUtils.dip2px(0.5f),
                    TextUtils.isEmpty(realColor) ? context.getResources().getColor(
                            R.color.c3) : ColorUtils.parseColor(realColor,
                            context.getResources().getColor(R.color.c1_10)));
            gradientDrawable.setCornerRadius(AppUIUtils.dip2px(3f));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            drawable = gradientDrawable;
        } catch (Exception e) {
            drawable = context.getResources().getDrawable(R.drawable.bg_ad_tag_feed);
        }
        return drawable;
    }

    /**
     * View type 53 keys this card's recycled holders in the RecyclerView.
     */
    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3302, (short) 6);
        return redirector == null
                ? 53 : ((Integer) redirector.redirect((short) 6, this)).intValue();
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3302, (short) 2);
        return redirector == null
                ? R.layout.item_webview : ((Integer) redirector.redirect((short) 2, this)).intValue();
    }

    /**
     * Holds the card's child views, looked up once per inflated row so that bindView needs no
     * repeated findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CommentBgView container;
        public ViewGroup subContainer;
        public ViewGroup bottomContainer;
        public LiteImageView posterView;
        public TextView webViewAd;
        public TextView webViewTitle;
        public TextView webViewSubTitle;
        public ImageView webViewImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3301, (short) 1);
            // When a redirector takes the constructor, the view fields stay null unless it sets
            // them.
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
            } else {
                container = itemView.findViewById(R.id.container);
                subContainer = itemView.findViewById(R.id.sub_container);
                bottomContainer = itemView.findViewById(R.id.bottom_container);
                posterView = itemView.findViewById(R.id.poster_view);
                webViewAd = itemView.findViewById(R.id.web_view_ad);
                webViewTitle = itemView.findViewById(R.id.webview_title);
                webViewSubTitle = itemView.findViewById(R.id.webview_sub_title);
                webViewImg = itemView.findViewById(R.id.webview_img);
            }
        }
    }
}
