/*
 * Groups a date bar with a list of news items and a top-group flag, and serializes them as
 * optional JCE tags 0, 1 and 2. On write, the date bar and the list are emitted only when
 * non-null, while the boolean is always written. The static block, constructors and stream methods
 * first check PatchRedirectCenter under id 12301 and their own index, and a returned redirector
 * replaces the local body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONANewsGroup extends JceStruct {
    
    public static NewsDateBarItem cache_dateBar;
    
    /**
     * Single-element prototype list whose ONANewsItem tells readFrom the element type to decode
     * for tag 1. Each decoded element then goes through ONANewsItem.readFrom.
     */
    public static ArrayList<ONANewsItem> cache_news;
    
    public NewsDateBarItem dateBar;
    
    public ArrayList<ONANewsItem> news;
    
    public boolean isTopGroup;
    
    static {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12301, (short)5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)5);
        } else {
            cache_dateBar = new NewsDateBarItem();
            cache_news = new ArrayList<>();
            ONANewsItem item = new ONANewsItem();
            cache_news.add(item);
        }
    }

    public ONANewsGroup() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12301, (short)1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)1, new Object[]{this});
            return;
        }
        this.dateBar = null;
        this.news = null;
        // isTopGroup defaults to true, unlike isTop in ONANewsItem. Since readFrom passes the
        // current value as the fallback, a group read from input without tag 2 stays true.
        this.isTopGroup = true;
    }

    public ONANewsGroup(NewsDateBarItem dateBar, ArrayList<ONANewsItem> news, boolean isTopGroup) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12301, (short)2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)2, this, dateBar, news, isTopGroup);
            return;
        }
        this.dateBar = null;
        this.news = null;
        this.isTopGroup = true;
        // The arguments replace the defaults, and the news list is kept by reference rather than
        // copied.
        this.dateBar = dateBar;
        this.news = news;
        this.isTopGroup = isTopGroup;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12301, (short)4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)4, this, jceInputStream);
            return;
        }
        this.dateBar = (NewsDateBarItem)jceInputStream.read(cache_dateBar, 0, false);
        this.news = (ArrayList)jceInputStream.read(cache_news, 1, false);
        // Each tag is optional, so the dateBar and news fields come from whatever the stream
        // returns when their tag is missing.
        this.isTopGroup = jceInputStream.read(this.isTopGroup, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12301, (short)3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)3, this, jceOutputStream);
            return;
        }
        if (this.dateBar != null) {
            jceOutputStream.write(this.dateBar, 0);
        }
        if (this.news != null) {
            jceOutputStream.write(this.news, 1);
        }
        // The flag is always written, so a reader gets the actual value and never falls back to
        // its own default.
        jceOutputStream.write(this.isTopGroup, 2);
    }
}
