/*
 * Wraps a required value together with an optional extra object, both set through Builder.
 * getExtraData reads the extra object as a requested type. For a primitive class it checks against
 * the boxed type and falls back to that type's zero or false. For any other class it falls back to
 * null, and each mismatch is logged as an error.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl.utils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;

/**
 * 泛型包装类
 */
public class VMTValueWrapper<V> {
    public static final String TAG = "VMTValueWrapper";

    public static final Integer DEFAULT_INT = 0;
    public static final Long DEFAULT_LONG = 0L;
    public static final Float DEFAULT_FLOAT = 0f;
    public static final Double DEFAULT_DOUBLE = 0d;
    public static final Short DEFAULT_SHORT = 0;
    public static final Byte DEFAULT_BYTE = 0;
    public static final Character DEFAULT_CHAR = 0;

    @NonNull
    public final V mValue;
    public final Object mData;

    @NonNull
    public V get() {
        return mValue;
    }

    /**
     * Primitive classes such as int.class never match an object through isInstance, so each is
     * mapped to its wrapper; for example, asking for int.class with mData = 5 returns 5, and with
     * mData = "x" returns 0.
     */
    @SuppressWarnings({"unchecked"})
    public <D> D getExtraData(@NonNull Class<? extends D> clazz) {
        if (clazz == Integer.TYPE) {
            return (D) getExtraData(Integer.class, DEFAULT_INT);
        } else if (clazz == Long.TYPE) {
            return (D) getExtraData(Long.class, DEFAULT_LONG);
        } else if (clazz == Boolean.TYPE) {
            return (D) getExtraData(Boolean.class, Boolean.FALSE);
        } else if (clazz == Float.TYPE) {
            return (D) getExtraData(Float.class, DEFAULT_FLOAT);
        } else if (clazz == Double.TYPE) {
            return (D) getExtraData(Double.class, DEFAULT_DOUBLE);
        } else if (clazz == Short.TYPE) {
            return (D) getExtraData(Short.class, DEFAULT_SHORT);
        } else if (clazz == Byte.TYPE) {
            return (D) getExtraData(Byte.class, DEFAULT_BYTE);
        } else if (clazz == Character.TYPE) {
            return (D) getExtraData(Character.class, DEFAULT_CHAR);
        }

        return (D) getExtraData(clazz, null);
    }

    /**
     * A null mData fails isInstance, so a missing extra also returns def and logs an error.
     */
    private Object getExtraData(@NonNull Class<?> clazz, Object def) {
        if (clazz.isInstance(mData)) {
            return mData;
        } else {
            VMTPlayerLogger.e(TAG, "getExtraData, isInstance false!! clazz:" + clazz + ", mData:" + mData);
            return def;
        }
    }

    public VMTValueWrapper(Builder<V> builder) {
        mValue = builder.mValue;
        mData = builder.mData;
    }

    /**
     * mValue is fixed when the builder is created; data may be called more than once, and the last
     * value wins at build.
     */
    public static class Builder<V> {
        @NonNull
        public final V mValue;
        public Object mData;

        public Builder(@NonNull V value) {
            mValue = value;
        }

        public Builder<V> data(Object data) {
            mData = data;
            return this;
        }

        public VMTValueWrapper<V> build() {
            return new VMTValueWrapper<>(this);
        }
    }
}
