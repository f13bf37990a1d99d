/*
 * Shows a cast definition button and a tip line, and keeps their visibility, text and style in
 * step with cast events posted on the player's global event bus. setPlayerContext supplies the
 * PlayerContext and the tip TextView and registers the view on that bus; release unregisters it
 * and removes the draw listener from the activity's decor view. Cast state events decide whether
 * the button shows, select events switch it between a bold two-colour gradient and plain white,
 * and clicks post CastNKClickEvent and send a report. The selected flag and the set of videos
 * whose toast was shown are static, so every instance shares them.
 */
package com.tencent.videolite.android.component.player.common.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.dlna.DLNAReport;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.InterceptLoadDlnaVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.StartCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.CastNKClickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.CastNKSelectEvent;
import com.tencent.videolite.android.component.player.meta.DefinitionConfigBean;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashSet;

import app.activity.util.ActivityMonitor;
import app.player.util.DefinitionConfigMgr;

public class Dlna4KView extends LinearLayout {
    public RelativeLayout containerNkTextIcon;
    public TextView textViewNk;
    public ImageView iconViewNk;
    public PlayerContext mPlayerContext;
    public TextView textNkDefinitionTips;
    /**
     * Static, so a selection made through one instance is seen by the draw listener and the toast
     * check of every other instance; only onCast4KSelectEvent sets it.
     */
    public static boolean nkBtnSelected;
    /**
     * Keys are pid + "_" + vid; a key is added when its toast is shown and removed on
     * StartCastVideoEvent, so each video's toast appears at most once per cast start.
     */
    public static HashSet<String> hasShowSet;
    /**
     * Last state taken from CastVideoStateChangeEvent; setTextAndColor reads it to hide the
     * permanent tip while the cast is in a connect state.
     */
    public int lastCastState;

