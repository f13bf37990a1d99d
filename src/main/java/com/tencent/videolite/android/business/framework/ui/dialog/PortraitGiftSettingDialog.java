/*
 * Shows a dialog with one switch for the global gift-effect setting held by
 * GiftGlobalSwitchHelper. The dialog closes on cancel, on taps outside the content, on entering
 * picture-in-picture, on live status changes and on red-packet events. onCreate registers the
 * gravity observer and the EventBus subscriber, and onDestroyView removes them. onCreateView
 * inflates getLayout, binds the views, wires the listeners, sends a first report and paints the
 * switch icon. A tap on the switch sends a report, flips the stored value, repaints the icon and
 * shows a toast. Subclasses change the look through getLayout and setTopRound, and each method
 * defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.business.framework.ui.dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.dialog.FullScreenDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Map;

import com.tencent.videolite.android.gift.GiftGlobalSwitchHelper;
import app.config.flags.AppContextHolder;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.TextStyleHelper;
import app.ui.util.DebounceClickListener;
import com.tencent.videolite.android.basiccomponent.utils.GravityControlManager;
import com.tencent.videolite.android.business.videolive.event.OnLiveRedPacketShowEvent;
import com.tencent.videolite.android.business.videolive.event.OnLiveStatusChangedEvent;
import com.tencent.videolite.android.business.framework.report.ReportUtils;
import app.live.comment.portrait.ReportParamsFactory;

/**
 * 竖屏直播界面礼物特效开关设置的弹窗
 */
public class PortraitGiftSettingDialog extends FullScreenDialogFragment {
    @NotNull
    public static final String TAG = "PortraitGiftSettingDialog";
    @NotNull
    public static final PortraitGiftSettingDialog.Companion Companion;

    /**
     * Optional source of base report parameters. While it is null, reportGiftEffectSwitch reports
     * with null params.
     */
    @Nullable
    public ReportParamsFactory reportParamsFactory;

    /**
     * This and the view fields below are filled by bindViews. Each may stay null if the layout
     * lacks the id, so every later use is null-checked.
     */
    @Nullable
    public TextView tvTitle;
    @Nullable
    public ConstraintLayout clContent;
    @Nullable
    public ConstraintLayout clGiftEffect;
    @Nullable
    public ImageView ivGiftEffect;
    @Nullable
    public View tvCancel;
    /**
     * Observer handed to GravityControlManager from onCreate until onDestroyView; its callback is
     * igcl$lambda$0.
     */
    @NotNull
    public GravityControlManager.GravityControlObserver igcl;

