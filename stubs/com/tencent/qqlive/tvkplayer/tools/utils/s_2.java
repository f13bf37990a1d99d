// Stand-in for the player SDK's constant-name helper (obfuscated s_2), which is not served: the name of the int constant of a class with a value.
package com.tencent.qqlive.tvkplayer.tools.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class s_2 {
    public static String a(Class<?> clazz, int value) {
        for (Field field : clazz.getFields()) {
            if (field.getType() == int.class && Modifier.isStatic(field.getModifiers())) {
                try {
                    if (field.getInt(null) == value) {
                        return field.getName();
                    }
                } catch (IllegalAccessException e) {
                    break;
                }
            }
        }
        return String.valueOf(value);
    }
}
