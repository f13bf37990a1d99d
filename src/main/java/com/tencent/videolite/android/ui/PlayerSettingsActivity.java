/*
 * Presents an Android screen that shows the player's current configuration and writes each user
 * change straight back to the shared TVKMediaPlayerConfig.PlayerConfig fields. Radio groups for
 * stream format and player strategy use paired helpers: one maps a stored string to a button id to
 * preselect it, and the other maps the checked id back to a string. Checkboxes and numeric fields
 * write their values directly. The Audio Vivid checkboxes instead append this device's model to a
 * comma-separated allow-list and keep the previous list in static fields so that unchecking can
 * restore it. Each UI change is also reported to EventCollector.
 */
package com.tencent.videolite.android.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.tvkplayer.tools.config.TVKConfigField;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.config.UrlConfig;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.HashMap;
import java.util.regex.PatternSyntaxException;

import app.ui.util.DeviceUtils;

/**
 * The settings take effect as soon as a control changes; there is no save step. Every handler
 * writes to the static config fields, so the values outlive this activity.
 */
public class PlayerSettingsActivity extends CommonActivity {

    public static final String TAG = "PlayerSettingsActivity";

    /**
     * Copy of the foreground Audio Vivid allow-list taken when the box is checked, and written
     * back when it is unchecked. It is static, so it survives the activity being recreated within
     * the same process.
     */
    public static String sSrcAvs3AudioWhiteList = "";
    /**
     * Copy of the background allow-list taken when the background box is checked. Unchecking
     * writes it back, turning null into an empty string.
     */
    public static String sSrcAvs3AudioBackgroundWhiteList = "";
    /**
     * Holds the background-only flag as it was when the background box was checked. Nothing in
     * this class reads it back, because unchecking always sets the flag to false.
     */
    public static boolean sSrcAvs3AudionBackgroundEnabled = false;

    /**
     * Default text put into the video config field. The click handlers do not read the field back.
     */
    public static String VIDEOCONFIGURL = "http://vod-config.example/playvinfo";
    public static String LIVECONFIGURL = "http://live-config.example/";

    /**
     * Any stored value other than "mp4" or "hls", including null, selects the auto button. For
     * example, "flv" preselects auto.
     */
    @IdRes
    private int getResIdByVodFormat() {
        @IdRes int resId = R.id.rb_vod_fmt_auto;
        String vodFormat = TVKMediaPlayerConfig.PlayerConfig.vod_fmt.getValue();
        if ("mp4".equals(vodFormat)) {
            resId = R.id.rb_vod_fmt_mp4;
        } else if ("hls".equals(vodFormat)) {
            resId = R.id.rb_vod_fmt_hls;
        }
        return resId;
    }

    /**
     * Inverse of getResIdByVodFormat. An id with no case, such as -1 after the group is cleared,
     * falls through to the "auto" default.
     */
    private String getVodFormatByResId(@IdRes int resId) {
        String vodFmt = "auto";
        switch (resId) {
            case R.id.rb_vod_fmt_mp4: {
                vodFmt = "mp4";
                break;
            }
            case R.id.rb_vod_fmt_hls: {
                vodFmt = "hls";
                break;
            }
            case R.id.rb_vod_fmt_auto: {
                vodFmt = "auto";
                break;
            }
            default: {
                break;
            }
        }
        return vodFmt;
    }

    /**
     * Same scheme as the VOD format, but the recognised values are "flv" and "hls"; everything
     * else selects auto.
     */
    @IdRes
    private int getResIdByLiveFormat() {
        @IdRes int resId = R.id.rb_live_fmt_auto;
        String liveFormat = TVKMediaPlayerConfig.PlayerConfig.live_fmt.getValue();
        if ("flv".equals(liveFormat)) {
            resId = R.id.rb_live_fmt_flv;
        } else if ("hls".equals(liveFormat)) {
            resId = R.id.rb_live_fmt_hls;
        }
        return resId;
    }

