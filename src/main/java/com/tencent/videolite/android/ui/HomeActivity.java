package com.tencent.videolite.android.ui;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.utils.GrayStateEnum;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.data.model.HomeTabModel;
import com.tencent.videolite.android.datamodel.cctvjce.AppBottomTabBubbleResponse;
import com.tencent.videolite.android.dlna.oneclickcast.OneClickCastVideoShortCutView;
import com.tencent.videolite.android.ui.fragment.BaseTabFragment;
import com.tencent.videolite.android.ui.fragment.SplashView;
import com.tencent.videolite.android.ui.fragment.persenter.MsgCenterLooperServer;
import com.tencent.videolite.android.ui.home.HomeActivityContract;
import com.tencent.videolite.android.ui.home.HomeActivityPresenter;
import com.tencent.videolite.android.ui.view.CastVideoShortCutView;
import com.tencent.videolite.android.ui.view.FloatingBallsLayout;
import com.tencent.videolite.android.ui.view.LotteryTipView;

import java.lang.ref.WeakReference;
import java.util.List;

import app.activity.util.AppLifecycleNotifier;
import login.callback.LoginCallback;
import n.z.h0.a.lottery.view.LotteryView;
import app.splash.SplashManager;
import app.welsaren.WelsaRenOperatePresenter;

/**
 * 主页面,管理所有fragment的切换
 */
public class HomeActivity extends CommonActivity implements
        LotteryView,
        MsgCenterLooperServer.LoadFinishListener,
        HomeActivityContract.HomeActivityView {

    public static final String TAG = "HomeActivity";

    public static final float BOTTOM_MARGIN_100 = 100;

    public static final float BOTTOM_MARGIN_148 = 148;

    /**
     * The bubble and red-dot codes interleave: 100 is show bubble, 101 is show red, 102 is remove
     * bubble and 103 is hide red. Keep all four distinct, and don't treat either pair as a
     * contiguous range.
     */
    public static final int CIRCLE_TAB_BUBBLE_SHOW = 100;

    public static final int CIRCLE_TAB_BUBBLE_REMOVE = 102;

    public static final int CIRCLE_TAB_RED_SHOW = 101;

    public static final int CIRCLE_TAB_RED_HIDE = 103;

    public SplashView splashView;

    public FrameLayout splashContainerView;

    public FloatingBallsLayout mFloatingBallsLayout;

    public CastVideoShortCutView castVideoShortCutView;

    public OneClickCastVideoShortCutView oneClickCastVideoShortCutView;

    public LotteryTipView mLotteryTipView;

    public List<HomeTabModel> mHomeTabModelList;
    public HomeTabModel mPersonalModel;
    public HomeTabModel homeTabConfigModel;
    public HomeTabModel tvTabConfigModel;
    public HomeTabModel liveTabConfigModel;
    public HomeTabModel circleTabConfigModel;
    public SimpleAdapter mHomeTabAdapter;
    public AppBottomTabBubbleResponse appBottomTabBubbleResponse;

    public boolean isHomeTabFirst;
    // 缓存HOME_TAB的fragment
    public BaseTabFragment[] mFragmentArray;
    public FragmentManager mFragmentManager;

    // 记录退出 APP 的时间
    public long keyCodeBackLastDownTime;
    public static final int BACK_TIME_DURATION = 2000;
    // APP 的屏幕高度
    public int mScreenHeightDp;
    // APP 的屏幕宽度
    public int mScreenWidthDp;

    public RecyclerView homeTabRecyclerView;
    // 首页的遮罩
    public ImageView homeMainMask;

    public int mLastTabIndex;
    /**
     * A weak reference does not keep the fragment alive, so get() can return null once the
     * fragment has been collected. Check for null before each use.
     */
    public WeakReference<BaseTabFragment> mLastFragmentRef;
    public TextView tvHomeTabRefresh;

    public final static int PERMISSION_CODE = 5;
    public boolean mUploadStatue;

    /**
     * 动画移动距离，默认是48dp
     */
    public static float MOVE_DISTANCE;
    public final static long MOVE_ANIM_DURATION = 500;

    public boolean isCurActivityFullScreen;
    public Handler mUiHandler;

    /**
     * Set to 5 in the static block; it stays 0 if the patch path runs and does not assign it.
     */
    public static int TAB_FRAGMENT_COUNT;

    public boolean inSmoothPage;
    // 标识首次会话
    public boolean firstResume;

    /**
     * 1 * 60 * 60 * 1000 = 3,600,000, which is one hour if the unit is milliseconds. The product
     * fits in an int before the long widening.
     */
    public final static long WELFARE_SURVIVAL = 1 * 60 * 60 * 1000L;

    public boolean isFirstReadClipboard;

    public boolean bigThan15;

    /**
     * 1 * 1000 = 1,000, on the same scale as the other * 1000L durations here.
     */
    public final static long REPORT_DELAY = 1 * 1000L;

    public CommonDialog notifactionDialog;
    public boolean isShowBubble;
    public int circlePageNum;
    public boolean isClick;
    public int type;
    public int curState;
    public int mSchemeSwitchTabIndex;
    public String mNextActionUrl;
    public View circleView;

    public CommonDialog showIllegalDeviceDialog;
    public boolean isCanShowLotteryTipView;

    public int count;

    public boolean destroyByPrivacyPolicy;
    public boolean userHadClickedTab;
    public int num;


    public boolean splashViewTrulyDismiss;

    public GrayStateEnum grayStateEnum;

    public boolean isPortraitFullScreen;

    public Runnable reportRunnable;

    public Runnable channelAdRunnable;

    public boolean isSplashNewMode;

    public boolean needHideADSplash;

    public static long nextTime;
    public WelsaRenOperatePresenter mWelsaRenViewHelper;
    public boolean isFullScreen;

    public PlayerScreenStyleObserver.PlayerScreenStyleListener mPlayerScreenStyleListener;

    public PictureInPictureModeObserver.IOnPictureInPictureListener mOnPictureInPictureListener;

    public CommonActivity.BackPressProxy backPressProxy;

    public LoginCallback mLoginCallback;

    public AppLifecycleNotifier.LifecycleObserver appLifeCycleObserver;

    // 开屏广告的 SplashManager
    public SplashManager splashManager;
    public HomeActivityPresenter presenter;

    public SplashManager.SplashCallback callBack;

    // 热修复补丁存在时由补丁接管静态初始化
    static {
        // When a patch redirector exists, the patch runs this static setup instead. MOVE_DISTANCE,
        // TAB_FRAGMENT_COUNT and nextTime then keep the Java default of 0 unless the redirected
        // code assigns them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 213);
        if (redirector != null) {
            redirector.redirect((short) 213);
        } else {
            // 48 is the dp distance named in the field comment. The stored result is whatever
            // dip2px returns when the class loads.
            MOVE_DISTANCE = AppUIUtils.dip2px(48f);
            TAB_FRAGMENT_COUNT = 5;
            // 30 * 1000 = 30,000. This is only the default from the unpatched branch.
            nextTime = 30 * 1000L;
        }
    }
}
