package com.tencent.videolite.android.business.videodetail;

/**
 * Posted by the video detail pages when a login started from them succeeded.
 */
public class LoginSuccessEvent {
}
