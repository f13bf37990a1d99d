/*
 * Lets callers supply their own reporting ITVKPlayerEventListener, built from a business operator
 * object.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.report;

import com.tencent.qqlive.tvkplayer.api.ITVKPlayerEventListener;

/**
 * 用于数据上报的ITVKPlayerEventListener。用于外部传入业务自己的ITVKPlayerEventListener
 */
public interface IReportPlayerEventListenerFactory {

    ITVKPlayerEventListener getPlayerEventListener(Object bizOperator);
}
