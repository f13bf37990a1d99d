/*
 * Holds an int error code, an error message, an optional TextInfo title and a list of
 * ONAFloatLayerMatchItem entries, and converts them to and from JCE form under tags 0 to 3. The
 * static title and the one-element list serve as type templates that the decoder needs for the
 * nested struct and for the list elements. Each method and the static block first look for a
 * redirector with 13333 and delegate the call when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class FloatLayerMatchListResponse extends JceStruct {
    // Prototype values that tell the decoder which types to read
    public static TextInfo cache_title;
    public static ArrayList<ONAFloatLayerMatchItem> cache_matchItems;
    public int errCode;
    public String errMsg;
    public TextInfo title;
    public ArrayList<ONAFloatLayerMatchItem> matchItems;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13333, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Read order and tags mirror writeTo. errCode passes its current value as the default.
        // title and matchItems rely on the static templates having been set up by the static
        // block.
        this.errCode = jceInputStream.read(this.errCode, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        this.title = (TextInfo) jceInputStream.read(cache_title, 2, false);
        this.matchItems = (ArrayList) jceInputStream.read(cache_matchItems, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13333, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode always goes out, while errMsg, title and matchItems are skipped when null. A
        // default response therefore writes errCode 0 and an empty errMsg, and omits tags 2 and 3.
        jceOutputStream.write(this.errCode, 0);
        String message = this.errMsg;
        if (message != null) {
            jceOutputStream.write(message, 1);
        }
        TextInfo textInfo = this.title;
        if (textInfo != null) {
            jceOutputStream.write(textInfo, 2);
        }
        ArrayList<ONAFloatLayerMatchItem> items = this.matchItems;
        if (items != null) {
            jceOutputStream.write(items, 3);
        }
    }

    public FloatLayerMatchListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13333, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.title = null;
        this.matchItems = null;
    }

    public FloatLayerMatchListResponse(int errCode, String errMsg, TextInfo title, ArrayList<ONAFloatLayerMatchItem> matchItems) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13333, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, title, matchItems);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.title = null;
        this.matchItems = null;
        // The arguments overwrite the defaults just set. A null errMsg, title or list means
        // writeTo leaves that tag out.
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.title = title;
        this.matchItems = matchItems;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13333, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_title = new TextInfo();
            // The list template holds one fresh ONAFloatLayerMatchItem as its sample element.
            cache_matchItems = new ArrayList<>();
            cache_matchItems.add(new ONAFloatLayerMatchItem());
        }
    }
}
