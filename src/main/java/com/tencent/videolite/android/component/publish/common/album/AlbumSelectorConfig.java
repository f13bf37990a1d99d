package com.tencent.videolite.android.component.publish.common.album;

import com.tencent.videolite.android.component.publish.common.entity.LocalMediaFolder;

/**
 * How an album strategy wants the media picker to behave, and the folder it shows.
 */
public class AlbumSelectorConfig {

    public enum SelectMediaType {
        TYPE_IMAGE,
        TYPE_VIDEO
    }

    // The only media type offered; null offers images and videos.
    public SelectMediaType selectMediaType;
    // Whether the option (edit/settings) entry is offered.
    public boolean enableOption = true;
    // Whether the picked media's size is decoded.
    public boolean decodeSize;
    // The folder whose media the list shows.
    public LocalMediaFolder currentFolder;
    // The folder arrow keeps its direction when the folder list opens or closes.
    public boolean arrowFixed;
    public boolean disableArrowRotate;
}
