/*
 * Hosts a post detail screen by creating a PostDetailFragment, giving it the launching intent's
 * extras as arguments, and placing it in circle_page_root on a fresh start. Intents delivered
 * later to the running activity pass their extras to that same fragment object. The back-press
 * listener pops floating detail fragments off the back stack, and finishing posts a
 * PostDetailFinishEvent on the default EventBus. The root view is attached to CreditManager on
 * create and on each resume.
 */
package com.tencent.videolite.android.business.circlepage.ui.component;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.util.FullScreens;

import app.videodetail.model.PostDetailFinishEvent;

import app.credit.CreditManager;

import org.greenrobot.eventbus.EventBus;

public class PostDetailActivity extends CommonActivity {

    public PostDetailFragment postDetailFragment;
    public View view;
    /**
     * Returns true only when the back stack is non-empty and a floating detail tag is present,
     * after popping them; otherwise, including when there is no fragment manager, it returns
     * false.
     */
    public CommonActivity.BackPressListener backPressProxy;

    public PostDetailActivity() {
        backPressProxy = new BackPressListener() {
            @Override
            public boolean onBack() {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager == null) {
                    return false;
                }
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    if ((fragmentManager.findFragmentByTag("FLOAT_DETAIL_FRAGMENT")
                            != null
                            || fragmentManager.findFragmentByTag(
                            "FLOAT_DETAIL_FIRST_FRAGMENT") != null)) {
                        popStack(fragmentManager);
                        return true;
                    }
                }
                return false;
            }
        };
    }

    /**
     * Each pop is by back-stack name with POP_BACK_STACK_INCLUSIVE, so the named entry and every
     * entry above it are removed synchronously.
     */
    private void popStack(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        if (fragmentManager.findFragmentByTag("PORTRAIT_DETAIL_FRAGMENT") != null
                || fragmentManager.findFragmentByTag("PORTRAIT_DETAIL_FIRST_FRAGMENT")
                != null) {
            // With a portrait detail fragment present, the first-floating entry is popped only
            // when no plain floating fragment exists.
            if (fragmentManager.findFragmentByTag("FLOAT_DETAIL_FRAGMENT") == null
                    && fragmentManager.findFragmentByTag("FLOAT_DETAIL_FIRST_FRAGMENT") != null) {
                fragmentManager.popBackStackImmediate(
                        "FLOAT_DETAIL_FIRST_FRAGMENT",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            if (fragmentManager.findFragmentByTag("FLOAT_DETAIL_FRAGMENT") != null) {
                fragmentManager.popBackStackImmediate(
                        "FLOAT_DETAIL_FRAGMENT",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } else {
            // Each tag is looked up again after the previous pop, because an inclusive pop may
            // already have removed the other fragment.
            if (fragmentManager.findFragmentByTag("FLOAT_DETAIL_FIRST_FRAGMENT") != null) {
                fragmentManager.popBackStackImmediate("FLOAT_DETAIL_FIRST_FRAGMENT",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            if (fragmentManager.findFragmentByTag("FLOAT_DETAIL_FRAGMENT") != null) {
                fragmentManager.popBackStackImmediate("FLOAT_DETAIL_FRAGMENT",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    private void setFullScreenStyle() {
        // When full-screen support is disabled, the root view's margins are left as laid out.
        if (!FullScreens.isEnabled()) {
            return;
        }
        FullScreens.setLightFullScreenMode(this);
        UIHelper.setMargins(view, -100, UIHelper.getStatusBarHeight(this), -100, -100);
    }

    private void transIntentData(Intent intent) {
        if(postDetailFragment != null && intent != null){
            // A null fragment or intent leaves the arguments unchanged.
            postDetailFragment.setArguments(intent.getExtras());
        }
    }

    @Override
    public void finish() {
        EventBus.getDefault().post(new PostDetailFinishEvent());
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_home_page);
        postDetailFragment = new PostDetailFragment();
        transIntentData(getIntent());
        // On re-creation the fragment manager restores its own fragment into the container, so a
        // fragment is added only on a fresh start.
        if (savedInstanceState == null) {
            // commitNow runs the transaction synchronously, so the fragment is attached before the
            // view lookup and the CreditManager attach below.
            getSupportFragmentManager().beginTransaction().replace(R.id.circle_page_root, postDetailFragment)
                    .commitNow();
        }
        view = findViewById(R.id.circle_page_root);
        CreditManager.getInstance().attachView(this, view);
        UIHelper.setNavigationBarColor(getWindow(), -1);
        setFullScreenStyle();
    }

    @Override
    public void onDestroy() {
        CreditManager.getInstance().onPageResume();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After setIntent, getIntent returns this newer intent.
        setIntent(intent);
        transIntentData(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        CreditManager.getInstance().onPageResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        CreditManager.getInstance().attachView(this, view);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean needRegisterScreenShot() {
        return true;
    }

}
