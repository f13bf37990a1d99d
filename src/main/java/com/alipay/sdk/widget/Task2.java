/*
 * Something that can be cancelled through its one method, cancel().
 */
package com.alipay.sdk.widget;

public interface Task2 {
    void cancel();
}
