/*
 * A vertical LinearLayout that inflates a rich-text TagTextView with a secondary "ell" TextView
 * beneath it, styles both from XML attributes once at construction, and binds community text items
 * to them. The view registers itself with the TagTextView as its ShowEllTextListener, so the
 * TagTextView decides when the ell view is visible, and usually as its SpanClickListener, so span
 * taps dispatch actions and send a click report. setTagText picks sizes, colors and background
 * from the item type and tags views with report ids and params. A tap on the whole view dispatches
 * the bound item's action, or reports an unavailable-post impression keyed by mStatus, which only
 * setStatus assigns.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentTextItem;
import com.tencent.videolite.android.datamodel.cctvjce.RichTextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextAttributeInfo;

import java.util.HashMap;
import java.util.Map;

import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageReporter2;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

public class TagTextEllView extends LinearLayout
        implements TagTextView.ShowEllTextListener,
                TagTextView.SpanClickListener,
                View.OnClickListener {

    /**
     * These four constants hold color resource ids, not color values; they are assigned in the
     * static block at the end and always passed through getResources().getColor.
     */
    public static final int DEFAULT_TXT_NORMAL_COLOR;
    public static final int FORWARD_BACKGROUND_COLOR;
    public static final int DEFAULT_BACKGROUND_COLOR;
    public static final int DEFAULT_ELL_TXT_NORMAL_COLOR;
    public TagTextView mTagTextView;
    /**
     * Filled from XML in init; the setters below only store new values here and nothing reapplies
     * them to the child views afterwards.
     */
    public int mTagViewMaxLines;
    public int mTagViewTextSize;
    public int mTagViewTextColor;

    public int mTagEllViewTextColor;
    public int mTagEllViewTextSize;

    public TextView mEllTextView;

    public ONACommunityComponentTextItem mTextItem;
    /**
     * Read by onClick when the bound item has no action URL; 1, 2 and 3 map to report states, and
     * any other value reports nothing.
     */
    public int mStatus;
    public int mTagViewPaddingBottom;
    /**
     * Compared against the status argument of setTagTextAndEllText; FORWARD_CIRCLE skips the ell
     * text and lifts the line limit.
     */
    public static final int UN_FORWARD_CIRCLE = 0;
    public static final int FORWARD_CIRCLE = 1;

    public TagTextEllView(Context context) {
        this(context, null);
    }

    public TagTextEllView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagTextEllView(
            Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * initView must run first because the attribute block writes straight into the two child views
     * it looks up; without attrs the children keep their layout styling and these fields stay 0.
     */
    private void init(Context context, AttributeSet attrs) {
        initView(context);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs, R.styleable.TagTextEllView);
            // Integer.MAX_VALUE as the default means no line limit unless the attribute is set.
            mTagViewMaxLines = typedArray.getInt(
                    R.styleable.TagTextEllView_tag_view_max_lines, Integer.MAX_VALUE);

            // getDimensionPixelSize returns the default unchanged, so an absent size becomes 15
            // pixels, not 15 sp.
            mTagViewTextSize = typedArray.getDimensionPixelSize(
                    R.styleable.TagTextEllView_tag_view_size, 15);
            mTagViewTextColor = typedArray.getColor(R.styleable.TagTextEllView_tag_view_color,
                    context.getResources().getColor(DEFAULT_TXT_NORMAL_COLOR));

            mTagEllViewTextSize = typedArray.getDimensionPixelSize(
                    R.styleable.TagTextEllView_tag_ell_view_size, 15);
            mTagEllViewTextColor = typedArray
                    .getColor(R.styleable.TagTextEllView_tag_ell_view_color,
                            context.getResources().getColor(DEFAULT_ELL_TXT_NORMAL_COLOR));
            mTagViewPaddingBottom = typedArray
                    .getDimensionPixelSize(R.styleable.TagTextEllView_tag_view_padding_bottom, 0);

            typedArray.recycle();

            mTagTextView.setTextColor(mTagViewTextColor);
            // COMPLEX_UNIT_PX is needed because the sizes are already pixels; the one-argument
            // setTextSize would treat them as sp.
            mTagTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTagViewTextSize);
            mTagTextView.setMaxLines(mTagViewMaxLines);

            mEllTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTagEllViewTextSize);
            mEllTextView.setTextColor(mTagEllViewTextColor);

            // Also resets left, top and right padding to 0.
            mTagTextView.setPadding(0, 0, 0, mTagViewPaddingBottom);

        }
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this as root attaches the layout's children directly to this view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_tag_text_ell_view,
                this);
        mTagTextView = rootView.findViewById(R.id.tag_text_view);
        mEllTextView = rootView.findViewById(R.id.ell_content);

    }

    /**
     * Tags the given view with reportKey; when the item carries an impression, this whole view
     * gets the impression key and params, and the same params go to the given view, otherwise the
     * given view gets an empty map.
     */
    private void reportData(String reportKey, View view) {
        ReportCenter.getReportProvider().setElementId(view, reportKey);
        Map<String, Object> reportParams = new HashMap<>();
        if (mTextItem != null && mTextItem.impression != null) {
            reportParams = ImpressionHelper.parseReportParamsAsObjects(mTextItem.impression.reportParams);

            ReportCenter.getReportProvider().setElementId(this, mTextItem.impression.reportKey);

            ReportCenter.getReportProvider().setElementParams(this, reportParams);
        }

        ReportCenter.getReportProvider().setElementParams(view, reportParams);
    }

    /**
     * Example: status 2 puts state "verifying" and reports "toast_post_unavailable" on the current
     * page; status 0 leaves the map empty, so nothing is sent.
     */
    private void reportInvalidCardClick(int status) {
        Map<String, Object> reportParams = new HashMap<>();
        if (status == 1) {
            reportParams.put("state", "uploading");
        } else if (status == 2) {
            reportParams.put("state", "verifying");
        } else if (status == 3) {
            reportParams.put("state", "upload_failed");
        }
        if (reportParams.size() > 0) {
            PageReporter2.reportImpressionWithParams("toast_post_unavailable",
                    ReportCenter.getCurPageId(), reportParams);
        }
    }

    @Override
    public void onClick(View v) {
        // Only taps on the container itself dispatch or report; the collector below is notified
        // for every click.
        if (v == this) {
            if (mTextItem != null) {
                // An action is dispatched only when its URL is non-empty; a null action or empty
                // URL falls back to the status report.
                if (mTextItem.action != null && !TextUtils
                        .isEmpty(mTextItem.action.url)) {
                    ActionUtils.dispatchAction(this.getContext(), mTextItem.action);
                } else {
                    reportInvalidCardClick(mStatus);
                }
            }
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * Does nothing for a null action or an empty reportKey; null parsed params are skipped,
     * leaving only the element id set.
     */
    public void reportAction(View view, Action action) {
        if (action == null) {
            return;
        }
        if (!TextUtils.isEmpty(action.reportKey)) {
            ReportCenter.getReportProvider().setElementId(view, action.reportKey);

            Map<String, Object> reportParams = ImpressionHelper.parseReportParamsAsObjects(action.reportParams);
            if (reportParams != null) {
                ReportCenter.getReportProvider().setElementParams(view, reportParams);
            }
        }
    }

    public void setEllTextColor(int color) {
        mEllTextView.setTextColor(color);
    }

    public void setEllTextSize(float size) {
        // The one-argument setTextSize uses sp units, unlike the pixel sizes applied in init.
        mEllTextView.setTextSize(size);
    }

    public void setEllTextView(String content, OnClickListener onClickListener) {
        mEllTextView.setText(content);
        mEllTextView.setOnClickListener(onClickListener);
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public void setTagEllViewTextColor(int mTagEllViewTextColor) {
        this.mTagEllViewTextColor = mTagEllViewTextColor;
    }

    public void setTagEllViewTextSize(int mTagEllViewTextSize) {
        this.mTagEllViewTextSize = mTagEllViewTextSize;
    }

    /**
     * The status argument goes to the TagTextView only; it is not stored in mStatus, so onClick
     * still uses the value from setStatus.
     */
    public void setTagText(ONACommunityComponentTextItem item, int status) {
        this.mTextItem = item;
        // A null item or content skips all binding, but the ell view is still tagged for reporting
        // below.
        if (mTextItem != null && mTextItem.content != null) {
            mTagTextView.setSpanClickListener(this);
            mTagTextView.setShowEllTextListener(this);
            ONAViewHelper.bindTextInfo(mTagTextView, mTextItem.content.textInfo);

            mTagTextView.setTagTextEndWithEll(item.content, status);

            // Type 1 gets 14 sp ell text, 20 image size, color c2 and the forward background; type
            // 0 gets 16 sp, 24, the default text color and white; any other type keeps earlier
            // styling and gets no action reporting.
            if (mTextItem.type == 1) {
                mEllTextView.setTextSize(14);
                mTagTextView.setTextColor(getContext().getResources().getColor(R.color.c2));
                mTagTextView.setImageSize(20);
                this.setBackgroundColor(
                        getContext().getResources().getColor(FORWARD_BACKGROUND_COLOR));
                reportAction(this, mTextItem.action);

            } else if (mTextItem.type == 0) {
                mEllTextView.setTextSize(16);
                mTagTextView.setImageSize(24);
                mTagTextView.setTextColor(getContext().getResources()
                        .getColor(DEFAULT_TXT_NORMAL_COLOR));
                this.setBackgroundColor(
                        getContext().getResources().getColor(DEFAULT_BACKGROUND_COLOR));
                reportAction(this, mTextItem.action);

            }

        }

        // Runs on every call, including a null item, tagging the ell view with the fixed key
        // "content_all".
        reportData("content_all", mEllTextView);
    }

    /**
     * Registers the container click listener first; a status other than FORWARD_CIRCLE gets the
     * ell text with its own click handler, while FORWARD_CIRCLE leaves the ell text untouched and
     * raises the line limit to Integer.MAX_VALUE - 1.
     */
    public void setTagTextAndEllText(
            String ellContent, ONACommunityComponentTextItem item, int status) {
        setOnClickListener(this);
        if (status != FORWARD_CIRCLE) {
            setEllTextView(ellContent);
        } else {
            mTagTextView.setMaxLines(Integer.MAX_VALUE - 1);
        }
        // The ell click handler reads mTextItem only when tapped, so assigning the item here after
        // setting the handler still gives it the right action.
        setTagText(item, status);
    }

    /**
     * Span taps go to the caller's listener instead of spanClick here, and mTextItem is left as it
     * was.
     */
    public void setTagTextByPost(RichTextInfo textInfo,
            TagTextView.SpanClickListener spanClickListener) {
        mTagTextView.setSpanClickListener(spanClickListener);
        mTagTextView.setShowEllTextListener(this);
        mTagTextView.setTagTextEndWithEll(textInfo);
    }

    public void setTagTextColor(int color) {
        mTagTextView.setTextColor(color);
    }

    /**
     * Registers no listeners, so span taps and ell visibility follow whatever was set earlier.
     */
    public void setTagTextForward(RichTextInfo textInfo, String ellContent) {
        mTagTextView.setTagTextEndWithEllForward(textInfo, ellContent);
    }

    public void setTagTextPortrait(RichTextInfo textInfo, String ellContent) {
        mTagTextView.setSpanClickListener(this);
        mTagTextView.setTagTextEndWithEll(textInfo, ellContent);
    }

    public void setTagTextSize(float size) {
        mTagTextView.setTextSize(size);
    }

    public void setTagViewMaxLines(int mTagViewMaxLines) {
        this.mTagViewMaxLines = mTagViewMaxLines;
    }

    public void setTagViewPaddingBottom(int mTagViewPaddingBottom) {
        this.mTagViewPaddingBottom = mTagViewPaddingBottom;
    }

    public void setTagViewTextColor(int mTagViewTextColor) {
        this.mTagViewTextColor = mTagViewTextColor;
    }

    public void setTagViewTextSize(int mTagViewTextSize) {
        this.mTagViewTextSize = mTagViewTextSize;
    }

    public void setText(String text) {
        mTagTextView.setText(text);
    }

    public void setTextStyle(int size, int color) {
        mTagTextView.setTextSize(size);
        mTagTextView.setTextColor(color);
    }

    /**
     * GONE also removes the ell view's space from the vertical layout.
     */
    @Override
    public void showEllText(boolean isShow) {
        if (isShow) {
            UIHelper.setViewVisibility(mEllTextView, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(mEllTextView, View.GONE);
        }
    }

    @Override
    public void spanClick(TextAttributeInfo attributeInfo, View view) {

        // The generic click event is sent for every span tap, before the checks, even when nothing
        // is dispatched.
        ReportCenter.getReportProvider().reportEvent(ReportCenter.CLICK_EVENT, view, null);
        if (attributeInfo != null && attributeInfo.action != null && !TextUtils
                .isEmpty(attributeInfo.action.url)) {
            // Plain web links are wrapped into an H5 action before dispatching
            if (attributeInfo.action.url.startsWith("http://") || attributeInfo.action.url
                    .startsWith("https://")) {
                ActionUtils
                        .dispatchAction(this.getContext(),
                                ActionUtils.buildH5InteractAction(attributeInfo.action.url));
            } else {
                // Non-web URLs are dispatched with the span's original action.
                ActionUtils.dispatchAction(this.getContext(), attributeInfo.action);
            }

            // Only spans whose action has a URL get the detailed click report.
            reportData(attributeInfo, view);
        }
    }

    /**
     * Unlike onClick, this handler dispatches any non-null action without checking its URL.
     */
    public void setEllTextView(String content) {
        mEllTextView.setText(content);
        mEllTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTextItem != null && mTextItem.action != null) {
                    ActionUtils.dispatchAction(TagTextEllView.this.getContext(), mTextItem.action);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    public void setTagTextPortrait(RichTextInfo textInfo) {
        mTagTextView.setSpanClickListener(this);
        mTagTextView.setTagTextEndWithEll(textInfo);
    }

    /**
     * Builds a "clck" report: impression params first, then span action params overwrite duplicate
     * keys, then forum_topic_id for type-2 spans.
     */
    private void reportData(TextAttributeInfo attributeInfo, View view) {
        Map<String, Object> params = new HashMap<>();
        if (mTextItem != null && mTextItem.impression != null) {
            params = ImpressionHelper.parseReportParamsAsObjects(mTextItem.impression.reportParams);
        }

        Map<String, Object> actionParams = ImpressionHelper
                .parseReportParamsAsObjects(attributeInfo.action.reportParams);

        if (actionParams != null) {
            params.putAll(actionParams);
        }
        if (attributeInfo.type == 2) {
            params.put("forum_topic_id", attributeInfo.id);
        }

        Map<String, Object> udfKv = new HashMap<>();
        // eid is put before params, so a param also named "eid" replaces it.
        udfKv.put("eid", attributeInfo.action.reportKey);
        udfKv.putAll(params);

        // Example: previous page A and current page B at depth 3 give cur_pg = {ref_pg: {pgid: A},
        // pg_stp: "3", pgid: "B"}.
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        // Concatenating "" turns the page depth and current page id into strings.
        cur_pg.put("pg_stp", ReportCenter.getPageDepth() + "");
        cur_pg.put("pgid", ReportCenter.getCurPageId() + "");
        udfKv.put("cur_pg", cur_pg);

        Map<String, Object> param = new HashMap<>();
        param.put("udf_kv", udfKv);
        // Common params sit beside udf_kv at the top level, and a common key named "udf_kv" would
        // replace it.
        param.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck", param, "");
    }

    static {
        // Static finals are assigned here, so these resource ids are set before any constructor
        // reads them.
        DEFAULT_TXT_NORMAL_COLOR = R.color.c1;
        DEFAULT_ELL_TXT_NORMAL_COLOR = R.color.color_ff3983dc;
        FORWARD_BACKGROUND_COLOR = R.color.color_f5f6f9;
        DEFAULT_BACKGROUND_COLOR = R.color.white;
    }
}
