/*
 * Mutable state for one portrait video list load: the request and response, paging data, attach
 * info, and item lists. The lists start empty and the other fields start null.
 */
package app.videodetail.portrait;

import com.tencent.videolite.android.datamodel.cctvjce.ONAPortraitItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;

import java.util.ArrayList;
import java.util.List;

public class PortraitVideoListState {
    public List<TemplateItem> templateItems = new ArrayList<>();
    public List<ONAPortraitItem> portraitItems = new ArrayList<>();
    public Paging paging;
    public String attachInfo;
    public PortraitVideoListRequest request;
    public PortraitVideoListResponse response;
}
