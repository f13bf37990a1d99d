/*
 * Base LinearLayout for the portrait player's unit views. Each constructor inflates a layout
 * supplied by the subclass, then runs the findView and initClick hooks in that order. The view
 * holds a PlayerContext and a VideoInfo. setPlayerContext moves event bus registration from the
 * old context to the new one when needRegister allows it, and release undoes that registration.
 * The report helpers build parameter maps from whichever video info is current. Each method first
 * looks up a redirector and, when one is present, hands the call to it instead of running its own
 * body.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.unitview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import com.tencent.videolite.android.datamodel.cctvjce.CommentIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.HashMap;
import java.util.Map;

import com.tencent.videolite.android.reportapi.PageReportHelper;
import app.ai.digest.markdown.PageIdProvider;

public class PortraitVideoPlayerBaseUnitView extends LinearLayout {

    public static final String TAG = "PortraitVideoPlayerBaseUnitView";
    /**
     * Assigned by setPlayerContext; release and setPlayerContext use its global event bus for
     * registration.
     */
    public PlayerContext mPlayerContext;
    public Context context;
    /**
     * Set by bindVideoInfo, or copied from the context in setPlayerContext; getVideoInfo prefers
     * it over the context's info.
     */
    public VideoInfo mVideoInfo;

    public PortraitVideoPlayerBaseUnitView(Context context) {
        super(context);
        // When a redirector exists for this slot it handles construction and initView is skipped,
        // so no layout is inflated and no hooks run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8849, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initView(context);
    }

    public PortraitVideoPlayerBaseUnitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8849, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView(context);
    }

    public PortraitVideoPlayerBaseUnitView(Context context, @Nullable AttributeSet attrs,
                                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8849, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    /**
     * Runs from the base constructor, so subclass overrides of getLayoutInflate, findView and
     * initClick run before the subclass constructor body and before its field initializers.
     */
    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8849, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // Inflates the subclass layout as children of this view; this must happen before findView
        // so the child ids can be found.
        LayoutInflater.from(context).inflate(getLayoutInflate(), this);
        this.context = context;
        // findView comes before initClick because click setup uses the views it looks up, as the
        // comment view does with llComment.
        findView();
        initClick();
    }

    public void bindVideoInfo(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8849, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, videoInfo);
            return;
        }
        mVideoInfo = videoInfo;
    }

    /**
     * Reads the PlayerContext's VideoInfo, not the one from bindVideoInfo. Returns null when there
     * is no context.
     */
    public VideoData buildVideoData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8849, (short) 14);
        if (redirector != null) {
            return (VideoData) redirector.redirect((short) 14, this);
        }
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
     * 构建通用上报参数
     *
     * @return HashMap<String, Object>
     */
    public HashMap<String, Object> getCommonReportParams() {
        // Builds a fresh map on each call; it is empty when getVideoInfo is null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8849, (short) 15);
        if (redirector != null) {
            return (HashMap<String, Object>) redirector.redirect((short) 15, this);
        }
        HashMap<String, Object> params = new HashMap<String, Object>();
        if (getVideoInfo() != null) {
            params.put("video_id", getVideoInfo().getVid());
            params.put("cid", getVideoInfo().getCid());
            params.put("owner_id", getVideoInfo().getPortraitDataKey());
            // item_type is fixed at "1" and item_id repeats the vid stored under video_id.
            params.put("item_type", "1");
            params.put("item_id", getVideoInfo().getVid());
        }
        return params;
    }

    public PlayerContext getPlayerContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8849, (short) 11);
        if (redirector != null) {
            return (PlayerContext) redirector.redirect((short) 11, this);
        }
        return mPlayerContext;
    }

    public VideoInfo getVideoInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8849, (short) 12);
        if (redirector != null) {
            return (VideoInfo) redirector.redirect((short) 12, this);
        }
        // Bound info wins. For example, after bindVideoInfo(a) with a context holding b, this
        // returns a. With neither set it returns null.
        if (mVideoInfo != null) {
            return mVideoInfo;
        } else if (mPlayerContext != null) {
            return mPlayerContext.getVideoInfo();
        }
        return null;
    }

    public boolean isPosterType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8849, (short) 13);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 13, this);
        }
        VideoInfo videoInfo = getVideoInfo();
        if (videoInfo == null) {
            return false;
        }
        // True only when the object type equals 2; null video info was already answered with
        // false.
        if (getVideoInfo().getObjectType() == 2) {
            return true;
        }
        return false;
    }

    public int getLayoutInflate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8849, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        // Subclasses override this to name their layout; initView inflates whatever id is
        // returned.
        return 0;
    }

    public void findView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8849, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
        }
    }

    public void initClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8849, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
        }
    }

    public boolean needRegister() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8849, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        // With false, setPlayerContext never registers this view on the context's bus; subclasses
        // that declare @Subscribe handlers return true.
        return false;
    }

    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8849, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this);
            return;
        }
        // mPlayerContext is left set, so getPlayerContext still returns it after release.
        if (null == mPlayerContext) {
            return;
        }
        if (mPlayerContext.getGlobalEventBus().isRegistered(this)) {
            mPlayerContext.getGlobalEventBus().unregister(this);
        }
    }

    public void reportCommentView(View view, String eid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8849, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, view, eid);
            return;
        }
        // Same keys as getCommonReportParams minus the item fields; the map stays empty when there
        // is no video info.
        HashMap<String, Object> params = new HashMap();
        if (getVideoInfo() != null) {
            params.put("video_id", getVideoInfo().getVid());
            params.put("cid", getVideoInfo().getCid());
            params.put("owner_id", getVideoInfo().getPortraitDataKey());
        }
        // Tags the view itself with the element id and params through PageReportHelper rather than
        // sending a report now.
        PageReportHelper.get().setElementId(view, eid);
        PageReportHelper.get().setElementParams(view, params);
    }

    public void reportUserEvent(boolean isExpo, String eid, Map<String, Object> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8849, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, new Object[]{this, Boolean.valueOf(isExpo), eid, map});
            return;
        }
        // Outer payload; the caller's map is nested inside it under udf_kv.
        Map<String, Object> params = new HashMap<String, Object>();
        // Writes into the caller's map in place, so map must be non-null and mutable, and the
        // caller will see eid, the player params and cur_pg afterwards.
        map.put("eid", eid);
        if (getPlayerContext() != null && getPlayerContext().getVideoInfo() != null) {
            PlayerReportHelper.addPlayerOnlyParams(getPlayerContext(), map);
        }
        Map<String, Object> curPg = new HashMap<>();
        Map<String, Object> refPg = new HashMap<>();
        refPg.put("pgid", PageReportHelper.getRefPageId());
        curPg.put("ref_pg", refPg);
        // Page step and page id are stored as strings, so a step of 3 becomes "3".
        curPg.put("pg_stp", "" + PageReportHelper.getPageStep());
        curPg.put("pgid", "" + PageIdProvider.getPageId());
        map.put("cur_pg", curPg);

        params.put("udf_kv", map);
        params.putAll(PageReportHelper.get().getCommonParams());
        // Event type is "imp" for exposure and "clck" otherwise.
        MTAReport.reportWithKeyValues(isExpo ? "imp" : "clck", params, "");
    }

    /**
     * 切换播放器上下文时迁移事件总线的注册
     *
     * @param playerContext
     */
    public void setPlayerContext(PlayerContext playerContext) {
        // Moves bus registration when the context changes. Unregistering happens only when the new
        // context is a different object, so passing the same context again keeps the registration.
        // A null context just clears the field.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8849, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, playerContext);
            return;
        }
        if (null != mPlayerContext && mPlayerContext != playerContext) {
            if (mPlayerContext.getGlobalEventBus().isRegistered(this)) {
                mPlayerContext.getGlobalEventBus().unregister(this);
            }
        }
        mPlayerContext = playerContext;
        if (mPlayerContext != null) {
            // playerContext and mPlayerContext are the same object here. Non-null info from the
            // context overwrites any earlier bindVideoInfo value, and null info leaves it
            // untouched.
            if (playerContext.getVideoInfo() != null) {
                mVideoInfo = mPlayerContext.getVideoInfo();
            }
            if (needRegister()) {
                // The isRegistered check keeps repeated calls from registering this view twice.
                if (!mPlayerContext.getGlobalEventBus().isRegistered(this)) {
                    mPlayerContext.getGlobalEventBus().register(this);
                }
            }
        }
    }
}
