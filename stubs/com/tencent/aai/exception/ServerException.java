// Stand-in for the speech recognition SDK's server-side error.
package com.tencent.aai.exception;

public class ServerException extends Exception {
    public ServerException(String message) {
        super(message);
    }
}
