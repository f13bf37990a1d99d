/*
 * Receives the HTTP result for one stored io_stat row. A 200 status only writes a debug log, and
 * the row was already deleted by SendIoStatJob before sending.
 */
package com.tencent.odk.client.jobs;

import com.tencent.odk.client.utils.HttpCallback;
import com.tencent.odk.client.utils.OdkLogger;

public class IoStatSendCallback implements HttpCallback {
	public final EventSender eventSender;

	public IoStatSendCallback(EventSender eventSender) {
		this.eventSender = eventSender;
	}

	@Override
	public void onResult(int statusCode, String headers, Throwable throwable) {

		if (statusCode == 200) {
			OdkLogger.logDebug("send one stored io stat");
		}
	}
}
