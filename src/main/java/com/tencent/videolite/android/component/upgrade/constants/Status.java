/*
 * Pairs each status constant with a fixed descriptive message. The constructor sets the message
 * once, and getMsg reads it back.
 */
package com.tencent.videolite.android.component.upgrade.constants;

public enum Status{
    
    LIFECYCLER_HAS_SEND_REQUEST("lifecycler已经发送过请求"),
    PARSE_FAIL("数据解析失败"),
    REQUEST_FAIL("请求失败"),
    BACKGROUND("界面在后台"),
    NON_NEWVERSION("没有新版本"),
    SHOWDIALOG("展示弹窗");
    
    private String msg;
    
    Status(String msg){
        this.msg = msg;
    }
    
    public String getMsg(){
        return msg;
    }
}
