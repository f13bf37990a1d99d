/*
 * Supplies the download module's environment settings: the key that identifies a downloaded file,
 * the cache directory and the default log level. Callers go through getEnvironment, which asks the
 * static SingletonFactory for an instance. On the local path that factory is an
 * EnvironmentFactory, whose create forwards to createEnvironment, which builds a
 * DefaultEnvironment. Every method and constructor first asks PatchRedirectCenter for a redirector
 * under a class id and method index. When one is returned, the call is handed to it and the local
 * body is skipped.
 */
package app.download;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.download.meta.Level;

import java.io.File;

import app.config.flags.AppContextHolder;
import app.eventbus.index.SingletonFactory;
import app.media.client.core.download.record.DownloadRecord;

public class DownloadEnvironmentProvider {

    static {
        // The factory is assigned only on the local path. The field declared below has no
        // initializer, so this assignment is not overwritten when static initialization reaches
        // the declaration.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10421, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
        } else {
            factory = new EnvironmentFactory();
        }
    }

    public static SingletonFactory<DownloadEnvironment> factory;

    public DownloadEnvironmentProvider() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10421, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * This relies on the static block having set factory. The instance comes from
     * SingletonFactory.get, which on the local path reaches EnvironmentFactory.create.
     */
    public static DownloadEnvironment getEnvironment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10421, (short) 2);
        if (redirector != null) {
            return (DownloadEnvironment) redirector.redirect((short) 2);
        }
        return factory.get();
    }

    public interface DownloadEnvironment {

        /**
         * @param record 下载记录
         * @return Key
         */
        String getFileKey(DownloadRecord record);

        /**
         * 缓存路径
         * @return 缓存路径
         */
        String getCacheDir();

        /**
         * 默认级别
         * @return 默认级别
         */
        Level getLogLevel();
    }

    public static class DefaultEnvironment implements DownloadEnvironment {

        private final EnvironmentFactory environmentFactory;

        public DefaultEnvironment(EnvironmentFactory environmentFactory) {
            // The field is assigned before the redirector check, so it is set even when
            // construction is redirected.
            this.environmentFactory = environmentFactory;
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10418, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, environmentFactory);
            }
        }

        @Override
        public String getFileKey(DownloadRecord record) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10418, (short) 4);
            if (redirector != null) {
                return (String) redirector.redirect((short) 4, this, record);
            }
            // The key is the record's URL, so two records with the same URL map to the same key.
            return record.getUrl();
        }

        @Override
        public String getCacheDir() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10418, (short) 2);
            if (redirector != null) {
                return (String) redirector.redirect((short) 2, this);
            }
            // Uses the application context's external cache directory. When that directory is
            // unavailable and comes back null, an empty string is returned instead of a path.
            File cache = AppContextHolder.getContext().getApplicationContext().getExternalCacheDir();
            if (cache == null) {
                return "";
            }
            if (!cache.exists()) {
                // Creates the directory when it is missing; mkdir makes only the final path
                // segment.
                cache.mkdir();
            }
            return cache.getPath();
        }

        @Override
        public Level getLogLevel() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10418, (short) 3);
            if (redirector != null) {
                return (Level) redirector.redirect((short) 3, this);
            }
            // Level.ALL is the default that every new DownloadRequest copies into its level field.
            return Level.ALL;
        }
    }

    public static final class EnvironmentFactory extends SingletonFactory {
        public DownloadEnvironment createEnvironment(Object... params) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10419, (short) 2);
            if (redirector != null) {
                return (DownloadEnvironment) redirector.redirect((short) 2, this, params);
            }
            // The factory passes itself to the new environment; params are not used on this path.
            return new DefaultEnvironment(this);
        }

        @Override
        public Object create(Object[] params) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10419, (short) 3);
            if (redirector != null) {
                return redirector.redirect((short) 3, this, params);
            }
            return createEnvironment(params);
        }

        public EnvironmentFactory() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10419, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }
}
