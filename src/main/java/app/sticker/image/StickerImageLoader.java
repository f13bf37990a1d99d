/*
 * Loads a 3D sticker item's image frames in the background as an implementation of k_2. The
 * constructor fixes the load mode and forces load-all when the item's mark mode is non-zero. For
 * load-all image items only, a() resolves the file extension, builds one relative path per frame,
 * and sorts the paths with FRAME_ORDER. It then hands them, with the material directory, to a
 * FrameLoadTask on the shared thread pool. b() tears this down and c() only forwards to the
 * renderer; the per-index bitmap and texture getters return null.
 */
package app.sticker.image;

import android.graphics.Bitmap;
import android.opengl.ETC1Util;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.tencent.ttpic.c.k_2;
import com.tencent.ttpic.c.n_2;
import com.tencent.ttpic.gameplaysdk.GamePlaySDK;
import com.tencent.ttpic.gameplaysdk.model.StickerItem3D;
import com.tencent.ttpic.openapi.util.VideoMaterialUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StickerImageLoader implements k_2
{
  // Orders frame paths by base name, then by the numeric index after the last '_'.
  public static final Comparator<String> FRAME_ORDER = new Comparator()
  {
    private String baseName(String path)
    {
      // Takes the text before the last '_'; a path without '_' throws here.
      return path.substring(0, path.lastIndexOf('_'));
    }

    private int frameIndex(String path)
    {
      // Takes the digits between the last '_' and the last '.'; a non-numeric part throws
      // NumberFormatException.
      return Integer.parseInt(path.substring(path.lastIndexOf('_') + 1, path.lastIndexOf('.')));
    }

    public int compareFrames(String first, String second)
    {
      try
      {
        String firstBase = baseName(first);
        String secondBase = baseName(second);
        int result;
        if (firstBase.equals(secondBase))
          result = frameIndex(first) - frameIndex(second);
        else
          result = firstBase.compareTo(secondBase);
        return result;
      }
      catch (Exception e)
      {
      }
      // Any parse failure lands here, so a malformed name compares as equal to anything.
      return 0;
    }

    @Override
    public int compare(Object first, Object second)
    {
      return compareFrames((String)first, (String)second);
    }
  };
  /**
   * Set by a() and cancelled by b(); it stays null until a() starts a load.
   */
  public AsyncTask<Void, Integer, Boolean> loadTask;
  public String materialDir;
  /**
   * Only LOAD_ALL makes a() do any work.
   */
  public k_2.a_2 loadMode;
  public StickerItem3D item;
  public String itemName;
  public n_2 renderer;

  // Returns the extension of the first .png/.jpg file in the directory, "png" if none is found.
  private String findExtension(String dirPath)
  {
    File[] files = new File(dirPath).listFiles(new FilenameFilter()
    {
      @Override
      public boolean accept(File dir, String name)
      {
        return (name.endsWith(".png")) || (name.endsWith(".jpg"));
      }
    });
    // listFiles returns null for a missing or unreadable directory, and that case takes the same
    // default.
    if ((files == null) || (files.length < 1))
      return "png";
    // listFiles guarantees no order, so with both .png and .jpg files present, either kind may be
    // picked.
    File firstFile = files[0];
    String[] nameParts = firstFile.getName().split("\\.");
    // Names with more than one dot, e.g. a.b.png, split into three parts and fall back to png.
    if ((nameParts == null) || (nameParts.length != 2))
      return "png";
    return nameParts[1];
  }

  @Override
  public Bitmap a(int index)
  {
    return null;
  }

  @Override
  public Bitmap a(String name)
  {
    return null;
  }

  @Override
  public void a()
  {
    // Any other mode or source type makes this call do nothing.
    if ((this.loadMode == k_2.a_2.LOAD_ALL) && (this.item.sourceType == VideoMaterialUtil.ITEM_SOURCE_TYPE.IMAGE))
    {
      // The frame count sets only the initial capacity; the list starts empty.
      List<String> framePaths = new ArrayList<>(this.item.frames);
      // The extension is written back to the item, so later calls skip the directory scan.
      if (TextUtils.isEmpty(this.item.extension))
        this.item.extension = findExtension(this.materialDir + File.separator + this.itemName);
      // Paths are relative to materialDir, e.g. three frames of item hat with png give
      // hat/hat_0.png to hat/hat_2.png.
      for (int i = 0; i < this.item.frames; i++)
      {
        StringBuilder path = new StringBuilder();
        path.append(this.itemName);
        path.append(File.separator);
        path.append(this.itemName);
        path.append("_");
        path.append(i);
        path.append(".");
        path.append(this.item.extension);
        framePaths.add(path.toString());
      }
      Collections.sort(framePaths, FRAME_ORDER);
      this.loadTask = new FrameLoadTask(this.materialDir, framePaths);
      // Runs on the shared thread pool instead of AsyncTask's serial default executor, so it does
      // not queue behind other serial tasks.
      this.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
  }

  @Override
  public void b()
  {
    AsyncTask<Void, Integer, Boolean> task = this.loadTask;
    // cancel(true) may interrupt a running load; the field still holds the cancelled task.
    if (task != null)
      task.cancel(true);
    n_2 current = this.renderer;
    if (current != null)
      current.e();
    // The SDK's item image is cleared even if no load was ever started.
    GamePlaySDK.getInstance().clearItemImage();
  }

  @Override
  public ETC1Util.ETC1Texture b(int index)
  {
    return null;
  }

  @Override
  public void c()
  {
    n_2 current = this.renderer;
    if (current != null)
      current.h();
  }

  @Override
  public ETC1Util.ETC1Texture c(int index)
  {
    return null;
  }

  public StickerImageLoader(String materialDir, StickerItem3D item, String itemName, k_2.a_2 loadMode)
  {
    this.materialDir = materialDir;
    this.item = item;
    this.itemName = itemName;
    // A non-zero mark mode overrides the requested mode, so a() loads every frame for image items.
    if (item.markMode != 0)
      loadMode = k_2.a_2.LOAD_ALL;
    this.loadMode = loadMode;
  }
}
