/*
 * Describes the result of an SDK call as an error level plus a numeric error code. Instances are
 * made only through the nested Builder, which copies its two values into a new object. A builder
 * that is never set yields level OK and code OK, which is a success result.
 */
package com.tencent.monet.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * MONET SDK返回错误码封装类
 */
public final class MonetError {
    /**
     * 错误码， 0为成功
     */
    public static final int MONET_ERROR_OK = 0;

    @Deprecated
    public static final int MONET_ERROR_LOAD_LIB_FAILED = 12000001;

    @Deprecated
    public static final int MONET_ERROR_INIT_FAILED = 12000002;

    /**
     * Every non-zero code here lies between 12000001 and 12000016, so a result is a success only
     * when its code equals MONET_ERROR_OK.
     */
    public static final int MONET_ERROR_INVALID_ARG = 12000012;
    public static final int MONET_ERROR_NOT_IMPL = 12000013;
    public static final int MONET_ERROR_INVALID_STATE = 12000016;

    public static final int MONET_ERROR_NOT_INIT = 12000014;
    public static final int MONET_ERROR_OUT_OF_MEMORY = 12000015;
    public static final int MONET_ERROR_FAILED = 12000011;


    /**
     * 错误级别定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MonetErrorLevel.MONET_ERROR_LEVEL_OK,
             MonetErrorLevel.MONET_ERROR_LEVEL_WARNING,
             MonetErrorLevel.MONET_ERROR_LEVEL_FATAL})
    public @interface MonetErrorLevel {
        /**
         * 正常级别，此时对应的errorcode应该为MONET_ERROR_OK
         */
        int MONET_ERROR_LEVEL_OK = 0;

        /**
         * 警告级别，说明了调用返回不是正常预期，但是可以继续使用Monet
         */
        int MONET_ERROR_LEVEL_WARNING = 1;

        /**
         * 致命级别，说明了Monet已不可用
         */
        int MONET_ERROR_LEVEL_FATAL = 2;
    }

    /**
     * This field is public and can be changed after construction. Neither it nor the code is
     * checked against MonetErrorLevel.
     */
    public int mErrorLevel;

    public int mErrorCode;

    /**
     * 错误码，仅当错误级别不是MONET_ERROR_LEVEL_OK时，错误码才有效
     */
    public int getErrorCode() {
        return mErrorCode;
    }

    /**
     * 错误级别
     */
    public int getErrorLevel() {
        return mErrorLevel;
    }

    /**
     * The private constructor copies the builder's two ints, so later setter calls on the same
     * builder do not change an object that has already been built.
     */
    private MonetError(Builder builder) {
        this.mErrorLevel = builder.mErrorLevel;
        this.mErrorCode = builder.mErrorCode;
    }

    /**
     * MonetError类的Builder类，用Builder模式进行封装；
     * 提供链式操作，链式调用参见{@link Builder}中各set方法
     */
    public static class Builder {
        /**
         * With these defaults, calling build() with no setters gives a level 0, code 0 success
         * result.
         */
        public int mErrorLevel = MonetErrorLevel.MONET_ERROR_LEVEL_OK;
        public int mErrorCode = MONET_ERROR_OK;

        /**
         * 设置错误级别
         *
         * @param errorLevel 错误级别
         * @return Builder类本身，方便链式调用
         * @see {@link MonetErrorLevel}
         */
        public Builder setErrorLevel(int errorLevel) {
            // This setter does not check the range, so values outside MonetErrorLevel are stored
            // unchanged.
            this.mErrorLevel = errorLevel;
            return this;
        }

        /**
         * 设置错误码
         *
         * @param errorCode 错误码
         * @return Builder类本身，方便链式调用
         */
        public Builder setErrorCode(int errorCode) {
            this.mErrorCode = errorCode;
            return this;
        }

        /**
         * 根据已设置的参数构造MonetError
         *
         * @return 构造完成的MonetError类
         */
        public MonetError build() {
            return new MonetError(this);
        }
    }
}
