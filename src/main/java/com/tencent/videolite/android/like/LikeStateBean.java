/*
 * Serializable like-state record for one item, passed inside a Bundle by the background like
 * thread, holding id, type, source, like state and count plus display fields.
 */
package com.tencent.videolite.android.like;

import java.io.Serializable;

/**
 * 点赞数据模型
 */
public class LikeStateBean implements Serializable {


    static {
        // The static block sets the four byte codes 0 to 3; the declarations below have no
        // initializers, so these values stay.
        ACTION_LIKE = 0; // 点赞

        ACTION_UNLIKE = 1; //取消点赞

        STATE_LIKE = 2;

        STATE_UNLIKE = 3;
    }

    public static byte ACTION_LIKE;
    public static byte ACTION_UNLIKE;
    public static byte STATE_LIKE;
    public static byte STATE_UNLIKE;

    public String id;

    public int type;// 类型

    public byte state;   // 点赞传2 取消点赞传3  STATE_LIKE STATE_UNLIKE

    public long likeNum;

    public String from;


    public boolean isShow = false;
    public int likeThresholdNum = 0;
    public String firstValue;


    public LikeStateBean(String id, int type, String from, byte state, long likeNum) {
        this.id = id;
        this.type = type;
        this.from = from;
        this.state = state;
        this.likeNum = likeNum;
    }

    public LikeStateBean() {

    }


}
