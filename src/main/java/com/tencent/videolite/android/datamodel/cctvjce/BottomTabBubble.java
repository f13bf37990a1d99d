/*
 * Holds the fields of one bottom-tab bubble and converts them to and from the JCE tagged binary
 * format, as tags 0 to 8 in declaration order. Every constructor, readFrom, writeTo and the static
 * initializer first asks PatchRedirectCenter for a redirector under class id 13190 and its own
 * method index. When one is returned, the whole body is handed to it and skipped. readFrom decodes
 * the map and nested-struct fields through the shared static cache_ prototypes, which the static
 * block fills only when no redirector is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class BottomTabBubble extends JceStruct {
    public static int cache_scene;
    /**
     * Prototype map whose single String-to-String entry tells the generic reader the key and value
     * types for tag 7; it is shared by all instances and used only as a type sample in readFrom.
     */
    public static Map<String, String> cache_params;
    public String id;
    public int scene;
    public String content;
    public String imageURL;
    public int timeSpanHour;
    public int tipsDisTime;
    public String schema;
    public Map<String, String> params;
    public Impression impression;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13190, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Prototypes are built only when no redirector takes over. cache_impression is
            // assigned here before its textual declaration, which is legal because the declaration
            // below has no initializer and so does not overwrite it.
            cache_scene = 0;
            cache_params = new HashMap();
            cache_params.put("", "");
            cache_impression = new Impression();
        }
    }

    public static Impression cache_impression;

    public BottomTabBubble() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13190, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.id = "";
        this.scene = 0;
        this.content = "";
        this.imageURL = "";
        this.timeSpanHour = 0;
        this.tipsDisTime = 0;
        this.schema = "";
        // Map and struct fields start as null, so writeTo leaves out tags 7 and 8 until they are
        // set.
        this.params = null;
        this.impression = null;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13190, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        this.id = _is.readString(0, false);
        // Every tag is optional. For primitives the current value is passed as the default, so a
        // missing tag keeps the 0 from the constructor or whatever was set before.
        this.scene = _is.read(this.scene, 1, false);
        this.content = _is.readString(2, false);
        this.imageURL = _is.readString(3, false);
        this.timeSpanHour = _is.read(this.timeSpanHour, 4, false);
        this.tipsDisTime = _is.read(this.tipsDisTime, 5, false);
        this.schema = _is.readString(6, false);
        // cache_params tells the generic read which key and value types to decode, and the result
        // is cast back to Map.
        this.params = (Map) _is.read(cache_params, 7, false);
        this.impression = (Impression) _is.read(cache_impression, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13190, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Null strings are skipped rather than written, while ints are always emitted. For
        // example, a default-constructed instance writes tags 0 to 6 and nothing for 7 or 8.
        if (this.id != null) {
            _os.write(this.id, 0);
        }
        _os.write(this.scene, 1);
        if (this.content != null) {
            _os.write(this.content, 2);
        }
        if (this.imageURL != null) {
            _os.write(this.imageURL, 3);
        }
        _os.write(this.timeSpanHour, 4);
        _os.write(this.tipsDisTime, 5);
        if (this.schema != null) {
            _os.write(this.schema, 6);
        }
        if (this.params != null) {
            _os.write(this.params, 7);
        }
        if (this.impression != null) {
            _os.write(this.impression, 8);
        }
    }

    /**
     * Assigns the arguments as given, with no null checks or copying; a null String or Map passed
     * here simply omits that tag in writeTo.
     */
    public BottomTabBubble(String id, int scene, String content, String imageURL, int timeSpanHour, int tipsDisTime, String schema, Map<String, String> params, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13190, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id, Integer.valueOf(scene), content, imageURL,
                    Integer.valueOf(timeSpanHour), Integer.valueOf(tipsDisTime), schema, params, impression);
            return;
        }
        this.id = id;
        this.scene = scene;
        this.content = content;
        this.imageURL = imageURL;
        this.timeSpanHour = timeSpanHour;
        this.tipsDisTime = tipsDisTime;
        this.schema = schema;
        this.params = params;
        this.impression = impression;
    }
}
