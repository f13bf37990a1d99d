/*
 * Response holding an int error code, an error message, a map from string keys to lists of
 * sub-game items, and a map from strings to strings, encoded as optional JCE tags 0 to 3. readFrom
 * decodes the two maps using static sample maps from the static block. That block sits after the
 * constructors in the source but runs at class initialization, before any of them. writeTo always
 * writes errCode and writes the other three only when they are non-null. A registered patch
 * redirector can replace any member, which then skips its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SubGameListResponse extends JceStruct {

    /**
     * Sample maps, each with one entry, that tell the stream which key and value types to build,
     * since erased generics cannot supply them at runtime; every instance shares them.
     */
    public static Map<String, ArrayList<ONAMatchSubGameItem>> cache_subGameItemMap;
    public static Map<String, String> cache_locateGameIDMap;

    public int errCode;

    public String errMsg;

    public Map<String, ArrayList<ONAMatchSubGameItem>> subGameItemMap;

    public Map<String, String> locateGameIDMap;

    @Override
    public void readFrom(JceInputStream inputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12531, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, inputStream);
            return;
        }
        this.errCode = inputStream.read(this.errCode, 0, false);
        this.errMsg = inputStream.readString(1, false);
        // The cast is unchecked; the element types of the decoded map follow the sample entry in
        // cache_subGameItemMap, a list holding one ONAMatchSubGameItem.
        this.subGameItemMap =
                ((Map<String, ArrayList<ONAMatchSubGameItem>>)
                        inputStream.read(cache_subGameItemMap, 2, false));
        this.locateGameIDMap =
                ((Map<String, String>) inputStream.read(cache_locateGameIDMap, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12531, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, outputStream);
            return;
        }
        outputStream.write(this.errCode, 0);
        if (null != this.errMsg) {
            outputStream.write(this.errMsg, 1);
        }
        if (null != this.subGameItemMap) {
            outputStream.write(this.subGameItemMap, 2);
        }
        if (null != this.locateGameIDMap) {
            outputStream.write(this.locateGameIDMap, 3);
        }
    }

    public SubGameListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12531, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A default response has errCode 0, an empty message and null maps, so writeTo emits tags
        // 0 and 1 only.
        this.errCode = 0;
        this.errMsg = "";
        this.subGameItemMap = null;
        this.locateGameIDMap = null;
    }

    public SubGameListResponse(
            int errCode,
            String errMsg,
            Map<String, ArrayList<ONAMatchSubGameItem>> subGameItemMap,
            Map<String, String> locateGameIDMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12531, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, subGameItemMap, locateGameIDMap);
            return;
        }
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.subGameItemMap = subGameItemMap;
        this.locateGameIDMap = locateGameIDMap;
    }

    static {
        // An installed hotfix patch may take over any member of this class.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12531, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_subGameItemMap = new HashMap();
            // One element is added so the sample list carries its element type for decoding.
            ArrayList arrayList = new ArrayList();
            arrayList.add(new ONAMatchSubGameItem());
            cache_subGameItemMap.put("", arrayList);
            cache_locateGameIDMap = new HashMap();
            cache_locateGameIDMap.put("", "");
        }
    }
}
