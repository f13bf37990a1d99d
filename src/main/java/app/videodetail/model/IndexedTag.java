/*
 * Stores a word together with a start and an end int, all set at once by the constructor, which
 * copies word into the field named tag.
 */
package app.videodetail.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class IndexedTag {
    public String tag;
    public int start;
    public int end;

    public IndexedTag(String word, int start, int end) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5212, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, word, Integer.valueOf(start), Integer.valueOf(end)});
            return;
        }
        this.tag = word;
        this.start = start;
        this.end = end;
    }
}
