/*
 * Request carrying an optional GameListFilter, an int field from and a scheme parameter string,
 * encoded as JCE tags 0, 1 and 2, all optional on read. readFrom and writeTo share these tag
 * numbers with each other and with whatever peer decodes the bytes, and each member defers to a
 * patch redirector when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SubGameListRequest extends JceStruct {

    /**
     * cache_filter serves as the decoding template for tag 0 and is shared by all instances.
     */
    public static GameListFilter cache_filter;
    public static int cache_from;

    public GameListFilter filter;

    public int from;

    public String schemeParam;

    static {
        // An installed hotfix patch may take over any member of this class.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12530, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_filter = new GameListFilter();
            cache_from = 0;
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12530, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, inputStream);
            return;
        }
        this.filter = ((GameListFilter) inputStream.read(cache_filter, 0, false));
        // An absent tag 1 keeps the current value of from, since that value is passed as the
        // default.
        this.from = inputStream.read(this.from, 1, false);
        this.schemeParam = inputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12530, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, outputStream);
            return;
        }
        // Only from is written unconditionally; a default request, with a null filter and an empty
        // schemeParam, writes tags 1 and 2 only.
        if (null != this.filter) {
            outputStream.write(this.filter, 0);
        }
        outputStream.write(this.from, 1);
        if (null != this.schemeParam) {
            outputStream.write(this.schemeParam, 2);
        }
    }

    public SubGameListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12530, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.filter = null;
        this.from = 0;
        this.schemeParam = "";
    }

    public SubGameListRequest(GameListFilter gameListFilter, int from, String schemeParam) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12530, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, gameListFilter, Integer.valueOf(from), schemeParam});
            return;
        }
        // The filter reference is kept as passed, not copied, so the caller and this request share
        // the same GameListFilter.
        this.filter = gameListFilter;
        this.from = from;
        this.schemeParam = schemeParam;
    }
}
