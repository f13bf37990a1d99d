/*
 * Hosts a horizontal RecyclerView of episode cells inside a single feed item. bindView turns every
 * VideoData in mModel.mOriginData into an FSVideoEpisodeHoriModel, builds a SectionedItemList,
 * marks the cell whose vid matches getHighlightVid() as selected, scrolls to it and pushes the
 * list into the SimpleAdapter that the ViewHolder created, keeping that adapter in a field. The
 * scroll listener reports load-more and last-page through getOnEventListener() with codes 1 and 2,
 * and a tapped cell records its position with setSubPos before getOnItemClickListener() is called.
 * appendEpisodes and prependEpisodes change mOriginData at once but post the adapter update
 * through HandlerUtils, so they depend on the adapter that an earlier bindView stored. Each method
 * checks PatchRedirectCenter first and hands the call to a redirector when one exists.
 */
package com.tencent.videolite.android.business.videodetail.outerlayer.item;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.outerlayer.model.FSVideoEpisodeHoriListModel;
import com.tencent.videolite.android.business.videodetail.outerlayer.model.FSVideoEpisodeHoriModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemListProvider;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

public class FSVideoEpisodeHoriListItem extends SimpleItem<FSVideoEpisodeHoriListModel> implements ItemListProvider {

    /**
     * Null until the first bindView assigns it; getListAdapter returns it to the posted append and
     * prepend tasks.
     */
    public SimpleAdapter adapter;
    /**
     * Assigned on each bindView and returned by getItems; appendEpisodes and prependEpisodes do
     * not reassign it.
     */
    public ArrayList<SimpleItem> items;

    public FSVideoEpisodeHoriListItem(FSVideoEpisodeHoriListModel model) {
        super(model);
        // When a redirector exists it receives the call; each method below uses the same check and
        // returns early.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5544, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5544, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_fullscreen_episode_hori_list;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5544, (short) 5);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 5, this, view);
        }
        // The ViewHolder constructor also sets up the inner list's layout manager, spacing and
        // empty adapter.
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5544, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;

        // Models are rebuilt from the whole of mOriginData on every bind, so episodes added by
        // appendEpisodes or prependEpisodes are included the next time this item binds.
        List<FSVideoEpisodeHoriModel> videoEpisodeModelList = new ArrayList<>();
        for (VideoData videoData : mModel.mOriginData) {
            videoEpisodeModelList.add(new FSVideoEpisodeHoriModel(videoData));
        }

        SectionedItemList list2 = new SectionedItemList();
        list2.appendContentModels(videoEpisodeModelList);
        items = list2.getContentItems();
        // Mark the highlighted episode as selected and remember its position
        int defaultVidIndex = 0;
        // With vids a, b, c and highlight b, only b is selected and the index becomes 1. If
        // nothing matches, no cell is selected and the index stays 0; if several match, all of
        // them are selected and the last one's index is kept. A null getHighlightVid() matches
        // nothing, while a null vid would throw on equals.
        for (int i = 0; i < list2.getContentItems().size(); i++) {
            SimpleItem item = list2.getItem(i);
            // Only cells that report the episode view type are cast; any other item is left as it
            // is.
            if (item.getViewType() == ItemViewTypes.FS_VIDEO_EPISODE_HORI) {
                if (!((VideoData) (((FSVideoEpisodeHoriModel) ((FSVideoEpisodeHoriItem) item).getModel()).mOriginData)).vid
                        .equals(mModel.getHighlightVid())) {
                    item.setSelected(false);
                } else {
                    item.setSelected(true);
                    defaultVidIndex = i;
                }
            }
        }
        // Moves the strip so that the highlighted episode, or the first one, is in view.
        viewHolder.video_selection_list.scrollToPosition(defaultVidIndex);
        // The adapter comes from the RecyclerView, where the ViewHolder installed it, and is kept
        // so that getListAdapter can reach it outside of binding.
        adapter = (SimpleAdapter) viewHolder.video_selection_list.getAdapter();
        adapter.notifyChanged(list2);

