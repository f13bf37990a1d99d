/*
 * Logging sink with info and error levels, each taking a tag and a message.
 */
package com.tencent.qqlive.modules.vb.camera.adapter;

/**
 * @Description 提供日志打印能力
 */
public interface IVBCameraLog {

    void i(String tag, String info);

    void e(String tag, String error);
}
