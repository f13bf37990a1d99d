/*
 * Holds a list of circle cards with an optional rich title, a title-visibility flag, a separator
 * height and an impression, encoded as JCE tags 0 to 4. Every tag is optional on read. The flag
 * and the height are always written, while the list, title and impression are written only when
 * non-null. Caches built at class initialisation serve as decode templates, and each method defers
 * to a redirector for its slot when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONATVCircleCardListItem extends JceStruct {
    public static ArrayList<ONATVCircleCardItem> cache_list;
    public static ONARichTitleItem cache_title;
    public static Impression cache_impression;

    public ArrayList<ONATVCircleCardItem> list;
    public ONARichTitleItem title;
    public boolean showTitle;
    public float separatorHeight;
    public Impression impression;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12360, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // One sample ONATVCircleCardItem gives the stream the element type to decode for the
            // list at tag 0.
            cache_list = new ArrayList<>();
            cache_list.add(new ONATVCircleCardItem());
            cache_title = new ONARichTitleItem();
            cache_impression = new Impression();
        }
    }

    public ONATVCircleCardListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12360, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.list = null;
        this.title = null;
        // showTitle defaults to true rather than false, and readFrom relies on that default when
        // tag 2 is absent.
        this.showTitle = true;
        this.separatorHeight = 0.0f;
        this.impression = null;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12360, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Unlike the big-video list, the list here is optional, so list can be null after a read.
        this.list = (ArrayList) jceInputStream.read(cache_list, 0, false);
        this.title = (ONARichTitleItem) jceInputStream.read(cache_title, 1, false);
        // Both primitives pass their current values as fallbacks. On a freshly built object, a
        // stream lacking tag 2 gives showTitle true and one lacking tag 3 gives separatorHeight
        // 0.0. On a reused object, the previous values stay.
        this.showTitle = jceInputStream.read(this.showTitle, 2, false);
        this.separatorHeight = jceInputStream.read(this.separatorHeight, 3, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12360, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // An empty list is non-null and is still written; only null skips tag 0.
        if (this.list != null) {
            jceOutputStream.write(this.list, 0);
        }
        if (this.title != null) {
            jceOutputStream.write(this.title, 1);
        }
        // showTitle and separatorHeight are always written, so a reader gets explicit values
        // instead of falling back to its own defaults.
        jceOutputStream.write(this.showTitle, 2);
        jceOutputStream.write(this.separatorHeight, 3);
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 4);
        }
    }

    public ONATVCircleCardListItem(ArrayList<ONATVCircleCardItem> list, ONARichTitleItem title, boolean showTitle, float separatorHeight, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12360, (short) 2);
        if (redirector != null) {
            // The primitives are boxed with Boolean.valueOf and Float.valueOf before the hand-off,
            // in parameter order.
            redirector.redirect((short) 2, this, list, title, Boolean.valueOf(showTitle),
                    Float.valueOf(separatorHeight), impression);
            return;
        }
        // showTitle is reset to true and then replaced by the argument, so the constructed object
        // reflects only the arguments passed.
        this.list = null;
        this.title = null;
        this.showTitle = true;
        this.separatorHeight = 0.0f;
        this.impression = null;
        this.list = list;
        this.title = title;
        this.showTitle = showTitle;
        this.separatorHeight = separatorHeight;
        this.impression = impression;
    }
}
