/*
 * Shows the follow-actor page for the data key carried in the intent. onCreate parses the page
 * bundle and closes with a toast if it is null or invalid. Otherwise it binds views, trims the
 * key, opens one fragment transaction and calls loadContent. loadContent shows a reload tip when
 * offline, or else requests the tab page on a worker thread. A reply with errCode 0 goes to
 * showTabFragment on the UI thread, which adds a tabbed or a tab-less fragment; a failure or any
 * other code shows a repairing tip. The tips view's refresh calls loadContent again.
 */
package com.tencent.videolite.android.business.publicperson;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.net.NetworkUtils;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.CommonTipsView;
import com.tencent.videolite.android.business.config.base.AppConfig;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import app.route.SchemeRouter;
import com.tencent.videolite.android.component.log.LogTools;
import app.task.registry.HttpEngine;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.http.task.BaseRequest;
import refresh.ui.api.RefreshListener;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorTabPageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorTabPageResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.model.OperationPageBundleBean;

public class FollowActorActivity  extends CommonActivity {

    //fragment 切换管理类
    FragmentTransaction fragmentManager;
    //内容布局
    FrameLayout contentView;
    //空布局
    RelativeLayout emptyView;
    //通用提示View
    CommonTipsView tipsView;
    private OperationPageBundleBean pageBundle;

    /**
     * Empty until onCreate copies it from the bundle; it is sent in the request and passed to
     * either fragment.
     */
    private String dataKey = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_personal);
        AppConfig.SOURCE_TRACE.setValue("4");
        //解析PageBundle
        pageBundle = SchemeRouter.parseIntent(getIntent(), OperationPageBundleBean.class);
        // A null bundle and an invalid one both reach the else branch.
        if (pageBundle != null && pageBundle.isValid()) {

            contentView = (FrameLayout) findViewById(R.id.feed_fragment);
            tipsView = (CommonTipsView) findViewById(R.id.common_tips_view);
            emptyView = (RelativeLayout) findViewById(R.id.empty_view);

            //返回键
            View viewById = findViewById(R.id.back_icon_dark);
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    EventCollector.getInstance().onViewClicked(v);
                }
            });

            //请求的DataKey
            dataKey = pageBundle.dataKey;
            // substring(3) drops the first three characters whenever the key contains "id=". That
            // removes the prefix when the key starts with it, so "id=123" becomes "123".
            if (dataKey.contains("id="))
                dataKey = dataKey.substring(3);
            //添加内容Fragment
            fragmentManager = getSupportFragmentManager().beginTransaction();

            //加载内容
            loadContent();

            //重新加载内容
            tipsView.setOnRefreshCall(new RefreshListener() {
                @Override
                public void onRefresh(int type) {
                    // A tap on the tip view retries the whole load, including the network check.
                    loadContent();
                }
            });

        } else {
            ToastHelper.showShortToast(FollowActorActivity.this, "参数错误");
            finish();
        }
    }

    /**
     * 加载数据
     */
    private void loadContent() {
        // When offline, no request is made and only the reload tip shows.
        if(!NetworkUtils.isNetworkAvailable()){
            showReloadTip();
        } else {
            // Content is shown and the empty layout hidden before the request, so a retry clears a
            // previous tip.
            contentView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            requestTabPage();
        }
    }

    @Override
    public void onResume() {
        // resume sourcetrace
        super.onResume();
        LogTools.logInfo2("SourceTrace", "--------------------" + AppConfig.SOURCE_TRACE.getValue());
    }

    /**
     * 请求服务器获取明星跟踪的Tab信息
     */
    private void requestTabPage() {
        // The request is built and sent from a ThreadManager worker, and the callbacks below hop
        // to the UI thread before touching any view.
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                FollowActorTabPageRequest recRequest = new FollowActorTabPageRequest();
                recRequest.dataKey = dataKey;
                // A new Paging with its default fields.
                recRequest.paging = new Paging();

                HttpEngine.createRequest(JceHttpPostTask.class)
                        .setRequest(recRequest)
                        .build()
                        .setCallback(new BaseRequest.RequestCallback() {
                            @Override
                            public void onSuccess(int requestId, RequestData netRequest, ResponseData netResponse) {
                                // The result is cast to the tab page response. A null result
                                // returns quietly with no tip, leaving the views as loadContent
                                // set them.
                                FollowActorTabPageResponse recResponse = (FollowActorTabPageResponse) netResponse.getResult();
                                LogTools.logInfo("FollowActorActivity", "onSuccess recResponse == ");
                                if (recResponse == null) {
                                    return;
                                }
                                // errCode 0 is success; any other code shows the repairing tip.
                                if (recResponse.errCode == 0) {
                                    //请求成功 显示内容
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showTabFragment(recResponse);
                                        }
                                    });
                                } else {
                                    //请求失败，服务器返回错误码
                                    showRepairingTipOnUi();
                                }
                                // Runs on the callback thread, possibly before showTabFragment has
                                // run.
                                LogTools.logInfo("FollowActorActivity", "recResponse == " + recResponse.headerPic);
                            }

                            @Override
                            public void onFailure(int requestId, RequestData netRequest, ResponseData netResponse, Throwable error) {
                                // Logs requestId under an error-code label, then shows the
                                // repairing tip.
                                LogTools.logInfo("FollowActorActivity", "请求失败 errorCode ==" + requestId);
                                error.printStackTrace();
                                //请求失败，显示维修中
                                showRepairingTipOnUi();
                            }
                        })
                        .send();
            }
        });
    }

    /**
     * Lets callback threads show the repairing tip on the UI thread.
     */
    private void showRepairingTipOnUi() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showRepairingTip();
            }
        });
    }

    private void showRepairingTip() {
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        // Differs from the reload tip only in its second line and its third argument.
        tipsView.showTips("网络异常", "正在紧张修复中", 3);
    }

    private void showReloadTip() {
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        tipsView.showTips("网络异常", "轻触重新加载", 2);
    }

    /**
     * 替换为列表
     */
    public void showTabFragment(FollowActorTabPageResponse recResponse) {
        // A null response changes nothing.
        if (recResponse == null) {
            return;
        }

        // True only for a non-null, non-empty tabList; an empty list picks the no-tab fragment.
        boolean navSize = recResponse.tabList != null && recResponse.tabList.size() > 0;
        if (navSize) {
            FollowActorTabFragment listFragment = new FollowActorTabFragment();
            Bundle bundle = new Bundle();
            // The whole response goes in under DATA, and both branches pass dataKey under
            // "dataKey".
            bundle.putSerializable(FollowActorTabFragment.DATA, recResponse);
            bundle.putSerializable("dataKey", dataKey);
            listFragment.setArguments(bundle);
            fragmentManager.add(R.id.feed_fragment, listFragment);
            // Commits the transaction opened in onCreate. commitAllowingStateLoss lets the commit
            // go through even if the reply arrives after state was saved.
            fragmentManager.commitAllowingStateLoss();
        } else {
            //防止没有TAB 显示空布局
            FollowActorNoTabFragment listFragment = new FollowActorNoTabFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataKey", dataKey);
            listFragment.setArguments(bundle);
            fragmentManager.add(R.id.feed_fragment, listFragment);
            fragmentManager.commitAllowingStateLoss();
        }
    }

}
