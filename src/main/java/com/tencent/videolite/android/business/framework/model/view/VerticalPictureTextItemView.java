/*
 * Renders one picture-and-text list item: a rounded poster image on the left or right, a title,
 * and up to three subtitle pieces on one row, plus a bottom divider. A constructor inflates the
 * layout and caches child views; setDataAndInitView then stores the item and runs the bind
 * sequence of layout, image, subtitles, title, click handler and impression report. The subtitle
 * step records flags in fields that the title step reads later, so the bind order matters. When
 * two or more subtitles are shown, a runnable posted to a handler re-checks the row after layout
 * and drops a squeezed-out last piece.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPictureTextItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.gesture.TextViewHelper;
import app.ai.digest.markdown.PageReporter2;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;
import app.impression.report.ImpressionHelper;

/**
 * The item's layout value picks the image side; isFirst and isEnd only change the top guideline,
 * the bottom padding and the divider.
 */
public class VerticalPictureTextItemView extends ConstraintLayout {
    /**
     * Only LAYOUT_LTR is tested; any other layout value, including LAYOUT_RTL, is treated as
     * picture-on-the-right.
     */
    public static final int LAYOUT_LTR = 0;
    public static final int LAYOUT_RTL = 1;
    /**
     * All *_DP constants are in dp and are converted to pixels with AppUIUtils.dip2px, or passed
     * to setDpMargin, at the point of use.
     */
    public static final int GL_TOP_FIRST_MARGIN_DP = 8;
    public static final int NORMAL_PADDING_DP = 0;
    public static final int END_POSITION_PADDING_DP = 8;
    public static final int MARGIN_PIC_BTW_TXT_DP = 12;
    public static final int MARGIN_ZERO = 0;
    public static final int RADIUS_PIC_DP = 6;
    public Context              mContext;
    public ONAPictureTextItem   itemData;
    public boolean              isFirst;
    public boolean              isEnd;
    public boolean              isLTR;
    public Guideline            glTop;
    public Barrier              brFlLeftRight;
    public Barrier              brFLRightLeft;
    public FrameLayout          flPicLeft;
    public LiteImageView        livPicLeft;
    public MarkLabelView        mlvPicLeft;
    public FrameLayout          flPicRight;
    public LiteImageView        livPicRight;
    public MarkLabelView        mlvPicRight;
    public TextView             tvTitle;
    public TextView             tvSubtitleLeft;
    public TextView             tvSubtitleMiddle;
    public TextView             tvSubtitleRight;

    public View vBottomDivider;

    /**
     * Placed in front of a subtitle piece only when an earlier piece on the same row is visible,
     * so the row never starts with the separator.
     */
    public String subtitleSplit = " · ";

    /**
     * hasSubtitle is set by constraintSubtitle, and the next two flags by getSubtitleNum, on every
     * bind; setTitle and setSubtitleText read them afterwards.
     */
    public boolean hasSubtitle;
    public boolean hasSubtitleLeft;
    public boolean hasSubtitleMiddle;
    public boolean needAdjustSubtitle;
    public static final int MAX_LINES_TITLE_WITHOUT_SUBTITLE = 3;

    /**
     * The data must be an ONAPictureTextItem, or the cast throws; null is ignored and leaves the
     * previous binding on screen. Each call rebinds every child view from scratch, so one view can
     * be reused for another item.
     */
    public void setDataAndInitView(Object data, boolean isFirst, boolean isEnd) {
        if (data == null) {
            return;
        }
        this.itemData = (ONAPictureTextItem) data;
        this.isFirst = isFirst;
        this.isEnd = isEnd;
        initView();
        setOnClickListener(itemViewClickListener);
    }


    //---------INIT VIEW------------------------------

    private void init(Context context) {
        this.mContext = context;
        this.needAdjustSubtitle = false;
        // attachToRoot is true, so the inflated children become direct children of this
        // ConstraintLayout, which bindView then looks up by id.
        LayoutInflater.from(context).inflate(R.layout.layout_ver_pic_txt_item, this, true);
        bindView();
    }

