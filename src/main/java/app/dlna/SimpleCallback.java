package app.dlna;

/**
 * 简单无参数回调接口
 */
public interface SimpleCallback {
    
    /**
     * 操作完成回调
     */
    void onComplete();
}
