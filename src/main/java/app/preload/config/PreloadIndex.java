/*
 * Index of file groups to pre-download, keyed by group name. The constructor creates the empty
 * groups map only when no redirector takes over construction.
 */
package app.preload.config;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

public class PreloadIndex {

    /**
     * 需要预下载的文件
     * key:文件组的名称
     * val:组内各种文件
     */
    public HashMap<String, PreloadGroup> groups ;

    public PreloadIndex() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9899, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        groups = new HashMap<>();
    }
}
