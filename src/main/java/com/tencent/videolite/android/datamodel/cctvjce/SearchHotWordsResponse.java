/*
 * Holds the server's answer to a hot-word request: an error code, an optional message and an
 * optional list of SearchHotWord entries, serialized with JCE under tags 0 to 2. readFrom requires
 * the error code and fills the other fields only when their tags are present. writeTo mirrors
 * readFrom and leaves out null fields. Every constructor and method, and the static block, defer
 * to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class SearchHotWordsResponse extends JceStruct {
    /**
     * Template list holding one SearchHotWord, so the stream knows to decode each element of tag 2
     * as that struct.
     */
    public static ArrayList<SearchHotWord> cache_hotWordList;
    public int errCode;
    public String errMsg;
    public ArrayList<SearchHotWord> hotWordList;

    public SearchHotWordsResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12475, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.hotWordList = null;
    }

    public SearchHotWordsResponse(int errCode, String errMsg, ArrayList<SearchHotWord> hotWordList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12475, (short) 2);
        if (redirector != null) {
            // This constructor passes its arguments to the redirector as an explicit Object array
            // rather than as separate arguments.
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, hotWordList});
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.hotWordList = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.hotWordList = hotWordList;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12475, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_hotWordList = new ArrayList<>();
            cache_hotWordList.add(new SearchHotWord());
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12475, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is required, so a response without an error code fails to decode; the current
        // errCode is passed only because the read call takes a default value.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        // An absent tag 2 leaves hotWordList null, so callers must handle null as well as an empty
        // list.
        this.hotWordList = (ArrayList) jceInputStream.read(cache_hotWordList, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12475, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode is always written, even when it is 0.
        jceOutputStream.write(this.errCode, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        if (this.hotWordList != null) {
            jceOutputStream.write(this.hotWordList, 2);
        }
    }
}
