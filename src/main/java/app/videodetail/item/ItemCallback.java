/*
 * Lets items map a feed id to an index and announce selections.
 */
package app.videodetail.item;

import app.videodetail.model.PagedVideoList;

public interface ItemCallback {


    int resolveIndex(String feedId);

    void onItemSelected(PagedVideoList vid);
}
