package app.sticker.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.tencent.ttpic.gameplaysdk.GamePlaySDK;

import java.io.File;
import java.util.List;

/**
 * Decodes a sticker's frame files (paths relative to the material directory) in order and hands
 * each bitmap to GamePlaySDK's item images. Stops early when cancelled; true when every frame
 * decoded.
 */
public class FrameLoadTask extends AsyncTask<Void, Integer, Boolean> {
    public final String materialDir;
    public final List<String> framePaths;

    public FrameLoadTask(String materialDir, List<String> framePaths) {
        this.materialDir = materialDir;
        this.framePaths = framePaths;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean all = true;
        for (int i = 0; i < framePaths.size(); i++) {
            if (isCancelled()) {
                return false;
            }
            String path = framePaths.get(i);
            Bitmap bitmap = BitmapFactory.decodeFile(materialDir + File.separator + path);
            if (bitmap == null) {
                all = false;
                continue;
            }
            GamePlaySDK.getInstance().putItemImage(path, bitmap);
            publishProgress(i);
        }
        return all;
    }
}
