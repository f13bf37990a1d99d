/*
 * Shows a definition-switch hint bubble over the player, either as a plain text hint or, for the
 * highest definition, as a clickable bubble with an HDR icon or a 1080P label. setBubbleType picks
 * the style, setBubbleLayoutParams positions the triangle and bubble, and show/hide keep a
 * visibility counter with a 5000 ms auto-hide. A click switches to the current definition, or
 * opens the VIP purchase page and stores that definition in mVipDefinition. The login,
 * account-info and pay-result observers registered in show later call buyVipSuccess to apply it.
 * setPlayerContext must come before clicks or the highest-definition style can do anything, and
 * release undoes the registrations.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.bean.DefinitionGuideBubbleLayoutParams;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.definition.HDRAVMode;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.DefinitionHelper;
import com.tencent.videolite.android.component.player.utils.VipHelper;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import app.account.AccountManager;
import app.account.AccountUserInfoObservable;
import login.callback.LoginCallback;
import app.ai.digest.markdown.DefinitionHelper2;
import app.impression.report.PlayerReporter;
import app.gesture.ImageViewUtils;
import app.gesture.TextViewHelper;
import app.pay.result.PayResultNotifier;

import org.greenrobot.eventbus.Subscribe;

/**
 * 清晰度的提示框View
 */
public class BaseDefinitionGuideBubbleView extends ConstraintLayout {
    /**
     * 气泡类型-常规提示文案
     */
    public static final int TYPE_GUIDE_NORMAL = 1;
    /**
     * 气泡类型-最高清晰度提示文案
     */
    public static final int TYPE_GUIDE_HTD = 2;
    /**
     * 显示时长毫秒数
     */
    public static final int DURATION_SHOW_MS = 5000;
    /**
     * 清晰度气泡背景圆角大小
     */
    public static final int BUBBLE_RADIUS = AppUIUtils.dip2px(17); // 清晰度气泡背景圆角
    /**
     * 配置水平方向-距离右侧的偏移
     */
    public static final float BIAS_RIGHT = 1.0F;
    /**
     * 配置水平方向-距离左侧的偏移
     */
    public static final float BIAS_LEFT = 0.0F;

    /**
     * The first two strings go into tvSwitchHint, the first in normal mode and the second in
     * highest-definition mode; the 1080P text goes into tvDefinition only when the current
     * definition passes is1080P.
     */
    public static final String GUIDE_SWITCH_DEFINITION_TOAST = "切换清晰度";
    public static final String GUIDE_SWITCH_SPECIAL_DEFINITION_TOAST = "切换至";
    public static final String GUIDE_1080P_TEXT = "蓝光 1080P";


    /**
     * HDR+普通音效的icon
     */
    @DrawableRes
    public static final int GUIDE_HDR_RES = R.drawable.icon_definition_select;
    /**
     * HDR+震撼音效的icon
     */
    @DrawableRes
    public static final int GUIDE_HDR_AUDIO_VIVID_RES = R.drawable.icon_hdr_audio_vivid_selected;

    /**
     * 震撼音效的icon
     */
    @DrawableRes
    public static final int GUIDE_NEW_HDR_AUDIO_VIVID_RES = R.drawable.icon_hdr_audio_vivid_defintion_unit;


    /**
     * These views are looked up in bindView; ivBubbleSharp is not looked up but points at
     * whichever triangle is active, and setSharpCornerLocation moves only that one.
     */
    public View vBubbleContent; // 内容气泡
    public ImageView ivBubbleSharpUp; // 小三角
    public ImageView ivBubbleSharpDown; // 小三角
    public ImageView ivBubbleSharp; // 小三角
    public FrameLayout flDefinition; // 清晰度满的容器
    public TextView tvDefinition; // 清晰度提示的文字
    public ImageView ivHdr; // hdr 清晰度的图标
    /**
     * show adds one and hide subtracts one, and the view is hidden only once the count drops to
     * zero or below; two show calls in a row give 2, and because the second cancels the first
     * pending hide, the one delayed hide leaves 1 and the bubble stays visible.
     */
    public int pointPresent; // 显示计数
    public int curBubbleType; // 当前气泡状态
    public PlayerContext mPlayerContext;
    public Context mContext;
    public TextView tvSwitchHint; // 提示text
    /**
     * Non-null means a purchase for this definition is pending; buyVip sets it, buyVipSuccess
     * clears it after applying it, and both observers return early while it is null.
     */
    public DefinitionBean mVipDefinition; //支付后的回调的信息
    /**
     * Set on a login with errCode 0 and consumed by the next account-info change, so the VIP check
     * runs only after the account data has refreshed.
     */
    public boolean isLoginNeedRefresh = false;

