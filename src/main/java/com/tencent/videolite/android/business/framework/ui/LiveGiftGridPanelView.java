/*
 * A gift panel overlay for a live stream. show() inflates the layout, sizes it for portrait or
 * landscape, and loads the gift list and points balance for stream id pid; hide() clears it again.
 * Tapping a gift selects it and scrolls it into view. Tapping its send or price button checks the
 * network and login, compares the cached balance with the price, then sends one gift, posts a gift
 * event on EventBus and hides the panel. balance and balanceAction are shared state filled by the
 * config and send responses. The static helpers let GiftLoginCallback and GiftAccountObserver
 * reach the panel to finish a purchase after login.
 */
package com.tencent.videolite.android.business.framework.ui;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.HalfPageEmptyView;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.model.LiveGiftItemModel;
import com.tencent.videolite.android.business.framework.model.item.LiveGiftGridItem;
import com.tencent.videolite.android.business.framework.ui.dialog.LandscapeGiftSettingDialog;
import com.tencent.videolite.android.business.framework.ui.dialog.PortraitGiftSettingDialog;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.common.utils.PagePlayerScreenObserver;
import com.tencent.videolite.android.component.player.common.utils.PlayerScreens;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.GetLiveGiftConfigRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetLiveGiftConfigResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveGiftItem;
import com.tencent.videolite.android.datamodel.cctvjce.SendLiveGiftRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SendLiveGiftResponse;
import com.tencent.videolite.android.gift.GiftMsgType;
import com.tencent.videolite.android.gift.event.ShowGiftMsgEvent;
import com.tencent.videolite.android.offline.ToastManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import app.route2.ActionUtils;
import app.dialog.SafeClickListener;
import com.tencent.videolite.android.business.framework.report.ReportUtils;
import app.live.comment.portrait.ReportParamsFactory;
import shared.video.lite.android.business.service.ModuleService;
import app.dlna.ServiceRegistry;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import login.callback.LoginCallback;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import app.common.shared.base.gift.GiftConverter;
import com.tencent.videolite.android.basicapi.net.NetworkUtils;

public class LiveGiftGridPanelView extends FrameLayout {
    public static final String TAG = "LiveGiftGridPanelView";

    /**
     * Width of one gift cell in portrait; calcSpanCount divides the usable screen width by it.
     */
    public static final int GIFT_ITEM_WIDTH_DP = 82;
    /**
     * Floor on the portrait column count, and the fixed column count in landscape.
     */
    public static final int MIN_SPAN_COUNT = 4;

    /**
     * Passing this to fetchGiftConfig switches it into balance-only mode. The gift list is not
     * rebuilt, and onSuccess runs after the points count text is updated.
     */
    public interface GoldCountCallback {
        void onSuccess();
    }

    public View panelContentView;
    public View goldInfoLayout;
    public TextView goldCountView;
    public RecyclerView recyclerView;
    public SimpleAdapter adapter;

    public View loadingView;
    public HalfPageEmptyView emptyView;

    public ImageView settingButton;
    public Activity activity;
    /**
     * Stream id sent in both the config request and the send request.
     */
    public String pid;
    /**
     * Gift to preselect when the list loads; if it is empty or not in the list, the first gift is
     * selected.
     */
    public String selectedGiftId = null;
    public ReportParamsFactory factory;
    /**
     * Hash of the report factory taken in show(), used to tag ShowGiftMsgEvent posts.
     */
    public int factoryHash;
    /**
     * Orientation captured in updateLayout. A configuration change with a different orientation
     * hides the panel instead of relaying it.
     */
    public int orientation;

    /**
     * SpanCount 可配置, 需要记录下当前的 ScreenWidthDp, 以便计算 SpanCount
     */
    public int screenWidthDp;

    /**
     * 金币余额
     */
    public int balance;

    /**
     * 金币余额对应跳转关系
     */
    public Action balanceAction;

