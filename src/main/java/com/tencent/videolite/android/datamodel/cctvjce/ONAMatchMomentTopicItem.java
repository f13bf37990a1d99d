/*
 * Holds one topic card and converts it to and from JCE tags 0 to 6 in field order: id, cover
 * image, icon, title, visit count, jump action and impression. Every tag is optional on read and
 * every field is a reference type, so writeTo null-checks each one and an object whose fields are
 * all null encodes to nothing. The four struct fields are decoded against shared static templates
 * created in the class initializer. Each method defers to a PatchRedirectCenter redirector under
 * class id 13692 when one is returned, skipping its local body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAMatchMomentTopicItem extends JceStruct {
    public static TextInfo cache_title;
    public static TextInfo cache_visitCount;
    public static Action cache_action;
    /**
     * Templates for tags 3 to 6. They are static, so every instance shares them, and the static
     * block below creates them.
     */
    public static Impression cache_impression;
    /** 话题ID */
    public String id;
    /** 话题封面图 */
    public String img;
    /** 话题icon */
    public String icon;
    /** 话题标题 */
    public TextInfo title;
    /** 话题访问量 (PV) */
    public TextInfo visitCount;
    /** 话题跳转 */
    public Action action;
    /** 唯一标识 */
    public Impression impression;

    public ONAMatchMomentTopicItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13692, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The three strings start empty rather than null. A default-built topic therefore writes
        // tags 0 to 2 as empty strings, while its null structs are skipped.
        this.id = "";
        this.img = "";
        this.icon = "";
        this.title = null;
        this.visitCount = null;
        this.action = null;
        this.impression = null;
    }

    public ONAMatchMomentTopicItem(String id, String img, String icon, TextInfo title, TextInfo visitCount, Action action, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13692, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id, img, icon, title, visitCount, action, impression);
            return;
        }
        this.id = "";
        this.img = "";
        this.icon = "";
        this.title = null;
        this.visitCount = null;
        this.action = null;
        this.impression = null;
        // The arguments overwrite the defaults; a null string passed here is kept, and writeTo
        // then leaves its tag out.
        this.id = id;
        this.img = img;
        this.icon = icon;
        this.title = title;
        this.visitCount = visitCount;
        this.action = action;
        this.impression = impression;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13692, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, inputStream);
            return;
        }
        // Strings are read with readString and structs with read plus a template. These tag
        // numbers must stay equal to those in writeTo, since both sides locate fields only by tag.
        this.id = inputStream.readString( 0, false );
        this.img = inputStream.readString( 1, false );
        this.icon = inputStream.readString( 2, false );
        this.title = ( (TextInfo) inputStream.read( cache_title, 3, false ) );
        this.visitCount = ( (TextInfo) inputStream.read( cache_visitCount, 4, false ) );
        this.action = ( (Action) inputStream.read( cache_action, 5, false ) );
        this.impression = ( (Impression) inputStream.read( cache_impression, 6, false ) );
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13692, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, outputStream);
            return;
        }
        // Each field is tested separately, so only the non-null ones produce tags. For example, an
        // object with only id and title set writes tags 0 and 3.
        if ( null != this.id )
        {
            outputStream.write( this.id, 0 );
        }
        if ( null != this.img )
        {
            outputStream.write( this.img, 1 );
        }
        if ( null != this.icon )
        {
            outputStream.write( this.icon, 2 );
        }
        if ( null != this.title )
        {
            outputStream.write( this.title, 3 );
        }
        if ( null != this.visitCount )
        {
            outputStream.write( this.visitCount, 4 );
        }
        if ( null != this.action )
        {
            outputStream.write( this.action, 5 );
        }
        if ( null != this.impression )
        {
            outputStream.write( this.impression, 6 );
        }
    }

    static
    {
        // Index 5 covers class initialization; when a redirector is present, the four templates
        // are not built here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13692, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_title = new TextInfo();
            cache_visitCount = new TextInfo();
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }
}
