// Stand-in for the carrier one-key login SDK's background video view (obfuscated name a_2).
package com.zalvetia.sdk.view;

import android.content.Context;
import android.widget.VideoView;

public class a_2 extends VideoView {
    public a_2(Context context) {
        super(context);
    }
}
