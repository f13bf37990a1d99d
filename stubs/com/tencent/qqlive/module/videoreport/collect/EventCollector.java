// Stand-in for the in-house reporting SDK's event collector (not served): user actions on element views become click events.
package com.tencent.qqlive.module.videoreport.collect;

import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;

public final class EventCollector {

    private static final EventCollector INSTANCE = new EventCollector();

    private EventCollector() {
    }

    public static EventCollector getInstance() {
        return INSTANCE;
    }

    public void onViewClicked(View view) {
        VideoReportInner.getInstance().reportClick(view);
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        VideoReportInner.getInstance().reportClick(button);
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        VideoReportInner.getInstance().reportClick(group);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        VideoReportInner.getInstance().reportClick(seekBar);
    }

    /** An item view was bound to new content: its elements may be exposed again. */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, long id) {
        VideoReportInner.getInstance().resetExposure(holder.itemView);
    }
}
