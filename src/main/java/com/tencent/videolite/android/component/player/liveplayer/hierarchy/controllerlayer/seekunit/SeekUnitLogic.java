/*
 * Defines what a seek-bar controller for one playback mode must do: bind the time views and seek
 * bar, handle SeekBar touch callbacks and quick-seek gestures, and react to becoming or ceasing to
 * be the active mode through onSwitched and onClearSwitched.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.seekunit;

import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;

public interface SeekUnitLogic {

    void initView(BasePanel detailPanel, TimeTextView positionView, TimeTextView durationView, SeekBar seekBar);

    void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

    void onStartTrackingTouch(SeekBar seekBar);

    void onStopTrackingTouch(SeekBar seekBar);

    void onStartQuickSeek();

    void onQuickSeek(float ratio);

    void endQuickSeek();

    void onRelease();

    void onSwitched();

    void onClearSwitched();

    void setView(TextView textView);

}
