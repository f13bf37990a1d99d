/*
 * Runs an HttpRequest through the raw AsyncTask type: doInBackground runs on a worker thread, and
 * onPostExecute then receives its result on the main thread. Both are native, and typed variants
 * take Void values and a Response.
 */
package com.bun.miitmdid.b;

import android.os.AsyncTask;

import androidx.annotation.Keep;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@Keep
public class HttpRequestTask extends AsyncTask {
    @Keep
    public HttpRequest currentRequest;
    @Keep
    public final HttpRequest request;

    @Keep
    public native HttpRequest.Response a(Void... values);

    @Override
    @Keep
    public native void onPostExecute(Object result);

    @Override
    @Keep
    public native Object doInBackground(Object[] values);

    @Keep
    public native void a(HttpRequest.Response response);

    @Keep
    public HttpRequestTask(HttpRequest request) {
        // Because request is final, it is assigned before the redirector check; otherwise the
        // early return would leave it unassigned, which Java rejects. currentRequest mirrors it
        // only on the non-redirected path.
        this.request = request;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15052, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, request);
            return;
        }
        this.currentRequest = this.request;
    }
}
