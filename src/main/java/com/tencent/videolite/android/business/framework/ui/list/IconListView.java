/*
 * Shows a horizontal row of icon entries, each with an optional title, and reports taps to one
 * listener. setIconList copies the given entries into the view's own list and rebinds the single
 * adapter. The adapter pulls each entry by position and hands it to a holder, which keeps the
 * entry so its click handler reports whatever is bound at tap time. Touch dispatch claims the
 * gesture from the parent at a down and hands it back once a move turns mostly vertical. The two
 * timer methods are called from outside with a row view and rewrite that row's label.
 */
package com.tencent.videolite.android.business.framework.ui.list;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.videolite.android.component.player.common.event.playerevents.TimerStopTaskCountDownEvent;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.DpUtils;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.framework.resources.LayoutRes;
import app.image.request.ImageRequestBuilder2;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import java.util.ArrayList;

public class IconListView extends RecyclerView {
    
    /**
     * The adapter reads this list by position; setIconList replaces its contents but keeps the
     * same list object.
     */
    private ArrayList<IconItem> items = new ArrayList<>();
    
    private IconAdapter adapter;
    /**
     * Extra space added before the first entry and after the last. It is read only when a row
     * binds, so a change shows at the next bind.
     */
    private int firstEndExtraPadding = 0;
    private OnItemClickListener onItemClickListener = null;
    
    public IconListView(Context context) {
        super(context);
        init(context);
    }
    
    public IconListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public IconListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    
    /**
     * Coordinates of the previous dispatched event, rewritten after every event, not only at a
     * down.
     */
    private int lastTouchX;
    private int lastTouchY;
    /**
     * Set once in init from the device's scaled touch slop, in pixels.
     */
    private float touchSlop;
    
