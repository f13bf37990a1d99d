/*
 * Holds one file's name, size and path as public fields, with a getter and a setter for each.
 * Every method and the constructor first asks PatchRedirectCenter for a redirector under class id
 * 8652 and the method's own index. When one is returned, the call is forwarded to it and the plain
 * field access is skipped.
 */
package app.cache.selection;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class FileEntry {
    public String name;
    public long size;
    public String path;

    public long getSize() {
        // The redirector returns an Object, which is cast to Long and unboxed to the long return
        // type.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8652, (short) 6);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 6, this);
        }
        return size;
    }

    public String getPath() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8652, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return path;
    }

    public String getName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8652, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return name;
    }

    /**
     * Setters only assign the field, and the fields are public, so callers can also write them
     * directly and never reach the redirector.
     */
    public void setSize(long size) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8652, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, size);
            return;
        }
        this.size = size;
    }

    public void setPath(String path) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8652, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, path);
            return;
        }
        this.path = path;
    }

    public void setName(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8652, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, name);
            return;
        }
        this.name = name;
    }

    public FileEntry() {
        // Unlike the setters, the constructor does not return after redirecting, but it has no
        // other body, so the fields keep their defaults of null and 0.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8652, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
