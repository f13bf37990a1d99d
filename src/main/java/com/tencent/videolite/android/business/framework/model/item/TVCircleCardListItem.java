/*
 * Binds one feed module that shows an optional rich title bar above a horizontal RecyclerView of
 * cards, followed by a bottom separator and a background. bindView reads the
 * ONATVCircleCardListItem held by the model. When the card list is missing or empty, it hides both
 * the title and the list. Otherwise it shows the title only when showTitle is set, wraps each card
 * item in a TVCircleCardModel, and hands those to the holder, which builds a fresh horizontal
 * adapter on every bind. Each method first asks PatchRedirectCenter for a redirector, and if it
 * gets one it forwards the call there instead of running its own body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONARichTitleItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVCircleCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVCircleCardListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.route2.ActionUtils;

/**
 * Item built by TVCircleCardListModel.createItem; mModel.mOriginData is cast to
 * ONATVCircleCardListItem throughout.
 */
public class TVCircleCardListItem extends SimpleItem<TVCircleCardListModel> {

    public TVCircleCardListItem(TVCircleCardListModel model) {
        super(model);
        // The constructor does nothing of its own after super, so a returned redirector only gets
        // notified of construction.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(3179, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, (Object) this, (Object) model);
        }
    }

    /**
     * Only called from bindView, after that method has already made the container visible, so a
     * null title here hides it again even when showTitle is true.
     */
    private void initRichTitle(final TVCircleCardHolder viewHolder) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(3179, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, (Object) this, (Object) viewHolder);
            return;
        }
        final ONARichTitleItem richTitleItem = ((ONATVCircleCardListItem) mModel.mOriginData).title;

        if (richTitleItem == null) {
            UIHelper.setViewVisibility(viewHolder.container, View.GONE);
            return;
        }

        // A height of 0 means the layout's own height is kept; any other value is passed to
        // UIHelper.setLayoutSize as the container height.
        if (richTitleItem.height != 0) {
            int height = richTitleItem.height;
            UIHelper.setLayoutSize(viewHolder.container, -100, height);
        }

        String bgColor = richTitleItem.bgColor;

        viewHolder.container.setBackgroundColor(ColorUtils.parseColor(bgColor));

        // The left title is bound first with a default text colour, and is bound a second time
        // with the icon only when leftIconUrl is non-empty.
        ONAViewHelper.bindTextInfoWithTextColor(viewHolder.left_title, richTitleItem.leftTitleInfo, "#1D1B28");

        if (!TextUtils.isEmpty(richTitleItem.leftIconUrl)) {
            ONAViewHelper.bindTextInfoWithFallbackColors(viewHolder.left_title, richTitleItem.leftTitleInfo, richTitleItem.leftIconUrl, "1D1B28");
        }

        // The right side shows either an image or text plus an enter button, never both: an empty
        // rightIconUrl selects the text branch, anything else selects the icon branch.
        if (TextUtils.isEmpty(richTitleItem.rightIconUrl)) {
            UIHelper.setViewVisibility(viewHolder.ivRightIcon, View.GONE);
            // The right text appears only when rightTitleInfo exists and its text is non-empty, so
            // a null info and an empty string both hide it.
            if (richTitleItem.rightTitleInfo != null && !TextUtils.isEmpty(richTitleItem.rightTitleInfo.text)) {
                UIHelper.setViewVisibility(viewHolder.right_title, View.VISIBLE);
                ONAViewHelper.bindTextInfoWithColorRes(viewHolder.right_title, richTitleItem.rightTitleInfo, R.color.c2);
            } else {
                UIHelper.setViewVisibility(viewHolder.right_title, View.GONE);
            }
            // The enter button is shown only when the title has an action with a non-empty url.
            if (richTitleItem.action == null || Utils.isEmpty(richTitleItem.action.url)) {
                viewHolder.enter_btn.setVisibility(View.GONE);
            } else {
                viewHolder.enter_btn.setVisibility(View.VISIBLE);
            }
        } else {
            // In the icon branch, both the text and the enter button are hidden explicitly,
            // because a recycled holder may still show them from a previous bind.
            UIHelper.setViewVisibility(viewHolder.ivRightIcon, View.VISIBLE);
            UIHelper.setViewVisibility(viewHolder.enter_btn, View.GONE);
            UIHelper.setViewVisibility(viewHolder.right_title, View.GONE);
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadString(viewHolder.ivRightIcon, richTitleItem.rightIconUrl)
                    .execute();
        }

        // Tapping anywhere on the title container runs the title action; richTitleItem and
        // viewHolder are captured as final from this bind.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector patchRedirector =
                        PatchRedirectCenter.getRedirector(3176, (short) 1);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short) 1, (Object) this, (Object) TVCircleCardListItem.this,
                            (Object) richTitleItem, (Object) viewHolder);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector patchRedirector =
                        PatchRedirectCenter.getRedirector(3176, (short) 2);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short) 2, (Object) this, (Object) view);
                    return;
                }
                // The action is dispatched only when present, but the click is reported to
                // EventCollector in both cases.
                if (richTitleItem.action != null) {
                    ActionUtils.dispatchAction(viewHolder.itemView.getContext(), richTitleItem.action);
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(3179, (short) 3);
        return patchRedirector != null ? (RecyclerView.ViewHolder) patchRedirector.redirect((short) 3, (Object) this, (Object) itemView)
                : new TVCircleCardHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(3179, (short) 2);
        return patchRedirector != null ? ((Integer) patchRedirector.redirect((short) 2, (Object) this)).intValue()
                : R.layout.item_tv_circle_card_list_item;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List partial) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(3179, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect(
                    (short) 4,
                    new Object[] {this, holder, Integer.valueOf(position), partial});
            return;
        }
        // The cast holds because createHolder always builds a TVCircleCardHolder when no
        // redirector is returned.
        TVCircleCardHolder realHolder = (TVCircleCardHolder) holder;

        // A null origin, a null list or a zero-size list all collapse the module to nothing: both
        // the title and the card list are hidden.
        if (mModel.mOriginData == null || ((ONATVCircleCardListItem) mModel.mOriginData).list == null || ((ONATVCircleCardListItem) mModel.mOriginData).list.size() == 0) {
            UIHelper.setViewVisibility(realHolder.container, View.GONE);
            UIHelper.setViewVisibility(realHolder.rvTVCircleCard, View.GONE);
        } else {
            if (((ONATVCircleCardListItem) mModel.mOriginData).showTitle) {
                UIHelper.setViewVisibility(realHolder.container, View.VISIBLE);
                initRichTitle(realHolder);
            } else {
                UIHelper.setViewVisibility(realHolder.container, View.GONE);
            }
            UIHelper.setViewVisibility(realHolder.rvTVCircleCard, View.VISIBLE);
            // Builds new card models on every bind, each carrying the full list size; for example,
            // a list of 3 items yields three models with cardSize 3.
            List<TVCircleCardModel> tvCircleCardModes = new ArrayList<>();
            for (int i = 0; i < ((ONATVCircleCardListItem) mModel.mOriginData).list.size(); i++) {
                TVCircleCardModel tvCircleCardModel = new TVCircleCardModel(((ONATVCircleCardListItem) mModel.mOriginData).list.get(i), ((ONATVCircleCardListItem) mModel.mOriginData).list.size());
                tvCircleCardModes.add(tvCircleCardModel);
            }
            realHolder.bindView(tvCircleCardModes);
        }

        // The separator is sized from separatorHeight, converted from dp to pixels, even when the
        // list is empty; a value of 0 hides it instead of leaving a zero-height view.
        if (mModel.mOriginData != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) realHolder.vSeparator.getLayoutParams();
            params.height = AppUIUtils.dip2px(((ONATVCircleCardListItem) mModel.mOriginData).separatorHeight);
            realHolder.vSeparator.setLayoutParams(params);
            if (((ONATVCircleCardListItem) mModel.mOriginData).separatorHeight == 0) {
                UIHelper.setViewVisibility(realHolder.vSeparator, View.GONE);
            } else {
                UIHelper.setViewVisibility(realHolder.vSeparator, View.VISIBLE);
            }
        }

        // The background is applied on every bind, using the model's image and colour and passing
        // white as the extra colour argument.
        ONAViewHelper.setCommentBackground(
                realHolder.containerBg,
                mModel.getBgImage(),
                mModel.getBgColor(),
                realHolder.itemView.getResources().getColor(R.color.white));
    }

    @Override
    public int getViewType() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(3179, (short) 6);
        // Returns the same constant for every instance, so all items of this class share one view
        // type.
        return patchRedirector != null ? ((Integer) patchRedirector.redirect((short) 6, (Object) this)).intValue()
                : 143;
    }

    @Override
    public void bindElement(View itemView, HashMap<View, String> elementMap) {
        // Without a redirector it adds nothing of its own and defers entirely to
        // SimpleItem.bindElement.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(3179, (short) 8);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 8, (Object) this, (Object) itemView, (Object) elementMap);
        } else {
            super.bindElement(itemView, elementMap);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(3179, (short) 7);
        if (patchRedirector != null) {
            return patchRedirector.redirect((short) 7, (Object) this);
        }
        // Reports the origin data's impression object, or null when the model or its data is
        // absent.
        if (this.mModel != null && this.mModel.mOriginData != null) {
            return ((ONATVCircleCardListItem) this.mModel.mOriginData).impression;
        }
        return null;
    }

    /**
     * Holds the module's views; the fields stay null when a redirector took over the constructor.
     */
    public static class TVCircleCardHolder extends RecyclerView.ViewHolder {

        public CommentBgView containerBg;

        public ImpressionRecyclerView rvTVCircleCard;
        public View vSeparator;
        public ViewGroup container;
        public TextView left_title;
        public TextView right_title;
        public View enter_btn;
        public LiteImageView ivRightIcon;

        public TVCircleCardHolder(View itemView) {
            super(itemView);
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(3178, (short) 1);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 1, (Object) this, (Object) itemView);
                return;
            }
            // Each view is looked up once by id from item_tv_circle_card_list_item.
            containerBg = itemView.findViewById(R.id.container_bg);
            rvTVCircleCard = itemView.findViewById(R.id.rv_tv_circle_card);
            container = itemView.findViewById(R.id.container);
            left_title = itemView.findViewById(R.id.left_title);
            right_title = itemView.findViewById(R.id.right_title);
            enter_btn = itemView.findViewById(R.id.enter_btn);
            ivRightIcon = itemView.findViewById(R.id.iv_right_icon);
            vSeparator = itemView.findViewById(R.id.v_tv_circle_bottom_separator);
        }

        /**
         * Called on every bind, so it replaces the layout manager, adapter and click listener each
         * time instead of updating the existing adapter.
         */
        private void bindView(final List<TVCircleCardModel> tvCircleCardModes) {
            IPatchRedirector patchRedirector =
                    PatchRedirectCenter.getRedirector(3178, (short) 2);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 2, (Object) this, (Object) tvCircleCardModes);
                return;
            }
            LinearLayoutManager layoutManager =
                    new LinearLayoutManager(
                            rvTVCircleCard.getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvTVCircleCard.setLayoutManager(layoutManager);
            // Item animations are turned off for the card list.
            rvTVCircleCard.setItemAnimator(null);

            // All cards go into one SectionedItemList, so the adapter receives each model in list
            // order.
            SimpleAdapter simpleAdapter =
                    new SimpleAdapter(
                            rvTVCircleCard, new SectionedItemList().appendContentModels(tvCircleCardModes));
            rvTVCircleCard.setAdapter(simpleAdapter);
            simpleAdapter.setOnItemListener(
                    new SimpleAdapter.OnItemListener() {
                        {
                            IPatchRedirector patchRedirector =
                                    PatchRedirectCenter.getRedirector(3177, (short) 1);
                            if (patchRedirector != null) {
                                patchRedirector.redirect((short) 1, (Object) this, (Object) TVCircleCardHolder.this);
                            }
                        }

                        @Override
                        public void onClick(RecyclerView.ViewHolder holder, int group, int position) {
                            IPatchRedirector patchRedirector =
                                    PatchRedirectCenter.getRedirector(3177, (short) 2);
                            if (patchRedirector != null) {
                                patchRedirector.redirect(
                                        (short) 2,
                                        new Object[] {
                                                this, holder, Integer.valueOf(group), Integer.valueOf(position)
                                        });
                                return;
                            }
                            // Relies on the card's view tag holding its TVCircleCardModel; a null
                            // tag, null data or missing poster chain makes the tap do nothing.
                            TVCircleCardModel simpleModel = (TVCircleCardModel) holder.itemView.getTag();
                            if (simpleModel != null
                                    && simpleModel.mOriginData != null
                                    && ((ONATVCircleCardItem) simpleModel.mOriginData).poster != null
                                    && ((ONATVCircleCardItem) simpleModel.mOriginData).poster.poster != null) {
                                ActionUtils.dispatchAction(
                                        holder.itemView.getContext(),
                                        ((ONATVCircleCardItem) simpleModel.mOriginData).poster.poster.action);
                            }
                        }
                    });
        }
    }
}
