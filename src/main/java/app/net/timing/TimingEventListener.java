/*
 * Records wall-clock timestamps at points in an OkHttp call's lifecycle and reports elapsed times
 * measured from the call's start. OkHttp fires callStart first, then connectEnd or connectFailed
 * for connection attempts, then responseHeadersStart. Each hook stores System.currentTimeMillis()
 * into a public field, and the two getters subtract callStartTime from the later stamps. Every
 * method first checks for a patch redirector and, if one is registered, hands it the call instead
 * of running its own body.
 */
package app.net.timing;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;

public class TimingEventListener extends EventListener {
    /**
     * These are milliseconds since the epoch. Each stays 0 until its event fires, and a later
     * event of the same kind overwrites it, so with several connect attempts the last one wins.
     */
    public long callStartTime;
    public long connectTime;
    public long responseHeadersTime;

    public TimingEventListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(483, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }

    public long getConnectDuration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(483, (short) 2);
        // Worked example: a start at 1000 and a connect at 1250 give 250 ms. If no connect event
        // fired, connectTime is still 0 and this returns 0 − 1000 = −1000.
        return redirector != null ? ((Long) redirector.redirect((short) 2, (Object) this)).longValue() : this.connectTime - this.callStartTime;
    }

    public long getResponseHeadersDuration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(483, (short) 3);
        // This measures from call start to the beginning of header reading, so it includes connect
        // time: a start at 1000 and headers at 1830 give 830 ms.
        return redirector != null ? ((Long) redirector.redirect((short) 3, (Object) this)).longValue() : this.responseHeadersTime - this.callStartTime;
    }

    @Override
    public void callStart(Call call) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(483, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, call);
            return;
        }
        super.callStart(call);
        this.callStartTime = System.currentTimeMillis();
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(483, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, call, inetSocketAddress, proxy, protocol);
            return;
        }
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        this.connectTime = System.currentTimeMillis();
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException iOException) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(483, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, call, inetSocketAddress, proxy, protocol, iOException);
            return;
        }
        super.connectFailed(call, inetSocketAddress, proxy, protocol, iOException);
        // A failed attempt also stamps connectTime, so the connect duration runs until the attempt
        // ended whether it succeeded or not.
        this.connectTime = System.currentTimeMillis();
    }

    @Override
    public void responseHeadersStart(Call call) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(483, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, call);
            return;
        }
        super.responseHeadersStart(call);
        // The stamp is taken when OkHttp starts reading headers, not when they have fully arrived.
        this.responseHeadersTime = System.currentTimeMillis();
    }
}
