/*
 * An empty Activity subclass with no behavior of its own.
 */
package com.tencent.videolite.android.push.impl.oppo;

import android.app.Activity;

public class OppoPushActivity extends Activity {
}
