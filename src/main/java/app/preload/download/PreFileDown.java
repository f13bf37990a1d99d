package app.preload.download;

public interface PreFileDown {

    /**
     * 开始下载需要预加载的文件
     *
     * @param wrapperBean 需要预加载的文件配置
     * @param callback 下载的回调
     */
    void download(PreloadManifest wrapperBean, PreFileDownCallback callback);

    /**
     * 判断该key下是否有正在下载的文件
     *
     * @param key 文件的key
     * @return true or false
     */
    boolean contains(String key);

    /**
     * PreFileDownImpl reports only success. Skipped or given-up items produce no callback.
     */
    interface PreFileDownCallback {

        /**
         * 文件下载成功的回调
         *
         * @param dataBean 下载成功的文件信息
         */
        void onSuccess(PreloadManifest.PreloadItem dataBean);
    }
}
