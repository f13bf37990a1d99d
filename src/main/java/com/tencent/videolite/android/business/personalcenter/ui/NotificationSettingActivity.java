/*
 * Shows a notification settings screen with two switch rows: one backed by the PlaybackCallback
 * service, the other by the KvConfig flag appDownloadNotificationOpen. Both rows are drawn by a
 * SimpleAdapter over a SectionedItemList. onCreate runs findViews and then init, which builds the
 * two SwitchSettingModel rows once and attaches the click listener. Each onResume runs
 * refreshSetting, which reads the system notification status again, rewrites switchOn and
 * isDisable on both models and redraws their rows. While system notifications are off, a tips bar
 * is shown and tapping a switch opens the system settings instead of toggling, falling back to an
 * in-page toast that mHandler hides after 1500 ms. Every method of the activity first asks
 * PatchRedirectCenter for a redirector under id 230 and its own index, and when one exists hands
 * the call to it and skips its own body.
 */
package com.tencent.videolite.android.business.personalcenter.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.personalcenter.R;
import com.tencent.videolite.android.business.personalcenter.simpledata.SwitchSettingModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import java.util.ArrayList;

import app.config.flags.AppContextHolder;
import app.config.flags.KvConfig;
import app.dlna.PlaybackCallback;
import app.dlna.ServiceRegistry;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.gesture.TextViewHelper;
import app.ui.util.NotificationUtils;

/**
 * 页面：通知设置
 */
public class NotificationSettingActivity extends TitleBarActivity {

    /**
     * These views are bound in findViews and stay null until onCreate has run it.
     */
    public RelativeLayout tips_root_view;
    public TextView notification_tips;
    public ImpressionRecyclerView swipe_target;
    public TextView toast_view;

    /**
     * Created in init and used by refreshSetting, so it relies on onCreate finishing before
     * onResume, which the activity lifecycle gives.
     */
    public SimpleAdapter mSettingListAdapter;
    /**
     * The click listener matches the tapped row to these two models with ==, and refreshSetting
     * finds their rows with equals, so these must stay the same objects that were added to
     * mModels.
     */
    public SwitchSettingModel mPushSettingModel;
    public SwitchSettingModel mAppDownloadNotificationModel;

    /**
     * Bound to the main looper, so the toast-hiding runnable always runs on the UI thread.
     */
    public Handler mHandler;
    public ArrayList<SimpleModel> mModels;

    public NotificationSettingActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(230, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        mHandler = new Handler(Looper.getMainLooper());
        mModels = new ArrayList<>();
        mCancelToastRunnable = new Runnable() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(228, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, NotificationSettingActivity.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(228, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // After finish the view state no longer matters, so the hide step is skipped.
                if (isFinishing()) {
                    return;
                }
                UIHelper.setViewVisibility(toast_view, View.GONE);
            }
        };
    }

    private void findViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(230, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        tips_root_view = findViewById(R.id.tips_root_view);
        notification_tips = findViewById(R.id.notification_tips);
        swipe_target = findViewById(R.id.setting_swipe_target);
        toast_view = findViewById(R.id.toast_view);

        // Without a layout manager the RecyclerView lays out no rows, so this must be set before
        // init attaches the adapter.
        swipe_target.setLayoutManager(new LinearLayoutManager(this));
    }

    private void inflateTips() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(230, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // The placeholder width is the measured width of the label text at 13dp plus a 4dp gap.
        // Its height is one line at 9dp.
        int x = (int) TextViewHelper.measureTextWidth(AppUIUtils.dip2px(13), "小贴士") + AppUIUtils.dip2px(4);
        int y = (int) TextViewHelper.measureLineHeight(AppUIUtils.dip2px(9));
        // A transparent drawable takes up space but draws nothing, so it works as an invisible
        // indent.
        ColorDrawable drawable = new ColorDrawable();
        drawable.setColor(Color.TRANSPARENT);
        drawable.setBounds(0, 0, x, y);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The leading "-" is the single character that the ImageSpan below replaces, so the tip
        // text starts indented by the placeholder's width.
        builder.append("-").append(AppContextHolder.getContext().getString(R.string.notification_settings_tip));
        ImageSpan imageSpan = new ImageSpan(drawable);
        // The span covers only [0, 1), the dash, and EXCLUSIVE_EXCLUSIVE keeps it from spreading
        // to text inserted at either edge.
        builder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        notification_tips.setCompoundDrawablePadding(AppUIUtils.dip2px(0f));
        notification_tips.setText(builder);
    }


