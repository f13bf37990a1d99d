/*
 * Models one entry with a label, icon URL, action, validity flag and impression, encoded with
 * optional JCE tags 0 to 4. writeTo emits the reference fields only when non-null, and readFrom
 * decodes the Action and Impression through static prototypes. Every constructor, method and the
 * static block first yields to a PatchRedirectCenter redirector when one is returned for its
 * index.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 我的tab,功能项icon文案以及跳转地址
 */
public final class UserCenterItem extends JceStruct {
    
    public String text; //名称
    public String iconUrl;     //图标
    public Action action;     //跳转地址
    public boolean valid;       //是否有效
    public Impression impression;
    
    public UserCenterItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12615, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.text = "";
        this.iconUrl = "";
        this.action = null;
        // valid defaults to true, so a default-built item read from a stream without tag 3 counts
        // as valid.
        this.valid = true;
        this.impression = null;
    }
    
    public UserCenterItem(String text, String iconUrl, Action action, boolean valid, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12615, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, text, iconUrl, action, Boolean.valueOf(valid), impression);
            return;
        }
        // These defaults are overwritten immediately, so null arguments are stored as given.
        this.text = "";
        this.iconUrl = "";
        this.action = null;
        this.valid = true;
        this.impression = null;
        this.text = text;
        this.iconUrl = iconUrl;
        this.action = action;
        this.valid = valid;
        this.impression = impression;
    }
    
    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12615, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Each tag is optional; the boolean read at tag 3 passes the current valid value as its
        // fallback.
        this.text = stream.readString(0, false);
        this.iconUrl = stream.readString(1, false);
        // cache_action and cache_impression are prototypes that tell the stream which struct types
        // to build for tags 2 and 4.
        this.action = (Action) stream.read(cache_action, 2, false);
        this.valid = stream.read(this.valid, 3, false);
        this.impression = (Impression) stream.read(cache_impression, 4, false);
    }
    
    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12615, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        if (this.text != null) {
            stream.write(this.text, 0);
        }
        
        if (this.iconUrl != null) {
            stream.write(this.iconUrl, 1);
        }
        
        if (this.action != null) {
            stream.write(this.action, 2);
        }
        
        // valid is a primitive and is always written, so even an item with every reference null
        // still emits tag 3.
        stream.write(this.valid, 3);
        if (this.impression != null) {
            stream.write(this.impression, 4);
        }
        
    }
    
    static {
        // When a redirector handles the static setup, the two prototypes are left unassigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12615, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }
    
    /**
     * These fields are declared after the static block without initializers, so its assignments
     * remain.
     */
    public static Action cache_action;
    public static Impression cache_impression;
}
