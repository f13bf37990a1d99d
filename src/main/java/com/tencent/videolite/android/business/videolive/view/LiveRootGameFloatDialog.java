package com.tencent.videolite.android.business.videolive.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.pelvania.yangshipin.app.androidp.framework.databinding.VideoliveRoomGameListDialogBinding;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.datamodel.cctvjce.ONALiveRoomGameItem;

import java.util.List;

/**
 * Float panel of the live room's AI tab listing every game of the live, opened from "show full".
 * Picking a game posts a GameItemSelectedEvent from its holder; the AI tab then dismisses it.
 */
public class LiveRootGameFloatDialog extends BaseFloatView {

    private final VideoliveRoomGameListDialogBinding binding;

    public LiveRootGameFloatDialog(Activity activity, ViewGroup parentContainer, boolean isShowAnimation) {
        super(activity, parentContainer);
        binding = VideoliveRoomGameListDialogBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        if (isShowAnimation) {
            setEnterAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in_from_bottom));
        }
        setExitAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out_from_top));
        binding.liveRoomGameList.setViewType(LiveRoomGameListView.VIEW_TYPE_VERTICAL);
        binding.downImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    public void setGameId(String gameId) {
        binding.liveRoomGameList.updateLocalGameId(gameId);
    }

    public void setData(String pid, List<ONALiveRoomGameItem> gameList, String selectGameId, String cameraId) {
        binding.liveRoomGameList.updateChid(cameraId);
        binding.liveRoomGameList.setData(pid, gameList, selectGameId);
        binding.liveRoomGameList.moveToSelectFirstPosition();
    }
}
