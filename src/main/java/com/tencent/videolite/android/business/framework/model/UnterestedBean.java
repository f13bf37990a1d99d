package com.tencent.videolite.android.business.framework.model;

/**
 * One dislike reason of the dislike reason config.
 */
public class UnterestedBean {

    public String reasonId;
    public String reasonDes;
}
