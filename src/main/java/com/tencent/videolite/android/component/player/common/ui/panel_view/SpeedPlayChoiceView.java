/*
 * Shows playback speeds as a horizontal RecyclerView. buildChoices fills the shared choices list,
 * and SpeedAdapter binds each entry through SpeedViewHolder. setSpeedPlayChoice marks exactly the
 * matching entry and refreshes the list. A tapped item only reports its speed to the
 * SpeedChangeListener; the highlight moves only when the caller passes the new speed back to
 * setSpeedPlayChoice.
 */
package com.tencent.videolite.android.component.player.common.ui.panel_view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.player.PlayerResources;

import java.util.ArrayList;

public class SpeedPlayChoiceView extends RecyclerView {

    /**
     * Holds the single list that both setSpeedPlayChoice and the adapter read. The adapter's
     * positions are indexes into this list.
     */
    private ArrayList<SpeedChoice> choices = new ArrayList<SpeedChoice>();

    private SpeedAdapter adapter;
    private Typeface typeface;

    public SpeedPlayChoiceView(Context context) {
        super(context);
        initView(context);
    }

    public SpeedPlayChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SpeedPlayChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);

        // The list must be filled before setSpeedPlayChoice, which marks entries in it.
        buildChoices();

        // The adapter has to exist before the setSpeedPlayChoice call below, because that method
        // calls adapter.notifyDataSetChanged.
        adapter = new SpeedAdapter();
        setAdapter(adapter);

        // Items are bound during layout, after the constructor returns, so the typeface is already
        // set when bind reads it.
        typeface = AndroidUtils.createTypeface(context, "fonts/Oswald-Medium.ttf");

        // Starts with the 1.0x entry marked as selected.
        setSpeedPlayChoice(1.0f);
    }

    private boolean supportsDoubleSpeed() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Always adds five entries in ascending order (0.5, 0.75, 1.0, 1.25, 1.5). The 2.0 entry is
     * added only on API 21 and above. Clearing first keeps the list free of duplicates if this
     * runs again.
     */
    private void buildChoices() {
        choices.clear();
        SpeedChoice speedChoice0p5 = new SpeedChoice(0.5F, Utils.getString(PlayerResources.StringRes.speed_play_0p5x));
        choices.add(speedChoice0p5);
        SpeedChoice speedChoice0p75 = new SpeedChoice(0.75F, Utils.getString(PlayerResources.StringRes.speed_play_0p75x));
        choices.add(speedChoice0p75);
        SpeedChoice speedChoice1 = new SpeedChoice(1.0F, Utils.getString(PlayerResources.StringRes.speed_play_1x));
        choices.add(speedChoice1);
        SpeedChoice speedChoice1p25 = new SpeedChoice(1.25F, Utils.getString(PlayerResources.StringRes.speed_play_1_2_5x));
        choices.add(speedChoice1p25);
        SpeedChoice speedChoice1p50 = new SpeedChoice(1.5F, Utils.getString(PlayerResources.StringRes.speed_play_1_5x));
        choices.add(speedChoice1p50);
        if (supportsDoubleSpeed()) {
            SpeedChoice speedChoice2 = new SpeedChoice(2.0F, Utils.getString(PlayerResources.StringRes.speed_play_2x));
            choices.add(speedChoice2);
        }
    }

    /**
     * Uses exact float equality. Passing 1.25f selects the 1.25 entry because it was built from
     * the same literal. A speed such as 1.1f leaves every entry unselected. On devices below API
     * 21, 2.0f also matches nothing.
     */
    public void setSpeedPlayChoice(float speed) {
        for (int i = 0; i < choices.size(); i++) {
            float choiceSpeed = choices.get(i).speed;
            choices.get(i).selected = choiceSpeed == speed;
        }
        // The full refresh rebinds every visible row, so the old highlight is cleared along with
        // the new one being set.
        adapter.notifyDataSetChanged();
    }

    private void onChoiceClicked(SpeedChoice choice) {
        // With no listener set, a tap has no effect, because selection is not changed here.
        if (speedChangeListener != null) {
            speedChangeListener.onSpeedChanged(choice.speed);
        }
    }

    private SpeedChangeListener speedChangeListener;

    public void setSpeedPlayChoiceChangeListener(SpeedChangeListener speedChangeListener) {
        this.speedChangeListener = speedChangeListener;
    }

    public static class SpeedChoice {
        public float speed;
        public String label;
        /**
         * This flag is written only by setSpeedPlayChoice and read by bind.
         */
        boolean selected;

        public SpeedChoice(float speed, String label) {
            this.speed = speed;
            this.label = label;
        }
    }

    public interface SpeedChangeListener {
        void onSpeedChanged(float speed);
    }

    class SpeedViewHolder extends ViewHolder {

        private TextView speedText;
        private SpeedChoice choice;

        public SpeedViewHolder(View itemView) {
            super(itemView);
            speedText = itemView.findViewById(PlayerResources.IdRes.speed_tv);
            // The listener reads the choice field when the tap happens. A recycled holder
            // therefore reports whichever choice it was bound to most recently.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChoiceClicked(choice);
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
        }

        public void bind(SpeedChoice choice) {
            this.choice = choice;

            // Both the row and the text are marked, so selector drawables or colours on either of
            // them reflect the state.
            itemView.setSelected(choice.selected);
            speedText.setSelected(choice.selected);

            speedText.setText(this.choice.label);
            speedText.setTypeface(typeface);
        }
    }

    /**
     * The adapter uses the raw Adapter type and a single view type, so viewType is passed along
     * but never used.
     */
    class SpeedAdapter extends Adapter {

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates SpeedViewHolder
            // instances.
            bindItem((SpeedViewHolder) holder, position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateItem(parent, viewType);
        }

        public SpeedViewHolder inflateItem(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    PlayerResources.LayoutRes.player_module_speed_item_view, parent, false);
            return new SpeedViewHolder(view);
        }

        public void bindItem(SpeedViewHolder holder, int position) {
            holder.bind(choices.get(position));
            // No stable IDs are enabled, so getItemId returns RecyclerView.NO_ID here.
            EventCollector.getInstance().onBindViewHolder(holder, position, getItemId(position));
        }

        @Override
        public int getItemCount() {
            return choices.size();
        }
    }
}
