/*
 * Keeps a process-wide registry that maps each registered class to integer indices for its public
 * methods marked with MethodFlag. Lookups can go by index, or by method name plus actual argument
 * values. registerClass must run for a class before any lookup. Until then every lookup finds no
 * map and returns null, "unknown", -1 or false. Entries are matched by class name only, so lookups
 * never load or scan the class again.
 */
package com.tencent.qqlive.tvkplayer.logic;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AnnotatedMethodRegistry {
    /**
     * Pairs a class name with its index-to-method map; the private constructor leaves
     * registerClass as the only place that creates entries.
     */
    public static class RegistryEntry {
        public String className;
        public Map<Integer, Method> methods;

        private RegistryEntry() {}
    }

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.TYPE})
    public @interface MethodFlag {
        // Read back by isAsyncMethod; a flagged method that leaves this unset counts as
        // synchronous.
        boolean isAsync() default false;
    }

    /**
     * Holds one entry per class name added by registerClass; every lookup is a linear scan of this
     * list.
     */
    public static ArrayList<RegistryEntry> registry = new ArrayList<>();

    /**
     * 注册类
     *
     * @param clazz     类
     * @param methodIdx 标注标识的方法起始索引
     * @return true:成功, false:失败
     */
    public synchronized static boolean registerClass(Class<?> clazz, int methodIdx) {
        // A second call for an already registered class returns true without rescanning, so the
        // methodIdx passed that time is ignored.
        if (isRegistered(clazz)) {
            return true;
        } else {
            Map<Integer, Method> methods = new HashMap<>();
            try {
                // getMethods returns public methods, inherited ones included, so flagged public
                // methods of superclasses also get indices; the returned order is not fixed by the
                // platform, and indices follow it.
                Method[] declaredMethods = clazz.getMethods();
                for (Method method : declaredMethods) {
                    MethodFlag annotation = (MethodFlag) method.getAnnotation(MethodFlag.class);
                    if (annotation != null) {
                        // Indices run on from the given start, one per flagged method; starting at
                        // 100 with three flagged methods gives keys 100, 101 and 102.
                        methods.put(methodIdx, method);
                        methodIdx++;
                    }
                }
            } catch (Exception e) {
                // Nothing is added on failure, so the class stays unregistered and a later call
                // scans it again.
                methods.clear();
                return false;
            }

            RegistryEntry entry = new RegistryEntry();
            entry.className = clazz.getName();
            entry.methods = methods;
            registry.add(entry);
            return true;
        }
    }

    /**
     * 根据方法索引获取注册的方法名
     *
     * @param clazz     类
     * @param methodIdx 方法索引
     * @return 注册的方法名
     */
    public static String getMethodName(Class<?> clazz, int methodIdx) {
        // Yields "unknown" both for an unregistered class and for an index with no method.
        Map<Integer, Method> methodMap = getMethodMap(clazz);
        if (methodMap == null) {
            return "unknown";
        }
        Method method = methodMap.get(methodIdx);
        if (method != null) {
            return method.getName();
        } else {
            return "unknown";
        }
    }

    /**
     * 类中定义的方法是否为“异步”类型
     *
     * @param clazz     类
     * @param methodIdx 方法索引
     * @return true:异步类型,false:同步类型
     */
    public static boolean isAsyncMethod(Class<?> clazz, int methodIdx) {
        Map<Integer, Method> methodMap = getMethodMap(clazz);
        if (methodMap == null) {
            return false;
        }

        Method method = methodMap.get(methodIdx);
        if (method != null) {
            // The annotation is read again from the stored Method on each call rather than cached
            // in the entry.
            MethodFlag annotation = (MethodFlag) method.getAnnotation(MethodFlag.class);
            if (annotation != null) {
                return annotation.isAsync();
            }
        }
        return false;
    }

    /**
     * 根据方法索引,获取方法
     *
     * @param clazz     类
     * @param methodIdx 方法索引
     * @return 方法
     */
    public static Method getMethod(Class<?> clazz, int methodIdx) {
        Map<Integer, Method> methodMap = getMethodMap(clazz);
        if (methodMap == null) {
            return null;
        } else {
            return methodMap.get(methodIdx);
        }
    }

    /**
     * 获取方法索引
     *
     * @param clazz  类
     * @param method 方法
     * @param args   方法参数
     * @return 方法索引
     */
    public static int findMethodIndex(Class<?> clazz, String method, Object[] args) {
        Map<Integer, Method> methodMap = getMethodMap(clazz);
        if (methodMap == null) {
            return -1;
        }

        // HashMap key order is unspecified, so if two overloads with this name both accept the
        // arguments, which index comes back depends on that order.
        Iterator iter = methodMap.keySet().iterator();
        while (iter.hasNext()) {
            int idx = (int) iter.next();
            if (methodMap.get(idx).getName().equals(method) && matchesArguments(methodMap.get(idx), args)) {
                return idx;
            }
        }
        return -1;
    }

    /**
     * Returns the map held by the registry entry itself, so changes to it affect every later
     * lookup for that class.
     */
    public static Map<Integer, Method> getMethodMap(Class<?> clazz) {
        Iterator iterator = registry.iterator();
        while (iterator.hasNext()) {
            RegistryEntry entry = (RegistryEntry) iterator.next();
            if (entry.className.equals(clazz.getName())) {
                return entry.methods;
            }
        }
        return null;
    }

    /**
     * 获取方法
     *
     * @param clazz  类
     * @param method 方法
     * @param args   方法参数
     * @return 方法
     */
    public static Method findMethod(Class<?> clazz, String method, Object[] args) {
        Map<Integer, Method> methodMap = getMethodMap(clazz);
        if (methodMap == null) {
            return null;
        }

        Iterator iter = methodMap.keySet().iterator();
        while (iter.hasNext()) {
            int idx = (int) iter.next();
            if (methodMap.get(idx).getName().equals(method) && matchesArguments(methodMap.get(idx), args)) {
                return methodMap.get(idx);
            }
        }
        return null;
    }

    public static boolean isRegistered(Class<?> clazz) {
        Iterator iterator = registry.iterator();
        while (iterator.hasNext()) {
            RegistryEntry entry = (RegistryEntry) iterator.next();
            if (entry.className.equals(clazz.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks whether argument values could be passed to the method: the counts must match, and
     * each non-null argument's runtime class must fit its parameter, either by assignment or as
     * the boxed form of a primitive.
     */
    public static boolean matchesArguments(Method method, Object[] args) {
        boolean result = false;
        Class<?>[] paramTypes = method.getParameterTypes();

        if (args == null || args.length == 0) {
            // A null or empty argument array matches only a method with no parameters.
            result = (paramTypes.length == 0);
        } else {
            if (paramTypes.length == args.length) {
                result = true;
                for (int i = 0; i < paramTypes.length; i++) {
                    Class<?> parentType = paramTypes[i];
                    // A null argument fits any reference parameter but can never fill a primitive
                    // one, so it fails the match there.
                    if(args[i] == null) {
                        if (!parentType.isPrimitive()) {
                            // for null arg, argType could only be no primitive type
                            continue;
                        } else {
                            result = false;
                            break;
                        }
                    }

                    Class<?> childType = args[i].getClass();
                    // For an int parameter given an Integer, isAssignableFrom is false because
                    // int.class is not a supertype of Integer.class, and isPrimitiveMatch supplies
                    // the true result.
                    if (!parentType.isAssignableFrom(childType) && !isPrimitiveMatch(parentType, args[i])) {
                        result = false;
                        break;
                    }
                }

            }
        }

        return result;
    }

    /**
     * Only int, long, float, double, boolean and char have a case; a byte or short parameter falls
     * through to false.
     */
    public static boolean isPrimitiveMatch(Class<?> paramType, Object arg) {
        if (!paramType.isPrimitive()) {
            return false;
        } else if (isBoxedMatch(paramType, int.class, arg, Integer.class)
                || isBoxedMatch(paramType, long.class, arg, Long.class)
                || isBoxedMatch(paramType, float.class, arg, Float.class)
                || isBoxedMatch(paramType, double.class, arg, Double.class)
                || isBoxedMatch(paramType, boolean.class, arg, Boolean.class)
                || isBoxedMatch(paramType, char.class, arg, Character.class)) {
            return true;
        }
        return false;
    }

    /**
     * Requires exact class equality, so an Integer argument never matches a long parameter here.
     */
    public static boolean isBoxedMatch(Class<?> paramType, Class<?> unboxedType, Object arg, Class<?> boxedType) {
        return paramType.equals(unboxedType) && arg.getClass().equals(boxedType);
    }
}
