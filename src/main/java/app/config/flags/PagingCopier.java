/*
 * Builds a new Paging from the seven fields of a given one through a static helper, so a caller
 * can hold its own Paging instance; the field values are passed to the constructor as they are,
 * not cloned.
 */
package app.config.flags;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;

public class PagingCopier {

    /**
     * Returns null for a null input, and when a redirector is registered the result comes from it
     * instead of the local copy.
     */
    public static Paging copy(Paging paging){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10394, (short) 2);
        if (redirector != null){
            return (Paging) redirector.redirect((short) 2, paging);
        }
        if (paging == null){
            return null;
        }
        return new Paging(
                paging.refreshContext,
                paging.pageContext,
                paging.hasNextPage,
                paging.refreshTips,
                paging.layoutType,
                paging.hasPrePage,
                paging.updateType
        );
    }

    public PagingCopier(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10394, (short) 1);
        if (redirector != null){
            redirector.redirect((short) 1, this);
        }
    }
}
