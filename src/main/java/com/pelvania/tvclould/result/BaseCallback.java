/*
 * Generic result callback: onError gets an int code and a message, onSuccess gets the typed
 * result.
 */
package com.pelvania.tvclould.result;

import androidx.annotation.Keep;

@Keep
public interface BaseCallback<T> {
    void onError(int code, String message);

    void onSuccess(T result);
}
