/*
 * Filter criteria for game lists: a map from string keys to string lists, plus four long flags, at
 * Jce tags 0 to 4. The map is optional in both directions. The four flags are always written, and
 * they keep their current values when absent on read. GameIDsToSubscribeRequest and
 * GameListRequest both embed this struct. Each member first defers to a redirector from
 * PatchRedirectCenter under class id 11994.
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

public final class GameListFilter extends JceStruct {
    public static Map<String, ArrayList<String>> cache_gameFieldFilter;
    public Map<String, ArrayList<String>> gameFieldFilter;
    public long isChina;
    public long isCompositeHot;
    public long isGold;
    public long isHot;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11994, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The cast is unchecked; the decoded map follows the template's shape, with String keys
        // and ArrayList<String> values.
        this.gameFieldFilter = (Map) jceInputStream.read(cache_gameFieldFilter, 0, false);
        this.isGold = jceInputStream.read(this.isGold, 1, false);
        this.isHot = jceInputStream.read(this.isHot, 2, false);
        this.isChina = jceInputStream.read(this.isChina, 3, false);
        this.isCompositeHot = jceInputStream.read(this.isCompositeHot, 4, false);
    }

    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11994, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return "GameListFilter{gameFieldFilter=" + this.gameFieldFilter + ", isGold=" + this.isGold + ", isHot=" + this.isHot + ", isChina=" + this.isChina + '}';
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11994, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Only the map is guarded, so a null map leaves tag 0 out of the output.
        if (this.gameFieldFilter != null) {
            jceOutputStream.write(this.gameFieldFilter, 0);
        }
        // The flags are written even when 0, so output from this writer always contains tags 1 to
        // 4.
        jceOutputStream.write(this.isGold, 1);
        jceOutputStream.write(this.isHot, 2);
        jceOutputStream.write(this.isChina, 3);
        jceOutputStream.write(this.isCompositeHot, 4);
    }

    public GameListFilter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11994, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // All flags default to 0 and the map to null, so a default filter writes only tags 1 to 4.
        this.gameFieldFilter = null;
        this.isGold = 0;
        this.isHot = 0;
        this.isChina = 0;
        this.isCompositeHot = 0;
    }

    public GameListFilter(Map<String, ArrayList<String>> gameFieldFilter, long isGold, long isHot, long isChina, long isCompositeHot) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11994, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, gameFieldFilter, Long.valueOf(isGold), Long.valueOf(isHot),
                    Long.valueOf(isChina), Long.valueOf(isCompositeHot));
            return;
        }
        this.gameFieldFilter = null;
        this.isGold = 0;
        this.isHot = 0;
        this.isChina = 0;
        this.isCompositeHot = 0;
        // The map is stored by reference, so later edits by the caller change what writeTo sends.
        this.gameFieldFilter = gameFieldFilter;
        this.isGold = isGold;
        this.isHot = isHot;
        this.isChina = isChina;
        this.isCompositeHot = isCompositeHot;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11994, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
        } else {
            // A HashMap with one entry, key "" mapped to [""], shows the reader that keys are
            // Strings and values are ArrayList<String>.
            cache_gameFieldFilter = new HashMap();
            ArrayList<String> arrayList = new ArrayList();
            arrayList.add("");
            cache_gameFieldFilter.put("", arrayList);
        }
    }
}
