package com.tencent.videolite.android.component.publish.common.entity;

/**
 * One album folder (a media store bucket): its id, name, cover and media count. Bucket id -1 is
 * the folder of all media.
 */
public class LocalMediaFolder {
    private long bucketId;
    private String folderName;
    private String firstImagePath;
    private int folderTotalNum;

    public long getBucketId() {
        return bucketId;
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public int getFolderTotalNum() {
        return folderTotalNum;
    }

    public void setFolderTotalNum(int folderTotalNum) {
        this.folderTotalNum = folderTotalNum;
    }
}
