/*
 * Holds a list of reply messages with paging data, plus an error code and message, serialized as
 * JCE tags 0 to 3. The static block builds prototype objects that readFrom passes to the stream so
 * it knows which list element and struct types to decode. writeTo and readFrom must agree on tag
 * numbers and types for data to round-trip. Each constructor and both stream methods first ask
 * PatchRedirectCenter for a redirector; when one is returned, the call goes to it and the normal
 * body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class MyReplyCommentListResponse extends JceStruct {

    /**
     * Prototype list holding one MyReplyItem, shared by all instances; it serves only as the type
     * template for decoding tag 2.
     */
    public static ArrayList<MyReplyItem> cache_myReplyList;

    public static Paging cache_paging;

    // 消息列表
    public ArrayList<MyReplyItem> myReplyList;
    // 分页信息
    public Paging paging;

    public int errCode;
    public String errMsg;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12167, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_myReplyList = new ArrayList<MyReplyItem>();
            MyReplyItem item = new MyReplyItem();
            cache_myReplyList.add(item);
            cache_paging = new Paging();
        }
    }

    public MyReplyCommentListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12167, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // errMsg starts as an empty string, so the unconditional write of tag 1 has a value. The
        // list and paging start null and are left out of the output.
        errCode = 0;
        errMsg = "";
        myReplyList = null;
        paging = null;
    }

    public MyReplyCommentListResponse(int errCode, String errMsg, ArrayList<MyReplyItem> myReplyList, Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12167, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, myReplyList, paging);
            return;
        }
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.myReplyList = myReplyList;
        this.paging = paging;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12167, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // errCode and errMsg are always written. The list and paging are written only when
        // non-null, so a reader sees those tags as absent.
        _os.write(errCode, 0);
        _os.write(errMsg, 1);
        if (myReplyList != null) {
            _os.write(myReplyList, 2);
        }
        if (paging != null) {
            _os.write(paging, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12167, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Tags 0 and 1 are read as required, so data lacking either makes the read fail. Tags 2
        // and 3 are optional and decode through the static prototypes.
        errCode = _is.read(errCode, 0, true);
        errMsg = _is.readString(1, true);
        myReplyList = (ArrayList<MyReplyItem>) _is.read(cache_myReplyList, 2, false);
        paging = (Paging) _is.read(cache_paging, 3, false);
    }
}
