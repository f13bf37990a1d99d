/*
 * Feeds one month's DateSelection list into a RecyclerView, one DayViewHolder per entry, and gives
 * every holder the same click callback.
 */
package com.tencent.videolite.android.basiccomponent.ui.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.basiccomponent.R;

import java.util.List;

import util.date.DateCallback;
import util.date.DateSelection;

public class MonthAdapter extends RecyclerView.Adapter {
    public List<DateSelection> oneMonth;
    public DateCallback onDayClickedListener;

    public MonthAdapter() {
    }

    /**
     * Only stores the references and sends no change notification; the list is read again at each
     * bind.
     */
    public void initData(List<DateSelection> oneMonth, DateCallback listener) {
        this.oneMonth = oneMonth;
        this.onDayClickedListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero cells instead of failing.
        return null != oneMonth ? oneMonth.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createDayViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createDayViewHolder is the only place holders are made here.
        onBindViewHolder((DayViewHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        if (oneMonth != null) {
            DateSelection dateSelection = oneMonth.get(position);
            holder.bindDay(onDayClickedListener, dateSelection);
        }
    }

    @NonNull
    public DayViewHolder createDayViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each cell is inflated from the day layout without a parent view.
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.cjz_calendar_day, null);
        return new DayViewHolder(itemView);
    }
}
