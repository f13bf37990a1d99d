/*
 * Groups three UserCenterItem slots for search, scan and notification, encoded as nested structs
 * under optional JCE tags 0, 1 and 2. readFrom decodes each slot through its own static
 * UserCenterItem prototype, and writeTo omits null slots. Each member hands off to a
 * PatchRedirectCenter redirector when one is returned for its index.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class UserCenterToolBar extends JceStruct {
    
    public UserCenterItem searchItem;      //搜索项
    public UserCenterItem scanItem;     //扫一扫项
    public UserCenterItem notificationItem; //通知项
    
    public UserCenterToolBar() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12616, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // All slots start null, so a default toolbar writes nothing.
        this.searchItem = null;
        this.scanItem = null;
        this.notificationItem = null;
    }
    
    public UserCenterToolBar(UserCenterItem searchItem, UserCenterItem scanItem, UserCenterItem notificationItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12616, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, searchItem, scanItem, notificationItem);
            return;
        }
        // These nulls are overwritten by the arguments below, so any slot may still end up null.
        this.searchItem = null;
        this.scanItem = null;
        this.notificationItem = null;
        this.searchItem = searchItem;
        this.scanItem = scanItem;
        this.notificationItem = notificationItem;
    }
    
    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12616, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Each slot read passes a prototype item so the stream knows to decode a UserCenterItem.
        // The three prototypes are separate objects built the same way.
        this.searchItem = (UserCenterItem) stream.read(cache_searchItem, 0, false);
        this.scanItem = (UserCenterItem) stream.read(cache_scanItem, 1, false);
        this.notificationItem = (UserCenterItem) stream.read(cache_notificationItem, 2, false);
    }
    
    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12616, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Each slot is written only when set. The reader treats all three tags as optional, so a
        // missing one is read back without error.
        if (this.searchItem != null) {
            stream.write(this.searchItem, 0);
        }
        
        if (this.scanItem != null) {
            stream.write(this.scanItem, 1);
        }
        
        if (this.notificationItem != null) {
            stream.write(this.notificationItem, 2);
        }
        
    }
    
    static {
        // When a redirector handles the static setup, the three prototypes are not created here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12616, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_searchItem = new UserCenterItem();
            cache_scanItem = new UserCenterItem();
            cache_notificationItem = new UserCenterItem();
        }
    }
    
    /**
     * These fields have no initializers, so the static block's assignments are not overwritten.
     */
    public static UserCenterItem cache_searchItem;
    public static UserCenterItem cache_scanItem;
    public static UserCenterItem cache_notificationItem;
}
