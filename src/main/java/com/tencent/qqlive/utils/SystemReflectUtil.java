/*
 * Reflection helpers that read and write fields and call methods by name, reaching non-public
 * members through setAccessible. Lookups go through Method handles for Class.forName,
 * getDeclaredMethod and getDeclaredField. The static initializer fetches these once, and the
 * helpers then invoke them reflectively. The String-named overloads resolve the class through
 * forName and delegate to the Class-based ones. Most helpers swallow exceptions and return null,
 * so a null result can mean either a failed lookup or a real null value.
 */
package com.tencent.qqlive.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemReflectUtil {
    public static final String TAG = "SystemReflectUtil";
    public static Method forName;
    public static Method getDeclaredField;
    public static Method getDeclaredMethod;

    static {
        try {
            forName = Class.class.getDeclaredMethod("forName", new Class[]{String.class});
            getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", new Class[]{String.class, Class[].class});
            getDeclaredField = Class.class.getDeclaredMethod("getDeclaredField", new Class[]{String.class});
        } catch (NoSuchMethodException e) {
        }
    }

    public static Class<?> forName(String className) {
        try {
            return (Class) forName.invoke(null, new Object[]{className});
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }

    /**
     * Reads a field declared directly on cls, not an inherited one; obj is the instance and is
     * ignored for a static field. Any failure, including a missing field, returns null.
     */
    public static Object getField(Class<?> cls, String fieldName, Object obj) {
        try {
            Field field = (Field) getDeclaredField.invoke(cls, new Object[]{fieldName});
            field.setAccessible(true);
            return field.get(obj);
        } catch (Exception e) {
            return null;
        }
    }

    public static Object getField(String className, String fieldName, Object instance) {
        try {
            return getField(forName(className), fieldName, instance);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Passes the class itself as the receiver, which Field.get ignores for static fields.
     */
    public static Object getStaticField(Class<?> objClass, String fieldName) {
        try {
            Field field = (Field) getDeclaredField.invoke(objClass, new Object[]{fieldName});
            field.setAccessible(true);
            return field.get(objClass);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Asks dalvik.system.VMDebug.countInstancesOfClass for the instance count of cls, reached
     * reflectively, and returns 0 when that class or method is unavailable or the call fails.
     */
    public static long getInstanceCount(Class<?> cls) {
        long endInstanceCount = 0;
        long begin = System.currentTimeMillis();
        try {
            endInstanceCount = ((Long) Class.forName("dalvik.system.VMDebug").getMethod("countInstancesOfClass", new Class[]{Class.class, Boolean.TYPE}).invoke(null, new Object[]{cls, Boolean.valueOf(false)})).longValue();
        } catch (Exception e) {
        }
        new StringBuilder("getInstanceCount used time----->").append(System.currentTimeMillis() - begin).append("ms");
        return endInstanceCount;
    }

    /**
     * Looks up a method declared on the receiver's runtime class and makes it accessible;
     * inherited methods are not found this way.
     */
    public static Method getMethod(Object receiver, String methodName, Class[] argTypes) throws NoSuchMethodException {
        Method method = getMethod(receiver.getClass(), methodName, argTypes);
        method.setAccessible(true);
        return method;
    }

    /**
     * Invokes a method declared on targetClass itself, where receiver may be null for a static
     * method. Any failure, including an exception thrown by the method, returns null.
     */
    public static Object invokeMethod(Class<?> targetClass, String methodName, Object receiver, Class<?>[] argTypes, Object[] argValues) {
        try {
            Method method = targetClass.getDeclaredMethod(methodName, argTypes);
            method.setAccessible(true);
            return method.invoke(receiver, argValues);
        } catch (Exception e) {
            return null;
        }
    }

    public static Object invokeMethod(String className, String methodName, Object receiver, Class<?>[] argTypes, Object[] argValues) {
        try {
            return invokeMethod(forName(className), methodName, receiver, argTypes, argValues);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null class is reported as NoSuchMethodException before the reflective lookup is attempted.
     */
    public static Method getMethod(Class c, String methodName, Class[] argTypes) throws NoSuchMethodException {
        if (c == null) {
            throw new NoSuchMethodException("Error method !");
        }
        try {
            return (Method) getDeclaredMethod.invoke(c, new Object[]{methodName, argTypes});
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }

    /**
     * Writes a field declared directly on targetClass, where receiver may be null for a static
     * field. Failures are silently ignored, so callers get no signal that the write did not
     * happen.
     */
    public static void setField(Class<?> targetClass, String fieldName, Object fieldValue, Object receiver) {
        try {
            Field field = (Field) getDeclaredField.invoke(targetClass, new Object[]{fieldName});
            field.setAccessible(true);
            field.set(receiver, fieldValue);
        } catch (Exception e) {
        }
    }

    public static void setField(String className, String fieldName, Object fieldValue, Object receiver) {
        try {
            setField(forName(className), fieldName, fieldValue, receiver);
        } catch (Exception e) {
        }
    }
}
