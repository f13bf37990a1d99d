package com.tencent.videolite.android.offlinevideo.api.model.cache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The cached videos of one album (one cid).
 */
public class CacheAlbumInfo implements Serializable {
    public String groupId;
    public String albumName;
    public List<CacheVideoInfo> videoList = new ArrayList<>();
}
