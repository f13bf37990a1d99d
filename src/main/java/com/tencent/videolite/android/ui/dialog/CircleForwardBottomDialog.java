/*
 * Shows a bottom-anchored dialog listing circles the user can pick, with a leading entry for
 * choosing none. newInstance stores the preselected circle id in the arguments, and onCreateView
 * builds the views, reads that id and wires the click handlers, in that order. onActivityCreated
 * then requests the full circle list; on success, doSuccess rebuilds the adapter data as the none
 * entry, a joined section and an unjoined section, marking items whose id matches the preselected
 * one. Tapping an item's container sends its id and name to the registered listener, dismisses the
 * dialog and sends a click report.
 */
package com.tencent.videolite.android.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.est.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommonTipsView;
import com.tencent.videolite.android.business.framework.model.item.CircleChooseItemModel;
import com.tencent.videolite.android.business.framework.model.item.JoinStateSortItemModel;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.AllCircleListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.AllCircleListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.CircleItem;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import refresh.ui.api.RefreshListener;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.activity.util.ActivityMonitor;
import model.Blinker;
import app.account.AccountManager;
import app.ai.digest.markdown.PageIdProvider;
import com.tencent.videolite.android.business.framework.report.ReportParamsParser;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择圈子的底部弹框
 */
public class CircleForwardBottomDialog extends DialogFragment {
    public RecyclerView        mCirclePopRecyclerBottom;   //recyclerView
    public LinearLayout        mDownArrow; //下拉键
    public Context             mContext;   //上下文
    public SimpleAdapter       mSimpleAdapter; //adapter
    public View                mRootView;  //根布局
    public SectionedItemList   mSimpleDataBuilder; //分组数据管理类
    /**
     * Optional and may stay null; doCircleChooseClick checks it before calling, so a click with no
     * listener still dismisses the dialog without notifying anyone.
     */
    public CircleIdClickListener onCircleIdClickListener;      //选中回调监听器
    public CommonTipsView    commonTipsView;    //网络异常提示view
    /**
     * Compared with each returned circle's id in doSuccess; it defaults to an empty string when
     * the argument is absent.
     */
    public String              mChooseCircleId;    //初始选中的圈子id
    public static final String CHOOSE_CIRCLE_ID = "choose_circle_id";  //圈子id参数key

    /**
     * 选中回调监听器
     */
    public interface CircleIdClickListener {
        //选中回调
        void onCircleIdClick(String circleId, String circleName);
    }

    public void setOnCircleIdClickListener(CircleIdClickListener listener) {
        onCircleIdClickListener = listener;
    }

    public CircleForwardBottomDialog() {
        //构造函数
    }

