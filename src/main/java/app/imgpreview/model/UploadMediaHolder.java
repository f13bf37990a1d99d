/*
 * Wraps a list of UploadMediaBean items so it can be passed as one object and read back through
 * getItems.
 */
package app.imgpreview.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.imgpreview.UploadMediaBean;

import java.util.ArrayList;

public class UploadMediaHolder {

    public ArrayList<UploadMediaBean> items;

    public UploadMediaHolder(ArrayList<UploadMediaBean> items) {
        // Each method first asks PatchRedirectCenter for a redirector keyed by class id 568 and a
        // method index. When one exists, the call goes to it and the normal body is skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(568, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, items);
            return;
        }
        this.items = new ArrayList<>();
        this.items = items;
    }

    public ArrayList<UploadMediaBean> getItems() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(568, (short) 2);
        if (redirector != null) {
            return (ArrayList<UploadMediaBean>) redirector.redirect((short) 2, this);
        }
        return items;
    }

}
