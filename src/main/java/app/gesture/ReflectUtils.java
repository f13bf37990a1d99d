/*
 * Wraps Java reflection for finding and using constructors, fields and methods, including
 * non-public ones. Field and method lookups search the given class and then each superclass in
 * turn. The get, set, invoke and create helpers call setAccessible before use. The exceptions they
 * catch are printed and turned into a null result or a silent no-op, so a caller cannot tell a
 * missing member from a member whose value is null.
 */
package app.gesture;

import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.config.flags.AppContextHolder;

public class ReflectUtils {
    public static final String TAG = "n";
    public static boolean supported = AppContextHolder.isDebug();

    /**
     * Only the exact class is searched, unlike fields and methods, and the parameter types must
     * match the declared signature exactly. Returns null when nothing matches.
     */
    public static Constructor<?> findConstructor(Class<?> clazz, Class<?>[] parameterTypes) {
        Constructor<?> constructor = null;
        try {
            constructor = clazz.getDeclaredConstructor(parameterTypes);
            return constructor;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return constructor;
        }
    }

    // Walks up the class hierarchy until the field is found.
    public static Field findField(Class<?> clazz, String fieldName) {
        // Each level that lacks the field prints a stack trace before moving up, so a field
        // declared two classes up logs two traces. After Object is checked getSuperclass yields
        // null, the loop ends and null is returned.
        Field f = null;
        Class<?> top = clazz;
        while (top != null) {
            try {
                f = top.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            if (f != null) {
                break;
            }
            top = top.getSuperclass();
        }
        return f;
    }

    /**
     * Uses the runtime class of obj, so fields declared on the actual subclass are found; obj must
     * be non-null.
     */
    public static Field findObjectField(Object obj, String fieldName) {
        return findField(obj.getClass(), fieldName);
    }

    // Walks up the class hierarchy until the method is found.
    public static Method findMethod(Object obj, String methodName, Class<?>[] parameterTypes) {
        // getDeclaredMethod does no widening or boxing, so an int parameter must be given as
        // int.class, not Integer.class, or this level is skipped.
        Method m = null;
        Class<?> top = obj.getClass();
        while (top != null) {
            try {
                m = top.getDeclaredMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            if (m != null) {
                break;
            }
            top = top.getSuperclass();
        }
        return m;
    }

    /**
     * Returns null when any argument is null, the name is empty, no method matches, or the call
     * throws one of the caught exceptions. A void method also returns null, so the result cannot
     * signal success.
     */
    public static Object invokeMethod(Object object, String methodName, Class<?>[] parameterTypes, Object[] argValues) {
        Object value = null;
        if (object != null && !TextUtils.isEmpty(methodName) && parameterTypes != null && argValues != null) {
            Method method = findMethod(object, methodName, parameterTypes);
            if (method != null) {
                // Lets private and protected methods found on any level be invoked.
                method.setAccessible(true);
                try {
                    value = method.invoke(object, argValues);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return value;
                } catch (InvocationTargetException e2) {
                    e2.printStackTrace();
                    return value;
                } catch (IllegalArgumentException e3) {
                    e3.printStackTrace();
                    return value;
                }
            }
        }
        return value;
    }

    /**
     * Primitive field values come back boxed, e.g. an int field holding 3 returns Integer 3. A
     * missing field and a null value both give null.
     */
    public static Object getField(Object object, String fieldName) {
        Object value = null;
        if (object != null && !TextUtils.isEmpty(fieldName)) {
            Field f = findObjectField(object, fieldName);
            if (f != null) {
                f.setAccessible(true);
                try {
                    value = f.get(object);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return value;
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                    return value;
                }
            }
        }
        return value;
    }

    /**
     * For a primitive field the value is unboxed by Field.set. A null or mismatched value raises
     * IllegalArgumentException, which is printed, and the field keeps its old value.
     */
    public static void setField(Object object, String fieldName, Object value) {
        if (object != null && !TextUtils.isEmpty(fieldName)) {
            Field f = findObjectField(object, fieldName);
            if (f != null) {
                f.setAccessible(true);
                try {
                    f.set(object, value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Searches clazz and then its superclasses, so a static field declared on a parent can be read
     * through a child class.
     */
    public static Object getStaticField(Class<?> clazz, String fieldName) {
        Object value = null;
        if (clazz != null && !TextUtils.isEmpty(fieldName)) {
            Field f = findField(clazz, fieldName);
            if (f != null) {
                f.setAccessible(true);
                try {
                    value = f.get(null);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return value;
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                    return value;
                }
            }
        }
        return value;
    }

    public static void setStaticField(Class<?> clazz, String fieldName, Object value) {
        if (clazz != null && !TextUtils.isEmpty(fieldName)) {
            Field f = findField(clazz, fieldName);
            if (f != null) {
                f.setAccessible(true);
                try {
                    f.set(null, value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Both arrays must be non-null even for a no-argument constructor, so pass empty arrays there.
     * Returns null when clazz is null, no constructor matches exactly, or construction throws one
     * of the caught exceptions.
     */
    public static Object createInstance(Class<?> clazz, Class<?>[] parameterTypes, Object[] argValues) {
        Constructor<?> constructor;
        Object result = null;
        if (clazz != null) {
            if (parameterTypes != null && argValues != null && (constructor = findConstructor(clazz, parameterTypes)) != null) {
                constructor.setAccessible(true);
                try {
                    result = constructor.newInstance(argValues);
                } catch (InstantiationException e) {
                    e.printStackTrace();
                    return null;
                } catch (IllegalAccessException e2) {
                    e2.printStackTrace();
                    return null;
                } catch (InvocationTargetException e3) {
                    e3.printStackTrace();
                    return null;
                }
            }
        }
        return result;
    }
}
