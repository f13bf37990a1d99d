/*
 * Renders one sports-match card in a feed list and drives its book/cancel button. bindView fills
 * the card from the model's MatchItem and stores the holder in the shared viewHolder field. The
 * click listener, request callbacks, onBookStateChanged, attached and detached all read that field
 * later. A button tap either sends a book/cancel request through requestBook or dispatches the
 * item's button action. A successful request mutates the same MatchItem, updates the preview
 * count, notifies other listeners through MatchIDBookStatusCenter and EventBus, and redraws the
 * button with updateButton. State changes that come from elsewhere arrive through
 * onBookStateChanged.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.ui.marquee.MatchMarqueeTextView;
import com.tencent.videolite.android.business.framework.bean.MatchIDBookStatusCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.videodetail.feed.model.MatchItemModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.MatchItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui.util.DebounceClickListener;
import app.route2.ActionUtils;
import app.videodetail.item.ItemCountFormatKt;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.impression.report.ImpressionHelper;
import app.ui.mark.MarkLabel;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginResultCallback;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import n.z.h0.a.v2.report.ReportCenter;
import com.facebook.drawee.backends.pipeline.Fresco;
import org.greenrobot.eventbus.EventBus;

/**
 *
 * 比赛视图
 *
 */
public class MatchViewItem extends SimpleItem<MatchItemModel> {
    public static final String TAG = "MatchViewItem";

    /**
     * Holder from the most recent bindView call, null until the first bind. bindPreviewNumber,
     * onBookStateChanged, attached, detached and the login callbacks all use this field rather
     * than any holder passed to them, so they act on whatever holder was bound last.
     */
    public ViewHolder viewHolder;

    public MatchViewItem(MatchItemModel model) {
        super(model);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_match_view;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.VIEW_TYPE_MATCH;
    }

    /**
     * Holds the MatchItem captured at bind time, which is the same object as mModel.mOriginData,
     * and reads its matchState only when tapped. After requestBook flips the state to 1, the next
     * tap on this listener therefore sends a cancel instead of another booking.
     */
    private class BookButtonClickListener implements View.OnClickListener {
        MatchItem matchItem;

        public BookButtonClickListener(MatchItem matchItem) {
            this.matchItem = matchItem;
        }

        @Override
        public void onClick(View v) {
            // State 0 books. If the push guide is not suppressed and the button sits in an
            // Activity, this tap only shows the notification-permission dialog with a null
            // callback and sends no request; booking needs a later tap once the guide is
            // suppressed.
            if (matchItem.matchState == 0) {
                if (!NotificationPermissionHelper2.isPushGuideSuppressed()
                        && viewHolder != null
                        && viewHolder.llBtn != null
                        && viewHolder.llBtn.getContext() != null
                        && viewHolder.llBtn.getContext() instanceof Activity) {
                    NotificationPermissionHelper2.showNotificationPermissionDialog((Activity) viewHolder.llBtn.getContext(), null);
                } else if (LoginServer.getInstance().isLoggedIn()) {
                    // Passing bookState 1 asks the server to book; requestBook copies it into
                    // request.state.
                    requestBook(viewHolder, matchItem.matchId, 1, matchItem.pid);
                } else {
                    // Not logged in: the login dialog opens, and its success callback sends the
                    // same booking request. If login fails, nothing is sent.
                    LoginServer.getInstance().login(viewHolder.llBtn.getContext(), "", 1, LoginPageType.LOGIN_DIALOG, new BookLoginSuccessCallback(this));
                }

            } else if (matchItem.matchState == 1) {
                if (LoginServer.getInstance().isLoggedIn()) {
                    // State 1 means already booked, so bookState 0 cancels.
                    requestBook(viewHolder, matchItem.matchId, 0, matchItem.pid);
                } else {
                    LoginServer.getInstance().login(viewHolder.llBtn.getContext(), "", 1, LoginPageType.LOGIN_DIALOG, new CancelBookLoginSuccessCallback(this));
                }
            } else if (matchItem.buttonData != null && matchItem.buttonData.action != null) {
                // Any other state with a button action just opens it; no request is made. A
                // missing buttonData or action leaves the tap with no effect apart from the click
                // report below.
                ActionUtils.dispatchAction(viewHolder.llBtn.getContext(), matchItem.buttonData.action);
            }
            // The click is reported on every branch, including the dialog-only and no-op cases.
            EventCollector.getInstance().onViewClicked(v);
        }

        /**
         * Books once login succeeds. It reads the outer viewHolder field when the callback fires,
         * so it uses the holder bound at that moment rather than the one bound at tap time.
         */
        private class BookLoginSuccessCallback extends LoginResultCallback {

