/*
 * Holds the reply to a district channel list request: an int error code, a message, two lists of
 * ChannelItem, and a single current ChannelItem, each bound to a fixed JCE tag from 0 to 4.
 * writeTo and readFrom must use the same tag for each field, because the reader finds fields by
 * tag rather than by position. readFrom hands the stream the static cache_ templates, built once
 * in the static block, so it can learn which element types to create.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class DistrictChannelListResponse extends JceStruct {

    public DistrictChannelListResponse() {
        // Each method first asks the patch center for a redirector keyed by this class's number
        // and the method's index. When one exists, the whole call goes to it and the body below is
        // skipped, so the fields keep Java defaults (0 and null, not the empty string) unless the
        // redirector sets them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11949, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.districtList = null;
        this.notActivatedDistrictList = null;
        this.currentDistrict = null;
    }

    /**
     * The lists and item are stored by reference as passed, so later changes the caller makes to
     * those lists show through in this object.
     */
    public DistrictChannelListResponse(int errCode, String errMsg, ArrayList<ChannelItem> districtList,
            ArrayList<ChannelItem> notActivatedDistrictList, ChannelItem currentDistrict) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11949, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, districtList,
                    notActivatedDistrictList, currentDistrict);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.districtList = null;
        this.notActivatedDistrictList = null;
        this.currentDistrict = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.districtList = districtList;
        this.notActivatedDistrictList = notActivatedDistrictList;
        this.currentDistrict = currentDistrict;
    }

    public int errCode;
    public String errMsg;
    public ArrayList<ChannelItem> districtList;
    public ArrayList<ChannelItem> notActivatedDistrictList;
    public ChannelItem currentDistrict;

    /**
     * Prototype values used only by readFrom: each list holds one empty ChannelItem so the reader
     * knows what element type to build. They are static, shared by every instance, and this class
     * never fills them with data.
     */
    public static ArrayList<ChannelItem> cache_districtList;
    public static ArrayList<ChannelItem> cache_notActivatedDistrictList;
    public static ChannelItem cache_currentDistrict;

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11949, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // errCode is always written at tag 0. The other fields are skipped when null, and a reader
        // sees a skipped field as an absent optional tag.
        stream.write(this.errCode, 0);
        String message = this.errMsg;
        if (message != null) {
            stream.write(message, 1);
        }

        ArrayList<ChannelItem> list = this.districtList;
        if (list != null) {
            stream.write(list, 2);
        }

        list = this.notActivatedDistrictList;
        if (list != null) {
            stream.write(list, 3);
        }

        ChannelItem district = this.currentDistrict;
        if (district != null) {
            stream.write(district, 4);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11949, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Tag 0 is read as required, so input without it makes the read fail, while tags 1 to 4
        // are optional. Passing this.errCode gives the reader the expected int type.
        this.errCode = stream.read(this.errCode, 0, true);
        this.errMsg = stream.readString(1, false);
        // The raw ArrayList cast is unchecked; the element type actually decoded comes from the
        // ChannelItem template inside cache_districtList.
        this.districtList = (ArrayList) stream.read(cache_districtList, 2, false);
        this.notActivatedDistrictList = (ArrayList) stream.read(cache_notActivatedDistrictList, 3, false);
        this.currentDistrict = (ChannelItem) stream.read(cache_currentDistrict, 4, false);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11949, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // This runs once when the class loads. If that step is redirected, the three templates
            // stay null for readFrom.
            cache_districtList = new ArrayList();
            ChannelItem item = new ChannelItem();
            cache_districtList.add(item);
            cache_notActivatedDistrictList = new ArrayList();
            item = new ChannelItem();
            cache_notActivatedDistrictList.add(item);
            cache_currentDistrict = new ChannelItem();
        }
    }
}
