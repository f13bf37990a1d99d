/*
 * Holds two decoded splash bitmaps behind a process-wide instance from a holder class. loadImages
 * decodes the first bitmap from the file that Fresco's main disk cache keeps for a cover URL. It
 * decodes the second bitmap from a local path stored in config. Each bitmap is decoded only when
 * its path is non-empty, so an empty path keeps the previously loaded bitmap until clear drops
 * both references.
 */
package app.splash;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.qqlive.utils.Utils;

import app.config.flags.KvConfig;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;

public class ImageSplashManager {
    public static final String LOG_TAG = "ImageSplashManager";

    public Bitmap splashBitmap;
    public Bitmap secondSplashBitmap;

    public ImageSplashManager() {

    }

    public static ImageSplashManager getInstance() {
        return ImageSplashManagerHolder.getInstance();
    }

    /**
     * 加载启动页数据
     * 加载本地图片
     */
    public void loadImages(String coverUrl) {
        // 获取本地已下载好的启动页封面
        String localImage = ImageSplashManager.getLocalImagePath(coverUrl);
        String secondImage = (String) KvConfig.latestConfigVideoUrlCover.get();

        if (!TextUtils.isEmpty(localImage)) {
            // decodeFile returns null for an unreadable or undecodable file, so the getter can
            // yield null even after a load.
            splashBitmap = BitmapFactory.decodeFile(localImage);
        }
        if (!TextUtils.isEmpty(secondImage)) {
            secondSplashBitmap = BitmapFactory.decodeFile(secondImage);
        }
    }

    public Bitmap getSplashBitmap() {
        return splashBitmap;
    }

    public Bitmap getSecondSplashBitmap() {
        return secondSplashBitmap;
    }

    public void clear() {
        splashBitmap = null;
        secondSplashBitmap = null;
    }

    /**
     * 获取下载好的启动封面本地路径
     *
     * @param coverUrl 封面url
     * @return 本地路径（如果不存在直接返回空）
     */
    public static String getLocalImagePath(String coverUrl) {
        String localImage = "";
        if (Utils.isEmpty(coverUrl)) {
            return localImage;
        }
        ImageRequest s = ImageRequestBuilder.newBuilderWithSource(Uri.parse(coverUrl)).build();
        com.facebook.cache.common.CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(s, null);
        // 读取缓存
        com.facebook.binaryresource.BinaryResource resource = com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey);
        if (resource instanceof com.facebook.binaryresource.FileBinaryResource) {
            com.facebook.binaryresource.FileBinaryResource fs = (com.facebook.binaryresource.FileBinaryResource) resource;
            localImage = fs.getFile().getAbsolutePath();
        }
        return localImage;
    }

    /**
     * The holder class creates the instance when first touched, but the public constructor still
     * allows other instances.
     */
    public static class ImageSplashManagerHolder {

        public static final ImageSplashManager INSTANCE = new ImageSplashManager();

        public static ImageSplashManager getInstance() {
            return INSTANCE;
        }
    }

}
