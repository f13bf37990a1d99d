/*
 * Binds one LoopBoard into the community board layout as an adapter item. bindView toggles the
 * mark label and ad tag from the board's decor list and ad flag. Then, only when a poster exists,
 * it loads the poster image with a shared placeholder and 6dp rounded corners and wires the click
 * helper. getImpression and getTitle read from the same poster, and setPosition records an index
 * supplied by the caller.
 */
package app.board.pager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.LoopBoard;

import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.adapter.item.AbstractAdapterItem;

public class CommunityLoopBoardPager extends AbstractAdapterItem<LoopBoard> {

    public static final String TAG = "CommunityLoopBoardPager";

    public CommunityLoopBoardPager(LoopBoard data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.board_community_board;
    }

    @Override
    public void bindView(View convertView, int position, List payloads) {
        LiteImageView logoIv = convertView.findViewById(R.id.board_image_view);
        MarkLabelView decorView = convertView.findViewById(R.id.poster_marklabel);
        // An empty decor list hides the label; otherwise the label gets the attributes built from
        // the list.
        if (Utils.isEmpty(data.decorList)) {
            UIHelper.setViewVisibility(decorView, View.GONE);
        } else {
            UIHelper.setViewVisibility(decorView, View.VISIBLE);
            decorView.setLabelAttr(ONAViewHelper.buildDecorList(data.decorList));
        }
        // The outline is applied whether or not the label is shown, so the label is already
        // rounded if a later bind makes it visible.
        UIHelper.setRoundRectOutline(decorView, AppUtils.dip2px(6));
        TextView adTagView = convertView.findViewById(R.id.ad_tag);
        // The layout may have no ad tag view; in that case the ad flag is not shown at all.
        if (adTagView != null) {
            if (data.isAd) {
                adTagView.setVisibility(View.VISIBLE);
            } else {
                adTagView.setVisibility(View.GONE);
            }
        }
        AnimationUtils.fadeInPosted(logoIv, 100);
        if (data.poster != null) {
            ImageRequestBuilder2.create()
                    .loadString(logoIv, data.poster.imageUrl)
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder( R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setRoundedCorners(AppUtils.dip2px(6))
                    .execute();
            // The click listener and image outline are set only inside this branch, so a board
            // without a poster loads no image and gets no listener here.
            convertView.setOnClickListener(getClickHelper());
            UIHelper.setRoundRectOutline(logoIv, AppUtils.dip2px(6));
        }
    }

    @Override
    public void bindElement(View view, HashMap<View, String> bindMap) {
    }

    @Override
    public Object getImpression() {
        // Returns null when there is no poster, so no impression is attached.
        if (data.poster != null) {
            return data.poster.impression;
        }
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return data.poster.imageUrl;
    }

    public int currentPosition;
    public void setPosition(int po) {
        currentPosition = po;
    }
}
