/*
 * Shows a dialog that lists other live streams for a given pid and lets the user open one or add
 * one as an extra camera. The constructor inflates a full-screen window, wires the views and sends
 * the list request right away, so loading starts before show() is called. The HTTP callback fills
 * screenLiveListItems and builds a fresh MultiVideoAdapter, or switches the CommonEmptyView to a
 * no-data, error or no-network state. While the dialog is showing, isShow is true and a
 * back-consume observer is registered. Tapping outside the panel slides it off to the right and
 * then dismisses the dialog.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.gson.Gson;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.share.ui.decoration.GridSpacingDecoration;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.BaseDialog;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.videolive.bean.SupportMultiBean;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.publish.common.view.DividerItemDecoration;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ScreenLiveListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ScreenLiveListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ScreenLiveListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import app.activity.ConsumableBackManager;
import app.config.flags.KvConfig;
import app.config.flags.RemoteConfig;
import app.quatavan.player.QuataVanPlayerMgr;
import app.live.comment.portrait.ReportParamsFactory;
import player.event.BooleanValue;
import app.route2.ActionUtils;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import refresh.ui.api.RefreshListener;
import app.net.util.NetworkUtil;
import app.ui.util.DebounceClickListener;
import n.z.h0.a.v2.report.ReportCenter;
import org.greenrobot.eventbus.EventBus;

/**
 * The whole view is built inside the constructor. Callers can attach an OnAddCameraListener and
 * call updatePidList either before or after the list data arrives.
 */
public class MultiVideoDialog extends BaseDialog implements DialogInterface {

    public static final String TAG = "MultiVideoDialog";

    public LinearLayout rlContent;
    public RelativeLayout rlMultiVideo;
    public TextView tvTitle;
    public RecyclerView rcvMultiVideo;
    /**
     * Holds the pids the player manager reports as playing, handed to the adapter. updatePidList
     * replaces its whole contents each time.
     */
    public List<String> mPidList = new ArrayList<>();
    /**
     * May be null; both click paths check it before calling.
     */
    public OnAddCameraListener listener;
    public View mRootView;
    public Fragment mFragment;

    /**
     * Chooses the dialog style, the layout manager and the is_fullscr report flag. HOR_SMALL and
     * PORTRAIT are treated alike except in onStart and in the extra portrait report fields.
     */
    public ScreenMode screenMode;

    // 直播Pid
    public String pid;

    // 列表数据
    public ArrayList<ScreenLiveListItem> screenLiveListItems = new ArrayList<>();

    // 空态类型
    public int mode;

    public CommonEmptyView commonEmptyView;

    // 是否能显示多窗口
    public boolean isSupportMulti;

    /**
     * May be null, in which case isSupportMulti is false.
     */
    public LiveDetailResponse liveDetailResponse;

    // 是否显示的标准
    public boolean isShow = false;

    /**
     * Stays null until the first successful response, so updatePidList checks it before
     * refreshing.
     */
    public MultiVideoAdapter multiVideoAdapter;

    public QuataVanPlayerMgr quataVanPlayerMgr;

    public ReportParamsFactory reportParamsFactory;

    /**
     * Passes a null report factory, so the portrait exposure report leaves out is_vertical and
     * status.
     */
    public MultiVideoDialog(Fragment fragment, String pid, LiveDetailResponse liveDetailResponse, QuataVanPlayerMgr quataVanPlayerMgr, ScreenMode screenMode) {
        this(fragment, pid, liveDetailResponse, quataVanPlayerMgr, screenMode, null);
    }