    /**
     * Registered in initViews and unregistered in hide(). On logout it hides the points area,
     * which initViews shows only for a logged-in user.
     */
    public LoginCallback loginObserver = new LoginCallback() {
        @Override
        public void onLogout(LoginType type, int errCode) {
            if (isAttached(LiveGiftGridPanelView.this) && getGoldInfoLayout(LiveGiftGridPanelView.this) != null) {
                UIHelper.setViewVisibility(getGoldInfoLayout(LiveGiftGridPanelView.this), View.GONE);
            }

        }
    };

    public LiveGiftGridPanelView(@NonNull Context context) {
        super(context);
    }

    public LiveGiftGridPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveGiftGridPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fields are stored before the activity check, so a call with a dead activity still replaces
     * pid, the selection and the factory but draws nothing. factory must be non-null because its
     * hashCode is read first. Order matters: initViews creates the views that updateLayout and
     * fetchGiftConfig use.
     */
    public void show(Activity context, String pid, String selectedGiftId, ReportParamsFactory factory) {
        this.factoryHash = factory.hashCode();
        this.activity = context;
        this.pid = pid;
        this.selectedGiftId = selectedGiftId;
        this.factory = factory;
        if (!isContextAlive()) {
            return;
        }
        removeAllViews();
        setVisibility(VISIBLE);
        initViews(context);
        updateLayout();
        // A null callback means a full load: balance, points text and the gift list.
        fetchGiftConfig(null);

        ModuleService moduleService = ServiceRegistry.getInstance(ModuleService.class);
        moduleService.refresh();
    }

    /**
     * Only width changes within the same orientation are handled in place, by recomputing the
     * columns. For example, a portrait width going from 411 to 720 dp moves the grid from 4 to 8
     * columns.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (orientation != newConfig.orientation) {
            hide();
            return;
        }

        if (screenWidthDp != newConfig.screenWidthDp) {
            screenWidthDp = newConfig.screenWidthDp;
            updateSpanCount();
        }
    }

    /**
     * Clears the inflated views and unregisters the login observer, but only while the activity is
     * alive.
     */
    public void hide() {
        if (isContextAlive()) {
            removeAllViews();
            setVisibility(GONE);
            LoginServer.getInstance().unregisterObserver2(loginObserver);

        }
    }

