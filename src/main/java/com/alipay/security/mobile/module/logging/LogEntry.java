/*
 * Holds the fields of one log record and formats them as a comma-separated line that starts with
 * the current time. The fields are public and set in the constructor. toString reads the clock on
 * each call, so the timestamp is the time of formatting, not of construction.
 */
package com.alipay.security.mobile.module.logging;

import com.alipay.security.mobile.module.util.StringUtils2;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class LogEntry {
    public String appName;
    public String bizId;
    public String eventType;
    public String extra1;
    public String extra2;
    public String extra3;
    public String moduleName;

    /**
     * In the parameter order, moduleName comes fourth, ahead of the three extras, while eventType
     * comes third.
     */
    public LogEntry(String appName, String bizId, String eventType, String moduleName, String extra1, String extra2, String extra3) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13078, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, appName, bizId, eventType, moduleName, extra1, extra2, extra3);
            return;
        }
        this.appName = appName;
        this.bizId = bizId;
        this.eventType = eventType;
        this.moduleName = moduleName;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }

    @Override
    public final String toString() {
        String extra1Part;
        String extra2Part;
        String extra3Part;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13078, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        // The timestamp uses yyyyMMddHHmmssSSS, 17 digits down to milliseconds, taken from
        // Calendar.getInstance in the default time zone.
        StringBuffer stringBuffer = new StringBuffer(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(Calendar.getInstance().getTime()));
        // Fields follow in the order appName, bizId, eventType, moduleName, then the extras;
        // string concatenation writes a null value in these first four as the text null.
        StringBuffer append = stringBuffer.append("," + this.appName);
        StringBuffer append2 = append.append("," + this.bizId);
        StringBuffer append3 = append2.append("," + this.eventType);
        StringBuffer append4 = append3.append("," + this.moduleName);
        // Extra fields are cut to their first 20 characters
        if (StringUtils2.isBlank(this.extra1) || this.extra1.length() < 20) {
            // A 19-character value passes through whole, while a 25-character one keeps indexes 0
            // to 19; a value of exactly 20 takes the substring branch but comes out unchanged.
            extra1Part = "," + this.extra1;
        } else {
            extra1Part = "," + this.extra1.substring(0, 20);
        }
        StringBuffer append5 = append4.append(extra1Part);
        if (StringUtils2.isBlank(this.extra2) || this.extra2.length() < 20) {
            extra2Part = "," + this.extra2;
        } else {
            extra2Part = "," + this.extra2.substring(0, 20);
        }
        StringBuffer append6 = append5.append(extra2Part);
        if (StringUtils2.isBlank(this.extra3) || this.extra3.length() < 20) {
            extra3Part = "," + this.extra3;
        } else {
            extra3Part = "," + this.extra3.substring(0, 20);
        }
        // The result holds seven comma-led parts after the timestamp and ends without a newline.
        return append6.append(extra3Part).toString();
    }
}
