package com.tencent.videolite.android.component.literoute;

import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Builds a page's bundle bean from the route's query parameters, which the router puts into the
 * intent as string extras under the parameter names: each public field of the bean takes the extra
 * of its own name.
 */
public class LiteRouteHelper {

    public static <T> T getBundleBean(Intent intent, Class<T> beanClass) {
        if (intent == null || beanClass == null) {
            return null;
        }
        T bean;
        try {
            bean = beanClass.newInstance();
        } catch (Exception e) {
            return null;
        }
        for (Field field : beanClass.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())
                    || !intent.hasExtra(field.getName())) {
                continue;
            }
            Object extra = intent.getExtras().get(field.getName());
            String value = extra == null ? null : String.valueOf(extra);
            try {
                if (field.getType() == String.class) {
                    field.set(bean, value);
                } else if (field.getType() == int.class && !TextUtils.isEmpty(value)) {
                    field.setInt(bean, Integer.parseInt(value));
                }
            } catch (IllegalAccessException | NumberFormatException ignored) {
            }
        }
        return bean;
    }
}
