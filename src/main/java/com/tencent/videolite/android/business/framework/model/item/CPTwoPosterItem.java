/*
 * Renders a feed card with two posters side by side, each with an image, decor labels, a title, a
 * watched shade, click routing and an optional live-reservation view. bindView first sizes both
 * posters from screen metrics, then fills the left half and the right half in the same order of
 * steps. The right half is made INVISIBLE unless it has a poster with a non-empty image url. The
 * last bound holder is kept in a field so the LiveCardBookApi callbacks can refresh the
 * reservation views after binding. When a side's show-icon flag is set, its title is rebuilt after
 * layout into at most two lines that end with an arrow image.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.utils.BitmapUtil;
import com.tencent.videolite.android.basiccomponent.ui.MarkSpanTextView;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookStatusCenter;
import com.tencent.videolite.android.business.framework.model.view.BaseHomeLiveCardBookView;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONACPTwoPosterItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;
import app.ui.mark.MarkLabel;
import app.ai.digest.markdown.ScreenSizeUtil;
import app.ai.digest.markdown.LiveStreamHelper;
import n.z.h0.a.v2.report.ReportCenter;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import app.config.flags.AppContextHolder;

/**
 * The model supplies mOriginData with both decor posters and their vids, plus lastPlayingVid and
 * fromCPPage, all of which are read during bind and again on click.
 */
public class CPTwoPosterItem extends SimpleItem<CPTwoPosterModel> implements LiveCardBookApi {
    /**
     * Every child view is looked up once per holder. The two live card book views stay null until
     * their stubs are inflated in bindView, and are then reused on later binds of this same
     * holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CommentBgView containerBg;
        public LinearLayout leftContainer;
        public LiteImageView leftPosterView;
        public MarkLabelView leftPosterMarkLabel;
        public MarkSpanTextView leftDesc;
        public FrameLayout leftImg;
        public View leftGradient;
        public ViewGroup leftWatchedShade;
        public LinearLayout rightContainer;

        public LiteImageView rightPosterView;
        public MarkLabelView rightPosterMarkLabel;
        public MarkSpanTextView rightDesc;
        public FrameLayout rightImg;
        public View rightGradient;
        public ViewGroup rightWatchedShade;

        // 书状态容器
        public ViewStub leftLiveBookContainerStub;
        /**
         * Android removes a ViewStub from its parent once inflate() is called, so a stub can be
         * inflated only once. The inflated view is kept in the fields below so later binds reuse
         * it instead of inflating again.
         */
        public ViewStub rightLiveBookContainerStub;
        public BaseHomeLiveCardBookView leftLiveCardBookView;
        public BaseHomeLiveCardBookView rightLiveCardBookView;