    /**
     * An unknown id yields "auto", so the stored live format is always one of three strings.
     */
    private String getLiveFormatByResId(@IdRes int resId) {
        String liveFmt = "auto";
        switch (resId) {
            case R.id.rb_live_fmt_flv: {
                liveFmt = "flv";
                break;
            }
            case R.id.rb_live_fmt_hls: {
                liveFmt = "hls";
                break;
            }
            case R.id.rb_live_fmt_auto: {
                liveFmt = "auto";
                break;
            }
            default: {
                break;
            }
        }
        return liveFmt;
    }

    /**
     * Maps the three named VOD strategies to their buttons; any other stored string preselects
     * auto.
     */
    @IdRes
    private int getResIdByVodPlayerStrategy() {
        @IdRes int resId = R.id.rb_vod_player_strategy_auto;
        String strategy = TVKMediaPlayerConfig.PlayerConfig.vod_player.getValue();
        if ("self".equals(strategy)) {
            resId = R.id.rb_vod_player_strategy_self;
        } else if ("system".equals(strategy)) {
            resId = R.id.rb_vod_player_strategy_system;
        } else if ("self_soft".equals(strategy)) {
            resId = R.id.rb_vod_player_strategy_self_soft;
        }
        return resId;
    }

    /**
     * Produces exactly the strings getResIdByVodPlayerStrategy recognises, so a selection read
     * back on the next visit preselects the same button.
     */
    private String getVodPlayerStrategyByResId(@IdRes int resId) {
        String strategy = "auto";
        switch (resId) {
            case R.id.rb_vod_player_strategy_self: {
                strategy = "self";
                break;
            }
            case R.id.rb_vod_player_strategy_system: {
                strategy = "system";
                break;
            }
            case R.id.rb_vod_player_strategy_self_soft: {
                strategy = "self_soft";
                break;
            }
            case R.id.rb_vod_player_strategy_auto: {
                strategy = "auto";
                break;
            }
            default: {
                break;
            }
        }
        return strategy;
    }

    /**
     * Mirror of the VOD strategy lookup, reading the live_player field instead.
     */
    @IdRes
    private int getResIdByLivePlayerStrategy() {
        @IdRes int resId = R.id.rb_live_player_strategy_auto;
        String strategy = TVKMediaPlayerConfig.PlayerConfig.live_player.getValue();
        if ("self".equals(strategy)) {
            resId = R.id.rb_live_player_strategy_self;
        } else if ("system".equals(strategy)) {
            resId = R.id.rb_live_player_strategy_system;
        } else if ("self_soft".equals(strategy)) {
            resId = R.id.rb_live_player_strategy_self_soft;
        }
        return resId;
    }

    /**
     * An unknown id gives "auto", the same as the auto button.
     */
    private String getLivePlayerStrategyByResId(@IdRes int resId) {
        String strategy = "auto";
        switch (resId) {
            case R.id.rb_live_player_strategy_self: {
                strategy = "self";
                break;
            }
            case R.id.rb_live_player_strategy_system: {
                strategy = "system";
                break;
            }
            case R.id.rb_live_player_strategy_self_soft: {
                strategy = "self_soft";
                break;
            }
            case R.id.rb_live_player_strategy_auto: {
                strategy = "auto";
                break;
            }
            default: {
                break;
            }
        }

        return strategy;
    }

    @IdRes
    private int getVideoDecodeStrategy() {
        @IdRes int resId = R.id.rb_live_player_strategy_auto;
        String strategy = TVKMediaPlayerConfig.PlayerConfig.live_player.getValue();
        if ("self".equals(strategy)) {
            resId = R.id.rb_live_player_strategy_self;
        } else if ("system".equals(strategy)) {
            resId = R.id.rb_live_player_strategy_system;
        } else if ("self_soft".equals(strategy)) {
            resId = R.id.rb_live_player_strategy_system;
        }
        return resId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there expects these
        // ids to exist.
        setContentView(R.layout.activity_player_settings);
        initView();
    }

