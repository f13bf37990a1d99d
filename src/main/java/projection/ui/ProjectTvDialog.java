/*
 * Shows a floating panel that hosts a ProjectTvFragment. The panel closes on a tap above it, on
 * the down arrow, when the fragment finishes, on any picture-in-picture change, or on a switch to
 * landscape. The constructor builds both observers and inflates the layout but registers nothing.
 * show adds the fragment, marks the host's portrait callback enabled and registers both observers;
 * hide undoes those steps, and the doHide override removes the fragment. show and hide are meant
 * to be called in pairs, because each show commits a new fragment and registers the observers,
 * which only hide unregisters.
 */
package projection.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.model.view.BaseFloatView;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.dlna.R;
import com.tencent.videolite.android.dlna.ui.ProjectTvFragment;

import app.activity.util.ActivityLifecycleNotifier;
import app.listener.BooleanCallback;

public class ProjectTvDialog extends BaseFloatView {
    public static final String TAG = "ProjectTvDialog";
    /**
     * Root view inflated from the dialog layout; initViews looks up topView, bottomView and
     * downArrow inside it.
     */
    public View contentView;
    public View topView;
    public ViewGroup bottomView;
    public ImageView downArrow;
    /**
     * Replaced by a new instance on every show; removeFragment removes whichever instance is
     * current.
     */
    public ProjectTvFragment projectFragment;
    public PictureInPictureModeObserver.IOnPictureInPictureListener pipListener;
    public ActivityLifecycleNotifier.ActivityLifecycleObserver landscapeObserver;

    /**
     * Host activity; its support fragment manager adds and removes projectFragment.
     */
    public FragmentActivity activity;

    /**
     * Taken from the CommonFragment passed in, and null when none was given; it is told true on
     * show and false on hide.
     */
    public BooleanCallback portraitListener;

