/*
 * Both methods have empty bodies, so beacon init and beacon reports do nothing here.
 */
package com.tencent.qqlive.tvkplayer.report.odk;

import android.content.Context;

import java.util.Properties;

public class BeaconReport {

    public static void init(Context context) {
    }

    public static void reportBeacon(String key, Properties properties) {
    }
}
