/*
 * Renders an episode title row. `bind` stores the title item and third-line text, fills the left
 * title, episode count and right title views from them, hides the pieces whose data is null, and
 * toggles the enter button and the row's click listener. It also tags the row for impression
 * reporting and schedules a delayed width pass. Once layout has measured the views, that pass
 * rebalances the left title and the right title container against the episode count. Every method
 * first asks `PatchRedirectCenter` for a redirector and, when one is returned, hands the call to
 * it and skips its own body.
 */
package com.tencent.videolite.android.business.videodetail.feed.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONARichTitleItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.HashMap;
import java.util.Map;

import app.gesture.TextViewHelper;
import app.impression.report.ImpressionHelper;
import n.z.h0.a.v2.report.ParamCache;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * The view fields are filled only by `initViews`, while `titleItem` and `thirdLineInfo` hold
 * whatever was last passed to `bind`.
 */
public class ModelEpisodeRichTitleView extends FrameLayout {
    public ImageView enterButton;
    public TextView episodeCount;
    public TextInfo thirdLineInfo;
    public TextView leftTitle;
    public FrameLayout rightTitleContainer;
    public TextView rightTitle;
    public LinearLayout richTitleLayout;
    public ONARichTitleItem titleItem;

    /**
     * Static accessors used by the anonymous `Runnable` in `adjustTitleWidth`. Each returns the
     * redirector's result when one exists, otherwise the field itself.
     */
    public static TextView accessLeftTitle(ModelEpisodeRichTitleView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5483, (short) 11);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 11, view);
        }
        return view.leftTitle;
    }

    public static TextView accessEpisodeCount(ModelEpisodeRichTitleView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5483, (short) 12);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 12, view);
        }
        return view.episodeCount;
    }

    /**
     * Forwards to the private `setViewWeight` so the anonymous `Runnable` can reach it through the
     * same redirect check.
     */
    public static void accessSetViewWeight(ModelEpisodeRichTitleView view, TextView textView, int weight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5483, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, view, textView, weight);
            return;
        }
        view.setViewWeight(textView, weight);
    }

    public static FrameLayout accessRightTitleContainer(ModelEpisodeRichTitleView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5483, (short) 14);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 14, view);
        }
        return view.rightTitleContainer;
    }

    /**
     * Chains to the three-argument constructor, which already inflates the views unless
     * redirected. This redirect then runs afterwards as an extra step, not in place of that work.
     */
    public ModelEpisodeRichTitleView(Context context) {
        this(context, null, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5483, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public ModelEpisodeRichTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5483, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    /**
     * Views are inflated only when no redirector is found. Otherwise every view field stays null,
     * which `bind` detects through `richTitleLayout`.
     */
    public ModelEpisodeRichTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5483, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initViews(context);
    }

    private void initViews(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5483, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, context);
            return;
        }
        // With `attachToRoot` true the inflated layout is added under this `FrameLayout` and the
        // returned view is this view itself, so the lookups below search its new children.
        View container = LayoutInflater.from(context).inflate(R.layout.item_episode_detail_rich_title, this, true);
        this.richTitleLayout = (LinearLayout) container.findViewById(R.id.rich_title_layout);
        this.leftTitle = (TextView) container.findViewById(R.id.left_title);
        this.episodeCount = (TextView) container.findViewById(R.id.episode_count);
        this.rightTitleContainer = (FrameLayout) container.findViewById(R.id.right_title_container);
        this.rightTitle = (TextView) container.findViewById(R.id.right_title);
        this.enterButton = (ImageView) container.findViewById(R.id.enter_btn);
    }

    public void bind(ONARichTitleItem titleItem, TextInfo thirdLineInfo, boolean isEnter, View.OnClickListener onClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5483, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, titleItem, thirdLineInfo, Boolean.valueOf(isEnter), onClickListener);
            return;
        }
        // Returns early when the views were never inflated, as happens when the constructor was
        // redirected.
        if (this.richTitleLayout == null) {
            return;
        }
        // These are stored before the null check, so after `bind(null, ...)` `getTitleItem`
        // returns null while the row is hidden.
        this.titleItem = titleItem;
        this.thirdLineInfo = thirdLineInfo;
        if (titleItem == null) {
            // 8 is `View.GONE`; a null item hides the whole row and skips reporting and the width
            // pass.
            UIHelper.setViewVisibility(this.richTitleLayout, 8);
            return;
        }
        // Reporting tags `richTitleLayout` before the row is made visible (0 is `View.VISIBLE`).
        reportImpression(titleItem.impression);
        UIHelper.setViewVisibility(this.richTitleLayout, 0);
        // `leftTitleInfo` fills `leftTitle`, `rightTitleInfo` fills `episodeCount`, and
        // `thirdLineInfo` fills `rightTitle`; each one that is null has its view set to `GONE`.
        if (titleItem.leftTitleInfo != null) {
            ONAViewHelper.bindTextInfo(this.leftTitle, titleItem.leftTitleInfo);
        } else {
            this.leftTitle.setVisibility(8);
        }
        if (titleItem.rightTitleInfo != null) {
            ONAViewHelper.bindTextInfo(this.episodeCount, titleItem.rightTitleInfo);
        } else {
            this.episodeCount.setVisibility(8);
        }
        if (thirdLineInfo != null) {
            ONAViewHelper.bindTextInfo(this.rightTitle, thirdLineInfo);
        } else {
            UIHelper.setViewVisibility(this.rightTitle, 8);
        }
        // The click listener is set on `richTitleLayout`, not on `enterButton`.
        if (isEnter) {
            this.enterButton.setVisibility(0);
            if (onClickListener != null) {
                this.richTitleLayout.setOnClickListener(onClickListener);
            }
        } else {
            this.enterButton.setVisibility(8);
        }
        // Called last so the delayed pass measures the text and visibility that this `bind` just
        // applied.
        adjustTitleWidth();
    }

    private void reportImpression(Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5483, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, impression);
            return;
        }
        // Only an impression with a `reportKey` is reported; a null impression or key leaves the
        // row untagged.
        if (impression != null && impression.reportKey != null) {
            // Any exception from parsing or from the report provider is caught and dropped, so a
            // reporting failure never keeps `bind` from showing the row.
            try {
                ReportCenter.getReportProvider().setElementId(this.richTitleLayout, impression.reportKey);
                // `parseReportParamsAsObjects` can yield null, in which case a fresh map is used
                // so the `cid` entry is still sent.
                Map<String, Object> paramMap = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
                if (paramMap == null) {
                    paramMap = new HashMap<>();
                }
                // `cid` is taken from `ParamCache` and overwrites any `cid` already parsed from
                // `reportParams`.
                paramMap.put("cid", ParamCache.getParam(1, "cid"));
                ReportCenter.getReportProvider().setElementParams(this.richTitleLayout, paramMap);
            } catch (Exception e) {
            }
        }
    }

    private void setViewWeight(TextView textView, int weight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5483, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, textView, weight);
            return;
        }
        // Only a visible view is changed; a null or `GONE` view keeps its params. The cast
        // requires the view's parent to be a `LinearLayout`.
        if (textView != null && textView.getVisibility() == 0) {
            LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            // -2 is `WRAP_CONTENT`. With weight 1 the view gets its content width plus the row's
            // leftover space; with weight 0 it gets just its content width.
            textParams.width = -2;
            textParams.weight = weight;
            textView.setLayoutParams(textParams);
        }
    }

    // After layout, sizes the right title container to the episode count's width unless the count is ellipsized.
    private void adjustTitleWidth() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5483, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Delayed by 100 so the new text has been laid out before it is measured; before layout,
        // `getWidth` returns 0 and ellipsis state is not yet known.
        HandlerUtils.postDelayed(new Runnable() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(5482, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, ModelEpisodeRichTitleView.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(5482, (short) 2);
                if (runRedirector != null) {
                    runRedirector.redirect((short) 2, this);
                    return;
                }
                // A null view means inflation never ran, so there is nothing to measure.
                if (ModelEpisodeRichTitleView.accessLeftTitle(ModelEpisodeRichTitleView.this) == null || ModelEpisodeRichTitleView.accessEpisodeCount(ModelEpisodeRichTitleView.this) == null) {
                    return;
                }
                // When the episode count is ellipsized, the container is not fixed to its width.
                // If the left title is ellipsized too, nothing changes; otherwise the left title
                // drops to weight 0 and keeps only its content width.
                if (TextViewHelper.isEllipsized(ModelEpisodeRichTitleView.accessEpisodeCount(ModelEpisodeRichTitleView.this))) {
                    if (TextViewHelper.isEllipsized(ModelEpisodeRichTitleView.accessLeftTitle(ModelEpisodeRichTitleView.this))) {
                        return;
                    }
                    ModelEpisodeRichTitleView.accessSetViewWeight(ModelEpisodeRichTitleView.this, ModelEpisodeRichTitleView.accessLeftTitle(ModelEpisodeRichTitleView.this), 0);
                    return;
                }
                // Example: an episode count laid out 120 px wide fixes the container at 120 px
                // with weight 0, and the left title, given weight 1, takes the rest of the row.
                LinearLayout.LayoutParams thirdParams = (LinearLayout.LayoutParams) ModelEpisodeRichTitleView.accessRightTitleContainer(ModelEpisodeRichTitleView.this).getLayoutParams();
                thirdParams.width = ModelEpisodeRichTitleView.accessEpisodeCount(ModelEpisodeRichTitleView.this).getWidth();
                thirdParams.weight = 0.0f;
                ModelEpisodeRichTitleView.accessRightTitleContainer(ModelEpisodeRichTitleView.this).setLayoutParams(thirdParams);
                ModelEpisodeRichTitleView.accessSetViewWeight(ModelEpisodeRichTitleView.this, ModelEpisodeRichTitleView.accessLeftTitle(ModelEpisodeRichTitleView.this), 1);
            }
        }, 100L);
    }

    /**
     * Returns the item from the last `bind`, or null when none has been bound.
     */
    public ONARichTitleItem getTitleItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5483, (short) 4);
        if (redirector != null) {
            return (ONARichTitleItem) redirector.redirect((short) 4, this);
        }
        return this.titleItem;
    }

    /**
     * Returns the third-line text from the last `bind`; it is stored even when that call's title
     * item was null.
     */
    public TextInfo getThirdLine() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5483, (short) 5);
        if (redirector != null) {
            return (TextInfo) redirector.redirect((short) 5, this);
        }
        return this.thirdLineInfo;
    }
}
