/*
 * Keeps one first-frame schedule manager per root view, keyed by the hash code of a tag stored on
 * that view. registerScheduleMgr stores the root's own hashCode under SCHEDULE_MGR_ROOT_VIEW_KEY,
 * and child views find it by walking up their parents. createAndGetScheduleMgr turns that tag into
 * a cached manager, and releaseScheduleMgrOnDestroy removes and releases it by the same view
 * hashCode. init must run first, since the cache map is null until then.
 */
package com.tencent.qqlive.imagelib.inject.base.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.tencent.qqlive.imagelib.R;
import com.tencent.qqlive.imagelib.inject.base.ImageScheduleConfig;
import com.tencent.qqlive.imagelib.inject.drawee.DraweeFirstFrameTaskScheduleMgr;
import com.tencent.qqlive.imagelib.inject.drawee.DraweeImageScheduleConfig;
import com.tencent.qqlive.imagelib.inject.factory.ImageTaskScheduleFactory;

import java.util.HashMap;

public final class ScheduleGroupMgr {

    public static HashMap<Integer, DraweeFirstFrameTaskScheduleMgr> sDraweeFirstFrameTaskScheduleMgrCache;

    public static final int SCHEDULE_MGR_ROOT_VIEW_KEY = R.id.first_frame_id;

    public static void init() {
        sDraweeFirstFrameTaskScheduleMgrCache = new HashMap<>();
        log("init ScheduleGroupMgr");
    }

    /**
     * The tag stored by registerScheduleMgr is an Integer, whose hashCode is its own value, so
     * this key equals the root view's hashCode, which is the key releaseScheduleMgrOnDestroy
     * removes. Different ids with equal hash codes share one manager.
     */
    public static DraweeFirstFrameTaskScheduleMgr createAndGetScheduleMgr(Object id) {
        if (id == null) {
            log("create ScheduleMgr error : tag is null");
            return null;
        }

        if (sDraweeFirstFrameTaskScheduleMgrCache.get(id.hashCode()) == null) {
            log("miss tag : " + id.hashCode() + ", create new ScheduleMgr and cache");
            sDraweeFirstFrameTaskScheduleMgrCache.put(id.hashCode(), ImageTaskScheduleFactory.createDraweeFirstFrameScheduleMgr());
        }

        return sDraweeFirstFrameTaskScheduleMgrCache.get(id.hashCode());
    }

    public static void releaseScheduleMgrOnDestroy(View view) {
        if (view == null) {
            return;
        }

        if (DraweeImageScheduleConfig.isOpenSchedule()) {
            DraweeFirstFrameTaskScheduleMgr draweeFirstFrameTaskScheduleMgr = sDraweeFirstFrameTaskScheduleMgrCache.remove(view.hashCode());
            if (draweeFirstFrameTaskScheduleMgr != null) {
                log("remove ScheduleMgr, tag : " + view.hashCode());
                draweeFirstFrameTaskScheduleMgr.release();
            }
        }
    }

    public static void registerScheduleMgr(View view) {
        if (view == null) {
            return;
        }

        if (DraweeImageScheduleConfig.isOpenSchedule()) {
            view.setTag(SCHEDULE_MGR_ROOT_VIEW_KEY, view.hashCode());
        }
    }

    public static Object getRootViewTag(View itemView) {
        if (!DraweeImageScheduleConfig.isOpenSchedule()) {
            return null;
        }

        if (itemView == null) {
            log("get tag error : view is null");
            return null;
        }

        // Starts at the parent, so a tag on itemView itself is not found; returns the nearest
        // tagged ancestor's tag, or null when no ancestor is tagged.
        for (ViewParent itemViewParent = itemView.getParent(); itemViewParent != null; itemViewParent = itemViewParent.getParent()) {
            if (itemViewParent instanceof ViewGroup) {
                ViewGroup itemViewParentGroup = (ViewGroup) itemViewParent;
                if (itemViewParentGroup.getTag(SCHEDULE_MGR_ROOT_VIEW_KEY) != null) {
                    return itemViewParentGroup.getTag(SCHEDULE_MGR_ROOT_VIEW_KEY);
                }
            }
        }

        return null;
    }

    /**
     * Copies the tag found above sourceView onto targetView so both resolve to the same manager.
     * Nothing happens when no ancestor is tagged or scheduling is off.
     */
    public static void transferRootViewTagToItemView(View sourceView, View targetView) {
        if (targetView == null) {
            return;
        }

        Object tag = getRootViewTag(sourceView);
        if (tag != null) {
            targetView.setTag(SCHEDULE_MGR_ROOT_VIEW_KEY, tag);
        }
    }

    public static void log(String logContent) {
        if (ImageScheduleConfig.isDebug()) {
        }
    }
}
