/*
 * Describes where something is shown: an int scene code, a list of string ids, an
 * official-selection flag and an optional nested Impression, as JCE tags 0 to 3. Static cache
 * objects built once in the static initializer serve as type templates when decoding the list and
 * the struct. Each method defers to a PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class DisplayPosition extends JceStruct {
    public static int cache_scene;
    public static ArrayList<String> cache_ids = null;
    public static Impression cache_impression;
    public int scene;
    public ArrayList<String> ids;
    public boolean isOfficialSelection;
    public Impression impression;

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13306, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        this.scene = _is.read(this.scene, 0, false);
        // Unlike scene, the current ids and impression are not passed in, only the static
        // templates, so their prior contents are not offered as fallbacks for a missing tag.
        this.ids = (ArrayList) _is.read(cache_ids, 1, false);
        this.isOfficialSelection = _is.read(this.isOfficialSelection, 2, false);
        this.impression = (Impression) _is.read(cache_impression, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13306, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.scene, 0);
        // ids and impression are optional and omitted when null. scene and isOfficialSelection are
        // always written, so a default object still emits tags 0 and 2.
        if (this.ids != null) {
            _os.write(this.ids, 1);
        }
        _os.write(this.isOfficialSelection, 2);
        if (this.impression != null) {
            _os.write(this.impression, 3);
        }

    }

    public DisplayPosition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13306, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.scene = 0;
        // ids and impression start null, so a default DisplayPosition writes neither tag 1 nor tag
        // 3.
        this.ids = null;
        this.isOfficialSelection = false;
        this.impression = null;
    }

    public DisplayPosition(int scene, ArrayList<String> ids, boolean isOfficialSelection, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13306, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(scene), ids, Boolean.valueOf(isOfficialSelection), impression);
            return;
        }

        this.scene = 0;
        this.ids = null;
        this.isOfficialSelection = false;
        this.impression = null;
        this.scene = scene;
        this.ids = ids;
        this.isOfficialSelection = isOfficialSelection;
        this.impression = impression;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13306, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_scene = 0;
            // The single empty-string entry marks String as the element type of the tag-1 list for
            // the decoder.
            cache_ids = new ArrayList();
            cache_ids.add("");

            cache_impression = new Impression();
        }
    }
}
