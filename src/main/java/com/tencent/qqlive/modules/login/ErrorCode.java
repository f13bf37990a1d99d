/*
 * Integer result codes for login outcomes, with 0 meaning success. Values from -1 to -13 cover
 * local checks, such as a missing app, a missing host context or empty input. Values from -99 to
 * -105 cover response parsing, empty server data, connection failure, token expiry, kickout,
 * refresh in progress and null login parameters.
 */
package com.tencent.qqlive.modules.login;

/**
 * Description: 登录错误码
 */
public class ErrorCode {

    /**
     * 错误码
     */
    public static final int Code_OK                                         = 0;
    public static final int Code_WX_NOT_INSTALL                             = -2;        // 未安装微信
    public static final int Code_QQ_NOT_INSTALL                             = -3;        // 未安装QQ
    public static final int Code_PROVIDER_CALL_ERROR                        = -4;        // Provider调用失败

    public static final int Code_WX_LAUNCH_FAILED                           = -4;        // 微信启动失败
    public static final int Code_WX_QR_AUTH_ERROR                           = -5;        // 微信二维码错误
    public static final int Code_WX_QR_BITMAP_DECODE_ERROR                 = -6;       // 微信二维码格式不正确
    public static final int Code_HOST_CONTEXT_NULL_ERROR                    = -7;       // HostContext为空或HostContext对应的Activity为空
    public static final int Code_WEIBO_NOT_INSTALL                          = -8;       // 未安装微博
    public static final int CODE_REDIRECTURL_NONE                           = -9;       // redirectUrl为null
    public static final int CODE_SCOPE_NONE                                 = -10;      // 授权参数为null
    public static final int CODE_CELLPHONE_NUM_NONE                         = -11;      // 手机登录：手机号为空
    public static final int CODE_CELLPHONE_AUTHCODE_NONE                    = -12;      // 手机登录：验证码为空
    public static final int Code_WEIBO_UNKNOWN                              = -13;      // 微博未知错误

    public static final int Code_APP_ID_NONE                                = -1;        //  未获取到业务AppId，无法初始化
    /**
     * This group sits far below the local codes. That leaves -14 to -98 unused in the shown
     * constants, so local codes can keep counting downward without meeting these.
     */
    public static final int Code_JceErr_Response                            = -99;       // 返回包解析失败
    public static final int Code_DATA_NULL                                  = -100;        // 服务器无数据返回
    public static final int Code_ConnectErr                                 = -101;        // 连接失败
    public static final int Code_Token_Overdue                              = -102;
    public static final int Code_User_Kickout                               = -103;         // 触发踢人逻辑
    public static final int CODE_ALREADY_REFRESH                            = -104;     // 已经在刷新
    public static final int Code_DO_LOGIN_PARAMS_NULL_ERROR                 = -105;
}
