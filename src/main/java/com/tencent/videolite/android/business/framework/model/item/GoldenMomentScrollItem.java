/*
 * Binds one golden-moment entry, held in a GoldenMomentScrollSingleModel, to a poster card that
 * sits in a row of such cards. Every method first asks PatchRedirectCenter for a redirector keyed
 * by class and method index. When one exists, the method hands it the call and returns its result
 * instead of running its own body. bindView loads three images, paints the rank with a vertical
 * gradient, fills two text lines, wires the share and card clicks, and sets margins by the card's
 * position in the row. ViewHolder looks the views up once per inflated layout, and the item keeps
 * the holder it last bound in a public field.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.HashMap;
import java.util.List;

import app.route2.ActionUtils;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class GoldenMomentScrollItem extends SimpleItem<GoldenMomentScrollSingleModel> {
    public static final String TAG = "GoldenMomentScrollItem";

    /**
     * super stores the model before the redirect runs, so a patch already sees mModel set, and
     * nothing follows the redirect for it to skip.
     */
    public GoldenMomentScrollItem(GoldenMomentScrollSingleModel model) {
        super(model);
        // hotfix hook: a patch may take over any method of this class
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2720, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }
    /**
     * Set by every bindView call, so it always refers to the holder bound most recently, even
     * though one item can be bound to several holders over its life.
     */
    public ViewHolder viewHolder;

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2720, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_golden_moment_scroll_poster;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2720, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new GoldenMomentScrollItem.ViewHolder(view);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2720, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        // The adapter pools recycled holders by this type, so it must differ from the type of any
        // item that inflates another layout.
        return ItemViewTypes.GOLDEN_MOMENT_SCROLL_TYPE;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2720, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast holds only for holders made by createHolder below.
        viewHolder = (ViewHolder) holder;
        // Clips the card to corners with a 6dp radius.
        UIHelper.setRoundRectOutline(viewHolder.poster_container, AppUtils.dip2px(6));
        // The poster is center-cropped, and the stretched placeholder drawable shows both while
        // loading and when loading fails.
        ImageRequestBuilder2.create().loadStringWithScale(viewHolder.scroll_poster_view, mModel.mOriginData.poster.imageUrl, ImageView.ScaleType.CENTER_CROP).setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).execute();
        // The atmosphere background gets an error fallback but no loading placeholder, so it stays
        // empty until the image arrives.
        ImageRequestBuilder2.create().loadStringWithScale(viewHolder.atmosphere_bg_view, mModel.mOriginData.bgUrl, ImageView.ScaleType.CENTER_CROP).setError(R.drawable.golden_atmosphere_default, ImageView.ScaleType.FIT_XY).execute();
        ImageRequestBuilder2.create().loadString(viewHolder.golden_medal_bg_view, mModel.mOriginData.rightBgUrl).setError(R.drawable.golden_medal_bg, ImageView.ScaleType.FIT_XY).execute();
        // Custom colors are used only when both are present; one missing color is enough to fall
        // back.
        if (mModel.mOriginData.beginColor == null || mModel.mOriginData.endColor == null) {
            // default gradient when the item carries no colors
            Shader shader = new LinearGradient(0, 0, 0, viewHolder.medal_number_view.getPaint().getTextSize(), 0xff973106, 0xff3E1504, Shader.TileMode.CLAMP);
            viewHolder.medal_number_view.getPaint().setShader(shader);
        } else {
            // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a color name, and
            // throws IllegalArgumentException for anything else.
            int fromColor = Color.parseColor(mModel.mOriginData.beginColor);
            int toColor = Color.parseColor(mModel.mOriginData.endColor);
            // The gradient runs vertically from y=0 to the text size: at a 40px size the rank
            // starts in fromColor at the top, reaches toColor at 40px, and CLAMP keeps toColor
            // below that.
            Shader shader = new LinearGradient(0, 0, 0, viewHolder.medal_number_view.getPaint().getTextSize(), fromColor, toColor, Shader.TileMode.CLAMP);
            viewHolder.medal_number_view.getPaint().setShader(shader);
        }
        // A fully transparent background, so only the medal image content shows behind the rank.
        viewHolder.golden_medal_view.setBackgroundColor(Color.parseColor("#00000000"));
        viewHolder.medal_number_view.setText(mModel.mOriginData.rank);

        ONAViewHelper.bindTextInfoWithColorRes(viewHolder.first_text_view, mModel.mOriginData.poster.firstLine, R.color.color_3E1504);
        ONAViewHelper.bindTextInfoWithColorRes(viewHolder.second_text_view, mModel.mOriginData.poster.secondLine, R.color.color_B23E1504);


        // A new listener is built on each bind, and it reads mModel when the click happens, not
        // when the listener is built.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2718, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, GoldenMomentScrollItem.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2718, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                // Opens the share URL first, then reports the click to EventCollector.
                ActionUtils.openUrl(view.getContext(), mModel.mOriginData.shareUrl);
                EventCollector.getInstance().onViewClicked(view);
            }
        };
        viewHolder.share_view.setOnClickListener(onClickListener);
        // Null checks here guard only the two verbose log lines.
        if (mModel.mOriginData != null && mModel.mOriginData.poster != null && mModel.mOriginData.poster.firstLine != null) {
            LogTools.logVerbose2(TAG, " text :"+mModel.mOriginData.poster.firstLine.text);
            LogTools.logVerbose2(TAG, " first_text_view size: "+mModel.mOriginData.poster.firstLine.textSize);
        }
        viewHolder.first_text_view.setIncludeFontPadding(true);
        ViewGroup view = (ViewGroup) viewHolder.poster_container;
        // The whole card uses the base item's click listener, while the share view keeps its own
        // listener set above.
        view.setOnClickListener(getOnItemClickListener());

        // A lone card counts as first and gets only the 16dp left margin. With three cards the
        // margins are 16dp left, then 8dp left, then 8dp left plus 16dp right.
        if (isFirst()) {
            UIHelper.setMargins(view, AppUtils.dip2px(16), 0, 0, 0);
        } else if (isLast()) {
            UIHelper.setMargins(view, AppUtils.dip2px(8), 0, AppUtils.dip2px(16), 0);
        } else {
            UIHelper.setMargins(view, AppUtils.dip2px(8), 0, 0, 0);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2720, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        // Returns null when either the entry data or its poster is missing.
        if (mModel.mOriginData != null) {
            if (mModel.mOriginData.poster != null) {
                return mModel.mOriginData.poster.impression;
            }
        }
        return null;
    }

    @Override
    public void bindElement(View container, HashMap<View, String> elementMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2720, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, container, elementMap);
            return;
        }
        super.bindElement(container, elementMap);
        // Base entries are added first, then the share view is added under the key "share".
        elementMap.put(container.findViewById(R.id.share_view), "share");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup poster_container;
        public LiteImageView scroll_poster_view;
        public LiteImageView atmosphere_bg_view;
        public TextView first_text_view;
        public TextView second_text_view;
        public ImageView golden_medal_view;
        public TextView medal_number_view;
        public LiteImageView golden_medal_bg_view;
        public ViewGroup share_view;


        @SuppressLint("ResourceType")
        public ViewHolder(View itemView) {
            super(itemView);
            // When a patch takes this constructor, the early return leaves every view field null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2719, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            poster_container = itemView.findViewById(R.id.poster_container);
            scroll_poster_view = itemView.findViewById(R.id.scroll_poster_view);
            atmosphere_bg_view = itemView.findViewById(R.id.atmosphere_bg_view);
            golden_medal_bg_view = itemView.findViewById(R.id.golden_medal_bg_view);
            golden_medal_view = itemView.findViewById(R.id.golden_medal_view);
            first_text_view = itemView.findViewById(R.id.first_text_view);
            second_text_view = itemView.findViewById(R.id.second_text_view);
            medal_number_view = itemView.findViewById(R.id.medal_number_view);
            share_view = itemView.findViewById(R.id.share_view);
        }
    }
}
