/*
 * Hosts a capture screen that swaps between a picture-taking child fragment and a video-recording
 * child fragment inside mFragmentContainer. onAttach turns the fragment arguments into a
 * ShootingDataBean whose pageType decides which modes are offered. onViewCreated then asks for
 * camera permission, and for pageType 2 microphone permission as well, before initView wires the
 * container and the indicator. Horizontal swipes move the indicator's selection, and the
 * indicator's select listener calls switchPage, which records mCurSelectedType and replaces the
 * child fragment synchronously. Each method first asks PatchRedirectCenter for a redirector under
 * its own id and, when one is returned, hands the call to it instead of running its body.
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

import java.util.HashMap;
import java.util.List;

import app.config.flags.AppContextHolder;
import app.album.permission.EventReporter;
import app.route.SchemeRouter;
import app.comment2.PermissionHelper;

public class SnapshotTakeChooseFragment extends CommonFragment {
    /**
     * Swipe-detecting container that holds the current child fragment; it is assigned only in
     * initView, so it stays null until a permission flow reaches initView.
     */
    public TakeChooseFragmentContainer mTakeChooseFragmentContainer;
    /**
     * Mode indicator, also assigned only in initView; showIndicator and enableHorScroll
     * dereference it directly.
     */
    public TakeChooseIndicator mTakeChooseIndicator;
    /**
     * Built from the fragment arguments in onAttach; initView reads pageType 0 as both modes, 1 as
     * picture only and 2 as video only.
     */
    public ShootingDataBean shootingDataBean;
    /**
     * Last type passed to switchPage: 1 means picture and any other value video; the int default 0
     * means nothing was selected yet, and initView maps it to 1 for pageType 0.
     */
    public int mCurSelectedType;
    /**
     * Swipe lock: set when a swipe changes the selection and cleared by a Runnable posted for 300
     * ms later; while it is set, both swipe handlers return at once.
     */
    public boolean mIsScrolling;
    /**
     * Created in the constructor so it already exists when initView registers it on the container.
     */
    public TakeChooseFragmentContainer.HorScrollListener mHorScrollListener;

    @Override
    public void onAttach(Context context) {
        // Every method of this class asks for id 8338 with its own short; a non-null redirector
        // receives this and the arguments, and the body below is skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8338, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
            return;
        }
        super.onAttach(context);

        // SchemeRouter builds the bean from the arguments Bundle; when that yields null the
        // hosting activity is finished, because the mode choice depends on pageType.
        shootingDataBean = SchemeRouter.parseBundle(getArguments(), ShootingDataBean.class);
        if (shootingDataBean == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8338, (short) 3);
        if (redirector != null) {
            return (View)
                    redirector.redirect(
                            (short) 3, this, inflater, container, savedInstanceState);
        }
        // Inflated with attachToRoot false, since the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_take_choose, container, false);
        // The created view is handed to FragmentCollector before it is returned.
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    /**
     * The constructor only creates the swipe listener; if it is redirected it returns first and
     * mHorScrollListener is not assigned here.
     */
    public SnapshotTakeChooseFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8338, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        mHorScrollListener =
                new TakeChooseFragmentContainer.HorScrollListener() {
                    {
                        // Java forbids return in an instance initializer, so the anonymous class
                        // only reports its creation, with the outer fragment, and construction
                        // always continues.
                        IPatchRedirector redirector =
                                PatchRedirectCenter.getRedirector(8334, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, SnapshotTakeChooseFragment.this);
                        }
                    }

                    @Override
                    public void onSwipeRight() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8334, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        // A swipe within 300 ms of the last accepted one is dropped, e.g. a right
                        // swipe followed 100 ms later by a left swipe only applies the first.
                        if (mIsScrolling) {
                            return;
                        }
                        // Only pageType 0 lets a swipe change mode; a right swipe goes from video
                        // (2) to picture (1), and on picture it does nothing.
                        if (shootingDataBean.pageType == 0) {
                            if (mCurSelectedType == 2) {
                                // The lock is taken before the selection moves, and the delayed
                                // Runnable below releases it.
                                mIsScrolling = true;
                                mTakeChooseIndicator.select(1);
                                HandlerUtils.postDelayed(
                                        new Runnable() {
                                            {
                                                IPatchRedirector redirector =
                                                        PatchRedirectCenter.getRedirector(
                                                                8332, (short) 1);
                                                if (redirector != null) {
                                                    redirector.redirect(
                                                            (short) 1, this, mHorScrollListener);
                                                }
                                            }

                                            @Override
                                            public void run() {
                                                IPatchRedirector redirector =
                                                        PatchRedirectCenter.getRedirector(
                                                                8332, (short) 2);
                                                if (redirector != null) {
                                                    redirector.redirect(
                                                            (short) 2, this);
                                                    return;
                                                }
                                                // Clears the lock so the next swipe is honored
                                                // again.
                                                mIsScrolling = false;
                                            }
                                        },
                                        300);
                            }
                        } else if (shootingDataBean.pageType == 2) {
                            ToastHelper.showShortToast(AppContextHolder.getAppContext(), "您已选择视频，不能拍摄照片");
                        }
                    }

                    @Override
                    public void onSwipeLeft() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8334, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this);
                            return;
                        }
                        if (mIsScrolling) {
                            return;
                        }
                        // Mirror of onSwipeRight: under the same lock, a left swipe on pageType 0
                        // goes from picture (1) to video (2).
                        if (shootingDataBean.pageType == 0) {
                            if (mCurSelectedType == 1) {
                                mIsScrolling = true;
                                mTakeChooseIndicator.select(2);
                                HandlerUtils.postDelayed(
                                        new Runnable() {
                                            {
                                                IPatchRedirector redirector =
                                                        PatchRedirectCenter.getRedirector(
                                                                8333, (short) 1);
                                                if (redirector != null) {
                                                    redirector.redirect(
                                                            (short) 1, this, mHorScrollListener);
                                                }
                                            }

                                            @Override
                                            public void run() {
                                                IPatchRedirector redirector =
                                                        PatchRedirectCenter.getRedirector(
                                                                8333, (short) 2);
                                                if (redirector != null) {
                                                    redirector.redirect(
                                                            (short) 2, this);
                                                    return;
                                                }
                                                mIsScrolling = false;
                                            }
                                        },
                                        300);
                            }
                        } else if (shootingDataBean.pageType == 1) {
                            ToastHelper.showShortToast(AppContextHolder.getAppContext(), "您已选择照片，不能拍摄视频");
                        }
                    }
                };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8338, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The camera request runs on every view creation, and view setup happens only inside its
        // callbacks, so until permission is granted the container and indicator fields stay null.
        PermissionHelper.requestPermissions(
                getActivity(),
                R.string.record_video_permission_tips,
                new String[] {Manifest.permission.CAMERA},
                PermissionHelper.policyAlways,
                new PermissionHelper.PermissionCallback() {
                    {
                        IPatchRedirector redirector =
                                PatchRedirectCenter.getRedirector(8335, (short) 1);
                        if (redirector != null) {
                            redirector.redirect(
                                    (short) 1, this, SnapshotTakeChooseFragment.this, view, savedInstanceState);
                        }
                    }

                    @Override
                    public void granted(String str) {
                        IPatchRedirector redirector =
                                PatchRedirectCenter.getRedirector(8335, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, str);
                            return;
                        }
                        // Video-only pages chain the microphone request before initView; every
                        // other page, including a null bean, goes straight to initView.
                        if (null != shootingDataBean
                                && shootingDataBean.pageType == 2) {
                            getRecordPermission(view, savedInstanceState);
                        } else {
                            initView(view, savedInstanceState);
                        }
                    }

                    @Override
                    public void unGranted(String str) {
                        IPatchRedirector redirector =
                                PatchRedirectCenter.getRedirector(8335, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this, str);
                            return;
                        }
                        // A refusal only reports a camera-popup impression with an empty map; the
                        // activity stays open and initView does not run.
                        HashMap<String, Object> map = new HashMap<>();
                        EventReporter.reportEvent(
                                "permission_popup_camera", "imp", map, "page_selectvideo");
                    }

                    @Override
                    public void goSystemPermissionPage() {
                        IPatchRedirector redirector =
                                PatchRedirectCenter.getRedirector(8335, (short) 4);
                        if (redirector != null) {
                            redirector.redirect((short) 4, this);
                            return;
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        // State "1" marks the choice to open the system permission page; the
                        // activity is then finished, as in notGoSystemPermissionPage.
                        map.put("state", "1");
                        EventReporter.reportEvent(
                                "permission_popup_camera", "clck", map, "page_selectvideo");
                        if (null != getActivity()) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void notGoSystemPermissionPage(String str) {
                        IPatchRedirector redirector =
                                PatchRedirectCenter.getRedirector(8335, (short) 5);
                        if (redirector != null) {
                            redirector.redirect((short) 5, this, str);
                            return;
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        // State "0" records declining the system page; otherwise the event and the
                        // finish match goSystemPermissionPage.
                        map.put("state", "0");
                        EventReporter.reportEvent(
                                "permission_popup_camera", "clck", map, "page_selectvideo");
                        if (null != getActivity()) {
                            getActivity().finish();
                        }
                    }
                });
    }

    /** 获取录音权限 */
    private void getRecordPermission(
            @NonNull View view, @Nullable Bundle savedInstanceState) {
        // Reached only from the camera callback for pageType 2, so camera access is already
        // granted; the callbacks below repeat the camera ones with microphone event names, and
        // only granted leads to initView.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8338, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, view, savedInstanceState);
            return;
        }
        PermissionHelper.requestPermissions(
                getActivity(),
                R.string.record_audio_permission_tips,
                new String[] {Manifest.permission.RECORD_AUDIO},
                PermissionHelper.policyAlways,
                new PermissionHelper.PermissionCallback() {
                    {
                        IPatchRedirector redirector =
                                PatchRedirectCenter.getRedirector(8337, (short) 1);
                        if (redirector != null) {
                            redirector.redirect(
                                    (short) 1, this, SnapshotTakeChooseFragment.this, view, savedInstanceState);
                        }
                    }

                    @Override
                    public void granted(String str) {
                        IPatchRedirector redirector =
                                PatchRedirectCenter.getRedirector(8337, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, str);
                            return;
                        }
                        initView(view, savedInstanceState);
                    }

                    @Override
                    public void unGranted(String str) {
                        IPatchRedirector redirector =
                                PatchRedirectCenter.getRedirector(8337, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this, str);
                            return;
                        }
                        // As for the camera: an impression with an empty map is reported, and
                        // nothing is finished.
                        HashMap<String, Object> map = new HashMap<>();
                        EventReporter.reportEvent(
                                "permission_popup_mic", "imp", map, "page_selectvideo");
                    }

                    @Override
                    public void goSystemPermissionPage() {
                        IPatchRedirector redirector =
                                PatchRedirectCenter.getRedirector(8337, (short) 4);
                        if (redirector != null) {
                            redirector.redirect((short) 4, this);
                            return;
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("state", "1");
                        EventReporter.reportEvent(
                                "permission_popup_mic", "clck", map, "page_selectvideo");
                        if (null != getActivity()) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void notGoSystemPermissionPage(String str) {
                        IPatchRedirector redirector =
                                PatchRedirectCenter.getRedirector(8337, (short) 5);
                        if (redirector != null) {
                            redirector.redirect((short) 5, this, str);
                            return;
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("state", "0");
                        EventReporter.reportEvent(
                                "permission_popup_mic", "clck", map, "page_selectvideo");
                        if (null != getActivity()) {
                            getActivity().finish();
                        }
                    }
                });
    }

    private void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs only after the needed permissions are granted; it binds both views, links swipes
        // and selection, then picks the starting mode, e.g. pageType 0 on a first pass has
        // mCurSelectedType 0, so setup gets 1 with all modes shown.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8338, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, view, savedInstanceState);
            return;
        }
        mTakeChooseFragmentContainer = view.findViewById(R.id.mFragmentContainer);
        // Registers the listener built in the constructor, so swipes on the container reach
        // onSwipeLeft and onSwipeRight.
        mTakeChooseFragmentContainer.setHorScrollListener(mHorScrollListener);

        mTakeChooseIndicator = view.findViewById(R.id.mTakeChooseIndicator);
        mTakeChooseIndicator.setNeedReport(false);
        mTakeChooseIndicator.setOnSelectListener(
                new TakeChooseIndicator.OnSelectListener() {
                    {
                        IPatchRedirector redirector =
                                PatchRedirectCenter.getRedirector(8336, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, SnapshotTakeChooseFragment.this);
                        }
                    }

                    @Override
                    public void onSelect(int type, boolean isClick) {
                        IPatchRedirector redirector =
                                PatchRedirectCenter.getRedirector(8336, (short) 2);
                        if (redirector != null) {
                            redirector.redirect(
                                    (short) 2, new Object[] {this, type, Boolean.valueOf(isClick)});
                            return;
                        }
                        // Forwards the indicator's type and isClick flag unchanged to switchPage.
                        switchPage(type, isClick);
                    }
                });
        // With a null bean no setup call is made here, so no starting mode is chosen.
        if (shootingDataBean != null) {
            if (shootingDataBean.pageType == 0) {
                // A nonzero mCurSelectedType from an earlier switchPage is kept, so a recreated
                // view reopens the last mode; only 0 falls back to picture.
                mTakeChooseIndicator.setup(
                        mCurSelectedType == 0 ? 1 : mCurSelectedType, TakeChooseIndicator.UIType.ALL);
            } else if (shootingDataBean.pageType == 1) {
                // Single-mode pages pin the indicator to their one type: 1 with ONLY_PICTURE, 2
                // with ONLY_VIDEO.
                mTakeChooseIndicator.setup(1, TakeChooseIndicator.UIType.ONLY_PICTURE);
            } else if (shootingDataBean.pageType == 2) {
                mTakeChooseIndicator.setup(2, TakeChooseIndicator.UIType.ONLY_VIDEO);
            }
        }
    }

    /**
     * Expects initView to have run, since mTakeChooseIndicator is assigned there; isAnim is passed
     * straight to the indicator's show.
     */
    public void showIndicator(boolean isAnim) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8338, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, isAnim);
        } else {
            mTakeChooseIndicator.show(isAnim);
        }
    }

    /**
     * Turns both ways of switching on or off together, indicator switching and container swiping;
     * like showIndicator it needs initView to have run first.
     */
    public void enableHorScroll(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8338, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, Boolean.valueOf(enable));
        } else {
            mTakeChooseIndicator.setSwitchEnabled(enable);
            mTakeChooseFragmentContainer.setScrollEnabled(enable);
        }
    }

    /**
     * 切换拍照/录像页面
     *
     * @param type 1为拍照，其他为录像
     * @param isClick 是否点击切换
     */
    public void switchPage(int type, boolean isClick) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8338, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[] {this, type, Boolean.valueOf(isClick)});
            return;
        }
        // Stored before the transaction so the swipe handlers judge the next swipe against the new
        // type.
        mCurSelectedType = type;
        FragmentManager fm = getChildFragmentManager();
        // The list is read before the replace, so its first element is the outgoing child; an
        // empty list means this is the first load.
        List<Fragment> fragments = fm.getFragments();
        if (type == 1) {
            if (isClick) {
                HashMap<String, Object> map = new HashMap<>();
                // Button clicks are reported only when isClick is true.
                EventReporter.reportEvent("pic_button", "clck", map, "page_camera");
            }
            // A new picture fragment is built on every call, even if one is already shown, and it
            // receives this fragment's own arguments Bundle.
            Fragment lastFragment = new SnapshotTakePictureFragment();
            lastFragment.setArguments(getArguments());

            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            // The slide runs only when the current first child is a different kind; on first load,
            // or when a picture fragment replaces a picture fragment, the change is instant.
            if (fragments.size() > 0) {
                if (false == fragments.get(0) instanceof SnapshotTakePictureFragment) {
                    fragmentTransaction.setCustomAnimations(
                            R.anim.slide_left_in, R.anim.slide_right_out);
                }
            }
            // commitNow runs the replace synchronously, so the new child is in place when
            // switchPage returns.
            fragmentTransaction.replace(R.id.mFragmentContainer, lastFragment).commitNow();
        } else {
            if (isClick) {
                HashMap<String, Object> map = new HashMap<>();
                EventReporter.reportEvent("video_button", "clck", map, "page_camera");
            }
            // The video branch mirrors the picture branch with its own event name and the opposite
            // slide direction.
            Fragment currentFragment = new SnapshotTakeVideoFragment();
            currentFragment.setArguments(getArguments());

            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            if (fragments.size() > 0) {
                if (false == fragments.get(0) instanceof SnapshotTakeVideoFragment) {
                    fragmentTransaction.setCustomAnimations(
                            R.anim.slide_right_in, R.anim.slide_left_out);
                }
            }
            // As above, the replace is committed synchronously.
            fragmentTransaction.replace(R.id.mFragmentContainer, currentFragment).commitNow();
        }
    }
}