    /**
     * 点击气泡后的处理逻辑：切换清晰度并隐藏提示框
     */
    public OnClickListener bubbleClickListener = new OnClickListener() {
        // Only the highest-definition style attaches this listener; the normal style sets the
        // click listener to null, so tapping a normal bubble does nothing.
        @Override
        public void onClick(View v) {
            PlayerReporter.reportPopoverHdr(false, mPlayerContext);
            // Switching runs before hide, so any purchase page or toast is triggered while the
            // player context is still in use; hide then only lowers the counter.
            switchDefinition();
            hide();
            EventCollector.getInstance().onViewClicked(v);
        }
    };

    /**
     * The definition is stored before the purchase page opens, so a later pay or account callback
     * knows which definition to apply.
     */
    private void buyVip(DefinitionBean vipDefinition) {
        this.mVipDefinition = vipDefinition;
        VipHelper.jumpBuyVipPage(mPlayerContext);
    }

    final void buyVipSuccess() {
        // Returning here leaves mVipDefinition set, so a later callback, for example the delayed
        // retry, can still apply it once the player is ready.
        if (mVipDefinition == null || mPlayerContext == null || mPlayerContext.getVideoInfo() == null || mPlayerContext.getMediaPlayerApi() == null || mPlayerContext.getPlayerInfo() == null) {
            return;
        }
        DefinitionHelper.changeDefinition(mPlayerContext, mVipDefinition);
        // Clearing it stops the pay-result observer and the account observer from both applying
        // the same definition after one purchase.
        mVipDefinition = null;
    }
    /**
     * 切换清晰度
     */
    private void switchDefinition() {
        if (mPlayerContext == null) {
            return;
        }
        // The target is the definition that DefinitionHelper2 reports as current, the same bean
        // the highest-definition style used to choose its icon or label.
        DefinitionBean bean = DefinitionHelper2.getCurrentDefinition(mPlayerContext);
        if (bean == null) {
            return;
        }
        // For single-type videos only checkVidInfo.isResult() decides between switching directly
        // and showing the buy-single toast; account VIP status is not consulted in this branch.
        if (mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getCheckVidInfo() != null
                && mPlayerContext.getVideoInfo().getCheckVidInfo().isSingleTypeVideo()) {
            if (mPlayerContext.getVideoInfo().getCheckVidInfo().isResult()) {
                //直接播放
                DefinitionHelper.changeDefinition(mPlayerContext, bean);
            } else {
                //提示购买单片
                ToastHelper.showShortToastRes(mPlayerContext.getContext(), R.string.buy_single_vip_toast);
            }
        } else {
            // Only a VIP definition for a non-VIP account goes to purchase; setHandleLogin(true)
            // is set on the player context before the purchase page opens.
            if (bean.isVip() && !AccountManager.getInstance().isVip()){
                mPlayerContext.setHandleLogin(true);
                // 充值会员
                buyVip(bean);
            } else {
                DefinitionHelper.changeDefinition(mPlayerContext, bean);
            }
        }

    }

