/*
 * Carries the outcome of an operation on a Field: a code and message, two Field structs in tags 3
 * and 4, a key, two long values and a boolean flag. Every tag from 1 to 8 is optional on read, so
 * a sparse encoding still decodes. writeTo omits null strings and null Field structs, while the
 * numbers and the flag are always written.
 */
package com.tencent.videolite.android.datamodel.AccountRead;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FieldRetInfo
  extends JceStruct
{
  /**
   * Shared template instances passed to JceInputStream.read so that it knows which struct type to
   * decode for tags 3 and 4.
   */
  public static Field cache_stField;
  public static Field cache_stFromField;
  public int iCode;
  public boolean isFirst;
  public long lBindTime;
  public long lKeyTime;
  public String strKey;
  public String strMsg;
  public Field stField;
  public Field stFromField;
  
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11734, (short)5);
    if (redirector != null)
    {
      redirector.redirect((short)5);
    }
    else
    {
      cache_stField = new Field();
      cache_stFromField = new Field();
    }
  }
  
  public FieldRetInfo()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11734, (short)1);
    if (redirector != null) {
      redirector.redirect((short)1, this);
      return;
    }
    this.iCode = 0;
    this.strMsg = "";
    this.stField = null;
    this.stFromField = null;
    this.strKey = "";
    this.lBindTime = 0L;
    this.lKeyTime = 0L;
    // isFirst defaults to true, not false, and on a freshly built object that default is what
    // remains after a read in which tag 8 is absent.
    this.isFirst = true;
  }
  
  public FieldRetInfo(int iCode, String strMsg, Field stField, Field stFromField, String strKey, long lBindTime, long lKeyTime, boolean isFirst)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11734, (short)2);
    if (redirector != null) {
      redirector.redirect((short)2, this, Integer.valueOf(iCode), strMsg, stField, stFromField, strKey, Long.valueOf(lBindTime), Long.valueOf(lKeyTime), Boolean.valueOf(isFirst));
      return;
    }
    this.iCode = 0;
    this.strMsg = "";
    this.stField = null;
    this.stFromField = null;
    this.strKey = "";
    this.lBindTime = 0L;
    this.lKeyTime = 0L;
    this.isFirst = true;
    this.iCode = iCode;
    this.strMsg = strMsg;
    this.stField = stField;
    this.stFromField = stFromField;
    this.strKey = strKey;
    this.lBindTime = lBindTime;
    this.lKeyTime = lKeyTime;
    this.isFirst = isFirst;
  }
  
  public void readFrom(JceInputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11734, (short)4);
    if (redirector != null) {
      redirector.redirect((short)4, this, stream);
      return;
    }
    // Each numeric and boolean read passes the current field as its fallback, so absent tags keep
    // what this object already holds. Reading into a reused instance can therefore carry over
    // values from earlier data.
    this.iCode = stream.read(this.iCode, 1, false);
    this.strMsg = stream.readString(2, false);
    this.stField = (Field)stream.read(cache_stField, 3, false);
    this.stFromField = (Field)stream.read(cache_stFromField, 4, false);
    this.strKey = stream.readString(5, false);
    this.lBindTime = stream.read(this.lBindTime, 6, false);
    this.lKeyTime = stream.read(this.lKeyTime, 7, false);
    this.isFirst = stream.read(this.isFirst, 8, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11734, (short)3);
    if (redirector != null) {
      redirector.redirect((short)3, this, stream);
      return;
    }
    stream.write(this.iCode, 1);
    String strMsg = this.strMsg;
    if (strMsg != null) {
      stream.write(strMsg, 2);
    }
    Field stField = this.stField;
    if (stField != null) {
      stream.write(stField, 3);
    }
    Field stFromField = this.stFromField;
    if (stFromField != null) {
      stream.write(stFromField, 4);
    }
    String strKey = this.strKey;
    if (strKey != null) {
      stream.write(strKey, 5);
    }
    // The two longs and the flag are written unconditionally, so tags 6 to 8 are present in every
    // encoded object even when they hold their defaults.
    stream.write(this.lBindTime, 6);
    stream.write(this.lKeyTime, 7);
    stream.write(this.isFirst, 8);
  }
}
