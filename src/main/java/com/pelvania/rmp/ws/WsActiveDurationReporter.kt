/*
 * Measures foreground time and WebSocket-connected time with the monotonic elapsedRealtime clock.
 * startAppRecord zeroes both totals and, if already connected, opens a WebSocket interval.
 * stopAppRecord adds the elapsed foreground span and, if still connected, closes that interval.
 * All members lock the object.
 */
package com.pelvania.rmp.ws

import android.os.SystemClock

object WsActiveDurationReporter {

    private var appForegroundTime:Long = 0L

    private var _appForegroundDuration:Long = 0L

    private var wsRecordTime:Long = 0L

    private var _wsConnectDuration:Long = 0L

    @Synchronized
    fun getAppDuration():Long {
        return _appForegroundDuration
    }

    @Synchronized
    fun getWsDuration():Long {
        return _wsConnectDuration
    }

    @Synchronized
    fun startAppRecord(){
        appForegroundTime = SystemClock.elapsedRealtime()
        _appForegroundDuration = 0
        _wsConnectDuration = 0
        if (WsManager.get().getClientState() == WsClientState.CONNECTED) {
            startWsRecord(appForegroundTime)
        }
    }

    @Synchronized
    fun startWsRecord(currentTime: Long = SystemClock.elapsedRealtime()){
        wsRecordTime = currentTime
        _wsConnectDuration = 0
    }

    @Synchronized
    fun stopAppRecord(){
        val current = SystemClock.elapsedRealtime()
        _appForegroundDuration += current - appForegroundTime
        if (WsManager.get().getClientState() == WsClientState.CONNECTED) {
            stopWsRecord(current)
        }
    }

    @Synchronized
    fun stopWsRecord(currentTime: Long = SystemClock.elapsedRealtime()){
        // Adds to the running total, so several connect/disconnect intervals within one foreground
        // span sum up; e.g. spans 1000–4000 and 6000–7000 give 4000 ms.
        _wsConnectDuration +=  currentTime - wsRecordTime
    }
}
