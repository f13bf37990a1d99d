/*
 * Preview page for a recorded clip. In onCreate it reads a ShootingDataBean from the
 * "shoot_data_key" argument and wraps the video path in a one-clip TAVComposition. Once the view
 * exists, it plays that composition in a GPaiPlayer inside the player container and restarts it
 * each time playback finishes; onResume plays, and onPause and onStop pause. While attached, it
 * registers a back-press proxy on its CommonActivity so the back key acts like retry, which
 * navigates up. Complete adds the file to the gallery, posts its path on EventBus and finishes the
 * activity.
 */
package com.tencent.videolite.android.component.publish.common.shooting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.tav.asset.URLAsset;
import com.tencent.tav.core.composition.VideoComposition;
import com.tencent.tav.coremedia.CMTime;
import com.tencent.tav.player.IPlayer;
import com.tencent.tavkit.composition.TAVClip;
import com.tencent.tavkit.composition.TAVComposition;
import com.tencent.tavkit.composition.model.TAVVideoConfiguration;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.publish.common.shooting.bean.ShootingDataBean;
import com.tencent.videolite.android.component.publish.common.shooting.widget.PreviewBottomBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.material.NamedValue;
import app.raldania.player.GPaiPlayer;
import app.album.permission.EventReporter;
import album.selection.AlbumSelectionManager;
import app.timer.dialog.MediaScanHelper;
import org.greenrobot.eventbus.EventBus;

public class SnapshotVideoPreviewFragment extends CommonFragment implements PreviewBottomBar.InteractListener {
    /**
     * Filled in buildTavComposition from the fragment arguments; both the composition and
     * onCompleteClick read its takeVideoPath.
     */
    public ShootingDataBean                   mShootingDataBean;
    public TAVComposition                     mTavComposition;
    public FrameLayout                        mPlayerContainer;
    /**
     * Created in initPlayer from onViewCreated. playVideo and pauseVideo use it without a null
     * check, so they rely on the view having been created.
     */
    public GPaiPlayer                         mGPaiPlayer;
    /**
     * Registered on the activity in onAttach and removed in onDetach, so back presses reach it
     * only while the fragment is attached.
     */
    public CommonActivity.BackPressListener   mBackPressProxy;
    /**
     * Holds the attaching context cast to CommonActivity; the cast throws ClassCastException if
     * the host is any other kind of context.
     */
    public CommonActivity                     mCommonActivity;

    public SnapshotVideoPreviewFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8351, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        mBackPressProxy = new CommonActivity.BackPressListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8349, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SnapshotVideoPreviewFragment.this);
                }
            }

            @Override
            public boolean onBack() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8349, (short) 2);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 2, this);
                }
                // A back press takes the same path as the retry button: it is reported as a redo
                // and navigates up. v is null here, and onRetryClick never reads it.
                onRetryClick(null);
                return true;
            }
        };
    }

    private void buildTavComposition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8351, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // The fragment must be opened with a "shoot_data_key" argument, because the next line
        // reads its video path.
        if (getArguments() != null) {
            mShootingDataBean = (ShootingDataBean) getArguments().getSerializable("shoot_data_key");
        }
        URLAsset urlVideoAsset = new URLAsset(mShootingDataBean.takeVideoPath);
        TAVClip clip = new TAVClip(urlVideoAsset);
        TAVVideoConfiguration configuration = clip.getVideoConfiguration();
        // The clip is fitted inside its frame, while the composition below renders with
        // aspect-fill.
        configuration.setContentMode(TAVVideoConfiguration.TAVVideoConfigurationContentMode.aspectFit);

        // A single-element list, so the composition plays just this one clip.
        List<TAVClip> clips = new ArrayList<>();
        clips.add(clip);
        mTavComposition = new TAVComposition(clips);
        mTavComposition.setRenderLayoutMode(VideoComposition.RenderLayoutMode.aspectFill);
    }

    private void initPlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8351, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // The player draws into mPlayerContainer, so initViewAndListener must run first;
        // onViewCreated keeps that order.
        mGPaiPlayer = new GPaiPlayer(mPlayerContainer);
        mGPaiPlayer.registerListener(new IPlayer.PlayerListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8350, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SnapshotVideoPreviewFragment.this);
                }
            }

            @Override
            public void onStatusChanged(IPlayer.PlayerStatus playerStatus) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8350, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, playerStatus);
                    return;
                }
                // 播放结束 重新播放
                if (playerStatus == IPlayer.PlayerStatus.FINISHED) {
                    // Restarting on FINISHED makes the preview loop. playVideo skips the call if
                    // the player was released or is already playing.
                    playVideo();
                }
            }

            @Override
            public void onPositionChanged(CMTime cmTime) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8350, (short) 2);
                if (redirector != null) {
                    // Position updates are ignored unless a redirector handles them.
                    redirector.redirect((short) 2, this, cmTime);
                }
            }
        });
        // Attaches the composition built in onCreate; playback itself starts in onResume through
        // playVideo.
        mGPaiPlayer.setComposition(mTavComposition, true);
    }

    private void initViewAndListener(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8351, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, view);
            return;
        }
        PreviewBottomBar mBottomBar = view.findViewById(R.id.mBottomBar);
        mBottomBar.setOnInteractListener(this);
        // The label counts the items already chosen in AlbumSelectionManager plus this clip: with
        // 2 already selected, the button reads 完成(3).
        mBottomBar.setCompleteBtnTxt("完成(" + (AlbumSelectionManager.getInstance().getSelectedList().size() + 1) + ")");
        // Looked up here so that initPlayer, which runs next, has a container to give the player.
        mPlayerContainer = view.findViewById(R.id.mPlayerContainer);
    }

    // -----------------------------------------------------------------------生命周期-----------------------------------------------------------------------

    @Override
    public void onAttach(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8351, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
            return;
        }
        super.onAttach(context);
        mCommonActivity = (CommonActivity) context;
        mCommonActivity.registerBackPressProxy(mBackPressProxy);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8351, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        LogTools.logVerbose2("TAKE_PHOTO_FLOW", "enter  VideoPreviewFragment");
        // The composition is built before any view exists, so it is ready when onViewCreated
        // creates the player.
        buildTavComposition();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8351, (short) 5);
        if (redirector != null) {
            return (View) redirector.redirect((short) 5, this, inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(R.layout.fragment_video_preview, container, false);
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8351, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        initViewAndListener(view);
        initPlayer();
    }

    @Override
    public void onPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8351, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        super.onPause();
        // Pausing here and again in onStop does nothing extra, since pauseVideo acts only while
        // the player is live and playing.
        pauseVideo();
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8351, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        super.onResume();
        // Starts or resumes playback each time the page comes to the front, including the first
        // time after onViewCreated.
        playVideo();
    }

    private void pauseVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8351, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        // Both helpers check isReleased first, so calls after release do nothing. The isPlaying
        // check keeps play and pause from being repeated.
        if (!mGPaiPlayer.isReleased() && mGPaiPlayer.isPlaying()) {
            mGPaiPlayer.pause();
        }
    }

    private void playVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8351, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        if (!mGPaiPlayer.isReleased() && !mGPaiPlayer.isPlaying()) {
            mGPaiPlayer.play();
        }
    }

    @Override
    public void onStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8351, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        super.onStop();
        pauseVideo();
    }

    @Override
    public void onDetach() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8351, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        // Unregisters the same listener instance that onAttach registered, before the base detach
        // runs.
        mCommonActivity.unregisterBackPressProxy(mBackPressProxy);
        super.onDetach();
    }


    // -----------------------------------------------------------------------生命周期-----------------------------------------------------------------------
    // -----------------------------------------------------------------------视图交互-----------------------------------------------------------------------

    @Override
    public void onRetryClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8351, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, v);
            return;
        }
        // Retry is reported as a redo click and then pops back to the previous destination in the
        // navigation graph.
        EventReporter.reportEvent("redo", "clck", new HashMap<>(), "page_camera");
        exitPage();
    }

    @Override
    public void onCompleteClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8351, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, v);
            return;
        }
        EventReporter.reportEvent("done", "clck", new HashMap<>(), "page_camera");
        // The file is added to the gallery and its path posted as a NamedValue with 1 before the
        // activity closes. getActivity can be null once the fragment is detached, hence the check.
        MediaScanHelper.insertVideoToGallery(mShootingDataBean.takeVideoPath);
        EventBus.getDefault().post(new NamedValue(mShootingDataBean.takeVideoPath, 1));
        if (getActivity() != null) {
            getActivity().finish();
        }
    }


    private void exitPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8351, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        LogTools.logVerbose2("TAKE_PHOTO_FLOW", "VideoPreviewFragment exitPage");
        // navigateUp returns to the previous destination on the back stack and keeps the hosting
        // activity open, unlike onCompleteClick.
        NavController navController = NavHostFragment.findNavController(this);
        navController.navigateUp();
    }
}