        // A recycled holder is bound again, so old scroll listeners are removed first; otherwise
        // each rebind would add another listener and the load events would fire several times.
        viewHolder.video_selection_list.clearOnScrollListeners();
        RecyclerView.LayoutManager layoutManager = viewHolder.video_selection_list.getLayoutManager();
        // The cast holds because the ViewHolder always installs a LinearLayoutManager.
        viewHolder.video_selection_list.addOnScrollListener(new LinearOnScrollListener((LinearLayoutManager) layoutManager) {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5538, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, FSVideoEpisodeHoriListItem.this, layoutManager, viewHolder);
                }
            }

            @Override
            public void onLoadMore() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5538, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                // Code 1 tells the event listener to load more, and code 2 in onLoadLastPage marks
                // the last page, so the receiver tells the two apart by this number.
                getOnEventListener().onEvent(viewHolder.video_selection_list, 1);
            }

            @Override
            public void onLoadLastPage() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5538, (short) 3);
                if (redirector1 != null) {
                    redirector1.redirect((short) 3, this);
                    return;
                }
                getOnEventListener().onEvent(viewHolder.video_selection_list, 2);
            }
        });
        
        // A new listener is built on every bind, capturing the current viewHolder.
        adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5539, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, FSVideoEpisodeHoriListItem.this, viewHolder);
                }
            }

            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int adapterPosition) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5539, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2,
                            new Object[]{this, holder, Integer.valueOf(position), Integer.valueOf(adapterPosition)});
                    return;
                }
                // The sub-position is recorded before the click listener runs, so it already holds
                // the tapped index when that listener is called.
                setSubPos(position);
                // The view passed on is the inner RecyclerView, not the tapped cell.
                getOnItemClickListener().onClick(viewHolder.video_selection_list);
            }
        });
    }

    @Override
    public void bindAction(HashMap<Integer, Object> args) {
        // There is no local body, so without a redirector this does nothing.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5544, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, args);
        }
    }

    @Override
    public ArrayList<SimpleItem> getItems() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5544, (short) 3);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 3, this);
        }
        // Null if the item has not been bound yet.
        return items;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5544, (short) 4);
        if (redirector != null) {
            return redirector.redirect((short) 4, this);
        }
        // Returns null, so this item hands no impression data to the list.
        return null;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5544, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        return ItemViewTypes.FS_VIDEO_EPISODE_HORI_LIST;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImpressionRecyclerView video_selection_list;

        public ViewHolder(View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5543, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }

            video_selection_list = (ImpressionRecyclerView) view.findViewById(R.id.video_selection_list);
            // Lays the cells out left to right, not reversed.
            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false);
            video_selection_list.setLayoutManager(layoutManager);
            // Adds an 8 dp gap to the right of every cell, the last one included.
            video_selection_list.addItemDecoration(new RecyclerView.ItemDecoration() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5542, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, ViewHolder.this);
                    }
                }

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5542, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this, outRect, view, parent, state);
                        return;
                    }
                    // super sets every offset to zero, so the right gap is the only spacing this
                    // decoration adds.
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.right = AppUIUtils.dpToPx(view.getContext(), 8);
                }
            });
            // The adapter starts with an empty list and gets its content on the first bindView.
            SimpleAdapter simpleAdapter = new SimpleAdapter(video_selection_list, new SectionedItemList());
            video_selection_list.setAdapter(simpleAdapter);
        }
    }

    /**
     * The backing list changes at once on the caller's thread, while the adapter update runs later
     * through HandlerUtils.post. The adapter field must be set by then, so this depends on an
     * earlier bindView. With ten episodes shown and two appended, mOriginData holds twelve and the
     * builder gets two more models at the end.
     */
    public void appendEpisodes(List<VideoData> videoData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5544, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, videoData);
            return;
        }
        mModel.mOriginData.addAll(videoData);

        // The models are built before posting and captured by the Runnable, so later changes to
        // the argument list do not affect them.
        List<FSVideoEpisodeHoriModel> videoEpisodeModelList = new ArrayList<>();
        for (VideoData data : videoData) {
            videoEpisodeModelList.add(new FSVideoEpisodeHoriModel(data));
        }

        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5540, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, FSVideoEpisodeHoriListItem.this, videoEpisodeModelList);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5540, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                // The existing data builder is extended in place and then handed back to
                // notifyChanged, so cells already shown keep their selection flags.
                getListAdapter(FSVideoEpisodeHoriListItem.this).getDataBuilder().appendContentModels(videoEpisodeModelList);
                getListAdapter(FSVideoEpisodeHoriListItem.this).notifyChanged(getListAdapter(FSVideoEpisodeHoriListItem.this).getDataBuilder());
            }
        });
    }

    /**
     * Works like appendEpisodes but inserts at the front and keeps the order of the given list:
     * [3, 4] with [1, 2] prepended becomes [1, 2, 3, 4], both in mOriginData and in the adapter.
     */
    public void prependEpisodes(List<VideoData> videoData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5544, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, videoData);
            return;
        }
        mModel.mOriginData.addAll(0, videoData);

        List<FSVideoEpisodeHoriModel> videoEpisodeModelList = new ArrayList<>();
        for (VideoData data : videoData) {
            videoEpisodeModelList.add(new FSVideoEpisodeHoriModel(data));
        }

        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5541, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, FSVideoEpisodeHoriListItem.this, videoEpisodeModelList);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5541, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                // Inserting at index 0 shifts every existing cell right by the number of new
                // episodes.
                getListAdapter(FSVideoEpisodeHoriListItem.this).getDataBuilder().insertContentModels(0, videoEpisodeModelList);
                getListAdapter(FSVideoEpisodeHoriListItem.this).notifyChanged(getListAdapter(FSVideoEpisodeHoriListItem.this).getDataBuilder());
            }
        });
    }

    /**
     * A static accessor that takes the item as an argument, so that a redirector can receive the
     * instance.
     */
    public static SimpleAdapter getListAdapter(FSVideoEpisodeHoriListItem self) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5544, (short) 11);
        if (redirector != null) {
            return (SimpleAdapter) redirector.redirect((short) 11, self);
        }
        return self.adapter;
    }
}