    public MultiVideoDialog(Fragment mFragment, String pid, LiveDetailResponse liveDetailResponse, QuataVanPlayerMgr quataVanPlayerMgr,
                            ScreenMode screenMode, ReportParamsFactory reportParamsFactory) {
        // super must be the first statement, so the mode is tested inline: HOR_SMALL or PORTRAIT
        // use MultiDialogStyle and every other mode uses MultiDialogStyleHor.
        super(mFragment.getActivity(), (screenMode == ScreenMode.HOR_SMALL || screenMode == ScreenMode.PORTRAIT) ? R.style.MultiDialogStyle : R.style.MultiDialogStyleHor);
        Window window = getWindow();
        mRootView = View.inflate(mFragment.getContext(), R.layout.activity_dialog_multi_video, null);
        // The window fills the screen and sits at the bottom; the outer layout catches taps
        // outside the panel itself.
        window.setContentView(mRootView);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.mFragment = mFragment;
        this.pid = pid;
        this.liveDetailResponse = liveDetailResponse;
        // Multi-window needs liveStatus equal to 2, quataVanFlag set, and device support.
        // Short-circuiting means the codec probe runs only when the first three checks pass.
        this.isSupportMulti = liveDetailResponse != null && liveDetailResponse.liveStatus == 2 && liveDetailResponse.quataVanFlag && isSupportByPhone();
        this.screenMode = screenMode;
        this.quataVanPlayerMgr = quataVanPlayerMgr;
        if (reportParamsFactory != null) {
            this.reportParamsFactory = reportParamsFactory;
        }

        // initViewAndListener reads mFragment, screenMode and pid and also sends the request, so
        // these fields must be assigned before this call.
        initViewAndListener();
        // Sends 0 for HOR_SMALL or PORTRAIT and 1 for any other mode as the is_fullscr value.
        reportMoreLiveDialog((screenMode == ScreenMode.HOR_SMALL || screenMode == ScreenMode.PORTRAIT) ? 0 : 1);
    }

