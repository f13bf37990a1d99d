/*
 * Adds setters to AlbumRecord so the DAO can fill a record field by field from a cursor row,
 * including lastModifiedTimeMs, which AlbumRecord's own methods and its Builder never set.
 */
package offline.album.db;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import offline.album.AlbumRecord;

public class AlbumRecordRow extends AlbumRecord {

    /**
     * Each setter returns early when a redirector exists, so the field is written only when none
     * is returned.
     */
    public void setAlbumId(String id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9412, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id);
            return;
        }
        this.albumId = id;
    }

    public void setLastModifiedTimeMs(long lastModifiedTimeMs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9412, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, lastModifiedTimeMs);
            return;
        }
        this.lastModifiedTimeMs = lastModifiedTimeMs;
    }

    public void setExtData(String extData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9412, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, extData);
            return;
        }
        this.extData = extData;
    }

    /**
     * The inherited AlbumRecord constructor runs first, with its own redirect check, before this
     * one.
     */
    public AlbumRecordRow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9412, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
