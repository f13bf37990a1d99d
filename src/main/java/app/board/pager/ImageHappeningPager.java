/*
 * Binds a LoopBoard into the image happening layout, sizing the image and mark label to 0.5625 of
 * the full screen height. It then shows or hides the decor label, loads the poster image and wires
 * the click helper. When the inherited reportEnabled flag is set, both views are switched to the
 * gray theme as the last step of binding.
 */
package app.board.pager;

import android.view.View;
import android.widget.ImageView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.LoopBoard;

import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.ai.digest.markdown.ScreenSizeUtil;
import app.ai.digest.markdown.ViewThemeSwitcher;

public class ImageHappeningPager extends LoopBoardHolder {

    public ImageHappeningPager(LoopBoard data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.board_image_happening;
    }

    @Override
    public void bindView(View convertView, int position, List payloads) {
        LiteImageView logoIv = convertView.findViewById(R.id.board_image_view);
        MarkLabelView decorView = convertView.findViewById(R.id.poster_marklabel);
        // 高度按 0.5625（16:9）比例计算
        int height = (int) (ScreenSizeUtil.getFullScreenHeight(convertView.getContext()) * 0.5625f);
        UIHelper.setLayoutSize(logoIv, -100, height);
        // The label gets the same height as the image, so it covers the same area.
        UIHelper.setLayoutSize(decorView, -100, height);
        AnimationUtils.fadeInPosted(logoIv, 100);
        if (Utils.isEmpty(data.decorList)) {
            UIHelper.setViewVisibility(decorView, View.GONE);
        } else {
            UIHelper.setViewVisibility(decorView, View.VISIBLE);
            decorView.setLabelAttr(ONAViewHelper.buildDecorList(data.decorList));
        }
        // Unlike the community pager, no rounded corners are requested here; without a poster,
        // neither the image load nor the click listener happens.
        if (data.poster != null) {
            ImageRequestBuilder2.create()
                    .loadString(logoIv, data.poster.imageUrl)
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder( R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .execute();
            convertView.setOnClickListener(getClickHelper());
        }
        // Gray theming runs after the label visibility and the image request have been set up, so
        // it applies to both views in their final state.
        if (reportEnabled) {
            ViewThemeSwitcher.applyGrayTheme(logoIv);
            ViewThemeSwitcher.applyGrayTheme(decorView);
        }
    }

}
