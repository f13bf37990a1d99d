/*
 * Builds a key from two strings joined by an underscore and keeps a sort value and a tag beside
 * it.
 */
package app.model.comment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SessionKey {
    public String key;
    public long timestamp;
    public byte type;

    public SessionKey(String entranceDataKey, String notificationId, long sort, byte filterTimeTag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6368, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, entranceDataKey, notificationId, Long.valueOf(sort),
                    Byte.valueOf(filterTimeTag));
            return;
        }
        // For example, "feed" and "42" give "feed_42"; a null part is written as "null" by string
        // concatenation.
        this.key = entranceDataKey + "_" + notificationId;
        this.timestamp = sort;
        this.type = filterTimeTag;
    }
}