        public ViewHolder(View itemView) {
            super(itemView);
            containerBg = itemView.findViewById(R.id.container_bg);
            leftContainer = itemView.findViewById(R.id.left_container);
            leftPosterView = itemView.findViewById(R.id.left_poster_view);
            leftPosterMarkLabel = itemView.findViewById(R.id.left_poster_marklabel);
            leftDesc = itemView.findViewById(R.id.left_desc);
            leftImg = itemView.findViewById(R.id.left_img);
            leftGradient = itemView.findViewById(R.id.left_gradient_view);
            leftWatchedShade = itemView.findViewById(R.id.left_watched_shade);

            rightContainer = itemView.findViewById(R.id.right_container);
            rightPosterView = itemView.findViewById(R.id.right_poster_view);
            rightPosterMarkLabel = itemView.findViewById(R.id.right_poster_marklabel);
            rightDesc = itemView.findViewById(R.id.right_desc);
            rightImg = itemView.findViewById(R.id.right_img);
            rightGradient = itemView.findViewById(R.id.right_gradient_view);
            rightWatchedShade = itemView.findViewById(R.id.right_watched_shade);

            leftLiveBookContainerStub = itemView.findViewById(R.id.live_book_container_left);
            rightLiveBookContainerStub = itemView.findViewById(R.id.live_book_container_right);
        }
    }

    /**
     * Points at the most recently bound holder. updateLiveCardBookStatus and updateStartTime reach
     * the book views through it, and they skip any side whose book view is absent, including calls
     * made before the first bind.
     */
    public ViewHolder viewHolder;

    public CPTwoPosterItem(CPTwoPosterModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cp_two_poster;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View container) {
        return new ViewHolder(container);
    }

    @Override
    public int getViewType() {
        return 57;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        this.viewHolder = (ViewHolder) viewHolder;
        // Half of what getUsableHeight returns, after removing two 16dp margins and an 8dp gap. At
        // density 3 with a value of 1080 px: (1080 - 48*2 - 24) / 2 = 480 px per poster.
        float imgWidth = (ScreenSizeUtil.getUsableHeight(viewHolder.itemView.getContext()) - AppUIUtils.dip2px(16.0f) * 2 - AppUIUtils.dip2px(8.0f)) / 2.0f;
        // Keeps a 168:94 aspect ratio. A 480 px width gives 268.57, which the int casts below
        // truncate to 268.
        float imgHeight = imgWidth / 168f * 94f;
        Context context = this.viewHolder.leftContainer.getContext();

        ONAViewHelper.setCommentBackground(this.viewHolder.containerBg, getBgImage(),
                getBgColor(), -1);
        final DecorPoster leftDecorPoster = ((ONACPTwoPosterItem) mModel.mOriginData).leftPoster;
        // The left half binds only when both the decor poster and its inner poster exist.
        // Otherwise nothing on the left is touched in this bind.
        if (leftDecorPoster != null) {
            final PosterInfo leftPosterInfo = leftDecorPoster.poster;
            if (leftPosterInfo != null) {
                UIHelper.setLayoutSize(this.viewHolder.leftImg, (int) imgWidth, (int) imgHeight);
                UIHelper.setLayoutSize(this.viewHolder.leftDesc, (int) imgWidth, -100);
                // Any exception thrown while building or running the image request is swallowed so
                // the rest of the card still binds. The error and placeholder drawables are the
                // same, and the 6dp corners match the outline set on the frame below.
                try {
                    ImageRequestBuilder2.create()
                            .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                            .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                            .loadString(this.viewHolder.leftPosterView, leftPosterInfo.imageUrl)
                            .setRoundedCorners(UIHelper.dpToPx(context, 6.0f)).execute();
                } catch (Exception e) {
                }

                // The gradient and the mark label are shown or hidden together. They are shown
                // only when decorList is non-empty, and the labels are then built from that list.
                if (Utils.isEmpty(leftDecorPoster.decorList)) {
                    UIHelper.setViewVisibility(this.viewHolder.leftGradient, View.GONE);
                    UIHelper.setViewVisibility(this.viewHolder.leftPosterMarkLabel, View.GONE);
                } else {
                    UIHelper.setViewVisibility(this.viewHolder.leftGradient, View.VISIBLE);
                    UIHelper.setViewVisibility(this.viewHolder.leftPosterMarkLabel, View.VISIBLE);
                    ArrayList<MarkLabel> markLabelList = ONAViewHelper.buildDecorList(leftDecorPoster.decorList);
                    this.viewHolder.leftPosterMarkLabel.setLabelAttr(markLabelList);
                }

                // Sets the report id and the raw params first. The try block further down sets
                // them again, this time with a state flag added.
                if (leftPosterInfo.impression != null) {
                    ReportCenter.getReportProvider().setElementId(this.viewHolder.leftContainer, leftPosterInfo.impression.reportKey);
                    ReportCenter.getReportProvider().setElementParams(this.viewHolder.leftContainer, ImpressionHelper.parseReportParams(leftPosterInfo.impression.reportParams));
                }

                // leftShowIcon chooses the post-layout arrow path, which uses the poster width as
                // its text budget. Without the flag, the title is bound directly with c1 as the
                // default color.
                if (((ONACPTwoPosterItem) mModel.mOriginData).leftShowIcon) {
                    handleTextAppendPic(this.viewHolder.leftDesc, leftPosterInfo.firstLine,
                            imgWidth, R.color.c1);
                } else {
                    ONAViewHelper.bindTextInfoWithColorRes(this.viewHolder.leftDesc, leftPosterInfo.firstLine, R.color.c1);
                }

                this.viewHolder.leftContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each click rebuilds the url from the current action.url, appending
                        // fromCPPage and new_page=true, and stores the result back into the action
                        // before dispatching it. The click is reported to EventCollector even when
                        // there is no action.
                        if (leftPosterInfo.action != null) {
                            leftPosterInfo.action.url = ActionUtils.createUrlBuilder(leftPosterInfo.action.url)
                                    .appendParam(CPTwoPosterModel.FROM_CP_PAGE_KEY, mModel.fromCPPage)
                                    .appendRawParam("new_page", "true")
                                    .build();
                            ActionUtils.dispatchAction(CPTwoPosterItem.this.viewHolder.itemView.getContext(), leftPosterInfo.action);
                        }

                        EventCollector.getInstance().onViewClicked(view);

                    }
                });

                // Clips the poster frame to a 6dp rounded rectangle so the shade and gradient
                // inside it share the image's corners.
                UIHelper.setRoundRectOutline(this.viewHolder.leftImg, AppUIUtils.dip2px(6.0f));

                // The watched shade is shown only when lastPlayingVid is non-empty and equals
                // leftVid. An empty or null lastPlayingVid always hides it, so a recycled holder
                // does not keep an old shade.
                if (!TextUtils.isEmpty(mModel.lastPlayingVid)) {
                    if (mModel.lastPlayingVid.equals(mModel.mOriginData.leftVid)) {
                        this.viewHolder.leftWatchedShade.setVisibility(View.VISIBLE);
                    } else {
                        this.viewHolder.leftWatchedShade.setVisibility(View.GONE);
                    }
                } else {
                    this.viewHolder.leftWatchedShade.setVisibility(View.GONE);
                }

                // Parses the params again and adds state "1" when lastPlayingVid equals leftVid,
                // otherwise "0". If any link in the impression chain is missing, the resulting
                // exception is swallowed and the earlier report values stay in place.
                try {
                    Map<String, String> rep = ImpressionHelper.parseReportParams(mModel.mOriginData.leftPoster.poster.impression.reportParams);
                    if (rep != null) {
                        ReportCenter.getReportProvider().setElementId(this.viewHolder.leftContainer, mModel.mOriginData.leftPoster.poster.impression.reportKey);
                        rep.put("state", TextUtils.equals(mModel.lastPlayingVid, mModel.mOriginData.leftVid)
                                ? "1" : "0");
                        ReportCenter.getReportProvider().setElementParams(this.viewHolder.leftContainer, rep);
                    }
                } catch (Exception e) {
                }

                // 预约
                if (leftDecorPoster.reservInfo != null) {
                    // Inflates the book view only on this holder's first reservation bind. The
                    // impression callback reads the model when it is invoked, not at bind time,
                    // and returns null if any object on the path is missing.
                    if (this.viewHolder.leftLiveCardBookView == null && this.viewHolder.leftLiveBookContainerStub != null) {
                        this.viewHolder.leftLiveCardBookView = (BaseHomeLiveCardBookView) this.viewHolder.leftLiveBookContainerStub.inflate();
                        this.viewHolder.leftLiveCardBookView.setImpressionCb(new BaseHomeLiveCardBookView.ImpressionCb() {
                            @Override
                            public Impression getImpression() {
                                if (mModel != null &&
                                        mModel.mOriginData != null &&
                                        mModel.mOriginData.leftPoster != null &&
                                        mModel.mOriginData.leftPoster.poster != null) {
                                    return mModel.mOriginData.leftPoster.poster.impression;
                                }

                                return null;
                            }
                        });
                    }

                    // Shows the view and fills it with this poster's reservation, then refreshes
                    // the booking status of both sides from the status center.
                    if (this.viewHolder.leftLiveCardBookView != null) {
                        this.viewHolder.leftLiveCardBookView.setVisibility(View.VISIBLE);
                        this.viewHolder.leftLiveCardBookView.setLiveReservationInfo(leftDecorPoster.reservInfo, false);
                        updateLiveCardBookStatus();
                    }
                } else {
                    // Without reservation info, an already inflated book view is hidden so a
                    // recycled holder does not show a stale reservation.
                    if (this.viewHolder.leftLiveCardBookView != null) {
                        this.viewHolder.leftLiveCardBookView.setVisibility(View.GONE);
                    }

                }
            }

        }

        final DecorPoster rightDecorPoster = ((ONACPTwoPosterItem) mModel.mOriginData).rightPoster;
        // Unlike the left side, the right side also requires a non-empty image url before it
        // binds.
        if (rightDecorPoster != null && rightDecorPoster.poster != null
                && !TextUtils.isEmpty(rightDecorPoster.poster.imageUrl)) {
            this.viewHolder.rightContainer.setVisibility(View.VISIBLE);
            UIHelper.setLayoutSize(this.viewHolder.rightImg, (int) imgWidth, (int) imgHeight);
            UIHelper.setLayoutSize(this.viewHolder.rightDesc, (int) imgWidth, -100);
            final PosterInfo rightPosterInfo = rightDecorPoster.poster;

            try {
                ImageRequestBuilder2.create()
                        .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                        .loadString(this.viewHolder.rightPosterView, rightPosterInfo.imageUrl)
                        .setRoundedCorners(UIHelper.dpToPx(context, 6.0f)).execute();
            } catch (Exception e) {
            }

            // Same rule as the left side: the gradient and the mark label appear only for a
            // non-empty decorList.
            if (Utils.isEmpty(rightDecorPoster.decorList)) {
                UIHelper.setViewVisibility(this.viewHolder.rightGradient, View.GONE);
                UIHelper.setViewVisibility(this.viewHolder.rightPosterMarkLabel, View.GONE);
            } else {
                UIHelper.setViewVisibility(this.viewHolder.rightGradient, View.VISIBLE);
                UIHelper.setViewVisibility(this.viewHolder.rightPosterMarkLabel, View.VISIBLE);
                ArrayList<MarkLabel> markLabelList = ONAViewHelper.buildDecorList(rightDecorPoster.decorList);
                this.viewHolder.rightPosterMarkLabel.setLabelAttr(markLabelList);
            }

            // The initial report values are overwritten further down by the params that carry the
            // state flag.
            if (rightPosterInfo.impression != null) {
                ReportCenter.getReportProvider().setElementId(this.viewHolder.rightContainer, rightPosterInfo.impression.reportKey);
                ReportCenter.getReportProvider().setElementParams(this.viewHolder.rightContainer, ImpressionHelper.parseReportParams(rightPosterInfo.impression.reportParams));
            }

            // rightShowIcon selects the trimmed title with the arrow, using the same width budget
            // as the image.
            if (((ONACPTwoPosterItem) mModel.mOriginData).rightShowIcon) {
                handleTextAppendPic(this.viewHolder.rightDesc, rightPosterInfo.firstLine,
                        imgWidth, R.color.c1);
            } else {
                ONAViewHelper.bindTextInfoWithColorRes(this.viewHolder.rightDesc, rightPosterInfo.firstLine, R.color.c1);
            }
            this.viewHolder.rightContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rewrites the stored url with fromCPPage and new_page=true on every click
                    // before dispatching, then reports the click.
                    if (rightPosterInfo.action != null) {
                        rightPosterInfo.action.url = ActionUtils.createUrlBuilder(rightPosterInfo.action.url)
                                .appendParam(CPTwoPosterModel.FROM_CP_PAGE_KEY, mModel.fromCPPage)
                                .appendRawParam("new_page", "true")
                                .build();
                        ActionUtils.dispatchAction(CPTwoPosterItem.this.viewHolder.itemView.getContext(), rightPosterInfo.action);
                    }

                    EventCollector.getInstance().onViewClicked(view);
                }
            });

            UIHelper.setRoundRectOutline(this.viewHolder.rightImg, AppUIUtils.dip2px(6.0f));


            // The shade is shown only for a non-empty lastPlayingVid that matches rightVid.
            if (!TextUtils.isEmpty(mModel.lastPlayingVid)) {
                if (mModel.lastPlayingVid.equals(mModel.mOriginData.rightVid)) {
                    this.viewHolder.rightWatchedShade.setVisibility(View.VISIBLE);
                } else {
                    this.viewHolder.rightWatchedShade.setVisibility(View.GONE);
                }
            } else {
                this.viewHolder.rightWatchedShade.setVisibility(View.GONE);
            }
            // State is "1" when the last played vid matches rightVid. A missing impression raises
            // an exception that is swallowed here.
            try {
                Map<String, String> rep = ImpressionHelper.parseReportParams(mModel.mOriginData.rightPoster.poster.impression.reportParams);
                if (rep != null) {
                    ReportCenter.getReportProvider().setElementId(this.viewHolder.rightContainer, mModel.mOriginData.rightPoster.poster.impression.reportKey);
                    rep.put("state", TextUtils.equals(mModel.lastPlayingVid, mModel.mOriginData.rightVid)
                            ? "1" : "0");
                    ReportCenter.getReportProvider().setElementParams(this.viewHolder.rightContainer, rep);
                }
            } catch (Exception e) {
            }

            // 预约
            if (rightDecorPoster.reservInfo != null) {
                // Inflated once per holder. The callback resolves the right poster's impression
                // when it is called, or returns null.
                if (this.viewHolder.rightLiveCardBookView == null && this.viewHolder.rightLiveBookContainerStub != null) {
                    this.viewHolder.rightLiveCardBookView = (BaseHomeLiveCardBookView) this.viewHolder.rightLiveBookContainerStub.inflate();
                    this.viewHolder.rightLiveCardBookView.setImpressionCb(new BaseHomeLiveCardBookView.ImpressionCb() {
                        @Override
                        public Impression getImpression() {
                            if (mModel != null &&
                                    mModel.mOriginData != null &&
                                    mModel.mOriginData.rightPoster != null &&
                                    mModel.mOriginData.rightPoster.poster != null) {
                                return mModel.mOriginData.rightPoster.poster.impression;
                            }

                            return null;
                        }
                    });
                }

                // Fills the reservation, then refreshes the booking status of both inflated sides.
                if (this.viewHolder.rightLiveCardBookView != null) {
                    this.viewHolder.rightLiveCardBookView.setVisibility(View.VISIBLE);
                    this.viewHolder.rightLiveCardBookView.setLiveReservationInfo(rightDecorPoster.reservInfo, false);
                    updateLiveCardBookStatus();
                }
            } else {
                // Hides a previously inflated book view when this poster has no reservation.
                if (this.viewHolder.rightLiveCardBookView != null) {
                    this.viewHolder.rightLiveCardBookView.setVisibility(View.GONE);
                }
            }
        } else {
            // INVISIBLE, unlike GONE, keeps the right half's layout space, so the left poster
            // keeps its width and position.
            this.viewHolder.rightContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Binds the full text, then hides the view until the first global layout. Only after layout
     * does getLayout() have line breaks for handleTextAppend to measure.
     */
    private void handleTextAppendPic(final MarkSpanTextView textView, TextInfo textInfo, final float textMaxWidth,
                                     int defaultColorId) {
        ONAViewHelper.bindTextInfoWithColorRes(textView, textInfo, defaultColorId);
        // Hidden so the untrimmed text is never seen before the rewrite. The view stays invisible
        // if the rewrite never reaches its visibility call.
        textView.setVisibility(View.INVISIBLE);
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the trim runs once per bind and later
                // layouts do not trim the rebuilt text again.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                handleTextAppend(textView, textMaxWidth);
            }
        });
    }

    /**
     * Rebuilds the text as the full first line plus a second line that is shortened, if needed, to
     * leave room for a 16dp arrow. Any text after the second line is dropped.
     */
    private void handleTextAppend(final MarkSpanTextView textView, final float textMaxWidth) {
        // A null layout leaves the view INVISIBLE with its original text.
        Layout layout = textView.getLayout();
        if (layout != null) {
            try {
                //获取第一行文字
                String firstLine = textView.getText().subSequence(0, layout.getLineEnd(0)).toString();
                // Takes the characters that layout placed on the second line. These are the only
                // characters measured against the width budget.
                CharSequence lineTwo = textView.getText().subSequence(layout.getLineStart(1), layout.getLineEnd(1));
                Paint paint = textView.getPaint();

                String text1;
                float desTextLen = paint.measureText(lineTwo.toString());

                //箭头图标的宽度
                float desIconLen = AppUIUtils.dip2px(16.0f);

                // With a 480 px budget and a 48 px icon, a second line measuring up to 432 px is
                // kept whole. A wider line goes through the trimming branch.
                if (desTextLen + desIconLen <= textMaxWidth) {
                    textView.setVisibility(View.VISIBLE);
                    text1 = firstLine + lineTwo.toString();
                } else {
                    // The budget is the width minus the icon and the measured "..." width. For
                    // example, 480 - 48 - 30 = 402 px; the second line is cut to fit 402 px and
                    // then "..." is appended.
                    String space = "...";
                    float spaceLen = paint.measureText(space);
                    CharSequence removeSpaceContent = getMaxWidthText(textView, lineTwo.toString(),
                            textMaxWidth - desIconLen - spaceLen);
                    text1 = firstLine + removeSpaceContent.toString() + space;
                }

                textView.setVisibility(View.VISIBLE);
                // Passes the rebuilt text to the view, then the arrow bitmap as a span view after
                // it, and show() displays the result.
                textView.appendText(text1);
                textView.appendSpanView(BitmapUtil.loadResourceBitmap(AppContextHolder.getAppContext(), R.drawable.icon_follow_ad_arrow));
                textView.show();
            } catch (StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns "" for a null view, a null paint, empty text or a budget of 1 px or less. Otherwise
     * it drops one trailing character at a time and re-measures until the text fits.
     */
    private String getMaxWidthText(TextView textView, String text, float maxLen) {
        if (textView == null || maxLen <= 1 || textView.getPaint() == null || TextUtils.isEmpty(text)) {
            return "";
        }

        float desTextLen = textView.getPaint().measureText(text);
        // Stops at one remaining character even if that character is still wider than maxLen. A
        // single character is therefore returned as is.
        while (desTextLen > maxLen && text.length() > 1) {
            text = text.substring(0, text.length() - 1);
            desTextLen = textView.getPaint().measureText(text);
        }

        return text;
    }

    @Override
    public List<String> findLiveCardPidList() {
        List<String> liveIds = new ArrayList<>();
        if (mModel.mOriginData != null) {
            String liveId = LiveStreamHelper.getLiveStreamId(mModel.mOriginData.leftPoster);
            if (!TextUtils.isEmpty(liveId)) {
                liveIds.add(liveId);
            }

            String rightLiveId = LiveStreamHelper.getLiveStreamId(mModel.mOriginData.rightPoster);
            if (!TextUtils.isEmpty(rightLiveId)) {
                liveIds.add(rightLiveId);
            }

        }

        return liveIds;
    }

    @Override
    public List<String> findLiveCardProgramList() {
        // Returns null rather than an empty list, so callers must check for null before using the
        // result.
        return null;
    }

    @Override
    public void updateLiveCardBookStatus() {
        if (mModel.mOriginData == null)
            return;

        if (viewHolder != null && viewHolder.leftLiveCardBookView != null) {
            String liveId = LiveStreamHelper.getLiveStreamId(mModel.mOriginData.leftPoster);
            viewHolder.leftLiveCardBookView.setBookStatus(HomeLiveCardBookStatusCenter.getStatusById(liveId));
        }

        if (viewHolder != null && viewHolder.rightLiveCardBookView != null) {
            String liveId = LiveStreamHelper.getLiveStreamId(mModel.mOriginData.rightPoster);
            viewHolder.rightLiveCardBookView.setBookStatus(HomeLiveCardBookStatusCenter.getStatusById(liveId));
        }
    }

    @Override
    public void updateStartTime(long startTime) {
        if (viewHolder != null && viewHolder.leftLiveCardBookView != null) {
            viewHolder.leftLiveCardBookView.updateLiveStartTime(startTime, false);
        }
        if (viewHolder != null && viewHolder.rightLiveCardBookView != null) {
            viewHolder.rightLiveCardBookView.updateLiveStartTime(startTime, false);
        }
    }
}
