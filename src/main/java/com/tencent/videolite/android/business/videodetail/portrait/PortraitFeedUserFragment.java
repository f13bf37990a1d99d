/*
 * Shows one of two child fragments in the right-side panel of the portrait feed: a
 * FollowActorFragment for PGC_TYPE or a UserHomePageFragment for UGC_TYPE. setFollowData stores
 * the type and dataKey and calls updateView, which creates or refreshes the matching child and
 * swaps it in through the child FragmentManager. loadData then asks the matching child to request
 * its data. init has to run from onCreateView before any switch, because switchFragment relies on
 * mFragmentManager. Any other type value leaves the panel as it is.
 */
package com.tencent.videolite.android.business.videodetail.portrait;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.observer.TBean;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.publicperson.FollowActorFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.userpage.UserHomePageBundleBean;
import com.tencent.videolite.android.userpage.UserHomePageFragment;

/**
 * info : 右侧用户相关信息
 */
public class PortraitFeedUserFragment extends CommonFragment {

    public static final String TAG = "PortraitRightFragment";

    public static final int NONE_TYPE = -1;
    public static final int PGC_TYPE = 0;
    public static final int UGC_TYPE = 1;
    /**
     * Picks which child is shown; it stays NONE_TYPE (-1) until setFollowData, and in that state
     * updateView and loadData do nothing.
     */
    public int mFollowType = NONE_TYPE;

    public String mDataKey;

    public String mVid;

    public FollowActorFragment mFollowActorFragment;
    public UserHomePageFragment mUserHomePageFragment;

    public Fragment mContent;
    public FragmentManager mFragmentManager;

    /**
     * Tags indexed by the currentIndex given to switchFragment: 0 for the PGC child, 1 for the UGC
     * child.
     */
    public static final String[] TAGS = {"FollowActorMovableFragment", "UserHomePageFragment"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_right_portrait, container, false);
        init();
        return view;
    }

    @Override
    public boolean isViewPageFragment() {
        return true;
    }

    private void init() {
        this.mFragmentManager = getChildFragmentManager();
        // Registered with recursive set to true, so the callback also covers fragments nested
        // inside the children.
        mFragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentSaveInstanceState(@NonNull FragmentManager fm, @NonNull Fragment f,
                @NonNull Bundle outState) {
                super.onFragmentSaveInstanceState(fm, f, outState);
                // 不保存子 Fragment 状态，避免重建时被恢复
                outState.remove("android:support:fragments");
            }
        }, true);
    }

    /**
     * Creates the PGC child once, with its arguments; later calls only push the new mDataKey and
     * mVid into the existing instance and put the dataKey into its argument bundle.
     */
    private void initPGCFragment() {
        // init pgc fragment
        if (mFollowActorFragment == null) {
            mFollowActorFragment = new FollowActorFragment();
            Bundle args = new Bundle();
            TBean tBean = new TBean();
            tBean.inPortraitFrg = true;
            args.putSerializable("TBean", tBean); // 使用竖屏流自己的tbean
            args.putString("dataKey", mDataKey);
            args.putString("vid", mVid);
            mFollowActorFragment.setArguments(args);
        } else {
            mFollowActorFragment.setDataKey(mDataKey);
            mFollowActorFragment.setLastPlayingVid(mVid);
            if (mFollowActorFragment.getArguments() != null) {
                mFollowActorFragment.getArguments().putString("dataKey", mDataKey);
            }
        }
    }

    /**
     * On reuse only the dataKey is refreshed; mVid is never handed to this child.
     */
    private void initUGCFragment() {
        if (mUserHomePageFragment == null) {
            mUserHomePageFragment = new UserHomePageFragment();
            Bundle args = new Bundle();
            UserHomePageBundleBean bean = new UserHomePageBundleBean();
            bean.dataKey = mDataKey;
            args.putBoolean("use_portrait_vp_to_feedview", true);
            // UGC竖屏使用generate View Id
            args.putBoolean("use_generate_view_id", true);
            args.putSerializable("UserPageBundleBean", bean);
            mUserHomePageFragment.setArguments(args);
        } else {
            mUserHomePageFragment.setDataKey(mDataKey);
        }
    }

    private boolean isPGCType() {
        return mFollowType == PGC_TYPE;
    }

    private boolean isUGCType() {
        return mFollowType == UGC_TYPE;
    }

    private void switchFragment(Fragment from, Fragment to, int currentIndex) {
        try {
            // No transaction is made when to is already the current content, so repeated
            // updateView calls with the same type do nothing.
            if (mContent != to) {
                mContent = to;
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                // Adds to only when it is neither attached nor found under its tag, so the manager
                // never gets a second copy; otherwise it is only shown. from is hidden only if
                // attached, so on the first switch, where from is null, to is simply added.
                if (!to.isAdded() && mFragmentManager.findFragmentByTag(TAGS[currentIndex]) == null) {
                    if (from != null && (from.isAdded())) {
                        // commitAllowingStateLoss lets the switch go ahead even after the host has
                        // saved its state, at the cost that this change may not survive a restore.
                        transaction.hide(from).add(R.id.portrait_right_root, to, TAGS[currentIndex])
                            .commitAllowingStateLoss();
                    } else {
                        transaction.add(R.id.portrait_right_root, to, TAGS[currentIndex]).commitAllowingStateLoss();
                    }
                } else {
                    if (from != null && (from.isAdded())) {
                        transaction.hide(from).show(to).commitAllowingStateLoss();
                    } else {
                        transaction.show(to).commitAllowingStateLoss();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogTools.logInfo2(TAG, "switchFragment exception = " + e);
        }
    }

    private void updateView() {
        // No switch is made while the fragment has no activity or the activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (isPGCType()) {
            // PGC主页
            initPGCFragment();
            switchFragment(mUserHomePageFragment, mFollowActorFragment, 0);
        } else if (isUGCType()) {
            // UGC主页
            initUGCFragment();
            switchFragment(mFollowActorFragment, mUserHomePageFragment, 1);
        }
    }

    /**
     * Creates the child if needed but does not attach it; this method only triggers the data
     * request.
     */
    public void loadData() {
        if (isPGCType()) {
            // 触发网络请求
            if (mFollowActorFragment == null) {
                initPGCFragment();
            }
            mFollowActorFragment.checkNetLoadData();
        } else if (isUGCType()) {
            if (mUserHomePageFragment == null) {
                initUGCFragment();
            }
            // 触发网络请求
            mUserHomePageFragment.loadData();
        }
    }

    /**
     * 重置右侧数据，清空pgc的dataKey
     *
     * @param currentPlayType 播放条目的typeId
     */
    public void updateFollowActorFragmentRequest(int currentPlayType) {
        // Only the PGC child holds a dataKey to reset; a UGC type or a PGC child not yet created
        // leaves nothing to do.
        if (currentPlayType == PGC_TYPE && this.mFollowActorFragment != null) {
            this.mFollowActorFragment.resetDataKey();
        }
    }

    /**
     * For example, setFollowData(1, key) stores UGC_TYPE, creates the UserHomePageFragment with
     * key, hides the FollowActorFragment if it is attached, and adds the new child under the tag
     * "UserHomePageFragment".
     */
    public void setFollowData(int followType, String dataKey) {
        this.mFollowType = followType;
        this.mDataKey = dataKey;
        updateView();
    }

    /**
     * Only stores the value, which reaches the PGC child on the next initPGCFragment, so it must
     * be set before setFollowData for that switch to use it.
     */
    public void setVid(String vid) {
        this.mVid = vid;
    }
}