    static {
        // When a redirector is returned, this block does not create the set; onStartCastVideoEvent
        // null-checks it before use.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8317, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23);
        } else {
            hasShowSet = new HashSet<>();
        }
    }

    /**
     * Chains to the three-argument constructor, which does all the setup; this redirector check
     * runs afterwards.
     */
    public Dlna4KView(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8317, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public Dlna4KView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8317, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public Dlna4KView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8317, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context, attrs, defStyleAttr);
            return;
        }

        // Created before initView and initClick, and before anything can register it; it rebuilds
        // the button style on each draw pass of the decor view, reading the TextView's current
        // width each time.
        drawListener = new ViewTreeObserver.OnDrawListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(8315, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, Dlna4KView.this);
                }
            }

            @Override
            public void onDraw() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8315, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // Same three conditions as the selected branch of onCast4KSelectEvent, but
                // re-checked against the live device and seek-back state on every draw, so the
                // style falls back to white once any of them stops holding.
                if (nkBtnSelected && DlnaPlayMgr.getInstance().getPlayDevice().isCCTVDevice() && !DlnaPlayMgr.getInstance().isSeekBackState()) {
                    // Horizontal gradient from x 0 to the TextView's width, clamped at both ends;
                    // with a 120 px wide text view the first colour sits at x 0 and the second is
                    // reached at x 120.
                    LinearGradient linearGradient = new LinearGradient(0, 0, textViewNk.getWidth(), 0,
                            new int[]{ColorUtils.parseColor("#FFA949"), ColorUtils.parseColor("#FFE651")},
                            null,
                            Shader.TileMode.CLAMP
                    );
                    textViewNk.getPaint().setShader(linearGradient);
                    textViewNk.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    textViewNk.getPaint().setShader(null);
                    textViewNk.setTextColor(Color.WHITE);
                    textViewNk.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        };

        // initClick sets a listener on containerNkTextIcon, which initView looks up, so this order
        // must be kept.
        initView(context);
        initClick();
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8317, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context);
            return;
        }
        // inflate 视图
        LayoutInflater.from(context).inflate(R.layout.dlna_4k_view, this, true);
        containerNkTextIcon = findViewById(R.id.container_4k_text_icon);
        textViewNk = findViewById(R.id.text_view_4k);
        iconViewNk = findViewById(R.id.icon_view_4k);

    }

    private void initClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8317, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        containerNkTextIcon.setOnClickListener(new OnClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(8316, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, Dlna4KView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8316, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // The click event and report go out only once a PlayerContext is set;
                // EventCollector receives the click in every case.
                if (mPlayerContext != null) {
                    mPlayerContext.getGlobalEventBus().post(new CastNKClickEvent());
                    reportNKPlayOnTvSec();
                }

                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * Picks an operation name from the PlayerContext's video, then reports it with DlnaPlayMgr's
     * device and current video. 8K is checked before 4K, each with a high-quality variant. A 4K
     * video with isHighQualitySetMoreThanNine true reports SET_4K_HighQuality, and a video that is
     * neither 8K nor 4K reports SET_High_Code.
     */
    private void reportNKPlayOnTvSec() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8317, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this);
            return;
        }
        if (mPlayerContext == null) {
            return;
        }

        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return;
        }

        if (videoInfo.getIs8KVideo()) {
            if (videoInfo.isHighQualitySetMoreThanNine()) {
                // 8k 高码率点击上报
                DLNAReport.reportOperation("SET_8K_HighQuality", DlnaPlayMgr.getInstance().getPlayDevice(), DlnaPlayMgr.getInstance().getCurrentVideoInfo());
            } else {
                // 8k 点击上报
                DLNAReport.reportOperation("SET_8K", DlnaPlayMgr.getInstance().getPlayDevice(), DlnaPlayMgr.getInstance().getCurrentVideoInfo());
            }
        } else if (videoInfo.getIs4KVideo()) {
            if (videoInfo.isHighQualitySetMoreThanNine()) {
                // 4k 高码率点击上报
                DLNAReport.reportOperation("SET_4K_HighQuality", DlnaPlayMgr.getInstance().getPlayDevice(), DlnaPlayMgr.getInstance().getCurrentVideoInfo());
            } else {
                // 4k 点击上报
                DLNAReport.reportOperation("SET_UHD", DlnaPlayMgr.getInstance().getPlayDevice(), DlnaPlayMgr.getInstance().getCurrentVideoInfo());
            }
        } else {
            // 高码率点击上报
            DLNAReport.reportOperation("SET_High_Code", DlnaPlayMgr.getInstance().getPlayDevice(), DlnaPlayMgr.getInstance().getCurrentVideoInfo());
        }
    }

    /**
     * 设置4K的文字和颜色
     *
     * @param event     选择事件
     * @param colorMode 颜色 M= 1，选中，橘黄色；M=2,未选中，白色
     */
    private void setTextAndColor(CastNKSelectEvent event, int colorMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8317, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, event, colorMode);
            return;
        }
        // With no PlayerContext or video info, both text views are left unchanged.
        if (mPlayerContext == null || mPlayerContext.getVideoInfo() == null) {
            return;
        }

        final String key = mPlayerContext.getVideoInfo().getDefinitionNameKey();
        DefinitionConfigBean configBean = DefinitionConfigMgr.getInstance().getDefinitionConfig(key);
        // A missing definition config or an empty high-bitrate id hides only the button text; the
        // tip line keeps whatever visibility it had.
        if (configBean == null || TextUtils.isEmpty(mPlayerContext.getVideoInfo().getHighBitrateId())) {
            UIHelper.setViewVisibility(textViewNk, View.GONE);
            return;
        }

        // An empty button word hides the text, but the tip line below is still evaluated.
        if (TextUtils.isEmpty(configBean.getButton_word())) {
            UIHelper.setViewVisibility(textViewNk, View.GONE);
        } else {
            UIHelper.setViewVisibility(textViewNk, View.VISIBLE);
            textViewNk.setText(configBean.getButton_word());
            setTextColor(colorMode);
        }

        // textNkDefinitionTips is assigned only by setPlayerContext, and setText is called on it
        // directly here. The permanent tip shows only when its word is non-empty and lastCastState
        // is not a connect state.
        if (!TextUtils.isEmpty(configBean.getPermanent_word()) && !DlnaPlayMgr.isConnectState(lastCastState)) {
            UIHelper.setViewVisibility(textNkDefinitionTips, View.VISIBLE);
            textNkDefinitionTips.setText(configBean.getPermanent_word());
        } else {
            UIHelper.setViewVisibility(textNkDefinitionTips, View.GONE);
        }
    }

    /**
     * colorMode 1 gives bold gradient text; any other value, such as 2, gives normal-weight white.
     * The white branch clears the shader because a Paint's shader takes precedence over its text
     * colour.
     */
    private void setTextColor(int colorMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8317, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, colorMode);
            return;
        }
        if (colorMode == 1) {
            // 橘黄色
            Shader linearGradient = new LinearGradient(0, 0, textViewNk.getWidth(), 0,
                    new int[]{ColorUtils.parseColor("#FFA949"), ColorUtils.parseColor("#FFE651")},
                    null,
                    Shader.TileMode.CLAMP
            );
            // The width is read at call time; while the listener is registered, it rebuilds the
            // gradient with the width current at each draw.
            textViewNk.getPaint().setShader(linearGradient);
            textViewNk.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            // 白色
            textViewNk.getPaint().setShader(null);
            textViewNk.setTextColor(Color.WHITE);
            textViewNk.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8317, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, event);
            return;
        }
        // Stored before the update so that setTextAndColor can later tell whether the cast is in a
        // connect state.
        lastCastState = event.getState();
        updateIconView(lastCastState);
    }


    /**
     * A connect state hides the button and tip. A play state shows them only when video info, a
     * definition config and a high-bitrate id all exist. Any other state leaves the views as they
     * are.
     */
    private void updateIconView(int state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8317, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, state);
            return;
        }
        if (DlnaPlayMgr.isConnectState(state)) {
            UIHelper.setViewVisibility(containerNkTextIcon, View.GONE);
            UIHelper.setViewVisibility(textNkDefinitionTips, View.GONE);
        } else if (DlnaPlayMgr.isPlayState(state)) {
            // Without a PlayerContext or video info, nothing changes and the views keep their
            // previous visibility.
            if (mPlayerContext == null) {
                return;
            }

            if (mPlayerContext.getVideoInfo() == null) {
                return;
            }
            final String key = mPlayerContext.getVideoInfo().getDefinitionNameKey();
            DefinitionConfigBean definitionConfigBean = DefinitionConfigMgr.getInstance().getDefinitionConfig(key);
            if (definitionConfigBean == null || TextUtils.isEmpty(mPlayerContext.getVideoInfo().getHighBitrateId())) {
                // 不显示icon
                hide4kTextIcon();
                return;
            }


            // The config's button word is passed as the first argument and its toast word as the
            // second.
            showNkTextIcon(definitionConfigBean.getButton_word(), definitionConfigBean.getToast_word());
        }
    }

    /**
     * Assigned in the constructor, added to the decor view's ViewTreeObserver by showNkTextIcon,
     * and removed by release.
     */
    public ViewTreeObserver.OnDrawListener drawListener;

    private void showNkTextIcon(String definitionNameKey, String toast) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8317, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, definitionNameKey, toast);
            return;
        }
        // In the seek-back state nothing is shown, the listener is not registered and no toast
        // appears.
        if (DlnaPlayMgr.getInstance().isSeekBackState()) {
            return;
        }
        //显示文案，
        UIHelper.setViewVisibility(containerNkTextIcon, View.VISIBLE);
        //显示提示文案
        UIHelper.setViewVisibility(textNkDefinitionTips, View.VISIBLE);
        //注册onDraw监听
        Activity activity = mPlayerContext.getActivity();
        // mPlayerContext is used without its own null check, so callers must have set it;
        // updateIconView checks it before calling. The listener is registered only when every link
        // from the activity to the ViewTreeObserver is non-null.
        if (activity != null && activity.getWindow() != null
                && activity.getWindow().getDecorView() != null
                && activity.getWindow().getDecorView().getViewTreeObserver() != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().addOnDrawListener(drawListener);
        }

        //显示4k的文案
        if (!TextUtils.isEmpty(definitionNameKey)) {
            textViewNk.setText(definitionNameKey);
        }

        textViewNk.setText(definitionNameKey);
        // The toast is considered only while the button is not selected. A key is recorded only
        // when the toast is non-empty, so an empty toast word leaves the video eligible for a
        // later toast. For example, pid p1 and vid v9 give key p1_v9, and once that toast is shown
        // it does not show again until StartCastVideoEvent removes the key.
        if (!nkBtnSelected && mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {

            String videoInfoKey = mPlayerContext.getVideoInfo().getPid() + "_" + mPlayerContext.getVideoInfo().getVid();
            if (!hasShowSet.contains(videoInfoKey)) {
                if (!TextUtils.isEmpty(toast)) {
                    hasShowSet.add(videoInfoKey);
                    showHintToast(toast);
                }
            }
        }
    }

    private void showHintToast(String toastValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8317, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, toastValue);
            return;
        }
        // Built with the top activity from ActivityMonitor rather than the PlayerContext's
        // activity, using a custom layout whose toast_tv TextView holds the message.
        Activity activity = ActivityMonitor.getTopActivity();
        View layout = LayoutInflater.from(activity).inflate(R.layout.player_module_player_dlna_dialog, null);
        TextView tips = layout.findViewById(R.id.toast_tv);
        tips.setText(toastValue);
        Toast toast = new Toast(activity);
        toast.setView(layout);
        toast.setDuration(5000);
        toast.setGravity(0, 0, 0);
        toast.show();
    }

    @Subscribe
    public void onInterceptLoadDlnaVideoEvent(InterceptLoadDlnaVideoEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8317, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, event);
            return;
        }
        // Only refreshes the views; lastCastState is left as it was.
        updateIconView(event.getState());
    }

    @Subscribe
    public void onCast4KSelectEvent(CastNKSelectEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8317, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, event);
            return;
        }
        // Counts as selected only when the event asks for it, the current play device is a CCTV
        // device and DlnaPlayMgr is not in seek-back state; otherwise the event is treated as a
        // deselect, even if isSelect is true.
        if (event.isSelect() && DlnaPlayMgr.getInstance().getPlayDevice().isCCTVDevice() && !DlnaPlayMgr.getInstance().isSeekBackState()) {
            // 选中
            nkBtnSelected = true;
            // nkBtnSelected is set before this call, so the draw listener, which checks the flag,
            // keeps the same style on later draws.
            setTextAndColor(event, 1);
            containerNkTextIcon.setSelected(true);
            containerNkTextIcon.setBackground(getContext().getDrawable(R.drawable.dlna_round_btn_text_bg));
        } else {
            nkBtnSelected = false;
            setTextAndColor(event, 2);
            containerNkTextIcon.setSelected(false);
            containerNkTextIcon.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Subscribe
    public void onStartCastVideoEvent(StartCastVideoEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8317, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, event);
            return;
        }
        // Clearing the key lets showNkTextIcon show this video's toast again after a new cast
        // starts.
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && hasShowSet != null) {
            String key = mPlayerContext.getVideoInfo().getPid() + "_" + mPlayerContext.getVideoInfo().getVid();
            hasShowSet.remove(key);
        }
    }

    /**
     * Does nothing when no PlayerContext was set, and skips unregistering when the view is not
     * registered. The listener is removed from the PlayerContext's activity, the same activity
     * showNkTextIcon added it to.
     */
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8317, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }
        //注销onDraw监听
        if (mPlayerContext != null) {
            if (mPlayerContext.getGlobalEventBus().isRegistered(Dlna4KView.this)) {
                mPlayerContext.getGlobalEventBus().unregister(Dlna4KView.this);
            }

            if (mPlayerContext.getActivity() != null && mPlayerContext.getActivity().getWindow() != null
                    && mPlayerContext.getActivity().getWindow().getDecorView() != null
                    && mPlayerContext.getActivity().getWindow().getDecorView().getViewTreeObserver() != null) {
                mPlayerContext.getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawListener);
            }

        }
    }

    /**
     * Hides the button container and the tip, leaving nkBtnSelected and the draw listener
     * untouched.
     */
    public void hide4kTextIcon() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8317, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        UIHelper.setViewVisibility(containerNkTextIcon, View.GONE);
        UIHelper.setViewVisibility(textNkDefinitionTips, View.GONE);
    }

    /**
     * Must be called before any event can reach this view: it is the only place the view registers
     * on the global bus and the only place textNkDefinitionTips is set. Registration is skipped
     * when the view is already registered, so repeated calls do not register it twice. A null
     * context clears the field but leaves any earlier registration in place.
     */
    public void setPlayerContext(PlayerContext playerContext, TextView definitionTips) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8317, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, playerContext, definitionTips);
            return;
        }
        this.mPlayerContext = playerContext;
        this.textNkDefinitionTips = definitionTips;
        if (playerContext != null && !mPlayerContext.getGlobalEventBus().isRegistered(Dlna4KView.this)) {
            mPlayerContext.getGlobalEventBus().register(Dlna4KView.this);
        }
    }
}
