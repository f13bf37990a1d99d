/*
 * Serializable record of one item's join state, icon, icon click action, name and join timestamp;
 * the background thread puts it in a message Bundle and the handler reads it back, so its fields
 * must stay serializable.
 */
package com.tencent.videolite.android.join;

import com.tencent.videolite.android.datamodel.cctvjce.Action;

import java.io.Serializable;

public class JoinStateBean implements Serializable {
    public static final int JOIN_STATE_MISS_CACHE = -1;
    public String id;
    public int state;
    public String icon;
    public Action iconAction;
    public String name;
    public long joinTimestampNum;  //用户加入的时间戳

    /**
     * The state field holds these byte values widened to int; the ACTION_* codes are a separate
     * set.
     */
    public static byte STATE_JOIN = 1; //已参加
    public static byte UNJOIN = 0; //未参加

    public static int ACTION_JOIN = 1; //参加
    public static int ACTION_UNJOIN = 2; //退出

    public JoinStateBean() {

    }

    public JoinStateBean(String id, int state, String name, String icon, Action iconAction, long joinTimestampNum) {
        this.id  = id;
        this.state = state;
        this.name = name;
        this.icon = icon;
        this.iconAction = iconAction;
        this.joinTimestampNum = joinTimestampNum;
    }
}
