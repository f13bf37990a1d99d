/*
 * Carries a page of ONAATMProgramItem entries with errCode at tag 0, errMsg at 1, programList at 2
 * and paging at 3, all optional on read. writeTo always emits errCode and emits the other three
 * only when non-null. The templates cache_programList and cache_paging tell the reader which
 * element and struct types to decode. Each constructor and method defers to a PatchRedirectCenter
 * redirector under class number 11791 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ATMListResponse extends JceStruct {
    /**
     * Shared one-element list whose ONAATMProgramItem only marks the element type for the reader.
     */
    public static ArrayList<ONAATMProgramItem> cache_programList;
    public static Paging cache_paging;
    public int errCode;

    public String errMsg;

    public ArrayList<ONAATMProgramItem> programList;

    public Paging paging;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11791, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // An absent tag 0 keeps the errCode already held, 0 for a fresh object, so it reads the
        // same as an explicit 0.
        this.errCode = jceInputStream.read(this.errCode, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        this.programList = (ArrayList) jceInputStream.read(cache_programList, 2, false);
        this.paging = (Paging) jceInputStream.read(cache_paging, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11791, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        ArrayList<ONAATMProgramItem> programList = this.programList;
        if (programList != null) {
            jceOutputStream.write(programList, 2);
        }
        Paging paging = this.paging;
        if (paging != null) {
            jceOutputStream.write(paging, 3);
        }
    }

    public ATMListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11791, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.programList = null;
        this.paging = null;
    }

    public ATMListResponse(int errCode, String errMsg, ArrayList<ONAATMProgramItem> programList, Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11791, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, programList, paging);
            return;
        }
        // Defaults first, then the arguments as given, so programList and paging are shared with
        // the caller.
        this.errCode = 0;
        this.errMsg = "";
        this.programList = null;
        this.paging = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.programList = programList;
        this.paging = paging;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11791, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Both templates are created only when no redirector is returned for index 5.
            cache_programList = new ArrayList<>();
            cache_programList.add(new ONAATMProgramItem());
            cache_paging = new Paging();
        }
    }
}
