/*
 * Renders a title row from an `ONARichTitleItem`. `initViews` inflates the row and caches its left
 * title, episode count, right title and enter button; two bind methods then fill those views, hide
 * any whose data is null, toggle the enter button and attach the row's click listener. `bind` puts
 * the item's right text in the episode count and a separate third-line text in the right title.
 * `bindTitleItem` puts the item's right text in the right title and leaves the episode count
 * untouched. Every method first checks `PatchRedirectCenter` and, if a redirector is returned,
 * forwards the call and skips its own body.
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
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONARichTitleItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.HashMap;
import java.util.Map;

import app.impression.report.ImpressionHelper;
import n.z.h0.a.v2.report.ParamCache;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * No bound item is kept here, and no width adjustment runs after binding.
 */
public class ModelRichTitleView extends FrameLayout {
    public ImageView enterButton;
    public TextView episodeCount;
    public TextView leftTitle;
    public TextView rightTitle;
    public LinearLayout richTitleLayout;

    /**
     * Chains to the three-argument constructor, which inflates unless redirected; the redirect
     * here runs afterwards as an extra step.
     */
    public ModelRichTitleView(Context context) {
        this(context, null, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5484, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public ModelRichTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5484, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    /**
     * `initViews` runs only when no redirector is found; otherwise the view fields stay null and
     * both bind methods return early.
     */
    public ModelRichTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5484, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        } else {
            initViews(context);
        }
    }

    private void initViews(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5484, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // With `attachToRoot` true the layout is added under this `FrameLayout`, and the lookups
        // below search its children; this layout has no right title container to resize.
        View container = LayoutInflater.from(context).inflate(R.layout.item_detail_rich_title, this, true);
        this.richTitleLayout = (LinearLayout) container.findViewById(R.id.rich_title_layout);
        this.leftTitle = (TextView) container.findViewById(R.id.left_title);
        this.episodeCount = (TextView) container.findViewById(R.id.episode_count);
        this.rightTitle = (TextView) container.findViewById(R.id.right_title);
        this.enterButton = (ImageView) container.findViewById(R.id.enter_btn);
    }

    public void bind(ONARichTitleItem titleItem, TextInfo thirdLine, boolean isEnter, View.OnClickListener onClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5484, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, titleItem, thirdLine, Boolean.valueOf(isEnter), onClickListener);
            return;
        }
        // Returns early when the views were never inflated, as happens when the constructor was
        // redirected.
        if (this.richTitleLayout == null) {
            return;
        }
        // A null item sets the whole row to `GONE` (8) and skips impression reporting.
        if (titleItem == null) {
            UIHelper.setViewVisibility(this.richTitleLayout, 8);
            return;
        }
        reportImpression(titleItem.impression);
        UIHelper.setViewVisibility(this.richTitleLayout, 0);
        if (titleItem.leftTitleInfo != null) {
            ONAViewHelper.bindTextInfo(this.leftTitle, titleItem.leftTitleInfo);
        } else {
            this.leftTitle.setVisibility(8);
        }
        // Here `rightTitleInfo` fills `episodeCount` and `thirdLine` fills `rightTitle`; each null
        // one sets its view to `GONE`.
        if (titleItem.rightTitleInfo != null) {
            ONAViewHelper.bindTextInfo(this.episodeCount, titleItem.rightTitleInfo);
        } else {
            this.episodeCount.setVisibility(8);
        }
        if (thirdLine != null) {
            ONAViewHelper.bindTextInfo(this.rightTitle, thirdLine);
        } else {
            UIHelper.setViewVisibility(this.rightTitle, 8);
        }
        // The click listener goes on `richTitleLayout`, not on `enterButton`, and is set only when
        // `isEnter` is true.
        if (isEnter) {
            this.enterButton.setVisibility(0);
            if (onClickListener != null) {
                this.richTitleLayout.setOnClickListener(onClickListener);
            }
        } else {
            this.enterButton.setVisibility(8);
        }
    }

    /**
     * Binds with no third line: `rightTitleInfo` fills `rightTitle`, and `episodeCount` is never
     * touched, so it keeps the text and visibility it already had.
     */
    public void bindTitleItem(ONARichTitleItem titleItem, boolean isEnter, View.OnClickListener onClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5484, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, titleItem, Boolean.valueOf(isEnter), onClickListener});
            return;
        }
        if (this.richTitleLayout == null) {
            return;
        }
        if (titleItem == null) {
            UIHelper.setViewVisibility(this.richTitleLayout, 8);
            return;
        }
        // The row is tagged for reporting before it is set visible (0).
        reportImpression(titleItem.impression);
        UIHelper.setViewVisibility(this.richTitleLayout, 0);
        if (titleItem.leftTitleInfo != null) {
            ONAViewHelper.bindTextInfo(this.leftTitle, titleItem.leftTitleInfo);
        } else {
            this.leftTitle.setVisibility(8);
        }
        if (titleItem.rightTitleInfo != null) {
            // A null `rightTitleInfo` sets `rightTitle` to `GONE` (8).
            ONAViewHelper.bindTextInfo(this.rightTitle, titleItem.rightTitleInfo);
        } else {
            this.rightTitle.setVisibility(8);
        }
        if (isEnter) {
            this.enterButton.setVisibility(0);
            if (onClickListener != null) {
                this.richTitleLayout.setOnClickListener(onClickListener);
            }
        } else {
            this.enterButton.setVisibility(8);
        }
    }

    /**
     * Tags the row only when both the impression and its `reportKey` are non-null; exceptions are
     * swallowed so a reporting failure never stops binding.
     */
    private void reportImpression(Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5484, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, impression);
        } else if (impression == null || impression.reportKey == null) {
        } else {
            try {
                ReportCenter.getReportProvider().setElementId(this.richTitleLayout, impression.reportKey);
                // A null parse result is replaced by a fresh map so the `cid` entry is still sent.
                Map<String, Object> paramMap = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
                if (paramMap == null) {
                    paramMap = new HashMap<>();
                }
                // `cid` comes from `ParamCache` and overwrites any `cid` already in
                // `reportParams`.
                paramMap.put("cid", ParamCache.getParam(1, "cid"));
                ReportCenter.getReportProvider().setElementParams(this.richTitleLayout, paramMap);
            } catch (Exception e) {
            }
        }
    }
}