    private void bindView() {
        glTop = (Guideline) findViewById(R.id.gl_top);
        brFlLeftRight = (Barrier) findViewById(R.id.br_fl_left_right);
        brFLRightLeft = (Barrier) findViewById(R.id.br_fl_right_left);
        flPicLeft = (FrameLayout) findViewById(R.id.fl_pic_left);
        livPicLeft = (LiteImageView) findViewById(R.id.liv_pic_left);
        mlvPicLeft = (MarkLabelView) findViewById(R.id.mlv_pic_label_left);
        flPicRight = (FrameLayout) findViewById(R.id.fl_pic_right);
        livPicRight = (LiteImageView) findViewById(R.id.liv_pic_right);
        mlvPicRight = (MarkLabelView) findViewById(R.id.mlv_pic_label_right);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSubtitleLeft = (TextView) findViewById(R.id.tv_subtitle_one);
        tvSubtitleMiddle = (TextView) findViewById(R.id.tv_subtitle_two);
        tvSubtitleRight = (TextView) findViewById(R.id.tv_subtitle_three);
        vBottomDivider = findViewById(R.id.v_divider);
    }

    /**
     * The layout runs before the poster check, so side, divider and padding are applied even when
     * the item ends up hidden. setSubtitle must run before setTitle, because setTitle reads
     * hasSubtitle. The impression is reported only for items that pass the poster check.
     */
    private void initView() {
        setLayout();
        if (!isValidPoster(itemData.poster)) {
            UIHelper.setViewVisibility(this, GONE);
            return;
        }
        setPic();
        setSubtitle();
        setTitle();
        setAction();
        report(true);
    }

    private void setLayout() {
        setLRLayout();
        setFirstAndEndPositionLayout();
    }

    private void setLRLayout() {
        if (itemData.layout == LAYOUT_LTR) {
            isLTR = true;
            // With the picture on the left, the 12dp gap goes on the left picture's barrier, and
            // the right barrier gets none.
            brFlLeftRight.setDpMargin(MARGIN_PIC_BTW_TXT_DP);
            brFLRightLeft.setDpMargin(MARGIN_ZERO);
            UIHelper.setViewVisibility(flPicLeft, VISIBLE);
            UIHelper.setViewVisibility(flPicRight, GONE);
        } else {
            isLTR = false;
            brFlLeftRight.setDpMargin(MARGIN_ZERO);
            // Mirrors the 12dp gap to the right-hand picture with a negative margin on the other
            // barrier.
            brFLRightLeft.setDpMargin(-MARGIN_PIC_BTW_TXT_DP);
            UIHelper.setViewVisibility(flPicRight, VISIBLE);
            UIHelper.setViewVisibility(flPicLeft, GONE);
        }
    }

    private void setFirstAndEndPositionLayout() {
        if (isFirst) {
            // The 8dp top offset is applied only when isFirst is true; otherwise the guideline
            // keeps its current value.
            glTop.setGuidelineBegin(AppUIUtils.dip2px((float) GL_TOP_FIRST_MARGIN_DP));
        }
        int endDividerVisibility = isEnd ? GONE : VISIBLE;
        // Of the four arguments, only the bottom padding gets a real value, 0dp converted to
        // pixels; the other three are passed -100.
        UIHelper.setPaddingIfChanged(this, -100, -100, -100, AppUIUtils.dip2px(NORMAL_PADDING_DP));
        UIHelper.setViewVisibility(vBottomDivider, endDividerVisibility);
    }

    //---------BIND DATA && DEAL EVENT------------------------------

    private void setPic() {
        // isLTR was set by setLRLayout, so the image and label chosen here are the ones in the
        // visible frame.
        LiteImageView currentImage = isLTR ? livPicLeft : livPicRight;
        MarkLabelView currentMarkLabelView = isLTR ? mlvPicLeft : mlvPicRight;
        loadImage(currentImage, itemData.poster.poster);
        setMarkLabel(currentMarkLabelView);
    }

    private void setMarkLabel(MarkLabelView markLabelView) {
        // A null decor list hides the label. A non-null list, even an empty one, shows it and
        // passes the list through ONAViewHelper.buildDecorList.
        if (itemData.poster.decorList == null) {
            UIHelper.setViewVisibility(markLabelView, GONE);
            return;
        }
        UIHelper.setViewVisibility(markLabelView, VISIBLE);
        markLabelView.setLabelAttr(ONAViewHelper.buildDecorList(itemData.poster.decorList));
    }

