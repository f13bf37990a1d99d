/*
 * Models the reply to a game-list query, mapped to JCE tags 0 to 4: a status code and message, a
 * list of ONALiveRoomGameItem entries, a game id to locate, and a refresh interval. readFrom and
 * writeTo process the tags in order. Like the constructors and the static block, each hands off to
 * a redirector when PatchRedirectCenter supplies one for its slot. The static cache list gives the
 * stream the element type it needs to decode tag 2.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class LiveRoomGameListResponse extends JceStruct {
    public LiveRoomGameListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13496, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // 索引 :0;名称 :错误码(0为正常,其他为异常);类型 :int
        this.errCode = 0;

        // 索引 :1;名称 :错误信息(必有一段错误文字提示给用户);类型 :String
        this.errMsg = "";

        // 索引 :2;名称 :游戏列表;类型 :ArrayList
        this.gameList = null;

        // 索引 :3;名称 :定位到gameID游戏;类型 :String
        this.locateGameID = "";

        // 索引 :4;名称 :管理端配置直播间里最新一场比赛刷新间隔时间,单位：秒;类型 :int
        this.interval = 0;

    }

    public LiveRoomGameListResponse(int errCode, String errMsg, ArrayList<ONALiveRoomGameItem> gameList, String locateGameID, int interval) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13496, (short) 2);
        if (redirector != null) {
            // The ints are boxed with Integer.valueOf so they can be passed among the redirector's
            // object arguments.
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, gameList, locateGameID,
                    Integer.valueOf(interval));
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.gameList = null;
        this.locateGameID = "";
        this.interval = 0;
        // Caller values overwrite the defaults just set, and gameList is stored by reference, so
        // later changes to the passed list show through in this response.
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.gameList = gameList;
        this.locateGameID = locateGameID;
        this.interval = interval;
    }

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13496, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // The int reads pass the current value as fallback, so a missing tag 0 or 4 keeps the
        // prior value; the strings and the list are replaced by whatever the stream returns.
        this.errCode = _is.read(this.errCode, 0, false);

        this.errMsg = _is.readString(1, false);

        this.gameList = (ArrayList<ONALiveRoomGameItem>) _is.read(cache_gameList, 2, false);

        this.locateGameID = _is.readString(3, false);

        this.interval = _is.read(this.interval, 4, false);

    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13496, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // errCode and interval are always written because primitives cannot be null; the reference
        // fields are written only when non-null.
        _os.write(this.errCode, 0);
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }
        if (null != this.gameList) {
            _os.write(this.gameList, 2);
        }
        if (null != this.locateGameID) {
            _os.write(this.locateGameID, 3);
        }
        _os.write(this.interval, 4);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13496, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The list holds one sample element so the decoder knows to build ONALiveRoomGameItem
            // entries for tag 2.
            cache_gameList = new ArrayList<>();
            ONALiveRoomGameItem gameList = new ONALiveRoomGameItem();
            LiveRoomGameListResponse.cache_gameList.add(gameList);
        }
    }

    // 索引 :0;名称 :错误码(0为正常,其他为异常);类型 :int
    public int errCode;

    // 索引 :1;名称 :错误信息(必有一段错误文字提示给用户);类型 :String
    public String errMsg;

    // 索引 :2;名称 :游戏列表;类型 :ArrayList
    public ArrayList<ONALiveRoomGameItem> gameList;

    // 索引 :3;名称 :定位到gameID游戏;类型 :String
    public String locateGameID;

    // 索引 :4;名称 :管理端配置直播间里最新一场比赛刷新间隔时间,单位：秒;类型 :int
    public int interval;

    public static ArrayList<ONALiveRoomGameItem> cache_gameList;

}
