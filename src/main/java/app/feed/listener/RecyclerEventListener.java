/*
 * Declares callbacks for a RecyclerView feed: binding a holder at a position, item clicks,
 * collecting exposure views into a map, reporting an exposed item, and attaching a SimpleAdapter
 * to the list.
 */
package app.feed.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;

import java.util.Map;

import app.feed.model.SimpleItem;

public interface RecyclerEventListener {
    void onBind(RecyclerView recyclerView, RecyclerView.ViewHolder holder, int position);

    void onItemClick(RecyclerView recyclerView, RecyclerView.ViewHolder holder, SimpleItem item);

    void collectExposure(Map<View, String> output, View itemView, Object bind);

    void onItemExposed(RecyclerView recyclerView, RecyclerView.ViewHolder vh, SimpleItem item);

    void onAdapterAttached(RecyclerView recyclerView, SimpleAdapter adapter);
}
