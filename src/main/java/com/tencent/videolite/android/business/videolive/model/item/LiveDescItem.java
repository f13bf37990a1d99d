/*
 * Shows a live room's title and description as a list item and lets long descriptions fold to
 * three lines. bindView fills the views from descBean.liveDetailResponse. For HTML text it reports
 * an impression for each link, renders newlines as line breaks, and sends link taps to a tab
 * switch, a camera switch or an H5 page. A posted Runnable then counts the laid-out lines. Above
 * three, it shows the arrow and lets taps on the title row or the text toggle through applyState,
 * which keeps expandState in step with the views. The portrait style swaps in darker text colours
 * and black arrow icons.
 */
package com.tencent.videolite.android.business.videolive.model.item;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.ui.view.LinkTextView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videolive.bean.LiveDescBean;
import com.tencent.videolite.android.business.videolive.model.LiveDescModel;
import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.route2.ActionUtils;
import app.video.model.track.TitleHolder;
import app.video.model.track.UrlHolder;
import app.live.room.routing.TabSchemeUtils;
import app.live.comment.ui.LiveBackgroundStyle;
import app.ai.digest.markdown.PageReporter2;
import app.config.flags.AppContextHolder;
import app.activity.util.ActivityMonitor;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class LiveDescItem extends SimpleItem<LiveDescModel> {

    public static final int STATE_INITIAL = 0;//初始状态
    public static final int STATE_COLLAPSED = 1;//折叠
    public static final int STATE_EXPANDED = 2;//展开
    public static final int STATE_RESERVED = 3;//预留

    public LiveDescBean descBean;
    /**
     * Holds one of the STATE_ values. It is written only by the constructor, the posted line check
     * and applyState, and the click listeners read it to decide which way to toggle.
     */
    public int expandState;

    public LiveDescItem(LiveDescModel model) {
        super(model);
        expandState = STATE_INITIAL;
        this.descBean = model.mOriginData;
    }

    /**
     * Returns true only when the bundle bean exists and LiveBackgroundStyle treats its pid as
     * portrait, so missing data falls back to the light colours and icons.
     */
    private boolean isDarkStyle() {
        if (descBean != null && descBean.videoLiveBundleBean != null) {
            return LiveBackgroundStyle.isPortrait(descBean.videoLiveBundleBean.pid);
        }
        return false;
    }

    /**
     * Builds the report params: owner_id only when the actor's FollowInfo is present, plus pid,
     * and chid derived from the link URL by TabSchemeUtils. isClick chooses between a click report
     * and an impression report, both for element "introduction_link" on page "page_liveplay".
     */
    private void reportIntroClick(String url, boolean isClick) {
        Map<String, Object> params = new HashMap<>();
        if (descBean != null && descBean.liveDetailResponse != null) {
            if (descBean.liveDetailResponse.actorItem != null) {
                FollowInfo followInfo = descBean.liveDetailResponse.actorItem.followInfo;
                if (followInfo != null) {
                    params.put("owner_id", followInfo.dataKey);
                }
            }
        }
        params.put("pid", descBean.videoLiveBundleBean.pid);
        params.put("chid", TabSchemeUtils.getSwitchCameraValue(url));
        if (isClick) {
            PageReporter2.reportClickWithParams("introduction_link", "page_liveplay", params);
        } else {
            PageReporter2.reportImpressionWithParams("introduction_link", "page_liveplay", params);

        }
    }

    /**
     * Parses the HTML the same way bindView renders it and sends one impression per URLSpan. Text
     * without links sends nothing. Because bindView calls this on every bind, the impressions are
     * sent again each time the item is rebound.
     */
    private void reportHtmlLinks(String html) {
        Spanned spanned = Html.fromHtml(html); // String 类型的 html
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanned);

        URLSpan[] underlineSpans = ssb.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan underlineSpan : underlineSpans) {
            reportIntroClick(underlineSpan.getURL(), false);
        }
    }


    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, @Nullable List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Without detail data, no view is touched.
        if (descBean == null || descBean.liveDetailResponse == null) {
            return;
        }
        // Colours are set only for the dark style; otherwise the layout's own colours stay.
        if (isDarkStyle()) {
            viewHolder.title.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.color_1d1b28));
            viewHolder.description.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.color_747884));
        }
        viewHolder.title.setText(descBean.liveDetailResponse.title);
        if (ONAViewHelper.isHtmlText(descBean.liveDetailResponse.description)) {
            reportHtmlLinks(descBean.liveDetailResponse.description);
            // Html.fromHtml treats a raw newline as plain whitespace, so "a\nb" would show as "a
            // b". After this replacement it shows as two lines.
            String desHtml = descBean.liveDetailResponse.description.replace("\n", "<br/>");
            viewHolder.description.setText(Html.fromHtml(desHtml));
            viewHolder.description.stripUnderLine("", "");
            viewHolder.description.setLinkTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.color_link_3983DC));
            // Every tapped link is reported first, then the checks run in order: tab URL, camera
            // URL, then any http or https address. Each handled case returns true, and any other
            // URL returns false.
            viewHolder.description.setOnLinkClickListener(new LinkTextView.OnLinkClickListener() {
                @Override
                public boolean onLinkClick(String text, String url) {
                    reportIntroClick(url, true);
                    if (TabSchemeUtils.isTabUrl(url)) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new TitleHolder(url));
                        return true;
                    } else if (TabSchemeUtils.isCameraUrl(url)) {
                        // 跳转切摄像头
                        org.greenrobot.eventbus.EventBus.getDefault().post(new UrlHolder(url));
                        return true;
                    } else if (url.startsWith("http://") || url.startsWith("https://")) {
                        ActionUtils.dispatchAction(ActivityMonitor.getAppContext(), ActionUtils.buildH5InteractAction(url));
                        return true;
                    }
                    return false;
                }
            });
        } else {
            viewHolder.description.setText(descBean.liveDetailResponse.description);
        }
        // Clears a 3-line limit left by an earlier collapsed bind of this holder, so the line
        // count read later reflects the full text.
        viewHolder.description.setMaxLines(Integer.MAX_VALUE);
        // When related videos are hidden, the description always shows in full, with no arrow and
        // no toggle.
        if (descBean.liveDetailResponse.hideRelateVideo) {
            viewHolder.arrow.setVisibility(View.GONE);
            viewHolder.description.setVisibility(View.VISIBLE);
            return;
        }
        // getLineCount is read in a posted Runnable, after the newly set text has had a chance to
        // be laid out, rather than right after setText.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                int line = viewHolder.description.getLineCount();
                viewHolder.description.setVisibility(View.VISIBLE);
                // With 5 lines, the text folds to 3, the arrow appears and taps toggle it. With 3
                // lines or fewer, or an empty description, only the arrow is hidden and no toggle
                // listener is set here.
                if (line > 3 && !TextUtils.isEmpty(descBean.liveDetailResponse.description)) {
                    viewHolder.arrow.setVisibility(View.VISIBLE);
                    expandState = STATE_COLLAPSED;
                    applyState(viewHolder, expandState);
                    // A tap on the text flips between collapsed and expanded. In any other state
                    // nothing changes, but the click is still passed to EventCollector.
                    viewHolder.description.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (expandState == STATE_COLLAPSED) {
                                applyState(viewHolder, STATE_EXPANDED);
                            } else if (expandState == STATE_EXPANDED) {
                                applyState(viewHolder, STATE_COLLAPSED);
                            }
                            EventCollector.getInstance().onViewClicked(v);
                        }
                    });
                    // The title row toggles the same way as the text, so either area expands or
                    // collapses the description.
                    viewHolder.titleLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (expandState == STATE_COLLAPSED) {
                                applyState(viewHolder, STATE_EXPANDED);
                            } else if (expandState == STATE_EXPANDED) {
                                applyState(viewHolder, STATE_COLLAPSED);
                            }
                            EventCollector.getInstance().onViewClicked(v);
                        }
                    });
                } else {
                    viewHolder.arrow.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Caches the views of item_live_desc: the tappable title row, the title, the expand arrow and
     * the link-aware description.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout titleLl;
        public TextView title;
        public ImageView arrow;
        public LinkTextView description;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleLl = itemView.findViewById(R.id.title_ll);
            title = itemView.findViewById(R.id.title);
            arrow = itemView.findViewById(R.id.arrow);
            description = itemView.findViewById(R.id.description);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_live_desc;
    }

    /**
     * Collapsed means at most 3 lines and a down arrow; expanded means unlimited lines and an up
     * arrow. Black icons are used in the dark style. expandState is updated so the next tap goes
     * the other way, and any other state value changes nothing.
     */
    private void applyState(ViewHolder viewHolder, int state) {
        if (state == STATE_COLLAPSED) {
            viewHolder.description.setMaxLines(3);
            if (isDarkStyle()) {
                viewHolder.arrow.setImageResource(R.drawable.icon_description_arrow_down_black);
            } else {
                viewHolder.arrow.setImageResource(R.drawable.icon_description_arrow_down);
            }
            expandState = STATE_COLLAPSED;
        } else if (state == STATE_EXPANDED) {
            viewHolder.description.setMaxLines(Integer.MAX_VALUE);
            expandState = STATE_EXPANDED;
            if (isDarkStyle()) {
                viewHolder.arrow.setImageResource(R.drawable.icon_description_arrow_up_black);
            } else {
                viewHolder.arrow.setImageResource(R.drawable.icon_description_arrow_up);
            }
        }
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.LIVE_DESC;
    }
}
