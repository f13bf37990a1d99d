/*
 * Holds a direct reference to each view of the player settings layout, so callers can reach them
 * without repeated lookups. A caller gets an instance from inflate, which inflates
 * R.layout.activity_player_settings and passes the new root to bind, or calls bind directly on a
 * root that is already inflated. bind finds each child by id and stops at the first one that is
 * absent; if all are found, it hands them to the constructor, which stores them in public fields.
 * The constructor and every method first ask PatchRedirectCenter for a redirector, using the same
 * class number and their own index; when one is returned, the call goes to it and the normal body
 * is skipped. getRoot, which ViewBinding requires, delegates to getRootLayout, which returns the
 * stored root.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivityPlayerSettingsBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to ConstraintLayout before
     * storing it here, and getRootLayout and getRoot both return this reference.
     */
    @NonNull
    public ConstraintLayout rootView;

    /**
     * The ten CheckBox fields run from cbEnableAudioVivid to cbVodHdrVividStrategy. They are
     * declared, passed to the constructor and looked up in bind in the same order, which is
     * alphabetical by resource id.
     */
    @NonNull
    public CheckBox cbEnableAudioVivid;

    @NonNull
    public CheckBox cbEnableAudioVividInBackground;

    @NonNull
    public CheckBox cbEnableAudioVividInBackgroundUseMediacodec;

    @NonNull
    public CheckBox cbEnableAudioVividUseMediacodec;

    @NonNull
    public CheckBox cbLiveHdrVividStrategy;

    @NonNull
    public CheckBox cbUseProxyGlobal;

    @NonNull
    public CheckBox cbUseProxyLive;

    @NonNull
    public CheckBox cbUseProxyPlayback;

    @NonNull
    public CheckBox cbUseProxyVod;

    @NonNull
    public CheckBox cbVodHdrVividStrategy;

    /**
     * Four EditText fields. The binding only holds the references, so reading, parsing or
     * validating their text, including empty input, is left to the code that uses them.
     */
    @NonNull
    public EditText etLiveConfig;

    @NonNull
    public EditText etLiveFirstBufferingTimeMs;

    @NonNull
    public EditText etLiveSecondBufferingTimeMs;

    @NonNull
    public EditText etVideoConfig;

    /**
     * llLiveUrl and llVideoUrl are typed as LinearLayout. If the layout gives either id a view of
     * another class, bind fails with a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public LinearLayout llLiveUrl;

    @NonNull
    public LinearLayout llVideoUrl;

    /**
     * The rbLive fields form two sets: a format set (auto, flv, hls) and a player strategy set
     * (auto, self, self soft, system). Which RadioGroup each button sits in is decided by the
     * layout, not by this class.
     */
    @NonNull
    public RadioButton rbLiveFmtAuto;

    @NonNull
    public RadioButton rbLiveFmtFlv;

    @NonNull
    public RadioButton rbLiveFmtHls;

    @NonNull
    public RadioButton rbLivePlayerStrategyAuto;

    @NonNull
    public RadioButton rbLivePlayerStrategySelf;

    @NonNull
    public RadioButton rbLivePlayerStrategySelfSoft;

    @NonNull
    public RadioButton rbLivePlayerStrategySystem;
/**
 * The rbVod fields mirror the rbLive ones, with a format set of auto, hls and mp4 in place of
 * auto, flv and hls, and the same four player strategy buttons.
 */
