/*
 * A membership card that works out the user's login and VIP state, picks the matching VipCardInfo
 * from the feed item, and builds the card from it: a background, a top card, a row of first-level
 * operation entries and a horizontal list of second-level entries. refresh drives the whole pass
 * in a fixed order, because every later step reads cardStatus, typeVipStr and curVipCardInfo as
 * set by the earlier ones. Row and item widths are sized from the activity's short side, and a
 * 720dp short side is the point where the background switches from image to color. An impression
 * report is posted one second after each refresh.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.CardSubOperateModel;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.AccountUserInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONAVipCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VipCardInfo;

import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.SectionedItemList;
import app.account.AccountManager;
import app.ui.util.TimeUtils;
import app.player.callback.VipCardRefreshable;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageReporter2;
import com.tencent.videolite.android.basicapi.view.TextWidthUtils;
import app.ai.digest.markdown.PageIdProvider;

public class CardView extends FrameLayout {

    public static final String TAG = "CardView";
    /**
     * Horizontal padding on each side of a second-level item and of the first-level row, in pixels
     * (12dp).
     */
    public static final int CARD_SUB_OPERATE_MARGIN;
    /**
     * Total horizontal inset of the card, in pixels (32dp), taken off the short side to get the
     * usable card width.
     */
    public static final int CARD_MARGIN;


    public RecyclerView levelTwo;
    public SimpleAdapter simpleAdapter;
    public LinearLayout levelOne;
    public CommentBgView commentBgView;
    public FrameLayout container;
    /**
     * Written by generateCurStatus on each refresh and read again by the delayed report task when
     * it runs.
     */
    public int cardStatus = CardStatus.NO_LOGIN;
    public String typeVipStr = "";
    /**
     * A 0.5dp divider allowance added to every second-level item width.
     */
    public static final int TWO_LEVEL_CARD_DEFAULT_LINE;
    /**
     * Height in pixels (24dp) that the image ratio is multiplied by to get an image item's width.
     */
    public static final int TWO_LEVEL_CARD_DEFAULT_IMG_HEIGHT;
    public static final int VIP_STYLE = 0x1;
    /**
     * URL query parameter holding an image's width-to-height ratio.
     */
    public static final String TWO_LEVEL_CARD_IMG_RATIO_KEY = "ysp_ratio";

    /**
     * Never null after the first refresh, because getCurCardInfo falls back to an empty
     * VipCardInfo.
     */
    public VipCardInfo curVipCardInfo;

    static {
        CARD_SUB_OPERATE_MARGIN = AppUIUtils.dip2px(12f);
        CARD_MARGIN = AppUIUtils.dip2px(32f);
        TWO_LEVEL_CARD_DEFAULT_LINE = AppUIUtils.dip2px(0.5f);
        TWO_LEVEL_CARD_DEFAULT_IMG_HEIGHT = AppUIUtils.dip2px(24f);

    }

    public CardView(Context context) {
        super(context);
        init(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaches the inflated layout to this view, so root is this view.
        View root = LayoutInflater.from(context).inflate(R.layout.view_card, this, true);
        container = root.findViewById(R.id.card_view_container);
        commentBgView = root.findViewById(R.id.bg_img);
        levelOne = root.findViewById(R.id.level_one);
        levelTwo = root.findViewById(R.id.level_two);
        levelTwo.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        simpleAdapter = new SimpleAdapter(levelTwo, new SectionedItemList());
        // Turns off item animations, so replacing the list in setTwoLevelView shows the new items
        // without animating.
        levelTwo.setItemAnimator(null);
        levelTwo.setAdapter(simpleAdapter);
    }

    public void refresh(ONAVipCardItem onaVipCardItem, boolean scroll2Top) {
        generateCurStatus();
        getVipTypeStr(cardStatus);
        getCurCardInfo(onaVipCardItem);
        setBg();
        setTopCard(onaVipCardItem);
        setOneLevelView();
        setTwoLevelView(scroll2Top);
        reportVipCardImpl();
    }

    private void generateCurStatus() {
        // A logged-out user is NO_LOGIN whatever the cached account data says.
        if (!LoginServer.getInstance().isLoggedIn()) {
            cardStatus = CardStatus.NO_LOGIN;
            return;
        }
        AccountUserInfo wrapper = null;
        AccountUserInfoWrapper accountWrapper = AccountManager.getInstance().getUserInfoWrapper();
        if (accountWrapper != null) {wrapper = accountWrapper.accountUserInfo;}
        if (wrapper != null) {
            //会员用户 且 未过期
            long currentServerTime = TimeUtils.getServerTimeMillis() / 1000L;
            // vipEndTime is compared in seconds. A user with isVip set but a past end time fails
            // both branches and becomes LOGIN_NO_VIP, not LOGIN_EXPIRE_VIP.
            if (wrapper.isVip != 0 && wrapper.vipEndTime >= currentServerTime) {
                cardStatus = CardStatus.LOGIN_VALID_VIP;
            } else if (wrapper.isVip == 0 && wrapper.vipEndTime >  0) {
                cardStatus = CardStatus.LOGIN_EXPIRE_VIP;
            } else {
                cardStatus = CardStatus.LOGIN_NO_VIP;
            }
        } else {
            cardStatus = CardStatus.NO_LOGIN;
        }
    }

    public void getVipTypeStr(int cardStatus) {
        // The result is the key into cardInfoMap: valid VIP "1", logged out or unknown "2",
        // expired "3", non-VIP "4".
        switch (cardStatus) {
            case CardStatus.LOGIN_VALID_VIP:
                typeVipStr = "1";
                break;
            case CardStatus.LOGIN_NO_VIP:
                typeVipStr = "4";
                break;
            case CardStatus.LOGIN_EXPIRE_VIP:
                typeVipStr = "3";
                break;
            default:
                typeVipStr = "2";
        }
    }



    private void getCurCardInfo(ONAVipCardItem onaVipCardItem) {
        // If the map is missing, the card info from the previous refresh stays in place. A missing
        // key gives null, and that is replaced by an empty object below.
        if (onaVipCardItem != null && onaVipCardItem.cardInfoMap != null) {
            curVipCardInfo = onaVipCardItem.cardInfoMap.get(typeVipStr);
        }
        if (curVipCardInfo == null) {
            curVipCardInfo = new VipCardInfo();
        }
    }

    private void setBg() {
        if (commentBgView == null || commentBgView.getImageView() == null) return;
        LiteImageView imageView = commentBgView.getImageView();
        if (!TextUtils.isEmpty(curVipCardInfo.cardBgImage)) {
            // On screens whose short side is over 720dp the background image is hidden and only
            // cardBgColor is shown. If the color fails to parse, the exception is logged and the
            // previous background stays.
            if (isExtraWidth()) {
                try {
                    UIHelper.setViewVisibility(imageView, GONE);
                    commentBgView.setBackgroundColor(ColorUtils.parseColor(curVipCardInfo.cardBgColor));
                } catch (Exception e) {
                    LogTools.logVerbose2(TAG, "setBackgroundColor exception" + e.getMessage());
                }
            } else {
                UIHelper.setViewVisibility(imageView, VISIBLE);
                commentBgView.setBackgroundColor(0);
                // Loads the image with MATRIX scaling and focus point (1, 0), and shows the
                // placeholder color while it loads.
                ImageRequestBuilder2.create().loadStringWithScale(imageView, curVipCardInfo.cardBgImage, ImageView.ScaleType.MATRIX)
                        .setFocusPoint(new PointF(1, 0))
                        .setPlaceholder(R.color.color_eff2f6, ImageView.ScaleType.FIT_XY)
                        .execute();
            }
        } else if (!TextUtils.isEmpty(curVipCardInfo.cardBgColor)) {
            try {
                UIHelper.setViewVisibility(imageView, GONE);
                commentBgView.setBackgroundColor(ColorUtils.parseColor(curVipCardInfo.cardBgColor));
            } catch (Exception e) {
                LogTools.logVerbose2(TAG, "setBackgroundColor exception" + e.getMessage());
            }

        } else {
            UIHelper.setViewVisibility(imageView, GONE);
            commentBgView.setBackgroundResource(R.color.color_eff2f6);
        }
    }

    private void setTopCard(ONAVipCardItem onaVipCardItem) {
        RelativeLayout view;
        VipCardRefreshable vipCardRefreshable;
        // A new top view is created on every refresh and replaces the container's only child. -1,
        // -1 means MATCH_PARENT in both directions.
        if (onaVipCardItem.cardStyle == VIP_STYLE) {
            view = new VipCardView(getContext());
            vipCardRefreshable = (VipCardView) view;
        } else {
            view = new CommonCardView(getContext());
            vipCardRefreshable = (CommonCardView) view;
        }
        container.removeAllViews();
        container.addView(view, -1, -1);

        vipCardRefreshable.refresh(cardStatus, curVipCardInfo);

    }


    private void setOneLevelView() {
        if (Utils.isEmpty(curVipCardInfo.firstList)) {
            UIHelper.setViewVisibility(levelOne, GONE);
            return;
        }
        // Lets the old CardOperateViews drop any pending reports before they are removed.
        cancelReport();
        levelOne.removeAllViews();
        UIHelper.setViewVisibility(levelOne, VISIBLE);
        int totalWidth = -1;
        int oneChildMargin = 0;
        boolean weight = true;
        for (PosterInfo info : curVipCardInfo.firstList) {
            CardOperateView cardOperateView = new CardOperateView(getContext());
            cardOperateView.setData(info, cardStatus);
            int margin = (int) (AppUIUtils.dip2px(20) + AppUIUtils.dip2px(4));
            // Each entry is its first line's text width at the view's text size, plus 24dp of
            // padding. totalWidth starts at -1, so the sum ends up one pixel short.
            int width = (int) (TextWidthUtils.getTextWidthWithStyle(info.firstLine, (int) cardOperateView.getSize(), true) + margin);
            totalWidth += width;
            cardOperateView.setLayoutParams(new LinearLayout.LayoutParams(width, -1));
            levelOne.addView(cardOperateView);
        }

        if (totalWidth != -1) {
            int childCount = levelOne.getChildCount();
            float shortSide = UIHelper.getActivityShortSide((Activity) getContext());
            float allMaring = CARD_MARGIN + (CARD_SUB_OPERATE_MARGIN * 2);
            float extraWidth = shortSide - allMaring - totalWidth;
            // For example, with density 3, a 1080px short side and three items totalling 599px:
            // extraWidth is 1080 - 168 - 599 = 313, so each gap is 156px. That is at least 12px
            // (4dp), so margins are used.
            oneChildMargin = (int) (extraWidth / (childCount - 1));
            // enough spare room: space items by margins instead of stretching them
            if (oneChildMargin >= AppUIUtils.dip2px(4)) {
                weight = false;
            }
            // In margin mode the last child is skipped, so gaps appear only between items. In
            // weight mode every child gets width 0 and weight 1, sharing the row equally.
            childCount = !weight ? (childCount - 1) : childCount;


            for (int i = 0; i < childCount; i++) {
                View childAt = levelOne.getChildAt(i);
                if (weight) {
                    childAt.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
                } else {
                    UIHelper.setMargins(childAt, 0, 0, oneChildMargin, 0);

                }
            }
        }


    }

    private boolean isExtraWidth() {
        // True when the activity's short side is over 720dp in pixels. setBg and setTwoLevelView
        // both use this test.
        return UIHelper.getActivityShortSide((Activity) getContext()) > AppUIUtils.dip2px(720);
    }

    private void setTwoLevelView(boolean scroll2Top) {
        if (Utils.isEmpty(curVipCardInfo.secondList)) {
            UIHelper.setViewVisibility(levelTwo, GONE);
            return;
        }
        UIHelper.setViewVisibility(levelTwo, VISIBLE);
        SectionedItemList sectionedItems = new SectionedItemList();
        float[] widths = computeWidth();
        // -1 means not set for either value. In that case each model keeps its own sizing.
        float margin = -1;
        float width = -1;
        try {
            margin = widths[0];
            width = widths[1];
        } catch (Exception ex) {
            LogTools.logVerbose2(TAG, ex.getMessage());
        }


        LogTools.logDebug2(TAG, " modelMargin :" + margin + " modelWidth: " + width);

        for (PosterInfo info : curVipCardInfo.secondList) {
            CardSubOperateModel model = new CardSubOperateModel(info);
            model.margin = margin;
            model.width = width;
            model.curState = getStateStr(cardStatus);
            sectionedItems.appendContentModel(model);
        }
        // Scrolls back to the first item before the new data is handed to the adapter.
        if (scroll2Top)  levelTwo.scrollToPosition(0);
        if (simpleAdapter != null) simpleAdapter.notifyChanged(sectionedItems);
        // The list is transparent only when the background image is actually shown. Otherwise it
        // draws secondListBgColor.
        if (!TextUtils.isEmpty(curVipCardInfo.cardBgImage) && !isExtraWidth()) {
            levelTwo.setBackgroundColor(0);
        } else {
            levelTwo.setBackgroundColor(ColorUtils.parseColor(curVipCardInfo.secondListBgColor));
        }


    }


    /**
     * margin  width
     *
     * @return 0: 每个第一个item的marginLeft
     * 1：cardOperateWidth
     */
    private float[] computeWidth() {
        // Only one of the two slots is ever filled, and only when all padded items fit within the
        // card width.
        float[] ret = new float[]{-1, -1};
        if (Utils.isEmpty(curVipCardInfo.secondList)) return ret;
        // size counts null entries too, even though the loop skips them. So nulls shrink the equal
        // share.
        int size = curVipCardInfo.secondList.size();

        float oneMaxWidth = 0;
        float allViewWidth = 0;
        float width = 0;
        float singleItemWidth = 0;
        for (PosterInfo posterInfo : curVipCardInfo.secondList) {
            if (posterInfo == null) continue;
            if (TextUtils.isEmpty(posterInfo.imageUrl)) {
                singleItemWidth = TextWidthUtils.getTextWidth(posterInfo.firstLine, 13) + TWO_LEVEL_CARD_DEFAULT_LINE;
            } else {
                try {
                    Uri uri = Uri.parse(posterInfo.imageUrl);
                    // A missing ratio parameter or a malformed number throws here. The item then
                    // falls back to a square 24dp image.
                    float imgWidth = Float.parseFloat(uri.getQueryParameter(TWO_LEVEL_CARD_IMG_RATIO_KEY));
                    float singleWidth = imgWidth * TWO_LEVEL_CARD_DEFAULT_IMG_HEIGHT;
                    singleItemWidth = singleWidth + TWO_LEVEL_CARD_DEFAULT_LINE;
                } catch (Exception ex) {
                    singleItemWidth = TWO_LEVEL_CARD_DEFAULT_IMG_HEIGHT + TWO_LEVEL_CARD_DEFAULT_LINE;
                    LogTools.logVerbose2(TAG, "解析图片宽度出错");
                }
            }
            // allViewWidth sums the content widths only. width and oneMaxWidth include the 24dp of
            // padding each item gets.
            allViewWidth += singleItemWidth;
            singleItemWidth += CARD_SUB_OPERATE_MARGIN * 2;
            oneMaxWidth = Math.max(singleItemWidth, oneMaxWidth);
            width += singleItemWidth;
        }


        float allPadding = CARD_MARGIN;
        float cardWidth = (UIHelper.getActivityShortSide((Activity) getContext())) - allPadding;

        LogTools.logDebug2(TAG, " width :" + width + " oneMaxWidth: " + oneMaxWidth + " allViewWidth: " + allViewWidth + " size: " + size + " cardWidth: " + cardWidth);

        if (width < cardWidth) {
            float textWidth = cardWidth / size;
            // Example with cardWidth 984 and padded widths 200, 200 and 400: the total of 800
            // fits, and the share is 328. The widest item, 400, is over the share, so the margin
            // is (984 - 584) / 3 / 2 ≈ 66.7px on each side. If every item fit its share, each
            // would get the fixed width of 328.
            if (oneMaxWidth > textWidth) {
                ret[0] = (cardWidth - allViewWidth) / size / 2;
            } else {
                ret[1] = textWidth;
            }
        }
        return ret;
    }

    /**
     * Reads curVipCardInfo and cardStatus when it runs, not when it is posted, so it reports the
     * state of the latest refresh.
     */
    public Runnable reportVipCardTask = new Runnable() {
        @Override
        public void run() {
            if (curVipCardInfo != null &&
                    curVipCardInfo.impression != null &&
                    !TextUtils.isEmpty(curVipCardInfo.impression.reportParams)) {
                Map<String, Object> extParams =
                        ImpressionHelper.parseReportParamsAsObjects(curVipCardInfo.impression.reportParams);
                // Adds the current login/VIP state to the parsed report parameters, under the key
                // "state".
                extParams.put("state", getStateStr(getCardStatus()));
                PageReporter2.reportImpressionWithParams(curVipCardInfo.impression.reportKey, PageIdProvider.getPageId(), extParams);
            }
        }
    };

    private void reportVipCardImpl() {
        // Removing before posting means rapid refreshes produce one report, one second after the
        // last of them.
        HandlerUtils.removeCallbacks(reportVipCardTask);
        HandlerUtils.postDelayed(reportVipCardTask, 1000);

    }

    /**
     * Login/VIP states. getVipTypeStr and getStateStr turn them into map keys and report strings.
     */
    public interface CardStatus {
        int NO_LOGIN = 0;
        int LOGIN_NO_VIP = 1;
        int LOGIN_VALID_VIP = 2;
        int LOGIN_EXPIRE_VIP = 3;
    }


    private void cancelReport() {

        try {
            int childCount = levelOne.getChildCount();
            // Any exception while walking the children is logged and ignored, so the rebuild of
            // the row still goes ahead.
            if (childCount <= 0) return;
            for (int i = 0; i < childCount; i++) {
                View child = levelOne.getChildAt(i);
                if (child instanceof CardOperateView) {
                    ((CardOperateView) child).removeReport();
                }
            }
        } catch (Exception ex) {
            LogTools.logVerbose2(TAG, "cancelReport: " + ex.getMessage());
        }
    }

    /**
     * Gives the state string used both in second-level models and in impression reports. Unknown
     * values report as "not_logged_in".
     */
    public static String getStateStr(int cardStatus) {
        String state;
        switch (cardStatus) {
            case CardStatus.LOGIN_VALID_VIP:
                state = "vip_valid";
                break;
            case CardStatus.LOGIN_NO_VIP:
                state = "not_vip";
                break;
            case CardStatus.LOGIN_EXPIRE_VIP:
                state = "vip_expired";
                break;
            case CardStatus.NO_LOGIN:
                state = "not_logged_in";
                break;
            default:
                state = "not_logged_in";
        }
        return state;
    }

    public int getCardStatus() {
        return cardStatus;
    }
}
