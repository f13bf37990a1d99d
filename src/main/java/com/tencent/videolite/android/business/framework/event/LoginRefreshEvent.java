package com.tencent.videolite.android.business.framework.event;

/**
 * Posted after a login made from a page, so open panels (the comment dialog) reload for the user.
 */
public class LoginRefreshEvent {
}
