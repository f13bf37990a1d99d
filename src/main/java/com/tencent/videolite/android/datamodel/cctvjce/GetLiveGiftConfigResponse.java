/*
 * Holds a response as a JCE struct: errCode at tag 0, required on read, then errMsg, balance, a
 * list of LiveGiftItem structs and a nested Action struct at tags 1 to 4. The static initializer
 * builds the two templates readFrom needs, a one-element gift list and a default Action. writeTo
 * writes the same tags in the same order. Every method defers to a patch redirector when one is
 * returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class GetLiveGiftConfigResponse extends JceStruct {

    /**
     * Both caches are decode templates: the list's first entry fixes the element type, and the
     * Action instance tells the stream which struct to build for tag 4.
     */
    public static ArrayList<LiveGiftItem> cache_giftList;
    public static Action cache_balanceAction;
    public int errCode;
    public String errMsg;
    public int balance;
    public ArrayList<LiveGiftItem> giftList;
    public Action balanceAction;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13397, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Only errCode is required, so a stream missing tag 0 fails to decode. Missing optional
        // ints keep their current values, and a missing errMsg reads as null.
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, false);
        this.balance = _is.read(this.balance, 2, false);
        this.giftList = (ArrayList) _is.read(cache_giftList, 3, false);
        // The cast matches the type of cache_balanceAction, the template passed in.
        this.balanceAction = (Action) _is.read(cache_balanceAction, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13397, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // errCode and balance are always written; a null errMsg, giftList or balanceAction leaves
        // its tag out.
        _os.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            _os.write(errMsg, 1);
        }
        _os.write(this.balance, 2);
        ArrayList<LiveGiftItem> giftList = this.giftList;
        if (giftList != null) {
            _os.write(giftList, 3);
        }
        Action balanceAction = this.balanceAction;
        if (balanceAction != null) {
            _os.write(balanceAction, 4);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13397, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_giftList = new ArrayList<>();
            cache_giftList.add(new LiveGiftItem());
            cache_balanceAction = new Action();
        }
    }

    public GetLiveGiftConfigResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13397, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // giftList and balanceAction start as null, so a default instance writes only tags 0, 1
        // and 2.
        this.errCode = 0;
        this.errMsg = "";
        this.balance = 0;
        this.giftList = null;
        this.balanceAction = null;
    }

    public GetLiveGiftConfigResponse(int errCode, String errMsg, int balance, ArrayList<LiveGiftItem> giftList, Action balanceAction) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13397, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, Integer.valueOf(balance), giftList, balanceAction);
            return;
        }
        // The defaults are overwritten by the arguments, and the list and Action are stored by
        // reference.
        this.errCode = 0;
        this.errMsg = "";
        this.balance = 0;
        this.giftList = null;
        this.balanceAction = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.balance = balance;
        this.giftList = giftList;
        this.balanceAction = balanceAction;
    }
}
