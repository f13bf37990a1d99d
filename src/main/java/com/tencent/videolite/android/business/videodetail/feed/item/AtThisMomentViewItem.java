/*
 * Binds one schedule card in a feed: a poster with corner labels, a title, a day and time label,
 * and a status chip (not started, live, replay) between two divider lines, plus a reservation
 * widget that is inflated only when needed. bindView is the entry point. It stores the holder in
 * the viewHolder field, styles the chip through applyStatusStyle and the time through
 * bindTimeText, sizes the poster from the screen's short side, sets margins by position, and
 * registers exposure reporting. The LiveCardBookApi methods reuse that stored holder, so they only
 * take effect after a bind. Each method first asks PatchRedirectCenter for a redirector, keyed by
 * a class id and a method index; when one is returned, the call goes to it and the method's own
 * body is skipped.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.net.NtpUtil;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookStatusCenter;
import com.tencent.videolite.android.business.framework.model.item.AtThisMomentSingleModel;
import com.tencent.videolite.android.business.framework.model.item.LiveCardBookApi;
import com.tencent.videolite.android.business.framework.model.view.BaseHomeLiveCardBookView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONAAtThisMomentItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;
import app.ui.util.FormatUtils;
import app.ui.util.TimeUtils;
import app.ai.digest.markdown.LiveStreamHelper;
import n.z.h0.a.v2.report.ReportCenter;
import app.impression.report.ImpressionHelper;
import app.feed.model.ItemViewTypes;

/**
 * Feed item that pairs an AtThisMomentSingleModel, held in mModel by SimpleItem, with the
 * item_at_this_moment layout, and answers the live-card reservation queries of LiveCardBookApi.
 */