    private void initViews(Context context) {
        // attachToRoot is true, so the layout is added to this FrameLayout and contentView is this
        // view. show() removes old children first, so each id is found only once.
        View contentView = LayoutInflater.from(context).inflate(R.layout.live_gift_grid_panel_view, this, true);
        View dialogRootLayout = contentView.findViewById(R.id.dialog_root_layout);
        panelContentView = contentView.findViewById(R.id.panel_content_view);
        goldInfoLayout = contentView.findViewById(R.id.gift_gold_info_layout);
        goldCountView = contentView.findViewById(R.id.gift_gold_count);
        recyclerView = contentView.findViewById(R.id.action_recyclerview);
        recyclerView.setDrawingCacheEnabled(false);
        recyclerView.setItemViewCacheSize(0);


        loadingView = contentView.findViewById(R.id.loading_view);
        emptyView = (HalfPageEmptyView) contentView.findViewById(R.id.empty_view);
        settingButton = contentView.findViewById(R.id.gift_setting_btn);

        // The column count is read once here; later changes go through updateSpanCount.
        int spanCount = calcSpanCount();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SimpleAdapter(recyclerView, new SectionedItemList());
        emptyView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                fetchGiftConfig(null);
            }
        });
        adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int id) {
                // A tap on the send button or price label starts a purchase; any other tap on the
                // item only changes the selection.
                if (id == R.id.btn_gift_send || id == R.id.gift_price_tv) {
                    onGiftPriceClick(LiveGiftGridPanelView.this, position);
                } else {
                    onItemClick(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        goldInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // balanceAction comes from the last successful config response.
                ActionUtils.dispatchAction(getContext(), getBalanceAction(LiveGiftGridPanelView.this));
                if (getFactory(LiveGiftGridPanelView.this) != null) {
                    ReportUtils.reportClick("gifts_credit_center", getFactory(LiveGiftGridPanelView.this).createParamsMap());
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        settingButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onSettingClick(LiveGiftGridPanelView.this);
            }
        });

        // The points area starts visible only for a logged-in user. GiftLoginCallback shows it
        // after a later login, and loginObserver hides it on logout.
        if (LoginServer.getInstance().isLoggedIn()) {
            UIHelper.setViewVisibility(goldInfoLayout, VISIBLE);
            if(factory != null){
                ReportUtils.reportExposure("gifts_credit_center", factory.createParamsMap());
            }
        } else {
            UIHelper.setViewVisibility(goldInfoLayout, GONE);
        }

        LoginServer.getInstance().registerObserver2(loginObserver);

        // A click on the root layout hides the panel.
        dialogRootLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                hide();
            }
        });
    }

    /**
     * Needs a FragmentActivity for its fragment manager. The panel is hidden before the portrait
     * or landscape settings dialog is shown, and both dialogs get the same report factory.
     */
    private void showGiftSettingDialog() {
        Configuration configuration = this.activity.getResources().getConfiguration();
        if (!(this.activity instanceof FragmentActivity)) {
            LogTools.logError(TAG, "showPortraitGiftSettingDialog error");
            return;
        }

        this.hide();
        FragmentManager fm = ((FragmentActivity) this.activity).getSupportFragmentManager();
        if (isLandscape(configuration)) {
            LandscapeGiftSettingDialog dialog = new LandscapeGiftSettingDialog();
            dialog.setReportParamsFactory(this.factory);
            dialog.show(fm, "LandscapeGiftSettingDialog");
        } else {
            PortraitGiftSettingDialog dialog = new PortraitGiftSettingDialog();
            dialog.setReportParamsFactory(this.factory);
            dialog.show(fm, "PortraitGiftSettingDialog");
        }
    }

    /**
     * True when show() set an activity that is neither finishing nor destroyed. isAttached returns
     * this check, not whether the view is attached to a window.
     */
    private boolean isContextAlive() {
        return (activity != null && !activity.isFinishing() && !activity.isDestroyed());
    }

    /**
     * Landscape always uses 4 columns. Portrait subtracts 32 dp from the screen width, divides by
     * the 82 dp cell width and keeps at least 4. For example, 411 dp gives 379 / 82 = 4, and 720
     * dp gives 688 / 82 = 8.
     */
    private int calcSpanCount() {
        Configuration configuration = getResources().getConfiguration();
        if (isLandscape(configuration)) {
            return MIN_SPAN_COUNT;
        } else {
            return Math.max(MIN_SPAN_COUNT, (configuration.screenWidthDp - 32) / GIFT_ITEM_WIDTH_DP);
        }
    }

    /**
     * When PlayerScreens reports orientation as decoupled for this activity,
     * PagePlayerScreenObserver.isLandscapeLarge decides. Otherwise the plain configuration
     * orientation decides.
     */
    private boolean isLandscape(Configuration configuration) {
        if (PlayerScreens.isOrientationDecoupled(activity)) {
            // 解耦 竖屏 / 全屏
            return PagePlayerScreenObserver.isLandscapeLarge(activity);
        } else {
            // 不解耦 根据横竖屏判断
            return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        }
    }

    /**
     * Walks the list clearing selected items. Reaching position while it is already selected ends
     * the walk with just a scroll, so a second tap does not toggle it off. Otherwise position is
     * marked selected after the walk. position must be a valid index of the data list.
     */
    private void onItemClick(int position) {
        List<SimpleItem> dataList = adapter.getDataBuilder().getDataList();
        for (int i = 0; i < dataList.size(); i++) {
            SimpleItem item = dataList.get(i);
            if (item.isSelected()) {
                if (i == position) {
                    scrollToItem(position);
                    return;
                }
                item.setSelected(false);
                adapter.notifyItemChanged(i);
            }
        }
        dataList.get(position).setSelected(true);
        adapter.notifyItemChanged(position);
        scrollToItem(position);
    }

    /**
     * Waits 80 ms before measuring, then scrolls according to the case computeItemVisibility
     * returns. It does nothing once recyclerView is null.
     */
    private void scrollToItem(int position) {
        HandlerUtils.postDelayed(() -> {
            if (recyclerView == null) {
                return;
            }

            int visible = computeItemVisibility(recyclerView, position);
            if (visible == 0) {
                // item 可见, 不需要居中滚动
                return;
            } else if (visible == -1) {
                // item 顶部被遮挡, 将 item 顶部和列表对齐
                alignItemToTop(position);
            } else {
                // item 底部被遮挡, 将 item 滚动到居中位置
                centerItem(position);
            }
        }, 80);
    }

    /**
     * Scrolls so the item's center meets the list's center. For example, top 600, height 200 and
     * list height 800 give 600 + 100 - 400 = 300 px down. Does nothing if the item has no laid-out
     * view.
     */
    private void centerItem(int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        View itemView = layoutManager.findViewByPosition(position);
        if (itemView == null) {
            return;
        }

        int itemTop = itemView.getTop();
        int itemHeight = itemView.getHeight();
        int listHeight = recyclerView.getHeight();
        int targetOffset = itemTop + itemHeight / 2 - listHeight / 2;
        recyclerView.smoothScrollBy(0, targetOffset);
    }

    /**
     * Called when the item's top is negative; scrolling by that top moves the item's top edge to
     * the list's top. For example, top -50 scrolls up 50 px.
     */
    private void alignItemToTop(int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        View itemView = layoutManager.findViewByPosition(position);
        if (itemView == null) {
            return;
        }

        int itemTop = itemView.getTop();
        recyclerView.smoothScrollBy(0, itemTop);
    }

    /**
     * 计算可见性
     *
     * @param recyclerView {@link RecyclerView}
     * @param position     需要计算可见性的位置
     * @return 0  - item 完整展示在界面或找不到 item, 不需要滚动
     * -1 - item 顶部超出列表, 被遮挡
     * 1  - item 底部超出列表, 被遮挡
     */
    private int computeItemVisibility(RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return 0;
        }

        View itemView = layoutManager.findViewByPosition(position);
        if (itemView == null) {
            return 0;
        }

        int itemTop = itemView.getTop();
        int itemHeight = itemView.getHeight();
        final int itemBottom = itemTop + itemHeight;

        int listHeight = recyclerView.getHeight();

        // The top check runs first, so an item clipped at both edges returns -1 and is top-aligned
        // rather than centered.
        if (itemTop < 0) {
            // item 顶部超出了 list 边界, 且不能完整显示出来
            return -1;
        }

        if (itemBottom > listHeight) {
            // item 底部超出了 list 部分被遮挡住了
            return 1;
        }

        return 0;
    }

    /**
     * Acts only on a staggered grid manager. calcSpanCount reads the current configuration, not
     * the stored screenWidthDp.
     */
    private void updateSpanCount() {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                int spanCount = calcSpanCount();
                ((StaggeredGridLayoutManager) layoutManager).setSpanCount(spanCount);
            }
        }
    }

    /**
     * Records orientation and width for onConfigurationChanged to compare. The content view's
     * params are cast to RelativeLayout params, so its parent in the layout must be a
     * RelativeLayout.
     */
    private void updateLayout() {
        Configuration configuration = activity.getResources().getConfiguration();
        orientation = configuration.orientation;
        screenWidthDp = configuration.screenWidthDp;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) panelContentView.getLayoutParams();
        // Landscape gives a 376 dp wide, full-height panel at the right edge; portrait gives a
        // full-width, 306 dp tall panel at the bottom. Each branch clears the other branch's rule
        // by passing 0.
        if (isLandscape(configuration)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            UIHelper.setLayoutSize(panelContentView, UIHelper.dpToPx(getContext(), 376), ViewGroup.LayoutParams.MATCH_PARENT);
            panelContentView.setBackgroundColor(Color.parseColor("#1D1B28"));
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            UIHelper.setLayoutSize(panelContentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    UIHelper.dpToPx(getContext(), 306));
            panelContentView.setBackgroundResource(R.drawable.bg_live_gift_dialog_port);
        }
    }

    /**
     * Compares the cached balance with the gift price before any request; the reply in sendGift
     * later replaces balance. When the balance is enough, the gift event is posted and the panel
     * hidden at once, without waiting for that reply. Otherwise a dialog offers to open
     * balanceAction.
     */
    private void purchase(LiveGiftGridItem item) {
        if (balance >= ((LiveGiftItemModel) item.getModel()).mOriginData.price) {
            sendGift(((LiveGiftItemModel) item.getModel()).mOriginData);
            postGiftEvent(((LiveGiftItemModel) item.getModel()).mOriginData);
            hide();
        } else {
            new CommonDialog.Builder(activity).setMessage("您的积分不足，请前往积分中心查看如何获得积分").setStyle(1).setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setButton(DialogInterface.BUTTON_POSITIVE, "去查看", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ActionUtils.dispatchAction(getContext(), getBalanceAction(LiveGiftGridPanelView.this));
                }
            }).show();
        }
    }

    /**
     * The network is checked first. Without login, the tapped item travels in GiftLoginCallback;
     * after login and a fresh balance fetch, it comes back through sendGiftItem to purchase.
     */
    private void buyGift(int position) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastManager.showShortToast(getContext(), "网络错误，请检查您的网络");
            return;
        }

        LiveGiftGridItem item = (LiveGiftGridItem) adapter.getItem(position);
        if (!LoginServer.getInstance().isLoggedIn()) {
            LoginServer.getInstance().login(getContext(), "", 0, LoginPageType.LOGIN_DIALOG, new GiftLoginCallback(this, item));
        } else {
            purchase(item);
        }
    }

    /**
     * Sends one unit of the gift. A nonzero errCode shows the server's message; zero stores the
     * returned balance and posts it to the points text.
     */
    private void sendGift(LiveGiftItem giftItem) {
        SendLiveGiftRequest request = new SendLiveGiftRequest();
        request.pid = pid;
        request.giftId = giftItem.id;
        request.num = 1;

        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(request)
                .prepare()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int reqId, RequestData request, ResponseData error) {
                        super.onSuccess(reqId, request, error);
                        // getResult on the third parameter holds the SendLiveGiftResponse.
                        SendLiveGiftResponse response = (SendLiveGiftResponse) error.getResult();
                        if (response.errCode != 0) {
                            ToastHelper.show(activity, response.errMsg);
                        } else {
                            balance = response.balance;
                            notifyBalance(LiveGiftGridPanelView.this, response.balance);
                        }
                    }

                    @Override
                    public void onFailure(int reqId, RequestData httpRequest, ResponseData channelError, Throwable cause) {

                    }
                }).send();
    }

    /**
     * Posts a slide-type gift message carrying factoryHash and the converted gift.
     */
    private void postGiftEvent(LiveGiftItem liveGiftItem) {
        EventBus.getDefault().post(new ShowGiftMsgEvent(factoryHash, GiftMsgType.SLIDE_GIFT, GiftConverter.convert(liveGiftItem)));
    }

    /**
     * Works in two modes. With a callback, a successful reply only updates balance, balanceAction
     * and the points text, then calls the callback. With null, it also builds the gift list,
     * preselects selectedGiftId, and shows an empty or error state as needed.
     */
    private void fetchGiftConfig(GoldCountCallback getGoldCountCallback) {
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(new GetLiveGiftConfigRequest(pid))
                .prepare()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int reqId, RequestData request, ResponseData error) {
                        super.onSuccess(reqId, request, error);
                        GetLiveGiftConfigResponse response = (GetLiveGiftConfigResponse) error.getResult();
                        // A null response or a nonzero errCode goes to the server-error state
                        // below.
                        if (response != null && response.errCode == 0) {
                            balance = response.balance;
                            balanceAction = response.balanceAction;
                            if (getGoldCountCallback != null) {
                                HandlerUtils.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isAttached(LiveGiftGridPanelView.this) && getGoldCountView(LiveGiftGridPanelView.this) != null) {
                                            getGoldCountView(LiveGiftGridPanelView.this).setText(response.balance + "");
                                        }
                                        if (getGoldCountCallback != null) {
                                            getGoldCountCallback.onSuccess();
                                        }
                                    }
                                });
                                // Callback mode returns here, so the displayed gift list and
                                // selection stay as they are.
                                return;
                            }
                            // List mode stops here once the activity is gone.
                            if (!isAttached(LiveGiftGridPanelView.this)) {
                                return;
                            }
                            List items = new ArrayList<>();
                            int indexSelected = 0;
                            for (int i = 0; i < response.giftList.size(); i++) {
                                LiveGiftItem item = response.giftList.get(i);
                                // If several gifts match, the last index wins; with no match,
                                // index 0 is selected.
                                if (!TextUtils.isEmpty(selectedGiftId) && TextUtils.equals(selectedGiftId, item.id)) {
                                    indexSelected = i;
                                }
                                items.add(new LiveGiftItemModel(item, factory));
                            }

                            int finalIndexSelected = indexSelected;
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The views may be gone by the time this runs, and any null
                                    // stops the update.
                                    if (getGoldCountView(LiveGiftGridPanelView.this) == null || getRecyclerView(LiveGiftGridPanelView.this) == null || adapter == null) {
                                        return;
                                    }
                                    UIHelper.setViewVisibility(loadingView, View.GONE);
                                    getGoldCountView(LiveGiftGridPanelView.this).setText(response.balance + "");
                                    // An empty gift list shows the empty state instead of the
                                    // grid.
                                    if (items.size() == 0) {
                                        UIHelper.setViewVisibility(emptyView, View.VISIBLE);

                                        emptyView.setTipImage(R.drawable.server_data_empty);
                                        emptyView.setTipText("暂无内容");
                                        emptyView.setSubTipText("可以去其他页面看看");

                                    } else {
                                        UIHelper.setViewVisibility(emptyView, View.GONE);
                                        // Replaces the data wholesale, marks the preselected item
                                        // and redraws everything.
                                        getAdapter(LiveGiftGridPanelView.this).getDataBuilder().clear().addAll(items);
                                        getAdapter(LiveGiftGridPanelView.this).getItem(finalIndexSelected).setSelected(true);
                                        getAdapter(LiveGiftGridPanelView.this).notifyDataSetChanged();
                                        // 延迟滚动到选中的礼物位置
                                        HandlerUtils.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The cast relies on the staggered grid manager set
                                                // in initViews; offset 0 puts the item at the top.
                                                if (getRecyclerView(LiveGiftGridPanelView.this) != null && isAttached(LiveGiftGridPanelView.this)) {
                                                    ((StaggeredGridLayoutManager) getRecyclerView(LiveGiftGridPanelView.this).getLayoutManager()).scrollToPositionWithOffset(finalIndexSelected, 0);
                                                }
                                            }
                                        }, 100);
                                    }
                                }
                            });
                        } else {
                            // Shows the server-error state; tapping the empty view retries a full
                            // load.
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (getEmptyView(LiveGiftGridPanelView.this) != null && isAttached(LiveGiftGridPanelView.this)) {
                                        UIHelper.setViewVisibility(emptyView, View.VISIBLE);
                                        emptyView.setTipImage(R.drawable.server_api_error);
                                        emptyView.setTipText("出了点小问题");
                                        emptyView.setSubTipText("我们正在紧张的修复");
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(int reqId, RequestData request, ResponseData error, Throwable cause) {
                        // A transport failure hides the loading view and shows the network-error
                        // state. The empty view's click handler from initViews reloads with a null
                        // callback.
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getEmptyView(LiveGiftGridPanelView.this) != null && isAttached(LiveGiftGridPanelView.this)) {
                                    UIHelper.setViewVisibility(loadingView, View.GONE);
                                    UIHelper.setViewVisibility(emptyView, View.VISIBLE);
                                    emptyView.setTipImage(R.drawable.net_work_error);
                                    emptyView.setTipText("网络异常");
                                    emptyView.setSubTipText("轻触重新加载");
                                }
                            }
                        });
                    }
                }).send();
    }

    /**
     * Liveness check used by the login helpers and callbacks; it delegates to isContextAlive.
     */
    public static boolean isAttached(LiveGiftGridPanelView view) {
        return view.isContextAlive();
    }

    public static View getGoldInfoLayout(LiveGiftGridPanelView view) {
        return view.goldInfoLayout;
    }

    /**
     * Returns the value just assigned.
     */
    public static int setBalance(LiveGiftGridPanelView view, int balance) {
        return view.balance = balance;
    }

    public static void notifyBalance(LiveGiftGridPanelView view, int newBalance) {
        view.updateBalance(newBalance);
    }

    public static TextView getGoldCountView(LiveGiftGridPanelView view) {
        return view.goldCountView;
    }

    /**
     * Posts the text update through HandlerUtils and skips it once the activity is gone.
     */
    private void updateBalance(int balance) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (isAttached(LiveGiftGridPanelView.this) && getGoldCountView(LiveGiftGridPanelView.this) != null) {
                    getGoldCountView(LiveGiftGridPanelView.this).setText(balance + "");
                }
            }
        });
    }

    public static String getSelectedGiftId(LiveGiftGridPanelView view) {
        return view.selectedGiftId;
    }

    public static RecyclerView getRecyclerView(LiveGiftGridPanelView view) {
        return view.recyclerView;
    }

    public static SimpleAdapter getAdapter(LiveGiftGridPanelView view) {
        return view.adapter;
    }

    public static View getLoadingView(LiveGiftGridPanelView view) {
        return view.loadingView;
    }

    public static HalfPageEmptyView getEmptyView(LiveGiftGridPanelView view) {
        return view.emptyView;
    }

    /**
     * Entry point for GiftAccountObserver: a non-null callback runs fetchGiftConfig in
     * balance-only mode.
     */
    public static void requestGiftConfig(LiveGiftGridPanelView view, GoldCountCallback goldCountCallback) {
        view.fetchGiftConfig(goldCountCallback);
    }

    /**
     * Same path as tapping a gift's send or price button.
     */
    public static void onGiftPriceClick(LiveGiftGridPanelView view, int position) {
        view.buyGift(position);
    }

    public static void performItemClick(LiveGiftGridPanelView view, int position) {
        view.onItemClick(position);
    }

    public static Action getBalanceAction(LiveGiftGridPanelView view) {
        return view.balanceAction;
    }

    public static Action setBalanceAction(LiveGiftGridPanelView view, Action action) {
        return view.balanceAction = action;
    }

    public static ReportParamsFactory getFactory(LiveGiftGridPanelView view) {
        return view.factory;
    }

    public static void onSettingClick(LiveGiftGridPanelView view) {
        view.showGiftSettingDialog();
    }

    /**
     * Skips buyGift's network and login checks and goes straight to the balance check.
     */
    public static void sendGiftItem(LiveGiftGridPanelView view, LiveGiftGridItem item) {
        view.purchase(item);
    }

    public static Activity getActivity(LiveGiftGridPanelView view) {
        return view.activity;
    }
}
