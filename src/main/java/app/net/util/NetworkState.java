/*
 * Plain holder for one network snapshot. It defaults to an undetected APN, subtype -1, not
 * connected, and empty strings for extra info, IP and host. networkInfo stays null until something
 * sets it.
 */
package app.net.util;

import android.net.NetworkInfo;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.net.APN;

public class NetworkState {

    public APN apn;                // APN类型
    public String extraInfo;            // 网络附加信息
    public int subtype;              // 网络子类型
    public boolean connected;         // network是否联网
    public NetworkInfo networkInfo;
    public String ip;
    public String host;

    public NetworkState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11573, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        apn = APN.UN_DETECT;
        extraInfo = "";
        subtype = -1;
        connected = false;
        ip = "";
        host = "";
    }
}
