/*
 * Describes one download as a mutable set of public fields: URL, display name, timeout, log level,
 * priority, save path and extras. These are filled through chained setters that each return this.
 * A request is normally built with newRequest or DownloadController.createRequest, and dispatch
 * then hands it to the controller from DownloadTaskProvider. The constructor reads the default
 * level from DownloadEnvironmentProvider, so that provider's factory must be in place before a
 * request is built. Several setters ignore input they reject and keep the earlier value.
 */
package app.download.task;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.download.meta.Level;

import java.util.HashMap;
import java.util.Map;

import app.download.DownloadEnvironmentProvider;
import app.download.DownloadTaskProvider;

/**
 * 下载请求
 */
@SuppressWarnings("unused")
public class DownloadRequest {

    /***静态方法***************************************************************************************/

    public static DownloadRequest newRequest(@NonNull String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10425, (short) 2);
        if (redirector != null) {
            return (DownloadRequest) redirector.redirect((short) 2, url);
        }
        // The constructor already sets url to an empty string. Here it is replaced with the
        // argument passed through Utils.emptyAs with an empty-string fallback.
        DownloadRequest request = new DownloadRequest();
        request.url = Utils.emptyAs(url, "");
        return request;
    }

    /***成员变量**************************************************************************************/
    public String url;
    public String name;
    public long timeout;
    public Level level;
    /**
     * Defaults to 0, and setPriority accepts any int, including negative values.
     */
    public int priority;
    /**
     * Stays null until setSavePath receives a non-empty path.
     */
    public String savePath;
    /**
     * Stays null until the first addExtras call with a non-null map.
     */
    public Map<String, Object> extras;

    public DownloadRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10425, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // These are the defaults for a fresh request. Priority, savePath and extras keep the Java
        // defaults of 0, null and null. Level comes from the environment, which is Level.ALL under
        // DefaultEnvironment.
        this.url = "";
        this.timeout = 0;
        this.name = "";
        this.level = DownloadEnvironmentProvider.getEnvironment().getLogLevel();
    }

    public int dispatch() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10425, (short) 16);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 16, this);
        }
        // Returns whatever int the controller's submit returns. Under the default provider, that
        // controller comes from a factory whose create builds a DownloadApiImpl.
        return DownloadTaskProvider.getTask().submit(this);
    }

    public DownloadRequest setSavePath(@NonNull String path) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10425, (short) 7);
        if (redirector != null) {
            return (DownloadRequest) redirector.redirect((short) 7, this, path);
        }
        // TextUtils.isEmpty treats null and empty alike, so setSavePath("") leaves any earlier
        // path unchanged.
        if (!TextUtils.isEmpty(path)) {
            this.savePath = path;
        }
        return this;
    }

    public DownloadRequest addExtras(@NonNull Map<String, Object> extras) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10425, (short) 8);
        if (redirector != null) {
            return (DownloadRequest) redirector.redirect((short) 8, this, extras);
        }
        // A null map is ignored, despite the NonNull annotation.
        if (extras == null) {
            return this;
        }
        if (this.extras == null) {
            // The first map is copied, so later changes to the caller's map do not reach this
            // request. Later calls merge with putAll, where a repeated key takes the newer value:
            // {a=1} followed by {a=2, b=3} yields {a=2, b=3}.
            this.extras = new HashMap<>(extras);
        } else {
            this.extras.putAll(extras);
        }
        return this;
    }

    public Map<String, Object> getExtras() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10425, (short) 14);
        if (redirector != null) {
            return (Map<String, Object>) redirector.redirect((short) 14, this);
        }
        // Returns the internal map itself, or null if no extras were ever added.
        return extras;
    }

    public String getSavePath() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10425, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, this);
        }
        return savePath;
    }

    public long getTimeout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10425, (short) 15);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 15, this);
        }
        return timeout;
    }

    public Level getLevel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10425, (short) 13);
        if (redirector != null) {
            return (Level) redirector.redirect((short) 13, this);
        }
        return level;
    }

    public String getName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10425, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, this);
        }
        return name;
    }

    public int getPriority() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10425, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        return priority;
    }

    public String getUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10425, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, this);
        }
        return url;
    }

    public DownloadRequest setLevel(@NonNull Level level) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10425, (short) 5);
        if (redirector != null) {
            return (DownloadRequest) redirector.redirect((short) 5, this, level);
        }
        // A null level is ignored, and the current one is kept.
        if (level != null) {
            this.level = level;
        }
        return this;
    }

    public DownloadRequest setName(@NonNull String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10425, (short) 4);
        if (redirector != null) {
            return (DownloadRequest) redirector.redirect((short) 4, this, name);
        }
        this.name = Utils.emptyAs(name, "");
        return this;
    }

    public DownloadRequest setTimeout(long timeout) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10425, (short) 3);
        if (redirector != null) {
            return (DownloadRequest) redirector.redirect((short) 3, this, timeout);
        }
        // Only positive values are stored. For example, setTimeout(5000) followed by
        // setTimeout(-1) leaves 5000, and once a positive value is stored it can never go back to
        // 0.
        if (timeout > 0) {
            this.timeout = timeout;
        }
        return this;
    }

    public DownloadRequest setPriority(int priority) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10425, (short) 6);
        if (redirector != null) {
            return (DownloadRequest) redirector.redirect((short) 6, this, priority);
        }
        this.priority = priority;
        return this;
    }
}
