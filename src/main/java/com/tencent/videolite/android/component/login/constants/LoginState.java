/*
 * Whether the current login is still valid or has expired.
 */
package com.tencent.videolite.android.component.login.constants;

public enum LoginState {
    NORMAL, OVERDUE //正常、过期
}
