package app.main.module.base.ui.fragment.commontab;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.ui.fragment.commonTab.CommonTabPresenterImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Data side of a tab page with channel backgrounds: the channels that carry a background colour or
 * image, keyed by their index in the tab, and the background bitmaps (a downloaded image or a
 * colour gradient) handed back to the presenter on the main thread.
 */
public class CommonTabModel {
    private final Map<Integer, ChannelItem> channels = new ConcurrentHashMap<>();
    private CommonTabPresenterImpl presenter;

    public void setPresenter(CommonTabPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public Map<Integer, ChannelItem> getChannels() {
        return channels;
    }

    /**
     * The index under which a channel with the same id is stored, or -1.
     */
    public int indexOfChannel(ChannelItem channelItem) {
        if (channelItem != null) {
            for (Map.Entry<Integer, ChannelItem> entry : channels.entrySet()) {
                if (entry.getValue() != null && TextUtils.equals(entry.getValue().id, channelItem.id)) {
                    return entry.getKey();
                }
            }
        }
        return -1;
    }

    public void loadBackground(final String url, final boolean isFollowChannel) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageRequest request = ImageRequest.fromUri(Uri.parse(url));
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, null);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                // The pipeline recycles its bitmap after this call, so a copy is handed on.
                if (bitmap != null && presenter != null) {
                    presenter.onSuccess(bitmap.copy(bitmap.getConfig(), false), url, isFollowChannel);
                }
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * A screen-wide bitmap, parentHeight tall (gradientHeight when no parent height is known),
     * that fades from colorInt at the top to transparent at gradientHeight.
     */
    public void renderGradient(int colorInt, int gradientHeight, int parentHeight, boolean isFollowChannel) {
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = parentHeight > 0 ? parentHeight : gradientHeight;
        if (width <= 0 || height <= 0 || presenter == null) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, 0, 0, Math.max(gradientHeight, 1), colorInt, Color.TRANSPARENT,
                Shader.TileMode.CLAMP));
        new Canvas(bitmap).drawRect(0, 0, width, height, paint);
        presenter.onSuccess(bitmap, null, isFollowChannel);
    }
}
