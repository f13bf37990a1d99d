/*
 * Shows a date-and-program view with a horizontal list of recommended actors below it. Arguments
 * are read in onCreate and the layout is inflated in onCreateView. Data loads only once two flags
 * are both true: isPrepared, set in onViewCreated, and isVisible, set from setUserVisibleHint. If
 * loading the nav tabs fails, the empty view shows an error, and its refresh action calls
 * loadNavTabInfo again. onDestroyView cancels the date view's request and resets its date.
 */
package com.tencent.videolite.android.business.framework.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.business.framework.model.RecommendActorModel;
import com.tencent.videolite.android.business.framework.ui.view.TvDateAndProgramCommonView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.model.TvProgramSourceType;

import java.util.List;

import refresh.ui.api.RefreshListener;
import app.feed.model.SectionedItemList;

public class TvDateAndProgramFragment extends CommonFragment {
    public static final String TAG = "TvDateAndProgramFragment";
    public String tvChannelId;
    public String tvPid;
    public String mTabDataKey;
    public String mTvLiveTime;
    public String mTimestamp;
    public String mSeeBackTimestamp;
    public long mTvMaxPlayBackTime;
    public String mBubbleText;
    public TvDateAndProgramCommonView tvProgramDateCommonView;
    public RecyclerView tvFollowRecycler;
    public View mRootView;
    public boolean isVisible;
    public boolean isPrepared;
    public CommonEmptyView commonEmptyView;
    public SimpleAdapter followSimpleAdapter;
    public SectionedItemList followSimpleDataBuilder;

    /**
     * Both flags start false, so lazyLoad waits for the view to be created and for the fragment to
     * be marked visible, in either order.
     */
    public TvDateAndProgramFragment() {
        isVisible = false;
        isPrepared = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView and lazyLoad, which depend on these fields.
        initData();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view. initView must
        // run before initEvent, since initEvent uses the views that initView looks up.
        mRootView = inflater.inflate(R.layout.fragment_tv_program, container, false);
        initView();
        initEvent();
        return mRootView;
    }

    private void initEvent() {
        // Refresh from the error state only retries the nav tab request; it does not call setData
        // again.
        commonEmptyView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(int mode) {
                if (tvProgramDateCommonView != null) {
                    tvProgramDateCommonView.loadNavTabInfo();
                }
            }
        });

        // onFail shows the empty view with its error state, and onSuccess hides it again.
        tvProgramDateCommonView.setNavTabDataResult(new TvDateAndProgramCommonView.NavTabDataListener() {
            @Override
            public void onFail() {
                UIHelper.setViewVisibility(commonEmptyView, View.VISIBLE);
                commonEmptyView.showError();
            }

            @Override
            public void onSuccess() {
                UIHelper.setViewVisibility(commonEmptyView, View.GONE);
            }
        });

    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tvChannelId = bundle.getString("tv_channel_id");
            tvPid = bundle.getString("tv_pid");
            mTabDataKey = bundle.getString("tab_dataKey");
            mTimestamp = bundle.getString("timestamp");
            // The see-back timestamp is read only when timestamp is null or "". For example,
            // timestamp "123" leaves mSeeBackTimestamp null, so at most one of the two comes from
            // the arguments.
            if (TextUtils.isEmpty(mTimestamp)) {
                mSeeBackTimestamp =
                        bundle.getString("seeback_timestamp");
            }
            mTvLiveTime = bundle.getString("tv_live_time");
            // Bundle.getLong returns 0 when the key is absent.
            mTvMaxPlayBackTime = bundle.getLong("tv_max_play_back_time");
            mBubbleText = bundle.getString("bubble_text");
        } else {
            // Without arguments, every field keeps its null or 0 default, and lazyLoad passes them
            // on unchanged.
            LogTools.logWarn(TAG, "bundle is null");
        }

    }

    private void initView() {
        tvProgramDateCommonView = (TvDateAndProgramCommonView) mRootView.findViewById(R.id.tv_program_date_view);
        tvFollowRecycler = (RecyclerView) mRootView.findViewById(R.id.tv_follow_bottom);
        commonEmptyView = (CommonEmptyView) mRootView.findViewById(R.id.empty_include);
        // The actor list scrolls sideways, and a null item animator turns off change animations
        // when the list is refilled.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        tvFollowRecycler.setLayoutManager(layoutManager);
        tvFollowRecycler.setItemAnimator(null);
        // The adapter keeps this list instance; initRecommendActorModelData changes it in place
        // and then notifies the adapter.
        followSimpleDataBuilder = new SectionedItemList();
        followSimpleAdapter = new SimpleAdapter(tvFollowRecycler, followSimpleDataBuilder);
        tvFollowRecycler.setAdapter(followSimpleAdapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the fragment was already marked visible before its view existed, the deferred load
        // happens here.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each switch to visible after the view exists calls lazyLoad again, so the nav tabs are
        // requested every time the fragment is shown.
        if (isVisibleToUser) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    /**
     * 数据懒加载
     */
    private void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        if (tvProgramDateCommonView != null) {
            // setData runs before loadNavTabInfo so the request uses the current arguments; the
            // second argument is passed as null.
            tvProgramDateCommonView.setData(this, null, TvProgramSourceType.PORTRAIT_SW,
                    tvChannelId, tvPid, mTvLiveTime,
                    mTabDataKey, mTimestamp, mSeeBackTimestamp,
                    mTvMaxPlayBackTime, mBubbleText);
            tvProgramDateCommonView.loadNavTabInfo();
        }
    }

    public void initRecommendActorModelData(final List<RecommendActorModel> followModels) {
        // Updates that arrive while the fragment is not attached, or is being removed, are
        // dropped.
        if (!isAdded() || isDetached() || isRemoving()) {
            return;
        }
        // The list is null until initView has run, so earlier calls are ignored.
        if (followSimpleDataBuilder == null) {
            return;
        }
        // The old items are always cleared. A null or empty list then leaves the list empty and
        // hides the RecyclerView, while any items show it.
        followSimpleDataBuilder.clear();
        if (followModels != null && !followModels.isEmpty()) {
            followSimpleDataBuilder.addAll(followModels);
            tvFollowRecycler.setVisibility(View.VISIBLE);
        } else {
            tvFollowRecycler.setVisibility(View.GONE);
        }
        followSimpleAdapter.notifyChanged(followSimpleDataBuilder);
    }

    @Override
    public void onDestroyView() {
        // The request is cancelled and the date reset before the base class tears down the view.
        if (tvProgramDateCommonView != null) {
            tvProgramDateCommonView.cancelRequest();
            tvProgramDateCommonView.resetDate();
        }
        super.onDestroyView();
    }

    /**
     * Re-notifies the adapter with unchanged data so the visible items are bound again at the new
     * font scale.
     */
    public void updateFontScale() {
        if (tvProgramDateCommonView != null) {
            tvProgramDateCommonView.updateFontScale();
        }
        if (followSimpleAdapter != null) {
            followSimpleAdapter.notifyChanged(followSimpleDataBuilder);
        }
    }

}
