// Stand-in for the map SDK's keyword suggestion answer (see com.tencent.lbssearch.TencentSearch): the number of
// places found and one page of them.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class SuggestionResultObject extends BaseObject {
    public int count;
    public List<SuggestionData> data;

    public static final class SuggestionData {
        public String title;
        public String address;
        public LatLng latLng;
    }
}
