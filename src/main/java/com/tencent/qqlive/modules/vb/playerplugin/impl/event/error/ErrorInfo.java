/*
 * Holds one playback error for reporting, logging and display. The main constructor fixes model,
 * what, detailInfo and info, and derives errorCode from model and what. The shorter constructors
 * chain to it with defaults. Position and the descriptive fields (reason, tips, retryTip,
 * errorType, fullErrorCode, queueInfo, the quick-play flag and detailErrorMessage) stay mutable
 * and are filled through public fields or setters after construction.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.error;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 错误事件上报、打点、UI展现内容结构体
 *
 * @property model 模块分类，主要用于业务区分播放器
 * @property what 具体错误码
 * @property position 播放错误时的播放进度
 * @property detailErrorMessage 播放器上报的详细错误描述
 * @property detailInfo 播放器捕获异常的详细信息
 * @property errorCode model + what 拼接生成的错误码
 * @property reason 错误原因（用于打点上报）
 * @property retryTip 重试时展示的提示
 * @property errorType 错误类型（播放器内部错误/无网络错误/客户端错误）
 * @property fullErrorCode 完整错误码
 * @property info 发生错误时，底层播放器携带的信息
 * @property isForDisplay model、what、position 均为0时为true
 * @property isQuickPlay 是否仍处于首屏秒开阶段
 * @property isNotPay 非付费
 * @property queueInfo 错误携带的queue信息，可空
 * @property tips 错误信息提示内容
 */
public final class ErrorInfo {
    public final int model;
    public final int what;
    /**
     * Not final, unlike model and what. setPosition can change it later, which also changes what
     * isForDisplay returns.
     */
    public int position;

    @Nullable
    public final String detailInfo;

    @NotNull
    public final String errorCode;

    @Nullable
    public String detailErrorMessage;

    @Override
    @NotNull
    public String toString() {
        // Prints model under the label mode and shows only five fields. A null detailInfo or tips
        // appears as the text null.
        return "ErrorInfo{ "
                + "mode: "
                + model
                + ", what: "
                + what
                + ", position: "
                + position
                + ", detailInfo: "
                + detailInfo
                + ", tips: "
                + tips
                + " }";
    }

    public ErrorInfo(int model, int what, int position, @Nullable String detailInfo, @Nullable Object info) {
        this.model = model;
        this.what = what;
        this.position = position;
        this.detailInfo = detailInfo;
        this.info = info;

        // The empty string makes + join text instead of adding numbers: model 3 and what 45 give
        // "345", not 48. Both inputs are final, so the code stays fixed for the object's life.
        this.errorCode = this.model + "" + this.what;
    }


    public final int getModel() {
        return model;
    }

    public final int getWhat() {
        return what;
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    @Nullable
    public final String getDetailInfo() {
        return detailInfo;
    }

    @NotNull
    public final String getErrorCode() {
        return errorCode;
    }

    @Nullable
    public final String getDetailErrorMessage() {
        return detailErrorMessage;
    }

    public final void setDetailErrorMessage(@Nullable String detailErrorMessage) {
        this.detailErrorMessage = detailErrorMessage;
    }

    @Nullable
    public String reason;

    @Nullable
    public final String getReason() {
        return reason;
    }

    public final void setReason(@Nullable String reason) {
        this.reason = reason;
    }

    @Nullable
    public String retryTip;

    @Nullable
    public final String getRetryTip() {
        return retryTip;
    }

    public final void setRetryTip(@Nullable String retryTip) {
        this.retryTip = retryTip;
    }

    @Nullable
    public ErrorType errorType;

    @Nullable
    public final ErrorType getErrorType() {
        return errorType;
    }

    public final void setErrorType(@Nullable ErrorType errorType) {
        this.errorType = errorType;
    }

    @Nullable
    public String fullErrorCode;

    @Nullable
    public final String getFullErrorCode() {
        return fullErrorCode;
    }

    public final void setFullErrorCode(@Nullable String fullErrorCode) {
        this.fullErrorCode = fullErrorCode;
    }

    /**
     * Opaque object from the underlying player. Only the five-argument constructor can set it;
     * every other constructor passes null.
     */
    @Nullable
    public final Object info;

    @Nullable
    public final Object getInfo() {
        return info;
    }

    //==================================================Helper
    public final boolean isForDisplay() {
        // True only when all three values are zero. For example, new ErrorInfo(0, 0) is true until
        // setPosition gives it a nonzero position.
        return this.model == 0 && this.what == 0 && this.position == 0;
    }

    public boolean isQuickPlay;

    public final boolean isQuickPlay() {
        return isQuickPlay;
    }

    public final void setQuickPlay(boolean isQuickPlay) {
        this.isQuickPlay = isQuickPlay;
    }

    public final boolean isNotPay() {
        // Matches one exact model and what pair; any other combination returns false.
        return this.model == 10102 && this.what == 1300283;
    }

    @Nullable
    public QueueInfo queueInfo;

    @Nullable
    public final QueueInfo getQueueInfo() {
        return queueInfo;
    }

    public final void setQueueInfo(@Nullable QueueInfo queueInfo) {
        this.queueInfo = queueInfo;
    }

    @Nullable
    public String tips;

    @Nullable
    public final String getTips() {
        return tips;
    }

    public final void setTips(@Nullable String tips) {
        this.tips = tips;
    }

    public ErrorInfo(int model, int what, int position, @Nullable String detailInfo) {
        this(model, what, position, detailInfo, null);
    }

    /**
     * The three- and two-argument forms pass an empty string for detailInfo, and the two-argument
     * form also sets position to 0. Only the four- and five-argument forms can leave detailInfo
     * null.
     */
    public ErrorInfo(int model, int what, int position) {
        this(model, what, position, "", null);
    }

    public ErrorInfo(int model, int what) {
        this(model, what, 0, "", null);
    }
}
