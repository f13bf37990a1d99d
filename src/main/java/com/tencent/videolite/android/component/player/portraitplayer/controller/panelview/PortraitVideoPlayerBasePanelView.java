/*
 * Base class for portrait player panels. Every constructor inflates the layout that a subclass
 * names, then lets the subclass look up its views and wire its clicks. Once a player context is
 * set, the panel can register itself on that context's global event bus, and release undoes that
 * registration. The video info, either bound directly or taken from the context, feeds the report
 * parameter maps and the element tags attached through PageReportHelper.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.panelview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CommentIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.HashMap;

import com.tencent.videolite.android.reportapi.PageReportHelper;

public class PortraitVideoPlayerBasePanelView extends LinearLayout {
    public PlayerContext playerContext;

    public Context context;

    public VideoInfo mVideoInfo;

    public OnTouchEventListener onTouchEventListener;

    public PortraitVideoPlayerBasePanelView(Context context) {
        super(context);
        initView(context);
    }

    public PortraitVideoPlayerBasePanelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PortraitVideoPlayerBasePanelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * These hooks run inside the superclass constructor, so a subclass's own field initializers
     * have not yet run when findView and initClick execute.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(getLayoutInflate(), this);
        findView();
        initClick();
    }

    /**
     * Subclasses override this to return their layout resource id; the base version returns 0.
     */
    public int getLayoutInflate() {
        return 0;
    }

    public void findView() {
    }

    public void initClick() {
    }

    /**
     * Registration happens only when needRegister returns true and the context is non-null. The
     * isRegistered check stops repeated calls from registering the same panel twice.
     */
    public void setPlayerContext(PlayerContext playerContext) {
        this.playerContext = playerContext;
        if (needRegister() && playerContext != null && !playerContext.getGlobalEventBus().isRegistered(this)) {
            playerContext.getGlobalEventBus().register(this);
        }
    }

    /**
     * 子类用来告诉基类是否需要主动注册 PlayerContext
     *
     * @return true or false
     */
    public boolean needRegister() {
        return false;
    }

    public void bindVideoInfo(VideoInfo videoInfo) {
        this.mVideoInfo = videoInfo;
    }

    public PlayerContext getPlayerContext() {
        return playerContext;
    }

    /**
     * A video info bound directly takes priority. Otherwise this falls back to the player
     * context's video info, and returns null if neither exists.
     */
    public VideoInfo getVideoInfo() {
        if (mVideoInfo != null) {
            return mVideoInfo;
        }
        if (getPlayerContext() == null) {
            return null;
        }
        return getPlayerContext().getVideoInfo();
    }

    /**
     * Unlike getVideoInfo, this reads only the player context's video info and ignores any bound
     * through bindVideoInfo. If that info is absent, the result keeps empty fields and a fresh
     * CommentIconInfo.
     */
    public VideoData buildVideoData() {
        if (getPlayerContext() == null) {
            return null;
        }
        VideoData videoData = new VideoData();
        videoData.commentIconInfo = new CommentIconInfo();
        if (getPlayerContext().getVideoInfo() != null) {
            videoData.vid = getPlayerContext().getVideoInfo().getVid();
            videoData.commentIconInfo = getPlayerContext().getVideoInfo().getCommentInfo();
            videoData.objectId = getPlayerContext().getVideoInfo().getObjectId();
            videoData.objectType = getPlayerContext().getVideoInfo().getObjectType();
        }
        return videoData;
    }

    /**
     * A finishing activity is reported as null, so callers treat it the same as a missing one.
     */
    public Activity getActivity() {
        if (getPlayerContext() == null) {
            return null;
        }
        Activity activity = getPlayerContext().getActivity();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return activity;
    }

    /**
     * Each getVideoInfo call resolves the source again. With no video info, the map is returned
     * empty.
     */
    public HashMap<String, Object> getCommonReportParams() {
        HashMap<String, Object> map = new HashMap<>();
        if (getVideoInfo() != null) {
            map.put("video_id", getVideoInfo().getVid());
            map.put("cid", getVideoInfo().getCid());
            map.put("owner_id", getVideoInfo().getPortraitDataKey());
            // item_id repeats the vid, and the item type is fixed to "1".
            map.put("item_type", "1");
            map.put("item_id", getVideoInfo().getVid());
        }
        return map;
    }

    /**
     * Tags the view with the element id and the three video keys, or with an empty map when no
     * video info exists.
     */
    public void reportCommentView(View view, String elementId) {
        HashMap<String, Object> map = new HashMap<>();
        if (getVideoInfo() != null) {
            map.put("video_id", getVideoInfo().getVid());
            map.put("cid", getVideoInfo().getCid());
            map.put("owner_id", getVideoInfo().getPortraitDataKey());
        }
        PageReportHelper.getInstance().setElementId(view, elementId);
        PageReportHelper.getInstance().setElementParams(view, map);
    }


    public void reportCommentView(View view, String elementId, HashMap<String, Object> map) {
        PageReportHelper.getInstance().setElementId(view, elementId);
        PageReportHelper.getInstance().setElementParams(view, map);
    }

    /**
     * 设置view的touch监听
     *
     * @param onTouchEventListener
     */
    public void setOnTouchEventListener(OnTouchEventListener onTouchEventListener) {
        this.onTouchEventListener = onTouchEventListener;
    }

    /**
     * Only the bus registration is undone here; the stored context stays set.
     */
    public void release() {
        if (getPlayerContext() != null && getPlayerContext().getGlobalEventBus().isRegistered(this)) {
            getPlayerContext().getGlobalEventBus().unregister(this);
        }
    }

    public interface OnTouchEventListener {
        void setOnTouchEvent(View view);
    }
}
