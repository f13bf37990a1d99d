/*
 * Holds a circle home page reply and converts it to and from the JCE tagged binary format. The
 * reply has an error code and message, paging, a list of template items, a string-to-string
 * context map and circle info. readFrom and writeTo use the same tag numbers, 0 to 5, so one can
 * decode what the other encodes. Each constructor, the static initialiser and both stream methods
 * first look up a redirector under this class's id and a fixed method index. If one is found, the
 * whole call goes to it.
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

public final class CircleHomePageResponse
  extends JceStruct
{
  /**
   * These static cache_ objects are shared by all instances and are only used as type templates.
   * readFrom passes them to JceInputStream.read so it knows which struct, list element or map key
   * and value types to build.
   */
  public static Paging cache_paging;
  public static ArrayList<TemplateItem> cache_data;
  public static Map<String, String> cache_businessContextMap;
  public static CircleHomeInfoItem cache_circleInfo;
  public Map<String, String> businessContextMap;
  public ArrayList<TemplateItem> data;
  public int errCode;
  public String errMsg;
  public Paging paging;
  public CircleHomeInfoItem circleInfo;
  
  public CircleHomePageResponse()
  {
    // If a redirector exists for index 1, it receives this instance and the default assignments
    // below are skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11888, (short)1);
    if (redirector != null) {
      redirector.redirect((short)1, this);
      return;
    }
    this.errCode = 0;
    this.errMsg = "";
    this.paging = null;
    this.data = null;
    this.businessContextMap = null;
    this.circleInfo = null;
  }
  
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11888, (short)5);
    if (redirector != null) {
      redirector.redirect((short)5);
    } else {
      // The list gets one TemplateItem and the map one entry so the reader can see their element,
      // key and value types. If a redirector exists for index 5, none of these templates is
      // created and all of them stay null.
      cache_paging = new Paging();
      cache_data = new ArrayList();
      TemplateItem templateItem = new TemplateItem();
      cache_data.add(templateItem);
      cache_businessContextMap = new HashMap();
      cache_businessContextMap.put("", "");
      cache_circleInfo = new CircleHomeInfoItem();
    }
  }
  
  /**
   * The arguments are stored as given, with no copies and no null checks. A null reference
   * argument makes writeTo leave out that tag later.
   */
  public CircleHomePageResponse(int errCode, String errMsg, Paging paging, ArrayList<TemplateItem> data, Map<String, String> businessContextMap, CircleHomeInfoItem circleInfo)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11888, (short)2);
    if (redirector != null) {
      redirector.redirect((short)2, this, Integer.valueOf(errCode), errMsg, paging, data, businessContextMap, circleInfo);
      return;
    }
    this.errCode = 0;
    this.errMsg = "";
    this.paging = null;
    this.data = null;
    this.businessContextMap = null;
    this.circleInfo = null;
    this.errCode = errCode;
    this.errMsg = errMsg;
    this.paging = paging;
    this.data = data;
    this.businessContextMap = businessContextMap;
    this.circleInfo = circleInfo;
  }
  
  public void readFrom(JceInputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11888, (short)4);
    if (redirector != null) {
      redirector.redirect((short)4, this, stream);
      return;
    }
    // Tag 0 is required, so decoding fails when errCode is missing. Tags 1 to 5 are optional and
    // do not stop the read when they are absent.
    this.errCode = stream.read(this.errCode, 0, true);
    this.errMsg = stream.readString(1, false);
    this.paging = ((Paging)stream.read(cache_paging, 2, false));
    this.data = ((ArrayList)stream.read(cache_data, 3, false));
    this.businessContextMap = ((Map)stream.read(cache_businessContextMap, 4, false));
    this.circleInfo = ((CircleHomeInfoItem)stream.read(cache_circleInfo, 5, false));
  }
  
  /**
   * Writes tags in the same numbering readFrom expects. errCode is always written, and the five
   * reference fields are written only when they are non-null.
   */
  public void writeTo(JceOutputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11888, (short)3);
    if (redirector != null) {
      redirector.redirect((short)3, this, stream);
      return;
    }
    stream.write(this.errCode, 0);
    if (this.errMsg != null) {
      stream.write(this.errMsg, 1);
    }
    if (this.paging != null) {
      stream.write(this.paging, 2);
    }
    if (this.data != null) {
      stream.write(this.data, 3);
    }
    if (this.businessContextMap != null) {
      stream.write(this.businessContextMap, 4);
    }
    if (this.circleInfo != null) {
      stream.write(this.circleInfo, 5);
    }
  }
}
