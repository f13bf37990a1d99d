/*
 * Carries an int scene and two optional string lists, and moves them to and from JCE form under
 * tags 0, 1 and 2. readFrom and writeTo use the same tag order. The static lists act as
 * element-type templates for decoding the two lists. Each method and the static block first check
 * for a redirector with 13332 and hand the call over when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class FloatLayerMatchListRequest extends JceStruct {
    // Prototype lists that tell the decoder which element types to read
    public static ArrayList<String> cache_matchIDs;
    public static ArrayList<String> cache_sportsIDs;
    public int scene;
    public ArrayList<String> matchIDs;
    public ArrayList<String> sportsIDs;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13332, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The current scene is passed in as the default value for an absent tag 0, which is 0 on a
        // freshly built request.
        this.scene = jceInputStream.read(this.scene, 0, false);
        this.matchIDs = (ArrayList) jceInputStream.read(cache_matchIDs, 1, false);
        this.sportsIDs = (ArrayList) jceInputStream.read(cache_sportsIDs, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13332, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // scene is a primitive and is always written, while each list is written only when
        // non-null. A default request therefore carries just tag 0 with the value 0.
        jceOutputStream.write(this.scene, 0);
        ArrayList<String> matchIdList = this.matchIDs;
        if (matchIdList != null) {
            jceOutputStream.write(matchIdList, 1);
        }
        ArrayList<String> sportsIdList = this.sportsIDs;
        if (sportsIdList != null) {
            jceOutputStream.write(sportsIdList, 2);
        }
    }

    public FloatLayerMatchListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13332, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.scene = 0;
        this.matchIDs = null;
        this.sportsIDs = null;
    }

    public FloatLayerMatchListRequest(int scene, ArrayList<String> matchIDs, ArrayList<String> sportsIDs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13332, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(scene), matchIDs, sportsIDs});
            return;
        }
        // The list arguments are stored by reference, so later changes the caller makes to them
        // show up in what writeTo sends.
        this.scene = 0;
        this.matchIDs = null;
        this.sportsIDs = null;
        this.scene = scene;
        this.matchIDs = matchIDs;
        this.sportsIDs = sportsIDs;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13332, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Each template holds a single empty string, which gives the decoder a sample element
            // of type String.
            cache_matchIDs = new ArrayList<>();
            cache_matchIDs.add("");
            cache_sportsIDs = new ArrayList<>();
            cache_sportsIDs.add("");
        }
    }
}
