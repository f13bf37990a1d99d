/*
 * Builds a fixed-size batch of Lottie animation views from the JSON files found under a directory
 * path. loadViews collects and orders the .json files, opens one input stream per file and records
 * their positions in indexPool. It then creates DEFAULT_COUNT views that pick files either in
 * rotation or in shuffled rounds, and each view parses its file asynchronously and receives the
 * composition when it is ready. Image assets are resolved by a delegate that reads from the same
 * directory. The built list is kept in views and returned unchanged on later calls; when no files
 * are found, a download is requested for resourceKey and a list holding one null is returned, and
 * every method first defers to a PatchRedirectCenter redirector for class id 10023 when one is
 * registered.
 */
package app.lottie2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.utils.BitmapUtil;
import com.tencent.videolite.android.basiccomponent.lottie.LottieDownloadManager;
import com.tencent.videolite.android.component.log.LogTools;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.ui.util.FileUtils2;

public class LottieLoader {
    /**
     * Log tag and batch size are assigned in the static block only when no redirector is
     * registered there.
     */
    public static String TAG;
    public static int DEFAULT_COUNT;
    /**
     * Views built by the first successful or fallback load; a non-empty list short-circuits later
     * loadViews calls.
     */
    public List<LottieAnimationView> views;
    public Context context;

    /**
     * Key passed to LottieDownloadManager when no animation files are present.
     */
    public String resourceKey;