@NonNull
    public RadioButton rbVodFmtAuto;

    @NonNull
    public RadioButton rbVodFmtHls;

    @NonNull
    public RadioButton rbVodFmtMp4;

    @NonNull
    public RadioButton rbVodPlayerStrategyAuto;

    @NonNull
    public RadioButton rbVodPlayerStrategySelf;

    @NonNull
    public RadioButton rbVodPlayerStrategySelfSoft;

    @NonNull
    public RadioButton rbVodPlayerStrategySystem;

    /**
     * Four RadioGroup fields, one for each rb set by name. Keeping the groups alongside the
     * buttons lets a caller read a group's checked id or test a single button directly.
     */
    @NonNull
    public RadioGroup rgLiveFmt;

    @NonNull
    public RadioGroup rgLivePlayerStrategy;

    @NonNull
    public RadioGroup rgVodFmt;

    @NonNull
    public RadioGroup rgVodPlayerStrategy;

    /**
     * Twelve TextView fields end the alphabetical run. Because bind looks them up last, a missing
     * TextView is only reported if every view before it was found.
     */
    @NonNull
    public TextView tvHdrVividStrategy;

    @NonNull
    public TextView tvLiveConfig;

    @NonNull
    public TextView tvLiveFirstBufferingTimeMs;

    @NonNull
    public TextView tvLiveFmtStrategy;

    @NonNull
    public TextView tvLivePlayerStrategy;

    @NonNull
    public TextView tvLiveSecondBufferingTimeMs;

    @NonNull
    public TextView tvPlayerSettings;

    @NonNull
    public TextView tvSinglePointConfig;

    @NonNull
    public TextView tvUseProxyStrategy;