    public ProjectTvDialog(FragmentActivity activity, CommonFragment fragment, ViewGroup parent) {
        super(activity, parent);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(865, (short) 1);
        if (redirector != null){
            redirector.redirect((short) 1, this, activity, fragment, parent);
            // Returning early here leaves the listeners, views, activity and animations below
            // unset.
            return;
        }

        // Any picture-in-picture mode change, entering or leaving, hides the panel;
        // onUserLeaveHint and pausePipPlay take no local action.
        pipListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(863, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, ProjectTvDialog.this);
                }
            }

            @Override
            public void onPipModeChanged(boolean isPip, Activity activity) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(863, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, Boolean.valueOf(isPip), activity});
                } else {
                    hide();
                }
            }

            @Override
            public void onUserLeaveHint(Activity activity) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(863, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, activity);
                }
            }

            @Override
            public void pausePipPlay() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(863, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this);
                }
            }
        };

        // Entering landscape closes the dialog.
        landscapeObserver = new ActivityLifecycleNotifier.ActivityLifecycleObserver() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(864, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, ProjectTvDialog.this);
                }
            }

            @Override
            public void onEnterLandScape(Activity activity) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(864, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, activity);
                } else {
                    hide();
                }
            }

            // Portrait takes no local action; only landscape closes the panel.
            @Override
            public void onEnterPortrait(Activity activity) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(864, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, activity);
                }
            }
        };

        this.activity = activity;
        if (fragment != null) {
            this.portraitListener = fragment.portraitDialogViewListener;
        }

        // The layout is inflated with a null parent, so the root's XML layout params are not
        // applied by inflation.
        contentView = View.inflate(activity, R.layout.layout_projection_screen_dialog,null);
        contentView.setBackgroundResource(R.color.transparent);

        setContentView(contentView);

        setShowAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in_from_bottom));
        setHideAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out_from_top));

        initViews();
    }

    private void initViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(865, (short) 2);
        if (redirector != null){
            redirector.redirect((short) 2, this);
            return;
        }

        topView = contentView.findViewById(R.id.top_dialog);
        bottomView = contentView.findViewById(R.id.bottom_dialog);
        downArrow = contentView.findViewById(R.id.iv_down);

        // The bottom panel fills the screen except the status bar and a 200dp top gap.
        ViewGroup.LayoutParams lp = bottomView.getLayoutParams();
        // For example, a 2000px content height, an 80px status bar and 200dp at 3x density (600px)
        // give 1320px. Nothing clamps the result, so a very short window could give a negative
        // height.
        lp.height = UIHelper.getWindowContentHeight(activity) - AppUtils.getStatusBarHeight(activity) - AppUtils.dip2px(200.0F);
        bottomView.setLayoutParams(lp);

        // A tap on the area above the panel and a tap on the down arrow both hide it first and
        // then pass the click to EventCollector.
        topView.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(860, (short) 1);
                if (redirector != null){
                    redirector.redirect((short) 1, this, ProjectTvDialog.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(860, (short) 2);
                if (redirector != null){
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                hide();
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        downArrow.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(861, (short) 1);
                if (redirector != null){
                    redirector.redirect((short) 1, this, ProjectTvDialog.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(861, (short) 2);
                if (redirector != null){
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                hide();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(865, (short) 3);
        if (redirector != null){
            redirector.redirect((short) 3, this);
            return;
        }

        super.show();
        // The base show runs first, then the fragment is committed synchronously, so it is in
        // place before the portrait callback fires and the observers register.
        addProjectFragment();

        if (portraitListener != null) {
            portraitListener.onEnabledChanged(true);
        }

        // The observers stay registered only while the panel is shown; hide unregisters these same
        // instances.
        PictureInPictureModeObserver.register(pipListener);
        ActivityLifecycleNotifier.getInstance().registerObserver(landscapeObserver);
    }

    private void addProjectFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(865, (short) 4);
        if (redirector != null){
            redirector.redirect((short) 4, this);
            return;
        }

        // A fresh fragment is made on each call, flagged as opened from the dialog and not from
        // the TV, and bound to the host activity before it is added.
        projectFragment = new ProjectTvFragment();
        projectFragment.setActivity(activity);
        projectFragment.isFromDialog(true);
        projectFragment.setFromTv(false);

        // commitNow performs the add immediately, so the listener below is set on an attached
        // fragment; it throws if the activity has already saved its state.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.tv_project_container, projectFragment)
                .commitNow();

        // When the fragment finishes on its own, it closes the panel through hide, which also
        // unregisters both observers.
        projectFragment.setOnFinishListener(new ProjectTvFragment.OnFinishListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(862, (short) 1);
                if (redirector != null){
                    redirector.redirect((short) 1, this, ProjectTvDialog.this);
                }
            }
            @Override
            public void finish() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(862, (short) 2);
                if (redirector != null){
                    redirector.redirect((short) 2, this);
                    return;
                }
                hide();
            }
        });
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(865, (short) 5);
        if (redirector != null){
            redirector.redirect((short) 5, this);
            return;
        }

        // The host is told the panel is disabled and the top view is set to GONE (8) before the
        // observers are dropped and the base hide runs.
        if (this.portraitListener != null) {
            this.portraitListener.onEnabledChanged(false);
        }
        UIHelper.setViewVisibility(this.topView, 8);
        ActivityLifecycleNotifier.getInstance().unregisterObserver(landscapeObserver);
        PictureInPictureModeObserver.unRegister(pipListener);
        super.hide();
    }

    @Override
    public void doHide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(865, (short) 6);
        if (redirector != null){
            redirector.redirect((short) 6, this);
            return;
        }

        // The fragment is removed after the base hide step. commitAllowingStateLoss does not throw
        // once the activity's state is saved, but the removal can then be lost on restore.
        super.doHide();
        this.removeFragment();
    }

    private void removeFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(865, (short) 7);
        if (redirector != null){
            redirector.redirect((short) 7, this);
            return;
        }

        // Skipped when show never ran or construction was redirected, since projectFragment or
        // activity is then null.
        if (projectFragment != null && activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(projectFragment);
            ft.commitAllowingStateLoss();
        }
    }
}
