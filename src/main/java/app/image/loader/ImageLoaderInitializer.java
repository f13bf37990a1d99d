/*
 * Sets up Fresco at startup. It registers a trim callback that clears the image pipeline's memory
 * caches for three trim types, then builds a pipeline config whose network fetcher wraps an OkHttp
 * client made from connectionConfig and loaderConfig, with downsampling enabled. After
 * Fresco.initialize, it makes DraweeImageLoader the default loader in ImageRequestBuilder2
 * together with delayScheduler. The trim callback calls ImagePipelineFactory.getInstance(), which
 * relies on Fresco having been initialized by the time trimming happens.
 */
package app.image.loader;

import android.content.Context;

import app.config.flags.AppContextHolder;
import app.core.factory.ObjectFactory;
import app.base.executor.DelayScheduler;
import app.image.request.ConnectionConfig;
import app.image.request.ImageRequestBuilder2;
import com.facebook.common.memory.MemoryTrimType;
import com.tencent.videolite.android.component.imageloaderimpl.HeaderNetworkFetcher;
import com.tencent.videolite.android.component.log.LogTools;

import com.facebook.imagepipeline.core.ImagePipelineFactory;

public class ImageLoaderInitializer {
    public static final String TAG = "ImageLoaderModule";

    public static void init(final ConnectionConfig connectionConfig, DelayScheduler delayScheduler, LoaderConfig loaderConfig) {

        Context context = AppContextHolder.getContext();
        com.facebook.common.memory.NoOpMemoryTrimmableRegistry.getInstance().registerMemoryTrimmable(new com.facebook.common.memory.MemoryTrimmable() {
            @Override
            public void trim(MemoryTrimType memoryTrimType) {
                double suggestedTrimRatio = memoryTrimType.getSuggestedTrimRatio();

                LogTools.log(TAG, "trim suggestedTrimRatio = " + suggestedTrimRatio);

                // Matching is by suggested ratio, not enum identity, so any trim type whose ratio
                // equals one of these three also clears the memory caches; other ratios are only
                // logged.
                if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio() == suggestedTrimRatio
                ) {
                    LogTools.log(TAG, "trim clearMemoryCaches");
                    ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();

                }
            }
        });
        com.facebook.imagepipeline.core.ImagePipelineConfig config = com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(context)
                .setNetworkFetcher(new HeaderNetworkFetcher(
                        OkHttpClientHelper.createClient(connectionConfig, loaderConfig)))
                .setDownsampleEnabled(true)
                .setMemoryTrimmableRegistry(new com.facebook.common.memory.NoOpMemoryTrimmableRegistry())
                .build();

        long startTs = System.currentTimeMillis();
        com.facebook.drawee.backends.pipeline.Fresco.initialize(context, config);

        // Each get() returns a new DraweeImageLoader, so every request starts from the constructor
        // defaults instead of sharing builder state.
        ImageRequestBuilder2.setDefaults(new ObjectFactory() {
            public ImageRequestBuilder2 createImageLoader() {
                return new DraweeImageLoader();
            }

            @Override
            public Object get() {
                return createImageLoader();
            }
        }, delayScheduler);
    }
}