    private void init() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(230, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        inflateTips();
        // Only a status code of 1 counts as enabled; any other code is treated as disabled.
        boolean isEnable = NotificationUtils.getNotificationStatus(this).code == 1;

        final PlaybackCallback playbackCallback = ServiceRegistry.getInstance(PlaybackCallback.class);
        // The push row's initial switch state comes from playbackCallback.isFinished(). These
        // values are only first values, because refreshSetting overwrites switchOn and isDisable
        // on every resume.
        mPushSettingModel = new SwitchSettingModel("每日视频推荐", playbackCallback.isFinished(), isEnable);
        mModels.add(mPushSettingModel);

        boolean appDownloadNotificationStatus = KvConfig.appDownloadNotificationOpen.get();
        mAppDownloadNotificationModel = new SwitchSettingModel("应用下载状态", appDownloadNotificationStatus, !isEnable);
        mModels.add(mAppDownloadNotificationModel);
        SectionedItemList data = new SectionedItemList();
        // Both rows go into one content section, in the order the models were added.
        data.appendContentModels(mModels);

        mSettingListAdapter = new SimpleAdapter(swipe_target, data);
        swipe_target.setAdapter(mSettingListAdapter);
        mSettingListAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(229, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, NotificationSettingActivity.this, playbackCallback);
                }
            }

            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int position, int actionId) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(229, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, viewHolder, position, actionId});
                    return;
                }
                // Only switch rows react; taps on any other view type do nothing.
                if (viewHolder.getItemViewType() == ItemViewTypes.SWITCH) {

                    boolean isEnable = NotificationUtils.getNotificationStatus(NotificationSettingActivity.this).code == 1;
                    // When system notifications are off, nothing is toggled. The system settings
                    // page is opened, and the toast appears only if it cannot be opened. The early
                    // return leaves both models unchanged.
                    if (!isEnable) {
                        if (!NotificationUtils.openNotificationSettings(NotificationSettingActivity.this)) {
                            showToast("需要先修改系统设置");
                        }
                        return;
                    }

                    // The cast expects the switch row's tag to hold the SwitchSettingModel it
                    // shows.
                    SwitchSettingModel model = (SwitchSettingModel) viewHolder.itemView.getTag();
                    if (model == mPushSettingModel) {
                        // The new value is the negation of isFinished(). For example, isFinished()
                        // true gives switchOn false and onPlayingChanged(false), followed by
                        // release().
                        model.switchOn = !playbackCallback.isFinished();
                        playbackCallback.onPlayingChanged(model.switchOn);
                        playbackCallback.release();
                    } else if (model == mAppDownloadNotificationModel) {
                        // Flips the stored flag and persists it, so the next init or
                        // refreshSetting reads the new value.
                        model.switchOn = !model.switchOn;
                        KvConfig.appDownloadNotificationOpen.set(model.switchOn);
                    }
                    // Redraws only the tapped row.
                    mSettingListAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    private void refreshSetting() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(230, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        final PlaybackCallback playbackCallback = ServiceRegistry.getInstance(PlaybackCallback.class);
        playbackCallback.release();
        boolean isEnable = NotificationUtils.getNotificationStatus(this).code == 1;
        // The tips bar is visible only while system notifications are off.
        if (isEnable) {
            UIHelper.setViewVisibility(tips_root_view, View.GONE);
        } else {
            UIHelper.setViewVisibility(tips_root_view, View.VISIBLE);
        }

        mPushSettingModel.switchOn = ServiceRegistry.getInstance(PlaybackCallback.class).isFinished();
        // With system notifications off, both rows are marked disabled, matching the early return
        // in the click handler.
        mPushSettingModel.isDisable = !isEnable;
        // Linear scan for the first item whose model equals the push model. If none matches, no
        // row is redrawn.
        for (SimpleItem item : mSettingListAdapter.getDataBuilder().getContentItems()) {
            if (item.getModel().equals(mPushSettingModel)) {
                mSettingListAdapter.notifyItemChanged(item.getPos());
                break;
            }
        }

        // The switch shows the stored flag AND the system status. For example, flag true with
        // status code 0 gives switchOn false, while the stored flag itself stays true.
        boolean appDownloadNotificationStatus =
            KvConfig.appDownloadNotificationOpen.get() && NotificationUtils.getNotificationStatus(this).code == 1;
        mAppDownloadNotificationModel.switchOn = appDownloadNotificationStatus;
        mAppDownloadNotificationModel.isDisable = !isEnable;
        for (SimpleItem item : mSettingListAdapter.getDataBuilder().getContentItems()) {
            if (item.getModel().equals(mAppDownloadNotificationModel)) {
                mSettingListAdapter.notifyItemChanged(item.getPos());
                break;
            }
        }
    }


    /**
     * Removing a pending hide keeps an earlier toast's timer from cutting short a newer one.
     */
    private void cancelToastTask() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(230, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        mHandler.removeCallbacks(mCancelToastRunnable);
    }

    public Runnable mCancelToastRunnable;

    /**
     * Each call resets the 1500 ms timer. Two calls 1000 ms apart keep the toast visible until
     * 2500 ms after the first call.
     */
    private void showToast(String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(230, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, text);
            return;
        }
        toast_view.setText(text);
        UIHelper.setViewVisibility(toast_view, View.VISIBLE);
        cancelToastTask();
        mHandler.postDelayed(mCancelToastRunnable, 1500);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(230, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // findViews must come before init, because inflateTips and the adapter setup use the views
        // it binds.
        findViews();
        init();
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(230, (short) 12);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 12, this);
        }
        return R.layout.layout_notification_setting_list;
    }

    @Override
    public String getPageName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(230, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, this);
        }
        return getString(R.string.new_notification);
    }

    @Override
    public boolean isNeedTitleBar() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(230, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, this);
        }
        return true;
    }

    @Override
    public boolean isShowDivide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(230, (short) 14);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 14, this);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(230, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        super.onDestroy();
        // Drops any pending hide so the runnable does not run after destruction.
        mHandler.removeCallbacks(mCancelToastRunnable);
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(230, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        super.onResume();
        // Refreshing on every resume lets the rows and tips bar reflect changes made in the system
        // settings page opened from a tap.
        refreshSetting();
    }
}
