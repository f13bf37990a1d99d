package com.tencent.videolite.android.business.videolive.view.lottery.data;

/**
 * Kind of a live interactive banner item.
 */
public enum BannerItemType {
    LOTTERY,
    VOTE
}
