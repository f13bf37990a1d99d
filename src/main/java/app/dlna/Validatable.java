package app.dlna;

/**
 * 支持验证有效性的对象接口
 */
public interface Validatable {
    
    /**
     * 检查对象是否有效
     *
     * @return true 如果对象有效
     */
    boolean isValid();
}
