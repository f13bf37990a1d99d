/*
 * Shows a person's follow page by fetching one tab-page response for a data key and hosting one of
 * two child fragments inside the feed container: a tabbed one when the response has a non-empty
 * tab list, otherwise a no-tab one. Loading starts from onCreateView through checkNetLoadData and
 * loadData; the network callback moves back to the main thread to either build the child fragment
 * or show a network or service error in the tips view. mRequest.dataKey records the key last
 * requested, and loadData, setDataKey and resetDataKey all compare against it to decide whether to
 * reload or which views to show. The tips view's refresh callback and the host's
 * setDataKey/resetDataKey calls are the ways to drive a new load or reset.
 */
package com.tencent.videolite.android.business.publicperson;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.observer.TBean;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonTipsView;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorTabPageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorTabPageResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.util.FullScreens;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import refresh.ui.api.RefreshListener;
import app.net.util.NetworkUtil;
import app.zalrezo.model.FollowActorEntry;

import org.greenrobot.eventbus.EventBus;

public class FollowActorFragment extends CommonFragment {

    public static final String TAG = "FollowActorFragment";
    /**
     * The child fragment currently shown; switchFragment compares against it so repeated switches
     * to the same target do nothing, and onFragmentVisible forwards visibility only when it is the
     * tab fragment.
     */
    public Fragment mContent;
    /**
     * Key sent in the request; kept without a leading "id=" prefix by both onCreate and
     * setDataKey, and an empty value stops loadData from sending anything.
     */
    public String mDataKey = "";
    public String lastPlayingVid;
    public FollowActorNoTabFragment mFollowActorNoTabFragment;
    public FollowActorTabFragment mFollowActorTabFragment;
    /**
     * Last request built; its dataKey is cleared on failure or by resetDataKey so that loadData
     * will not treat the same key as already loaded.
     */
    public FollowActorTabPageRequest mRequest;
    public TBean tBean;
    public boolean isFirstFollowActorFragment = true;
    /**
     * Kept after a successful response so onResume can re-apply its share item to the activity.
     */
    public FollowActorTabPageResponse feedListResponse;
    /**
     * Set by either error view and cleared on a successful response; while true, loadData resends
     * even for an unchanged key.
     */
    public boolean isError = false;
    public View mRootView;
    public FrameLayout mFrameLayout;
    public CommonTipsView mCommonTipsView;
    public RelativeLayout mEmptyView;
    public View mStartView;
    public FragmentManager mFragmentManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initData, because the load path can immediately call the error
        // views that use the views found there.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        initView();
        initData();
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDataKey = bundle.getString("dataKey");
            // Drops the first three characters whenever the key contains "id=", e.g. "id=8812"
            // becomes "8812"; it does not check that the prefix sits at the start.
            if(mDataKey != null && mDataKey.contains("id=")) {
                mDataKey = mDataKey.substring(3);
            }
            lastPlayingVid = bundle.getString("vid");
            tBean = (TBean) bundle.getSerializable("TBean");
        }
    }

    private void initView() {
        mFrameLayout = (FrameLayout) mRootView.findViewById(R.id.feed_fragment);
        mCommonTipsView = (CommonTipsView) mRootView.findViewById(R.id.common_tips_view);
        // Retry from the tips view goes straight to loadData, which resends because the error
        // views set isError.
        mCommonTipsView.setOnRefreshCall(new RefreshListener() {
            @Override
            public void onRefresh(int block) {
                loadData();
            }
        });
        mEmptyView = (RelativeLayout) mRootView.findViewById(R.id.empty_view);
        mStartView = mRootView.findViewById(R.id.start_view);
        mRootView.findViewById(R.id.back_icon_dark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getActivity() != null) {
                    // When hosted inside a portrait fragment, the back action is posted as an
                    // event instead of finishing the activity, since the activity belongs to the
                    // outer page.
                    if(tBean != null && tBean.inPortraitFrg) {
                        EventBus.getDefault().post(new FollowActorEntry(1));
                    }else {
                        getActivity().finish();
                    }
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        mFragmentManager = getChildFragmentManager();
    }

    private void initData() {
        checkNetLoadData();
    }

    private void loadData() {
        // Skips a duplicate request: same key as the last request and no error shown since. After
        // a failure the key is cleared, so this check lets the retry through.
        if (mRequest != null && TextUtils.equals(mDataKey, mRequest.dataKey) && !isError) {
            return;
        }
        if (TextUtils.isEmpty(mDataKey)){
            return;
        }
        // A fresh request object is built for each send, so the key check above always compares
        // against the most recent attempt; the Paging is left at its defaults.
        mRequest = new FollowActorTabPageRequest();
        mRequest.dataKey = mDataKey;
        Paging paging = new Paging();
        mRequest.paging = paging;

        // Tying the request to the fragment's lifecycle lets the HTTP engine drop the callback
        // when the fragment goes away.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(mRequest)
                .setStatePending()
                .setLifecycle(getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int i, RequestData requestData, ResponseData responseData) {
                        feedListResponse = (FollowActorTabPageResponse) responseData.getResult();
                        LogTools.logVerbose2(TAG, "onSuccess recResponse == " + "");
                        // A null result ends here silently: no error view is shown and isError
                        // keeps its previous value.
                        if (feedListResponse == null) {
                            return;
                        }
                        // Only errCode 0 counts as success; any other code is shown as a service
                        // error rather than a network error.
                        if (feedListResponse.errCode == 0) {
                            FollowActorFragment.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isError = false;
                                    createFragment(feedListResponse);
                                }
                            });
                        } else {
                            HandlerUtils.post(() -> {
                                showServiceErrorView();
                            });
                        }
                        LogTools.logVerbose2(TAG, "recResponse == " + feedListResponse.headerPic);
                    }

                    @Override
                    public void onFailure(int i, RequestData requestData, ResponseData responseData, Throwable throwable) {
                        LogTools.logVerbose2(TAG, "请求失败 errorCode ==" + i);
                        HandlerUtils.post(() -> {
                            showErrorView();
                        });
                        // Clearing the stored key makes the next loadData for the same key send
                        // again instead of returning early.
                        mRequest.dataKey = "";
                    }
                }).getRequestType();

    }

    /**
     * 将逻辑post到主线程运行。
     * @param runnable 待运行的逻辑
     */
    final void runOnUiThread(Runnable runnable) {
        // Each call makes a new main-looper Handler, so the runnable always runs later on the main
        // thread, even when called from it.
        Looper mainLooper = Looper.getMainLooper();
        Handler handler = new Handler(mainLooper);
        handler.post(runnable);
    }

    final void showErrorView() {
        // With the network up the failure is reported as a service error; otherwise as no network.
        if (NetworkUtil.isNetworkReady()) {
            showServiceErrorView();
        } else {
            showNetWorkError();
        }
    }

    private void showNetWorkError() {
        // Both error views hide the feed and start views and show the tips view inside the empty
        // view; the two differ only in text and the tips type passed.
        isError = true;
        mFrameLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mStartView.setVisibility(View.GONE);
        mCommonTipsView.setVisibility(View.VISIBLE);
        mCommonTipsView.showTips(getResources().getString(R.string.no_net_title), getResources().getString(R.string.no_net_tips), 2);
    }

    final void showServiceErrorView() {
        isError = true;
        mFrameLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mStartView.setVisibility(View.GONE);
        mCommonTipsView.setVisibility(View.VISIBLE);
        mCommonTipsView.showTips(getResources().getString(R.string.error_title), getResources().getString(R.string.error_tips), 3);
    }

    /**
     * 切换页面
     */
    private void switchFragment(Fragment from, Fragment to) {
        // Child fragments are kept and toggled with hide/show rather than replaced, so a fragment
        // added once keeps its state when switched back to.
        if (mContent != to) {
            mContent = to;
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            // A fragment not yet added is added to the feed container; one already added is only
            // shown. The previous one is hidden only if it is currently added.
            if (!to.isAdded()) {    // 先判断是否被add过
                if (from != null && from.isAdded()){
                    transaction.hide(from).add(R.id.feed_fragment, to, "").commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个
                }else{
                    transaction.add(R.id.feed_fragment, to, "").commitAllowingStateLoss(); // add下一个
                }
            } else {
                if (from != null && from.isAdded()){
                    transaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
                }else {
                    transaction.show(to).commitAllowingStateLoss(); // 显示下一个
                }
            }
        }
    }

    @Override
    public String getPageId() {
        return "page_personal";
    }

    @Override
    public boolean isViewPageFragment() {
        // Inside a portrait fragment the page always reports itself as a view-pager page;
        // otherwise the base class decides.
        if(tBean != null && tBean.inPortraitFrg){
            return true;
        }else {
            return super.isViewPageFragment();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private int getLayoutId() {
        return R.layout.fragment_public_personal;
    }

    public void checkNetLoadData() {
        // With no network the request is not attempted at all, and the tips view's retry is the
        // way back in.
        if (!NetworkUtil.isNetworkReady()) {
            showNetWorkError();
        } else {
            loadData();
        }
    }

    public void createFragment(FollowActorTabPageResponse response) {
        // Runs later from a posted runnable, so the fragment may have been detached or its
        // activity finishing by then; in those cases nothing is touched.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }
        if (response != null) {
            // The share item is pushed to the host activity only while this page is visible;
            // onResume covers the case where it becomes visible later. The cast assumes the host
            // is a CommonActivity.
            if(getUserVisibleHint()) {
                ((CommonActivity) getActivity()).setShareItem(response.shareItem);
            }
            // For example, a response with three tabs takes the tabbed branch, while a null or
            // empty tab list takes the no-tab branch.
            if(response.tabList != null && response.tabList.size() > 0){ // 有导航栏
                try {
                    // A tab fragment that exists but is not added is removed in its own
                    // transaction before it is reused; exceptions from this are printed and
                    // ignored.
                    if (mFollowActorTabFragment != null && !mFollowActorTabFragment.isAdded()) {
                        mFragmentManager.beginTransaction().remove(mFollowActorTabFragment).commit();//清除之前保留的旧页面数据
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                initFollowActorTabFragment(response);
                switchFragment(mFollowActorNoTabFragment, mFollowActorTabFragment);
            }else{ // 无导航栏
                try {
                    //清除之前保留的旧页面数据
                    if (mFollowActorNoTabFragment != null && !mFollowActorNoTabFragment.isAdded()) {
                        mFragmentManager.beginTransaction().remove(mFollowActorNoTabFragment).commit();//清除之前保留的旧页面数据
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                initFollowActorFragment();
                switchFragment(mFollowActorTabFragment, mFollowActorNoTabFragment);
            }
        }
        // The feed container is revealed even when the response is null, in which case no child
        // fragment is changed.
        mFrameLayout.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the share item from the last successful response each time the page resumes
        // visible.
        if(getUserVisibleHint() && getActivity() != null && feedListResponse != null) {
            ((CommonActivity) getActivity()).setShareItem(feedListResponse.shareItem);
        }
    }

    public void resetDataKey() {
        // Makes the next loadData treat any non-empty key as new, creating an empty request if
        // none has been sent yet.
        if (mRequest == null){
            mRequest = new FollowActorTabPageRequest();
        }
        mRequest.dataKey = "";
    }

    public void setDataKey(String id) {
        LogTools.logInfo2(TAG, "setDataKey id == " + id);
        // Same prefix handling as onCreate; a null id is stored as null, which loadData treats as
        // empty.
        if(id != null && id.contains("id=")){
            mDataKey = id.substring(3);
        }else {
            mDataKey = id;
        }
        // Only updates views, never loads: before any request, or when the key differs from the
        // last request, the start view is shown and the feed hidden until a load happens.
        if (mRequest == null) {
            if (mFrameLayout != null) {
                mFrameLayout.setVisibility(View.GONE);
            }
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            if(mStartView != null){
                mStartView.setVisibility(View.VISIBLE);
            }
            if (mCommonTipsView != null) {
                mCommonTipsView.setVisibility(View.GONE);
            }
        } else if(!TextUtils.equals(mRequest.dataKey, mDataKey)){
            if (mFrameLayout != null) {
                mFrameLayout.setVisibility(View.GONE);
            }
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            if(mStartView != null){
                mStartView.setVisibility(View.VISIBLE);
            }
            if (mCommonTipsView != null) {
                mCommonTipsView.setVisibility(View.GONE);
            }
        }else{
            if (mFrameLayout != null) {
                mFrameLayout.setVisibility(View.VISIBLE);
            }
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }
            if(mStartView != null){
                mStartView.setVisibility(View.GONE);
            }
            if (mCommonTipsView != null) {
                mCommonTipsView.setVisibility(View.GONE);
            }
        }
    }

    public void setLastPlayingVid(String vid) {
        lastPlayingVid = vid;
    }

    @Override
    public void onFragmentVisible(boolean z) {
        super.onFragmentVisible(z);
        // Only the tabbed child receives visibility changes; the no-tab child is not notified
        // here.
        if(mContent instanceof FollowActorTabFragment){
            ((FollowActorTabFragment)mContent).onFragmentVisible(z);
        }
    }

    private void initFollowActorFragment() {
        // The first time, the child is created with its key, vid and portrait flags in arguments;
        // later calls reuse the same instance and push the new key and vid into it, then refresh.
        if (mFollowActorNoTabFragment == null) {
            // The subclass is picked once, at creation, from FullScreens.c(); later calls keep
            // whichever class was chosen.
            mFollowActorNoTabFragment = FullScreens.c() ? new NewFollowActorNoTabFragment() : new FollowActorNoTabFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataKey", mDataKey);
            bundle.putString("vid", lastPlayingVid);
            // Both portrait flags are set only when hosted in a portrait fragment; otherwise they
            // are left absent from the bundle.
            if(tBean != null && tBean.inPortraitFrg) {
                bundle.putBoolean("use_portrait_vp_to_feedview", true);
                bundle.putBoolean("use_generate_view_id", true);
            }
            mFollowActorNoTabFragment.setArguments(bundle);
        } else {
            mFollowActorNoTabFragment.setDataKey(mDataKey);
            mFollowActorNoTabFragment.setLastPlayingVid(lastPlayingVid);
            mFollowActorNoTabFragment.resetTitleLayout();
            mFollowActorNoTabFragment.refreshData();
        }
    }

    private void initFollowActorTabFragment(FollowActorTabPageResponse response) {
        // Created once with the whole response in its arguments; afterwards the existing instance
        // gets the new key, vid and response through setters and refreshes.
        if (mFollowActorTabFragment == null) {
            mFollowActorTabFragment = new FollowActorTabFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("Response", response);
            bundle.putSerializable("dataKey", mDataKey);
            bundle.putString("vid", lastPlayingVid);
            if(tBean != null && tBean.inPortraitFrg) {
                bundle.putBoolean("use_portrait_vp_to_feedview", true);
                bundle.putBoolean("use_generate_view_id", true);
            }
            mFollowActorTabFragment.setArguments(bundle);
        } else {
            // Unlike the no-tab path, the reused tab fragment also receives the new response
            // before refreshData, since its tabs come from that response.
            mFollowActorTabFragment.setDataKey(mDataKey);
            mFollowActorTabFragment.setLastPlayingVid(lastPlayingVid);
            mFollowActorTabFragment.setResponse(response);
            mFollowActorTabFragment.refreshData();
        }
    }
}
