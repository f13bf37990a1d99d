/*
 * Pay-state response for a video with 26 JCE fields under tags 0 to 25: strings, ints, longs, two
 * booleans, two maps and a list. Only errCode at tag 0 is read as required; every other tag is
 * optional on read. On write, strings, maps and the list are skipped when null, while the numeric
 * and boolean fields are always written. Three static templates, built once in the static block,
 * tell readFrom the entry types of the two maps and the list. Each method and the static block
 * first defer to a PatchRedirectCenter redirector under class id 12038.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GetVideoPayInfoResponse extends JceStruct {
  /**
   * Template with one sample entry, key 0 to an empty ActionBarInfo, that tells readFrom to decode
   * tag 11 as a map from Integer to ActionBarInfo; no instance field is set to it by this class.
   */
  public static Map<Integer, ActionBarInfo> cache_moreActionBar;

  /**
   * Template mapping 0 to an empty string, giving Integer keys and String values for tag 12.
   */
  public static Map<Integer, String> cache_copywriteConfig;

  /**
   * Single-element list template, so tag 23 decodes as a list of VipPayCopyWriting.
   */
  public static ArrayList<VipPayCopyWriting> cache_vipPayCopyWritingList;

  public int errCode;

  public String lid;

  public String cid;

  public String vid;

  public int payState;

  public long startTime;

  public long endTime;

  public String singlePrice;

  public String vipPrice;

  public int canUsedCount;

  public int downloadState;

  public Map<Integer, ActionBarInfo> moreActionBar;

  public Map<Integer, String> copywriteConfig;

  public String iapSinglePrice;

  public String iapVipPrice;

  public String iapNonVipAppleId;

  public String iapVipAppleId;

  public int displayStyle;

  public boolean canUseTicket;

  public int noIapDay;

  public int iapDay;

  public String giftInfo;

  public int specialPayType;

  public ArrayList<VipPayCopyWriting> vipPayCopyWritingList;

  public int videoStatus;

  public boolean isExclusivePrivilegePayState;

  @Override
  public void readFrom(JceInputStream stream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12038, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this, stream);
      return;
    }
    // errCode is the only read marked required; every later tag may be missing from the message.
    errCode = stream.read(errCode, 0, true);
    lid = stream.readString(1, false);
    cid = stream.readString(2, false);
    vid = stream.readString(3, false);
    payState = stream.read(payState, 4, false);
    // Longs use the long overload, so the default passed is the current long field value.
    startTime = stream.read(startTime, 5, false);
    endTime = stream.read(endTime, 6, false);
    singlePrice = stream.readString(7, false);
    vipPrice = stream.readString(8, false);
    canUsedCount = stream.read(canUsedCount, 9, false);
    downloadState = stream.read(downloadState, 10, false);
    // The raw Map and ArrayList casts here rely on the template's sample entries to give the
    // decoded contents their types.
    moreActionBar = (Map) stream.read(cache_moreActionBar, 11, false);
    copywriteConfig = (Map) stream.read(cache_copywriteConfig, 12, false);
    iapSinglePrice = stream.readString(13, false);
    iapVipPrice = stream.readString(14, false);
    iapNonVipAppleId = stream.readString(15, false);
    iapVipAppleId = stream.readString(16, false);
    displayStyle = stream.read(displayStyle, 17, false);
    // The current value is the default, so a missing tag 18 keeps whatever canUseTicket held
    // before the read.
    canUseTicket = stream.read(canUseTicket, 18, false);
    noIapDay = stream.read(noIapDay, 19, false);
    iapDay = stream.read(iapDay, 20, false);
    giftInfo = stream.readString(21, false);
    specialPayType = stream.read(specialPayType, 22, false);
    vipPayCopyWritingList = (ArrayList) stream.read(cache_vipPayCopyWritingList, 23, false);
    videoStatus = stream.read(videoStatus, 24, false);
    isExclusivePrivilegePayState = stream.read(isExclusivePrivilegePayState, 25, false);
  }

  @Override
  public void writeTo(JceOutputStream stream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12038, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, stream);
      return;
    }
    // Scalars are written unconditionally, so their tags are present even when zero or false; only
    // null references are skipped below.
    stream.write(errCode, 0);
    if (lid != null) {
      stream.write(lid, 1);
    }
    if (cid != null) {
      stream.write(cid, 2);
    }
    if (vid != null) {
      stream.write(vid, 3);
    }
    stream.write(payState, 4);
    stream.write(startTime, 5);
    stream.write(endTime, 6);
    if (singlePrice != null) {
      stream.write(singlePrice, 7);
    }
    if (vipPrice != null) {
      stream.write(vipPrice, 8);
    }
    stream.write(canUsedCount, 9);
    stream.write(downloadState, 10);
    if (moreActionBar != null) {
      stream.write(moreActionBar, 11);
    }
    if (copywriteConfig != null) {
      stream.write(copywriteConfig, 12);
    }
    if (iapSinglePrice != null) {
      stream.write(iapSinglePrice, 13);
    }
    if (iapVipPrice != null) {
      stream.write(iapVipPrice, 14);
    }
    if (iapNonVipAppleId != null) {
      stream.write(iapNonVipAppleId, 15);
    }
    if (iapVipAppleId != null) {
      stream.write(iapVipAppleId, 16);
    }
    stream.write(displayStyle, 17);
    stream.write(canUseTicket, 18);
    stream.write(noIapDay, 19);
    stream.write(iapDay, 20);
    if (giftInfo != null) {
      stream.write(giftInfo, 21);
    }
    stream.write(specialPayType, 22);
    if (vipPayCopyWritingList != null) {
      stream.write(vipPayCopyWritingList, 23);
    }
    stream.write(videoStatus, 24);
    stream.write(isExclusivePrivilegePayState, 25);
  }

  public GetVideoPayInfoResponse() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12038, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
      return;
    }
    errCode = 0;
    lid = "";
    cid = "";
    vid = "";
    payState = 0;
    startTime = 0L;
    endTime = 0L;
    singlePrice = "";
    vipPrice = "";
    canUsedCount = 0;
    downloadState = 0;
    // Map and list fields start null, not empty, so writeTo omits tags 11, 12 and 23 on a fresh
    // instance.
    moreActionBar = null;
    copywriteConfig = null;
    iapSinglePrice = "";
    iapVipPrice = "";
    iapNonVipAppleId = "";
    iapVipAppleId = "";
    displayStyle = 0;
    // Defaults to true, unlike the other scalars. A message lacking tag 18, or tag 25 for the flag
    // below, decoded into a new instance therefore yields true.
    canUseTicket = true;
    noIapDay = 0;
    iapDay = 0;
    giftInfo = "";
    specialPayType = 0;
    vipPayCopyWritingList = null;
    videoStatus = 0;
    isExclusivePrivilegePayState = true;
  }

  public GetVideoPayInfoResponse(int errCode, String lid, String cid, String vid, int payState, long startTime, long endTime,
      String singlePrice, String vipPrice, int canUsedCount, int downloadState, Map<Integer, ActionBarInfo> moreActionBar, Map<Integer, String> copywriteConfig,
      String iapSinglePrice, String iapVipPrice, String iapNonVipAppleId, String iapVipAppleId, int displayStyle, boolean canUseTicket, int noIapDay,
      int iapDay, String giftInfo, int specialPayType, ArrayList<VipPayCopyWriting> vipPayCopyWritingList, int videoStatus, boolean isExclusivePrivilegePayState) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12038, (short) 2);
    if (redirector != null) {
      // All 26 arguments are forwarded with the instance in declaration order, with primitives
      // boxed.
      redirector.redirect((short) 2, this, Integer.valueOf(errCode), lid, cid, vid, Integer.valueOf(payState),
          Long.valueOf(startTime), Long.valueOf(endTime), singlePrice, vipPrice, Integer.valueOf(canUsedCount), Integer.valueOf(downloadState), moreActionBar,
          copywriteConfig, iapSinglePrice, iapVipPrice, iapNonVipAppleId, iapVipAppleId, Integer.valueOf(displayStyle), Boolean.valueOf(canUseTicket),
          Integer.valueOf(noIapDay), Integer.valueOf(iapDay), giftInfo, Integer.valueOf(specialPayType), vipPayCopyWritingList, Integer.valueOf(videoStatus),
          Boolean.valueOf(isExclusivePrivilegePayState));
      return;
    }
    // Defaults are set first and then overwritten by the arguments, so the result holds exactly
    // what was passed, including nulls that writeTo will skip.
    this.errCode = 0;
    this.lid = "";
    this.cid = "";
    this.vid = "";
    this.payState = 0;
    this.startTime = 0L;
    this.endTime = 0L;
    this.singlePrice = "";
    this.vipPrice = "";
    this.canUsedCount = 0;
    this.downloadState = 0;
    this.moreActionBar = null;
    this.copywriteConfig = null;
    this.iapSinglePrice = "";
    this.iapVipPrice = "";
    this.iapNonVipAppleId = "";
    this.iapVipAppleId = "";
    this.displayStyle = 0;
    this.canUseTicket = true;
    this.noIapDay = 0;
    this.iapDay = 0;
    this.giftInfo = "";
    this.specialPayType = 0;
    this.vipPayCopyWritingList = null;
    this.videoStatus = 0;
    this.isExclusivePrivilegePayState = true;
    this.errCode = errCode;
    this.lid = lid;
    this.cid = cid;
    this.vid = vid;
    this.payState = payState;
    this.startTime = startTime;
    this.endTime = endTime;
    this.singlePrice = singlePrice;
    this.vipPrice = vipPrice;
    this.canUsedCount = canUsedCount;
    this.downloadState = downloadState;
    this.moreActionBar = moreActionBar;
    this.copywriteConfig = copywriteConfig;
    this.iapSinglePrice = iapSinglePrice;
    this.iapVipPrice = iapVipPrice;
    this.iapNonVipAppleId = iapNonVipAppleId;
    this.iapVipAppleId = iapVipAppleId;
    this.displayStyle = displayStyle;
    this.canUseTicket = canUseTicket;
    this.noIapDay = noIapDay;
    this.iapDay = iapDay;
    this.giftInfo = giftInfo;
    this.specialPayType = specialPayType;
    this.vipPayCopyWritingList = vipPayCopyWritingList;
    this.videoStatus = videoStatus;
    this.isExclusivePrivilegePayState = isExclusivePrivilegePayState;
  }

  static {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12038, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5);
    } else {
      // Runs only without a slot-5 redirector. The single sample entry in each template is what
      // gives the decoder the key, value and element types.
      cache_moreActionBar = new HashMap();
      ActionBarInfo actionBarInfo = new ActionBarInfo();
      cache_moreActionBar.put(Integer.valueOf(0), actionBarInfo);
      cache_copywriteConfig = new HashMap();
      cache_copywriteConfig.put(Integer.valueOf(0), "");
      cache_vipPayCopyWritingList = new ArrayList();
      VipPayCopyWriting vipPayCopyWriting = new VipPayCopyWriting();
      cache_vipPayCopyWritingList.add(vipPayCopyWriting);
    }
  }
}
