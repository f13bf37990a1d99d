package app.route;

import android.content.Context;

/**
 * 跳转拦截器
 */
public interface JumpInterceptor {

    /**
     * 是否拦截跳转
     */
    boolean shouldIntercept(Context context, String scheme);
}