    /**
     * Wires each control in the same order: find it, show the current config value, then attach a
     * listener that writes the new value and reports the change to EventCollector.
     */
    private void initView() {
        RadioGroup vodFormatRg = findViewById(R.id.rg_vod_fmt);
        @IdRes int vodFmtResId = getResIdByVodFormat();
        // check is called before the listener is attached, so preselecting the stored value
        // neither writes it back to the config nor reports a user event.
        vodFormatRg.check(vodFmtResId);
        vodFormatRg.setOnCheckedChangeListener((group, checkedId) -> {
            // checkedId is converted with getVodFormatByResId, so clearing the group stores
            // "auto".
            TVKMediaPlayerConfig.PlayerConfig.vod_fmt.setValue(getVodFormatByResId(checkedId));
            EventCollector.getInstance().onCheckedChanged(group, checkedId);
        });

        RadioGroup liveFormatRg = findViewById(R.id.rg_live_fmt);
        @IdRes int liveFmtResId = getResIdByLiveFormat();
        liveFormatRg.check(liveFmtResId);
        liveFormatRg.setOnCheckedChangeListener((group, checkedId) -> {
            TVKMediaPlayerConfig.PlayerConfig.live_fmt.setValue(getLiveFormatByResId(checkedId));
            EventCollector.getInstance().onCheckedChanged(group, checkedId);
        });

        RadioGroup vodStrategyRg = findViewById(R.id.rg_vod_player_strategy);
        vodStrategyRg.check(getResIdByVodPlayerStrategy());
        vodStrategyRg.setOnCheckedChangeListener((group, checkedId) -> {
            TVKMediaPlayerConfig.PlayerConfig.vod_player.setValue(
                    getVodPlayerStrategyByResId(checkedId));
            EventCollector.getInstance().onCheckedChanged(group, checkedId);
        });

        RadioGroup liveStrategyRg = findViewById(R.id.rg_live_player_strategy);
        liveStrategyRg.check(getResIdByLivePlayerStrategy());
        liveStrategyRg.setOnCheckedChangeListener((group, checkedId) -> {
            TVKMediaPlayerConfig.PlayerConfig.live_player.setValue(
                    getLivePlayerStrategyByResId(checkedId));
            EventCollector.getInstance().onCheckedChanged(group, checkedId);
        });

        CheckBox cbUseProxyGlobal = findViewById(R.id.cb_use_proxy_global);
        // setChecked also runs before its listener is attached, for the same reason as the radio
        // groups.
        cbUseProxyGlobal.setChecked(TVKMediaPlayerConfig.PlayerConfig.use_proxy.getValue());
        cbUseProxyGlobal.setOnCheckedChangeListener((buttonView, isChecked) -> {
            TVKMediaPlayerConfig.PlayerConfig.use_proxy.setValue(isChecked);
            EventCollector.getInstance().onCheckedChanged(buttonView, isChecked);
        });
        CheckBox cbUseProxyVod = findViewById(R.id.cb_use_proxy_vod);
        cbUseProxyVod.setChecked(TVKMediaPlayerConfig.PlayerConfig.vod_use_proxy.getValue());
        cbUseProxyVod.setOnCheckedChangeListener((buttonView, isChecked) -> {
            TVKMediaPlayerConfig.PlayerConfig.vod_use_proxy.setValue(isChecked);
            EventCollector.getInstance().onCheckedChanged(buttonView, isChecked);
        });
        CheckBox cbUseProxyLive = findViewById(R.id.cb_use_proxy_live);
        cbUseProxyLive.setChecked(TVKMediaPlayerConfig.PlayerConfig.live_use_proxy.getValue());
        cbUseProxyLive.setOnCheckedChangeListener((buttonView, isChecked) -> {
            TVKMediaPlayerConfig.PlayerConfig.live_use_proxy.setValue(isChecked);
            EventCollector.getInstance().onCheckedChanged(buttonView, isChecked);
        });
        CheckBox cbUseProxyPlayback = findViewById(R.id.cb_use_proxy_playback);
        // This box drives the config field used for playback of past live streams, separate from
        // the plain live proxy flag.
        cbUseProxyPlayback.setChecked(TVKMediaPlayerConfig.PlayerConfig.live_back_play_use_proxy.getValue());
        cbUseProxyPlayback.setOnCheckedChangeListener((buttonView, isChecked) -> {
            TVKMediaPlayerConfig.PlayerConfig.live_back_play_use_proxy.setValue(isChecked);
            EventCollector.getInstance().onCheckedChanged(buttonView, isChecked);
        });

        // 预加载缓冲大小
        EditText liveFirstBufferedEditText = findViewById(R.id.et_live_first_buffering_time_ms);
        // The current value is shown only as a hint. The text starts empty, so afterTextChanged
        // does not fire until the user types.
        liveFirstBufferedEditText.setHint(String.valueOf(TVKMediaPlayerConfig.PlayerConfig.preload_buffer_size_livestreaming.getValue()));
        liveFirstBufferedEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit. Typing "1200" stores 1, 12, 120 and then 1200 in turn;
                // deleting everything leaves the last stored value in place.
                onEditTextChangedWithIntConfig(editable, TVKMediaPlayerConfig.PlayerConfig.preload_buffer_size_livestreaming);
            }
        });

        // 缓冲池大小
        EditText liveSecondBufferedEditText = findViewById(R.id.et_live_second_buffering_time_ms);
        liveSecondBufferedEditText.setHint(String.valueOf(TVKMediaPlayerConfig.PlayerConfig.buffer_pool_liveStreaming.getValue()));
        liveSecondBufferedEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses the same integer rules as the preload field above, applied to the buffer
                // pool setting.
                onEditTextChangedWithIntConfig(editable, TVKMediaPlayerConfig.PlayerConfig.buffer_pool_liveStreaming);
            }
        });

        CheckBox liveVividCheckBox = findViewById(R.id.cb_live_hdr_vivid_strategy);
        // Live and VOD HDR Vivid are separate flags; each box writes only its own field.
        liveVividCheckBox.setChecked(TVKMediaPlayerConfig.PlayerConfig.live_hdr_vivid_enable.getValue());
        liveVividCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            TVKMediaPlayerConfig.PlayerConfig.live_hdr_vivid_enable.setValue(isChecked);
            EventCollector.getInstance().onCheckedChanged(buttonView, isChecked);
        });
        CheckBox vodVividCheckBox = findViewById(R.id.cb_vod_hdr_vivid_strategy);
        vodVividCheckBox.setChecked(TVKMediaPlayerConfig.PlayerConfig.vod_hdr_vivid_enable.getValue());
        vodVividCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            TVKMediaPlayerConfig.PlayerConfig.vod_hdr_vivid_enable.setValue(isChecked);
            EventCollector.getInstance().onCheckedChanged(buttonView, isChecked);
        });

        // AudioVivid
        CheckBox audioVividCheckBox = findViewById(R.id.cb_enable_audio_vivid);
        // The box is shown as checked only when this device's model already appears in the
        // foreground allow-list. No separate enable flag is consulted.
        audioVividCheckBox.setChecked(isModelInListString(TVKMediaPlayerConfig.PlayerConfig.avs3_audio_white_list.getValue()));
        audioVividCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onAudioVividCheckedChanged(isChecked);
            EventCollector.getInstance().onCheckedChanged(buttonView, isChecked);
        });
        CheckBox audioVividInBackgroundCheckBox = findViewById(R.id.cb_enable_audio_vivid_in_background);
        // Checked only when both the background-only flag is true and this model is in the
        // background allow-list. This matches the two values onAudioVividBackgroundCheckedChanged
        // sets.
        audioVividInBackgroundCheckBox.setChecked(TVKMediaPlayerConfig.PlayerConfig.only_audio_avs3_audio_enable.getValue() && isModelInListString(TVKMediaPlayerConfig.PlayerConfig.avs3_audio_in_background_white_list.getValue()));
        audioVividInBackgroundCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onAudioVividBackgroundCheckedChanged(isChecked);
            EventCollector.getInstance().onCheckedChanged(buttonView, isChecked);
        });
        CheckBox cbAudioMediacodec = findViewById(R.id.cb_enable_audio_vivid_use_mediacodec);
        // Unlike the Audio Vivid boxes, the MediaCodec options are plain booleans written
        // directly.
        cbAudioMediacodec.setChecked(TVKMediaPlayerConfig.PlayerConfig.avs3_audio_use_mediacodec.getValue());
        cbAudioMediacodec.setOnCheckedChangeListener((buttonView, isChecked) -> {
            TVKMediaPlayerConfig.PlayerConfig.avs3_audio_use_mediacodec.setValue(isChecked);
            EventCollector.getInstance().onCheckedChanged(buttonView, isChecked);
        });
        CheckBox cbAudioMediacodecInBackground = findViewById(R.id.cb_enable_audio_vivid_in_background_use_mediacodec);
        cbAudioMediacodecInBackground.setChecked(TVKMediaPlayerConfig.PlayerConfig.avs3_audio_in_background_use_mediacodec.getValue());
        cbAudioMediacodecInBackground.setOnCheckedChangeListener((buttonView, isChecked) -> {
            TVKMediaPlayerConfig.PlayerConfig.avs3_audio_in_background_use_mediacodec.setValue(isChecked);
            EventCollector.getInstance().onCheckedChanged(buttonView, isChecked);
        });

        // Both config fields are prefilled from the static URL strings.
        EditText videoConfigEditText = findViewById(R.id.et_video_config);
        TextView videoConfigTextView = findViewById(R.id.tv_video_config);
        EditText liveConfigEditText = findViewById(R.id.et_live_config);
        TextView liveConfigTextView = findViewById(R.id.tv_live_config);
        videoConfigEditText.setText(VIDEOCONFIGURL);
        liveConfigEditText.setText(LIVECONFIGURL);
        videoConfigTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Intentionally does nothing.
            }
        });
        liveConfigTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Intentionally does nothing.
            }
        });

        // Pressing this writes a fixed set of three host entries (VOD, live and download) through
        // UrlConfig. It does not use the text in the config fields above.
        TextView bt_singlePoint_config = findViewById(R.id.tv_single_point_config);
        bt_singlePoint_config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                map.put("vinfo_cgi_host", "http://vod-config.example/pre/playvinfo");//vod
                map.put("zb_cgi_host", "https://live-config.example/pre");//live
                map.put("download_vinfo_cgi_host","http://vod-config.example/pre/playvinfo");//download
                // The whole map is passed in one call, so all three hosts are set together.
                UrlConfig.saveUrlConfig(map);
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }


    /**
     * Returns whether the current device model matches any entry in a comma-separated list,
     * ignoring case. An empty model or an empty list gives false. Entries are not trimmed, so "A,
     * M" does not match model "M" because the second entry is " M".
     */
    public static boolean isModelInListString(String list) {
        String CurrModel = DeviceUtils.getModel();
        if (TextUtils.isEmpty(CurrModel)) {
            return false;
        }
        // A null or empty list becomes an empty array, so the loop does not run and the method
        // returns false.
        String[] ModelArray = splitStringToArray(list, ",");
        for (String model : ModelArray) {
            if (CurrModel.equalsIgnoreCase(model)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checking snapshots both the background list and the flag, appends this model, and forces
     * background-only playback on. Unchecking restores the saved list and turns the flag off.
     * Despite its name, foreGroundValue holds the background list here.
     */
    private void onAudioVividBackgroundCheckedChanged(boolean isChecked) {
        TVKConfigField<String> backGroundWlistField = TVKMediaPlayerConfig.PlayerConfig.avs3_audio_in_background_white_list;
        TVKConfigField<Boolean> background_only = TVKMediaPlayerConfig.PlayerConfig.only_audio_avs3_audio_enable;
        if (isChecked) {
            String foreGroundValue = backGroundWlistField.getValue();
            // The snapshot is taken before the append, so it holds the list without this device.
            // The ternary in the else branch writes it back.
            sSrcAvs3AudioBackgroundWhiteList = foreGroundValue;
            sSrcAvs3AudionBackgroundEnabled = background_only.getValue();
            // The comma is added only when the list is non-empty. For list "A,B" and model "M"
            // this gives "A,B,M"; for an empty list it gives just "M", with no leading comma.
            if (!TextUtils.isEmpty(foreGroundValue)) {
                foreGroundValue += ",";
            }
            foreGroundValue += DeviceUtils.getModel();
            backGroundWlistField.setValue(foreGroundValue);
            LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerCore_PlayerSettingsActivity", "",
                    "本机强制加入Audio Vivid听音白名单：" + foreGroundValue);
            // Set after the list update, so both values are in place for the checkbox's initial
            // test on the next visit.
            background_only.setValue(true);
        } else {
            // Writes back whatever the last check saved. If there was no check earlier in this
            // process, the saved value is the initial empty string, and the list becomes "".
            backGroundWlistField.setValue(
                    TextUtils.isEmpty(sSrcAvs3AudioBackgroundWhiteList) ? "" : sSrcAvs3AudioBackgroundWhiteList
            );
            background_only.setValue(false);
            LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerCore_PlayerSettingsActivity", "",
                    "还原Audio Vivid听音白名单原有配置");
        }
    }

    /**
     * Same append-and-restore pattern as the background variant, but it touches only the
     * foreground list and no enable flag.
     */
    private void onAudioVividCheckedChanged(boolean isChecked) {
        TVKConfigField<String> foregroundWlistField = TVKMediaPlayerConfig.PlayerConfig.avs3_audio_white_list;
        if (isChecked) {
            // Snapshot taken before the device model is appended, so unchecking restores the list
            // exactly as it was before checking.
            sSrcAvs3AudioWhiteList = foregroundWlistField.getValue();
            String foregroundValue = foregroundWlistField.getValue();
            if (!TextUtils.isEmpty(foregroundValue)) {
                foregroundValue += ",";
            }
            foregroundValue += DeviceUtils.getModel();
            foregroundWlistField.setValue(foregroundValue);
            LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerCore_PlayerSettingsActivity", "",
                    "本机强制加入Audio Vivid白名单：" + foregroundValue);
        } else {
            // A null or empty snapshot is written as "", so the field is never set to null here.
            foregroundWlistField.setValue(
                    TextUtils.isEmpty(sSrcAvs3AudioWhiteList) ? "" : sSrcAvs3AudioWhiteList
            );
            LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerCore_PlayerSettingsActivity", "",
                    "还原Audio Vivid白名单原有配置");
        }
    }

    /**
     * 编辑输入框事件中的回调函数，针对Int类型的配置项
     */
    private void onEditTextChangedWithIntConfig(Editable editable, TVKConfigField<Integer> configField) {
        // Trimming lets input such as " 500 " be stored as 500, and makes whitespace-only input
        // count as empty.
        final String inputValue = editable.toString().trim();
        if (TextUtils.isEmpty(inputValue)) {
            return;
        }
        int intValue = Integer.parseInt(inputValue);
        // Zero and negative values are ignored, leaving the previous setting in place; for example
        // "0" changes nothing.
        if (intValue <= 0) {
            return;
        }
        configField.setValue(intValue);
    }

    /**
     * param is used as a regular expression by String.split. A comma has no special meaning there.
     * Trailing empty entries are dropped, so "A,B," gives ["A","B"], while ",A" keeps a leading ""
     * entry.
     */
    public static String[] splitStringToArray(String sourceStr, String param) {
        try {
            if (!TextUtils.isEmpty(sourceStr)) {
                // Empty and null inputs skip split and fall through to the empty array.
                return sourceStr.split(param);
            }

        } catch (PatternSyntaxException pse) {
            // an invalid separator yields an empty array
        }
        // Both an empty source and an invalid pattern end here, so callers always get a non-null
        // array.
        return new String[0];
    }
}