    /**
     * Positions 0 to n-1 of the opened streams, used as the source for random picks; each build
     * appends to it.
     */
    public List<Integer> indexPool;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10023, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9);
        } else {
            // Defaults give 40 views per batch.
            TAG = "CloudLottieView";
            DEFAULT_COUNT = 40;
        }
    }

    public LottieLoader(Context context, String resourceKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10023, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, resourceKey);
            return;
        }
        views = new ArrayList<>();
        this.context = context;
        this.resourceKey = resourceKey;
        indexPool = new ArrayList<>();
    }

    public List<LottieAnimationView> loadViews(String zipFileName, boolean isRandom) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10023, (short) 2);
        if (redirector != null) {
            return (List) redirector.redirect((short) 2, new Object[]{this, zipFileName, Boolean.valueOf(isRandom)});
        }
        // Builds only when nothing is cached; after a fallback the list holds one null, so it
        // counts as non-empty and is returned as is.
        if (views == null || views.size() == 0) {
            // build animationViews
            views = new ArrayList<>();

            List<FileInputStream> list = new ArrayList<>();
            List<File> child = new ArrayList<>();
            // Gathers files ending in .json under the given path into child.
            FileUtils2.collectFiles(zipFileName, ".json", child);
            LogTools.logInfo2(TAG, zipFileName + " : " + child);
            if (child.isEmpty()) {
                LogTools.logVerbose2(TAG, "Lottie files is empty");
                // With nothing to play, a download is requested by resource key and the caller
                // gets the single-null fallback list.
                LottieDownloadManager.downloadByType(resourceKey);
                return fallbackViews();
            } else {
                // Files are ordered by FileUtils2.sortFiles before indices are assigned, so index
                // positions follow that order.
                FileUtils2.sortFiles(child, true);
                Map<Object, Object> maps = new HashMap<>();
                int i = 0;
                try {
                    for (File file : child) {
                        // The name and size of every collected file go into the log map, including
                        // files skipped below.
                        maps.put(file.getName(), file.length());
                        // Paths containing __MACOSX are skipped, and i advances only for opened
                        // files, so indexPool holds exactly 0 to n-1, matching the positions in
                        // list.
                        if (file != null && !file.getAbsolutePath().contains("__MACOSX")) {
                            FileInputStream inputStream = new FileInputStream(file);
                            list.add(inputStream);
                            indexPool.add(i);
                            i++;
                        }
                    }
                } catch (FileNotFoundException e) {
                    // If any file cannot be opened, the load stops and the fallback list is
                    // returned.
                    LogTools.logVerboseException(TAG, e);
                    return fallbackViews();
                }
                LogTools.logInfo2(TAG, maps.toString());
                if (isRandom) {
                    return createViewsRandom(list, zipFileName);
                } else {
                    return createViewsCycled(list, zipFileName);
                }
            }

        } else {
            return views;
        }
    }

    private List<LottieAnimationView> createViewsCycled(List<FileInputStream> list, String zipFileName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10023, (short) 4);
        if (redirector != null) {
            return (List) redirector.redirect((short) 4, this, list, zipFileName);
        }
        // Cycles through the files: with 3 streams, views 0 to 39 get indices 0, 1, 2, 0, 1, 2 and
        // so on, so several views share one stream and one cache key.
        for (int i = 0; i < DEFAULT_COUNT; i++) {
            LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
            loadAnimation(lottieAnimationView, list, zipFileName, i % list.size());
            views.add(lottieAnimationView);
        }
        return views;
    }

    private List<LottieAnimationView> createViewsRandom(List<FileInputStream> list, String zipFileName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10023, (short) 5);
        if (redirector != null) {
            return (List) redirector.redirect((short) 5, this, list, zipFileName);
        }
        // A single working list serves the whole batch, so pickRandomIndex can drain and refill it
        // across all 40 picks.
        List<Integer> copy = new ArrayList<>();
        for (int i = 0; i < DEFAULT_COUNT; i++) {
            LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
            // Each run of n picks uses every index once in random order; with 3 files, 40 views
            // make 13 full rounds plus one extra pick.
            int index = pickRandomIndex(copy);
            loadAnimation(lottieAnimationView, list, zipFileName, index);
            views.add(lottieAnimationView);
        }
        return views;
    }

    private List<LottieAnimationView> fallbackViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10023, (short) 3);
        if (redirector != null) {
            return (List) redirector.redirect((short) 3, this);
        }
        // The fallback marker is a null entry, so callers of loadViews must handle a null view.
        views.add(null);
        return views;
    }

    /**
     * Takes a random index out of the copy, refilling it from the pool once it is used up.
     */
    private int pickRandomIndex(List<Integer> copy) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10023, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this, copy);
        }
        // The null branch builds a new local list that the caller never sees; with a non-null
        // argument, the empty branch refills the caller's own list in place, which is how picks
        // persist between calls.
        if (copy == null) {
            copy = new ArrayList<>();
            copy.addAll(indexPool);
        } else if (copy.isEmpty()) {
            copy.addAll(indexPool);
        }

        Random random = new Random();
        // remove with an int argument removes by position and returns the stored index; e.g. copy
        // [2, 0, 1] with i 1 returns 0 and leaves [2, 1].
        int i = random.nextInt(copy.size());
        return copy.remove(i);

    }

    private void loadAnimation(LottieAnimationView lottieAnimationView, List<FileInputStream> list, String zipFileName, int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10023, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, lottieAnimationView, list, zipFileName, Integer.valueOf(index));
            return;
        }
        // The stream at this index is the JSON source for this view.
        FileInputStream fileInputStream = list.get(index);
        // The cache key appends the index to the path, e.g. path /data/fx and index 2 give
        // /data/fx2.
        String cacheKey = zipFileName + index;
        lottieAnimationView.setImageAssetDelegate(new ImageAssetDelegate() {
            {
                // The instance initialiser lets a redirector for class id 10021 see the delegate's
                // construction along with the loader and path.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10021, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, LottieLoader.this, zipFileName);
                }
            }

            @Override
            public Bitmap fetchBitmap(@NotNull LottieImageAsset asset) {
                IPatchRedirector fetchRedirector = PatchRedirectCenter.getRedirector(10021, (short) 2);
                if (fetchRedirector != null) {
                    return (Bitmap) fetchRedirector.redirect((short) 2, this, asset);
                }
                // Each image asset is first tried with BitmapUtil.decodeBase64Bitmap on its file
                // name; if that yields null, the file of that name inside the directory is
                // decoded.
                Bitmap bitmap = BitmapUtil.decodeBase64Bitmap(asset.getFileName());
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeFile(zipFileName + "/" + asset.getFileName());
                }
                return bitmap;
            }
        });
        // Parsing runs asynchronously through LottieCompositionFactory, which caches results by
        // key; the listener applies the composition to this view once parsing succeeds.
        LottieCompositionFactory.fromJsonInputStream(fileInputStream, cacheKey).addListener(new LottieListener<LottieComposition>() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10022, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, LottieLoader.this, lottieAnimationView);
                }
            }

            @Override
            public void onResult(LottieComposition composition) {
                IPatchRedirector resultRedirector = PatchRedirectCenter.getRedirector(10022, (short) 2);
                if (resultRedirector != null) {
                    resultRedirector.redirect((short) 2, this, composition);
                    return;
                }
                lottieAnimationView.setComposition(composition);
            }
        });
    }

    public static String buildPath(String parent, String fileName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10023, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, parent, fileName);
        }
        // TextUtils.isEmpty treats null and empty alike: parent lottie and fileName a.json give
        // root/lottie/a.json, while either one missing gives root/error.
        if (!TextUtils.isEmpty(parent) && !TextUtils.isEmpty(fileName)) {
            return FileUtils2.getRootPath() + "/" + parent + "/" + fileName;
        }
        return FileUtils2.getRootPath() + "/error";
    }

}
