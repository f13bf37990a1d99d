/*
 * Wraps an OkHttp response body so that each read from its source reports the bytes read so far,
 * and the body's declared length, to a progress listener. contentType and contentLength pass
 * straight through to the wrapped body. source() builds a buffered source only once, over a
 * forwarding source that counts bytes. The inner source reaches the listener and the wrapped body
 * through the two static accessors. Every method first asks PatchRedirectCenter for a redirector
 * keyed by a class id and a method index; if one is returned, the call is handed to it and the
 * local code is skipped.
 */
package app.net.body;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.IOException;

import app.http.task.BaseRequest;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    /**
     * Supplies the type, the length and the raw bytes; its contentLength is the total passed on
     * each progress callback.
     */
    public ResponseBody wrappedBody;
    /**
     * Created on the first source() call and then reused, so every caller reads through one buffer
     * and one byte counter.
     */
    public BufferedSource bufferedSource;
    public BaseRequest.ProgressListener progressListener;

    public ProgressResponseBody(ResponseBody responseBody, BaseRequest.ProgressListener listener) {
        // When a redirector exists it takes the arguments and neither field is assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10500, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, responseBody, listener);
            return;
        }
        wrappedBody = responseBody;
        progressListener = listener;
    }

    @Override
    public MediaType contentType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10500, (short) 2);
        if (redirector != null) {
            return (MediaType) redirector.redirect((short) 2, this);
        }
        return wrappedBody.contentType();
    }

    @Override
    public long contentLength() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10500, (short) 3);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 3, this);
        }
        return wrappedBody.contentLength();
    }

    @NonNull
    @Override
    public BufferedSource source() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10500, (short) 4);
        if (redirector != null) {
            return (BufferedSource) redirector.redirect((short) 4, this);
        }
        // Wrapping again on a later call would start a fresh counter at zero, so the first
        // buffered source is kept.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapWithProgress(wrappedBody.source()));
        }
        return bufferedSource;
    }

    public static BaseRequest.ProgressListener getProgressListener(ProgressResponseBody body) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10500, (short) 6);
        if (redirector != null) {
            return (BaseRequest.ProgressListener) redirector.redirect((short) 6, body);
        }
        return body.progressListener;
    }

    public static ResponseBody getWrappedBody(ProgressResponseBody body) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10500, (short) 7);
        if (redirector != null) {
            return (ResponseBody) redirector.redirect((short) 7, body);
        }
        return body.wrappedBody;
    }

    /**
     * Returns a source that delegates reads to the given one and adds a running byte count.
     */
    private Source wrapWithProgress(Source source) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10500, (short) 5);
        if (redirector != null) {
            return (Source) redirector.redirect((short) 5, this, source);
        }
        return new ForwardingSource(source) {
            // Running total over all reads of this source, starting at 0.
            public long bytesRead;

            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10499, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, ProgressResponseBody.this, source);
                } else {
                    bytesRead = 0L;
                }
            }

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10499, (short) 2);
                if (redirector != null) {
                    return (Long) redirector.redirect((short) 2, new Object[]{this, sink, Long.valueOf(byteCount)});
                }
                // n is the number of bytes copied into sink by this read, or -1 once the wrapped
                // source is exhausted.
                long n = super.read(sink, byteCount);
                if (n != -1) {
                    //n是本次读取内容的大小，读到末尾时为-1
                    //bytesRead表示当前已经完成下载的大小
                    bytesRead += n;
                }
                // The listener is called on every read, including the final -1 read, which repeats
                // the last total: reads of 8192, 8192 and 1000 bytes on a 17384-byte body report
                // 8192, 16384, 17384 and then 17384 again. The total is -1 when the length is
                // unknown.
                if (getProgressListener(ProgressResponseBody.this) != null) {
                    getProgressListener(ProgressResponseBody.this).onProgress(bytesRead, getWrappedBody(ProgressResponseBody.this).contentLength());
                }

                // n is returned unchanged so the buffer above still sees end of stream.
                return n;
            }
        };
    }
}