    /**
     * The count decides the width constraints first, then the texts are filled in, and only then
     * is the post-layout check scheduled.
     */
    private void setSubtitle() {
        PosterInfo posterInfo = getPosterInfo();
        int subtitleNum = getSubtitleNum(posterInfo);
        constraintSubtitle(subtitleNum);
        if (hasSubtitle) {
            setSubtitleText(posterInfo, hasSubtitleLeft, hasSubtitleMiddle);
            adjustSubtitleIfNeed(subtitleNum);
        }
    }

    private void setSubtitleText(PosterInfo posterInfo, boolean isSubtitleLeft,
                                 boolean isSubtitleMiddle) {
        if (posterInfo == null) {
            return;
        }
        // Example: second line empty, third "A", fourth "B" gives the left piece hidden, the
        // middle piece "A" with no separator, and the right piece " · B" because the middle piece
        // exists.
        setSubtitleTv(tvSubtitleLeft, posterInfo.secondLine, false);
        setSubtitleTv(tvSubtitleMiddle, posterInfo.thirdLine, isSubtitleLeft);
        setSubtitleTv(tvSubtitleRight, posterInfo.fourthLine, isSubtitleLeft || isSubtitleMiddle);
    }

    private PosterInfo getPosterInfo() {
        return (itemData != null && itemData.poster != null) ? itemData.poster.poster : null;
    }

    /**
     * A line counts only if it is non-null and its text is non-empty. Example: second "X", third
     * null, fourth "Y" gives 2, with hasSubtitleLeft true and hasSubtitleMiddle false.
     */
    private int getSubtitleNum(PosterInfo posterInfo) {
        int subtitleNum = 0;
        if (posterInfo.secondLine != null && !Utils.isEmpty(posterInfo.secondLine.text)) {
            hasSubtitleLeft = true;
            subtitleNum++;
        } else {
            hasSubtitleLeft = false;
        }
        if (posterInfo.thirdLine != null && !Utils.isEmpty(posterInfo.thirdLine.text)) {
            hasSubtitleMiddle = true;
            subtitleNum++;
        } else {
            hasSubtitleMiddle = false;
        }
        if (posterInfo.fourthLine != null && !Utils.isEmpty(posterInfo.fourthLine.text)) {
            subtitleNum++;
        }
        return subtitleNum;
    }

    /**
     * With one subtitle, the left view's width is constrained to its bounds. With two or three,
     * the left and middle views go unconstrained so they keep their natural width. getSubtitleNum
     * returns only 0 to 3, so no other case arises.
     */
    private void constraintSubtitle(int subtitleNum) {
        switch (subtitleNum) {
            case 0:
                setSubtitleGone();
                this.hasSubtitle = false;
                return; //没有任何副标题信息，直接返回，保留原title
            case 1:
                constraintWidth(tvSubtitleLeft, true);
                break;
            case 3:
            case 2:
                constraintWidth(tvSubtitleLeft, false);
                constraintWidth(tvSubtitleMiddle, false);
                break;
        }
        this.hasSubtitle = true;
    }

    private void setSubtitleGone() {
        UIHelper.setViewVisibility(tvSubtitleLeft, GONE);
        UIHelper.setViewVisibility(tvSubtitleMiddle, GONE);
        UIHelper.setViewVisibility(tvSubtitleRight, GONE);
    }

    private void setTitle() {
        if (!hasSubtitle) {
            // Without subtitles, the title may use up to three lines; with subtitles, the limit
            // from the layout applies.
            tvTitle.setMaxLines(MAX_LINES_TITLE_WITHOUT_SUBTITLE);
        }
        PosterInfo posterInfo = getPosterInfo();
        // A null first line leaves the title text and color unchanged.
        if (posterInfo.firstLine == null) {
            return;
        }
        TextViewHelper.setTextIfNotEmpty(tvTitle, posterInfo.firstLine.text);
        TextViewHelper.setTextColorFromString(tvTitle, posterInfo.firstLine.textColor);
    }