    /**
     * Runs before the list's own touch handling, so the parent is told early, and the event always
     * goes on to RecyclerView. Because lastTouchX/Y move with each event, the test compares one
     * step rather than the distance from the down. With a slop of 16 px, a step of dx 3, dy 20
     * releases the parent, while dx 3, dy 10 keeps it blocked.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        final int action = e.getAction();
        int x = (int) e.getX();
        int y = (int) e.getY();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent from intercepting, so a horizontal swipe that starts here stays
                // with this list.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                int xDiff = Math.abs(x - lastTouchX);
                float yDiff = Math.abs(y - lastTouchY);
                // Both conditions must hold: the step must be more vertical than horizontal and
                // also longer than the slop.
                if (yDiff > xDiff) {
                    if (yDiff > touchSlop) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        // Stored after the switch for every action, so the next move measures from this event.
        lastTouchX = x;
        lastTouchY = y;
        return super.dispatchTouchEvent(e);
    }
    
    /**
     * Sets up the horizontal linear layout and the one adapter instance that setIconList later
     * reuses.
     */
    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
        adapter = new IconAdapter();
        setAdapter(adapter);
    }
    
    public void setFirstEndExtraPadding(int padding) {
        this.firstEndExtraPadding = padding;
    }
    
    /**
     * A null argument leaves the list empty. The same adapter is set again and told the whole data
     * set changed, so every row rebinds, including the first and last padding.
     */
    public void setIconList(ArrayList<IconItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    
    /**
     * Has one view type, and every holder comes from inflateHolder, so the cast in
     * onBindViewHolder holds.
     */
    class IconAdapter extends Adapter {
        
        /**
         * 12 dp converted to pixels once, when the adapter is built.
         */
        private final int itemPadding = DpUtils.dp2px(12.0F);
    
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            bindItem((IconViewHolder) holder, position);
        }
    
        @Override
        public int getItemCount() {
            return items.size();
        }
        
        public IconListView.IconViewHolder inflateHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent for layout params but not attached, since RecyclerView
            // attaches rows itself.
            View contentView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.icon_list_item, parent, false);
            return new IconViewHolder(contentView);
        }
    
        public void bindItem(IconListView.IconViewHolder viewHolder, int position) {
            IconItem item = items.get(position);
            viewHolder.bind(item);
            // With itemPadding P and extra E, the first row gets start P+E and end P, the last
            // gets P and P+E, and middle rows get P and P. With a single entry, position 0 is also
            // the last, but the first branch wins, so only its start gets E.
            if (position == 0) {
                // 第一个
                viewHolder.setItemPadding(firstEndExtraPadding + itemPadding, itemPadding);
            } else if (position == getItemCount() - 1) {
                viewHolder.setItemPadding(itemPadding, itemPadding + firstEndExtraPadding);
            } else {
                viewHolder.setItemPadding(itemPadding, itemPadding);
            }
            // Reports the bind to the collector after the row's content and padding are set.
            EventCollector.getInstance().onBindViewHolder(viewHolder, position, getItemId(position));
        }
    }
    
    public class IconViewHolder extends ViewHolder {
    
        private LiteImageView iconView;
        private TextView nameView;
    
        private IconItem item;
    
        public IconViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon_iv);
            nameView = itemView.findViewById(R.id.icon_name);
            // Installed once per holder. It reads item and onItemClickListener at tap time, so a
            // recycled holder reports its current entry, and a listener set later still applies.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(itemView, item);
                    }
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
        }
        
    
        /**
         * Only left and right padding are set; top and bottom are forced to 0.
         */
        public void setItemPadding(int start, int end) {
            itemView.setPadding(start, 0, end, 0);
        }
        
        /**
         * Every visual field is rewritten on each bind because holders are reused. The tag is set
         * to null for other entries, so a timer tag does not stay on a recycled row.
         */
        public void bind(IconItem item) {
            this.item = item;
            iconView.setBackgroundResource(item.backgroundRes);
            // A local icon resource wins; otherwise the icon is loaded from its URL.
            if (item.iconRes != 0) {
                iconView.setImageResource(item.iconRes);
            } else {
                // The placeholder is shown stretched with FIT_XY while the URL loads.
                ImageRequestBuilder2.create().setPlaceholder(item.placeholderRes, ImageView.ScaleType.FIT_XY).loadString(iconView, item.iconUrl).execute();
            }
            itemView.setSelected(item.checked);
            // Only the timer-stop entry is tagged, so timer events find its view among the children.
            itemView.setTag(item instanceof TimerStopIconItem ? new ItemTag(item) : null);
            // TextUtils.isEmpty treats null and an empty string alike, so either one hides the
            // label.
            if (TextUtils.isEmpty(item.title)) {
                nameView.setVisibility(View.GONE);
            } else {
                nameView.setVisibility(View.VISIBLE);
                nameView.setText(item.title);
            }
        }
    }
    
    
    /**
     * Plain data for one entry with public fields. bind reads iconRes, iconUrl, backgroundRes,
     * placeholderRes, checked and title.
     */
    public static class IconItem {
        /**
         * Identifies the entry to click handlers and reports, e.g. "friend" or "more_report".
         */
        public String key;
        /**
         * A value of 0 means there is no local icon, so bind loads iconUrl instead.
         */
        public int iconRes;
        public String title;
        public String subtitle;
        public boolean checked;
        public int backgroundRes;
        public int placeholderRes;
        /**
         * Package-private, so only code in this package can set the URL.
         */
        String iconUrl;
        public String actionUrl;

        public IconItem() {
        }

        public IconItem(String key, int iconRes, String title) {
            this.key = key;
            this.iconRes = iconRes;
            this.title = title;
        }

        public IconItem(String key, int iconRes, String title, String subtitle, boolean checked) {
            this(key, iconRes, title);
            this.subtitle = subtitle;
            this.checked = checked;
        }
    }

    /**
     * The timer-stop entry of the more panel; its type tells it apart from the other entries.
     */
    public static class TimerStopIconItem extends IconItem {
    }

    /**
     * Tag on the view of a timer-stop entry, holding the entry it shows.
     */
    public static class ItemTag {
        public final IconItem item;

        public ItemTag(IconItem item) {
            this.item = item;
        }
    }

    /**
     * Shows the remaining time of the stop timer as the entry's label.
     */
    public void onTimerStopTaskCountDownEvent(View itemView, TimerStopTaskCountDownEvent event) {
        // itemView should be a row of this list, and the label is looked up by id on each call.
        // With no label, a null event or an empty countdown, nothing changes and the label keeps
        // its last text. The label is shown even for an entry whose title was empty.
        TextView nameView = itemView.findViewById(R.id.icon_name);
        if (nameView == null || event == null || TextUtils.isEmpty(event.countDownTime)) {
            return;
        }
        nameView.setVisibility(View.VISIBLE);
        nameView.setText(event.countDownTime);
    }

    /**
     * The timer ran out or was cancelled: the entry shows its own title again.
     */
    public void onTimerStopTaskExecuteEvent(View itemView, ItemTag itemTag) {
        // Repeats bind's title logic, reading the entry held in the tag rather than a holder.
        TextView nameView = itemView.findViewById(R.id.icon_name);
        if (nameView == null || itemTag == null) {
            return;
        }
        if (TextUtils.isEmpty(itemTag.item.title)) {
            nameView.setVisibility(View.GONE);
        } else {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(itemTag.item.title);
        }
    }
    
    public interface OnItemClickListener {
        
        public void onClick(View itemView, IconItem iconItem);
    }
    
    /**
     * Passing null stops click reports, since the click handler checks for null.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
