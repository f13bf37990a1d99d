/*
 * Encodes and decodes the answer to a watch-record list request as a JCE struct with eight tagged
 * fields. Tags 0 and 1 are a required error code and data version; tags 2 to 7 are optional. The
 * optional fields are a paging cursor, a has-next flag, a record list, an update-all flag, a
 * clear-all time value and a list of deleted records. readFrom reads tags 0 to 7 in order, and
 * writeTo writes them in the same order but skips the three object fields when null. Two static
 * prototype lists tell the reader the element type of the two record lists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class WatchRecordListV1Response extends JceStruct {
    /**
     * Prototype for tag 4: a list with one empty WatchRecordV1 that readFrom passes to tell the
     * reader which element type to build.
     */
    public static ArrayList<WatchRecordV1> cache_recordList;
    /**
     * Same role for tag 7, kept as a separate list from cache_recordList although both hold the
     * same type.
     */
    public static ArrayList<WatchRecordV1> cache_deleteList;
    public int errCode;
    public long dataVersion;
    public String pageContext;
    public boolean hasNextPage;
    public ArrayList<WatchRecordV1> recordList;
    public boolean isUpdateAll;
    public long lastClearAllTimeInterval;
    public ArrayList<WatchRecordV1> deleteList;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12682, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The required tags come first; if either is missing, decoding fails before any optional
        // field is touched.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.dataVersion = jceInputStream.read(this.dataVersion, 1, true);
        this.pageContext = jceInputStream.readString(2, false);
        // Optional primitives pass their current value as the default. An absent tag therefore
        // leaves hasNextPage, isUpdateAll and lastClearAllTimeInterval as they were, for example
        // false, false and 0 after the no-arg constructor.
        this.hasNextPage = jceInputStream.read(this.hasNextPage, 3, false);
        this.recordList = (ArrayList) jceInputStream.read(cache_recordList, 4, false);
        this.isUpdateAll = jceInputStream.read(this.isUpdateAll, 5, false);
        this.lastClearAllTimeInterval = jceInputStream.read(this.lastClearAllTimeInterval, 6, false);
        this.deleteList = (ArrayList) jceInputStream.read(cache_deleteList, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12682, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        jceOutputStream.write(this.dataVersion, 1);
        // pageContext, recordList and deleteList are written only when non-null, while tags 3, 5
        // and 6 are always written. A default-built response, with an empty cursor and null lists,
        // therefore carries tags 0, 1, 2, 3, 5 and 6.
        if (this.pageContext != null) {
            jceOutputStream.write(this.pageContext, 2);
        }
        jceOutputStream.write(this.hasNextPage, 3);
        if (this.recordList != null) {
            jceOutputStream.write(this.recordList, 4);
        }
        jceOutputStream.write(this.isUpdateAll, 5);
        jceOutputStream.write(this.lastClearAllTimeInterval, 6);
        if (this.deleteList != null) {
            jceOutputStream.write(this.deleteList, 7);
        }
    }

    public WatchRecordListV1Response() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12682, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.dataVersion = 0L;
        this.pageContext = "";
        this.hasNextPage = false;
        this.recordList = null;
        this.isUpdateAll = false;
        this.lastClearAllTimeInterval = 0L;
        this.deleteList = null;
    }

    public WatchRecordListV1Response(int errCode, long dataVersion, String pageContext, boolean hasNextPage, ArrayList<WatchRecordV1> recordList, boolean isUpdateAll, long lastClearAllTimeInterval, ArrayList<WatchRecordV1> deleteList) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12682, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, Integer.valueOf(errCode), Long.valueOf(dataVersion), pageContext,
                    Boolean.valueOf(hasNextPage), recordList, Boolean.valueOf(isUpdateAll),
                    Long.valueOf(lastClearAllTimeInterval), deleteList);
            return;
        }
        this.errCode = 0;
        this.dataVersion = 0L;
        this.pageContext = "";
        this.hasNextPage = false;
        this.recordList = null;
        this.isUpdateAll = false;
        this.lastClearAllTimeInterval = 0L;
        this.deleteList = null;
        // Arguments are stored as given, and the lists are kept by reference, so later changes by
        // the caller show up in this response.
        this.errCode = errCode;
        this.dataVersion = dataVersion;
        this.pageContext = pageContext;
        this.hasNextPage = hasNextPage;
        this.recordList = recordList;
        this.isUpdateAll = isUpdateAll;
        this.lastClearAllTimeInterval = lastClearAllTimeInterval;
        this.deleteList = deleteList;
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12682, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            // Both prototypes are built only when no redirector is registered for the static
            // initializer; otherwise they stay null.
            cache_recordList = new ArrayList();
            cache_recordList.add(new WatchRecordV1());
            cache_deleteList = new ArrayList();
            cache_deleteList.add(new WatchRecordV1());
        }
    }
}
