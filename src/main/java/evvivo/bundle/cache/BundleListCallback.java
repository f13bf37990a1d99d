/*
 * Callback that receives a list of bundle wrappers, then gets a separate signal when loading ends.
 */
package evvivo.bundle.cache;

import com.tencent.videolite.android.business.evvivo.down.JsBundleBeanWrapper;

import java.util.List;

public interface BundleListCallback {

    void onBundlesLoaded(List<JsBundleBeanWrapper> beanList);

    void onLoadFinished();
}
