/*
 * Registers an implementation for each service interface with ServiceRegistry, so other code can
 * fetch it by interface. initServices binds the full set, while registerDefaultService binds only
 * AppInfoProvider to a new AppConfigImpl, the same pairing initServices makes. When tracing is on,
 * a metric and an event are logged before and after the registrations. MiniProgramRoute reads its
 * WeChat app id through the AppInfoProvider registered here.
 */
package n.z.h0.a.businessproxy;

import com.tencent.videolite.android.component.log.LogTools;

import app.eventbus.index.HomeActivityStateImpl;
import app.config.flags.AppContextHolder;
import app.cast.dlna.DlnaCastController;
import app.dlna.DlnaController;
import app.dlna.Validatable;
import app.dlna.SimpleCallback;
import app.dlna.PlaybackCallback;
import app.dlna.SearchHotWordListener;
import app.dlna.VideoListProvider;
import app.dlna.WatchRecordProvider;
import app.dlna.UriHandler;
import app.dlna.ServiceRegistry;
import app.dlna.VideoPageHelper;
import app.dlna.AppInfoProvider;
import app.dlna.FloatViewControl;
import app.config.flags.AppConfigImpl;
import app.player.videoinfo.VideoDetailListenerHub;
import app.video.client.core.business.network.NetworkSwitchManager;
import app.personalcenter.PersonalCenterImpl;
import app.config.check.ConfigValidator;
import app.floatview.FloatViewControlImpl;
import app.watchrecord.WatchRecordQueryImpl;
import app.push.PushServiceImpl;

/**
 * 服务初始化注册
 */
public class BusinessProxyHelper {

    public static final String LOG_TAG = "BusinessProxyHelper";

    public static void initServices() {
        // Only the trace logs depend on the flag; the registrations run either way.
        if (AppContextHolder.isTraceEnabled()) {
            LogTools.dispatchMetric("PlayerTracer", "launch_application", "BusinessProxyHelper.initUploadLog()", "initUploadLog()");
        }
        // The interface class passed to each register call is the key, so this list decides which
        // object answers that interface. For example, SimpleCallback gets a PersonalCenterImpl.
        ServiceRegistry.register(VideoPageHelper.class, new HomeActivityStateImpl());
        ServiceRegistry.register(SearchHotWordListener.class, new NetworkSwitchManager());
        ServiceRegistry.register(SimpleCallback.class, new PersonalCenterImpl());
        ServiceRegistry.register(AppInfoProvider.class, new AppConfigImpl());
        ServiceRegistry.register(WatchRecordProvider.class, new WatchRecordQueryImpl());
        ServiceRegistry.register(VideoListProvider.class, new VideoDetailListenerHub());
        ServiceRegistry.register(PlaybackCallback.class, new PushServiceImpl());

        // Dlna
        ServiceRegistry.register(DlnaController.class, new DlnaCastController());

        // 路由处理注册
        ServiceRegistry.register(UriHandler.class, new MiniProgramRoute());

        // 配置校验验证
        ServiceRegistry.register(Validatable.class, new ConfigValidator());

        ServiceRegistry.register(FloatViewControl.class, new FloatViewControlImpl());
        if (AppContextHolder.isTraceEnabled()) {
            LogTools.dispatchEventWithId("SimpleTracer", "launch_application", "BusinessProxyHelper.initUploadLog()", "initUploadLog()");
        }
    }

    /**
     * Registers AppInfoProvider alone, so code that reads the app id through AppIdHolder can run
     * without the full set that initServices registers.
     */
    public static void registerDefaultService() {
        ServiceRegistry.register(AppInfoProvider.class, new AppConfigImpl());
    }
}
