/*
 * Hosts a camera screen whose body is either a picture-taking or a video-taking child fragment,
 * switched through an indicator bar or horizontal swipes over the container. onAttach parses the
 * fragment arguments into a ShootingDataBean, whose pageType decides whether both modes or only
 * one may be shown. onViewCreated asks for the camera permission, and only when it is granted does
 * initView wire the swipe listener and the indicator and pick the first page. Choosing a page on
 * the indicator calls switchPage, which swaps the child fragment. Every method first offers the
 * call to a PatchRedirectCenter redirector, and runs its own body only when none is returned.
 */
package com.tencent.videolite.android.component.publish.common.shooting;

import android.Manifest;
import android.content.Context;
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
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.component.publish.common.shooting.bean.ShootingDataBean;
import com.tencent.videolite.android.component.publish.common.shooting.widget.TakeChooseFragmentContainer;
import com.tencent.videolite.android.component.publish.common.shooting.widget.TakeChooseIndicator;

import java.util.List;

import app.config.flags.AppContextHolder;
import app.comment2.PermissionHelper;
import app.route.SchemeRouter;

/**
 * 照片拍摄和视频拍摄切换页面
 */
public class TakeChooseFragment extends CommonFragment {

    /**
     * Assigned only in initView, so it stays null until the camera permission has been granted.
     */
    public TakeChooseFragmentContainer mTakeChooseFragmentContainer;
    public TakeChooseIndicator         mTakeChooseIndicator;
    /**
     * Page type last asked for: 1 is the picture page, and any other value passed to switchPage
     * gives the video page. It holds 0 until the first switch, and initView reads 0 as a request
     * for the picture page.
     */
    public int                         mCurSelectedType;
    /**
     * Set while an animated page switch is in flight, and cleared 300 ms later, so that swipes
     * arriving in that window are ignored.
     */
    public boolean                     mIsScrolling;

    /**
     * Parsed from the arguments in onAttach, and null if parsing fails, in which case the host
     * activity is finished.
     */
    public ShootingDataBean shootingDataBean;

    /**
     * Created in the constructor and attached to the container in initView; it stays null if the
     * constructor call is redirected.
     */
    public TakeChooseFragmentContainer.HorScrollListener mHorScrollListener;

    public TakeChooseFragment() {
        // Redirector lookups use a class number and a method index; when one is returned, the
        // whole call is handed to it and the body below is skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8357, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Swipes only change pages when pageType is 0 (both modes); in the single-mode page types
        // the matching gesture just shows a toast.
        mHorScrollListener = new TakeChooseFragmentContainer.HorScrollListener() {
            {
                // Initializer blocks cannot skip construction, so here the redirector is only
                // notified and there is no return.
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(8354, (short) 1);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 1, this, TakeChooseFragment.this);
                }
            }

            // Swipe right moves from the video page (2) back to the picture page (1); from any
            // other page it does nothing.
            @Override
            public void onSwipeRight() {
                IPatchRedirector scrollRedirector = PatchRedirectCenter.getRedirector(8354, (short) 2);
                if (scrollRedirector != null) {
                    scrollRedirector.redirect((short) 2, this);
                    return;
                }
                if (mIsScrolling) {
                    return;
                }
                if (shootingDataBean.pageType == 0) {
                    if (mCurSelectedType == 2) {
                        // The flag is raised before selectPage, so a second swipe during the
                        // switch returns early at the check above.
                        mIsScrolling = true;
                        // 切换到照片
                        mTakeChooseIndicator.selectPage(1);
                        final TakeChooseFragmentContainer.HorScrollListener listener = this;
                        // The flag is dropped 300 ms later on the handler that HandlerUtils posts
                        // to, whether or not the switch has finished.
                        HandlerUtils.postDelayed(new Runnable() {
                            {
                                IPatchRedirector runnableRedirector = PatchRedirectCenter.getRedirector(8352, (short) 1);
                                if (runnableRedirector != null) {
                                    runnableRedirector.redirect((short) 1, this, listener);
                                }
                            }

                            @Override
                            public void run() {
                                IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(8352, (short) 2);
                                if (runRedirector != null) {
                                    runRedirector.redirect((short) 2, this);
                                    return;
                                }
                                mIsScrolling = false;
                            }
                        }, 300L);
                    }
                } else if (shootingDataBean.pageType == 2) { // 视频类型不能拍照
                    // Reached when page type 2 is active and the user swipes right.
                    ToastHelper.showShortToast(AppContextHolder.getAppContext(), "您已选择照片，不能拍摄视频");
                }
            }

