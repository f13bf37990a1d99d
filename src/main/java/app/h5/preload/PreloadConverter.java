/*
 * Converts between three preload descriptions: a named group of files keyed by string, a versioned
 * manifest holding a flat item list, and a bean with one URL and a collection of file paths. When
 * its input is null, and for the group also when it has no files, each static method returns a
 * fresh, empty target object from its unredirected path. Each method first asks the redirector for
 * its own id and returns the redirected result if one is registered.
 */
package app.h5.preload;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.webview.preload.bean.PreLoadFileBean;

import app.preload.config.PreloadGroup;
import app.preload.download.PreloadManifest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PreloadConverter {
    public static PreloadManifest toPreloadInfo(PreloadGroup item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9917, (short) 2);
        if (redirector != null) {
            return (PreloadManifest) redirector.redirect((short) 2, (Object) item);
        }
        PreloadManifest result = new PreloadManifest();
        // An item with no files yields a manifest with neither version nor list set, rather than
        // one with an empty list.
        if (item == null || Utils.isEmpty(item.getFiles())) {
            return result;
        }
        List<PreloadManifest.PreloadItem> list = new ArrayList<>();
        result.setVersion(item.getName());
        // Map keys are ignored; only each file's URL, key and path are copied, and the item order
        // follows the map's iteration order.
        Iterator<Map.Entry<String, PreloadGroup.PreloadFile>> entries =
            item.getFiles().entrySet()
                .iterator();
        while (entries.hasNext()) {
            Map.Entry<String, PreloadGroup.PreloadFile> entry = entries.next();
            PreloadManifest.PreloadItem preloadItem = new PreloadManifest.PreloadItem();
            preloadItem.setUrl(entry.getValue()
                .getUrl());
            preloadItem.setKey(entry.getValue()
                .getKey());
            preloadItem.setFilePath(entry.getValue()
                .getFilePath());
            list.add(preloadItem);
        }
        result.setList(list);
        return result;
    }

    public static PreloadGroup.PreloadFile toFileInfo(PreloadManifest.PreloadItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9917, (short) 3);
        if (redirector != null) {
            return (PreloadGroup.PreloadFile) redirector.redirect((short) 3, (Object) item);
        }
        PreloadGroup.PreloadFile preloadFile = new PreloadGroup.PreloadFile();
        if (item == null) {
            return preloadFile;
        }
        // Unlike toPreloadInfo, this also copies the file name.
        preloadFile.setUrl(item.getUrl());
        preloadFile.setKey(item.getKey());
        preloadFile.setFilePath(item.getFilePath());
        preloadFile.setFileName(item.getFileName());
        return preloadFile;
    }

    public static PreloadGroup fromPreLoadFileBean(PreLoadFileBean fileInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9917, (short) 4);
        if (redirector != null) {
            return (PreloadGroup) redirector.redirect((short) 4, (Object) fileInfo);
        }
        PreloadGroup preloadItem = new PreloadGroup();
        if (fileInfo == null) {
            return preloadItem;
        }
        // Every file shares the bean's single URL, and each path becomes both the map key and the
        // file key, so duplicate paths collapse into one entry. For a bean with version v and
        // paths a.js and b.css, the result is named v and holds two files that both point at the
        // bean URL.
        HashMap<String, PreloadGroup.PreloadFile> map = new HashMap<>();
        Iterator<String> iterator = fileInfo.getFiles()
            .iterator();
        while (iterator.hasNext()) {
            String filePath = iterator.next();
            PreloadGroup.PreloadFile preloadFile = new PreloadGroup.PreloadFile();
            preloadFile.setUrl(fileInfo.getUrl());
            preloadFile.setKey(filePath);
            map.put(filePath, preloadFile);
        }
        preloadItem.setName(fileInfo.getVersion());
        preloadItem.setFiles(map);
        return preloadItem;
    }

    public PreloadConverter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9917, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }
}
