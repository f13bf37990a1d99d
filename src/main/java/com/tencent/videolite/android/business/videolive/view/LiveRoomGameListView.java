package com.tencent.videolite.android.business.videolive.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.datamodel.cctvjce.ONALiveRoomGameItem;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomGameListView extends RecyclerView {

    public static final int VIEW_TYPE_VERTICAL = 1;
    public static final int VIEW_TYPE_HORIZONTAL = 2;
    private static final int STATUS_NOT_START = 1;

    private final List<ONALiveRoomGameItem> mItems = new ArrayList<>();
    private final GameAdapter mAdapter = new GameAdapter();
    private int mViewType = VIEW_TYPE_VERTICAL;
    private String mPid;
    private String mChid;
    private String mSelectGameId;

    public LiveRoomGameListView(@NonNull Context context) {
        this(context, null);
    }

    public LiveRoomGameListView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveRoomGameListView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setAdapter(mAdapter);
    }

    public void setViewType(int viewType) {
        mViewType = viewType;
        setLayoutManager(new LinearLayoutManager(getContext(),
                viewType == VIEW_TYPE_HORIZONTAL ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false));
        mAdapter.notifyDataSetChanged();
    }

    public String getSelectGameId() {
        return mSelectGameId;
    }

    public boolean isSelectGameNotStart() {
        int index = getSelectIndex();
        return index >= 0 && mItems.get(index).status == STATUS_NOT_START;
    }

    public void updateChid(String chid) {
        mChid = chid;
    }

    public void setData(String pid, List<ONALiveRoomGameItem> gameList, String locateGameId) {
        mPid = pid;
        mItems.clear();
        if (gameList != null) {
            mItems.addAll(gameList);
        }
        if (TextUtils.isEmpty(mSelectGameId) || indexOf(mSelectGameId) < 0) {
            mSelectGameId = locateGameId;
        }
        mAdapter.notifyDataSetChanged();
    }

    public void clearData() {
        mItems.clear();
        mSelectGameId = null;
        mAdapter.notifyDataSetChanged();
    }

    public void updateLocalGameId(String gameId) {
        mSelectGameId = gameId;
        mAdapter.notifyDataSetChanged();
    }

    public void moveToSelectPosition() {
        int index = getSelectIndex();
        if (index >= 0) {
            smoothScrollToPosition(index);
        }
    }

    public void moveToSelectFirstPosition() {
        int index = getSelectIndex();
        if (index >= 0) {
            scrollToPosition(index);
        }
    }

    private int getSelectIndex() {
        return indexOf(mSelectGameId);
    }

    private int indexOf(String gameId) {
        if (TextUtils.isEmpty(gameId)) {
            return -1;
        }
        for (int i = 0; i < mItems.size(); i++) {
            if (TextUtils.equals(gameId, mItems.get(i).id)) {
                return i;
            }
        }
        return -1;
    }

    private class GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_HORIZONTAL) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(LiveRoomGameHorizontalViewHolder.LAYOUT, parent, false);
                return new LiveRoomGameHorizontalViewHolder(mPid, view);
            }
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(LiveRoomGameVerticalViewHolder.LAYOUT, parent, false);
            return new LiveRoomGameVerticalViewHolder(mPid, view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ONALiveRoomGameItem item = mItems.get(position);
            boolean selected = TextUtils.equals(item.id, mSelectGameId);
            if (holder instanceof LiveRoomGameHorizontalViewHolder) {
                ((LiveRoomGameHorizontalViewHolder) holder).setData(item, position, mChid, null, null);
                ((LiveRoomGameHorizontalViewHolder) holder).setSelect(selected);
            } else if (holder instanceof LiveRoomGameVerticalViewHolder) {
                ((LiveRoomGameVerticalViewHolder) holder).setData(item, position, mChid, null, null);
                ((LiveRoomGameVerticalViewHolder) holder).setSelect(selected);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return mViewType;
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
