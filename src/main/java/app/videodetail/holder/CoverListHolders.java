/*
 * Groups two small holder classes, each keeping one model reference: a DetailsPastCoverListModel
 * or a TVDetailsCoverListItemModel. Classes nested in an interface are implicitly public and
 * static, so they are created without an outer instance.
 */
package app.videodetail.holder;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.item.TVDetailsCoverListItemModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsPastCoverListModel;

public interface CoverListHolders {

    class PastCoverHolder {
        public DetailsPastCoverListModel model;

        public PastCoverHolder(DetailsPastCoverListModel model) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5238, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, model);
                // When a redirector handles construction, this return skips the assignment below,
                // so model stays null unless the redirector sets it.
                return;
            }
            this.model = model;
        }
    }

    class CoverItemHolder {
        public TVDetailsCoverListItemModel model;

        public CoverItemHolder(TVDetailsCoverListItemModel model) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5237, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, model);
                // Same early return as above: a redirected constructor leaves model null.
                return;
            }
            this.model = model;
        }
    }

}
