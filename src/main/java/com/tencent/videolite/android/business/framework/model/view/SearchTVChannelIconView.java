/*
 * Shows a horizontal strip of TV channel icons and tracks which one is selected. setData wraps
 * each SearchTVChannelInfo in a SearchTvChannelIconModel, binds the models through a SimpleAdapter
 * on the inflated RecyclerView, and installs an item listener. A tap goes to handleSwitchChannel,
 * which sets the select flag on the tapped item's info, clears it on every other item, redraws the
 * list, and then reports the position and info to the ChannelClickListener. Each method first asks
 * PatchRedirectCenter for a redirector under its own id; if one is returned, the call is handed
 * over and the local body is skipped.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.framework.model.SearchTvChannelIconModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.SearchTVChannelInfo;

import java.util.List;

import app.feed.model.SectionedItemList;

public class SearchTVChannelIconView extends LinearLayout {
    public static final String TAG = "SearchTVChannelIconView";
    /**
     * Set only by init from R.id.channel_rl. setData dereferences it, so setData needs init to
     * have run in the constructor rather than being taken by the redirector.
     */
    public RecyclerView recyclerView;

    public SearchTVChannelIconView(Context context) {
        super(context);
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3660, (short) 1);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 1, this, context);
            return;
        }
        // Reached only when no redirector took the constructor call, so layout inflation happens
        // at most once per instance.
        init(context);
    }

    public SearchTVChannelIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3660, (short) 2);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 2, this, context, attrs);
            return;
        }
        init(context);
    }

    public SearchTVChannelIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3660, (short) 3);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        init(context);
    }

    private void init(Context context) {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3660, (short) 4);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 4, this, context);
            return;
        }
        // Passing this as the parent attaches the inflated layout to this view, so the returned
        // root is this view and findViewById searches its new children.
        View root = LayoutInflater.from(context).inflate(R.layout.view_search_channel, this);
        recyclerView = root.findViewById(R.id.channel_rl);
    }

    /**
     * A null or empty list changes nothing, so any strip bound earlier stays on screen. Otherwise
     * each call builds a fresh layout manager, adapter and listener, replacing the previous ones.
     */
    public void setData(List<SearchTVChannelInfo> list, ChannelClickListener channelClickListener) {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3660, (short) 5);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 5, this, list, channelClickListener);
            return;
        }
        SectionedItemList simpleDataBuilder = new SectionedItemList();
        if (list != null && list.size() != 0) {
            for (SearchTVChannelInfo bean : list) {
                // Models are appended one per bean in list order, so adapter position i always
                // corresponds to list.get(i), which handleSwitchChannel relies on.
                simpleDataBuilder.appendContentModel(new SearchTvChannelIconModel(bean));
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            SimpleAdapter adapter = new SimpleAdapter(recyclerView, simpleDataBuilder);
            recyclerView.setAdapter(adapter);
            // The listener captures this call's adapter, callback and list, so a tap always refers
            // to the data bound by the most recent setData.
            adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                {
                    // Unlike the method bodies, this initializer does not return after
                    // redirecting, so construction of the listener always completes.
                    IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3658, (short) 1);
                    if (patchRedirect != null) {
                        patchRedirect.redirect((short) 1, this, SearchTVChannelIconView.this, adapter,
                                channelClickListener, list);
                    }
                }

                @Override
                public void onClick(RecyclerView.ViewHolder holder, int position, int moduleFlags) {
                    IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3658, (short) 2);
                    if (patchRedirect != null) {
                        patchRedirect.redirect((short) 2, new Object[]{this, holder, Integer.valueOf(position), Integer.valueOf(moduleFlags)});
                        return;
                    }
                    super.onClick(holder, position, moduleFlags);
                    // super.onClick runs first, so the adapter's default click handling happens
                    // before the selection changes.
                    handleSwitchChannel(position, adapter, channelClickListener, list);
                }
            });
        }

    }

    /**
     * Selection is stored on the shared SearchTVChannelInfo objects themselves, so any other
     * holder of the same list sees the new select flags.
     */
    private void handleSwitchChannel(final int finalNewSelectedPosition, final SimpleAdapter adapter, ChannelClickListener channelClickListener, List<SearchTVChannelInfo> list) {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3660, (short) 6);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 6, this, Integer.valueOf(finalNewSelectedPosition), adapter, channelClickListener, list);
            return;
        }
        if (adapter != null && adapter.getDataBuilder() != null && !Utils.isEmpty(adapter.getDataBuilder().getContentItems())) {
            for (int i = 0; i < adapter.getDataBuilder().getContentItems().size(); i++) {
                SearchTvChannelIconModel tempModel = (SearchTvChannelIconModel) adapter.getItem(i).getModel();
                if (tempModel != null && tempModel.mOriginData != null) {
                    // Exactly one flag ends up true when the position is in range. For example,
                    // tapping position 2 of four items gives false, false, true, false.
                    tempModel.mOriginData.select = (i == finalNewSelectedPosition);
                }
            }
            adapter.notifyDataSetChanged();
            // The loop has already run, so an out-of-range or negative position clears every flag
            // and redraws, but no callback is made. A null listener likewise only skips the
            // report.
            if (channelClickListener == null || finalNewSelectedPosition < 0 || finalNewSelectedPosition >= list.size()) {
                return;
            }
            channelClickListener.onChannelClick(finalNewSelectedPosition, list.get(finalNewSelectedPosition));
        }
    }

    public interface ChannelClickListener {
        void onChannelClick(int position, SearchTVChannelInfo info);
    }


}
