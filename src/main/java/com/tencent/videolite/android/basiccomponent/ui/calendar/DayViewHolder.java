/*
 * Holds one day cell of the month grid and paints it from a DateSelection. The type field picks
 * the colours, the background and the click behaviour, while the day text and count text are set
 * for every type. A click on a visible cell hands that same DateSelection to the callback's
 * setListener and notifies the event collector.
 */
package com.tencent.videolite.android.basiccomponent.ui.calendar;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basiccomponent.R;

import util.date.DateCallback;
import util.date.DateSelection;

public class DayViewHolder extends RecyclerView.ViewHolder {
    public TextView dayTextView;
    public TextView tipTextView;
    public FrameLayout dayBg;

    public DayViewHolder(@NonNull View itemView) {
        super(itemView);
        dayBg = itemView.findViewById(R.id.day_bg);
        dayTextView = itemView.findViewById(R.id.day);
        tipTextView = itemView.findViewById(R.id.tip);
    }

    /**
     * Type 0 is a plain day with black text, and type 2 gets white text on the today background.
     * Any other type paints both texts transparent, so the cell looks empty. The default branch
     * also removes the click listener, because a recycled holder would otherwise keep the listener
     * of the day it showed before.
     */
    public void bindDay(DateCallback callback, DateSelection dateSelection) {
        switch (dateSelection.type) {
            case 0: {
                dayTextView.setTextColor(Color.BLACK);
                tipTextView.setTextColor(Color.parseColor("#b9b9b9"));
                dayBg.setBackgroundColor(Color.TRANSPARENT);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.setListener(dateSelection);
                        }
                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
                break;
            }
            case 2: {
                dayTextView.setTextColor(Color.WHITE);
                tipTextView.setTextColor(Color.parseColor("#b9b9b9"));
                dayBg.setBackgroundResource(R.drawable.cjz_calendar_today_bg);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.setListener(dateSelection);
                        }
                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
                break;
            }
            default: {
                dayTextView.setTextColor(Color.TRANSPARENT);
                tipTextView.setTextColor(Color.TRANSPARENT);
                dayBg.setBackgroundColor(Color.TRANSPARENT);
                itemView.setOnClickListener(null);
                break;
            }
        }
        // Text is set for every type, so a hidden cell still carries its text, just in a
        // transparent colour.
        dayTextView.setText(dateSelection.dayText);
        tipTextView.setText(dateSelection.countText);
    }
}
