/*
 * Holds the result of a channel-list call, encoded as JCE tags 0 to 7: an error code and message,
 * the ordered list of ChannelItem entries, and flags for editing and the home tab. readFrom
 * decodes the list using a class-wide prototype list, whose single element tells the stream that
 * each entry is a ChannelItem. Decoding the list therefore runs ChannelItem's readFrom for every
 * element. Only errCode is required on read, and every member first defers to a patch redirector
 * when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ChannelListResponse extends JceStruct {
    /**
     * Shared by all responses and built in the static block. Adding its ChannelItem there also
     * loads that class and builds its own prototypes.
     */
    public static ArrayList<ChannelItem> cache_channelList;

    static {
        // A hot patch may take over the static initialization
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11869, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // One sample element is enough, because it only supplies the element type, not
            // content.
            cache_channelList = new ArrayList<>();
            cache_channelList.add(new ChannelItem());
        }
    }

    public ArrayList<ChannelItem> channelList;
    public int editGuideTime;
    public boolean editable;
    public int errCode;
    public String errMsg;
    public int homeTabIndex;
    public boolean homeTabSwitch;
    public int temp;

    /**
     * editable starts true and channelList null. A default response therefore writes no tag 2, and
     * a read keeps editable true when tag 4 is missing.
     */
    public ChannelListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11869, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.channelList = null;
        this.temp = 0;
        this.editable = true;
        this.editGuideTime = 0;
        this.homeTabSwitch = false;
        this.homeTabIndex = 0;
    }

    /**
     * The defaults are set and then overwritten, so each argument wins. This includes a null
     * errMsg or channelList, which writeTo then omits.
     */
    public ChannelListResponse(int errCode, String errMsg, ArrayList<ChannelItem> channelList, int temp, boolean editable, int editGuideTime, boolean homeTabSwitch, int homeTabIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11869, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, channelList, Integer.valueOf(temp),
                    Boolean.valueOf(editable), Integer.valueOf(editGuideTime), Boolean.valueOf(homeTabSwitch),
                    Integer.valueOf(homeTabIndex));
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.channelList = null;
        this.temp = 0;
        this.editable = true;
        this.editGuideTime = 0;
        this.homeTabSwitch = false;
        this.homeTabIndex = 0;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.channelList = channelList;
        this.temp = temp;
        this.editable = editable;
        this.editGuideTime = editGuideTime;
        this.homeTabSwitch = homeTabSwitch;
        this.homeTabIndex = homeTabIndex;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11869, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // errCode at tag 0 is required and all other tags are optional. The int and boolean reads
        // fall back to the field's current value.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.channelList = (ArrayList) jceInputStream.read(cache_channelList, 2, false);
        this.temp = jceInputStream.read(this.temp, 3, false);
        this.editable = jceInputStream.read(this.editable, 4, false);
        this.editGuideTime = jceInputStream.read(this.editGuideTime, 5, false);
        this.homeTabSwitch = jceInputStream.read(this.homeTabSwitch, 6, false);
        this.homeTabIndex = jceInputStream.read(this.homeTabIndex, 7, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11869, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode and every int and boolean field are written unconditionally; errMsg and
        // channelList are written only when non-null. temp keeps tag 3, so editable and the later
        // fields stay at tags 4 to 7.
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        ArrayList<ChannelItem> channelList = this.channelList;
        if (channelList != null) {
            jceOutputStream.write(channelList, 2);
        }
        jceOutputStream.write(this.temp, 3);
        jceOutputStream.write(this.editable, 4);
        jceOutputStream.write(this.editGuideTime, 5);
        jceOutputStream.write(this.homeTabSwitch, 6);
        jceOutputStream.write(this.homeTabIndex, 7);
    }
}
