/*
 * Gives the next cover bean, its data key, and whether it holds a given key.
 */
package app.video.datamodel;

import com.tencent.videolite.android.datamodel.model.CoverBean;

public interface CoverBeanProvider {
    String getDataKey();

    CoverBean getNextCoverBean();

    boolean isContainDataKey(String str);
}
