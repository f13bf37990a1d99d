// Stand-in for the carrier one-key login SDK's click callback of a custom view on the auth page.
package com.zalvetia.sdk.listener;

import android.content.Context;
import android.view.View;

public interface CustomInterface {
    void onClick(Context context, View view);
}
