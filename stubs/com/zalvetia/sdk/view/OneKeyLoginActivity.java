// Stand-in for the carrier one-key login SDK's auth page; with no carrier service it is never opened.
package com.zalvetia.sdk.view;

import android.app.Activity;

public class OneKeyLoginActivity extends Activity {
}
