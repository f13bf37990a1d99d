package com.tencent.videolite.android.business.badge.part.model;

/**
 * Row data for exchanging a badge with points: the points it costs and whether the user holds
 * enough of them.
 */
public final class PointExchangeData {
    private final long num;
    private final boolean canExchange;

    public PointExchangeData(long num, boolean canExchange) {
        this.num = num;
        this.canExchange = canExchange;
    }

    public long getNum() {
        return num;
    }

    public boolean getCanExchange() {
        return canExchange;
    }
}
