/*
 * Holds one cached join record as public mutable fields: id, integer state, payload and extra
 * strings, an Action and a timestamp. Every method first asks PatchRedirectCenter for a redirector
 * under a numeric class id and method id. When one is returned, the call is handed to it and its
 * result is used instead of the body below.
 */
package join.cache;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import java.util.Objects;

public class JoinCacheBean {
    /**
     * The only field that equals and hashCode read. The constructor never assigns it, so it stays
     * null until set directly; two beans whose keys are both null compare equal, and both hash to
     * 0.
     */
    public String key;
    public String joinId;
    public int state;
    public String payload;
    public String extra;
    public Action action;
    public long timestamp;

    public JoinCacheBean(String joinId, int state, String payload, String extra, Action action, long timestamp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9009, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, joinId, state, payload, extra, action, timestamp);
            return;
        }
        this.joinId = joinId;
        this.state = state;
        this.payload = payload;
        this.extra = extra;
        this.action = action;
        this.timestamp = timestamp;
    }

    public int getState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9009, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return state;
    }

    @Override
    public boolean equals(Object o) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9009, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, o);
        }
        if (this == o) {
            return true;
        }
        // Compares exact classes rather than using instanceof. Any object whose runtime class is
        // not exactly JoinCacheBean, subclasses included, is unequal unless it is this same
        // object.
        if (o == null || JoinCacheBean.class != o.getClass()) {
            return false;
        }
        JoinCacheBean that = (JoinCacheBean) o;
        return Objects.equals(key, that.key);
    }

    @Override
    public int hashCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9009, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return key != null ? key.hashCode() : 0;
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9009, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        // Prints only joinId and state, not key, so two beans that print differently can still be
        // equal.
        return "JoinCacheBean{" + "id='" + joinId + '\'' + ", state=" + state + '}';
    }
}
