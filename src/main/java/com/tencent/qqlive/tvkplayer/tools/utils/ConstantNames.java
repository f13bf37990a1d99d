/*
 * Maps an int constant back to a readable name by reflecting over the declared int fields of a
 * class marked with ConstantAlias.
 */
package com.tencent.qqlive.tvkplayer.tools.utils;

import android.text.TextUtils;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

public class ConstantNames
{
    /**
     * Returns the alias of the first declared int field equal to paramInt, or its field name when
     * the alias is empty. Because alias defaults to "unknown", a field annotated without an
     * explicit alias yields "unknown". It also returns "unknown" when the class lacks the
     * annotation, when no field matches, or when access fails. With duplicate values the winner
     * follows getDeclaredFields order, which is unspecified.
     */
    public static String resolveConstantName(Class<?> paramClass, int paramInt)
    {
        if (!paramClass.isAnnotationPresent(ConstantAlias.class)) {
            return "unknown";
        }
        try
        {
            Field[] arrayOfField = paramClass.getDeclaredFields();
            int i = 0;
            while (i < arrayOfField.length)
            {
                // Matches only primitive int fields; an Integer field's type prints as a class
                // name and is skipped.
                if ("int".equals(arrayOfField[i].getType().toString()))
                {
                    arrayOfField[i].setAccessible(true);
                    if (paramInt == arrayOfField[i].getInt(paramClass))
                    {
                        ConstantAlias localConstantAlias = (ConstantAlias)arrayOfField[i].getAnnotation(ConstantAlias.class);
                        if ((localConstantAlias != null) && (!TextUtils.isEmpty(localConstantAlias.alias()))) {
                            return localConstantAlias.alias();
                        }
                        return arrayOfField[i].getName();
                    }
                }
                i += 1;
            }
            return "unknown";
        }
        catch (IllegalAccessException localIllegalAccessException) {}
        return "unknown";
    }

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.FIELD, ElementType.TYPE})
    public @interface ConstantAlias
    {
        String alias() default "unknown";
    }
}
