/*
 * Describes a tab with an id, a type, a map from strings to string lists, a name, a secondary
 * name, a default-tab number and a parent string, encoded as optional JCE tags 0 to 6. readFrom
 * decodes whichever tags are present, and writeTo writes the two ints always and the other fields
 * only when non-null. The map is decoded against a static template map built once at class load.
 * Each member first looks for a redirector under key 12193 and hands the call to it when found.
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

public final class ONAATMTabItem extends JceStruct {
    /**
     * Template map for tag 2. Its single entry shows the reader the key type and the
     * list-of-strings value type.
     */
    public static Map<String, ArrayList<String>> cache_fvsMap;
    public static TextInfo cache_name;
    public static TextInfo cache_viceName;
    /**
     * Read and written as an int at tag 5. Its meaning is not interpreted in this class.
     */
    public int defaultTab;
    public Map<String, ArrayList<String>> fvsMap;
    public String id;
    public TextInfo name;
    public String parent;
    public int type;
    public TextInfo viceName;

    public ONAATMTabItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12193, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Unlike the program item, no field here is required on read, so these defaults are the
        // values a sparse stream can leave behind.
        this.id = "";
        this.type = 0;
        this.fvsMap = null;
        this.name = null;
        this.viceName = null;
        this.defaultTab = 0;
        this.parent = "";
    }

    public ONAATMTabItem(String id, int type, Map<String, ArrayList<String>> fvsMap, TextInfo name, TextInfo viceName, int defaultTab, String parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12193, (short) 2);
        if (redirector != null) {
            // type and defaultTab are boxed with Integer.valueOf; the other arguments pass as
            // references.
            redirector.redirect((short) 2, this, id, Integer.valueOf(type), fvsMap, name, viceName,
                    Integer.valueOf(defaultTab), parent);
            return;
        }
        // Overwritten right below. A caller passing a null map or null names stores nulls, and
        // writeTo then omits those tags.
        this.id = "";
        this.type = 0;
        this.fvsMap = null;
        this.name = null;
        this.viceName = null;
        this.defaultTab = 0;
        this.parent = "";
        this.id = id;
        this.type = type;
        this.fvsMap = fvsMap;
        this.name = name;
        this.viceName = viceName;
        this.defaultTab = defaultTab;
        this.parent = parent;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12193, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Even the id is optional. A stream with no tags at all still decodes, leaving type and
        // defaultTab at their current values.
        this.id = jceInputStream.readString(0, false);
        this.type = jceInputStream.read(this.type, 1, false);
        // Tag 2 decodes into a map shaped like the template.
        this.fvsMap = (Map) jceInputStream.read(cache_fvsMap, 2, false);
        this.name = (TextInfo) jceInputStream.read(cache_name, 3, false);
        this.viceName = (TextInfo) jceInputStream.read(cache_viceName, 4, false);
        // Like type, the current value is the fallback, so a missing tag 5 leaves defaultTab at 0
        // on a fresh item.
        this.defaultTab = jceInputStream.read(this.defaultTab, 5, false);
        this.parent = jceInputStream.readString(6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12193, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Strings, the map and both names are null-checked. A no-argument item writes tags 0, 1, 5
        // and 6, since its map and names are null.
        String id = this.id;
        if (id != null) {
            jceOutputStream.write(id, 0);
        }
        // Primitive tags 1 and 5 are written unconditionally.
        jceOutputStream.write(this.type, 1);
        Map<String, ArrayList<String>> fvsMap = this.fvsMap;
        if (fvsMap != null) {
            jceOutputStream.write(fvsMap, 2);
        }
        TextInfo name = this.name;
        if (name != null) {
            jceOutputStream.write(name, 3);
        }
        TextInfo viceName = this.viceName;
        if (viceName != null) {
            jceOutputStream.write(viceName, 4);
        }
        jceOutputStream.write(this.defaultTab, 5);
        String parent = this.parent;
        if (parent != null) {
            jceOutputStream.write(parent, 6);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12193, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Each template level holds one entry so the reader can see the nested types. The
            // entry contents carry no meaning.
            cache_fvsMap = new HashMap<>();
            ArrayList<String> list = new ArrayList<>();
            list.add("");
            cache_fvsMap.put("", list);
            cache_name = new TextInfo();
            cache_viceName = new TextInfo();
        }
    }
}
