/*
 * Binds a search banner card: a banner image whose height follows the screen's shorter side, plus
 * a horizontally scrolling row of CubeIconView buttons when the model carries icon items. bindView
 * loads and sizes the image and chooses which view gets rounded corners. initIconList rebuilds the
 * icon row from scratch and wires each icon's click to its poster action. bindAction, bindElement
 * and getImpression expose the model's action and impression data for navigation and reporting.
 * Each method first consults PatchRedirectCenter under class id 2954 and hands off the call when a
 * redirector is returned.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.view.CubeIconView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.IconItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.route2.ActionUtils;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class SearchH5BannerItem extends SimpleItem<SearchH5BannerItemModel> {
    public SearchH5BannerItem(SearchH5BannerItemModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2954, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2954, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        SearchH5BannerItem.ImgViewHolder imgViewHolder = (SearchH5BannerItem.ImgViewHolder)holder;
        // A null model leaves the holder showing whatever image and icons it had from an earlier
        // bind.
        if (this.mModel != null) {
            ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).loadString(imgViewHolder.bannerImg, ((SearchH5BannerItemModel)this.mModel).mOriginData.bannerImg).execute();
            Context context = imgViewHolder.bannerImg.getContext();
            imgViewHolder.container.setOnClickListener(this.getOnItemClickListener());
            // The height keeps a 147:343 ratio to the width left after 16dp on each side. For
            // example, a shorter side of 1080px at 3px per dp gives 1080 - 96 = 984, and 984 * 147
            // / 343 = 421.7, which is cast to 421px.
            UIHelper.setLayoutSize(imgViewHolder.bannerImg, -100, (int)((UIHelper.getScreenMinSide(context) - UIHelper.dpToPx(context, 16.0F) * 2.0F) * 147.0F / 343.0F));
            // With icons, the container carries the 6dp rounded outline and the banner's corners
            // are set to 0; without icons, the banner itself is rounded and the container is not.
            if (((SearchH5BannerItemModel)this.mModel).mOriginData.iconItemList != null && ((SearchH5BannerItemModel)this.mModel).mOriginData.iconItemList.size() > 0) {
                this.initIconList(imgViewHolder, ((SearchH5BannerItemModel)this.mModel).mOriginData.iconItemList);
                UIHelper.setRoundRectOutline(imgViewHolder.container, (float)UIHelper.dpToPx(context, 6.0F));
                UIHelper.setRoundRectOutline(imgViewHolder.bannerImg, 0.0F);
            } else {
                UIHelper.setRoundRectOutline(imgViewHolder.bannerImg, (float)UIHelper.dpToPx(context, 6.0F));
                UIHelper.setRoundRectOutline(imgViewHolder.container, 0.0F);
            }
        }

    }

    private void initIconList(ImgViewHolder imgViewHolder, ArrayList<IconItem> iconItemList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2954, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, imgViewHolder, iconItemList);
            return;
        }
        // A null or empty list hides the scroll box; otherwise the box is shown and every icon
        // gets the same width.
        if (iconItemList != null && iconItemList.size() != 0) {
            UIHelper.setViewVisibility(imgViewHolder.iconScrollBox, 0);
            // A single LayoutParams instance, wrap-content by default, is shared by all icons
            // added below.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            int size = iconItemList.size();
            // One to five icons split the available width evenly; more than five use width / 4.5,
            // so the row overflows and scrolls. With 984px available, 3 icons get 328px each,
            // while 8 icons get 984 / 4.5 = 218.7, cast to 218px.
            if (size > 0 && size <= 5) {
                layoutParams.width = (UIHelper.getScreenMinSide(imgViewHolder.iconBox.getContext()) - UIHelper.dpToPx(imgViewHolder.iconBox.getContext(), 16.0F) * 2) / size;
            } else {
                layoutParams.width = (int)((float)(UIHelper.getScreenMinSide(imgViewHolder.iconBox.getContext()) - UIHelper.dpToPx(imgViewHolder.iconBox.getContext(), 16.0F) * 2) / 4.5F);
            }

            // A recycled holder still holds the icons of its previous binding
            imgViewHolder.iconBox.removeAllViews();
            for(int i = 0; i < size; ++i) {
                final IconItem iconItem = (IconItem)iconItemList.get(i);
                // Shortens the first label line to five characters plus '...' by writing into the
                // model. A second bind leaves it as it is: 'ABCDEFGH' becomes 'ABCDE...', and
                // trimming that again gives the same string.
                if (iconItem.poster.firstLine.text.length() > 5) {
                    iconItem.poster.firstLine.text = iconItem.poster.firstLine.text.substring(0, 5) + "...";
                }

                // cubeIconModel is final so the click listener can read its poster action.
                final CubeIconModel cubeIconModel = new CubeIconModel(iconItem);
                CubeIconView cubeIconView = new CubeIconView(imgViewHolder.iconBox.getContext());
                cubeIconView.setData(cubeIconModel);
                cubeIconView.setOnClickListener(new View.OnClickListener() {
                    {
                        IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(2952, (short) 1);
                        if (listenerRedirector != null) {
                            listenerRedirector.redirect((short) 1, this, SearchH5BannerItem.this, cubeIconModel);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(2952, (short) 2);
                        if (listenerRedirector != null) {
                            listenerRedirector.redirect((short) 2, this, v);
                            return;
                        }
                        // Any exception from dispatching the action is caught and dropped, so
                        // EventCollector still records the click afterwards.
                        try {
                            ActionUtils.dispatchAction(v.getContext(), cubeIconModel.mOriginData.poster.action);
                        } catch (Exception e) {
                        }

                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
                imgViewHolder.iconBox.addView(cubeIconView, layoutParams);
            }

        } else {
            UIHelper.setViewVisibility(imgViewHolder.iconScrollBox, 8);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2954, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return 71;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2954, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, itemView);
        }
        return new SearchH5BannerItem.ImgViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2954, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_search_h5_banner;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2954, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, map);
            return;
        }
        // Registers the banner action under R.id.container only when it exists with a non-empty
        // URL; otherwise the map is left untouched.
        if (((SearchH5BannerItemModel)this.mModel).mOriginData.action != null && !TextUtils.isEmpty(((SearchH5BannerItemModel)this.mModel).mOriginData.action.url)) {
            map.put(R.id.container, ((SearchH5BannerItemModel)this.mModel).mOriginData.action);
        }

    }

    @Override
    public void bindElement(View linkView, HashMap<View, String> comBindsRef) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2954, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, linkView, comBindsRef);
            return;
        }
        // After the superclass binding, the link view is mapped to the impression's reportKey,
        // which requires a non-null model with a non-null impression.
        super.bindElement(linkView, comBindsRef);
        comBindsRef.put(linkView, ((SearchH5BannerItemModel)this.mModel).mOriginData.impression.reportKey);
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2954, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        // Returns the same impression object whose reportKey bindElement registers.
        return ((SearchH5BannerItemModel)this.mModel).mOriginData.impression;
    }

    /**
     * Holds the views of item_search_h5_banner, looked up once per holder; iconBox is the
     * LinearLayout that initIconList clears and fills.
     */
    public static class ImgViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public LiteImageView bannerImg;
        public HorizontalScrollView iconScrollBox;
        public LinearLayout iconBox;

        public ImgViewHolder(View view) {
            super(view);
            // A redirector returned under class id 2953 replaces the lookups and leaves the fields
            // null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2953, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            this.container = (LinearLayout)view.findViewById(R.id.container);
            this.bannerImg = (LiteImageView)view.findViewById(R.id.banner_img);
            this.iconScrollBox = (HorizontalScrollView)view.findViewById(R.id.icon_scroll_box);
            this.iconBox = (LinearLayout)view.findViewById(R.id.icon_box);
        }
    }
}