            // Mirror of onSwipeRight: swipe left moves from the picture page (1) to the video page
            // (2), under the same mIsScrolling guard and 300 ms reset.
            @Override
            public void onSwipeLeft() {
                IPatchRedirector scrollRedirector = PatchRedirectCenter.getRedirector(8354, (short) 3);
                if (scrollRedirector != null) {
                    scrollRedirector.redirect((short) 3, this);
                    return;
                }
                if (mIsScrolling) {
                    return;
                }
                if (shootingDataBean.pageType == 0) {
                    if (mCurSelectedType == 1) {
                        mIsScrolling = true;
                        // 切换到视频
                        mTakeChooseIndicator.selectPage(2);
                        final TakeChooseFragmentContainer.HorScrollListener listener = this;
                        HandlerUtils.postDelayed(new Runnable() {
                            {
                                IPatchRedirector runnableRedirector = PatchRedirectCenter.getRedirector(8353, (short) 1);
                                if (runnableRedirector != null) {
                                    runnableRedirector.redirect((short) 1, this, listener);
                                }
                            }

                            @Override
                            public void run() {
                                IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(8353, (short) 2);
                                if (runRedirector != null) {
                                    runRedirector.redirect((short) 2, this);
                                    return;
                                }
                                mIsScrolling = false;
                            }
                        }, 300L);
                    }
                } else if (shootingDataBean.pageType == 1) { // 照片类型不能拍视频
                    // Reached when page type 1 is active and the user swipes left.
                    ToastHelper.showShortToast(AppContextHolder.getAppContext(), "您已选择照片，不能拍摄视频");
                }
            }
        };
    }

    /**
     * Needs initView to have run, since mTakeChooseIndicator is only set there.
     */
    public void showIndicator(boolean show) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8357, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, show);
            return;
        }
        mTakeChooseIndicator.setIndicatorVisible(show);
    }

    /**
     * Builds a fresh child fragment on each call, even when the same type is already shown, and
     * gives it this fragment's own arguments.
     */
    public void switchPage(int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8357, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, type);
            return;
        }
        // The type is stored before the detached check, so a request made while detached is still
        // remembered and is used by initView in mixed mode.
        mCurSelectedType = type;
        if (isDetached()) return;
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragmentList = childFragmentManager.getFragments();
        if (type == 1) {
            TakePictureFragment takePictureFragment = new TakePictureFragment();
            takePictureFragment.setArguments(getArguments());
            FragmentTransaction trans = childFragmentManager.beginTransaction();
            // The slide animation is applied only when a child of the other class is being
            // replaced. For example, with a TakeVideoFragment showing and type 1, it slides
            // left-in and right-out; with no child yet, or the same class, it does not animate.
            if (fragmentList.size() > 0 && !(fragmentList.get(0) instanceof TakePictureFragment)) {
                trans.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out);
            }
            // commitNow applies the replace synchronously, so getFragments reflects the new child
            // as soon as this returns.
            trans.replace(R.id.mFragmentContainer, takePictureFragment).commitNow();
        } else {
            TakeVideoFragment takeVideoFragment = new TakeVideoFragment();
            takeVideoFragment.setArguments(getArguments());
            FragmentTransaction trans = childFragmentManager.beginTransaction();
            if (fragmentList.size() > 0 && !(fragmentList.get(0) instanceof TakeVideoFragment)) {
                trans.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out);
            }
            trans.replace(R.id.mFragmentContainer, takeVideoFragment).commitNow();
        }
    }

    /**
     * 启用或禁用横向滑动切换
     */
    public void enableHorScroll(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8357, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, enable);
            return;
        }
        // Both views come from initView, so this must not be called before the camera permission
        // has been granted.
        mTakeChooseIndicator.setHorScrollEnabled(enable);
        mTakeChooseFragmentContainer.setScrollEnabled(enable);
    }

    @Override
    public void onAttach(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8357, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
            return;
        }
        super.onAttach(context);
        // The bean must be ready before initView and the swipe listener read pageType.
        shootingDataBean = SchemeRouter.parseBundle(getArguments(), ShootingDataBean.class);
        // Without a parsed bean the screen cannot pick a mode, so the whole activity is closed.
        if (shootingDataBean == null && getActivity() != null) {
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8357, (short) 3);
        if (redirector != null) {
            return (View) redirector.redirect((short) 3, this, inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(R.layout.fragment_take_choose, container, false);
        // Passes the new root view to FragmentCollector as soon as it has been inflated.
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8357, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The views are wired up only from the granted callback, so if the permission is refused
        // the fields above stay null and the activity is finished instead.
        PermissionHelper.requestPermissions(getActivity(), R.string.record_video_permission_tips, new String[]{Manifest.permission.CAMERA}, PermissionHelper.policyAlways, new PermissionHelper.PermissionCallback() {
            {
                IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(8355, (short) 1);
                if (callbackRedirector != null) {
                    callbackRedirector.redirect((short) 1, this, TakeChooseFragment.this, view, savedInstanceState);
                }
            }

            @Override
            public void granted(String permission) {
                IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(8355, (short) 2);
                if (callbackRedirector != null) {
                    callbackRedirector.redirect((short) 2, this, permission);
                    return;
                }
                initView(view, savedInstanceState);
            }

            @Override
            public void notGoSystemPermissionPage(String permission) {
                IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(8355, (short) 4);
                if (callbackRedirector != null) {
                    callbackRedirector.redirect((short) 4, this, permission);
                    return;
                }
                // Both refusal paths close the host activity; getActivity can be null if the
                // fragment has already been detached.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void goSystemPermissionPage() {
                IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(8355, (short) 3);
                if (callbackRedirector != null) {
                    callbackRedirector.redirect((short) 3, this);
                    return;
                }
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Looks up both views, connects swipes and indicator selection to this fragment, then selects
     * the start page, which goes on to create the first child fragment.
     */
    private void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8357, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, view, savedInstanceState);
            return;
        }
        mTakeChooseFragmentContainer = view.findViewById(R.id.mFragmentContainer);
        mTakeChooseFragmentContainer.setHorScrollListener(mHorScrollListener);
        mTakeChooseIndicator = view.findViewById(R.id.mTakeChooseIndicator);
        // Indicator selections, from taps or from selectPage in the swipe listener, all go through
        // switchPage; the animate flag is not used.
        mTakeChooseIndicator.setOnSelectListener(new TakeChooseIndicator.OnSelectListener() {
            {
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(8356, (short) 1);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 1, this, TakeChooseFragment.this);
                }
            }

            @Override
            public void onSelect(int type, boolean animate) {
                IPatchRedirector selectRedirector = PatchRedirectCenter.getRedirector(8356, (short) 2);
                if (selectRedirector != null) {
                    selectRedirector.redirect((short) 2, new Object[]{this, Integer.valueOf(type), Boolean.valueOf(animate)});
                    return;
                }
                switchPage(type);
            }
        });

        if (shootingDataBean != null) {
            if (shootingDataBean.pageType == 0) { // 支持图片和视频拍摄
                // In mixed mode a type saved by an earlier switchPage call is kept; with none (0)
                // the picture page is used. For example, mCurSelectedType 2 reopens video, while 0
                // gives 1.
                mTakeChooseIndicator.selectPageWithType(mCurSelectedType != 0 ? mCurSelectedType : 1, TakeChooseIndicator.UIType.ALL);
            } else if (shootingDataBean.pageType == 1) { // 仅支持图片拍摄
                // Single-mode layouts fix the page and the indicator UI type; a pageType outside 0
                // to 2 selects nothing, so no child fragment is created.
                mTakeChooseIndicator.selectPageWithType(1, TakeChooseIndicator.UIType.ONLY_PICTURE);
            } else if (shootingDataBean.pageType == 2) { // 仅支持视频拍摄
                mTakeChooseIndicator.selectPageWithType(2, TakeChooseIndicator.UIType.ONLY_VIDEO);
            }
        }
    }

}
