/*
 * Feed list item that shows a title-and-description card for a 4K video entry. Its background is
 * derived from a color string the server supplies. The list framework takes the view type and
 * layout from the item and builds a ViewHolder that caches the card's four views. It then calls
 * bindView to paint the background and text, and bindAction to register the root view's tap
 * action. Each method first asks PatchRedirectCenter for a redirector under its own index and, if
 * one comes back, hands the call to it instead of running the body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.framework.model.K4VideoDescribeModel;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONA4KVideoDescribeItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.SimpleItem;
import com.tencent.videolite.android.business.framework.report.ReportParamsParser;
import com.tencent.videolite.android.reportapi.PageReportHelper;

public class K4VideoDescribeItem extends SimpleItem<K4VideoDescribeModel> {

    public static final String TAG = "K4VideoDescribeItem";

    public K4VideoDescribeItem(K4VideoDescribeModel model) {
        super(model);
        // Hotfix hook: a loaded patch may take over this method
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2772, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        // The constant view type lets the adapter pool this item's holders separately from items
        // with other layouts.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2772, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return 48;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2772, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_follow_4k_video_describe_item;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2772, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2772, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, actionMap);
            return;
        }
        // The root id is put in the map only when the origin data, its action and a non-empty
        // action URL are all present; otherwise the map is left without this entry.
        if (mModel.mOriginData != null && mModel.mOriginData.action != null && !Utils.isEmpty(mModel.mOriginData.action.url)) {
            actionMap.put(R.id.item_4k_follow_4k_video_describe_root, mModel.mOriginData.action);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2772, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payload});
            return;
        }
        K4VideoDescribeItem.ViewHolder vh = (K4VideoDescribeItem.ViewHolder)holder;
        // An empty bgColor skips background work entirely and drops to the else branch, which only
        // turns the title and detail text black.
        if (!Utils.isEmpty(mModel.mOriginData.bgColor)) {

            try {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // and that exception lands in the catch below.
                int beginColor = Color.parseColor(mModel.mOriginData.bgColor);

                float[] hsv = new float[3];
                Color.colorToHSV(beginColor,hsv);

                // Brightness (the V of HSV) is scaled by 0.9 while hue and saturation are kept.
                // For example, white has V 1.0, so the end color gets V 0.9, a light gray.
                hsv[2] = hsv[2] * 0.9f;

                int endColor = Color.HSVToColor(hsv);
                // With shouldGradient the root fades top to bottom from the parsed color to the
                // darker one. Otherwise it is filled with the darker color alone, so the parsed
                // color itself is never used as a flat fill.
                if (mModel.mOriginData.shouldGradient) {
                    GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[] {beginColor,endColor});

                    vh.item_4k_follow_4k_video_describe_root.setBackground(drawable);
                } else {
                    vh.item_4k_follow_4k_video_describe_root.setBackgroundColor(endColor);
                }
            } catch (Exception e) {
                // On a parse failure the background is not changed; only the text colors are
                // forced to black.
                vh.item_4k_follow_4k_video_describe_title.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.black));
                vh.item_4k_follow_4k_video_describe_detail.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.black));
            }


        } else {
            vh.item_4k_follow_4k_video_describe_title.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.black));
            vh.item_4k_follow_4k_video_describe_detail.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.black));
        }

        // Title and description are bound after the color step whichever branch ran, so a bad
        // color string never blocks the text.
        ONAViewHelper.bindTextInfo(vh.item_4k_follow_4k_video_describe_title,mModel.mOriginData.title);
        ONAViewHelper.bindTextInfo(vh.item_4k_follow_4k_video_describe_detail,mModel.mOriginData.describe);

        if (mModel.mOriginData != null) {
            // The impression's report key and params are attached to the root view, so the page
            // reporter can tie exposure of this card to it.
            reportPlayImpress(vh.item_4k_follow_4k_video_describe_root, mModel.mOriginData.impression);
        }
    }

    /**
     * Holds the views looked up once when the holder is created, so each later bind reuses them
     * without searching the view tree.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public RelativeLayout item_4k_follow_4k_video_describe_root;
        public LinearLayout item_4k_follow_4k_video_describe_container;
        public TextView item_4k_follow_4k_video_describe_title;
        public TextView item_4k_follow_4k_video_describe_detail;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2771, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            item_4k_follow_4k_video_describe_root = itemView.findViewById(R.id.item_4k_follow_4k_video_describe_root);
            item_4k_follow_4k_video_describe_container = itemView.findViewById(R.id.item_4k_follow_4k_video_describe_container);
            item_4k_follow_4k_video_describe_title = itemView.findViewById(R.id.item_4k_follow_4k_video_describe_title);
            item_4k_follow_4k_video_describe_detail = itemView.findViewById(R.id.item_4k_follow_4k_video_describe_detail);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2772, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        // Returns the same impression object that bindView attaches to the root view; it is null
        // when there is no origin data.
        if (mModel.mOriginData != null) {
            return mModel.mOriginData.impression;
        }
        return null;
    }

    private void reportPlayImpress(final View view, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2772, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, view, impression);
            return;
        }
        // With a null impression nothing is written to the view.
        if (impression != null) {
            String reportKey = impression.reportKey;
            // reportParams is first converted to a string map by ReportParamsParser, then set on
            // the view next to the element id taken from reportKey.
            Map<String, String> reportParam = ReportParamsParser.toMap(impression.reportParams);

            PageReportHelper.getInstance().setElementId(view, reportKey);
            PageReportHelper.getInstance().setElementParams(view, reportParam);
        }
    }
}