    //工厂函数创建弹框
    public static CircleForwardBottomDialog newInstance(String chooseCircleId) {
        Bundle args = new Bundle();
        // The id may be null or empty; initData replaces a missing key with an empty string, so
        // nothing is preselected in that case.
        args.putString(CHOOSE_CIRCLE_ID, chooseCircleId);
        CircleForwardBottomDialog fragment = new CircleForwardBottomDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the style in onCreate makes it apply to the dialog created afterwards. The
        // context is taken from the hosting activity, so it is null until the fragment is
        // attached.
        setStyle(DialogFragment.STYLE_NO_TITLE, com.example.evvivo.R.style.DialogCirclePop);
        this.mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = loadView(inflater);
        // The order matters: initEvent uses mDownArrow and mSimpleAdapter, which initView creates,
        // and the retry listener set up in initView reuses loadAllCircleInfo.
        initView();
        initData();
        initEvent();
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    /**
     * 填充布局
     *
     * @param inflater 默认
     * @return 绑定好的view
     */
    private View loadView(LayoutInflater inflater) {
        // getDialog() is already non-null here because a DialogFragment builds its dialog before
        // it inflates the view. The layout is inflated against the window's content view without
        // being attached, so its layout params are kept.
        Window dialogWindow = getDialog().getWindow(); //获取window对象
        View layoutView = inflater.inflate(com.example.evvivo.R.layout.layout_circle_forward_show,
                (ViewGroup) dialogWindow.findViewById(android.R.id.content), false);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));   //背景透明
        dialogWindow.setGravity(Gravity.BOTTOM);    //从底部展开
        return layoutView;
    }

    /**
     * 初始化实例
     */
    private void initView() {
        mCirclePopRecyclerBottom = ((RecyclerView) mRootView.findViewById(com.example.evvivo.R.id.circle_pop_recycler_bottom));
        mDownArrow = (LinearLayout) mRootView.findViewById(com.example.evvivo.R.id.down_arrow_ll);
        commonTipsView = mRootView.findViewById(com.example.evvivo.R.id.common_tips_view);
        // Clicking refresh in the error view simply sends the same list request again. That
        // request's callbacks hide or show this view again.
        commonTipsView.setOnRefreshCall(new RefreshListener() {
            @Override
            public void onRefresh(int Type) {
                loadAllCircleInfo();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mCirclePopRecyclerBottom.setLayoutManager(linearLayoutManager);
        // Without an item animator, the full data swap in doSuccess does not animate any rows.
        mCirclePopRecyclerBottom.setItemAnimator(null);
        mSimpleDataBuilder = new SectionedItemList();
        mSimpleAdapter = new SimpleAdapter(mCirclePopRecyclerBottom, mSimpleDataBuilder);
        mCirclePopRecyclerBottom.setAdapter(mSimpleAdapter);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //获取传入的圈子id，用于标记选中项
        mChooseCircleId = getArguments().getString(CHOOSE_CIRCLE_ID, "");
    }

    /**
     * 设置监听器
     */
    private void initEvent() {
        //点击下拉键关闭弹框
        mDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow closes the dialog without calling the listener, so the caller's
                // previous choice is left as it was.
                dismissAllowingStateLoss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        //圈子点击事件
        mSimpleAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int position, int viewTypeId) {
                Object tag = viewHolder.itemView.getTag();
                // Only rows of the circle-choose view type whose tag holds a CircleChooseItemModel
                // are handled. Section headers and other rows are ignored and produce no report.
                if (viewHolder.getItemViewType() == ItemViewTypes.CIRCLE_CHOOSE && tag instanceof CircleChooseItemModel) {
                    CircleChooseItemModel circleChooseItemModel = (CircleChooseItemModel) tag;
                    doCircleChooseClick(circleChooseItemModel, viewTypeId);
                    //上报点击事件
                    if (circleChooseItemModel.mOriginData != null && circleChooseItemModel.mOriginData.impression != null) {
                        // The report is sent after the click handling, so it still goes out after
                        // the dialog has been dismissed. The none entry sends its reportKey with
                        // no reportParams set.
                        reportData(circleChooseItemModel.mOriginData.impression.reportKey, "clck", circleChooseItemModel.mOriginData.impression.reportParams);
                    }
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadAllCircleInfo() {
        AllCircleListRequest allCircleListRequest = new AllCircleListRequest();
        // An empty dataKey is sent on every call, so the whole list is requested from scratch each
        // time rather than continued page by page.
        allCircleListRequest.dataKey = "";
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(allCircleListRequest)
                .build()
                .bindLifecycle(getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onFailure(int seqID, RequestData requestData, ResponseData response,
                                          Throwable throwable) {
                        // The error view is only shown while the app is in the foreground.
                        // Otherwise a failure leaves the view as it was.
                        if (ActivityMonitor.isAppInForeground()) {
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    //显示网络异常提示
                                    UIHelper.setViewVisibility(commonTipsView, View.VISIBLE);
                                    commonTipsView.showDefaultError();
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuccess(int seqID, RequestData requestData, ResponseData response) {
                        AllCircleListResponse circleListResponse = (AllCircleListResponse) response.getResult();
                        if (circleListResponse != null && CircleForwardBottomDialog.this.getActivity() != null
                                && !CircleForwardBottomDialog.this.getActivity().isFinishing()) {
                            // A nonzero errCode only shows errMsg in a toast. The response is
                            // still passed to doSuccess, which draws whatever joined or unjoined
                            // lists it contains.
                            if (circleListResponse.errCode != 0) {
                                ToastHelper.showShortToast(mContext, circleListResponse.errMsg);
                            }
                            final AllCircleListResponse finalResponse = circleListResponse;
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    UIHelper.setViewVisibility(commonTipsView, View.GONE);
                                    // Hiding the tips view before redrawing means a successful
                                    // retry clears an earlier error state.
                                    doSuccess(finalResponse);
                                }
                            });
                        }
                    }
                }).send();
    }

    /**
     * 数据同步到UI
     */
    final void doSuccess(AllCircleListResponse response) {
        //业务数据放入到adapter中
        List<SimpleModel> data = new ArrayList();
        // The none entry is always the first row, even when both lists are empty, so the dialog
        // never ends up with no rows at all.
        createNoSelectedCardItem(data);
        //显示已加入圈子
        if (!Utils.isEmpty(response.joined)) {
            data.add(new JoinStateSortItemModel("已加入的圈子"));
            for (CircleItem bean : response.joined) {
                CircleChooseItemModel itemModel = new CircleChooseItemModel(bean);
                // With the default empty mChooseCircleId, no real circle is marked unless its id
                // is also empty. If the same id appears in both lists, both rows are marked. The
                // none entry is never marked.
                if (bean.circleId.equals(mChooseCircleId)) {//与传入的圈子id相同时设为选中
                    itemModel.setSelect(true);
                }
                data.add(itemModel);
            }
        }
        //显示未加入圈子
        if (!Utils.isEmpty(response.unJoined)) {
            data.add(new JoinStateSortItemModel("未加入的圈子"));
            for (CircleItem bean : response.unJoined) {
                CircleChooseItemModel itemModel = new CircleChooseItemModel(bean);
                if (bean.circleId.equals(mChooseCircleId)) {
                    itemModel.setSelect(true);
                }
                data.add(itemModel);
            }
        }

        // The adapter's data is replaced in full rather than merged, so a retry shows no stale
        // rows from an earlier response.
        mSimpleDataBuilder.setData(data);
        mSimpleAdapter.notifyChanged(mSimpleDataBuilder);
    }

    /**
     * 添加一个不选中圈子
     */
    private void createNoSelectedCardItem(List<SimpleModel> data) {
        CircleItem item = new CircleItem();
        // An empty circleId is what doCircleChooseClick uses to recognise this entry: it reports
        // an empty name for it instead of the display text.
        item.circleId = "";
        item.name = "不选择圈子";
        item.impression = new Impression();
        item.impression.reportKey = "circle_null";
        CircleChooseItemModel circleChooseItemModel = new CircleChooseItemModel(item);
        // Hiding the icon sets this row apart from real circles, which keep the model's default
        // icon setting.
        circleChooseItemModel.setShowIcon(false);
        data.add(circleChooseItemModel);
    }


    /**
     * 处理圈子选中点击
     */
    private void doCircleChooseClick(CircleChooseItemModel circleChooseItemModel, int viewTypeId) {
        switch (viewTypeId) {
            // viewTypeId identifies the view that was tapped inside the row. Only the row's
            // container triggers selection; taps on any other child view are ignored.
            case R.id.container:
                //回调选中效果
                if (onCircleIdClickListener != null) {
                    // The name is sent only when the id is not empty, so choosing none gives the
                    // listener ("", "") rather than the label shown in the row.
                    onCircleIdClickListener.onCircleIdClick(circleChooseItemModel.mOriginData.circleId,
                            TextUtils.isEmpty(circleChooseItemModel.mOriginData.circleId) ? "" : circleChooseItemModel.mOriginData.name
                    );
                }
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    //加载圈子列表
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here, after onCreateView has built commonTipsView and the adapter that
        // the request's callbacks use.
        loadAllCircleInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog().getWindow() != null) {
            // The window is made shorter than the screen by 30% of the display height. For
            // example, if both heights report 2000 px, height is 600 and the window becomes 2000 −
            // 600 = 1400 px tall. The two heights come from separate UIHelper calls and may
            // differ.
            int height = (int) ((UIHelper.getDisplayHeight(mContext)) * 0.3);
            getDialog().getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    UIHelper.getContextScreenHeight(getContext()) - height);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PageIdProvider.setPageId("page_circle_select");
        // The listener is set again on every resume. It returns false, so every key, volume up
        // included, still gets its default handling after the Blinker event is posted.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
                    EventBus.getDefault().post(new Blinker());
                }
                return false;
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    //点击上报
    private void reportData(String openId, String actionId, String reportParams) {
        // When reportParams does not parse, an empty map is used, so the fields added below are
        // still sent.
        Map<String, Object> dataMap = ReportParamsParser.parse(reportParams) != null ? ReportParamsParser.toMap(reportParams) : new HashMap<>();
        dataMap.put("eid", openId);
        //Cur_pg
        Map<String, Object> curPgMap = new HashMap<>();    //当前页面
        Map<String, Object> refPgMap = new HashMap<>();
        // The page fields are read from ReportCenter when the click happens, so they describe
        // whatever page is current then.
        refPgMap.put("pgid", ReportCenter.getPrePageId());
        curPgMap.put("ref_pg", refPgMap);   //跳转到当前页面前一页
        curPgMap.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPgMap.put("pgid", "" + ReportCenter.getCurPageId());
        dataMap.put("cur_pg", curPgMap);
        //Udf
        dataMap.put("vuserid", AccountManager.getInstance().getInnerId());
        Map<String, Object> ext = new HashMap<>();
        ext.put("udf_kv", dataMap);
        // The common parameters are added after udf_kv, so a common parameter with that same key
        // would replace the click data.
        ext.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(actionId, ext, "");
    }

}
