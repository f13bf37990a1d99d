/*
 * Pairs an integer index with a list of string ids in two public mutable fields; the constructor
 * stores the given list reference, or hands everything to a redirector under class id 4367.
 */
package app.ai.digest.markdown;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public class IndexedIdList {
    public int index;
    public ArrayList<String> ids;

    public IndexedIdList(int idx, ArrayList<String> ids) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4367, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, idx, ids);
            return;
        }
        this.index = idx;
        this.ids = ids;
    }
}
