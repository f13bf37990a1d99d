/*
 * Renders one episode-related button as a list cell in one of several styles, and opens either the
 * button's action or a selection panel when tapped. Every constructor calls initViews, which
 * inflates the layout and caches its child views in public fields; setData then uses the style
 * constant to pick a layout, binds the text, installs a click listener and shows or hides the mark
 * label. A tap first attaches report data to the view. It then either dispatches the button's
 * action or, for the read-more and episode-number styles, calls showSearchPanel. showSearchPanel
 * packs the panel arguments into a SearchPanelCustomDialog, shows it and sends an "imp" exposure
 * report.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.dialog.SearchPanelCustomDialog;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.framework.utils.SerializableMap;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.InteractionButtonInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.route2.ActionUtils;
import app.impression.report.ImpressionHelper;
import n.z.h0.a.v2.report.ReportCenter;
import com.facebook.drawee.controller.AbstractDraweeController;

public class EpisodeItemView extends FrameLayout {
    /**
     * The 100–103 values select text layouts built by applyNameLayout, and 200 and 202 select
     * number layouts. For any other value setData skips layout and binding but still installs the
     * click listener and sets the label.
     */
    public static final int STYLE_TITLE = 100;
    public static final int STYLE_TITLE_ALT = 101;
    public static final int STYLE_TITLE_ALT2 = 102;
    public static final int STYLE_READ_MORE = 103;
    public static final int STYLE_EPISODE_PLAYING = 200;
    public static final int STYLE_EPISODE_NUMBER = 202;

    /**
     * Assigned in initViews. setData uses it for resources and passes it to showSearchPanel, which
     * shows the dialog only when it is a FragmentActivity.
     */
    public Context context;
    public FrameLayout episodeBox;
    public TextView episodeNumView;
    public TextView episodeNameView;
    public TextView readMoreView;
    public MarkLabelView markLabelView;
    public LiteImageView playingAnimView;
    /**
     * The "res" scheme with the drawable id as the path lets the image pipeline load the animated
     * drawable resource. It is built once and shared by all instances.
     */
    public static final Uri PLAYING_ANIM_URI = new Uri.Builder().scheme("res")
                                                .path(String.valueOf(R.drawable.video_playing_tip_anim))
                                                .build();

    /**
     * Each constructor calls initViews after super, so the child fields are set before setData can
     * run.
     */
    public EpisodeItemView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public EpisodeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EpisodeItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Stretches the box to full width with start gravity, shows the name view and hides the number
     * view. If the box has no layout params yet, nothing changes. Passing the params back through
     * setLayoutParams makes the width and gravity take effect.
     */
    private void applyNameLayout() {
        ViewGroup.LayoutParams layoutParams = episodeBox.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = LayoutParams.MATCH_PARENT;
            UIHelper.setViewVisibility(episodeNumView, View.GONE);
            UIHelper.setViewVisibility(episodeNameView, View.VISIBLE);
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.START;
            }
            episodeBox.setLayoutParams(layoutParams);
        }

    }

    /**
     * Centers the box without touching its width, and swaps which of the number and name views is
     * visible. The visibility and gravity changes depend on the box having layout params, but the
     * typeface below is applied in either case.
     */
    private void applyNumberLayout() {
        ViewGroup.LayoutParams layoutParams = episodeBox.getLayoutParams();
        if (layoutParams != null) {
            UIHelper.setViewVisibility(episodeNumView, View.VISIBLE);
            UIHelper.setViewVisibility(episodeNameView, View.GONE);
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
            }
            episodeBox.setLayoutParams(layoutParams);
        }
        // Loads the oswald_regular font resource on every call and applies it to the number text.
        Typeface plusJakartaSansMedium = ResourcesCompat.getFont(getContext(), R.font.oswald_regular);
        episodeNumView.setTypeface(plusJakartaSansMedium);
    }

    /**
     * In every handled style, interaction and its buttonInfo.button are dereferenced, so they must
     * be non-null. interaction, style and extraParams are captured by the click listener, and
     * extraParams is used only when the panel opens.
     */
    public void setData(int style, InteractionButtonInfo interaction, Map<String, String> extraParams) {
        switch (style) {
            case STYLE_TITLE:
            case STYLE_TITLE_ALT:
            case STYLE_TITLE_ALT2:
                applyNameLayout();
                ONAViewHelper.bindTextInfoWithPadding(episodeNameView, interaction.buttonInfo.button);
                break;
            case STYLE_READ_MORE:
                // applyNameLayout makes the name view visible, so hiding it has to come after that
                // call, leaving only readMoreView shown.
                applyNameLayout();
                episodeBox.setBackground(null);
                UIHelper.setViewVisibility(episodeNameView, View.GONE);
                UIHelper.setViewVisibility(readMoreView, View.VISIBLE);
                // Adds 8dp of top and bottom margin, converted to pixels, around the read-more
                // text.
                UIHelper.setMargins(readMoreView, 0, AppUIUtils.dip2px(8.0F), 0, AppUIUtils.dip2px(8.0F));
                ONAViewHelper.bindTextInfo(readMoreView, interaction.buttonInfo.button);
                break;
            case STYLE_EPISODE_PLAYING:
                applyNumberLayout();
                ONAViewHelper.bindTextInfo(episodeNumView, interaction.buttonInfo.button);
                // A selected item starts an autoplaying animation controller on playingAnimView
                // and marks the box selected. It also sets the playing background selector and the
                // highlight text color.
                if (interaction.selected) {
                    AbstractDraweeController imageRequest = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(PLAYING_ANIM_URI).setAutoPlayAnimations(true).build();
                    playingAnimView.setController(imageRequest);
                    UIHelper.setViewVisibility(playingAnimView, View.VISIBLE);
                    episodeBox.setSelected(true);
                    episodeBox.setBackground(ResourcesCompat.getDrawable(context.getResources(),
                            R.drawable.selector_playing_video_name_window_background, null));
                    episodeNumView.setTextColor(context.getResources().getColor(R.color.color_fff1253d));
                } else {
                    // An unselected item only hides the animation view.
                    UIHelper.setViewVisibility(playingAnimView, View.GONE);
                }
                break;
            case STYLE_EPISODE_NUMBER:
                applyNumberLayout();
                // Hides the read-more text so that only the number shows in this style.
                UIHelper.setViewVisibility(readMoreView, View.GONE);
                UIHelper.setViewVisibility(episodeNumView, View.VISIBLE);
                ONAViewHelper.bindTextInfo(episodeNumView, interaction.buttonInfo.button);
                break;
        }
        // Replaces any listener from an earlier setData call, so a reused view always acts on the
        // latest interaction and style.
        episodeBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the element id and params on the clicked view before
                // EventCollector.onViewClicked runs, so that click event can carry them. If the
                // impression data is missing or parsing fails, the exception is printed and the
                // click still goes on.
                try {
                    ReportCenter.getReportProvider().setElementId(v, interaction.impression.reportKey);
                    ReportCenter.getReportProvider().setElementParams(v, ImpressionHelper.parseReportParams(interaction.impression.reportParams));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When hasInteraction is 0, the button's action is dispatched whatever the style.
                // Otherwise read-more opens the panel with type "0" and episode-number with type
                // "1", and every other style does nothing beyond the click report.
                if (interaction.hasInteraction == 0) {
                    ActionUtils.dispatchAction(v.getContext(), interaction.buttonInfo.action);
                } else if (style == STYLE_READ_MORE) {
                    showSearchPanel(context, "专辑", interaction.dataKey, "0", interaction.paging, interaction.impression, extraParams);
                } else if (style == STYLE_EPISODE_NUMBER) {
                    showSearchPanel(context, "剧集", interaction.dataKey, "1", interaction.paging, interaction.impression, extraParams);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // The single decor is wrapped in a one-element list because buildDecorList takes a list;
        // the second argument is 14dp in pixels. Without a decor the label is hidden, so a reused
        // view does not keep an old label.
        if (interaction.decor != null) {
            markLabelView.setVisibility(View.VISIBLE);
            List<Decor> markList = new ArrayList<>();
            markList.add(interaction.decor);
            markLabelView.setLabelAttr(ONAViewHelper.buildDecorList(markList), AppUIUtils.dip2px(14.0F));
        } else {
            markLabelView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflating with attachToRoot true adds the layout's children under this FrameLayout. The
     * findViewById calls depend on the ids in episode_item_view.
     */
    private void initViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.episode_item_view, this, true);
        episodeBox = findViewById(R.id.episode_box);
        episodeNumView = findViewById(R.id.episode_num);
        episodeNameView = findViewById(R.id.episode_name);
        readMoreView = findViewById(R.id.episode_read_more);
        markLabelView = findViewById(R.id.poster_marklabel);
        playingAnimView = findViewById(R.id.playing_anim);
    }

    /**
     * It is static, so callers without an EpisodeItemView can use it as well. The tab name, data
     * key and panel type are always put in the bundle, whatever their values.
     */
    public static void showSearchPanel(Context context, String tabName, String dataKey, String showRef, Paging panelPaging, Impression impression, Map<String, String> businessContextMap) {
        SearchPanelCustomDialog searchPanelCustomDialog = new SearchPanelCustomDialog();
        Bundle bundle = new Bundle();
        bundle.putString("panel_title", tabName);
        bundle.putString("panel_data_key", dataKey);
        bundle.putString("panel_type", showRef);
        Paging panelDefaultEpisodePaging = panelPaging;
        // The paging fields are copied one by one only when paging is non-null; otherwise the
        // dialog gets no paging keys.
        if (panelDefaultEpisodePaging != null) {
            bundle.putString("panel_paging_refreshContext", panelDefaultEpisodePaging.refreshContext);
            bundle.putString("panel_paging_pageContext", panelDefaultEpisodePaging.pageContext);
            bundle.putByte("panel_paging_hasNextPage", panelDefaultEpisodePaging.hasNextPage);
            bundle.putString("panel_paging_refreshTips", panelDefaultEpisodePaging.refreshTips);
            bundle.putInt("panel_paging_layoutType", panelDefaultEpisodePaging.layoutType);
            bundle.putByte("panel_paging_hasPrePage", panelDefaultEpisodePaging.hasPrePage);
            bundle.putByte("panel_paging_updatetype", panelDefaultEpisodePaging.updateType);
        }
        if (businessContextMap != null) {
            // The map is wrapped in SerializableMap so it can be stored with putSerializable. It
            // is omitted when null.
            SerializableMap panelPagerBusinessContextMap = new SerializableMap<String, String>();
            panelPagerBusinessContextMap.setMap(businessContextMap);
            bundle.putSerializable("panel_paging_businessContextMap", panelPagerBusinessContextMap);
        }
        searchPanelCustomDialog.setArguments(bundle);
        // The dialog is shown only from a FragmentActivity that is not finishing. In any other
        // case nothing is shown, but the exposure report below is still sent.
        if (context instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            if (!fragmentActivity.isFinishing()) {
                searchPanelCustomDialog.show(((FragmentActivity) context).getSupportFragmentManager(),
                        "searchPanelCustomDialog");
            }
        }

        // Exposure report for the opened panel
        try {
            // The values map nests the parsed report params, the eid and cur_pg in udf_kv. cur_pg
            // holds ref_pg with the previous page id, along with the page depth and the current
            // page id.
            Map<String, Object> values = new HashMap<>();
            Map<String, Object> udf_kv = new HashMap<>();
            udf_kv.put("eid", impression.reportKey);
            udf_kv.putAll(ImpressionHelper.parseReportParams(impression.reportParams));
            Map<String, Object> cur_map = new HashMap<>();
            Map<String, Object> ref_map = new HashMap<>();
            ref_map.put("pgid", ReportCenter.getPrePageId());
            cur_map.put("ref_pg", ref_map);
            // Concatenating with "" turns the page depth and the current page id into strings, so
            // a depth of 3 is stored as "3".
            cur_map.put("pg_stp", ReportCenter.getPageDepth() + "");
            cur_map.put("pgid", ReportCenter.getCurPageId() + "");
            udf_kv.put("cur_pg", cur_map);
            values.put("udf_kv", udf_kv);
            // The common params are added last, so any of their keys that matches one already in
            // values replaces it.
            values.putAll(ReportCenter.getReportProvider().getCommonParams());
            // A null impression or a parse failure throws inside the try, so the report is skipped
            // and the exception printed, and the caller goes on.
            MTAReport.reportWithKeyValues("imp", values, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
