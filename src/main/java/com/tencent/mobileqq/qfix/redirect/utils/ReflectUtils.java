/*
 * Resolves classes, fields and methods by name through Java reflection so that callers can read,
 * write and invoke members, including private ones, from string identifiers. invokeStatic and
 * invokeVirtual first turn a JVM-style parameter descriptor into a Class array with
 * parseParameterTypes, which calls parseType once per descriptor token, and then look up the
 * declared method with it. Every reflective failure that is caught is printed and turned into a
 * null return, or into no effect for the setters. A null result therefore cannot be told apart
 * from a member whose value is null.
 */
package com.tencent.mobileqq.qfix.redirect.utils;

import androidx.annotation.Keep;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReflectUtils {
    /**
     * Maps each single-letter JVM descriptor code to its primitive class; 'V' (void) is absent, so
     * parseType skips it.
     */
    public static final Map<Character, Class> primitiveClasses = new HashMap<>();

    static {
        primitiveClasses.put('I', int.class);
        primitiveClasses.put('S', short.class);
        primitiveClasses.put('B', byte.class);
        primitiveClasses.put('C', char.class);
        primitiveClasses.put('D', double.class);
        primitiveClasses.put('F', float.class);
        primitiveClasses.put('Z', boolean.class);
        primitiveClasses.put('J', long.class);
    }

    /**
     * Parses one descriptor token at startIndex, appends its class to types and returns the index
     * to resume at; primitives advance one character, and other characters such as '(' or ';' are
     * skipped without adding anything.
     */
    public static int parseType(String paramsSignature, int startIndex, List<Class> types)
            throws ClassNotFoundException {
        int i = startIndex + 1;
        char type = paramsSignature.charAt(startIndex);
        if (primitiveClasses.containsKey(type)) {
            types.add(primitiveClasses.get(type));
            startIndex = i;
        } else {
            String className;
            if (type != '[') {
                if (type != 'L') {
                    // not a type descriptor, skip the character
                    return i;
                } else {
                    // For "Ljava/lang/String;" the class name is the text between 'L' and ';'; the
                    // returned index points at the ';', which the next call skips.
                    startIndex = i;
                    while (startIndex < paramsSignature.length() && paramsSignature.charAt(startIndex) != ';') {
                        startIndex++;
                    }
                    className = paramsSignature.substring(i, startIndex);
                }
            } else {
                startIndex = i;
                // Array descriptors keep their leading '[' in the name, because Class.forName
                // accepts "[I" or "[Ljava.lang.String;" directly.
                while (paramsSignature.charAt(startIndex) == '[') {
                    startIndex++;
                }
                if (paramsSignature.charAt(startIndex) == 'L') {
                    do {
                        startIndex++;
                    } while (paramsSignature.charAt(startIndex) != ';');
                }
                // Example: for "[I" the element loop stops at 'I', so the name is "[I" and parsing
                // resumes after the 'I'.
                className = paramsSignature.substring(i - 1, startIndex + 1);
                // continue after the element type
                startIndex++;
            }
            types.add(Class.forName(className.replace('/', '.')));
        }
        return startIndex;
    }

    /**
     * Example: "(I[Ljava/lang/String;)V" gives [int, String[]]; '(' is skipped, and the loop stops
     * at ')' so the return type is never parsed.
     */
    public static Class[] parseParameterTypes(String paramsSignature) throws ClassNotFoundException {
        List<Class> types = new ArrayList<>();
        char[] chars = paramsSignature.toCharArray();
        int pos = 0;
        while (pos < chars.length && paramsSignature.charAt(pos) != ')') {
            pos = parseType(paramsSignature, pos, types);
        }
        return types.toArray(new Class[0]);
    }

    @Keep
    public static Object getField(Object instance, String identifier) {
        // Expects "className#fieldName"; without a '#' the split has one element and split[1]
        // throws.
        String[] split = identifier.split("#");
        return getField(instance, split[0], split[1]);
    }

    @Keep
    public static Object getField(Object instance, String className, String fieldName) {
        try {
            // getDeclaredField only sees fields declared on that exact class, not inherited ones;
            // setAccessible then opens private fields.
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(instance);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
            return null;
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
            return null;
        }
    }

    @Keep
    public static Object getStaticField(String identifier) {
        String[] split = identifier.split("#");
        return getStaticField(split[0], split[1]);
    }

    @Keep
    public static Object getStaticField(String className, String fieldName) {
        // A null instance works only for static fields; for instance fields Field.get throws on
        // null.
        return getField(null, className, fieldName);
    }

    @Keep
    public static Object invokeStatic(String className, String methodName, String paramsSignature, Object... params) {
        try {
            Class<?> clazz = Class.forName(className);
            Class[] parameterTypes = parseParameterTypes(paramsSignature);
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            // Index 1 is the first character after '(', so this test picks a descriptor whose only
            // parameter is an array, such as "([I)V".
            if (parameterTypes.length != 1 || paramsSignature.charAt(1) != '[') {
                return method.invoke(null, params);
            }
            // params[0] has static type Object, so invoke wraps it as the single argument instead
            // of spreading params.
            return method.invoke(null, params[0]);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
            return null;
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
            return null;
        } catch (InvocationTargetException e4) {
            e4.printStackTrace();
            return null;
        }
    }

    @Keep
    public static Object invokeVirtual(Object instance, String className, String methodName, String paramsSignature, Object... params) {
        try {
            Class<?> clazz = Class.forName(className);
            Class[] parameterTypes = parseParameterTypes(paramsSignature);
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            // Same single-array-parameter case as in invokeStatic, with the receiver supplied by
            // the caller.
            if (parameterTypes.length != 1 || paramsSignature.charAt(1) != '[') {
                return method.invoke(instance, params);
            }
            return method.invoke(instance, params[0]);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
            return null;
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
            return null;
        } catch (InvocationTargetException e4) {
            e4.printStackTrace();
            return null;
        }
    }

    /**
     * Failures are printed and otherwise ignored, so the caller gets no signal when the write did
     * not happen.
     */
    @Keep
    public static void setField(Object instance, Object value, String className, String fieldName) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(instance, value);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        }
    }

    @Keep
    public static void setStaticField(Object value, String className, String fieldName) {
        setField(null, value, className, fieldName);
    }
}
