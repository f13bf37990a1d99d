package app.network.config;

/**
 * 用户信息提供者机制
 */
public interface ReportUserProvider {

    /**
     * 获取VUID。
     *
     * @return vuid
     */
    String getVuid();


    /**
     * QQ登录信息
     *
     * @return open id
     */
    String getQQOpenId();

    /**
     * 微信登录信息
     *
     * @return open id
     */
    String getWXOpenId();
}
