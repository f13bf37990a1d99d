/*
 * Two boolean switches that ImageLoaderInitializer passes to OkHttpClientHelper.createClient.
 */
package app.image.loader;

public interface LoaderConfig {

    boolean isProgressiveEnabled();

    boolean isCacheEnabled();

}
