/*
 * Fetches subscribe configuration for a pid and broadcasts subscribe-related events to registered
 * observers. requestSubscribeConfig sends a SubscribeConfRequest through SubscribeConfigModel,
 * whose success callback feeds notifySubscribeSuccess; the other two notify methods are called
 * directly by outside code. Observers come from ObservableBase, and each notify method calls every
 * one of them in list order.
 */
package app.operation;

import com.tencent.videolite.android.business.framework.netdata.SubscribeConfigModel;
import com.tencent.videolite.android.datamodel.cctvjce.SubscribeConfRequest;

import java.util.List;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

/**
 * 订阅相关管理器
 */
public class SubscribeConfigManager extends ObservableBase<SubscribeConfigManager.Observer> {

    /**
     * Creates the shared instance that getInstance returns through factory.get(); create ignores
     * its arguments.
     */
    public static SingletonFactory<SubscribeConfigManager> factory = new SingletonFactory<SubscribeConfigManager>() {
        @Override
        public SubscribeConfigManager create(Object... args) {
            return new SubscribeConfigManager();
        }
    };

    public static SubscribeConfigManager getInstance() {
        return factory.get();
    }

    public void requestSubscribeConfig(String dataKey, String pid) {
        SubscribeConfRequest subscribeConfRequest = new SubscribeConfRequest();
        subscribeConfRequest.params = dataKey;
        subscribeConfRequest.pid = pid;
        // The callback captures pid, so each response is reported against the pid of the request
        // that produced it.
        SubscribeConfigModel subscribeConfigModel = new SubscribeConfigModel(new SubscribeConfigModel.ResultCallback() {
            @Override
            public void onSuccess(String isSubscribe) {
                SubscribeConfigManager.this.notifySubscribeSuccess(pid, isSubscribe);
            }
        });
        subscribeConfigModel.requestConfig(subscribeConfRequest);
    }

    // 展示分享海报
    public void notifySharePosterShown(String pid) {
        List<Observer> observers = getObservers();
        // A null or empty observer list makes the notification a no-op.
        if (null != observers && !observers.isEmpty()) {
            for (Observer observer : observers) {
                observer.onActionPageShowSharePoster(pid);
            }
        }
    }

    // 点击订阅
    public void notifyClickSubscribe(String pid) {
        List<Observer> observers = getObservers();
        if (null != observers && observers.size() > 0) {
            for (Observer observer : observers) {
                observer.onClickSubscribe(pid);
            }
        }
    }

    // 订阅配置获取成功
    public void notifySubscribeSuccess(String pid, String subscribeResult) {
        List<Observer> observers = getObservers();
        if (observers != null && observers.size() > 0) {
            for (Observer observer : observers) {
                observer.onSubscribeConfigSuccess(pid, subscribeResult);
            }
        }
    }

    /**
     * Implementations receive the pid from each notify call, plus the subscribe result string when
     * the configuration request succeeds.
     */
    public interface Observer {
        // 点击了订阅按钮
        void onClickSubscribe(String pid);

        // 获取运营页订阅配置
        void onSubscribeConfigSuccess(String pid, String isSubscribe);

        // 打开分享海报
        void onActionPageShowSharePoster(String pid);
    }
}
