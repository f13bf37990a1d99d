/*
 * Binds one AI game share poster card in a RecyclerView list. The model carries the poster data
 * and a pid. On each bind, bindView reports an "imp" exposure event, sets the card's margins from
 * its position, and writes the title. When an event category name exists, that name is drawn into
 * a bordered label bitmap and shown as an image span in front of the title. The poster image is
 * then loaded with rounded corners. Every method first asks PatchRedirectCenter for a redirector
 * and hands the call to it when one is returned.
 */
package com.tencent.videolite.android.share.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.AIGameSharePoster;
import com.tencent.videolite.android.datamodel.cctvjce.EventCategory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import android.text.style.ImageSpan;
import com.tencent.videolite.android.reportapi.PageReportHelper;

public class AIGameSharePosterItem extends SimpleItem<AIGameSharePosterModel> {

    /**
     * Holds the most recently bound holder and is overwritten on every bindView.
     */
    public ViewHolder holder;

    public AIGameSharePosterItem(AIGameSharePosterModel datamodel) {
        super(datamodel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10830, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) datamodel);
        }
    }

    /**
     * Selects the row layout whose title, poster and container ids the ViewHolder looks up.
     */
    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10830, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, (Object) this);
        }
        return R.layout.ai_poster_share_item;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10830, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, (Object) this, (Object) itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10830, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // Runs on every bind, so an item that is rebound after scrolling reports its exposure
        // again.
        report(mModel.pid, mModel.mOriginData.gameID);
        this.holder = (ViewHolder) holder;
        // isLast is checked before isFirst. A single-item list, which is both first and last,
        // therefore gets 8dp on the left and 16dp on the right. Middle items get only an 8dp left
        // margin.
        if (isLast()) {
            UIHelper.setMargins(this.holder.container , AppUtils.dip2px(8f), 0, AppUtils.dip2px(16f), 0);
        } else if (isFirst()) {
            UIHelper.setMargins(this.holder.container, AppUtils.dip2px(16f), 0, 0, 0);
        } else {
            UIHelper.setMargins(this.holder.container, AppUtils.dip2px(8f), 0, 0, 0);
        }
        bindEventLabel(this.holder.title, mModel.mOriginData.title, mModel.mOriginData.eventCategory);
        // The same drawable serves as both placeholder and error image, stretched with FIT_XY, and
        // the loaded poster gets 6dp rounded corners.
        ImageRequestBuilder2.create().loadString(this.holder.poster, mModel.mOriginData.url)
                .setRoundedCorners(AppUtils.dip2px(6f))
                .placeholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .errorImage(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .commit();
        this.holder.itemView.setOnClickListener(getOnItemClickListener());
    }

    /**
     * Builds a nested map for the report. udf_kv holds eid, pid and epg_id (the game id) plus
     * cur_pg, which in turn holds ref_pg with the referring page id, the page step and the current
     * page id. The outer params get udf_kv and then the reporter's common params.
     */
    private void report(String pid, String gameID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10830, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, (Object) this, (Object) pid, (Object) gameID);
        } else {
            Map<String, String> udfKv = new HashMap<>();
            udfKv.put("eid", "AI_poster");
            udfKv.put("pid", pid);
            udfKv.put("epg_id", gameID);

            Map<String, Object> cur_pg = new HashMap<>();
            Map<String, String> ref_pg = new HashMap<>();
            ref_pg.put("pgid", PageReportHelper.getRefPageId());
            cur_pg.put("ref_pg", ref_pg);
            // The string concatenation turns the page step into its String form before it goes
            // into the map.
            cur_pg.put("pg_stp", "" + PageReportHelper.getPageStep());
            cur_pg.put("pgid", PageReportHelper.getPageId());
            Map<String, Object> udf_kv = new HashMap<>();
            udf_kv.putAll(udfKv);
            udf_kv.put("cur_pg", cur_pg);
            Map<String, Object> params = new HashMap<>();
            params.put("udf_kv", udf_kv);
            // putAll runs after udf_kv is put, so a common param with the same key would replace
            // it.
            params.putAll(PageReportHelper.getReporter().getCommonParams());
            PageReportHelper.getReporter().report("imp", params);
        }
    }

    /**
     * Caches the title, poster and container views from the item view. On the redirected
     * constructor path these fields stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public LiteImageView poster;
        public LinearLayout container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10829, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this, (Object) itemView);
                return;
            }
            title = itemView.findViewById(R.id.title);
            poster = itemView.findViewById(R.id.poster);
            container = itemView.findViewById(R.id.container);
        }
    }

    /**
     * The view type selects this item's holder and layout within the shared adapter.
     */
    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10830, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, (Object) this);
        }
        return ItemViewTypes.AI_GAME_SHARE_POSTER;
    }

    // Draws the event name as a bordered label and shows it as an image span in front of the title.
    private void bindEventLabel(TextView title, String str, EventCategory eventCategory) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10830, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this, (Object) title, (Object) str, (Object) eventCategory);
            return;
        }
        Context context = title.getContext();
        String eventName = eventCategory.eventName;
        // An empty or null event name falls back to the plain title with no label.
        if (TextUtils.isEmpty(eventName)) {
            title.setText(str);
        } else {
            String baseColor = eventCategory.eventcolor;
            // The event name is prepended so that its characters act as the placeholder that the
            // image span covers, from 0 to eventName.length().
            String newStr = eventName + str;
            TextView tv = new TextView(context);
            tv.setText(eventName);
            GradientDrawable drawable = new GradientDrawable();
            // The fill is fully transparent, so only the stroke outline and the text are visible.
            drawable.setColor(Color.parseColor("#00000000"));
            int l1 = AppUIUtils.dip2px(1f);
            int radius = AppUIUtils.dip2px(2f);
            int paddingLR = AppUIUtils.dip2px(4f);
            int paddingTB = AppUIUtils.dip2px(1f);
            int marginRight = AppUIUtils.dip2px(3f);
            // Keeps the RGB of the event color and replaces its alpha with 0x33. For example,
            // 0xFFE02020 becomes 0x33E02020, giving a faint border in the same hue as the text.
            drawable.setStroke(l1, (0x33000000 | (ColorUtils.parseColor(baseColor) & 0x00FFFFFF)));
            drawable.setCornerRadius(radius);
            drawable.setShape(GradientDrawable.RECTANGLE);
            tv.setBackground(drawable);
            tv.setTextSize(11);
            tv.setTextColor(ColorUtils.parseColor(baseColor));
            tv.setIncludeFontPadding(false);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(paddingLR, paddingTB, paddingLR, paddingTB);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = marginRight;
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.addView(tv, params);
            linearLayout.setDrawingCacheEnabled(true);
            // The off-screen layout must be measured unbounded and laid out before its drawing
            // cache is read, or the cache has no size.
            linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            linearLayout.layout(0, 0, linearLayout.getMeasuredWidth(), linearLayout.getMeasuredHeight());
            // The cache is copied into a new bitmap before destroyDrawingCache releases it.
            Bitmap bitmap = Bitmap.createBitmap(linearLayout.getDrawingCache());
            linearLayout.destroyDrawingCache();
            BitmapDrawable bd = new BitmapDrawable(bitmap);
            // The drawable's bounds are the bitmap's size with marginRight added to the width.
            bd.setBounds(0, 0, bitmap.getWidth() + marginRight, bitmap.getHeight());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(newStr);
            ImageSpan imageSpan = new ImageSpan(bd);
            // With EXCLUSIVE_INCLUSIVE, text inserted at the end of the label range would also
            // fall under the span.
            spannableStringBuilder.setSpan(imageSpan, 0, eventName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            title.setText(spannableStringBuilder);
        }
    }
}
