// Stand-in for the carrier one-key login SDK's size helper (obfuscated name c_2): dp to pixels.
package com.zalvetia.sdk.utils;

import android.content.Context;

public class c_2 {
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
