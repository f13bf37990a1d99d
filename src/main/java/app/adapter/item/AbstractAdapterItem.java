/*
 * Base item for adapter lists and pagers: it holds its data, inflates and binds its layout, and
 * registers views for impression tracking. createView inflates getLayoutId() without attaching it
 * to the parent, runs the subclass bindView, stores the view, then gathers elements through
 * bindElement and hands them with getImpression() to the click listener held by ListenerRegistry.
 * The two inner dispatchers store a bound listener, item view and position, and forward clicks,
 * long clicks and custom events along with the touched child's id.
 */
package app.adapter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.feed.exposure.ImpressionBindable;
import app.global.ListenerRegistry;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.simperadapter.pager.ViewPagerAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class AbstractAdapterItem<T> implements ImpressionBindable {

    public static final String IMPRESSION_TAG = "tag_impression";
    public static final int NO_POSITION = -1;

    public View itemView;
    public int pageSize = 0;
    public int pageIndex = 0;
    public int position;
    public int viewType;

    /**
     * Free-form key-value store with a small initial capacity of 4, written by putExtra and read
     * by getExtra, which returns null for an absent key.
     */
    public HashMap<String, Object> extras = new HashMap<>(4);
    public T data;
    public boolean selected;
    public boolean hovered;

    public ClickDispatcher clickHelper = new ClickDispatcher();
    public EventDispatcher2 impressionHelper = new EventDispatcher2();

    public AbstractAdapterItem(T data) {
        this.data = data;
    }

    public abstract int getLayoutId();

    public abstract void bindView(View view, int position, List payloads);

    public CharSequence getTitle() {
        return null;
    }

    public void onAttach() {
    }

    public int getViewType() {
        return viewType;
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }

    public T getData() {
        return data;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * 第一个 payload 为 Integer 时返回其值，否则返回 -1
     */
    public int getPayloadPosition(List payloads) {
        // Only the first payload counts: [3, "x"] gives 3, while ["x", 3] or an empty list gives
        // -1. A null list would throw.
        if (payloads.size() > 0) {
            Object payload = payloads.get(0);
            if (payload instanceof Integer) {
                return (int) payload;
            }
        }
        return -1;
    }

    public int getPosition() {
        return position;
    }

    public AbstractAdapterItem<T>.EventDispatcher2 getImpressionHelper() {
        return impressionHelper;
    }

    public AbstractAdapterItem<T>.ClickDispatcher getClickHelper() {
        return clickHelper;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isHovered() {
        return hovered;
    }

    public View createView(ViewGroup parent, LayoutInflater inflater, int viewType) {
        View view = inflater.inflate(getLayoutId(), parent, false);
        // The empty payload list asks for a full bind. itemView is assigned only after this call,
        // so getItemView() inside this first bindView still returns the earlier value.
        bindView(view, viewType, Collections.EMPTY_LIST);

        this.itemView = view;

        HashMap<View, String> impressionSparseArray = new HashMap<>();
        this.bindElement(view, impressionSparseArray);
        // ListenerRegistry.setListeners must have supplied a click listener before this point,
        // otherwise this call throws a NullPointerException.
        ListenerRegistry.getClickListener().collectExposure(impressionSparseArray, this.itemView, getImpression());
        return view;
    }

    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    /**
     * Non-static inner class, so each dispatcher belongs to one item. Until bind is called the
     * listener stays null and clicks reach only the event collector.
     */
    public class ClickDispatcher implements View.OnClickListener, View.OnLongClickListener {

        public ViewPagerAdapter.OnPageListener listener;
        public View view;
        public int position;

        public void bind(ViewPagerAdapter.OnPageListener l, View view, int position) {
            this.listener = l;
            this.view = view;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Reports the bound item view and position rather than v, and passes v.getId() to
                // say which child was tapped.
                listener.onClick(view, position, v.getId());
            }

            // Runs whether or not a listener is bound.
            EventCollector.getInstance().onViewClicked(v);
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                listener.onLongClick(view, position, v.getId());
            }
            // Returns true even when no listener is bound, so the long press is consumed and no
            // click follows it.
            return true;
        }
    }

    public class EventDispatcher2 {

        public ViewPagerAdapter.OnPageEventListener listener;
        public View view;
        public int position;

        public void bind(ViewPagerAdapter.OnPageEventListener l, View view, int position) {
            this.listener = l;
            this.view = view;
            this.position = position;
        }

        public void onEvent(View v, Object data) {
            if (listener != null) {
                // Same shape as onClick: the bound view and position plus the child id, with data
                // passed through unchanged. Unlike onClick, nothing is reported to the event
                // collector here.
                listener.onEvent(this.view, this.position, v.getId(), data);
            }
        }
    }

}
