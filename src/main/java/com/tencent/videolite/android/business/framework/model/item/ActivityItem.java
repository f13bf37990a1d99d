/*
 * Shows one activity card in a feed: an icon, a title, a subtitle, a state label, a join button
 * and, when there are enough posters, a horizontal poster strip with an optional "more" footer.
 * createHolder builds an ActivityHolder that looks up the card's views once, and bindView fills
 * them on each bind from the ONAActivityItem held in the model's mOriginData. Card, footer and
 * button clicks all end in ActionUtils.dispatchAction, using either the item's action or, for the
 * join button in the default state, its buttonAction after a login check. Each method first asks
 * PatchRedirectCenter for a redirector under its class id and index, and when one is returned, the
 * call goes to it and the body below does not run.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.ReboundFooter;
import com.tencent.videolite.android.basiccomponent.ui.ReboundLayout;
import com.tencent.videolite.android.business.framework.model.ActivityModel;
import com.tencent.videolite.android.business.framework.model.ActivityPosterModel;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ONAActivityItem;

import java.util.List;

import app.impression.report.ExpandMoreReporter;
import app.route2.ActionUtils;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginResultCallback;
import org.jetbrains.annotations.NotNull;

public class ActivityItem extends SimpleItem<ActivityModel> {
    public ActivityItem(ActivityModel model) {
        super(model);
        // This runs after super(model), so the redirector gets an item whose model is already set;
        // there is nothing after it, so no early return is needed here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2545, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2545, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        // The ActivityHolder constructor looks up its view ids in this layout, so they must all
        // exist in it.
        return R.layout.item_activity;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2545, (short) 6);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 6, this)).intValue();
        }
        // RecyclerView pools holders by this value, so items that return it are bound to
        // ActivityHolder instances built by createHolder below.
        return 159;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2545, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ActivityHolder(view);
    }

    @Override
    public void bindView(final RecyclerView.ViewHolder holder, int pos, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2545, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(pos), payloads});
            return;
        }
        // The cast relies on createHolder having built this holder for the view type above.
        final ActivityHolder activityHolder = (ActivityHolder) holder;
        // The background is set before the null check, so it is applied even when the model or its
        // data is missing.
        ONAViewHelper.setCommentBackground(activityHolder.commentBgView, getBgImage(), getBgColor(), -1);
        // If the model or its origin data is null, every content step is skipped, and the views
        // keep whatever an earlier bind left in them; only the background and the margin are
        // updated.
        if (this.mModel != null && ((ActivityModel) this.mModel).mOriginData != null) {
            // The same drawable is used for both loading and error, scaled FIT_XY, and the corners
            // are rounded to 6 dp converted to pixels.
            ImageRequestBuilder2.create().setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY).loadString(activityHolder.activityIcon, ((ONAActivityItem) ((ActivityModel) this.mModel).mOriginData).iconUrl).setRoundedCorners(AppUIUtils.dip2px(6.0f)).execute();
            // The view outline is clipped to the same 6 dp radius, so the view's own edges match
            // the rounded image.
            UIHelper.setRoundRectOutline(activityHolder.activityIcon, AppUIUtils.dip2px(6.0f));
            ONAViewHelper.bindTextInfo(activityHolder.activityName, ((ONAActivityItem) ((ActivityModel) this.mModel).mOriginData).title);
            ONAViewHelper.bindTextInfo(activityHolder.activitySubTitle, ((ONAActivityItem) ((ActivityModel) this.mModel).mOriginData).subTitle);
            // Tapping anywhere on the card dispatches the item's action; the listener reads mModel
            // at click time rather than data captured at bind time.
            activityHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(2545, (short) 11);
                    if (innerRedirector != null) {
                        innerRedirector.redirect((short) 11, ActivityItem.this, activityHolder, v);
                        return;
                    }
                    ActionUtils.dispatchAction(activityHolder.activityIcon.getContext(), ((ONAActivityItem) ((ActivityModel) ActivityItem.this.mModel).mOriginData).action);
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
            // A null list or fewer than 3 posters hides the strip and drops any footer; for
            // example, 2 posters means the strip is hidden and nothing is built.
            if (((ONAActivityItem) ((ActivityModel) this.mModel).mOriginData).activityPosterList == null || ((ONAActivityItem) ((ActivityModel) this.mModel).mOriginData).activityPosterList.size() < 3) {
                activityHolder.reboundLayout.clearTriggerView();
                UIHelper.setViewVisibility(activityHolder.recyclerView, 8);
            } else {
                UIHelper.setViewVisibility(activityHolder.recyclerView, 0);
                // Each poster is wrapped in an ActivityPosterModel and appended in list order to a
                // single sectioned list for the adapter.
                SectionedItemList sectionedItemList = new SectionedItemList();
                for (DecorPoster decorPoster : ((ONAActivityItem) ((ActivityModel) this.mModel).mOriginData).activityPosterList) {
                    sectionedItemList.appendContentModel(new ActivityPosterModel(decorPoster));
                }
                // The "more" footer appears only with at least 5 posters and an action url to open
                if (((ONAActivityItem) ((ActivityModel) this.mModel).mOriginData).activityPosterList.size() < 5 || ((ONAActivityItem) ((ActivityModel) this.mModel).mOriginData).action == null || TextUtils.isEmpty(((ONAActivityItem) ((ActivityModel) this.mModel).mOriginData).action.url)) {
                    // For example, 4 posters show the strip with no footer, and 6 posters with a
                    // non-empty action url reach the branch below and get a footer.
                    activityHolder.reboundLayout.clearTriggerView();
                } else {
                    // A new footer is created on each bind that qualifies and is stored on the
                    // holder, replacing the reference from any earlier bind.
                    activityHolder.footer = new ReboundFooter(activityHolder.reboundLayout.getContext());
                    activityHolder.footer.setCallBack(new ReboundFooter.FooterCallback() {
                        {
                            IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(2541, (short) 1);
                            if (innerRedirector != null) {
                                innerRedirector.redirect((short) 1, this, ActivityItem.this, activityHolder);
                            }
                        }

                        @Override
                        public void doAction() {
                            IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(2541, (short) 2);
                            if (innerRedirector != null) {
                                innerRedirector.redirect((short) 2, this);
                                return;
                            }
                            // The expand-more click is reported with the action's reportParams and
                            // two empty strings, then the same action the card uses is dispatched.
                            ExpandMoreReporter.reportExpandMoreClick(((ONAActivityItem) ((ActivityModel) ActivityItem.this.mModel).mOriginData).action.reportParams, "", "");
                            ActionUtils.dispatchAction(activityHolder.reboundLayout.getContext(), ((ONAActivityItem) ((ActivityModel) ActivityItem.this.mModel).mOriginData).action);
                        }

                        @Override
                        public void impOnlyOne(boolean imp) {
                            IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(2541, (short) 3);
                            if (innerRedirector != null) {
                                innerRedirector.redirect((short) 3, this, imp);
                            }
                        }
                    });
                    // The footer is added to the rebound layout with a size of 145 dp converted to
                    // pixels.
                    activityHolder.reboundLayout.addFooterView(activityHolder.footer, (int) AppUIUtils.dip2px(145.0f));
                }
                // Orientation 0 is LinearLayoutManager's horizontal value and false keeps the
                // order unreversed, so posters scroll left to right.
                activityHolder.recyclerView.setLayoutManager(new LinearLayoutManager(activityHolder.recyclerView.getContext(), 0, false));
                // A fresh adapter is built on every bind and replaces any adapter that a reused
                // holder had.
                SimpleAdapter simpleAdapter = new SimpleAdapter(activityHolder.recyclerView, sectionedItemList);
                simpleAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                    {
                        IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(2542, (short) 1);
                        if (innerRedirector != null) {
                            innerRedirector.redirect((short) 1, this, ActivityItem.this);
                        }
                    }

                    @Override
                    public void onClick(RecyclerView.ViewHolder holder, int flatPosition, int relativeSectionPosition) {
                        IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(2542, (short) 2);
                        if (innerRedirector != null) {
                            innerRedirector.redirect((short) 2, new Object[]{this, holder, Integer.valueOf(flatPosition), Integer.valueOf(relativeSectionPosition)});
                            return;
                        }
                        // A poster tap does not dispatch the poster's own data; it forwards the
                        // poster's itemView to this item's click listener.
                        ActivityItem.this.getOnItemClickListener().onClick(holder.itemView);
                    }
                });
                activityHolder.recyclerView.setAdapter(simpleAdapter);
            }
            // The button text is bound before the state switch, so it shows for every state,
            // including states where the label is also visible.
            ONAViewHelper.bindTextInfo(activityHolder.joinBtn, ((ONAActivityItem) ((ActivityModel) this.mModel).mOriginData).buttonText);
            // 1: not started, 2: ended, anything else: the join button runs buttonAction (after login)
            Runnable runnable;
            // In states 1 and 2 the button dispatches the card's action, as a card tap does, with
            // no login check; any other value, for example 3, hides the label and takes the
            // login-aware path.
            switch (((ONAActivityItem) ((ActivityModel) this.mModel).mOriginData).state) {
                case 1:
                    UIHelper.setViewVisibility(activityHolder.activityState, 0);
                    activityHolder.activityState.setText("未开始");
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(2545, (short) 10);
                            if (innerRedirector != null) {
                                innerRedirector.redirect((short) 10, ActivityItem.this, activityHolder);
                                return;
                            }
                            ActionUtils.dispatchAction(activityHolder.activityIcon.getContext(), ((ONAActivityItem) ((ActivityModel) ActivityItem.this.mModel).mOriginData).action);
                        }
                    };
                    break;
                case 2:
                    UIHelper.setViewVisibility(activityHolder.activityState, 0);
                    activityHolder.activityState.setText("已结束");
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(2545, (short) 9);
                            if (innerRedirector != null) {
                                innerRedirector.redirect((short) 9, ActivityItem.this, activityHolder);
                                return;
                            }
                            ActionUtils.dispatchAction(activityHolder.activityIcon.getContext(), ((ONAActivityItem) ((ActivityModel) ActivityItem.this.mModel).mOriginData).action);
                        }
                    };
                    break;
                default:
                    // Hiding the label here clears a label left visible when a reused holder was
                    // last bound to a state-1 or state-2 item.
                    UIHelper.setViewVisibility(activityHolder.activityState, 8);
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(2545, (short) 8);
                            if (innerRedirector != null) {
                                innerRedirector.redirect((short) 8, ActivityItem.this, activityHolder);
                                return;
                            }
                            // A logged-in user gets buttonAction at once; otherwise a login dialog
                            // opens and buttonAction is dispatched only from the success callback.
                            if (LoginServer.getInstance().isLoggedIn()) {
                                ActionUtils.dispatchAction(activityHolder.joinBtn.getContext(), ((ONAActivityItem) ((ActivityModel) ActivityItem.this.mModel).mOriginData).buttonAction);
                            } else {
                                // The login is opened as LoginPageType.LOGIN_DIALOG with an empty
                                // string and 2 as arguments, and it uses the icon's context.
                                LoginServer.getInstance().login(activityHolder.activityIcon.getContext(), "", 2, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                                    {
                                        IPatchRedirector loginRedirector = PatchRedirectCenter.getRedirector(2543, (short) 1);
                                        if (loginRedirector != null) {
                                            loginRedirector.redirect((short) 1, this, ActivityItem.this, activityHolder);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(LoginType loginType) {
                                        IPatchRedirector loginRedirector = PatchRedirectCenter.getRedirector(2543, (short) 2);
                                        if (loginRedirector != null) {
                                            loginRedirector.redirect((short) 2, this, loginType);
                                            return;
                                        }
                                        // The base callback's onSuccess runs first, and then the
                                        // join action proceeds as if the user had been logged in
                                        // at the time of the tap.
                                        super.onSuccess(loginType);
                                        ActionUtils.dispatchAction(activityHolder.joinBtn.getContext(), ((ONAActivityItem) ((ActivityModel) ActivityItem.this.mModel).mOriginData).buttonAction);
                                    }
                                });
                            }
                        }
                    };
                    break;
            }
            activityHolder.joinBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(2545, (short) 7);
                    if (innerRedirector != null) {
                        // This redirector receives the chosen runnable in place of the item, so it
                        // can run or replace the state-specific behaviour.
                        innerRedirector.redirect((short) 7, runnable, v);
                        return;
                    }
                    // Every branch of the switch assigns runnable, so this check does not skip it
                    // in the code shown; the click is then reported to EventCollector after the
                    // action runs.
                    if (runnable != null) {
                        runnable.run();
                    }
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
        }
        // This runs even without data, and it gives the first item a top margin of 12 dp in pixels
        // and every other item 0, which also resets a margin left on a reused holder.
        UIHelper.setMargins(activityHolder.activityLl, 0, isFirst() ? (int) AppUIUtils.dip2px(12.0f) : 0, 0, 0);
    }

    @Override
    public Object getImpression() {
        // obj stays null unless the model, its origin data and the impression are all present.
        Object obj = null;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2545, (short) 5);
        if (redirector != null) {
            return redirector.redirect((short) 5, this);
        }
        // If any of the model, its origin data or its impression is null, obj stays null and the
        // superclass's impression is returned instead.
        if (!(this.mModel == null || ((ActivityModel) this.mModel).mOriginData == null || ((ONAActivityItem) ((ActivityModel) this.mModel).mOriginData).impression == null)) {
            obj = ((ONAActivityItem) ((ActivityModel) this.mModel).mOriginData).impression;
        }
        if (obj == null) {
            return super.getImpression();
        }
        return obj;
    }

    /**
     * Holds the card's views, looked up once when the holder is created and rebound on each
     * bindView.
     */
    public static class ActivityHolder extends RecyclerView.ViewHolder {
        public LiteImageView activityIcon;
        public ViewGroup activityLl;
        public TextView activityName;
        public TextView activityState;
        public TextView activitySubTitle;
        public CommentBgView commentBgView;
        /**
         * Unlike the other fields, footer is not looked up from the layout; bindView sets it only
         * when it builds a "more" footer, and otherwise it stays null or keeps an earlier one.
         */
        public ReboundFooter footer;
        public TextView joinBtn;
        public ReboundLayout reboundLayout;
        public RecyclerView recyclerView;

        public ActivityHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2544, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            // If the redirector above handled construction, none of these lookups run and the
            // fields stay null.
            this.activityIcon = (LiteImageView) itemView.findViewById(R.id.activity_icon);
            this.activityName = (TextView) itemView.findViewById(R.id.activity_name);
            this.activityState = (TextView) itemView.findViewById(R.id.activity_state);
            this.joinBtn = (TextView) itemView.findViewById(R.id.join_btn);
            this.activitySubTitle = (TextView) itemView.findViewById(R.id.activity_sub_title);
            this.recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            this.activityLl = (ViewGroup) itemView.findViewById(R.id.activity_ll);
            this.commentBgView = (CommentBgView) itemView.findViewById(R.id.bg_view);
            this.reboundLayout = (ReboundLayout) itemView.findViewById(R.id.rebound_layout);
        }
    }
}
