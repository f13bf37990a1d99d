/*
 * Carries the details of a failed video-info request to IVideoInfoListener.onFailure: a model and
 * error code pair, a string form of the code, and the raw response text. All four values are given
 * to the constructor and exposed through getters and toString.
 */
package com.tencent.qqlive.offlinedownloader.vinfo;

public class TDVInfoError {

    public int mModel;
    public int mError;
    public String mErrorCodeStr;
    public String mResponse;

    public TDVInfoError(int model, int error, String errorCodeStr, String response) {
        mModel = model;
        mError = error;
        mErrorCodeStr = errorCodeStr;
        mResponse = response;
    }

    public int getError() {
        return mError;
    }

    public String getErrorCodeStr() {
        return mErrorCodeStr;
    }

    public int getModel() {
        return mModel;
    }

    public String getResponse() {
        return mResponse;
    }

    @Override
    public String toString() {
        return "TDVInfoError{" +
                "model=" + mModel +
                ", error=" + mError +
                ", errorCodeStr='" + mErrorCodeStr + '\'' +
                ", response='" + mResponse + '\'' +
                '}';
    }
}
