/*
 * Drives a cast-screen definition button, its tips label and a one-time hint toast, reacting to
 * events on the unit's event bus. Cast state events go through updateIconView: a connect state
 * hides the button and tips, and a play state shows or hides them from the definition config for
 * the current video. Select events set the static nkBtnSelected flag and restyle the button, and a
 * draw listener on the activity's decor view restyles the text from that flag on each draw. The
 * constructor registers on the event bus, initView attaches the draw listener, and release undoes
 * both.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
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
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.DefinitionConfigBean;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import java.util.HashSet;

import app.activity.util.ActivityMonitor;
import app.player.util.DefinitionConfigMgr;

import org.greenrobot.eventbus.Subscribe;

/**
 * Subscribes to cast events from the constructor onward, so events can arrive before initView has
 * assigned the views.
 */
public class Dlna4KUnit extends BaseUnit {
    public TextView text_view_nk;
    public RelativeLayout container_nk_text_icon;
    public ImageView icon_view_nk;
    public TextView text_nk_definition_tips;
    /**
     * Shared by every instance and keyed "pid_vid". A key is added once its hint toast is shown
     * and removed on StartCastVideoEvent. The shown code has no other removal.
     */
    public static HashSet<String> hasShowSet = new HashSet<>();
    /**
     * Static and shared across instances. onCast4KSelectEvent writes it, and the draw listener and
     * showNkTextIcon read it.
     */
    public static boolean nkBtnSelected = false;
    /**
     * State from the latest CastVideoStateChangeEvent, which is 0 before the first one. Intercept
     * events do not update it, and setTextAndColor uses it to hide the tips while connecting.
     */
    public int lastCastState;
    public ViewTreeObserver.OnDrawListener drawListener;