    /**
     * 页面初始化
     */
    private void initViewAndListener() {

        rlContent = (LinearLayout) findViewById(R.id.ll_multi_video);
        rlMultiVideo = (RelativeLayout) findViewById(R.id.rl_multi_video);
        tvTitle = (TextView) findViewById(R.id.tv_multi_video_title);
        // The panel slides in from the right; viewDismiss later pushes it back out through
        // translationX.
        rlMultiVideo.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_in_from_right));
        rlMultiVideo.setVisibility(View.VISIBLE);

        rcvMultiVideo = (RecyclerView) this
                .findViewById(R.id.rcv_multi_video);

        // The 500 ms debounce stops repeated taps from starting more than one slide-out animation.
        // If the panel is missing, the dialog is dismissed directly.
        rlContent.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rlMultiVideo != null) {
                    viewDismiss(rlMultiVideo);
                } else {
                    dismiss();
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        }, 500));
        commonEmptyView = findViewById(R.id.empty_multi_video);
        // Retrying from the empty view sends the same request again, and a success rebuilds the
        // list.
        commonEmptyView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(int from) {
                sendRequest();
            }
        });

        // Small-horizontal and portrait modes get a vertical list with 8dp dividers. Other modes
        // get a two-column grid with 8dp spacing.
        if (screenMode == ScreenMode.HOR_SMALL || screenMode == ScreenMode.PORTRAIT) {
            LinearLayoutManager layoutManagerR = new LinearLayoutManager(mFragment.getContext());
            layoutManagerR.setOrientation(RecyclerView.VERTICAL);
            rcvMultiVideo.setLayoutManager(layoutManagerR);
            rcvMultiVideo.setItemAnimator(null);
            rcvMultiVideo.addItemDecoration(new DividerItemDecoration(mFragment.getContext(), 0, AppUtils.dip2px(8), 0));
        } else {
            GridLayoutManager layoutManagerR = new GridLayoutManager(mFragment.getContext(), 2);
            rcvMultiVideo.setLayoutManager(layoutManagerR);
            rcvMultiVideo.setItemAnimator(null);
            rcvMultiVideo.addItemDecoration(new GridSpacingDecoration(AppUtils.dip2px(8), AppUtils.dip2px(8)));
        }
        sendRequest();
    }

    /**
     * Caches its answer in the static KvConfig.hevcSupportState, so the codec probe runs only
     * while the state is -1; later calls just compare the cached value with 1.
     */
    private boolean isSupportByPhone() {
        // -1 未检测，1 支持，2 不支持
        if (KvConfig.hevcSupportState == -1) {
            // Reads a width, height and frame-rate threshold from remote config, with a built-in
            // default. An empty string counts as supported without probing.
            String json = RemoteConfig.getStringOr("live_bottom_switch", "open_threshold", "{ \"width\": 3840, \"height\": 2160, \"frameRate\": 30}");

            if (TextUtils.isEmpty(json)) {
                KvConfig.hevcSupportState = 1;
            } else {
                // Parses the threshold with Gson and asks the player capability whether HEVC
                // decoding fits those limits: true stores 1 and false stores 2.
                SupportMultiBean bean = new Gson().fromJson(json, SupportMultiBean.class);
                KvConfig.hevcSupportState = TVKSDKMgr.getProxyFactory().getPlayerCapability()
                        .isHevcCodecCapabilityCanSupport(bean.getWidth(), bean.getHeight(), bean.getFrameRate()) ? 1 : 2;
            }
        }
        return KvConfig.hevcSupportState == 1;
    }

    /**
     * http回调
     */
    public BaseRequest.RequestCallback httpListener = new BaseRequest.RequestCallback() {

        // Both callbacks post their view changes through HandlerUtils.post instead of touching
        // views inside the callback.
        @Override
        public void onSuccess(int errType, final RequestData requestData, final ResponseData responseData) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    // A null result shows the error state (mode 2). The title is replaced only
                    // when moreLiveText is non-empty; otherwise the layout's default text stays.
                    ScreenLiveListResponse screenLiveListResponse = (ScreenLiveListResponse) responseData.getResult();
                    if (screenLiveListResponse == null) {
                        showEmpty(2);
                        return;
                    }
                    if (!TextUtils.isEmpty(screenLiveListResponse.moreLiveText)) {
                        tvTitle.setText(screenLiveListResponse.moreLiveText);
                    }
                    if (screenLiveListResponse.modData != null && screenLiveListResponse.modData.size() > 0) {
                        UIHelper.setViewVisibility(commonEmptyView, View.GONE);
                        // With exactly one item, the list switches to a vertical layout even in
                        // grid modes, so the single entry fills the width instead of one grid
                        // column.
                        if (screenLiveListResponse.modData.size() == 1) {
                            LinearLayoutManager layoutManagerR = new LinearLayoutManager(mFragment.getContext());
                            layoutManagerR.setOrientation(RecyclerView.VERTICAL);
                            rcvMultiVideo.setLayoutManager(layoutManagerR);
                            rcvMultiVideo.setItemAnimator(null);
                            rcvMultiVideo.addItemDecoration(new DividerItemDecoration(mFragment.getContext(), 0, AppUtils.dip2px(8), 0));
                        }
                        onSuccessData(screenLiveListResponse);
                    } else {
                        // A response with null or empty modData shows the no-data state (mode 1).
                        showEmpty(1);
                    }
                }
            });
        }

        @Override
        public void onFailure(int errType, final RequestData requestData, final ResponseData responseData, final Throwable throwable) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    // If the network is ready, the failure is shown as the error state (mode 2);
                    // if not, as the no-network state (mode 3).
                    if (NetworkUtil.isNetworkReady()) {
                        showEmpty(2);
                    } else {
                        showEmpty(3);
                    }
                }
            });
        }
    };

    /**
     * Returns isShow, so the back manager sees the event as consumed while the dialog is showing.
     * It is registered in show() and unregistered in dismiss().
     */
    public ConsumableBackManager.ConsumeListener interceptGravityControlObserver = new ConsumableBackManager.ConsumeListener() {
        @Override
        public boolean consume() {
            return isShow;
        }
    };

    /**
     * 接口请求成功的处理
     */
    final void onSuccessData(ScreenLiveListResponse screenLiveListResponse) {
        // Refills the dialog's own list. The click handlers below look items up here by adapter
        // position, so this list must match the adapter's order.
        if (screenLiveListItems != null) {
            screenLiveListItems.clear();
        } else {
            screenLiveListItems = new ArrayList<>();
        }
        screenLiveListItems.addAll(screenLiveListResponse.modData);
        // A new adapter is built on each successful response, using pid, isSupportMulti and
        // screenMode.
        multiVideoAdapter = new MultiVideoAdapter(mFragment.getContext(), pid, isSupportMulti, screenMode, screenLiveListItems);
        multiVideoAdapter.setReportParamsFactory(this.reportParamsFactory);
        rcvMultiVideo.setAdapter(multiVideoAdapter);
        rcvMultiVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // defaultDisabled is a one-shot flag. The first drag after it is set rebinds
                // the whole list once and clears it.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && KvConfig.defaultDisabled) {
                    KvConfig.defaultDisabled = false;
                    multiVideoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Once an adapter exists, pids already playing in the player manager are pushed to it;
        // this replaces any pids set earlier through updatePidList.
        if (quataVanPlayerMgr != null) {
            updatePidList(quataVanPlayerMgr.getPids());
        }
        multiVideoAdapter.setOnViewClickListener(new MultiVideoAdapter.OnViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping an item notifies the listener, runs the item's liveAction with the
                // fragment's context, then closes the dialog.
                if (listener != null) {
                    listener.onAddCameraClick();
                }
                // position must be a valid index into screenLiveListItems.
                ActionUtils.dispatchAction(mFragment.getContext(), screenLiveListItems.get(position).liveAction);
                dismiss();
            }

            @Override
            public void onAddClick(View view, int position) {
                // Tapping add only hands the item to the listener; the dialog stays open.
                if (listener != null) {
                    listener.onCameraItemClick(screenLiveListItems.get(position));
                }
            }
        });
    }

    /**
     * 上报曝光
     */
    private void reportMoreLiveDialog(int fullScreenFlag) {
        // Builds the exposure payload: udf_kv holds eid, pid, the account's inner id, is_fullscr
        // and a nested cur_pg with the previous page id, page depth and current page id.
        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", "recommend_live_list");
        udfKv.put("pid", pid);
        udfKv.put("owner_id", AccountManager.getInstance().getInnerId());
        udfKv.put("is_fullscr", fullScreenFlag);

        Map<String, Object> curPgMap = new HashMap<>();
        Map<String, String> refPGMap = new HashMap<>();
        refPGMap.put("pgid", ReportCenter.getPrePageId());
        curPgMap.put("ref_pg", refPGMap);
        // Page depth and the current page id are stored as strings by adding "".
        curPgMap.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPgMap.put("pgid", ReportCenter.getCurPageId() + "");
        udfKv.put("cur_pg", curPgMap);

        Map<String, Object> datas = new HashMap<>();
        datas.put("udf_kv", udfKv);
        // The common params are merged at the top level after udf_kv, so a common key with the
        // same name would overwrite it.
        datas.putAll(ReportCenter.getReportProvider().getCommonParams());

        // Only portrait mode with a report factory adds is_vertical and status, both taken from
        // the factory's map.
        if (screenMode == ScreenMode.PORTRAIT && this.reportParamsFactory != null) {
            datas.put("is_vertical", this.reportParamsFactory.createParamsMap().get("is_vertical"));
            datas.put("status", this.reportParamsFactory.createParamsMap().get("status"));
        }

        MTAReport.reportWithKeyValues("imp", datas, "");
    }

    /**
     * 请求数据
     */
    private void sendRequest() {
        // 请求-直播列表
        ScreenLiveListRequest request = new ScreenLiveListRequest(pid);
        // The request for this pid goes in as the task tag, and httpListener receives both success
        // and failure.
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(request).setStatePending().setCallback(httpListener).getRequestType();
    }

    /**
     * 根据异常情况判断弹框显示内容
     */
    final void showEmpty(int mode) {
        // Mode 1 shows the empty icon and a title with no tips. Mode 2 shows the error icon, title
        // and tips. Mode 3 shows the no-network icon, title and tips. Any other mode leaves title
        // and tips empty but still shows the view.
        String tips = "";
        String title = "";
        this.mode = mode;
        // 加载异常 or 没有直播列表
        if (mode == 1) {
            commonEmptyView.setIcon(R.drawable.empty_dark);
            title = mContext.getResources().getString(R.string.no_data_multi_title);
        } else if (mode == 3) {
            commonEmptyView.setIcon(R.drawable.no_net_dark);
            title = mContext.getResources().getString(R.string.no_net_title);
            tips = mContext.getResources().getString(R.string.no_net_tips);
        } else if (mode == 2) {
            commonEmptyView.setIcon(R.drawable.error_dark);
            title = mContext.getResources().getString(R.string.error_title);
            tips = mContext.getResources().getString(R.string.error_tips);
        }
        // The mode is passed through to setText and also stored in the mode field.
        commonEmptyView.setTextBlackStyle();
        commonEmptyView.setText(title, tips, mode);
        commonEmptyView.show();
    }

    /**
     * 隐藏dialog动画
     *
     * @param viewContainer 控件
     */
    private void viewDismiss(final View viewContainer) {
        // A null container returns at once without dismissing.
        if (viewContainer == null) {
            return;
        }
        try {
            // Width is 0 before layout, so the screen width is used instead: on a 1080-pixel-wide
            // screen, translationX animates from its current value to 1080, off the right edge.
            int width = viewContainer.getWidth();
            if (width == 0) {
                width = UIHelper.getContextScreenWidth(getContext());
            }
            ObjectAnimator rightAnimator = ObjectAnimator.ofFloat(viewContainer, "translationX",
                    width);
            rightAnimator.setInterpolator(new FastOutSlowInInterpolator());
            final AnimatorSet mRightSet = new AnimatorSet();
            mRightSet.play(rightAnimator);
            // The slide lasts 300 ms; when it ends, the content is hidden and the dialog is
            // dismissed.
            mRightSet.setDuration(300L);
            mRightSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    AppUIUtils.setVisibility(rlContent, false);
                    dismiss();
                }
            });

            mRightSet.start();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 竖屏模式下适配ui
     */
    @Override
    public void onStart() {
        // Only portrait mode changes the layout: it sets margins from dip values 6, 16, 31 and 16,
        // and makes the title 15sp bold.
        super.onStart();
        if (screenMode != ScreenMode.PORTRAIT) {
            return;
        }
        int topMargin = AppUIUtils.dip2px(6);
        int leftMargin = AppUIUtils.dip2px(16);
        int bottomMargin = AppUIUtils.dip2px(31);
        int rightMargin = AppUIUtils.dip2px(16);
        UIHelper.setMargins(rcvMultiVideo, 0, rightMargin, 0, 0);
        UIHelper.setMargins(tvTitle, leftMargin, topMargin, bottomMargin, 0);
        tvTitle.setTextSize(15.f);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void dismiss() {
        // super.dismiss() runs only while the fragment's activity exists and is not destroyed.
        // Resetting isShow, posting BooleanValue(true) and unregistering the observer happen in
        // every case.
        if (mFragment != null && mFragment.getActivity() != null && !mFragment.getActivity().isDestroyed()) {
            super.dismiss();
        }
        isShow = false;
        EventBus.getDefault().post(new BooleanValue(true));
        //移除重力控制拦截
        ConsumableBackManager.getInstance().unregisterObserver(interceptGravityControlObserver);
    }

    @Override
    public void show() {
        // The window is shown first; isShow and the back-consume observer are then set so that a
        // back press is consumed only while the dialog is visible.
        super.show();
        isShow = true;
        //添加重力控制拦截
        ConsumableBackManager.getInstance().registerObserver(interceptGravityControlObserver);
    }

    /**
     * Replaces any earlier listener; passing null turns off both callbacks.
     */
    public void setOnAddCameraListener(OnAddCameraListener listener) {
        this.listener = listener;
    }

    /**
     * onAddCameraClick fires on an item tap before navigation; onCameraItemClick receives the
     * tapped item when its add control is used.
     */
    public interface OnAddCameraListener {
        void onAddCameraClick();

        void onCameraItemClick(ScreenLiveListItem item);
    }

    /**
     * pidList must not be null because addAll reads it. The entries are copied into mPidList, and
     * the adapter is refreshed only if the list has already loaded.
     */
    public void updatePidList(List<String> pidList) {
        if (this.mPidList == null) {
            this.mPidList = new ArrayList<>();
        }
        if (this.mPidList != null) {
            this.mPidList.clear();
            this.mPidList.addAll(pidList);
        }
        if (this.multiVideoAdapter != null) {
            this.multiVideoAdapter.setPidList(this.mPidList);
            this.multiVideoAdapter.notifyDataSetChanged();
        }
    }
}
