/*
 * Binds a search result card that shows a rank box under a title bar, and sets the title bar's
 * layout from which image URLs the model's title carries. bindView reads mOriginData from the
 * model and passes the whole data to the SearchRankBox. It then sets up the left icon, the right
 * side, the sub-container spacing and the backgrounds from title fields, calling updateLeftIcon
 * for the left title text. bindAction separately registers the title's action under the container
 * id. Each method first asks PatchRedirectCenter for a redirector under class id 2951; if one is
 * returned, the call goes to it and the local body is skipped, though the constructor still runs
 * super first.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.SearchGenericRankModel;
import com.tencent.videolite.android.business.framework.model.view.SearchRankBox;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import java.util.HashMap;
import java.util.List;

import app.activity.util.ActivityMonitor;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.route.SchemeRouter;
import n.z.h0.a.v2.report.ReportCenter;

public class SearchGenericRankItem extends SimpleItem<SearchGenericRankModel> {
    public SearchGenericRankItem(SearchGenericRankModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2951, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2951, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        SearchGenericRankItem.ViewHolder viewHolder = (SearchGenericRankItem.ViewHolder)holder;
        viewHolder.rankBoxContainer.setData(((SearchGenericRankModel)this.mModel).mOriginData);
        ((SearchGenericRankModel)this.mModel).mOriginData.title.leftTitleInfo.maxLines = 1L;
        UIHelper.setLayoutSize(viewHolder.subContainer, -100, AppUIUtils.dip2px(40.0F));
        // The four flags test string emptiness only, so a null or empty URL counts as absent.
        // hasIcon tests mainIconUrl, which is the URL loaded into the leftIcon view, while
        // leftIconUrl (hasLeftIcon) is drawn inside the left title by updateLeftIcon.
        boolean hasIcon = !TextUtils.isEmpty(((SearchGenericRankModel)this.mModel).mOriginData.title.mainIconUrl);
        boolean hasRightIcon = !TextUtils.isEmpty(((SearchGenericRankModel)this.mModel).mOriginData.title.rightIconUrl);
        boolean hasSubBg = !TextUtils.isEmpty(((SearchGenericRankModel)this.mModel).mOriginData.title.subBgImageUrl);
        boolean hasLeftIcon = !TextUtils.isEmpty(((SearchGenericRankModel)this.mModel).mOriginData.title.leftIconUrl);
        if (hasIcon) {
            UIHelper.setViewVisibility(viewHolder.leftIcon, 0);
            // The error drawable is transparent, and the listener below also hides leftIcon when
            // the load fails, so a broken URL leaves no empty icon slot.
            ImageRequestBuilder2.create().loadString(viewHolder.leftIcon, ((SearchGenericRankModel)this.mModel).mOriginData.title.mainIconUrl).setError(R.color.transparent, ImageView.ScaleType.CENTER).setListener(new ImageRequestBuilder2.ImageLoadListener() {
                {
                    IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(2949, (short) 1);
                    if (listenerRedirector != null) {
                        listenerRedirector.redirect((short) 1, this, SearchGenericRankItem.this, viewHolder);
                    }
                }

                @Override
                public void onStart(String uniqueKey, ImageRequestBuilder2.ImageLoadRequest request) {
                    IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(2949, (short) 2);
                    if (listenerRedirector != null) {
                        listenerRedirector.redirect((short) 2, this, uniqueKey, request);
                    }
                }

                @Override
                public void onSuccess(String uniqueKey, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result, Bitmap bitmap) {
                    IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(2949, (short) 3);
                    if (listenerRedirector != null) {
                        listenerRedirector.redirect((short) 3, this, uniqueKey, request, result, bitmap);
                    }
                }

                @Override
                public void onFailure(String uniqueKey, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result) {
                    IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(2949, (short) 4);
                    if (listenerRedirector != null) {
                        listenerRedirector.redirect((short) 4, this, uniqueKey, request, result);
                        return;
                    }
                    // Runs on load failure only; onStart and onSuccess do nothing unless
                    // redirected, leaving the icon visible as set above.
                    UIHelper.setViewVisibility(viewHolder.leftIcon, 8);
                }
            }).execute();
        } else {
            UIHelper.setViewVisibility(viewHolder.leftIcon, 8);
        }

        // Without a right image, the right side falls back to text plus an arrow. right_title
        // appears only when rightTitleInfo exists with non-empty text, bound with #747884 as the
        // colour argument. enter_btn appears only when the title action has a non-empty URL, and
        // the two checks are independent of each other.
        if (!hasRightIcon) {
            UIHelper.setViewVisibility(viewHolder.ivRightIcon, 8);
            if (((SearchGenericRankModel)this.mModel).mOriginData.title.rightTitleInfo != null && !TextUtils.isEmpty(((SearchGenericRankModel)this.mModel).mOriginData.title.rightTitleInfo.text)) {
                UIHelper.setViewVisibility(viewHolder.right_title, 0);
                ONAViewHelper.bindTextInfoWithTextColor(viewHolder.right_title, ((SearchGenericRankModel)this.mModel).mOriginData.title.rightTitleInfo, "#747884");
            } else {
                UIHelper.setViewVisibility(viewHolder.right_title, 8);
            }

            if (((SearchGenericRankModel)this.mModel).mOriginData.title.action != null && !Utils.isEmpty(((SearchGenericRankModel)this.mModel).mOriginData.title.action.url)) {
                viewHolder.enter_btn.setVisibility(0);
            } else {
                viewHolder.enter_btn.setVisibility(8);
            }
        } else {
            // A right image takes over the whole right side: the text and enter button are hidden,
            // and the image shows bg_place_holder while loading and on error.
            UIHelper.setViewVisibility(viewHolder.ivRightIcon, 0);
            UIHelper.setViewVisibility(viewHolder.enter_btn, 8);
            UIHelper.setViewVisibility(viewHolder.right_title, 8);
            ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).loadString(viewHolder.ivRightIcon, ((SearchGenericRankModel)this.mModel).mOriginData.title.rightIconUrl).execute();
        }

        // With a sub-background image the bar has a fixed 40dp height, zero vertical padding and
        // an 8dp first margin on both the icon and the title. Without one, it wraps its content
        // with 10dp padding top and bottom and a 4dp margin on the icon. updateLeftIcon receives
        // the same choice as hasBg.
        if (hasSubBg) {
            UIHelper.setLayoutSize(viewHolder.subContainer, -1, AppUIUtils.dip2px(40.0F));
            UIHelper.setPaddingIfChanged(viewHolder.subContainer, -100, 0, -100, 0);
            UIHelper.setMargins(viewHolder.leftIcon, AppUIUtils.dip2px(8.0F), -100, -100, -100);
            UIHelper.setMargins(viewHolder.left_title, AppUIUtils.dip2px(8.0F), -100, -100, -100);
            this.updateLeftIcon(viewHolder, true);
        } else {
            UIHelper.setLayoutSize(viewHolder.subContainer, -1, -2);
            UIHelper.setPaddingIfChanged(viewHolder.subContainer, -100, AppUIUtils.dip2px(10.0F), -100, AppUIUtils.dip2px(10.0F));
            UIHelper.setMargins(viewHolder.leftIcon, 0, -100, AppUIUtils.dip2px(4.0F), -100);
            UIHelper.setMargins(viewHolder.left_title, 0, -100, -100, -100);
            this.updateLeftIcon(viewHolder, false);
        }

        // right_title may wrap without limit only when the bar has no main icon, no left icon and
        // no sub-background; any one of those restricts it to one line.
        if (!hasIcon && !hasLeftIcon && !hasSubBg) {
            viewHolder.right_title.setMaxLines(2147483647);
        } else {
            viewHolder.right_title.setMaxLines(1);
        }

        String bgColor = ((SearchGenericRankModel)this.mModel).mOriginData.title.bgColor;
        // When the title has no bgColor string, -1 is passed as the third colour argument;
        // otherwise the string is parsed by ColorUtils.
        int color = -1;
        ONAViewHelper.setCommentBackground(viewHolder.container, this.getBgImage(), this.getBgColor(), !TextUtils.isEmpty(bgColor) ? ColorUtils.parseColor(bgColor) : color);
        // Runs on every bind whatever hasSubBg is, so the sub-background view is always rebound
        // from the current title.
        ONAViewHelper.setCommentBackgroundImage(viewHolder.subContainerBg, ((SearchGenericRankModel)this.mModel).mOriginData.title.subBgImageUrl, "", 0, ImageView.ScaleType.FIT_START);
        // The whole container gets the item click listener; bindAction stores the title action
        // under this same R.id.container key.
        viewHolder.container.setOnClickListener(this.getOnItemClickListener());
        UIHelper.setTintColorHex(viewHolder.enter_btn, this.getTintColor());
        // Tags right_title with the report element id allaccount through ReportCenter.
        ReportCenter.getReportProvider().setElementId(viewHolder.right_title, "allaccount");
    }

    /**
     * Binds the left title text with #1D1B28 as the colour argument. When leftIconUrl is
     * non-empty, the icon URL and hasBg also go to bindTextInfoWithIcon.
     */
    private void updateLeftIcon(ViewHolder holder, boolean hasBg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2951, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, holder, Boolean.valueOf(hasBg)});
            return;
        }
        if (!TextUtils.isEmpty(((SearchGenericRankModel)this.mModel).mOriginData.title.leftIconUrl)) {
            ONAViewHelper.bindTextInfoWithIcon(holder.left_title, ((SearchGenericRankModel)this.mModel).mOriginData.title.leftTitleInfo, ((SearchGenericRankModel)this.mModel).mOriginData.title.leftIconUrl, "#1D1B28", hasBg);
        } else {
            ONAViewHelper.bindTextInfoWithTextColor(holder.left_title, ((SearchGenericRankModel)this.mModel).mOriginData.title.leftTitleInfo, "#1D1B28");
        }

    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2951, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return 166;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2951, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_search_rank_board;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2951, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2951, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, map);
            return;
        }
        // An action is registered only when it exists with a non-empty URL and a top activity is
        // known. It is also skipped when both the top activity's simple class name and the URL's
        // route path are SearchActivity, so tapping from inside SearchActivity then adds nothing
        // to the map.
        if (((SearchGenericRankModel)this.mModel).mOriginData.title.action != null && !TextUtils.isEmpty(((SearchGenericRankModel)this.mModel).mOriginData.title.action.url)) {
            if (ActivityMonitor.getTopActivity() == null) {
                return;
            }

            if ("SearchActivity".equals(ActivityMonitor.getTopActivity().getClass().getSimpleName()) && "SearchActivity".equals(SchemeRouter.getPathFromUrl(((SearchGenericRankModel)this.mModel).mOriginData.title.action.url))) {
                return;
            }

            // The action is keyed by the container view id, which is the view bindView gives the
            // item click listener.
            map.put(R.id.container, ((SearchGenericRankModel)this.mModel).mOriginData.title.action);
        }

    }

    /**
     * Holds the views of item_search_rank_board, looked up once per holder and reused by bindView
     * on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public SearchRankBox rankBoxContainer;
        public CommentBgView container;
        public CommentBgView subContainerBg;
        public ViewGroup subContainer;
        public TextView left_title;
        public LiteImageView leftIcon;
        public TextView right_title;
        public ImageView enter_btn;
        public LiteImageView ivRightIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            // A redirector returned under class id 2950 replaces the lookups, leaving every field
            // null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2950, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            this.rankBoxContainer = itemView.findViewById(R.id.rank_box_container);
            this.container = itemView.findViewById(R.id.container);
            this.subContainerBg = itemView.findViewById(R.id.sub_container_bg);
            this.subContainer = itemView.findViewById(R.id.sub_container);
            this.left_title = itemView.findViewById(R.id.left_title);
            this.right_title = itemView.findViewById(R.id.right_title);
            this.enter_btn = itemView.findViewById(R.id.enter_btn);
            this.ivRightIcon = itemView.findViewById(R.id.iv_right_icon);
            this.leftIcon = itemView.findViewById(R.id.left_icon);
        }
    }
}
