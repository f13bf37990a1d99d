/*
 * Contract for opening a URL action; returns whether it was handled.
 */
package com.tencent.videolite.android.basicapi;

import android.content.Context;

public interface ActionHandler {
    boolean handleAction(Context context, String url);
}