    private void loadImage(LiteImageView imageView, PosterInfo posterInfo) {
        // Placeholder and error use the same drawable, and all three use CENTER_CROP so the frame
        // is filled.
        ImageRequestBuilder2.create().loadStringWithScale(imageView, posterInfo.imageUrl, ImageView.ScaleType.CENTER_CROP)
                .setError(R.drawable.pic_txt_item_holder, ImageView.ScaleType.CENTER_CROP)
                .setPlaceholder(R.drawable.pic_txt_item_holder, ImageView.ScaleType.CENTER_CROP).execute();
        // Corners are clipped to a 6dp rounded-rect outline on the image view itself.
        UIHelper.setRoundRectOutline(imageView, AppUIUtils.dip2px((float) RADIUS_PIC_DP));
    }

    private void setAction() {
        setOnClickListener(itemViewClickListener);
    }

    public View.OnClickListener itemViewClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The click is reported only when an action was dispatched; EventCollector is told of
            // every click.
            if (itemData != null && itemData.action != null) {
                ActionUtils.dispatchAction(mContext, itemData.action);
                report(false);
            }
            EventCollector.getInstance().onViewClicked(v);
        }
    };

    private void report(boolean isImpression) {
        if (itemData != null && itemData.impression != null) {
            // The same report path serves impressions ("imp") and clicks ("clck"), with the parsed
            // reportParams and the current page id.
            String eventName = isImpression ? "imp" : "clck";
            Map<String, Object> parseReportParamsAsObjects = ImpressionHelper.parseReportParamsAsObjects(itemData.impression.reportParams);
            PageReporter2.reportEvent(eventName, itemData.impression.reportKey, ReportCenter.getCurPageId(), parseReportParamsAsObjects);
        }
    }


    private boolean isValidPoster(DecorPoster poster) {
        return poster != null && poster.poster != null;
    }

    public Runnable adjustSubtitleRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable is posted, so it runs after the current bind, when the row has been
            // measured. A right piece with zero width got no room, so it is hidden and the middle
            // piece is constrained so it fits the remaining width.
            if (tvSubtitleRight != null && tvSubtitleRight.getWidth() == 0 && getPosterInfo() != null
                    && getPosterInfo().secondLine != null) {
                UIHelper.setViewVisibility(tvSubtitleRight, GONE);
                constraintWidth(tvSubtitleMiddle, true);
            }
        }
    };

    private void adjustSubtitleIfNeed(int subtitleNum) {
        // Only rows with two or more pieces can overflow into the right slot, so the check is
        // skipped for zero or one.
        this.needAdjustSubtitle = subtitleNum >= 2;
        if (this.needAdjustSubtitle) {
            HandlerUtils.post(adjustSubtitleRunnable);
        }
    }

    // View UI Tools

    private void constraintWidth(TextView textView, boolean isConstraint) {
        if (textView == null) {
            return;
        }
        // The cast assumes the TextView is a direct child of a ConstraintLayout. Setting the
        // params back requests a new layout pass.
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) textView.getLayoutParams();
        layoutParams.constrainedWidth = isConstraint;
        textView.setLayoutParams(layoutParams);
    }

    private void setSubtitleTv(TextView textView, TextInfo textInfo, boolean hasSubtitleBefore) {
        // A null or empty line hides its view, so it leaves no gap or stray separator.
        if (textInfo == null || Utils.isEmpty(textInfo.text)) {
            UIHelper.setViewVisibility(textView, GONE);
            return;
        }
        UIHelper.setViewVisibility(textView, VISIBLE);
        TextViewHelper.setTextIfNotEmpty(textView,
                                         hasSubtitleBefore ? subtitleSplit + textInfo.text : textInfo.text);
        TextViewHelper.setTextColorFromString(textView, textInfo.textColor);
    }

    // 构造方法

    public VerticalPictureTextItemView(@NonNull Context context) {
        // All four constructors call init after super, so the child views exist before any bind.
        super(context);
        init(context);
    }

    public VerticalPictureTextItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerticalPictureTextItemView(@NonNull Context context, @Nullable AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public VerticalPictureTextItemView(@NonNull Context context, @Nullable AttributeSet attrs,
                                       int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
