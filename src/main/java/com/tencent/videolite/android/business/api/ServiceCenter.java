package com.tencent.videolite.android.business.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one shared instance per service class, made with the class's no-argument constructor
 * on first request, so pages that never meet can reach the same service.
 */
public final class ServiceCenter {

    private static final Map<Class<?>, Object> sServices = new HashMap<>();

    private ServiceCenter() {
    }

    public static synchronized <T> T get(Class<T> serviceClass) {
        Object service = sServices.get(serviceClass);
        if (service == null) {
            try {
                service = serviceClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create service " + serviceClass.getName(), e);
            }
            sServices.put(serviceClass, service);
        }
        return serviceClass.cast(service);
    }
}
