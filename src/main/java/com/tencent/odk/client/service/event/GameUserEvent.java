/*
 * Reports a game account event. The constructor copies world name, account and level from a
 * StatGameUser, and toJsonString writes them under "wod", "gid" and "lev" ahead of the common
 * BaseEvent fields.
 */
package com.tencent.odk.client.service.event;

import android.content.Context;

import com.tencent.odk.StatGameUser;
import com.tencent.odk.client.utils.OdkLogger;

import org.json.JSONObject;

/**
 * 游戏帐号事件，上报游戏内账号、所在服和等级信息。
 */
public class GameUserEvent extends BaseEvent {

    public String worldName;

    public String account;

    public String level;

    /**
     * gameUser must be non-null, because its getters are called without a check.
     */
    public GameUserEvent(Context context,StatGameUser gameUser) {
        super(context);
        this.eventType = EventType.MTA_GAME_USER.getCode();
        this.worldName = gameUser.getWorldName();
        this.account = gameUser.getAccount();
        this.level = gameUser.getLevel();
    }

    /**
     * Null strings are omitted by putOpt; if an exception is thrown, the partial object is still
     * returned.
     */
    public String toJsonString() {
        JSONObject jsObject = new JSONObject();
        try {
            jsObject.putOpt("wod", worldName);
            jsObject.putOpt("gid", account);
            jsObject.putOpt("lev", level);

            putCommonFields(jsObject, eventType);

        } catch (Throwable t) {
            OdkLogger.logErrorWithThrowable(t.getMessage(), t);
        }

        return jsObject.toString();
    }
}