@NonNull
    public TextView tvVideoConfig;

    @NonNull
    public TextView tvVodFmtStrategy;

    @NonNull
    public TextView tvVodPlayerStrategy;

    /**
     * Takes one argument per field, in the order the fields are declared. Many arguments share a
     * type, so swapping two CheckBox or two TextView arguments still compiles but silently binds
     * the wrong view; direct callers must keep this order, as bind does.
     */
    public ActivityPlayerSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbEnableAudioVivid,
            @NonNull CheckBox cbEnableAudioVividInBackground,
            @NonNull CheckBox cbEnableAudioVividInBackgroundUseMediacodec,
            @NonNull CheckBox cbEnableAudioVividUseMediacodec,
            @NonNull CheckBox cbLiveHdrVividStrategy, @NonNull CheckBox cbUseProxyGlobal,
            @NonNull CheckBox cbUseProxyLive, @NonNull CheckBox cbUseProxyPlayback,
            @NonNull CheckBox cbUseProxyVod, @NonNull CheckBox cbVodHdrVividStrategy,
            @NonNull EditText etLiveConfig, @NonNull EditText etLiveFirstBufferingTimeMs,
            @NonNull EditText etLiveSecondBufferingTimeMs, @NonNull EditText etVideoConfig,
            @NonNull LinearLayout llLiveUrl, @NonNull LinearLayout llVideoUrl,
            @NonNull RadioButton rbLiveFmtAuto, @NonNull RadioButton rbLiveFmtFlv,
            @NonNull RadioButton rbLiveFmtHls, @NonNull RadioButton rbLivePlayerStrategyAuto,
            @NonNull RadioButton rbLivePlayerStrategySelf,
            @NonNull RadioButton rbLivePlayerStrategySelfSoft, @NonNull RadioButton rbLivePlayerStrategySystem, @NonNull RadioButton rbVodFmtAuto, @NonNull RadioButton rbVodFmtHls,
            @NonNull RadioButton rbVodFmtMp4, @NonNull RadioButton rbVodPlayerStrategyAuto,
            @NonNull RadioButton rbVodPlayerStrategySelf,
            @NonNull RadioButton rbVodPlayerStrategySelfSoft,
            @NonNull RadioButton rbVodPlayerStrategySystem, @NonNull RadioGroup rgLiveFmt,
            @NonNull RadioGroup rgLivePlayerStrategy, @NonNull RadioGroup rgVodFmt,
            @NonNull RadioGroup rgVodPlayerStrategy, @NonNull TextView tvHdrVividStrategy,
            @NonNull TextView tvLiveConfig, @NonNull TextView tvLiveFirstBufferingTimeMs,
            @NonNull TextView tvLiveFmtStrategy, @NonNull TextView tvLivePlayerStrategy,
            @NonNull TextView tvLiveSecondBufferingTimeMs, @NonNull TextView tvPlayerSettings,
            @NonNull TextView tvSinglePointConfig, @NonNull TextView tvUseProxyStrategy, @NonNull TextView tvVideoConfig,
            @NonNull TextView tvVodFmtStrategy, @NonNull TextView tvVodPlayerStrategy) {
        // Index 1 marks the constructor. The number 16721 is used by every redirector lookup in
        // this class, so all six entry points are keyed by that shared number plus their own index
        // from 1 to 6.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16721, (short) 1);
        if (redirector != null) {
            // The redirector receives this and all 47 views, the root followed by the 46 children,
            // in parameter order.
            redirector.redirect((short) 1, this, rootView, cbEnableAudioVivid, cbEnableAudioVividInBackground,
                    cbEnableAudioVividInBackgroundUseMediacodec, cbEnableAudioVividUseMediacodec,
                    cbLiveHdrVividStrategy, cbUseProxyGlobal, cbUseProxyLive, cbUseProxyPlayback, cbUseProxyVod,
                    cbVodHdrVividStrategy, etLiveConfig, etLiveFirstBufferingTimeMs, etLiveSecondBufferingTimeMs,
                    etVideoConfig, llLiveUrl, llVideoUrl, rbLiveFmtAuto, rbLiveFmtFlv, rbLiveFmtHls,
                    rbLivePlayerStrategyAuto, rbLivePlayerStrategySelf, rbLivePlayerStrategySelfSoft,
                    rbLivePlayerStrategySystem, rbVodFmtAuto, rbVodFmtHls, rbVodFmtMp4, rbVodPlayerStrategyAuto,
                    rbVodPlayerStrategySelf, rbVodPlayerStrategySelfSoft, rbVodPlayerStrategySystem, rgLiveFmt,
                    rgLivePlayerStrategy, rgVodFmt, rgVodPlayerStrategy, tvHdrVividStrategy, tvLiveConfig,
                    tvLiveFirstBufferingTimeMs, tvLiveFmtStrategy, tvLivePlayerStrategy, tvLiveSecondBufferingTimeMs,
                    tvPlayerSettings, tvSinglePointConfig, tvUseProxyStrategy, tvVideoConfig, tvVodFmtStrategy,
                    tvVodPlayerStrategy);
            // On this path the constructor assigns no field itself, so what the fields hold is up
            // to the redirector.
            return;
        }
        // Plain assignments, one per argument. No view is checked for null here, so a null passed
        // by a direct caller is stored as it is.
        this.rootView = rootView;
        this.cbEnableAudioVivid = cbEnableAudioVivid;
        this.cbEnableAudioVividInBackground = cbEnableAudioVividInBackground;
        this.cbEnableAudioVividInBackgroundUseMediacodec = cbEnableAudioVividInBackgroundUseMediacodec;
        this.cbEnableAudioVividUseMediacodec = cbEnableAudioVividUseMediacodec;
        this.cbLiveHdrVividStrategy = cbLiveHdrVividStrategy;
        this.cbUseProxyGlobal = cbUseProxyGlobal;
        this.cbUseProxyLive = cbUseProxyLive;
        this.cbUseProxyPlayback = cbUseProxyPlayback;
        this.cbUseProxyVod = cbUseProxyVod;
        this.cbVodHdrVividStrategy = cbVodHdrVividStrategy;
        this.etLiveConfig = etLiveConfig;
        this.etLiveFirstBufferingTimeMs = etLiveFirstBufferingTimeMs;
        this.etLiveSecondBufferingTimeMs = etLiveSecondBufferingTimeMs;
        this.etVideoConfig = etVideoConfig;
        this.llLiveUrl = llLiveUrl;
        this.llVideoUrl = llVideoUrl;
        this.rbLiveFmtAuto = rbLiveFmtAuto;
        this.rbLiveFmtFlv = rbLiveFmtFlv;
        this.rbLiveFmtHls = rbLiveFmtHls;
        this.rbLivePlayerStrategyAuto = rbLivePlayerStrategyAuto;
        this.rbLivePlayerStrategySelf = rbLivePlayerStrategySelf;
        this.rbLivePlayerStrategySelfSoft = rbLivePlayerStrategySelfSoft;
        this.rbLivePlayerStrategySystem = rbLivePlayerStrategySystem;
        this.rbVodFmtAuto = rbVodFmtAuto;
        this.rbVodFmtHls = rbVodFmtHls;
        this.rbVodFmtMp4 = rbVodFmtMp4;
        this.rbVodPlayerStrategyAuto = rbVodPlayerStrategyAuto;
        this.rbVodPlayerStrategySelf = rbVodPlayerStrategySelf;
        this.rbVodPlayerStrategySelfSoft = rbVodPlayerStrategySelfSoft;
        this.rbVodPlayerStrategySystem = rbVodPlayerStrategySystem;
        this.rgLiveFmt = rgLiveFmt;
        this.rgLivePlayerStrategy = rgLivePlayerStrategy;
        this.rgVodFmt = rgVodFmt;
        this.rgVodPlayerStrategy = rgVodPlayerStrategy;
        this.tvHdrVividStrategy = tvHdrVividStrategy;
        this.tvLiveConfig = tvLiveConfig;
        this.tvLiveFirstBufferingTimeMs = tvLiveFirstBufferingTimeMs;
        this.tvLiveFmtStrategy = tvLiveFmtStrategy;
        this.tvLivePlayerStrategy = tvLivePlayerStrategy;
        this.tvLiveSecondBufferingTimeMs = tvLiveSecondBufferingTimeMs;
        this.tvPlayerSettings = tvPlayerSettings;
        this.tvSinglePointConfig = tvSinglePointConfig;
        this.tvUseProxyStrategy = tvUseProxyStrategy;
        this.tvVideoConfig = tvVideoConfig;
        this.tvVodFmtStrategy = tvVodFmtStrategy;
        this.tvVodPlayerStrategy = tvVodPlayerStrategy;
    }

    /**
     * Index 6. Returns the root typed as View, as ViewBinding requires, by calling getRootLayout.
     * So when index 6 has no redirector but index 2 does, that redirector also decides what
     * getRoot returns.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16721, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    /**
     * Index 2. Returns the same object as getRoot but typed as ConstraintLayout, so callers can
     * use ConstraintLayout methods on it without a cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16721, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Index 3. Shortcut for inflate(inflater, null, false): with no parent, the root gets no
     * layout params from a parent and is attached nowhere, so the caller must add it to a window
     * or container itself.
     */
    @NonNull
    public static ActivityPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16721, (short) 3);
        if (redirector != null) {
            return (ActivityPlayerSettingsBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16721, (short) 4);
        if (redirector != null) {
            // The boolean is boxed with Boolean.valueOf because the redirector takes an Object
            // array.
            return (ActivityPlayerSettingsBinding) redirector.redirect((short) 4, new Object[] { inflater, parent, Boolean.valueOf(attachToParent) });
        }
        // Passing false stops LayoutInflater from attaching the view, so it returns the layout's
        // own root rather than parent. When parent is non-null it is still used to build the
        // root's layout params. Attaching afterwards with addView gives the same result, and bind
        // still receives the right view.
        View root = inflater.inflate(R.layout.activity_player_settings, parent, false);
        // attachToParent set to true needs a non-null parent; if parent is null, parent.addView
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root has already been added to parent before bind runs. If bind then throws for a
        // missing view, parent keeps the view even though no binding is returned.
        return bind(root);
    }

    /**
     * Index 5. Works on any inflated root, not only one made by inflate. The root itself must be a
     * ConstraintLayout; otherwise the cast in the final return throws a ClassCastException after
     * every lookup has succeeded.
     */
    @NonNull
    public static ActivityPlayerSettingsBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16721, (short) 5);
        if (redirector != null) {
            return (ActivityPlayerSettingsBinding) redirector.redirect((short) 5, rootView);
        }
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // The labelled block lets each failed lookup jump straight to the error code with break.
        // The success path returns from inside the block, so the code after it runs only when a
        // view is missing.
        missingId: {
            // findViewById searches the root and its descendants and returns null when no view has
            // the id. Each result is checked before the next lookup, so this order decides which
            // id gets reported. Example: if cb_enable_audio_vivid exists but
            // cb_enable_audio_vivid_in_background does not, id holds
            // R.id.cb_enable_audio_vivid_in_background at the break, and that name appears in the
            // exception.
            id = R.id.cb_enable_audio_vivid;
            // findViewById's generic result is cast to each local's declared type as it is
            // assigned. A view that has the right id but a different class throws a
            // ClassCastException here instead of breaking to the error path.
            CheckBox cbEnableAudioVivid = rootView.findViewById(id);
            if (cbEnableAudioVivid == null) {
                break missingId;
            }

            id = R.id.cb_enable_audio_vivid_in_background;
            CheckBox cbEnableAudioVividInBackground = rootView.findViewById(id);
            if (cbEnableAudioVividInBackground == null) {
                break missingId;
            }

            id = R.id.cb_enable_audio_vivid_in_background_use_mediacodec;
            CheckBox cbEnableAudioVividInBackgroundUseMediacodec = rootView.findViewById(id);
            if (cbEnableAudioVividInBackgroundUseMediacodec == null) {
                break missingId;
            }

            id = R.id.cb_enable_audio_vivid_use_mediacodec;
            CheckBox cbEnableAudioVividUseMediacodec = rootView.findViewById(id);
            if (cbEnableAudioVividUseMediacodec == null) {
                break missingId;
            }

            id = R.id.cb_live_hdr_vivid_strategy;
            CheckBox cbLiveHdrVividStrategy = rootView.findViewById(id);
            if (cbLiveHdrVividStrategy == null) {
                break missingId;
            }

            id = R.id.cb_use_proxy_global;
            CheckBox cbUseProxyGlobal = rootView.findViewById(id);
            if (cbUseProxyGlobal == null) {
                break missingId;
            }

            id = R.id.cb_use_proxy_live;
            CheckBox cbUseProxyLive = rootView.findViewById(id);
            if (cbUseProxyLive == null) {
                break missingId;
            }

            id = R.id.cb_use_proxy_playback;
            CheckBox cbUseProxyPlayback = rootView.findViewById(id);
            if (cbUseProxyPlayback == null) {
                break missingId;
            }

            id = R.id.cb_use_proxy_vod;
            CheckBox cbUseProxyVod = rootView.findViewById(id);
            if (cbUseProxyVod == null) {
                break missingId;
            }

            id = R.id.cb_vod_hdr_vivid_strategy;
            CheckBox cbVodHdrVividStrategy = rootView.findViewById(id);
            if (cbVodHdrVividStrategy == null) {
                break missingId;
            }

            id = R.id.et_live_config;
            EditText etLiveConfig = rootView.findViewById(id);
            if (etLiveConfig == null) {
                break missingId;
            }

            id = R.id.et_live_first_buffering_time_ms;
            EditText etLiveFirstBufferingTimeMs = rootView.findViewById(id);
            if (etLiveFirstBufferingTimeMs == null) {
                break missingId;
            }

            id = R.id.et_live_second_buffering_time_ms;
            EditText etLiveSecondBufferingTimeMs = rootView.findViewById(id);
            if (etLiveSecondBufferingTimeMs == null) {
                break missingId;
            }

            id = R.id.et_video_config;
            EditText etVideoConfig = rootView.findViewById(id);
            if (etVideoConfig == null) {
                break missingId;
            }

            id = R.id.ll_live_url;
            LinearLayout llLiveUrl = rootView.findViewById(id);
            if (llLiveUrl == null) {
                break missingId;
            }

            id = R.id.ll_video_url;
            LinearLayout llVideoUrl = rootView.findViewById(id);
            if (llVideoUrl == null) {
                break missingId;
            }

            id = R.id.rb_live_fmt_auto;
            RadioButton rbLiveFmtAuto = rootView.findViewById(id);
            if (rbLiveFmtAuto == null) {
                break missingId;
            }

            id = R.id.rb_live_fmt_flv;
            RadioButton rbLiveFmtFlv = rootView.findViewById(id);
            if (rbLiveFmtFlv == null) {
                break missingId;
            }

            id = R.id.rb_live_fmt_hls;
            RadioButton rbLiveFmtHls = rootView.findViewById(id);
            if (rbLiveFmtHls == null) {
                break missingId;
            }

            id = R.id.rb_live_player_strategy_auto;
            RadioButton rbLivePlayerStrategyAuto = rootView.findViewById(id);
            if (rbLivePlayerStrategyAuto == null) {
                break missingId;
            }

            id = R.id.rb_live_player_strategy_self;
            RadioButton rbLivePlayerStrategySelf = rootView.findViewById(id);
            if (rbLivePlayerStrategySelf == null) {
                break missingId;
            }

            id = R.id.rb_live_player_strategy_self_soft;
            RadioButton rbLivePlayerStrategySelfSoft = rootView.findViewById(id);
            if (rbLivePlayerStrategySelfSoft == null) {
                break missingId;
            }

            id = R.id.rb_live_player_strategy_system;
            RadioButton rbLivePlayerStrategySystem = rootView.findViewById(id);
            if (rbLivePlayerStrategySystem == null) {
                break missingId;
            }
id = R.id.rb_vod_fmt_auto;
            RadioButton rbVodFmtAuto = rootView.findViewById(id);
            if (rbVodFmtAuto == null) {
                break missingId;
            }

            id = R.id.rb_vod_fmt_hls;
            RadioButton rbVodFmtHls = rootView.findViewById(id);
            if (rbVodFmtHls == null) {
                break missingId;
            }

            id = R.id.rb_vod_fmt_mp4;
            RadioButton rbVodFmtMp4 = rootView.findViewById(id);
            if (rbVodFmtMp4 == null) {
                break missingId;
            }

            id = R.id.rb_vod_player_strategy_auto;
            RadioButton rbVodPlayerStrategyAuto = rootView.findViewById(id);
            if (rbVodPlayerStrategyAuto == null) {
                break missingId;
            }

            id = R.id.rb_vod_player_strategy_self;
            RadioButton rbVodPlayerStrategySelf = rootView.findViewById(id);
            if (rbVodPlayerStrategySelf == null) {
                break missingId;
            }

            id = R.id.rb_vod_player_strategy_self_soft;
            RadioButton rbVodPlayerStrategySelfSoft = rootView.findViewById(id);
            if (rbVodPlayerStrategySelfSoft == null) {
                break missingId;
            }

            id = R.id.rb_vod_player_strategy_system;
            RadioButton rbVodPlayerStrategySystem = rootView.findViewById(id);
            if (rbVodPlayerStrategySystem == null) {
                break missingId;
            }

            // Each group is looked up after all of its buttons, so when a button and its group are
            // both absent, the button's id is the one reported.
            id = R.id.rg_live_fmt;
            RadioGroup rgLiveFmt = rootView.findViewById(id);
            if (rgLiveFmt == null) {
                break missingId;
            }

            id = R.id.rg_live_player_strategy;
            RadioGroup rgLivePlayerStrategy = rootView.findViewById(id);
            if (rgLivePlayerStrategy == null) {
                break missingId;
            }

            id = R.id.rg_vod_fmt;
            RadioGroup rgVodFmt = rootView.findViewById(id);
            if (rgVodFmt == null) {
                break missingId;
            }

            id = R.id.rg_vod_player_strategy;
            RadioGroup rgVodPlayerStrategy = rootView.findViewById(id);
            if (rgVodPlayerStrategy == null) {
                break missingId;
            }

            id = R.id.tv_hdr_vivid_strategy;
            TextView tvHdrVividStrategy = rootView.findViewById(id);
            if (tvHdrVividStrategy == null) {
                break missingId;
            }

            id = R.id.tv_live_config;
            TextView tvLiveConfig = rootView.findViewById(id);
            if (tvLiveConfig == null) {
                break missingId;
            }

            id = R.id.tv_live_first_buffering_time_ms;
            TextView tvLiveFirstBufferingTimeMs = rootView.findViewById(id);
            if (tvLiveFirstBufferingTimeMs == null) {
                break missingId;
            }

            id = R.id.tv_live_fmt_strategy;
            TextView tvLiveFmtStrategy = rootView.findViewById(id);
            if (tvLiveFmtStrategy == null) {
                break missingId;
            }

            id = R.id.tv_live_player_strategy;
            TextView tvLivePlayerStrategy = rootView.findViewById(id);
            if (tvLivePlayerStrategy == null) {
                break missingId;
            }

            id = R.id.tv_live_second_buffering_time_ms;
            TextView tvLiveSecondBufferingTimeMs = rootView.findViewById(id);
            if (tvLiveSecondBufferingTimeMs == null) {
                break missingId;
            }

            id = R.id.tv_player_settings;
            TextView tvPlayerSettings = rootView.findViewById(id);
            if (tvPlayerSettings == null) {
                break missingId;
            }

            id = R.id.tv_single_point_config;
            TextView tvSinglePointConfig = rootView.findViewById(id);
            if (tvSinglePointConfig == null) {
                break missingId;
            }

            id = R.id.tv_use_proxy_strategy;
            TextView tvUseProxyStrategy = rootView.findViewById(id);
            if (tvUseProxyStrategy == null) {
                break missingId;
            }

            id = R.id.tv_video_config;
            TextView tvVideoConfig = rootView.findViewById(id);
            if (tvVideoConfig == null) {
                break missingId;
            }

            id = R.id.tv_vod_fmt_strategy;
            TextView tvVodFmtStrategy = rootView.findViewById(id);
            if (tvVodFmtStrategy == null) {
                break missingId;
            }

            // This is the 46th and last lookup. Reaching the return below means every child view
            // was found, and together with the root all 47 constructor arguments are in hand.
            id = R.id.tv_vod_player_strategy;
            TextView tvVodPlayerStrategy = rootView.findViewById(id);
            if (tvVodPlayerStrategy == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order exactly. rootView is the view
            // passed in, not one found by id, so it is not null-checked here.
            return new ActivityPlayerSettingsBinding((ConstraintLayout) rootView, cbEnableAudioVivid,
                    cbEnableAudioVividInBackground, cbEnableAudioVividInBackgroundUseMediacodec,
                    cbEnableAudioVividUseMediacodec, cbLiveHdrVividStrategy, cbUseProxyGlobal,
                    cbUseProxyLive, cbUseProxyPlayback, cbUseProxyVod, cbVodHdrVividStrategy,
                    etLiveConfig, etLiveFirstBufferingTimeMs, etLiveSecondBufferingTimeMs,
                    etVideoConfig, llLiveUrl, llVideoUrl, rbLiveFmtAuto, rbLiveFmtFlv, rbLiveFmtHls,
                    rbLivePlayerStrategyAuto, rbLivePlayerStrategySelf, rbLivePlayerStrategySelfSoft, rbLivePlayerStrategySystem, rbVodFmtAuto, rbVodFmtHls, rbVodFmtMp4, rbVodPlayerStrategyAuto, rbVodPlayerStrategySelf, rbVodPlayerStrategySelfSoft,
                    rbVodPlayerStrategySystem, rgLiveFmt, rgLivePlayerStrategy, rgVodFmt, rgVodPlayerStrategy, tvHdrVividStrategy, tvLiveConfig,
                    tvLiveFirstBufferingTimeMs, tvLiveFmtStrategy, tvLivePlayerStrategy, tvLiveSecondBufferingTimeMs, tvPlayerSettings,
                    tvSinglePointConfig, tvUseProxyStrategy, tvVideoConfig, tvVodFmtStrategy, tvVodPlayerStrategy);
        }
        // getResourceName turns the integer id of the failed lookup into its full resource name,
        // in package:type/entry form, so the message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals that the layout lacks a view this binding requires. No
        // partial binding is ever returned, so a caller gets either every view or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
