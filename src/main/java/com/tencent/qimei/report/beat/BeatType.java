/*
 * Each heartbeat kind carries an explicit integer code, 0 through 6 in declaration order, read
 * through getType, so reordering the constants leaves the codes unchanged.
 */
package com.tencent.qimei.report.beat;

/**
 * 表示报告心跳的类型
 */
public enum BeatType {

    /**
     * 平时正常上报的心跳
     */
    NORMAL(0),
    /**
     * 初始化时上报的心跳
     */
    INIT(1),
    /**
     * 注册的心跳
     */
    REGISTER(2),
    /**
     * 审核心跳
     */
    AUDIT(3),
    /**
     * 网络改变的心跳
     */
    NET_CHANGE(4),
    /**
     * 程序从后台切到前台的心跳
     */
    FORGROUND(5),
    /**
     * 程序从前台切到后台的心跳
     */
    BACKGROUND(6);

    public final int type;

    BeatType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
