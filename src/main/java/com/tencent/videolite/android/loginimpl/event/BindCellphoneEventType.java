/*
 * Lists the phone-binding event kinds: bind-state, number and code checks, bind and unbind, auth
 * codes, dialogs, one-key bind.
 */
package com.tencent.videolite.android.loginimpl.event;

public enum BindCellphoneEventType {
  CHECK_UID_CELLPHONE_BIND_STATE,
  CHECK_PHONENUM_STATE,
  BIND_CELLPHONE,
  UNBIND_CELLPHONE,
  SHOW_DIALOG,
  GET_AUTHCODE,
  CHECK_AUTHCODE,
  GET_PIC_AUTHCODE,
  CHECK_PHONE_CODE_STATE,
  ONE_KEY_BIND
}
