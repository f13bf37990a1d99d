package app.list.icon;

/**
 * Icon资源提供者
 */
public interface IconResProvider {
    /**
     * 获取icon资源图片的id
     */
    int getIconResId(int state);
}