            private BookButtonClickListener clickListener;

            public BookLoginSuccessCallback(BookButtonClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onSuccess(LoginType type) {
                requestBook(viewHolder, clickListener.matchItem.matchId, 1, clickListener.matchItem.pid);
            }
        }

        /**
         * Cancels once login succeeds; it matches BookLoginSuccessCallback except that it passes
         * bookState 0.
         */
        private class CancelBookLoginSuccessCallback extends LoginResultCallback {

            private BookButtonClickListener clickListener;

            public CancelBookLoginSuccessCallback(BookButtonClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onSuccess(LoginType type) {
                requestBook(viewHolder, clickListener.matchItem.matchId, 0, clickListener.matchItem.pid);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    public void bindView(RecyclerView.ViewHolder holder, int i, List list) {

        // The holder is stored before the data check, so even a card with no data updates the
        // shared field.
        viewHolder = (ViewHolder) holder;

        // Without data nothing below runs, and the holder keeps whatever content and listeners an
        // earlier bind gave it.
        if (mModel == null || mModel.mOriginData == null) {
            return;
        }
        MatchItem matchItem = mModel.mOriginData;

        //左右margin
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.llMatchContent.getLayoutParams();
        // Margins depend on position. For three cards the left margins are 16, 0 and 0 dp and the
        // right margins are 8, 8 and 16 dp. That gives 16 dp at both outer edges and 8 dp between
        // cards.
        if (isFirst()) {
            layoutParams.leftMargin = AppUIUtils.dip2px(16);
        } else {
            layoutParams.leftMargin = 0;
        }
        if (isLast()) {
            layoutParams.rightMargin = AppUIUtils.dip2px(16);
        } else {
            layoutParams.rightMargin = AppUIUtils.dip2px(8);
        }

        //背景
        if (TextUtils.isEmpty(this.mModel.getMBgColor()) || this.mModel.getMBgColor().equals("#ffffff")) {
            // An empty or exactly "#ffffff" model color gets the stroked rounded drawable. Any
            // other value clears the container's own background. The comparison is case-sensitive,
            // so "#FFFFFF" takes the clearing branch.
            viewHolder.llMatchContent.setBackgroundResource(R.drawable.bg_white_stroke_radius6);
        } else {
            viewHolder.llMatchContent.setBackground(null);
        }
        // Applied after both margin branches, so one call commits the left and right margins
        // together.
        viewHolder.llMatchContent.setLayoutParams(layoutParams);
        //圆角 6dp
        UIHelper.setRoundRectOutline(viewHolder.llMatch, AppUIUtils.dip2px(6));

        //赛事标签 背景
        if (!TextUtils.isEmpty(matchItem.titleBgImg)) {
            // A title background image wins over a title color; the color is applied only when no
            // image URL is present.
            UIHelper.setViewVisibility(viewHolder.ivMatchTitleBg, View.VISIBLE);
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_place_holder_owg, ImageView.ScaleType.FIT_CENTER)
                    .setPlaceholder(R.drawable.bg_place_holder_owg, ImageView.ScaleType.FIT_CENTER)
                    .loadStringWithScale(viewHolder.ivMatchTitleBg, matchItem.titleBgImg, ImageView.ScaleType.CENTER_CROP)
                    .execute();
        } else {
            UIHelper.setViewVisibility(viewHolder.ivMatchTitleBg, View.GONE);
            if (!TextUtils.isEmpty(matchItem.titleBgColor)) {
                // titleBgColor must be a string Color.parseColor accepts, such as "#RRGGBB" or
                // "#AARRGGBB"; anything else makes it throw IllegalArgumentException and aborts
                // the bind.
                viewHolder.rlMatchTitle.setBackgroundColor(Color.parseColor(matchItem.titleBgColor));
            } else {
                viewHolder.rlMatchTitle.setBackgroundColor(Color.parseColor("#FFFAFAFC"));
            }

        }
        //赛事标签 图标
        if (matchItem.subscriptList != null && !Utils.isEmpty(matchItem.subscriptList)) {
            // Subscript labels are converted to MarkLabel entries by ONAViewHelper before they
            // reach the label view; an empty list hides the icon area.
            UIHelper.setViewVisibility(viewHolder.mlvMatchIcon, View.VISIBLE);
            ArrayList<MarkLabel> decor = ONAViewHelper.buildDecorList(matchItem.subscriptList);
            viewHolder.mlvMatchIcon.setLabelAttr(decor, AppUIUtils.dip2px(16), ImageView.ScaleType.MATRIX, false);
        } else {
            UIHelper.setViewVisibility(viewHolder.mlvMatchIcon, View.GONE);
        }

        //赛事标签 标题
        if (matchItem.matchTitle == null || TextUtils.isEmpty(matchItem.matchTitle.text)) {
            UIHelper.setViewVisibility(viewHolder.tvTitle, View.GONE);
        } else {
            UIHelper.setViewVisibility(viewHolder.tvTitle, View.VISIBLE);
            // The marquee view takes the whole TextInfo plus a fallback color resource; attached
            // sets the same text again after detach has released it.
            viewHolder.tvTitle.setSingleText(matchItem.matchTitle, R.color.c1_40per);
        }

        //赛事内容 背景
        if (!TextUtils.isEmpty(matchItem.contentBgImg)) {
            // Same rule as the title: the content image, if present, hides the content color.
            UIHelper.setViewVisibility(viewHolder.ivMatchContentBg, View.VISIBLE);
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_place_holder_owg, ImageView.ScaleType.FIT_CENTER)
                    .setPlaceholder(R.drawable.bg_place_holder_owg, ImageView.ScaleType.FIT_CENTER)
                    .loadStringWithScale(viewHolder.ivMatchContentBg, matchItem.contentBgImg, ImageView.ScaleType.CENTER_CROP)
                    .execute();
        } else {
            UIHelper.setViewVisibility(viewHolder.ivMatchContentBg, View.GONE);
            if (!TextUtils.isEmpty(matchItem.contentBgColor)) {
                // contentBgColor has the same parseColor requirement as titleBgColor; it falls
                // back to plain white when empty.
                viewHolder.rlMatchContent.setBackgroundColor(Color.parseColor(matchItem.contentBgColor));
            } else {
                viewHolder.rlMatchContent.setBackgroundColor(Color.parseColor("#ffffff"));
            }


        }

        //赛事类型 自定义内容
        if (matchItem.matchType == 0) {
            //隐藏所有
            UIHelper.setViewVisibility(viewHolder.llCountryOne, View.GONE);
            UIHelper.setViewVisibility(viewHolder.llCountryTwo, View.GONE);
            // Type 0 cards show free text instead of the two country rows; missing or empty text
            // hides that area too.
            if (matchItem.matchContent != null && !TextUtils.isEmpty(matchItem.matchContent.text)) {
                UIHelper.setViewVisibility(viewHolder.tvCountryContent, View.VISIBLE);
                ONAViewHelper.bindTextInfoWithColorRes(viewHolder.tvCountryContent, matchItem.matchContent, R.color.color_28191C);
            } else {
                UIHelper.setViewVisibility(viewHolder.tvCountryContent, View.GONE);
            }

        } else {//隐藏自定义内容
            // Every non-zero type uses the two-country layout and hides the free-text view.
            UIHelper.setViewVisibility(viewHolder.tvCountryContent, View.GONE);
            // At least two entries are required; a list with one entry hides both rows. Inside
            // this branch the size test further down already holds, so only the null check decides
            // whether row two shows.
            if (matchItem.countryList != null && matchItem.countryList.size() > 1) {
                //赛事国家 1
                if (matchItem.countryList.get(0) != null) {
                    // A null first entry hides row one only; row two can still show.
                    UIHelper.setViewVisibility(viewHolder.llCountryOne, View.VISIBLE);
                    // An empty icon URL hides just the flag; name and score are still bound.
                    if (Utils.isEmpty(matchItem.countryList.get(0).countryIconUrl)) {
                        UIHelper.setViewVisibility(viewHolder.ivCountryOne, View.GONE);
                    } else {
                        UIHelper.setViewVisibility(viewHolder.ivCountryOne, View.VISIBLE);
                        ImageRequestBuilder2.create()
                                .setError(R.drawable.bg_place_holder_owg, ImageView.ScaleType.FIT_CENTER)
                                .setPlaceholder(R.drawable.bg_place_holder_owg, ImageView.ScaleType.FIT_CENTER)
                                .loadStringWithScale(viewHolder.ivCountryOne, matchItem.countryList.get(0).countryIconUrl, ImageView.ScaleType.FIT_CENTER)
                                .execute();
                    }
                    ONAViewHelper.bindTextInfoWithColorRes(viewHolder.tvCountryNameOne, matchItem.countryList.get(0).countryName, R.color.color_28191C);
                    ONAViewHelper.bindTextInfoWithColorRes(viewHolder.tvCountryScoreOne, matchItem.countryList.get(0).countryGrade, R.color.color_28191C);
                } else {
                    UIHelper.setViewVisibility(viewHolder.llCountryOne, View.GONE);
                }
                //赛事国家 2
                if (matchItem.countryList.size() > 1 && matchItem.countryList.get(1) != null) {
                    UIHelper.setViewVisibility(viewHolder.llCountryTwo, View.VISIBLE);
                    if (Utils.isEmpty(matchItem.countryList.get(1).countryIconUrl)) {
                        UIHelper.setViewVisibility(viewHolder.ivCountryTwo, View.GONE);
                    } else {
                        UIHelper.setViewVisibility(viewHolder.ivCountryTwo, View.VISIBLE);

                        ImageRequestBuilder2.create()
                                .setError(R.drawable.bg_place_holder_owg, ImageView.ScaleType.FIT_CENTER)
                                .setPlaceholder(R.drawable.bg_place_holder_owg, ImageView.ScaleType.FIT_CENTER)
                                .loadStringWithScale(viewHolder.ivCountryTwo, matchItem.countryList.get(1).countryIconUrl, ImageView.ScaleType.FIT_CENTER)
                                .execute();


                    }
                    ONAViewHelper.bindTextInfoWithColorRes(viewHolder.tvCountryNameTwo, matchItem.countryList.get(1).countryName, R.color.color_28191C);
                    ONAViewHelper.bindTextInfoWithColorRes(viewHolder.tvCountryScoreTwo, matchItem.countryList.get(1).countryGrade, R.color.color_28191C);
                } else {
                    UIHelper.setViewVisibility(viewHolder.llCountryTwo, View.GONE);
                }
            } else {
                //隐藏所有
                UIHelper.setViewVisibility(viewHolder.llCountryOne, View.GONE);
                UIHelper.setViewVisibility(viewHolder.llCountryTwo, View.GONE);
            }
        }

        // The button is drawn from the current matchState before counts and listeners are set;
        // updateButton reads the model itself rather than the local matchItem.
        updateButton(viewHolder);

        //播出时间
        if (matchItem.matchAdditionalDesc == null || TextUtils.isEmpty(matchItem.matchAdditionalDesc.text)) {
            // The air-time line is hidden when the TextInfo or its text is missing.
            UIHelper.setViewVisibility(viewHolder.tvTime, View.GONE);
        } else {
            UIHelper.setViewVisibility(viewHolder.tvTime, View.VISIBLE);
            ONAViewHelper.bindTextInfoWithColorRes(viewHolder.tvTime, matchItem.matchAdditionalDesc, R.color.color_661D1B28);

        }

        // States 0 and 1 (not booked and booked) show a formatted preview count. Every other state
        // shows the view count text exactly as delivered.
        if (matchItem.matchState == 0 || matchItem.matchState == 1) {
            // A missing value, empty text or the literal "0" hides the count.
            if (matchItem.matchPreviewNumber == null || TextUtils.isEmpty(matchItem.matchPreviewNumber.text) || "0".equals(matchItem.matchPreviewNumber.text)) {
                UIHelper.setViewVisibility(viewHolder.tvNumber, View.GONE);
            } else {
                UIHelper.setViewVisibility(viewHolder.tvNumber, View.VISIBLE);

                // The text must be a plain decimal such as "1250"; BigDecimal throws
                // NumberFormatException for anything else, and that aborts the rest of the bind.
                BigDecimal num = new BigDecimal(matchItem.matchPreviewNumber.text);

                // formatCount shortens the number, and its result is inserted into the
                // owg_preview_number format string.
                String number = String.format(viewHolder.llBtn.getContext().getResources().getString(R.string.owg_preview_number), ItemCountFormatKt.formatCount(this, num));

                // Keeps the server TextInfo's styling but swaps in the formatted text.
                bindPreviewNumber(matchItem.matchPreviewNumber, number, num);
            }
        } else {
            //浏览数
            if (matchItem.matchViewNumber == null || TextUtils.isEmpty(matchItem.matchViewNumber.text)) {
                UIHelper.setViewVisibility(viewHolder.tvNumber, View.GONE);
            } else {
                UIHelper.setViewVisibility(viewHolder.tvNumber, View.VISIBLE);
                // View counts are not parsed or reformatted.
                ONAViewHelper.bindTextInfoWithColorRes(viewHolder.tvNumber, matchItem.matchViewNumber, R.color.color_661D1B28);
            }
        }


        // Each bind installs fresh debounced listeners bound to this bind's MatchItem, replacing
        // any from a previous item that used this holder.
        viewHolder.llBtn.setOnClickListener(new DebounceClickListener(new BookButtonClickListener(matchItem)));

        // The whole card opens the item's own action when it has one; the click is reported either
        // way.
        viewHolder.itemView.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (matchItem.action != null) {
                    ActionUtils.dispatchAction(viewHolder.itemView.getContext(), matchItem.action);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        }));
        // The card and the button share the same parsed report params. The card uses the
        // impression's reportKey as its element id, while the button uses a fixed id.
        reportItem(matchItem.impression, viewHolder.itemView);
        reportBookButton(matchItem.impression, viewHolder.llBtn);

    }

