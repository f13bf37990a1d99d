/*
 * Hosts a FollowActorFragment built from the data key and vid parsed from the launching intent,
 * and shows a toast then finishes when the parsed bundle is missing or invalid. The constructor
 * builds a back-press listener that onCreate registers once the fragment is added and onDestroy
 * unregisters. That listener consumes back presses only while a float detail fragment is on the
 * back stack, and popStack decides the pop order. The back key itself is swallowed when the
 * verticalCanBack config is off. CreditManager is attached to the fragment container on create and
 * resume, and given onPageResume on pause and destroy.
 */
package com.tencent.videolite.android.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.hippy.R;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.CommonTipsView;
import com.tencent.videolite.android.business.publicperson.FollowActorFragment;
import com.tencent.videolite.android.datamodel.model.OperationPageBundleBean;
import com.tencent.videolite.android.util.FullScreens;

import app.eventbus.index.log.api.LogHelper;
import app.route.SchemeRouter;
import app.config.flags.KvConfig;
import app.ai.digest.markdown.PageIdProvider;
import app.credit.CreditManager;

public class FollowActorActivity extends CommonActivity {

    public static final String TAG = "FollowActorActivity";
    public CommonTipsView mCommonTipsView;
    public RelativeLayout mEmptyView;
    public OperationPageBundleBean mBundleBean;
    public FrameLayout mFrameLayout;
    public FragmentTransaction mFragmentTransaction;
    public String mDataKey = "";
    /**
     * Built once in the constructor so the same instance is passed to both registerBackPressProxy
     * and unregisterBackPressProxy.
     */
    public CommonActivity.BackPressListener backPressProxy;

    public FollowActorActivity() {
        backPressProxy = new BackPressListener() {
            @Override
            public boolean onBack() {
                FragmentManager fm = getSupportFragmentManager();
                // Only consume the back press while a float detail page is on the back stack
                if (fm != null && fm.getBackStackEntryCount() > 0
                        && (fm.findFragmentByTag("FLOAT_DETAIL_FRAGMENT") != null
                        || fm.findFragmentByTag("FLOAT_DETAIL_FIRST_FRAGMENT") != null)) {
                    popStack(fm);
                    // Returning true reports the press as handled, so the activity stays open;
                    // false lets the normal back handling run.
                    return true;
                }
                return false;
            }
        };
    }

    /**
     * Pops float detail entries by name with POP_BACK_STACK_INCLUSIVE, which removes the named
     * entry and every entry above it. The pop runs immediately, so each later findFragmentByTag
     * check sees the updated stack. A null manager does nothing.
     */
    private void popStack(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        if (fragmentManager.findFragmentByTag("PORTRAIT_DETAIL_FRAGMENT") != null
                || fragmentManager.findFragmentByTag("PORTRAIT_DETAIL_FIRST_FRAGMENT") != null) {
            // When a portrait detail page is present and a later float detail fragment also
            // exists, this branch is skipped. Only FLOAT_DETAIL_FRAGMENT is popped below, and the
            // first float entry stays in place.
            if (fragmentManager.findFragmentByTag("FLOAT_DETAIL_FRAGMENT") == null
                    && fragmentManager.findFragmentByTag("FLOAT_DETAIL_FIRST_FRAGMENT") != null) {
                fragmentManager.popBackStackImmediate("FLOAT_DETAIL_FIRST_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            if (fragmentManager.findFragmentByTag("FLOAT_DETAIL_FRAGMENT") != null) {
                fragmentManager.popBackStackImmediate("FLOAT_DETAIL_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } else {
            // Without a portrait detail page the first float entry is popped first. If the later
            // float entry sat above it, the inclusive pop has already removed it, and the next
            // check finds nothing.
            if (fragmentManager.findFragmentByTag("FLOAT_DETAIL_FIRST_FRAGMENT") != null) {
                fragmentManager.popBackStackImmediate("FLOAT_DETAIL_FIRST_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            if (fragmentManager.findFragmentByTag("FLOAT_DETAIL_FRAGMENT") != null) {
                fragmentManager.popBackStackImmediate("FLOAT_DETAIL_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_personal);
        LogHelper.logWarn("zhangsan_FollowActorMovableFragment", "FollowActorActivity---onCreate------------------------");
        // A null or invalid result goes to the toast-and-finish branch, so no fragment is added
        // and the back listener is not registered.
        mBundleBean = SchemeRouter.parseIntent(getIntent(), OperationPageBundleBean.class);
        if (mBundleBean != null && mBundleBean.isValid()) {
            mFrameLayout = findViewById(R.id.feed_fragment);
            mDataKey = mBundleBean.dataKey;
            // The first three characters are cut whenever the key contains "id=", so "id=42"
            // becomes "42"; the cut is by position, not at the match.
            if (mDataKey.contains("id=")) {
                mDataKey = mDataKey.substring(3);
            }
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataKey", mDataKey);
            bundle.putString("vid", mBundleBean.vid);
            bundle.putBoolean("use_portrait_vp_to_feedview", false);
            bundle.putBoolean("use_generate_view_id", false);
            Fragment followActorFragment = new FollowActorFragment();
            followActorFragment.setArguments(bundle);
            mFragmentTransaction.add(R.id.feed_fragment, followActorFragment);
            // commitAllowingStateLoss lets the add proceed even after state was saved, at the cost
            // of the transaction not being kept in that saved state.
            mFragmentTransaction.commitAllowingStateLoss();
            registerBackPressProxy(backPressProxy);
            CreditManager.getInstance().attachView(this, mFrameLayout);
            FullScreens.setDarkFullScreenMode(this);
        } else {
            ToastHelper.showShortToast(this, "参数错误");
            finish();
        }
    }

    @Override
    public void onDestroy() {
        CreditManager.getInstance().onPageResume();
        super.onDestroy();
        // Runs after super.onDestroy, and runs even when onCreate took the invalid-bundle branch
        // and never registered the listener.
        unregisterBackPressProxy(backPressProxy);
        LogHelper.logWarn("zhangsan_FollowActorMovableFragment", "FollowActorActivity---onDestroy------------------------");
    }

    @Override
    public boolean needRegisterScreenShot() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the flag is false, returning true consumes the back key and the activity stays
            // open; otherwise the default key handling applies.
            if (!(Boolean) KvConfig.verticalCanBack.getValue()) {
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        CreditManager.getInstance().onPageResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches again on every resume because onPause hands the page back through onPageResume.
        CreditManager.getInstance().attachView(this, mFrameLayout);
        PageIdProvider.setPageId("catalogs_page_personal");
    }
}
