package app.network.config;

/**
 * Jce上报的常量定义。
 */
public final class JceReportKeys {

    /**
     * JCE CMD 命令字
     */
    public static final String KEY_JCE_CMD = "JceCmd";

    /**
     * JCE Body Code
     */
    public static final String KEY_JCE_BODY_CODE = "JceBodyCode";
}
