/*
 * Builds a deep link that opens the home activity on the TV tab. channelId and pid are appended
 * without URL encoding, and a null argument becomes the text null.
 */
package app.ai.digest.markdown;

import com.tencent.videolite.android.datamodel.model.HomeActivityConstants;

public class TvHomeLinkBuilder {

    public static String buildTvHomeLink(String channelId, String pid) {
        return "zalnetia://pelvania.com/HomeActivity?home_tab_index="
                + HomeActivityConstants.TAB_TV_INDEX
                + "&switch_tab=tv"
                + "&channel=" + channelId
                + "&pid=" + pid;
    }
}
