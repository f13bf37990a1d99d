/*
 * Share targets, each with an integer code in the public mItemType field. The codes do not follow
 * declaration order (TYPE_QZONE is 4, TYPE_MOBLE_QQ is 3), so read mItemType rather than
 * ordinal().
 */
package com.tencent.videolite.android.share.api.bean;

public enum SimpleShareItemType {
    TYPE_WEIXIN_CIRCLE(1),
    TYPE_WEIXIN_FRIENDS(2),
    TYPE_QZONE(4),
    TYPE_MOBLE_QQ(3),
    TYPE_SINA_WEIBO(8),
    TYPE_COPY(7),
    TYPE_REFRESH(9),
    TYPE_CIRCLE_SHARE(10),
    TYPE_POSTER(11);

    public int mItemType;

    SimpleShareItemType(int item) {
        mItemType = item;
    }

}
