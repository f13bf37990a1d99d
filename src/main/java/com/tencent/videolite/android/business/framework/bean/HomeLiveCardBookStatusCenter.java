/*
 * Holds two process-wide static maps for live booking. BOOK_STATUS_MAP maps an id to its booking
 * status; it is filled from network results by updateFromNet and after a book or cancel by
 * updateFromUserClick, and it is read by getStatusById and isEmpty. REQUESTED_STATUS_MAP works as
 * a set of ids whose status has already been queried; updateRequestedStatusMap fills it after
 * successful status queries, and isRequestedStatusByPid reads it.
 */
package com.tencent.videolite.android.business.framework.bean;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomeLiveCardBookStatusCenter {
    // 用来记录已发起请求的频道id，防止重复、无效的多次请求
    public static Map<String, Integer> REQUESTED_STATUS_MAP;
    // live预约状态库
    public static Map<String, Integer> BOOK_STATUS_MAP;

    static{
        // The maps are created only on the path without a redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2259, (short)9);
        if (redirector != null) {
            redirector.redirect((short)9, new Object[0]);
        } else {
            REQUESTED_STATUS_MAP = new HashMap<>();
            BOOK_STATUS_MAP = new HashMap<>();
        }
    }

    /**
     * 清空BOOK_STATUS_MAP
     */
    public static void clearAndStoreBookStatusMap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2259, (short)4);
        if (redirector != null) {
            redirector.redirect((short)4, new Object[0]);
        } else {
            // Only BOOK_STATUS_MAP is cleared. REQUESTED_STATUS_MAP keeps its keys, so ids that
            // were already queried still count as requested afterwards.
            BOOK_STATUS_MAP.clear();
        }
    }

    /**
     * 获得指定id的预约状态
     */
    public static Integer getStatusById(String id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2259, (short)8);
        if (redirector != null) {
            return (Integer)redirector.redirect((short)8, new Object[]{id});
        }
        // A null or empty id returns null without a lookup, and so does an unknown id. After a
        // user action, the stored value is 2 for booked and 1 for cancelled.
        return TextUtils.isEmpty(id) ? null : BOOK_STATUS_MAP.get(id);
    }

    /**
     * 预约状态库是否为空
     */
    public static boolean isEmpty() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2259, (short)7);
        if (redirector != null) {
            return ((Boolean)redirector.redirect((short)7, new Object[0])).booleanValue();
        }
        return BOOK_STATUS_MAP.isEmpty();
    }

    /**
     * 是否已经请求过预约状态
     */
    public static boolean isRequestedStatusByPid(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2259, (short)6);
        if (redirector != null) {
            return ((Boolean)redirector.redirect((short)6, new Object[]{pid})).booleanValue();
        }
        return REQUESTED_STATUS_MAP.containsKey(pid);
    }

    /**
     * 网络请求回来之后调用填入
     */
    public static void updateFromNet(Map<String, Integer> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2259, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, new Object[]{map});
            return;
        }
        if (map == null || map.size() == 0) {
            return;
        }
        // putAll overwrites any existing entry with the same key, including statuses written by
        // updateFromUserClick.
        BOOK_STATUS_MAP.putAll(map);
    }

    /**
     * 用来预约、取消预约之后，更新BOOK_STATUS_MAP
     */
    public static void updateFromUserClick(String pid, Integer status) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2259, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, new Object[]{pid, status});
            return;
        }
        // Has no empty check, so a null or empty key is stored as given. A later updateFromNet for
        // that key overwrites the value.
        BOOK_STATUS_MAP.put(pid, status);
    }

    public static void updateRequestedStatusMap(ArrayList<String> pidList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2259, (short)5);
        if (redirector != null) {
            redirector.redirect((short)5, new Object[]{pidList});
            return;
        }
        if (pidList == null || pidList.size() == 0) {
            return;
        }
        for (String pid : pidList) {
            // Only the key matters; the value is always 1, and repeated ids simply overwrite their
            // own entry.
            REQUESTED_STATUS_MAP.put(pid, 1);
        }
    }

    public HomeLiveCardBookStatusCenter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2259, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, new Object[]{this});
        }
    }
}
