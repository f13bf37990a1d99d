/*
 * Supplies a preview's local path list, image info list and post id.
 */
package preview.photo;

import com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo;

import java.util.ArrayList;

public interface PreviewDataSource {

    ArrayList<String> getPathList();

    ArrayList<PreviewImgInfo> getUrlList();

    String getPostId();
}
