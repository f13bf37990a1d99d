/*
 * Shows one of two child pages inside a portrait side pane, picked by a follow type: a
 * FollowActorFragment for PGC_TYPE or a UserHomePageFragment for UGC_TYPE. setFollowData stores
 * the type and data key, then updateView builds or refreshes the matching child and swaps it in
 * through the child fragment manager, hiding the other child instead of removing it. onCreateView
 * must run before any swap, because init is what sets mFragmentManager. mContent records which
 * child is on screen, and loadData starts loading in the child for the current type.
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

public class PortraitRightFragment extends CommonFragment {
    public static final String TAG = "PortraitRightFragment";
    public static final int PGC_TYPE = 0;
    public static final int UGC_TYPE = 1;
    public static final int NONE_TYPE = -1;

    /**
     * Holds PGC_TYPE, UGC_TYPE or NONE_TYPE; with NONE_TYPE, updateView and loadData both do
     * nothing.
     */
    public int mFollowType; // 0:pgc  1:ugc
    public String mDataKey;
    public String mVid;

    public FollowActorFragment mFollowActorFragment;
    public UserHomePageFragment mUserHomePageFragment;

    public PortraitRightFragment() {
        // Starts with no type, so no child is shown until setFollowData gives one.
        mFollowType = NONE_TYPE;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_right_portrait, container, false);

        // Must come before any switchFragment call, since switchFragment uses the manager that
        // init stores.
        init();
        return rootView;
    }

    /**
     * The view refresh happens at once, so the vid should be set before this call if the PGC child
     * is to be built with it.
     */
    public void setFollowData(int followType, String dataKey) {
        mFollowType = followType;
        mDataKey = dataKey;
        updateView();
    }

    /**
     * Only stores the value; initPGCFragment reads it the next time the PGC child is built or
     * refreshed.
     */
    public void setVid(String vid) {
        mVid = vid;
    }

    public FragmentManager mFragmentManager;
    /**
     * The child currently shown; switchFragment compares against it to skip a swap when that child
     * is already in front.
     */
    public Fragment mContent;

    private void init() {
        mFragmentManager = getChildFragmentManager();
        // 保存状态时去掉子fragment的状态，避免重建时被恢复
        mFragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentSaveInstanceState(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Bundle outState) {
                super.onFragmentSaveInstanceState(fm, f, outState);
                outState.remove("android:support:fragments");
            }
        }, true);
    }

    /**
     * Indexed by the type value, so PGC_TYPE 0 gives the first tag and UGC_TYPE 1 the second;
     * NONE_TYPE never reaches here because updateView only switches for the two known types.
     */
    public static final String[] TAGS = new String[]{"FollowActorMovableFragment", "UserHomePageFragment"};

    /**
     * The first call builds the child with arguments in a Bundle. Later calls push the new key and
     * vid through setters and also rewrite dataKey in the existing arguments, but leave vid in the
     * Bundle as it was.
     */
    private void initPGCFragment() {
        if (mFollowActorFragment == null) {
            mFollowActorFragment = new FollowActorFragment();

            Bundle bundle = new Bundle();
            TBean tBean = new TBean();
            tBean.inPortraitFrg = true;
            bundle.putSerializable("TBean", tBean);
            bundle.putString("dataKey", mDataKey);
            bundle.putString("vid", mVid);
            mFollowActorFragment.setArguments(bundle);
        } else {
            mFollowActorFragment.setDataKey(mDataKey);
            mFollowActorFragment.setLastPlayingVid(mVid);
            if (mFollowActorFragment.getArguments() != null) {
                mFollowActorFragment.getArguments().putString("dataKey", mDataKey);
            }
        }
    }

    /**
     * The first call builds the child with the data key in a UserHomePageBundleBean; later calls
     * only pass the new key through setDataKey.
     */
    private void initUGCFragment() {
        if (mUserHomePageFragment == null) {
            mUserHomePageFragment = new UserHomePageFragment();
            Bundle argument = new Bundle();
            UserHomePageBundleBean userPageBundleBean = new UserHomePageBundleBean();
            userPageBundleBean.dataKey = mDataKey;
            argument.putBoolean("use_portrait_vp_to_feedview", true);
            argument.putBoolean("use_generate_view_id", true);
            argument.putSerializable("UserPageBundleBean", userPageBundleBean);
            mUserHomePageFragment.setArguments(argument);
        } else {
            mUserHomePageFragment.setDataKey(mDataKey);
        }
    }

    private boolean isUGCType() {
        return mFollowType == UGC_TYPE;
    }

    private boolean isPGCType() {
        return mFollowType == PGC_TYPE;
    }

    private void updateView() {
        // Skips all fragment work when there is no activity or it is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (isPGCType()) {
            initPGCFragment();
            // The UGC child may still be null here; switchFragment then just adds or shows the PGC
            // child.
            switchFragment(mUserHomePageFragment, mFollowActorFragment, PGC_TYPE);
        } else if (isUGCType()) {
            initUGCFragment();
            switchFragment(mFollowActorFragment, mUserHomePageFragment, UGC_TYPE);
        }
    }

    /**
     * Builds the child for the current type if needed and starts its loading, but does not add or
     * show it; that only happens through updateView.
     */
    public void loadData() {
        if (isPGCType()) {
            if (mFollowActorFragment == null) {
                initPGCFragment();
            }
            mFollowActorFragment.checkNetLoadData();
        } else if (isUGCType()) {
            if (mUserHomePageFragment == null) {
                initUGCFragment();
            }
            mUserHomePageFragment.loadData();
        }
    }

    /**
     * Has an effect only for PGC_TYPE and only once the PGC child exists.
     */
    public void updateFollowActorFragmentRequest(int followType) {
        if (followType == PGC_TYPE && mFollowActorFragment != null) {
            mFollowActorFragment.resetDataKey();
        }
    }

    private void switchFragment(Fragment lastFragment, Fragment newFragment, int type) {
        try {
            if (mContent != newFragment) {
                mContent = newFragment;
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                // Adds only when the child is neither added nor found by its tag; otherwise it is
                // already in the manager and is just shown.
                if (!newFragment.isAdded() && mFragmentManager.findFragmentByTag(TAGS[type]) == null) { // 先判断是否被add过
                    if (lastFragment != null && lastFragment.isAdded()) { // 隐藏当前的fragment，add下一个
                        // The previous child is hidden, not removed, so it keeps its view and
                        // state for a later switch back.
                        transaction.hide(lastFragment).add(R.id.portrait_right_root, newFragment, TAGS[type]).commitAllowingStateLoss();
                    } else {
                        transaction.add(R.id.portrait_right_root, newFragment, TAGS[type]).commitAllowingStateLoss();
                    }
                } else {
                    // 隐藏当前的fragment，显示下一个
                    if (lastFragment != null && lastFragment.isAdded()) {
                        transaction.hide(lastFragment).show(newFragment).commitAllowingStateLoss();
                    } else {
                        transaction.show(newFragment).commitAllowingStateLoss();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure in the transaction is printed and logged, not rethrown.
            e.printStackTrace();
            LogTools.logVerbose2("PortraitRightFragment", "switchFragment exception = " + e);
        }
    }

    @Override
    public boolean isViewPageFragment() {
        return true;
    }
}
