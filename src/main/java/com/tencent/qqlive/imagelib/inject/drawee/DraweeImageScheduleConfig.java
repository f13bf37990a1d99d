/*
 * Drawee-side facade over ImageScheduleConfig in which every method forwards to it. init also
 * copies the debug flag from the params into NetworkPipelineContextHelper.IS_DEBUG, so the
 * pipeline helper follows the same setting.
 */
package com.tencent.qqlive.imagelib.inject.drawee;

import com.facebook.pipeline_context.NetworkPipelineContextHelper;
import com.tencent.qqlive.imagelib.inject.base.ImageScheduleConfig;
import com.tencent.qqlive.imagelib.inject.base.ImageScheduleConfigParams;
import com.tencent.qqlive.imagelib.inject.base.report.IImageScheduleRecord;

import com.facebook.common.internal.DebugSwitch;

/**
 * drawee框架的：图片调度控制
 */
public class DraweeImageScheduleConfig {

    public static ImageScheduleConfigParams.ScheduleType getScheduleType() {
        return ImageScheduleConfig.getScheduleType();
    }

    @DebugSwitch
    public static void switchScheduleStatus() {
        ImageScheduleConfig.switchScheduleStatus();
    }

    public static boolean isOpenSchedule() {
        return ImageScheduleConfig.isOpenSchedule();
    }

    /**
     * Until this runs, NetworkPipelineContextHelper.IS_DEBUG keeps whatever value it already had.
     */
    public static void init(ImageScheduleConfigParams configParams) {
        ImageScheduleConfig.init(configParams);
        NetworkPipelineContextHelper.IS_DEBUG = configParams.mIsDebug;
    }

    public static boolean isDebug() {
        return ImageScheduleConfig.isDebug();
    }

    public static IImageScheduleRecord getRecorder() {
        return ImageScheduleConfig.getRecorder();
    }

}