    /**
     * Redraws only the button from mModel.mOriginData.matchState as read at call time, so it
     * reflects the latest state after requestBook or onBookStateChanged. States 0, 1 and 2 use
     * fixed labels. State 2 adds the animated live icon. States 3, 4 and any other value take
     * their label from buttonData and hide the button when that label is empty.
     */
    private void updateButton(ViewHolder viewHolder) {

        MatchItem matchItem = mModel.mOriginData;
        //赛事观看状态
        if (matchItem.matchState == 0) {
            //未预约
            viewHolder.llBtn.setBackgroundResource(R.drawable.bg_owg_btn_yuyue);
            viewHolder.tvBtn.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.white));
            viewHolder.tvBtn.setTextSize(12);
            UIHelper.setViewVisibility(viewHolder.ivLive, View.GONE);
            viewHolder.tvBtn.setText("预约");
        } else if (matchItem.matchState == 1) {
            //已预约
            viewHolder.llBtn.setBackgroundResource(R.drawable.bg_item_radis_community_list_4dip);
            viewHolder.tvBtn.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.c2));
            viewHolder.tvBtn.setTextSize(12);
            UIHelper.setViewVisibility(viewHolder.ivLive, View.GONE);
            viewHolder.tvBtn.setText("已预约");
        } else if (matchItem.matchState == 2) {
            //直播中
            viewHolder.llBtn.setBackgroundResource(R.drawable.bg_item_radis_community_list_4dip);
            viewHolder.tvBtn.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_d7000f));
            viewHolder.tvBtn.setTextSize(12);
            UIHelper.setViewVisibility(viewHolder.ivLive, View.VISIBLE);
            // Fresco loads local drawables through the "res" scheme with the resource id as the
            // path; auto-play makes the animated icon run without further calls.
            Uri uri = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.ic_live32))
                    .build();
            com.facebook.drawee.controller.AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();
            viewHolder.ivLive.setController(controller);
            viewHolder.tvBtn.setText("直播");
        } else if (matchItem.matchState == 3 ) {
            // Unlike states 0 to 2, the text size here is chosen from the label length below.
            viewHolder.llBtn.setBackgroundResource(R.drawable.bg_item_radis_community_list_4dip);
            viewHolder.tvBtn.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.c2));
            UIHelper.setViewVisibility(viewHolder.ivLive, View.GONE);
            // No buttonData or an empty label hides the whole button, so the card has nothing to
            // tap there.
            if(matchItem.buttonData != null && !TextUtils.isEmpty(matchItem.buttonData.text)){
                UIHelper.setViewVisibility(viewHolder.llBtn,View.VISIBLE);

                // Labels of four or more characters drop to 10sp, shorter ones stay at 12sp. A
                // two-character label stays at 12, a four-character one becomes 10.
                if(matchItem.buttonData.text.length()>= 4){
                    viewHolder.tvBtn.setTextSize(10);
                }else{
                    viewHolder.tvBtn.setTextSize(12);
                }
                viewHolder.tvBtn.setText(matchItem.buttonData.text);
            }else{
                UIHelper.setViewVisibility(viewHolder.llBtn,View.GONE);
            }
        } else if (matchItem.matchState == 4) {
            // Same as state 3 except that the label uses color_d7000f instead of c2.
            viewHolder.llBtn.setBackgroundResource(R.drawable.bg_item_radis_community_list_4dip);
            viewHolder.tvBtn.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_d7000f));
            UIHelper.setViewVisibility(viewHolder.ivLive, View.GONE);
            if(matchItem.buttonData != null && !TextUtils.isEmpty(matchItem.buttonData.text)){
                UIHelper.setViewVisibility(viewHolder.llBtn,View.VISIBLE);

                if(matchItem.buttonData.text.length()>= 4){
                    viewHolder.tvBtn.setTextSize(10);
                }else{
                    viewHolder.tvBtn.setTextSize(12);
                }
                viewHolder.tvBtn.setText(matchItem.buttonData.text);
            }else{
                UIHelper.setViewVisibility(viewHolder.llBtn,View.GONE);
            }
        }
        else {
            // Any state not handled above is drawn exactly like state 3.
            viewHolder.llBtn.setBackgroundResource(R.drawable.bg_item_radis_community_list_4dip);
            viewHolder.tvBtn.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.c2));
            UIHelper.setViewVisibility(viewHolder.ivLive, View.GONE);
            if(matchItem.buttonData != null && !TextUtils.isEmpty(matchItem.buttonData.text)){
                UIHelper.setViewVisibility(viewHolder.llBtn,View.VISIBLE);

                if(matchItem.buttonData.text.length()>= 4){
                    viewHolder.tvBtn.setTextSize(10);
                }else{
                    viewHolder.tvBtn.setTextSize(12);
                }
                viewHolder.tvBtn.setText(matchItem.buttonData.text);
            }else{
                UIHelper.setViewVisibility(viewHolder.llBtn,View.GONE);
            }
        }

    }

    /**
     * Without an impression the button gets no element id or params. It always reports under the
     * fixed id game_schedule_sliding_button, with params parsed from the impression's
     * reportParams.
     */
    private void reportBookButton(Impression impression, View targetView) {
        if (impression == null) {
            return;
        }
        Map<String, String> reportParams = ImpressionHelper.parseReportParams(impression.reportParams);
        ReportCenter.getReportProvider().setElementId(targetView, "game_schedule_sliding_button");
        ReportCenter.getReportProvider().setElementParams(targetView, reportParams);
    }

    /**
     * Same parsing as reportBookButton, but the element id comes from the impression's reportKey;
     * a null impression skips reporting.
     */
    private void reportItem(Impression impression, View targetView) {
        if (impression == null) {
            return;
        }
        Map<String, String> reportParams = ImpressionHelper.parseReportParams(impression.reportParams);
        ReportCenter.getReportProvider().setElementId(targetView, impression.reportKey);
        ReportCenter.getReportProvider().setElementParams(targetView, reportParams);
    }


    /**
     * bookState 1 books and 0 cancels. The key is built as "epgID=<matchId>&from=4&pid=<pid>":
     * matchId "m1" with pid "p2" gives "epgID=m1&from=4&pid=p2". String concatenation turns a null
     * id into the text "null".
     */
    private void requestBook(ViewHolder holder, String matchId, int bookState, String pid) {
        BookActionRequest request = new BookActionRequest();
        request.dataKey = "epgID=" + matchId + "&from=4&pid=" + pid;
        request.state = bookState;
        // type is always 4 and belong_channel is always empty; only the key and state vary per
        // call.
        request.type = 4;
        request.belong_channel = "";

        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequestData(request)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int seq, RequestData requestData, ResponseData response) {
                        super.onSuccess(seq, requestData, response);
                        // The response is handled in a Runnable posted through HandlerUtils,
                        // because the steps below touch views and show toasts.
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                // A null result changes nothing, so the model keeps its old state
                                // and the button is not redrawn.
                                BookActionResponse bookActionResponse = (BookActionResponse) response.getResult();
                                if (bookActionResponse != null) {
                                    if (holder != null) {
                                        // A non-zero errCode shows the server's errMsg and returns
                                        // before any state or count changes.
                                        if (bookActionResponse.errCode != 0) {
                                            ToastHelper.showShortToast(holder.llBtn.getContext(), bookActionResponse.errMsg);
                                            return;
                                        }
                                        // Cancel succeeded: the state goes back to 0, so the next
                                        // tap books again.
                                        if (request.state == 0) { // 取消预约
                                            ((MatchItem)mModel.mOriginData).matchState = 0;
                                            ToastHelper.showShortToastRes(holder.llBtn.getContext(), R.string.book_cancel);
                                            // This path dereferences matchPreviewNumber and,
                                            // further down, matchViewNumber without null checks,
                                            // so both TextInfos must be present.
                                            if (!Utils.isEmpty(((MatchItem)mModel.mOriginData).matchPreviewNumber.text)) {
                                                // The count drops by one and never goes below zero:
                                                // "5" becomes 4, and "0" gives max(-1, 0) = 0.
                                                BigDecimal num = new BigDecimal(((MatchItem)mModel.mOriginData).matchPreviewNumber.text).subtract(new BigDecimal("1")).max(BigDecimal.ZERO);
                                                ((MatchItem)mModel.mOriginData).matchPreviewNumber.text = String.valueOf(num);

                                                // The formatted text is built the same way as in
                                                // bindView. It is also written into matchViewNumber,
                                                // so both fields carry the same display string.
                                                String number = String.format(holder.llBtn.getContext().getResources().getString(R.string.owg_preview_number), ItemCountFormatKt.formatCount(MatchViewItem.this, num));
                                                // bindPreviewNumber draws into the shared viewHolder
                                                // field, not into holder, and hides the count when
                                                // it reaches 0.
                                                bindPreviewNumber(
                                                        ((MatchItem)mModel.mOriginData).matchPreviewNumber,
                                                        number,
                                                        num
                                                );

                                                ((MatchItem)mModel.mOriginData).matchViewNumber.text = number;
                                            }
                                        } else {
                                            ((MatchItem)mModel.mOriginData).matchState = 1;
                                            // Booking succeeded: the state becomes 1, so the next
                                            // tap cancels.
                                            ToastHelper.showShortToastRes(holder.llBtn.getContext(), R.string.book_success);
                                            if (!Utils.isEmpty(((MatchItem)mModel.mOriginData).matchPreviewNumber.text)) {
                                                // The count rises by one: "41" becomes 42. It
                                                // follows the same parse and format path as the
                                                // cancel branch.
                                                BigDecimal num = new BigDecimal(((MatchItem)mModel.mOriginData).matchPreviewNumber.text).add(new BigDecimal("1"));
                                                ((MatchItem)mModel.mOriginData).matchPreviewNumber.text = String.valueOf(num);

                                                String number = String.format(holder.llBtn.getContext().getResources().getString(R.string.owg_preview_number), ItemCountFormatKt.formatCount(MatchViewItem.this, num));
                                                bindPreviewNumber(
                                                        ((MatchItem)mModel.mOriginData).matchPreviewNumber,
                                                        number,
                                                        num
                                                );

                                                ((MatchItem)mModel.mOriginData).matchViewNumber.text = number;
                                            }
                                        }
                                        // The status center gets the inverse of request.state: 1
                                        // after a cancel, 0 after a booking. That matches the
                                        // event flag below.
                                        MatchIDBookStatusCenter.getInstance().updateDataModels(((MatchItem)mModel.mOriginData).matchId, request.state == 0 ? 1 : 0);
                                        //通知预约状态变化
                                        SearchBookStateChangedEvent event = new SearchBookStateChangedEvent();
                                        // The event carries the exact request key; receivers such
                                        // as onBookStateChanged match it by looking for their
                                        // matchId inside it.
                                        event.dataKey = request.dataKey;
                                        // 0 means now booked and 1 means now cancelled, the
                                        // encoding onBookStateChanged uses to move state 0 to 1 or
                                        // 1 to 0.
                                        event.isBookedOrCanceled = (request.state == 0 ? 1 : 0);
                                        EventBus.getDefault().post(event);
                                        // 重新刷新button
                                        updateButton(holder);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(int errorCode, RequestData requestData, final ResponseData response, final Throwable throwable) {
                        super.onFailure(errorCode, requestData, response, throwable);
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                // Only errorCode -800 shows the network toast; every other failure
                                // gives no feedback, and the model and button stay unchanged.
                                if (errorCode == -800) {
                                    if (holder != null) {
                                        ToastHelper.showShortToast(holder.llBtn.getContext(), "网络错误，请检查您的网络");
                                    }
                                }
                            }
                        });
                    }
                })
                .execute();
    }

    /**
     * Copies every style field of the server TextInfo into a new one that carries numberText,
     * leaving the original's styling untouched. It writes to the shared viewHolder and never sets
     * the count view visible itself; that is left to the caller.
     */
    private void bindPreviewNumber(TextInfo number, String numberText, BigDecimal num) {

        TextInfo numTextInfo = new TextInfo(
                numberText,
                number.textSize,
                number.textColor,
                number.maxLines,
                number.textStyle,
                number.bgColor,
                number.bgConnor,
                number.innerLayoutInfo,
                number.impression,
                number.fontName,
                number.textShadowSize,
                number.textShadowColor,
                number.lineMargin
        );
        // The zero test compares BigDecimal's string form, so a value that prints as "0" hides the
        // count.
        if ("0".equals(num.toString())) {
            UIHelper.setViewVisibility(viewHolder.tvNumber, View.GONE);
        } else {
            ONAViewHelper.bindTextInfoWithColorRes(viewHolder.tvNumber, numTextInfo, R.color.color_661D1B28);
        }
    }

    /**
     * Applies a booking change reported from elsewhere. The item reacts only when the key is
     * non-empty and contains its matchId as a substring. bookedOrCanceled 0 moves state 0 to 1 and
     * 1 moves state 1 to 0. Other combinations and other states leave matchState alone. The button
     * is redrawn through a posted Runnable either way, but only when a holder has been bound.
     */
    public void onBookStateChanged(String dataKey, int bookedOrCanceled) {
        if (!TextUtils.isEmpty(dataKey) && mModel != null && mModel.mOriginData != null && dataKey.contains(mModel.mOriginData.matchId)) {
            // 如果预约状态发生了变更
            if (mModel.mOriginData.matchState == 0) {
                if (bookedOrCanceled == 0) {
                    mModel.mOriginData.matchState = 1;
                }
            } else if (mModel.mOriginData.matchState == 1) {
                if (bookedOrCanceled == 1) {
                    mModel.mOriginData.matchState = 0;
                }
            }
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    //刷新预约
                    if (viewHolder != null) {
                        updateButton(viewHolder);
                    }

                }
            });
        }
    }

    @Override
    public void attached(RecyclerView.ViewHolder holder) {
        // Sets the marquee title text again because detached releases the view; without this the
        // title could stay empty after the card scrolls back in.
        super.attached(holder);
        if (viewHolder != null && viewHolder.tvTitle != null) {
            if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.matchTitle != null) {
                viewHolder.tvTitle.setSingleText(mModel.mOriginData.matchTitle, R.color.c1_40per);
            }

        }
        if (mModel.mOriginData != null) {
            // Posts a button redraw so the button shows any state change made while the card was
            // detached.
            HandlerUtils.post(() -> updateButton(viewHolder));
        }
    }

    @Override
    public void detached(RecyclerView.ViewHolder holder) {
        // The marquee view is released before the superclass handles the detach; attached sets its
        // text again later.
        if (viewHolder != null && viewHolder.tvTitle != null) {
            viewHolder.tvTitle.release();
        }
        super.detached(holder);
    }

    /**
     * Looks up every child view once, when the holder is created, so binds only set content and
     * visibility.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llMatchContent; //赛事卡片容器
        public LinearLayout llMatch; //赛事卡片

        public RelativeLayout rlMatchTitle; //赛事标签容器
        public LiteImageView ivMatchTitleBg; //赛事标签背景图
        public MarkLabelView mlvMatchIcon; //赛事标签 图标
        public MatchMarqueeTextView tvTitle; //赛事标签文案

        public RelativeLayout rlMatchContent; //赛事内容容器
        public LiteImageView ivMatchContentBg; //赛事内容背景图
        public LinearLayout llCountryOne; // 赛事国家1
        public LiteImageView ivCountryOne; // 赛事国家1 icon
        public TextView tvCountryNameOne; // 赛事国家1 name
        public TextView tvCountryScoreOne; // 赛事国家1 分数
        public LinearLayout llCountryTwo; // 赛事国家2
        public LiteImageView ivCountryTwo; // 赛事国家2 icon
        public TextView tvCountryNameTwo; // 赛事国家2 name
        public TextView tvCountryScoreTwo; // 赛事国家2 分数
        public TextView tvCountryContent; // 赛事内容：自定义内容
        /**
         * Container for the book/cancel or action button; it receives the background, the click
         * listener and the button's report id.
         */
        public LinearLayout llBtn;
        /**
         * Animated icon shown only in state 2 and driven by a Fresco controller.
         */
        public LiteImageView ivLive;
        /**
         * Button label; its text, color and size come from updateButton.
         */
        public TextView tvBtn;
        public TextView tvTime; //播出时间
        public TextView tvNumber; //浏览数

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            llMatchContent = itemView.findViewById(R.id.ll_match_content);
            llMatch = itemView.findViewById(R.id.ll_match);

            rlMatchTitle = itemView.findViewById(R.id.rl_match_title);
            ivMatchTitleBg = itemView.findViewById(R.id.iv_match_title_bg);
            mlvMatchIcon = itemView.findViewById(R.id.mlv_match_icon);
            tvTitle = itemView.findViewById(R.id.tv_match_title);

            rlMatchContent = itemView.findViewById(R.id.rl_match_content);
            ivMatchContentBg = itemView.findViewById(R.id.iv_match_content_bg);
            llCountryOne = itemView.findViewById(R.id.ll_owg_view_country_one);
            ivCountryOne = itemView.findViewById(R.id.iv_owg_view_country_one);
            tvCountryNameOne = itemView.findViewById(R.id.tv_owg_view_country_name_one);
            tvCountryScoreOne = itemView.findViewById(R.id.tv_owg_view_score_one);
            llCountryTwo = itemView.findViewById(R.id.ll_owg_view_country_two);
            ivCountryTwo = itemView.findViewById(R.id.iv_owg_view_country_two);
            tvCountryNameTwo = itemView.findViewById(R.id.tv_owg_view_country_name_two);
            tvCountryScoreTwo = itemView.findViewById(R.id.tv_owg_view_score_two);
            tvCountryContent = itemView.findViewById(R.id.tv_owg_view_content);

            llBtn = itemView.findViewById(R.id.ll_owg_view_btn);
            ivLive = itemView.findViewById(R.id.iv_owg_view_live);
            tvBtn = itemView.findViewById(R.id.tv_owg_view_btn);
            tvTime = itemView.findViewById(R.id.tv_owg_view_time);
            tvNumber = itemView.findViewById(R.id.tv_owg_view_number);

        }
    }
}