    /**
     * All four constructors call init after super, so the layout is inflated whichever constructor
     * the inflater uses.
     */
    public BaseDefinitionGuideBubbleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BaseDefinitionGuideBubbleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseDefinitionGuideBubbleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BaseDefinitionGuideBubbleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        bindView();
        viewSettings();
    }

    public void bindView() {
        // With attachToRoot true the layout's children are added straight into this
        // ConstraintLayout; a layout returned by a subclass must keep these ids or findViewById
        // leaves the fields null.
        LayoutInflater.from(mContext).inflate(getLayoutRes(), this, true);
        vBubbleContent = findViewById(R.id.v_bubble_content);
        ivBubbleSharpUp = findViewById(R.id.iv_bubble_sharp_up);
        ivBubbleSharpDown = findViewById(R.id.iv_bubble_sharp_down);
        flDefinition = findViewById(R.id.fl_definiton);
        tvSwitchHint = findViewById(R.id.tv_switch);
        tvDefinition = findViewById(R.id.tv_definition);
        ivHdr = findViewById(R.id.iv_hdr);
    }

    /**
     * 子类可以修改此布局
     */
    @LayoutRes
    public int getLayoutRes() {
        // Subclasses override this to supply another layout with the same view ids.
        return R.layout.layout_definition_guide_bubble;
    }

    public void viewSettings() {
        // Rounds the content outline with BUBBLE_RADIUS, which is 17 dp converted to pixels.
        UIHelper.setRoundRectOutline(vBubbleContent, BUBBLE_RADIUS);
        // The up triangle is the default until setBubbleSharpDirection picks one.
        ivBubbleSharp = ivBubbleSharpUp;
    }

    /**
     * 设置清晰度气泡的类型
     *
     * @param type 气泡类型
     */
    public void setBubbleType(int type) {
        // A type other than the two constants is stored but changes no views or listeners.
        curBubbleType = type;
        switch (curBubbleType) {
            case TYPE_GUIDE_NORMAL:
                setNormalGuideType();
                break;
            case TYPE_GUIDE_HTD:
                setHighestDefinitionGuideType();
                break;
        }
    }

    /**
     * 最高清晰度时气泡样式
     */
    private void setHighestDefinitionGuideType() {
        // Reports with true here; the click path reports with false.
        PlayerReporter.reportPopoverHdr(true, mPlayerContext);
        UIHelper.setViewVisibility(flDefinition, VISIBLE);
        setOnClickListener(bubbleClickListener);
        // The hint text is set before the definition lookup, so it stays in place even when no
        // current definition is found and the method returns early.
        TextViewHelper.setTextIfNotEmpty(tvSwitchHint, GUIDE_SWITCH_SPECIAL_DEFINITION_TOAST);
        DefinitionBean bean = DefinitionHelper2.getCurrentDefinition(mPlayerContext);
        if (bean == null) {
            return;
        }
        final HDRAVMode mode = HDRAVMode.convertMode(bean);
        // HDR-family beans get an icon chosen by HDRAVMode; any other bean is shown only as a
        // 1080P label, otherwise the bubble is hidden.
        if (bean.isHDR() || bean.isHDRFakeAudioVivid() || bean.isHDRAudioVivid()) {
            setHDRAVStyle(mode);
        } else {
            trySet1080PStyle(bean);
        }
    }

    /**
     * 普通提示文案
     */
    private void setNormalGuideType() {
        // Normal mode hides the definition container, label and icon and removes the click
        // listener, leaving only the text hint.
        PlayerReporter.reportPopoverClear(true, mPlayerContext);
        UIHelper.setViewVisibility(flDefinition, GONE);
        UIHelper.setViewVisibility(tvDefinition, GONE);
        UIHelper.setViewVisibility(ivHdr, GONE);
        TextViewHelper.setTextIfNotEmpty(tvSwitchHint, GUIDE_SWITCH_DEFINITION_TOAST);
        setOnClickListener(null);
    }

    private void trySet1080PStyle(DefinitionBean bean) {
        // This calls hide, which only lowers the counter, so the bubble disappears only when the
        // count reaches zero.
        if (!DefinitionHelper2.is1080P(bean)) {
            //仅支持 1080 文案
            hide();
            return;
        }
        UIHelper.setViewVisibility(tvDefinition, VISIBLE);
        UIHelper.setViewVisibility(ivHdr, GONE);
        TextViewHelper.setTextIfNotEmpty(tvDefinition, GUIDE_1080P_TEXT);
    }

    private void setHDRAVStyle(HDRAVMode mode) {
        // Any mode other than these three, including one where the bean's HDR flags do not map to
        // a known mode, hides the bubble.
        switch (mode) {
            case HDR_AND_AUDIO_VIVID: {
                setHDRAndAudioVividStyle();
                break;
            }
            case HDR_AUDIO_VIVID: {
                setHDRAudioVividStyle();
                break;
            }
            case HDR: {
                setHDRStyle();
                break;
            }
            default:
                hide();
                break;
        }
    }

    /**
     * The three HDR styles differ only in the drawable: HDR with audio vivid, audio vivid alone,
     * or plain HDR.
     */
    private void setHDRAndAudioVividStyle() {
        UIHelper.setViewVisibility(tvDefinition, GONE);
        UIHelper.setViewVisibility(ivHdr, VISIBLE);
        ImageViewUtils.setDrawableRes(ivHdr, GUIDE_HDR_AUDIO_VIVID_RES);
    }

    private void setHDRAudioVividStyle() {
        UIHelper.setViewVisibility(tvDefinition, GONE);
        UIHelper.setViewVisibility(ivHdr, VISIBLE);
        ImageViewUtils.setDrawableRes(ivHdr, GUIDE_NEW_HDR_AUDIO_VIVID_RES);
    }

    private void setHDRStyle() {
        UIHelper.setViewVisibility(tvDefinition, GONE);
        UIHelper.setViewVisibility(ivHdr, VISIBLE);
        ImageViewUtils.setDrawableRes(ivHdr, GUIDE_HDR_RES);

    }

    /**
     * 按配置依次设置小三角方向、尖角位置、气泡水平位置和竖直位置
     *
     * @param params 气泡布局参数
     */
    public void setBubbleLayoutParams(DefinitionGuideBubbleLayoutParams params) {
        if (params == null) {
            return;
        }
        // Order matters: the direction step sets ivBubbleSharp, which the corner step then
        // positions; the last two steps edit this view's own margins.
        setBubbleSharpDirection(params.isSharpUpDirection());
        setSharpCornerLocation(params.isSharpRightSide(), params.getSharpHorOffset());
        setBubbleHorLocation(params.isBubbleRightSide(), params.getBubbleContentHorOffset());
        setBubbleVerticalLocation(params.isBubbleTopSide(), params.getBubbleVerOffset());
    }

    /**
     * 设置小三角显示的方向，true 显示向上的小三角，false 显示向下的小三角
     * (1)
     *
     * @param isShowAtBottom 是否在底部展示
     */
    public void setBubbleSharpDirection(boolean isShowAtBottom) {
        // True shows the up-pointing triangle and hides the down one, and false does the reverse,
        // so exactly one triangle is visible.
        UIHelper.setViewVisibility(ivBubbleSharpUp, isShowAtBottom ? VISIBLE : GONE);
        UIHelper.setViewVisibility(ivBubbleSharpDown, isShowAtBottom ? GONE : VISIBLE);
        ivBubbleSharp = isShowAtBottom ? ivBubbleSharpUp : ivBubbleSharpDown;
    }

    /**
     * 设置最尖角的位置 0 | 1
     * (2)
     *
     * @param right 最尖角是否在右边
     * @param l 最近处距离边界的距离
     */
    public void setSharpCornerLocation(boolean right, int l) {
        // The cast needs ConstraintLayout params; a bias of 1 pins the triangle to the right end
        // of its constraints and the margin moves it inward, for example right=true, l=20 gives
        // bias 1.0 and rightMargin 20.
        LayoutParams layoutParams = (LayoutParams) ivBubbleSharp.getLayoutParams();
        if (right) {
            layoutParams.horizontalBias = BIAS_RIGHT;
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = l;
        } else {
            layoutParams.horizontalBias = BIAS_LEFT;
            layoutParams.leftMargin = l;
            layoutParams.rightMargin = 0;
        }
        ivBubbleSharp.setLayoutParams(layoutParams);
    }


    /**
     * 设置气泡水平位置 靠左距离或靠右距离 0 | 1
     * (3)
     *
     * @param right 是否以右边为标准
     * @param l 最近处距离边界的距离
     */
    public void setBubbleHorLocation(boolean right, int l) {
        // Needs this view attached with margin-capable params; the unused side is zeroed so
        // switching from right to left does not leave the old offset behind.
        MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        if (right) {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = l;
        } else {
            layoutParams.leftMargin = l;
            layoutParams.rightMargin = 0;
        }
        setLayoutParams(layoutParams);
    }

    /**
     * 设置气泡的竖直位置 靠顶距离 或靠低距离 0 | 1
     * (4)
     *
     * @param top 是否以顶部为标准
     * @param verOffset 最近处距离边界的距离
     */
    public void setBubbleVerticalLocation(boolean top, int verOffset) {
        // As with the horizontal case, the opposite margin is reset to 0, so only one vertical
        // offset is ever in effect.
        MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        if (top) {
            layoutParams.topMargin = verOffset;
            layoutParams.bottomMargin = 0;
        } else {
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = verOffset;
        }
        setLayoutParams(layoutParams);
    }

    /**
     * 隐藏提示框，显示计数 -1，计数不大于 0 时才隐藏
     */
    public void hide() {
        // The decrement runs first, so hide called from a style method or the click also uses up
        // one show.
        --pointPresent;
        if (pointPresent > 0) {
            return;
        }
        // The count is never reset here; extra hide calls push it below zero, and the next show
        // makes the view visible even if the count is then still at or below zero.
        UIHelper.setViewVisibility(this, GONE);
    }

    public void setPlayerContext(@NonNull PlayerContext playerContext) {
        this.mPlayerContext = playerContext;
        // 事件订阅
        if (!playerContext.getGlobalEventBus().isRegistered(this)) {
            playerContext.getGlobalEventBus().register(this);
        }
    }

    /**
     * 视频加载事件，暂不处理
     *
     * @param event 视频加载事件
     */
    @Subscribe
    public void onLoadVideo(LoadVideoEvent event) {
    }

    /**
     * 显示提示框，显示计数 +1，到时后自动隐藏
     */
    public void show() {
        pointPresent++;
        // Cancelling the pending hide before posting restarts the 5000 ms timer on each show.
        HandlerUtils.removeCallbacks(delayHideRunnable);
        UIHelper.setViewVisibility(this, VISIBLE);
        HandlerUtils.postDelayed(delayHideRunnable, DURATION_SHOW_MS);
        // These observers stay registered after the bubble hides, so a purchase started from a
        // click can still be applied; release removes them.
        LoginServer.getInstance().registerObserver2(mLoginCallback);
        AccountUserInfoObservable.getInstance().registerObserver(accountListener);
        PayResultNotifier.getInstance().addObserver(result);
    }

    public Runnable delayHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public LoginCallback mLoginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType loginType, int errCode, String errMsg) {
            // Login only sets a flag; VIP status is checked later, once account info changes.
            if (errCode == 0) {
                isLoginNeedRefresh = true;
            }
        }

        @Override
        public void onLogout(LoginType loginType, int errCode) {

        }
    };
    public AccountUserInfoObservable.AccountUserInfoObserver accountListener = new AccountUserInfoObservable.AccountUserInfoObserver() {

        @Override
        public void onAccountUserInfoChange(final AccountUserInfoWrapper wrapper) {
            // The flag is reset before posting, so one login produces at most one VIP check.
            if (isLoginNeedRefresh) {
                isLoginNeedRefresh = false;
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the HandlerUtils handler; with no pending definition the account
                        // change is ignored.
                        if (mVipDefinition == null) {
                            return;
                        }
                        if (AccountManager.getInstance() == null) {
                            return;
                        }
                        if (AccountManager.getInstance().isVip()) {
                            // If the player is in the foreground the definition is applied now;
                            // otherwise buyVipSuccess runs after 500 ms and repeats its own null
                            // checks.
                            if (mPlayerContext != null && mPlayerContext.getPlayerInfo().isPlayerForeground()) {
                                buyVipSuccess();
                            } else {
                                HandlerUtils.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        buyVipSuccess();
                                    }
                                }, 500);
                            }
                        }
                    }
                });
            }
        }
    };
    public PayResultNotifier.PayResultObserver result = new PayResultNotifier.PayResultObserver() {
        @Override
        public void result(PayResultBean resultBean) {
            if (mVipDefinition == null) {
                return;
            }
            // A result code of 0 counts as paid; when the player is not in the foreground the
            // switch waits 600 ms instead.
            if (resultBean != null && resultBean.getResultCode() == 0) {
                if (mPlayerContext != null && mPlayerContext.getPlayerInfo().isPlayerForeground()) {
                    buyVipSuccess();
                } else {
                    HandlerUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buyVipSuccess();
                        }
                    }, 600);
                }
            }
        }
    };

    public void release() {
        // Cancels the pending auto-hide and undoes the registrations from setPlayerContext and
        // show; pointPresent and mVipDefinition keep their values.
        HandlerUtils.removeCallbacks(delayHideRunnable);
        if (mPlayerContext != null) {
            mPlayerContext.getGlobalEventBus().unregister(this);
        }
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        AccountUserInfoObservable.getInstance().unregisterObserver(accountListener);
        PayResultNotifier.getInstance().removeObserver(result);
    }
}
