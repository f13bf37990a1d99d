// Stand-in for the TARS/JCE runtime's decode error (com.qq.taf.jce, not served).
package com.qq.taf.jce;

public class JceDecodeException extends RuntimeException {

    public JceDecodeException(String message) {
        super(message);
    }
}
