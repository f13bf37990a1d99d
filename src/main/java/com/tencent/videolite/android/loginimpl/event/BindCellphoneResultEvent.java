package com.tencent.videolite.android.loginimpl.event;

/**
 * A step asked for on the bind-result page of the cellphone binding flow.
 */
public class BindCellphoneResultEvent {

    public enum BindCellphoneResultEventType {
        SHOW_STILL_BIND_TIP,
        SHOW_AUTH_CODE_EXPIRED_TIP,
        LOGIN_ORIGIN_ACCOUNT,
        STILL_BIND
    }

    public final BindCellphoneResultEventType type;

    public BindCellphoneResultEvent(BindCellphoneResultEventType type) {
        this.type = type;
    }
}
