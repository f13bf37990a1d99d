// Stand-in for the TARS/JCE runtime's encode error (com.qq.taf.jce, not served).
package com.qq.taf.jce;

public class JceEncodeException extends RuntimeException {

    public JceEncodeException(String message) {
        super(message);
    }
}
