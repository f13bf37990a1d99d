/*
 * Keeps an index-keyed map of channel items and produces tab background bitmaps for a
 * CommonTabPresenterImpl. A bitmap is either painted from one color or fetched by URL through
 * ImageCacheManager. Both paths hand the result to presenter.onSuccess: they post through
 * HandlerUtils when running off the main looper and run inline otherwise. setPresenter must come
 * first, since a null presenter silently drops results.
 */
package app.home.tab;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.mgr.ImageCacheManager;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.ui.fragment.commonTab.CommonTabPresenterImpl;

import java.util.HashMap;
import java.util.Map;

import app.ui.util.FileUtils2;

public class HomeTabModel2 {
    public static final String TAG = "HomeTabModel";
    public Map<Integer, ChannelItem> channels;
    public CommonTabPresenterImpl presenter;


    public HomeTabModel2() {
        channels = new HashMap();
    }

    public Map<Integer, ChannelItem> getChannels() {
        return channels;
    }

    /**
     * Scans the keys and returns the first one whose item has the same id as channelItem, skipping
     * null entries, or -1 when none matches. HashMap key order is unspecified, so with duplicate
     * ids either key may come back; channelItem and its id must be non-null.
     */
    public int indexOfChannel(ChannelItem channelItem) {
        for (Integer index : channels.keySet()) {
            ChannelItem value = channels.get(index);
            if (value == null) {
                continue;
            }
            if (channelItem.id.equals(value.id)) {
                return index;
            }
        }
        return -1;
    }

    public void setPresenter(CommonTabPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * 用颜色生成背景图，底部透明到不透明渐变
     */
    public void renderGradient(int color, int viewHeight, int imageMinHeight, final boolean onPause4) {
        // A non-positive width means nothing is drawn or delivered.
        if (imageMinHeight <= 0) {
            return;
        }
        int[] colors = {color, ColorUtils.parseColor("#00000000")};
        // Color stops: for viewHeight 1000 the color is solid down to y=800 and fades to fully
        // transparent at y=1000.
        float[] ps = {0.80f, 1.00f};
        Shader shader = new LinearGradient(0.0f, 0.0f, 0.0f, viewHeight, colors, ps, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setShader(shader);
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // imageMinHeight becomes the bitmap width and viewHeight its height, and createBitmap
        // rejects a non-positive height. ARGB_4444 keeps the alpha channel the fade needs.
        final Bitmap bitmap = Bitmap.createBitmap(imageMinHeight, viewHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), paint);
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                if (presenter != null) {
                    // An empty string is passed where loadBackground passes the URL.
                    presenter.onSuccess(bitmap, "", onPause4);
                }
            }
        };
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HandlerUtils.post(runnable);
        } else {
            runnable.run();
        }
    }

    public void loadBackground(final String str, final boolean onPause4) {
        // A null or empty URL is only logged, and the presenter receives nothing.
        if (TextUtils.isEmpty(str)) {
            LogTools.logDebug2(TAG, "TextUtils.isEmpty(url)");
            return;
        }
        ImageCacheManager.getInstance().getBitmap2(FileUtils2.getContext(), str, new ImageCacheManager.Callback() {
            @Override
            public void onFailed() {
                LogTools.logVerbose2(TAG, "getBackGroundBitmap onFail" + str);
            }

            @Override
            public void onStart() {
                LogTools.logDebug2(TAG, "getBackGroundBitmap onStart: " + str);
            }

            @Override
            public void onSuccess(final Bitmap bitmap) {
                // The presenter gets the bitmap together with the same URL string that was
                // requested.
                Runnable runnable = () -> {
                    LogTools.logVerbose2(TAG, "getBackGroundBitmap onSuccess： " + str);
                    if (presenter != null) {
                        presenter.onSuccess(bitmap, str, onPause4);
                    }
                };
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    HandlerUtils.post(runnable);
                } else {
                    runnable.run();
                }
            }
        }, false);
    }
}
