/*
 * Holds one album entry as a plain data object: an album id, a free-form ext data string and a
 * last-modified time in milliseconds, all in public fields. Every method and constructor first
 * asks PatchRedirectCenter for a redirector under a pair of numbers; when one is returned the call
 * is handed to it and its result returned, otherwise the body below runs. The nested Builder
 * collects id and ext data and copies them into a new record in build, leaving the time at its
 * default of 0.
 */
package offline.album;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Objects;

@SuppressWarnings("DanglingJavadoc,unused")
public class AlbumRecord {

    public String albumId;
    public String extData;

    public String getAlbumId() {
        // The second getRedirector argument matches the index passed to redirect; the field is
        // read only when no redirector is returned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9401, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return albumId;
    }

    public String getExtData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9401, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return extData;
    }

    /**
     * 最后修改时间毫秒数
     */
    public long lastModifiedTimeMs;

    @Override
    public boolean equals(Object o) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9401, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, o);
        }
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AlbumRecord that = (AlbumRecord) o;
        // Only albumId and extData take part, so two records that differ only in
        // lastModifiedTimeMs are equal; null fields compare equal to null through Objects.equals.
        return Objects.equals(albumId, that.albumId) && Objects.equals(extData, that.extData);
    }

    @Override
    public int hashCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9401, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        // Built from the same two fields as equals, so equal records also hash alike, as HashSet
        // and HashMap keys require.
        return Objects.hash(albumId, extData);
    }

    public AlbumRecord() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9401, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Passes 9400 as the first getRedirector argument, not the 9401 used by the outer record.
     */
    public static class Builder {

        public String albumId;
        public String extData;

        public Builder setAlbumId(String albumId) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9400, (short) 2);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 2, this, albumId);
            }
            this.albumId = albumId;
            return this;
        }

        public Builder setExtData(String extData) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9400, (short) 3);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 3, this, extData);
            }
            this.extData = extData;
            return this;
        }

        public AlbumRecord build() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9400, (short) 4);
            if (redirector != null) {
                return (AlbumRecord) redirector.redirect((short) 4, this);
            }
            AlbumRecord albumRecord = new AlbumRecord();
            albumRecord.albumId = albumId;
            albumRecord.extData = extData;
            return albumRecord;
        }

        public Builder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9400, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }
}