public class AtThisMomentViewItem extends SimpleItem<AtThisMomentSingleModel>
        implements LiveCardBookApi {
    public static final String TAG = "AtThisMomentViewItem";

    /**
     * These values are compared with mOriginData.status in applyStatusStyle; any other status
     * leaves the chip and divider lines as an earlier bind left them. refreshLiveStatus writes the
     * literal 2, which equals STATUS_LIVING.
     */
    public static final int STATUS_LIVING = 2;
    public static final int STATUS_PLAY_BACK = 3;
    public static final int STATUS_NOT_STARTED = 1;

    /**
     * The superclass stores the model first; a redirector, when present, is called after that and
     * does not stop construction.
     */
    public AtThisMomentViewItem(AtThisMomentSingleModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5258, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    /**
     * Last holder passed to bindView, and null until the first bind. applyStatusStyle,
     * bindTimeText and refreshLiveStatus read it without a null check, so they depend on a prior
     * bind; updateLiveCardBookStatus and updateStartTime check it themselves.
     */
    public ViewHolder viewHolder;

    /**
     * Caches every view lookup once per inflated row, so bindView does no findViewById work.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup scroll_poster_layout;
        public ViewGroup poster_container;
        public LiteImageView scroll_poster_view;
        public MarkLabelView scroll_poster_marklabel;
        public TextView first_text_view;
        public ViewStub liveBookContainerRoundStub;
        public BaseHomeLiveCardBookView liveCardBookView;
        public View left_line;
        public View right_line;

        public LiteImageView card_status_image_view;
        public TextView card_status_text_view;

        public TextView day_text_view;
        public TextView time_text_view;

        public LinearLayout card_status_linearLayout;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);
            // When a redirector handles construction, the return skips all lookups and every field
            // stays null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5257, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }

            poster_container = itemView.findViewById(R.id.poster_container);
            scroll_poster_layout = itemView.findViewById(R.id.scroll_poster_layout);
            scroll_poster_view = itemView.findViewById(R.id.scroll_poster_view);

            scroll_poster_marklabel = itemView.findViewById(R.id.scroll_poster_marklabel);

            first_text_view = itemView.findViewById(R.id.first_text_view);

            // Held as a ViewStub; bindView inflates it only when a reservation is present and
            // keeps the result in liveCardBookView.
            liveBookContainerRoundStub = itemView.findViewById(R.id.live_book_container_round);

            left_line = itemView.findViewById(R.id.view_left_line);
            right_line = itemView.findViewById(R.id.view_right_line);

            card_status_image_view = itemView.findViewById(R.id.iv_card_status);
            card_status_text_view = itemView.findViewById(R.id.tv_card_status);

            day_text_view = itemView.findViewById(R.id.tv_day);
            time_text_view = itemView.findViewById(R.id.tv_time);

            card_status_linearLayout = itemView.findViewById(R.id.card_status_layout);

        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5258, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_at_this_moment;
    }

    /**
     * The adapter uses this type to match recycled holders, so it must stay distinct from the
     * types of other items that use different layouts.
     */
    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5258, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return ItemViewTypes.VIEW_TYPE_AT_THIS_MOMENT;
    }

    /**
     * Builds the holder that bindView later casts back to ViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5258, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, v);
        }
        return new ViewHolder(v);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5258, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, holder, Integer.valueOf(position), list});
            return;
        }
        Context context = holder.itemView.getContext();
        // The cast assumes the holder came from createHolder. applyStatusStyle and bindTimeText,
        // which run next, read this field, so the assignment has to come first.
        viewHolder = (ViewHolder) holder;

        //根据状态修改左右文案
        applyStatusStyle(context);
        //自定义左边字样
        bindTimeText();

        //设置行数
        viewHolder.first_text_view.setLines(mModel.maxLine);

        //角标
        if (mModel.mOriginData.poster.decorList != null && !mModel.mOriginData.poster.decorList.isEmpty()) {
            // Corner labels show only when decorList has entries; otherwise they are hidden, so a
            // recycled row drops the labels of an earlier card.
            viewHolder.scroll_poster_marklabel.setVisibility(View.VISIBLE);
            viewHolder.scroll_poster_marklabel.setLabelAttr(ONAViewHelper.buildDecorList(mModel.mOriginData.poster.decorList));
        } else {
            viewHolder.scroll_poster_marklabel.setVisibility(View.GONE);
        }

        //可配色
        if (!TextUtils.isEmpty(mModel.tintColor)) {
            // tintColor must be a string that Color.parseColor accepts, such as "#RRGGBB" or
            // "#AARRGGBB", because parseColor throws IllegalArgumentException otherwise. With a
            // tint, the day and time text get alpha 0.9.
            viewHolder.day_text_view.setTextColor(Color.parseColor(mModel.tintColor));
            viewHolder.time_text_view.setTextColor(Color.parseColor(mModel.tintColor));
            viewHolder.day_text_view.setAlpha(0.9f);
            viewHolder.time_text_view.setAlpha(0.9f);
        } else {
            // Both branches set alpha and color, so a recycled row never keeps the other branch's
            // values.
            viewHolder.day_text_view.setAlpha(1f);
            viewHolder.time_text_view.setAlpha(1f);
            viewHolder.day_text_view.setTextColor(viewHolder.itemView.getResources().getColor(R.color.color_E51D1B28));
            viewHolder.time_text_view.setTextColor(viewHolder.itemView.getResources().getColor(R.color.color_E51D1B28));
        }

        // Clips the label overlay to 4dp corners, a smaller radius than the 6dp used for the
        // poster below.
        UIHelper.setRoundRectOutline(viewHolder.scroll_poster_marklabel, AppUtils.dip2px(4.0f));

        // Loads the poster with CENTER_CROP to fill the view. The placeholder and error drawables
        // are stretched with FIT_XY, and the image gets 6dp rounded corners.
        ImageRequestBuilder2.create().loadStringWithScale(
                        viewHolder.scroll_poster_view,
                        mModel.mOriginData.poster.poster.imageUrl, ImageView.ScaleType.CENTER_CROP)
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setRoundedCorners(AppUtils.dip2px(6.0f))
                .execute();

        // Outline clipping at the same 6dp radius keeps the view's corners matching the rounded
        // image.
        UIHelper.setRoundRectOutline(viewHolder.scroll_poster_view, AppUtils.dip2px(6.0f));


        ONAViewHelper.bindTextInfoWithColorRes(
                viewHolder.first_text_view, mModel.mOriginData.poster.poster.firstLine, R.color.black);
        viewHolder.first_text_view.setIncludeFontPadding(true);


        // The poster and the status chip share the item click listener, so tapping either one acts
        // like tapping the card.
        viewHolder.poster_container.setOnClickListener(getOnItemClickListener());
        viewHolder.card_status_linearLayout.setOnClickListener(this.getOnItemClickListener());

        // Card width is half of the screen's short side minus the d24 dimension. For example, a
        // short side of 1080 px with d24 resolving to 72 px gives (1080 - 72) / 2 = 504 px.
        int width = (UIHelper.getContextShortSide(viewHolder.itemView.getContext()) - UIHelper.getDimensionPixelSizeById(R.dimen.d24)) / 2;
        UIHelper.setLayoutSize(viewHolder.scroll_poster_layout, width, -100);

        // The poster and label overlay are 8dp narrower than the card, with a height ratio of
        // 0.559. At 3x density that is 504 - 24 = 480 px wide and (int)(480 * 0.559) = 268 px
        // high.
        UIHelper.setLayoutSize(viewHolder.poster_container, width - AppUtils.dip2px(8f), (int)((width - AppUtils.dip2px(8f))*0.559f));
        UIHelper.setLayoutSize(viewHolder.scroll_poster_marklabel, width - AppUtils.dip2px(8f), (int)((width - AppUtils.dip2px(8f))*0.559f));

        // A maxHeight of -1 leaves the title height untouched; any other value fixes the title to
        // that height.
        if (mModel.maxHeight != -1) {
            UIHelper.setLayoutSize(viewHolder.first_text_view, -100, mModel.maxHeight);
        }

        // Position decides where the 12dp outer margin goes. The first card gets it on the left
        // and hides its left line; the last card gets it on the right and hides its right line;
        // middle cards get none and show both lines. isFirst is tested first, so a single card
        // that is both first and last gets only the left treatment.
        if (isFirst()) {
            UIHelper.setMargins(viewHolder.scroll_poster_layout, AppUtils.dip2px(12f), 0, 0, 0);
            UIHelper.setMargins(viewHolder.first_text_view, 0, AppUIUtils.dip2px(4f), 0, AppUIUtils.dip2px(4f));
            viewHolder.left_line.setVisibility(View.INVISIBLE);
        } else if (isLast()) {
            UIHelper.setMargins(viewHolder.scroll_poster_layout, 0, 0, AppUtils.dip2px(12f), 0);
            UIHelper.setMargins(viewHolder.first_text_view, 0, AppUIUtils.dip2px(4f), 0, AppUIUtils.dip2px(4f));
            viewHolder.right_line.setVisibility(View.INVISIBLE);
        } else {
            // Margins are reset to zero because a recycled holder may still carry first or last
            // margins.
            UIHelper.setMargins(viewHolder.scroll_poster_layout, 0, 0, 0, 0);
            UIHelper.setMargins(viewHolder.first_text_view, 0, AppUIUtils.dip2px(4f), 0, AppUIUtils.dip2px(4f));
            viewHolder.left_line.setVisibility(View.VISIBLE);
            viewHolder.right_line.setVisibility(View.VISIBLE);
        }

        //预约组件处理
        if (((ONAAtThisMomentItem) mModel.mOriginData).poster.reservInfo != null) {
            // Inflating removes the stub from its parent, so the inflated widget is cached on the
            // holder and later binds of that holder reuse it instead of inflating again.
            if (viewHolder.liveCardBookView == null) {
                if (viewHolder.liveBookContainerRoundStub != null) {
                    viewHolder.liveCardBookView = (BaseHomeLiveCardBookView) viewHolder.liveBookContainerRoundStub.inflate();
                }
            }
            if (viewHolder.liveCardBookView != null) {
                //设置曝光回调
                viewHolder.liveCardBookView.setImpressionCb(new BaseHomeLiveCardBookView.ImpressionCb() {
                    {
                        // Instance initializer of the anonymous callback; a redirector here
                        // receives the callback and the enclosing item.
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5256, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, AtThisMomentViewItem.this);
                        }
                    }

                    @Override
                    public Impression getImpression() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5256, (short) 2);
                        if (redirector != null) {
                            return (Impression) redirector.redirect((short) 2, this);
                        }
                        // Follows model, origin data and poster through the four static accessors,
                        // which all return the same mModel when not redirected. It returns null if
                        // any of those links is missing, and otherwise the inner poster's
                        // impression.
                        if (getModelForImpression(AtThisMomentViewItem.this) != null
                                && ((AtThisMomentSingleModel) getModelForElement(AtThisMomentViewItem.this)).mOriginData != null
                                && ((ONAAtThisMomentItem) ((AtThisMomentSingleModel) getModelForPoster(AtThisMomentViewItem.this)).mOriginData).poster != null) {
                            return ((ONAAtThisMomentItem) ((AtThisMomentSingleModel) getModelForLiveBook(AtThisMomentViewItem.this)).mOriginData).poster.poster.impression;
                        } else {
                            return null;
                        }
                    }
                });
                // Made visible again because the else branch below hides the widget when a later
                // card on this holder has no reservation.
                viewHolder.liveCardBookView.setVisibility(View.VISIBLE);
                // The reservation info is set before updateLiveCardBookStatus, so the book status
                // is applied to the freshly bound reservation.
                viewHolder.liveCardBookView.setLiveReservationInfo(((ONAAtThisMomentItem) mModel.mOriginData).poster.reservInfo, true);
                updateLiveCardBookStatus();
            }
        } else {
            // Without reservation info a fresh holder's stub stays uninflated; only a widget
            // inflated by an earlier bind needs hiding.
            if (viewHolder.liveCardBookView != null) {
                viewHolder.liveCardBookView.setVisibility(View.GONE);
            }
        }

        //上报业务 自定义
        Map<String, Object> reportMap = new HashMap<>();
        //元素ID区别
        reportMap.put("eid", "schedule_card");
        //扩展字段
        reportMap.putAll(ImpressionHelper.parseReportParams(mModel.mOriginData.poster.poster.action.reportParams));

        // Registers scroll_poster_layout for exposure with the element id "schedule_card" and the
        // params built above. The parsed reportParams are added after the "eid" entry, so a
        // reportParams key named eid replaces it.
        ReportCenter.getReportProvider().bindExposure(viewHolder.scroll_poster_layout);
        ReportCenter.getReportProvider().setElementId(viewHolder.scroll_poster_layout, "schedule_card");
        ReportCenter.getReportProvider().setElementParams(viewHolder.scroll_poster_layout, reportMap);
    }

    /**
     * Styles the chip and divider lines from mOriginData.status: replay shows the play icon, live
     * shows a red chip with a status image loaded from a fixed URL, and not started hides the
     * icon. For replay and not started, the chip drawable depends on getMBgColor. Any non-null
     * value other than "#ffffff", compared ignoring case, selects the ffffff drawable; null or
     * white selects the eff2f6 one.
     */
    private void applyStatusStyle(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5258, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, context);
            return;
        }
        if (mModel.mOriginData.status == STATUS_PLAY_BACK) {
            viewHolder.card_status_text_view.setText(R.string.status_play_back);

            if (mModel.getMBgColor() != null && !"#ffffff".equalsIgnoreCase(mModel.getMBgColor())) {
                viewHolder.card_status_linearLayout.setBackground(context.getDrawable(R.drawable.bg_corner4_ffffff_circle));
            } else {
                viewHolder.card_status_linearLayout.setBackground(context.getDrawable(R.drawable.bg_corner4_eff2f6_circle));
            }

            viewHolder.card_status_text_view.setTextColor(context.getResources().getColor(R.color.color_757885));
            viewHolder.card_status_image_view.setImageDrawable(context.getDrawable(R.drawable.feed_play_btn));
            viewHolder.card_status_image_view.setVisibility(View.VISIBLE);

            // With a tint, the lines take the tint color at alpha 0.1; without one, they use
            // color_1a1d1b28 at full alpha. Both alpha and color are set on every path.
            if (!TextUtils.isEmpty(mModel.tintColor)) {
                viewHolder.left_line.setBackgroundColor(Color.parseColor(mModel.tintColor));
                viewHolder.right_line.setBackgroundColor(Color.parseColor(mModel.tintColor));

                viewHolder.left_line.setAlpha(0.1f);
                viewHolder.right_line.setAlpha(0.1f);

            } else {
                viewHolder.left_line.setAlpha(1f);
                viewHolder.right_line.setAlpha(1f);

                viewHolder.left_line.setBackgroundColor(context.getResources().getColor(R.color.color_1a1d1b28));
                viewHolder.right_line.setBackgroundColor(context.getResources().getColor(R.color.color_1a1d1b28));
            }
        } else if (mModel.mOriginData.status == STATUS_LIVING) {
            viewHolder.card_status_text_view.setText(R.string.status_living);
            viewHolder.card_status_text_view.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
            viewHolder.card_status_linearLayout.setBackground(context.getDrawable(R.drawable.bg_corner4_d7000f_circle));

            // No scale type is passed for the loaded image itself; only the placeholder and error
            // drawables use FIT_XY.
            ImageRequestBuilder2.create().loadString(
                            viewHolder.card_status_image_view,
                            "https://media.example/pics/20230830_vbkn1brle19.gif")
                    .setError(R.drawable.bg_radius_place_holder_radius_6dip, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_radius_place_holder_radius_6dip, ImageView.ScaleType.FIT_XY)
                    .execute();
            viewHolder.card_status_image_view.setVisibility(View.VISIBLE);

            // Alpha is reset to full first; only the nested tinted branch lowers it to 0.1.
            viewHolder.left_line.setAlpha(1f);
            viewHolder.right_line.setAlpha(1f);

            // For a live card, the tint colors the lines only when the background color is
            // non-null and not white. On a white or null background, the red color_1ad7000f is
            // used even if a tint is set. For example, getMBgColor "#FFFFFF" with tintColor
            // "#3366FF" still gives red lines.
            if (mModel.getMBgColor() != null && !"#ffffff".equalsIgnoreCase(mModel.getMBgColor())) {
                if (!TextUtils.isEmpty(mModel.tintColor)) {

                    viewHolder.left_line.setAlpha(0.1f);
                    viewHolder.right_line.setAlpha(0.1f);

                    viewHolder.left_line.setBackgroundColor(Color.parseColor(mModel.tintColor));
                    viewHolder.right_line.setBackgroundColor(Color.parseColor(mModel.tintColor));
                } else {
                    viewHolder.left_line.setBackgroundColor(context.getResources().getColor(R.color.color_1ad7000f));
                    viewHolder.right_line.setBackgroundColor(context.getResources().getColor(R.color.color_1ad7000f));
                }
            } else {
                viewHolder.left_line.setBackgroundColor(context.getResources().getColor(R.color.color_1ad7000f));
                viewHolder.right_line.setBackgroundColor(context.getResources().getColor(R.color.color_1ad7000f));
            }
        } else if (mModel.mOriginData.status == STATUS_NOT_STARTED) {
            // Mirrors the replay branch, except that the status image is hidden instead of showing
            // a play icon.
            viewHolder.card_status_text_view.setText(R.string.status_not_started);
            if (mModel.getMBgColor() != null && !"#ffffff".equalsIgnoreCase(mModel.getMBgColor())) {
                viewHolder.card_status_linearLayout.setBackground(context.getDrawable(R.drawable.bg_corner4_ffffff_circle));
            } else {
                viewHolder.card_status_linearLayout.setBackground(context.getDrawable(R.drawable.bg_corner4_eff2f6_circle));
            }

            viewHolder.card_status_text_view.setTextColor(context.getResources().getColor(R.color.color_757885));
            viewHolder.card_status_image_view.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(mModel.tintColor)) {
                viewHolder.left_line.setBackgroundColor(Color.parseColor(mModel.tintColor));
                viewHolder.right_line.setBackgroundColor(Color.parseColor(mModel.tintColor));

                viewHolder.left_line.setAlpha(0.1f);
                viewHolder.right_line.setAlpha(0.1f);
            } else {
                viewHolder.left_line.setAlpha(1f);
                viewHolder.right_line.setAlpha(1f);

                viewHolder.left_line.setBackgroundColor(context.getResources().getColor(R.color.color_1a1d1b28));
                viewHolder.right_line.setBackgroundColor(context.getResources().getColor(R.color.color_1a1d1b28));
            }
        }
    }

    /**
     * The day text is shown only when timeStr is non-empty, with a trailing space to separate it
     * from the time; the time text is always set. timestamp holds seconds and is multiplied by
     * 1000L in long arithmetic before formatting, so 1700000000 becomes 1700000000000 ms.
     */
    private void bindTimeText() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5258, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        if (!TextUtils.isEmpty(mModel.mOriginData.timeStr)) {
            viewHolder.day_text_view.setText(mModel.mOriginData.timeStr + " ");
            viewHolder.day_text_view.setVisibility(View.VISIBLE);
        } else {
            viewHolder.day_text_view.setVisibility(View.GONE);
        }

        viewHolder.time_text_view.setText(
                FormatUtils.formatHourMinute(mModel.mOriginData.timestamp * 1000L));
    }

    /**
     * Returns a one-element list holding the pid that LiveStreamHelper finds on the poster, or
     * null, not an empty list, when that pid is null or empty.
     */
    @Override
    public List<String> findLiveCardPidList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5258, (short) 6);
        if (redirector != null) {
            return (List) redirector.redirect((short) 6, this);
        }
        String pid = LiveStreamHelper.getLiveStreamPid(((ONAAtThisMomentItem) mModel.mOriginData).poster);
        if (!TextUtils.isEmpty(pid)) {
            List<String> pidList = new ArrayList<>();
            pidList.add(pid);
            return pidList;
        } else {
            return null;
        }
    }

    /**
     * Same contract as findLiveCardPidList, but for the program id.
     */
    @Override
    public List<String> findLiveCardProgramList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5258, (short) 7);
        if (redirector != null) {
            return (List) redirector.redirect((short) 7, this);
        }
        //find program id
        String programId = LiveStreamHelper.getLiveStreamProgramId(((ONAAtThisMomentItem) mModel.mOriginData).poster);
        if (!TextUtils.isEmpty(programId)) {
            List<String> programList = new ArrayList<>();
            programList.add(programId);
            return programList;
        } else {
            return null;
        }
    }

    /**
     * Applies the stored book status to the reservation widget; it does nothing before a bind or
     * when no widget has been inflated. The lookup key is the program id, falling back to the pid
     * only when the program id is null, so an empty program id is still used. For example, a null
     * program id with pid "p1" looks up "p1".
     */
    @Override
    public void updateLiveCardBookStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5258, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        if (viewHolder == null || viewHolder.liveCardBookView == null) {
            return;
        }
        String id = LiveStreamHelper.getLiveStreamProgramId(((ONAAtThisMomentItem) mModel.mOriginData).poster) != null ? LiveStreamHelper.getLiveStreamProgramId(((ONAAtThisMomentItem) mModel.mOriginData).poster) : LiveStreamHelper.getLiveStreamPid(((ONAAtThisMomentItem) mModel.mOriginData).poster);
        viewHolder.liveCardBookView.setBookStatus(HomeLiveCardBookStatusCenter.getStatusById(id));
    }

    /**
     * Forwards a new start time to the widget; ignored until a widget exists on the stored holder.
     */
    @Override
    public void updateStartTime(long ts) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5258, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, ts);
            return;
        }
        if (viewHolder != null && viewHolder.liveCardBookView != null) {
            viewHolder.liveCardBookView.updateLiveStartTime(ts, true);
        }
    }

    /**
     * Switches the card to live once the reservation start time plus the grace has passed, then
     * restyles it. It reads viewHolder.itemView without a null check, so it needs a bound holder.
     * A start time of 0, which a parse failure returns, never triggers the switch.
     */
    private void refreshLiveStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5258, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        if (hasReservationInfo()) {
            long liveStartTime = getStartTimeWithGrace();
            if (liveStartTime > 0 && getRemainingMillis(liveStartTime) <= 0) {
                mModel.mOriginData.status = 2;
                applyStatusStyle(viewHolder.itemView.getContext());
            }
        }
    }

    //距目标时间的剩余秒数，优先使用NTP校准后的时间
    private long getRemainingMillis(long target) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5258, (short) 14);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 14, this, target);
        }
        // now is in seconds, so target must be in seconds too. When NTP is synced, now is the NTP
        // time at the response plus the real time elapsed since then. For example, a response at
        // elapsed 50000 ms carrying NTP time 1700000000000 ms, read at elapsed 80000 ms, gives
        // 1700000030000 / 1000 = 1700000030. Otherwise the local clock is used. The result is
        // positive before the target and zero or negative once it is reached.
        long now = NtpUtil.isSynced()
                ? (SystemClock.elapsedRealtime() - NtpUtil.getResponseElapsedTime() + NtpUtil.getNtpTime()) / 1000
                : TimeUtils.getCurrentMillis() / 1000;
        return target - now;
    }

    //开播时间延后4秒，解析失败返回0
    private long getStartTimeWithGrace() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5258, (short) 12);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 12, this);
        }
        long liveStartTime = 0;
        try {
            // For example, liveStartTime "1700000000" gives 1700000004. A non-numeric string or a
            // null reservInfo throws inside the try, and the method returns 0.
            liveStartTime = Long.valueOf(mModel.mOriginData.poster.reservInfo.liveStartTime) + 4L;
        } catch (Exception e) {
        }
        return liveStartTime;
    }

    /**
     * True only when reservInfo exists and both pid and liveStartTime are non-empty;
     * refreshLiveStatus checks this before parsing the start time.
     */
    private boolean hasReservationInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5258, (short) 15);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 15, this);
        }
        return mModel.mOriginData.poster.reservInfo != null
                && !TextUtils.isEmpty(mModel.mOriginData.poster.reservInfo.pid)
                && !TextUtils.isEmpty(mModel.mOriginData.poster.reservInfo.liveStartTime);
    }

    /**
     * Each of the four static accessors returns the item's mModel unless redirected, and each uses
     * its own method index. The impression callback's null checks and its final read can therefore
     * be redirected one by one.
     */
    public static Object getModelForImpression(AtThisMomentViewItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5258, (short) 16);
        if (redirector != null) {
            return redirector.redirect((short) 16, item);
        }
        return item.mModel;
    }

    public static Object getModelForElement(AtThisMomentViewItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5258, (short) 17);
        if (redirector != null) {
            return redirector.redirect((short) 17, item);
        }
        return item.mModel;
    }

    public static Object getModelForPoster(AtThisMomentViewItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5258, (short) 18);
        if (redirector != null) {
            return redirector.redirect((short) 18, item);
        }
        return item.mModel;
    }

    public static Object getModelForLiveBook(AtThisMomentViewItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5258, (short) 19);
        if (redirector != null) {
            return redirector.redirect((short) 19, item);
        }
        return item.mModel;
    }
}
