/*
 * Carries a list request in JCE tagged form: four strings at tags 0 to 3 and an int at tag 4. Only
 * channelId is required on read, and it is written unconditionally; the other strings are written
 * only when non-null. The class has no nested structs, so it has no static templates and no static
 * block. Each method and constructor still defers to a redirector from PatchRedirectCenter when
 * one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VideoListRequest extends JceStruct {

    public String channelId;
    public String filterValue;
    public String refreshContext;
    public String pageContext;
    public int filterType;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12647, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // channelId at tag 0 is read as required. The remaining tags are optional, and filterType
        // keeps its current value when tag 4 is absent.
        this.channelId = jceInputStream.readString(0, true);

        this.filterValue = jceInputStream.readString(1, false);

        this.refreshContext = jceInputStream.readString(2, false);

        this.pageContext = jceInputStream.readString(3, false);

        this.filterType = jceInputStream.read(this.filterType, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12647, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // As the required tag, channelId is written without the null check used for tags 1 to 3.
        jceOutputStream.write(this.channelId, 0);

        if (null != this.filterValue) {
            jceOutputStream.write(this.filterValue, 1);
        }

        if (null != this.refreshContext) {
            jceOutputStream.write(this.refreshContext, 2);
        }

        if (null != this.pageContext) {
            jceOutputStream.write(this.pageContext, 3);
        }

        jceOutputStream.write(this.filterType, 4);
    }

    public VideoListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12647, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // All strings default to "". Example: a fresh request writes every tag from 0 to 4, with
        // empty strings and filterType 0.
        this.channelId = "";
        this.filterValue = "";
        this.refreshContext = "";
        this.pageContext = "";
        this.filterType = 0;
    }

    public VideoListRequest(
            String channelId,
            String filterValue,
            String refreshContext,
            String pageContext,
            int filterType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12647, (short) 2);
        if (redirector != null) {
            // Only filterType needs boxing for the redirector call; the strings are passed as they
            // are.
            redirector.redirect(
                    (short) 2,
                    this,
                    channelId,
                    filterValue,
                    refreshContext,
                    pageContext,
                    Integer.valueOf(filterType));
            return;
        }
        this.channelId = channelId;
        this.filterValue = filterValue;
        this.refreshContext = refreshContext;
        this.pageContext = pageContext;
        this.filterType = filterType;
    }
}