    @Override
    public void initView(final Panel panel, int... viewIds) {
        // The order of viewIds is fixed: text, container, icon, tips. At least four ids are
        // needed.
        text_view_nk = (TextView) panel.getUnitView(viewIds[0]);
        container_nk_text_icon = (RelativeLayout) panel.getUnitView(viewIds[1]);
        icon_view_nk = (ImageView) panel.getUnitView(viewIds[2]);
        text_nk_definition_tips = (TextView) panel.getUnitView(viewIds[3]);

        container_nk_text_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click goes to the global event bus, while this unit's own subscriptions use
                // getEventBus(); the operation report and the click collection follow.
                mPlayerContext.getGlobalEventBus().post(new CastNKClickEvent());
                reportNKPlayOnTvSec();
                EventCollector.getInstance().onViewClicked(view);

            }
        });

        // Only attaches when the whole activity-to-observer chain is non-null. Otherwise the text
        // gets no per-draw restyling, and only select events style it.
        if (getActivity() != null && getActivity().getWindow() != null && getActivity().getWindow().getDecorView() != null && getActivity().getWindow().getDecorView().getViewTreeObserver() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().addOnDrawListener(drawListener);
        }

    }

    public Dlna4KUnit(@NonNull PlayerContext playerContext, int... viewIds) {
        super(playerContext, viewIds);

        // Built in the constructor so that initView can attach it and release can remove the same
        // instance.
        drawListener = new ViewTreeObserver.OnDrawListener() {
            @Override
            public void onDraw() {
                if (nkBtnSelected && DlnaPlayMgr.getInstance().getPlayDevice().isCCTVDevice() && !DlnaPlayMgr.getInstance().isSeekBackState()) {
                    // The gradient is rebuilt on each draw from the current text width, so it
                    // spans the text even if the width changed after the select event.
                    LinearGradient mLinearGradient = new LinearGradient(0, 0, text_view_nk.getWidth(), 0, new int[]{ColorUtils.parseColor("#FFA949"), ColorUtils.parseColor("#FFE651")}, null, Shader.TileMode.CLAMP);
                    text_view_nk.getPaint().setShader(mLinearGradient);
                    text_view_nk.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    text_view_nk.getPaint().setShader(null);
                    text_view_nk.setTextColor(Color.WHITE);
                    text_view_nk.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        };
        // Paired with the unregister in release; without it a released unit would keep receiving
        // events.
        getEventBus().register(this);
    }

    @Subscribe
    public void onCast4KSelectEvent(CastNKSelectEvent event) {
        // The same three-part check as the draw listener uses. A select event that fails the
        // device or seek-back check is handled as a deselect, so the flag and the styling stay
        // consistent.
        if (event.isSelect() && DlnaPlayMgr.getInstance().getPlayDevice().isCCTVDevice() && !DlnaPlayMgr.getInstance().isSeekBackState()) {
            nkBtnSelected = true;
            setTextAndColor(event, 1);
            container_nk_text_icon.setSelected(true);
            container_nk_text_icon.setBackground(getContext().getDrawable(R.drawable.dlna_round_btn_text_bg));
        } else {
            nkBtnSelected = false;
            setTextAndColor(event, 2);
            container_nk_text_icon.setSelected(false);
            container_nk_text_icon.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        // Stored before updateIconView so that later select events can read the connect state
        // through setTextAndColor.
        lastCastState = event.getState();
        updateIconView(lastCastState);
    }

    @Subscribe
    public void onInterceptLoadDlnaVideoEvent(InterceptLoadDlnaVideoEvent event) {
        // Changes visibility only; unlike a cast state event, it leaves lastCastState unchanged.
        updateIconView(event.getState());
    }

    @Subscribe
    public void onStartCastVideoEvent(StartCastVideoEvent event) {
        // 开始投屏时，允许当前视频再次弹出提示
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && hasShowSet != null) {
            // Uses the same key format as showNkTextIcon; pid "p1" with vid "v2" gives "p1_v2",
            // and removing it lets the toast show once more.
            String key = mPlayerContext.getVideoInfo().getPid() + "_" + mPlayerContext.getVideoInfo().getVid();
            hasShowSet.remove(key);
        }
    }

    @Override
    public void release() {
        // Unregisters first so no event handler runs against views while teardown proceeds, then
        // detaches and drops the draw listener before the base release.
        getEventBus().unregister(this);
        if (getActivity() != null && getActivity().getWindow() != null && getActivity().getWindow().getDecorView() != null && getActivity().getWindow().getDecorView().getViewTreeObserver() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawListener);
        }
        drawListener = null;
        super.release();
    }

    // 上报埋点事件
    private void reportNKPlayOnTvSec() {
        // The label depends on the video: an 8K video gives SET_8K or SET_8K_HighQuality, and a 4K
        // video gives SET_UHD or SET_4K_HighQuality, each picked by isHighQualitySetMoreThanNine.
        // Anything else gives SET_High_Code. A video flagged both 8K and 4K takes the 8K branch.
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return;
        }
        if (videoInfo.getIs8KVideo()) {
            if (videoInfo.isHighQualitySetMoreThanNine()) {
                DLNAReport.reportOperation("SET_8K_HighQuality", DlnaPlayMgr.getInstance().getPlayDevice(), DlnaPlayMgr.getInstance().getCurrentVideoInfo());
            } else {
                DLNAReport.reportOperation("SET_8K", DlnaPlayMgr.getInstance().getPlayDevice(), DlnaPlayMgr.getInstance().getCurrentVideoInfo());
            }
        } else if (videoInfo.getIs4KVideo()) {
            if (videoInfo.isHighQualitySetMoreThanNine()) {
                DLNAReport.reportOperation("SET_4K_HighQuality", DlnaPlayMgr.getInstance().getPlayDevice(), DlnaPlayMgr.getInstance().getCurrentVideoInfo());
            } else {
                DLNAReport.reportOperation("SET_UHD", DlnaPlayMgr.getInstance().getPlayDevice(), DlnaPlayMgr.getInstance().getCurrentVideoInfo());
            }
        } else {
            DLNAReport.reportOperation("SET_High_Code", DlnaPlayMgr.getInstance().getPlayDevice(), DlnaPlayMgr.getInstance().getCurrentVideoInfo());
        }
    }

    @Override
    public void reset() {
        // Hides the container and tips only; the text view's own visibility and styling stay as
        // they were.
        text_nk_definition_tips.setVisibility(View.GONE);
        container_nk_text_icon.setVisibility(View.GONE);
    }

    /**
     * Type 1 gives the selected gradient bold style, and any other value gives plain white. The
     * style applies only when the config has a non-empty button word.
     */
    private void setTextAndColor(CastNKSelectEvent event, int type) {
        if (mPlayerContext.getVideoInfo() == null) {
            return;
        }
        DefinitionConfigBean mDefinitionConfigBean = DefinitionConfigMgr.getInstance().getDefinitionConfig(mPlayerContext.getVideoInfo().getDefinitionNameKey());
        // Needs a config for the video's definition key and a non-empty high bitrate id. Otherwise
        // only the text view is hidden, and the tips label keeps its current state.
        if (null != mDefinitionConfigBean && !TextUtils.isEmpty(mPlayerContext.getVideoInfo().getHighBitrateId())) {
            if (TextUtils.isEmpty(mDefinitionConfigBean.getButton_word())) {
                UIHelper.setViewVisibility(text_view_nk, View.GONE);
            } else {
                UIHelper.setViewVisibility(text_view_nk, View.VISIBLE);
                text_view_nk.setText(mDefinitionConfigBean.getButton_word());
                setTextColor(type);
            }
            // The tips are hidden when there is no permanent word or the last cast state is a
            // connect state.
            if (TextUtils.isEmpty(mDefinitionConfigBean.getPermanent_word()) || DlnaPlayMgr.isConnectState(lastCastState)) {
                UIHelper.setViewVisibility(text_nk_definition_tips, View.GONE);

            } else {
                UIHelper.setViewVisibility(text_nk_definition_tips, View.VISIBLE);
                text_nk_definition_tips.setText(mDefinitionConfigBean.getPermanent_word());
            }
        } else {
            UIHelper.setViewVisibility(text_view_nk, View.GONE);
        }
    }

    private void setTextColor(int type) {
        if (type == 1) {
            // A horizontal two-colour gradient from x=0 to the text's current width, clamped
            // beyond it.
            LinearGradient mLinearGradient = new LinearGradient(0, 0, text_view_nk.getWidth(), 0, new int[]{ColorUtils.parseColor("#FFA949"), ColorUtils.parseColor("#FFE651")}, null, Shader.TileMode.CLAMP);
            text_view_nk.getPaint().setShader(mLinearGradient);
            text_view_nk.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            text_view_nk.getPaint().setShader(null);
            text_view_nk.setTextColor(Color.WHITE);
            text_view_nk.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    private void hide4kTextIcon() {
        container_nk_text_icon.setVisibility(View.GONE);
        text_nk_definition_tips.setVisibility(View.GONE);
    }

    /**
     * The tips argument becomes the button text. The tips label is only made visible, so it keeps
     * whatever text it had.
     */
    private void showNkTextIcon(String tips, String toast) {
        // 回退状态中不显示
        if (DlnaPlayMgr.getInstance().isSeekBackState()) {
            return;
        }
        container_nk_text_icon.setVisibility(View.VISIBLE);
        text_nk_definition_tips.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(tips)) {
            text_view_nk.setText(tips);
        }
        text_view_nk.setText(tips);
        // 未选中时，同一视频，首次显示toast
        if (!nkBtnSelected) {
            // Reached only through updateIconView, which has already checked that the video info
            // is non-null. The key is added before the toast shows, so one pid_vid shows at most
            // one toast until a StartCastVideoEvent removes it.
            String key = mPlayerContext.getVideoInfo().getPid() + "_" + mPlayerContext.getVideoInfo().getVid();
            if (!hasShowSet.contains(key) && !TextUtils.isEmpty(toast)) {
                hasShowSet.add(key);
                showHintToast(toast);
            }

        }

    }

    private void showHintToast(String content) {
        // The toast inflates a custom layout against the current top activity, not the unit's own
        // context.
        Activity activity = ActivityMonitor.getTopActivity();
        View view = LayoutInflater.from(activity).inflate(R.layout.player_module_player_dlna_dialog, null);
        TextView tv = view.findViewById(R.id.toast_tv);
        tv.setText(content);
        Toast toast = new Toast(activity);
        toast.setView(view);
        toast.setDuration(5000);
        toast.setGravity(Gravity.NO_GRAVITY, 0, 0);
        toast.show();

    }

    /**
     * 状态变化时更新Icon显示与否
     *
     * @param state 投屏状态
     */
    private void updateIconView(int state) {
        // A connect state hides both views, and a play state shows or hides them from the config.
        // Any other state leaves visibility unchanged.
        if (DlnaPlayMgr.isConnectState(state)) {
            container_nk_text_icon.setVisibility(View.GONE);
            text_nk_definition_tips.setVisibility(View.GONE);
        } else if (DlnaPlayMgr.isPlayState(state)) {
            if (mPlayerContext.getVideoInfo() == null) {
                return;
            }
            DefinitionConfigBean mDefinitionConfigBean = DefinitionConfigMgr.getInstance().getDefinitionConfig(mPlayerContext.getVideoInfo().getDefinitionNameKey());
            if (null != mDefinitionConfigBean && !TextUtils.isEmpty(mPlayerContext.getVideoInfo().getHighBitrateId())) {
                showNkTextIcon(mDefinitionConfigBean.getButton_word(), mDefinitionConfigBean.getToast_word());
            } else {
                hide4kTextIcon();
            }
        }
    }

}
