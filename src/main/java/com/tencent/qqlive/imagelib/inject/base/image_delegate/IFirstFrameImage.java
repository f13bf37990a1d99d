/*
 * An image bound to a request view and a schedule manager that loads either its first frame or its
 * full image and handles attach and detach.
 */
package com.tencent.qqlive.imagelib.inject.base.image_delegate;

import com.tencent.qqlive.imagelib.inject.base.schedule.BaseImageTaskScheduleMgr;

public interface IFirstFrameImage<T extends BaseImageTaskScheduleMgr, V extends IImageRequestView> {
    void bindImageRequestView(V imageRequestView);

    void bindImageSchedule(T schedule);

    void loadFirstFrameImg(String forceUrl, String tag);

    void loadFullImg(String forceUrl, String tag);

    boolean onAttachInternal();

    boolean onDetachInternal();
}