    static {
        // When a redirector is present, the static Companion is left null instead of holding an
        // instance.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4483, (short) 22);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 22);
            Companion = null;
        } else {
            Companion = new PortraitGiftSettingDialog.Companion(null);
        }
    }

    public PortraitGiftSettingDialog() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4483, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, (Object) this);
            return;
        }
        // igcl is assigned only when no redirector is returned; with a redirector, this @NotNull
        // field stays null until something else sets it.
        this.igcl = PortraitGiftSettingDialog::igcl$lambda$0;
    }

    /**
     * Supplies the layout resource that onCreateView inflates; LandscapeGiftSettingDialog
     * overrides it with its own layout.
     */
    public int getLayout() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4483, (short) 6);
        if (patchRedirector != null) {
            return ((Integer) patchRedirector.redirect((short) 6, (Object) this)).intValue();
        }
        return R.layout.dialog_portrait_gift_setting;
    }

    @Nullable
    public final ReportParamsFactory getReportParamsFactory() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4483, (short) 2);
        if (patchRedirector != null) {
            return (ReportParamsFactory) patchRedirector.redirect((short) 2, (Object) this);
        }
        return this.reportParamsFactory;
    }

    public final void setReportParamsFactory(@Nullable ReportParamsFactory liveReportParamsFactory) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4483, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, (Object) this, (Object) liveReportParamsFactory);
            return;
        }
        this.reportParamsFactory = liveReportParamsFactory;
    }

    /**
     * Gravity observer callback. It answers true unless a redirector supplies the value.
     */
    public static final boolean igcl$lambda$0() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4483, (short) 18);
        return patchRedirector != null ? ((Boolean) patchRedirector.redirect((short) 18, new Object[0])).booleanValue() : true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4483, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, (Object) this, (Object) savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // Registration here is paired with removal in onDestroyView, so the @Subscribe methods
        // below receive events only between the two calls.
        GravityControlManager.getInstance().registerObserver(this.igcl);
        EventBus.getDefault().register(this);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4483, (short) 5);
        if (patchRedirector != null) {
            return (View) patchRedirector.redirect((short) 5, this, inflater, container, savedInstanceState);
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because a fragment's returned view is attached by the fragment
        // manager, not here.
        View inflate = inflater.inflate(getLayout(), container, false);
        IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(4483, (short) 7);
        if (patchRedirector2 != null) {
            patchRedirector2.redirect((short) 7, (Object) this, (Object) inflate);
        } else {
            // bindViews must run first, because viewSettings and updateGiftEffectSwitchState read
            // the fields it fills and would find them null otherwise. reportGiftEffectSwitch(true)
            // reports the stored state before any tap.
            bindViews(inflate);
            viewSettings(inflate);
            reportGiftEffectSwitch(true);
            updateGiftEffectSwitchState();
        }
        // This runs on both the redirected and the local path, so the collector is told about the
        // view either way.
        FragmentCollector.onAndroidXFragmentViewCreated(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4483, (short) 8);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 8, (Object) this);
            return;
        }
        super.onDestroyView();
        GravityControlManager.getInstance().unregisterObserver(this.igcl);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4483, (short) 9);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 9, (Object) this, (Object) Boolean.valueOf(isInPictureInPictureMode));
            return;
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // Entering picture-in-picture closes the dialog; leaving it does nothing here.
        if (isInPictureInPictureMode) {
            dismiss();
        }
    }

    @Subscribe
    public final void onLiveStatusChangeEvent(@NotNull OnLiveStatusChangedEvent event) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4483, (short) 10);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 10, (Object) this, (Object) event);
            return;
        }
        // Any live status change closes the dialog; the event's contents are not read.
        Intrinsics.checkNotNullParameter(event, "event");
        dismiss();
    }

    @Subscribe
    public final void onLiveRedPacketShowEvent(@NotNull OnLiveRedPacketShowEvent event) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4483, (short) 11);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 11, (Object) this, (Object) event);
            return;
        }
        // A red packet being shown closes this dialog; the event's contents are not read.
        Intrinsics.checkNotNullParameter(event, "event");
        dismiss();
    }

    private final void bindViews(View root) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4483, (short) 12);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 12, (Object) this, (Object) root);
            return;
        }
        // The casts assume the layout's ids refer to these view types. A missing id leaves the
        // field null rather than failing.
        this.tvTitle = (TextView) root.findViewById(R.id.tv_title);
        this.clContent = (ConstraintLayout) root.findViewById(R.id.cl_content);
        this.clGiftEffect = (ConstraintLayout) root.findViewById(R.id.cl_gift_effect);
        this.tvCancel = root.findViewById(R.id.cancel_button);
        this.ivGiftEffect = (ImageView) root.findViewById(R.id.iv_setting_gift_effect);
    }

    private final void viewSettings(View root) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4483, (short) 13);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 13, (Object) this, (Object) root);
            return;
        }
        // setTopRound is overridable, so a subclass decides whether the title gets a rounded
        // outline.
        setTopRound();
        TextView textView = this.tvTitle;
        if (textView != null) {
            TextStyleHelper.setFontWeight(textView, 600);
        }
        ViewGroup viewGroup = this.clContent;
        if (viewGroup != null) {
            // setOnClickListener marks a view clickable even with a null listener. Taps on the
            // content and title are therefore consumed there and do not reach the root listener
            // below, which dismisses.
            viewGroup.setOnClickListener(null);
        }
        TextView textView2 = this.tvTitle;
        if (textView2 != null) {
            textView2.setOnClickListener(null);
        }
        ViewGroup viewGroup2 = this.clGiftEffect;
        if (viewGroup2 != null) {
            // Only the gift-effect row toggles the switch. The click passes through
            // DebounceClickListener before onGiftEffectSwitchClick runs, and EventCollector is
            // told after the toggle.
            viewGroup2.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    PortraitGiftSettingDialog self = PortraitGiftSettingDialog.this;
                    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4483, (short) 19);
                    if (patchRedirector != null) {
                        patchRedirector.redirect((short) 19, (Object) self, (Object) v);
                        return;
                    }
                    Intrinsics.checkNotNullParameter(self, "this$0");
                    self.onGiftEffectSwitchClick();
                    EventCollector.getInstance().onViewClicked(v);
                }
            }));
        }
        View view = this.tvCancel;
        if (view != null) {
            // The cancel view only closes the dialog; it does not touch the stored switch.
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    PortraitGiftSettingDialog self = PortraitGiftSettingDialog.this;
                    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4483, (short) 20);
                    if (patchRedirector != null) {
                        patchRedirector.redirect((short) 20, (Object) self, (Object) v);
                        return;
                    }
                    Intrinsics.checkNotNullParameter(self, "this$0");
                    self.dismiss();
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
        }
        // A tap on the root that no child consumes closes the dialog. This is why the content and
        // title were given null listeners above.
        root.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PortraitGiftSettingDialog self = PortraitGiftSettingDialog.this;
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4483, (short) 21);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short) 21, (Object) self, (Object) v);
                    return;
                }
                Intrinsics.checkNotNullParameter(self, "this$0");
                self.dismiss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    private final void onGiftEffectSwitchClick() {
        String str;
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4483, (short) 15);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 15, (Object) this);
            return;
        }
        // The report runs before the flip, so the click report carries the old state. For example,
        // with the switch on, the report sends state on, enabled becomes false and is stored, the
        // icon turns to switch_off and the close tip is shown.
        reportGiftEffectSwitch(false);
        // The stored switch is flipped first, then the icon is refreshed from it. The icon
        // therefore never shows a value that was not stored.
        boolean enabled = !GiftGlobalSwitchHelper.isGiftGlobalSwitchOn();
        GiftGlobalSwitchHelper.setGiftGlobalSwitchOn(enabled);
        updateGiftEffectSwitchState();
        // The toast text follows the new value: true picks the open tip and false picks the close
        // tip.
        if (enabled) {
            str = AppContextHolder.getContext().getString(R.string.live_gift_open_tips);
        } else {
            str = AppContextHolder.getContext().getString(R.string.live_gift_close_tips);
        }
        Intrinsics.checkNotNullExpressionValue(str, "if (isOn) Config.getCont\u2026ring.live_gift_open_tips)");
        ToastHelper.showShortToast(AppContextHolder.getContext(), str);
    }

    public void setTopRound() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4483, (short) 14);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 14, (Object) this);
        } else {
            // Rounds the title outline with a 10 dp radius converted to pixels by AppUtils.dip2px.
            // tvTitle is passed without a null check.
            UIHelper.setRoundRectOutline(this.tvTitle, AppUtils.dip2px(10));
        }
    }

    private final void updateGiftEffectSwitchState() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4483, (short) 16);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 16, (Object) this);
            return;
        }
        // The stored switch is read on each call rather than cached, so the icon matches whatever
        // GiftGlobalSwitchHelper holds now; a null icon view is skipped.
        boolean isOn = GiftGlobalSwitchHelper.isGiftGlobalSwitchOn();
        ImageView imageView = this.ivGiftEffect;
        if (imageView != null) {
            imageView.setImageResource(isOn ? R.drawable.switch_on : R.drawable.switch_off);
        }
    }

    private final void reportGiftEffectSwitch(boolean isImpl) {
        Map<String, Object> params;
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4483, (short) 17);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 17, (Object) this, (Object) Boolean.valueOf(isImpl));
            return;
        }
        // isImpl picks the call: true (view creation) goes to reportEventOn and false (switch tap)
        // goes to reportEventOff, both with the key gifts_anime_switch.
        ReportParamsFactory liveReportParamsFactory = this.reportParamsFactory;
        // params stays null when there is no factory or the factory returns null. Otherwise the
        // factory's map gets state and scene added to it. For example, with a factory present and
        // the switch off, the map gains state off and scene 1.
        if (liveReportParamsFactory == null || (params = liveReportParamsFactory.createParamsMap()) == null) {
            params = null;
        } else {
            params.put("state", GiftGlobalSwitchHelper.isGiftGlobalSwitchOn() ? "on" : "off");
            params.put("scene", 1);
        }
        if (isImpl) {
            ReportUtils.reportEventOn("gifts_anime_switch", params);
        } else {
            ReportUtils.reportEventOff("gifts_anime_switch", params);
        }
    }

    /**
     * It has no members beyond its constructors, and the static Companion field holds its one
     * instance.
     */
    public static final class Companion {
        public Companion() {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4482, (short) 1);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 1, (Object) this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4482, (short) 2);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 2, (Object) this, (Object) marker);
            }
        }
    }
}
