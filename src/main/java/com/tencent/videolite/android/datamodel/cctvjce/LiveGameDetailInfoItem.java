/*
 * Groups a logo string with three TextInfo values (name, score and pointScore) and maps them to
 * JCE tags 0 to 3. Every tag is optional in both directions: writeTo skips null fields, and
 * readFrom passes false as the required flag for each. The three static caches are built together
 * at class load and serve as the TextInfo samples for decoding tags 1 to 3. Each member first
 * checks PatchRedirectCenter under class id 12093 and hands the call over when a redirector
 * exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveGameDetailInfoItem extends JceStruct {
    
    /**
     * There is one sample per TextInfo tag. They are three distinct objects even though they share
     * a type.
     */
    public static TextInfo cache_name;
    public static TextInfo cache_score;
    public static TextInfo cache_pointScore;
    public    String   logo;
    public    TextInfo name;
    public    TextInfo score;
    public    TextInfo pointScore;
    
    public LiveGameDetailInfoItem () {
       IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12093, (short) 1);
       if (redirector != null) {
           redirector.redirect((short) 1, this);
           return;
       }
       // A fresh item serialises to tag 0 alone, holding an empty logo, because the three TextInfo
       // fields start null.
       logo = "";
       name = null;
       score = null;
       pointScore = null;
    }
    
    public LiveGameDetailInfoItem (String logo,TextInfo name,TextInfo score,TextInfo pointScore) {
       IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12093, (short) 2);
       if (redirector != null) {
           redirector.redirect((short) 2, this, logo, name, score, pointScore);
           return;
       }
       this.logo = "";
       this.name = null;
       this.score = null;
       this.pointScore = null;
       this.logo = logo;
       this.name = name;
       this.score = score;
       this.pointScore = pointScore;
    }
    
    public void writeTo(JceOutputStream jceoutputstream) {
       IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12093, (short) 3);
       if (redirector != null) {
           redirector.redirect((short) 3, this, jceoutputstream);
           return;
       }
       // Each field is checked on its own, so any subset of tags 0 to 3 can appear. For example,
       // an item built with a null logo and only score set writes tag 2 alone.
       if (logo != null) {
           jceoutputstream.write(logo, 0);
       }
       if (name != null) {
           jceoutputstream.write(name, 1);
       }
       if (score != null) {
           jceoutputstream.write(score, 2);
       }
       if (pointScore != null) {
           jceoutputstream.write(pointScore, 3);
       }
    }
    
    static {
       // Runs at class load; if it is redirected, all three caches remain null.
       IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12093, (short) 5);
       if (redirector != null) {
           redirector.redirect((short) 5);
       } else {
           cache_name = new TextInfo();
           cache_score = new TextInfo();
           cache_pointScore = new TextInfo();
       }
    }
    
    public void readFrom(JceInputStream jceinputstream) {
       IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12093, (short) 4);
       if (redirector != null) {
           redirector.redirect((short) 4, this, jceinputstream);
           return;
       }
       // Reads tags in the same 0 to 3 order that writeTo uses, casting each decoded struct back
       // to TextInfo.
       logo = jceinputstream.readString(0, false);
       name = (TextInfo)jceinputstream.read(cache_name, 1, false);
       score = (TextInfo)jceinputstream.read(cache_score, 2, false);
       pointScore = (TextInfo)jceinputstream.read(cache_pointScore, 3, false);
    }
}
