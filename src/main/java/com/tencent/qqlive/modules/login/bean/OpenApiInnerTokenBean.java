/*
 * Holds three public ysp values (app id, open id and video token), each set once by the
 * constructor.
 */
package com.tencent.qqlive.modules.login.bean;

public class OpenApiInnerTokenBean {
    public String yspAppid;
    public String yspOpenid;
    public String yspVideoToken;

    public OpenApiInnerTokenBean(String yspAppid, String yspOpenid, String yspVideoToken) {
        this.yspAppid = yspAppid;
        this.yspOpenid = yspOpenid;
        this.yspVideoToken = yspVideoToken;
    }
}
