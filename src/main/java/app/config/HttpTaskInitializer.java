/*
 * Wires the HTTP layer at startup. It stores the application context, gives JceReporter its user
 * provider, then registers one factory per task class with HttpEngine so the engine can build that
 * task from a RequestData. initialize must run before any of these three task classes is requested
 * through the engine, or their factories will be missing.
 */
package app.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.business.protocol.download.HttpFileTask;
import com.tencent.videolite.android.business.protocol.http.StandardHttpTask;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.network.api.AbsHttpTask;

import app.network.config.JceReporter;
import app.network.config.ReportUserProvider;
import app.task.registry.HttpEngine;
import app.http.task.RequestData;
import app.http.task.TaskFactory;

/**
 * HTTP任务初始化器
 */
public class HttpTaskInitializer {
    
    /**
     * Stays null until initialize runs, so reading it earlier yields null.
     */
    public static Context appContext;
    
    /**
     * 初始化网络任务工厂
     */
    public static void initialize(Context context, @NonNull ReportUserProvider userProvider) {
        // Storing the application context rather than the passed one keeps this static field from
        // holding on to an Activity.
        appContext = context.getApplicationContext();
        
        // 设置上报用户信息提供者
        JceReporter.setUserProvider(userProvider);
        
        // 注册各类HTTP任务的创建工厂
        HttpEngine.register(JceHttpPostTask.class, new TaskFactory<AbsHttpTask>() {
            @Override
            public AbsHttpTask create(RequestData requestData) {
                // Each call builds a fresh task from the given request data, and the registration
                // key is the same class that the factory builds.
                return new JceHttpPostTask(requestData);
            }
        });
        HttpEngine.register(StandardHttpTask.class, new TaskFactory<AbsHttpTask>() {
            @Override
            public AbsHttpTask create(RequestData requestData) {
                return new StandardHttpTask(requestData);
            }
        });
        HttpEngine.register(HttpFileTask.class, new TaskFactory<AbsHttpTask>() {
            @Override
            public AbsHttpTask create(RequestData requestData) {
                return new HttpFileTask(requestData);
            }
        });
    }
}
