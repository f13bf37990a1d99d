/*
 * Stateless helpers for DLNA casting: resolving HTTP redirects, parsing clock-style times and
 * numbers, detecting one device family by UDN, showing toasts and building DIDL item nodes for a
 * media URL. The two node builders share the same title, id and extra-info handling but differ in
 * the protocol-info string, whether properties are cleared first, and whether the resource URL is
 * HTML-encoded. timeStringToInt relies on the compiled timePattern and on optInt. Each method
 * first asks PatchRedirectCenter for a redirector and returns its result when one is present.
 */
package com.tencent.qqlive.module.dlna;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cybergarage.xml.AttributeList;

import org.cybergarage.upnp.std.av.server.object.item.ItemNode;

public class DlnaUtils {
    public static final String TAG = "DlnaUtils";
    /**
     * Matches H:M:S with one or two digits per field and an optional four-character fraction; the
     * "." is unescaped, so it matches any character, and the fraction is never used.
     */
    public static Pattern timePattern;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10828, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9);
        } else {
            timePattern = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})(.\\d{3})?");
        }
    }

    /**
     * Makes a blocking request with 15-second connect and read timeouts. It returns the final URL
     * after redirects only when it is an http(s) URL different from the input; on any failure the
     * input comes back unchanged.
     */
    public static String getRedirectUrl(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10828, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, str);
        }
        InputStream inputStream = null;
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
            httpURLConnection.setConnectTimeout(15000);
            httpURLConnection.setReadTimeout(15000);
            httpURLConnection.setInstanceFollowRedirects(true);
            // Opening the stream is what sends the request, so getURL afterwards reflects any
            // redirects followed.
            inputStream = httpURLConnection.getInputStream();
            String url = httpURLConnection.getURL().toString();
            if (URLUtil.isNetworkUrl(url) && !str.equals(url)) {
                DlnaLog.i(TAG, String.format("getRedirectUrl to %s", url));
                str = url;
            }
        } catch (Exception e) {
            DlnaLog.e(TAG, e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeException) {
                    DlnaLog.e(TAG, closeException);
                }
            }
        }
        return str;
    }

    public static boolean isCCTVDevice(DeviceInfo deviceInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10828, (short) 8);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 8, deviceInfo)).booleanValue();
        }
        // A case-sensitive substring test: a UDN containing "CCTV" in upper case does not match.
        return deviceInfo != null && deviceInfo.getUdn() != null && deviceInfo.getUdn().contains("cctv");
    }

    /**
     * Builds a video item whose resource carries the raw URL; a null title becomes "", and ids and
     * parent ids are always 0.
     */
    public static ItemNode makeListenUrlItemNode(String str, String str2, CastExtraInfo castExtraInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10828, (short) 6);
        if (redirector != null) {
            return (ItemNode) redirector.redirect((short) 6, str, str2, castExtraInfo);
        }
        ItemNode didlItemNode = new ItemNode();
        // Clearing properties and attributes starts the node empty before the fields below are
        // set.
        didlItemNode.clearProperties();
        didlItemNode.clearAttributes();
        didlItemNode.setUpnpClass("object.item.videoItem");
        if (str2 == null) {
            str2 = "";
        }
        didlItemNode.setTitle(str2);
        didlItemNode.setRestricted(0);
        didlItemNode.setParentId(0);
        didlItemNode.setId(0);
        if (castExtraInfo != null) {
            if (castExtraInfo.getCreator() != null) {
                // The creator is written as a raw upnp:creator property here, unlike setCreator in
                // makeUrlItemNode.
                didlItemNode.setProperty("upnp:creator", castExtraInfo.getCreator());
            }
            if (castExtraInfo.getDate() != null) {
                didlItemNode.setDate(castExtraInfo.getDate());
            }
        }
        // Assembles a DLNA protocolInfo string of the form
        // protocol:network:contentFormat:additionalInfo.
        StringBuilder sb = new StringBuilder();
        sb.append("http-get:*:");
        sb.append("video/mp4");
        sb.append(":DLNA.ORG_OP=01;");
        sb.append("DLNA.ORG_CI=0;");
        sb.append("DLNA.ORG_FLAGS=");
        sb.append("01700000000000000000000000000000");
        String sb2 = sb.toString();
        AttributeList attributeList = new AttributeList();
        didlItemNode.setUrl(str);
        didlItemNode.addResource(str, sb2, attributeList);
        return didlItemNode;
    }

    /**
     * Same fields as makeListenUrlItemNode, but with a different protocolInfo and an HTML-encoded
     * resource URL.
     */
    public static ItemNode makeUrlItemNode(String str, String str2, CastExtraInfo castExtraInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10828, (short) 5);
        if (redirector != null) {
            return (ItemNode) redirector.redirect((short) 5, str, str2, castExtraInfo);
        }
        ItemNode didlItemNode = new ItemNode();
        didlItemNode.setUpnpClass("object.item.videoItem");
        if (str2 == null) {
            str2 = "";
        }
        didlItemNode.setTitle(str2);
        didlItemNode.setRestricted(0);
        didlItemNode.setParentId(0);
        didlItemNode.setId(0);
        if (castExtraInfo != null) {
            if (castExtraInfo.getCreator() != null) {
                didlItemNode.setCreator(castExtraInfo.getCreator());
            }
            if (castExtraInfo.getDate() != null) {
                didlItemNode.setDate(castExtraInfo.getDate());
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("http-get:*:");
        sb.append("video/mp4");
        sb.append(":DLNA.ORG_PN=MP3;");
        sb.append("DLNA.ORG_OP=01;");
        sb.append("DLNA.ORG_FLAGS=");
        sb.append("01500000000000000000000000000000");
        AttributeList attributeList = new AttributeList();
        didlItemNode.setUrl(str);
        // Only the resource text is encoded, for example "&" becomes "&amp;". setUrl keeps the raw
        // URL.
        didlItemNode.addResource(TextUtils.htmlEncode(str), sb.toString(), attributeList);
        return didlItemNode;
    }

    /**
     * Returns defaultValue for null, empty, non-numeric or out-of-int-range text; surrounding
     * spaces also fail, because parseInt does not trim, for example " 12" gives defaultValue.
     */
    public static int optInt(String str, int defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10828, (short) 4);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 4, str, defaultValue)).intValue();
        }
        try {
            if (!TextUtils.isEmpty(str)) {
                return Integer.parseInt(str);
            }
            return defaultValue;
        } catch (NumberFormatException unused) {
        }
        return defaultValue;
    }

    public static void showToast(Context context, int resId, int duration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10828, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{context, Integer.valueOf(resId), Integer.valueOf(duration)});
        } else {
            // Needs a non-null context, since the message text is resolved through it.
            Toast.makeText(context, context.getString(resId), duration).show();
        }
    }

    /**
     * Returns -1 for null or non-matching text, otherwise total seconds, for example
     * "01:02:03.500" gives 1*3600 + 2*60 + 3 = 3723, and "100:00:00" gives -1.
     */
    public static int timeStringToInt(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10828, (short) 7);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 7, str)).intValue();
        }
        int i = -1;
        if (str == null) {
            return -1;
        }
        Matcher matcher = timePattern.matcher(str);
        if (matcher.matches()) {
            i = (optInt(matcher.group(1), 0) * 60 * 60) + (optInt(matcher.group(2), 0) * 60) + optInt(matcher.group(3), 0);
        }
        return i;
    }

    public DlnaUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10828, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
