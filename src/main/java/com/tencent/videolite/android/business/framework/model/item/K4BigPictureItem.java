/*
 * Renders one feed card for a K4BigPictureModel in a RecyclerView: a square, rounded poster image
 * with optional corner marks, over a background tinted from the data. Each method first asks
 * PatchRedirectCenter for a redirector keyed by a class id and a method index; when one exists,
 * the call goes to it and the local body is skipped. createHolder builds the ViewHolder that
 * caches three views, and bindView then reads mModel.mOriginData to colour the root, load the
 * image, size the views and tag the image view for reporting. bindAction and getImpression read
 * the same nested poster.poster object, for the click action and the impression.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.K4BigPictureModel;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONA4KBigPictureItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.impression.report.ImpressionHelper;
import app.ui.mark.MarkLabel;
import n.z.h0.a.v2.report.ReportCenter;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

/**
 * Every data read goes through mModel.mOriginData, which may be null, and each nested level is
 * null-checked before it is used.
 */
public class K4BigPictureItem extends SimpleItem<K4BigPictureModel> {

    public static final String TAG = "K4BigPictureItem";

    public K4BigPictureItem(K4BigPictureModel model) {
        super(model);
        // The redirector receives the model only after super(model) has stored it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2768, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2768, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        // A fixed view type keeps holders of this item apart from other item types in the same
        // adapter.
        return 47;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2768, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_follow_4k_big_picture;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2768, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2768, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        // Holders are reused across positions, so the mark label is hidden first and shown again
        // below only when this item has a decor list.
        holder.item_4k_poster_mark_label.setVisibility(View.GONE);
        if (this.mModel.mOriginData != null) {
            //处理背景色
            if (!Utils.isEmpty(this.mModel.mOriginData.bgColor)) {
                try {
                    //解析
                    final int color = Color.parseColor(this.mModel.mOriginData.bgColor);
                    final float[] hsv = new float[3];
                    Color.colorToHSV(color, hsv);
                    // Scaling the HSV value (brightness) by 0.9 gives a darker shade: for #FF0000
                    // the value drops from 1.0 to 0.9, so the red channel ends near 230.
                    hsv[2] = hsv[2] * 0.9f;
                    final int shadeColor = Color.HSVToColor(hsv);
                    //如果需要渐变色
                    if (this.mModel.mOriginData.shouldGradient) {
                        // The gradient runs from the parsed colour at the top to the darker shade
                        // at the bottom; without a gradient, only the shade is used, never the
                        // parsed colour itself.
                        int[] colors = new int[]{color, shadeColor};
                        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                        holder.item_k4_follow_4k_big_picture_root.setBackground(gd);
                    }
                    //如果不需要渐变色
                    else {
                        holder.item_k4_follow_4k_big_picture_root.setBackgroundColor(shadeColor);
                    }
                } catch (Exception e) {
                }
            }

            if (this.mModel.mOriginData.poster != null) {
                //处理角标
                if (this.mModel.mOriginData.poster.decorList != null) {
                    // An empty decor list still makes the label visible; only a null list keeps it
                    // hidden.
                    ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(this.mModel.mOriginData.poster.decorList);
                    holder.item_4k_poster_mark_label.setLabelAttr(markLabels);
                    holder.item_4k_poster_mark_label.setVisibility(View.VISIBLE);
                }
                //处理图标
                if (this.mModel.mOriginData.poster.poster != null
                        && this.mModel.mOriginData.poster.poster.imageUrl != null) {
                    String imageUrl = this.mModel.mOriginData.poster.poster.imageUrl;
                    ImageRequestBuilder2.create().loadString(holder.item_k4_follow_4k_big_picture_bg,
                            imageUrl).setRoundedCorners(AppUtils.dip2px(12.0f)).setError(R.drawable.bg_4k_big_picture_no_net_layer_list,
                            ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_4k_big_picture_no_net_layer_list, ImageView.ScaleType.FIT_XY).execute();
                    // The image request and the view outline use the same 12dp radius, so the
                    // placeholder and error drawable are clipped like the loaded image.
                    UIHelper.setRoundRectOutline(holder.item_k4_follow_4k_big_picture_bg, AppUtils.dip2px(12.0f));
                    // 宽高跟着屏幕的边长适配
                    int width = UIHelper.getContextShortSide(holder.itemView.getContext()) - AppUtils.dip2px(32.0f);
                    int height = width;
                    UIHelper.setLayoutSize(holder.item_k4_follow_4k_big_picture_bg, width, height);
                    UIHelper.setLayoutSize(holder.item_4k_poster_mark_label, width, height);
                    // setClipToOutline exists from API 21, hence the version check; earlier
                    // versions rely on the rounded corners set in the image request.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.item_k4_follow_4k_big_picture_bg.setClipToOutline(true);
                    }
                }
            }

        }
        // Reporting depends only on poster.poster existing, so a poster without an image URL is
        // still tagged.
        if (this.mModel.mOriginData != null
                && this.mModel.mOriginData.poster != null
                && this.mModel.mOriginData.poster.poster != null) {
            reportPlayImpress(holder.item_k4_follow_4k_big_picture_bg, this.mModel.mOriginData.poster.poster.impression);
        }
    }

    /**
     * Tags the given view with the impression's reportKey as its element id and the parsed
     * reportParams as its element parameters; a null impression leaves the view untagged.
     */
    private void reportPlayImpress(View reportTargetView, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2768, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, reportTargetView, impression);
            return;
        }
        if (impression != null) {
            String reportKey = impression.reportKey;
            Map<String, String> reportParams = ImpressionHelper.parseReportParams(impression.reportParams);
            ReportCenter.getReportProvider().setElementId(reportTargetView, reportKey);
            ReportCenter.getReportProvider().setElementParams(reportTargetView, reportParams);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actions) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2768, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, actions);
            return;
        }
        // The action is registered under the image view's id only when its URL is non-empty, so
        // items without a target get no click mapping.
        if (this.mModel.mOriginData != null &&
                this.mModel.mOriginData.poster != null
                && this.mModel.mOriginData.poster.poster != null
                && this.mModel.mOriginData.poster.poster.action != null
                && !Utils.isEmpty(this.mModel.mOriginData.poster.poster.action.url)) {

            actions.put(R.id.item_k4_follow_4k_big_picture_bg,
                    this.mModel.mOriginData.poster.poster.action);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2768, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        // Returns the same impression object that bindView uses for tagging, or null when any
        // level of the path is missing.
        if (this.mModel.mOriginData != null &&
                this.mModel.mOriginData.poster != null
                && this.mModel.mOriginData.poster.poster != null) {
            return this.mModel.mOriginData.poster.poster.impression;
        }
        return null;
    }

    /**
     * Caches the three child views once per inflated layout, so bindView does not repeat
     * findViewById lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView item_k4_follow_4k_big_picture_bg;
        public MarkLabelView item_4k_poster_mark_label;
        public RelativeLayout item_k4_follow_4k_big_picture_root;

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder uses its own class id, 2767, separate from the item's id.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2767, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            item_k4_follow_4k_big_picture_root = (RelativeLayout) itemView.findViewById(R.id.item_k4_follow_4k_big_picture_root);
            item_k4_follow_4k_big_picture_bg = itemView.findViewById(R.id.item_k4_follow_4k_big_picture_bg);
            item_4k_poster_mark_label = itemView.findViewById(R.id.item_4k_poster_mark_label);
        }
    }
}
