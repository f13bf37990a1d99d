/*
 * Holds an error code and message, a background image, a title text and title image, share data,
 * option items, news groups, paging and a tool colour, as a JCE struct over tags 0 to 9. writeTo
 * emits errCode every time and each other field only when non-null, in ascending tag order, and
 * readFrom reads each tag back into the matching field. The five static cache fields, built once
 * in the static block, give readFrom the nested struct and list element types to decode into. Each
 * member hands the whole call to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class NewsListResponse extends JceStruct {
    /**
     * Shared read prototypes; the shown code assigns them only in the static block and otherwise
     * only passes them to read calls.
     */
    public static TextInfo                  cache_title;
    public static ShareItem                 cache_share;
    public static ArrayList<NewsOptionItem> cache_options;
    public static ArrayList<ONANewsGroup>   cache_newsGroup;
    public static Paging                    cache_page;
    public        int                       errCode;
    public        String                    errMsg;
    public        String                    bgImage;
    public        TextInfo                  title;
    public        String                    titleImage;
    public        ShareItem                 share;
    public        ArrayList<NewsOptionItem> options;
    public        ArrayList<ONANewsGroup>   newsGroup;
    public        Paging                    page;
    public        String                    toolColor;
    
    /**
     * Tags are read in order from 0 to 9, each optional; absent string and struct tags come back
     * null, even though the no-argument constructor sets the strings to the empty string.
     */
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12185, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
        }
        else {
            // errCode passes its current value as the fallback, so it stays unchanged when tag 0
            // is missing.
            this.errCode    = jceInputStream.read(this.errCode, 0, false);
            this.errMsg     = jceInputStream.readString(1, false);
            this.bgImage    = jceInputStream.readString(2, false);
            // Nested structs are decoded into fresh objects built from the cache prototypes, so
            // the shared caches are not filled with stream data here.
            this.title      = (TextInfo) jceInputStream.read(cache_title, 3, false);
            this.titleImage = jceInputStream.readString(4, false);
            this.share      = (ShareItem) jceInputStream.read(cache_share, 5, false);
            // Both lists are decoded element by element using the single sample element placed in
            // cache_options and cache_newsGroup.
            this.options    = (ArrayList) jceInputStream.read(cache_options, 6, false);
            this.newsGroup  = (ArrayList) jceInputStream.read(cache_newsGroup, 7, false);
            this.page       = (Paging) jceInputStream.read(cache_page, 8, false);
            this.toolColor  = jceInputStream.readString(9, false);
        }
    }
    
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12185, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
        }
        else {
            // Tag numbers here must match readFrom. For example, an object whose fields other than
            // errCode and toolColor are all null writes only tag 0 and tag 9, and the reader
            // treats tags 1 to 8 as absent.
            jceOutputStream.write(this.errCode, 0);
            if (this.errMsg != null) {
                jceOutputStream.write(this.errMsg, 1);
            }
            if (this.bgImage != null) {
                jceOutputStream.write(this.bgImage, 2);
            }
            if (this.title != null) {
                jceOutputStream.write(this.title, 3);
            }
            if (this.titleImage != null) {
                jceOutputStream.write(this.titleImage, 4);
            }
            if (this.share != null) {
                jceOutputStream.write(this.share, 5);
            }
            if (this.options != null) {
                jceOutputStream.write(this.options, 6);
            }
            if (this.newsGroup != null) {
                jceOutputStream.write(this.newsGroup, 7);
            }
            if (this.page != null) {
                jceOutputStream.write(this.page, 8);
            }
            if (this.toolColor != null) {
                jceOutputStream.write(this.toolColor, 9);
            }
        }
    }
    
    /**
     * Strings start as empty strings and structs and lists as null, so a fresh object writes tags
     * 0, 1, 2, 4 and 9.
     */
    public NewsListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12185, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
        else {
            this.errCode    = 0;
            this.errMsg     = "";
            this.bgImage    = "";
            this.title      = null;
            this.titleImage = "";
            this.share      = null;
            this.options    = null;
            this.newsGroup  = null;
            this.page       = null;
            this.toolColor  = "";
        }
    }
    
    public NewsListResponse(int errCode, String errMsg, String bgImage, TextInfo title, String titleImage, ShareItem share, ArrayList<NewsOptionItem> options, ArrayList<ONANewsGroup> newsGroup, Paging page, String toolColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12185, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, bgImage, title, titleImage, share, options, newsGroup, page, toolColor);
        }
        else {
            // Every field gets its default first and then the argument, so the defaults have no
            // effect here and null arguments stay null.
            this.errCode    = 0;
            this.errMsg     = "";
            this.bgImage    = "";
            this.title      = null;
            this.titleImage = "";
            this.share      = null;
            this.options    = null;
            this.newsGroup  = null;
            this.page       = null;
            this.toolColor  = "";
            this.errCode    = errCode;
            this.errMsg     = errMsg;
            this.bgImage    = bgImage;
            this.title      = title;
            this.titleImage = titleImage;
            this.share      = share;
            this.options    = options;
            this.newsGroup  = newsGroup;
            this.page       = page;
            this.toolColor  = toolColor;
        }
    }
    
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12185, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        }
        else {
            // Each list cache gets exactly one default element, giving the list reads a sample
            // element type.
            cache_title = new TextInfo();
            cache_share = new ShareItem();
            cache_options = new ArrayList<>();
            NewsOptionItem newsOptionItem = new NewsOptionItem();
            cache_options.add(newsOptionItem);
            cache_newsGroup = new ArrayList<>();
            ONANewsGroup newsGroupItem = new ONANewsGroup();
            cache_newsGroup.add(newsGroupItem);
            cache_page = new Paging();
        }
    }
}
