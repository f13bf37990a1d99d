/*
 * Shows a bottom panel of dislike reasons for one feed item, lets the user toggle reasons on and
 * off, and on commit reports the chosen reason ids, posts a StateInfo event on EventBus and slides
 * the panel away. The constructor sets up the window, binds views, turns the UninterestedBean into
 * row models, reports an "imp" event and wires the click handlers. show() slides the panel up on
 * its first pre-draw, and dismiss() slides it down before the real dismiss runs. getFeedBackStr
 * fills the shared builder field that the commit handler then reads, so it must be called first.
 */
package com.tencent.videolite.android.business.framework.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.UninterestedBean;
import com.tencent.videolite.android.business.framework.model.UnterestedBean;
import com.tencent.videolite.android.business.framework.model.UnterestedFeedModel;
import com.tencent.videolite.android.business.framework.model.item.UnterestedFeedItem;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.SimpleItem;
import app.feed.model.SectionedItemList;
import app.feed.model.ItemViewTypes;
import app.activity.ConsumableBackManager;
import app.config.flags.KvConfig;
import app.dialog.DialogController;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageIdProvider;
import n.z.h0.a.v2.report.ReportCenter;
import model.StateInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class UnterestedFeedDialog extends ReportDialog implements DialogController {
    public static final String TAG = "UnterestedFeedDialog";
    /**
     * Duration passed to AnimationUtils.translateYWithDuration for both the slide-up in show() and
     * the slide-down in dismiss().
     */
    public static final int sSlideAnimationDuration = 200;

    public  SimpleAdapter actionAdapter;
    /**
     * One model per reason in the bean, in the bean's order; each model's mIsSelect flag holds
     * that row's selection state.
     */
    public ArrayList<UnterestedFeedModel> mActionModels = new ArrayList<>();

    public Context mContext;

    public int mPosition;

    public boolean misPlay;

    public LinearLayout outsideLayout,dialog_layout;
    public RecyclerView swipe_target;
    public TextView uninterestedCommit;
    /**
     * Filled by getFeedBackStr with an "&id=desc" pair for each selected reason, e.g. "&3=Too
     * long&7=Seen it"; stays null until commit is clicked.
     */
    public StringBuilder builder;
    public Impression mImpression ;

    /**
     * Holds the slide-up animator after show, then the slide-down animator during dismiss, and is
     * set to null when the slide-down ends.
     */
    public ObjectAnimator mSlideAnimator;
    /**
     * Reports consumed only while the dialog is showing; registered in the constructor and
     * unregistered at the start of dismiss.
     */
    public ConsumableBackManager.ConsumeListener interceptGravityControlObserver = new ConsumableBackManager.ConsumeListener() {
        @Override
        public boolean consume() {
            return isShowing();
        }
    };

    public UnterestedFeedDialog(@NonNull Context context,int pos,boolean isPlay ,Impression impression ,UninterestedBean uninterestedBean) {
        super(context, R.style.unterested_more_dlg);
        final Window window = getWindow();
        mContext = context;
        mPosition = pos;
        misPlay = isPlay;
        mImpression = impression;
        window.setContentView(R.layout.dialog_unterested_feed);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // Window animations are turned off so the only motion is the manual translateY slide.
        window.setWindowAnimations(0);
        initView();
        initData(uninterestedBean);
        initEvent();
        // dismiss unregisters this observer before any of its early returns, so the unregister
        // happens on every dismiss call.
        ConsumableBackManager.getInstance().registerObserver(interceptGravityControlObserver);
    }

    private void initView() {
        outsideLayout = findViewById(R.id.outside_layout);
        dialog_layout = findViewById(R.id.dialog_layout);
        swipe_target = findViewById(R.id.swipe_target);
        uninterestedCommit = findViewById(R.id.uninterested_commit);
    }

    private void initData(UninterestedBean uninterestedBean) {
        mActionModels.clear();
        parseData(uninterestedBean);
        // Empty feedback means no feedback_reason key is added to this impression report.
        reportDislikeImp(mImpression,"","imp");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        swipe_target.setLayoutManager(linearLayoutManager);
        ViewGroup.LayoutParams layoutParams = swipe_target.getLayoutParams();
        // Height comes from the reason count in the KV config, not from mActionModels: a config
        // "data" array with 6 entries gives a fixed 200dp scrolling list, while 4 entries or -1
        // (missing or unparsable config) gives wrap content.
        if (getListSize() != -1 &&  getListSize() >= 5) {
            layoutParams.height = UIHelper.dpToPx(mContext , 200f);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        swipe_target.setLayoutParams(layoutParams);
        actionAdapter = new SimpleAdapter(swipe_target, new SectionedItemList().appendContentModels(mActionModels));
        actionAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(final RecyclerView.ViewHolder holder, int position, int subPosition) {
                int viewType = holder.getItemViewType();
                // Rows of any other view type ignore clicks.
                if (viewType != ItemViewTypes.UNTERESTED_FEED) {
                    return;
                }
                UnterestedFeedItem item = (UnterestedFeedItem) actionAdapter.getItem(position);
                if (item != null) {
                    // Flips the row's selection and rebinds only that row, with payload 1.
                    boolean isSelect = !((UnterestedFeedModel) item.getModel()).mIsSelect ;
                    ((UnterestedFeedModel) item.getModel()).mIsSelect = isSelect;
                    actionAdapter.notifyItemChanged(position, Integer.valueOf(1));
                }
            }
        });
        swipe_target.setAdapter(actionAdapter);
    }

    private void parseData(UninterestedBean uninterestedBean) {
        // A null bean, or one with empty data, leaves the list empty, but the adapter and handlers
        // are still set up.
        if (uninterestedBean == null) {
            return;
        }
        List<UnterestedBean> data = uninterestedBean.getData();
        if (!Utils.isEmpty(data)) {
            for (UnterestedBean unterestedBean :data) {
                UnterestedFeedModel unterestedFeedModel = new UnterestedFeedModel(unterestedBean);
                mActionModels.add(unterestedFeedModel);
            }
        }
    }

    private void initEvent() {
        outsideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnterestedFeedDialog.this.dismiss();
                EventCollector.getInstance().onViewClicked(view);
            }
        });

        dialog_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Consumes the click so it does not reach the outside layout
            }
        });

        uninterestedCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must run first: it rebuilds builder, which is copied into stateInfo.label below.
                String feedBackStr = getFeedBackStr();
                reportDislikeImp(mImpression,feedBackStr,"clck");
                StateInfo stateInfo = new StateInfo();
                // StateInfo carries the item position in size, the play flag in enabled and the
                // "&id=desc" string in label; label is "" when nothing is selected.
                stateInfo.size = mPosition;
                stateInfo.enabled = misPlay;
                if (builder != null) {
                    stateInfo.label = builder.toString();
                }
                EventBus.getDefault().post(stateInfo);
                UnterestedFeedDialog.this.dismiss();
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    private String getFeedBackStr() {
        builder = new StringBuilder();
        // Reads selection from the adapter's current items, so toggles made through clicks are
        // included.
        SectionedItemList appendModels = this.actionAdapter.getDataBuilder();
        StringBuilder reasonIdS = new StringBuilder();
        for (SimpleItem simpleItem : appendModels.getAllItems()) {
            Object model = simpleItem.getModel();
            if (model instanceof UnterestedFeedModel){
                UnterestedFeedModel model1 = (UnterestedFeedModel) model;
                if (model1.mIsSelect){
                    reasonIdS.append(((UnterestedBean) model1.mOriginData).reasonId);
                    reasonIdS.append(",");
                    builder.append("&").append(((UnterestedBean) model1.mOriginData).reasonId).append("=").append(((UnterestedBean) model1.mOriginData).reasonDes);
                }
            }
        }
        // Drops the trailing comma: selections 3 and 7 give "3,7", and no selection gives "".
        if (reasonIdS.length() > 0){
            return reasonIdS.substring(0, reasonIdS.length() - 1);
        }else{
            return "";
        }
    }

    @Override
    public void show() {
        // mContext is cast to Activity; showing is skipped if it is finishing or the dialog is
        // already visible.
        if (((Activity)mContext).isFinishing()) {
            return;
        }
        if (isShowing()) {
            return;
        }
        if (getWindow() != null) {
            // The window is marked not focusable while super.show() adds it, and the flag is
            // cleared once show returns.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        try {
            if (dialog_layout != null) {
                // The listener fires once the panel has been measured, so getHeight() is real; the
                // panel starts one full height below its place and slides to 0. It removes itself,
                // so the slide-up runs only once per show.
                dialog_layout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        dialog_layout.getViewTreeObserver().removeOnPreDrawListener(this);
                        mSlideAnimator = (ObjectAnimator) AnimationUtils.translateYWithDuration(dialog_layout, dialog_layout.getHeight(), 0, sSlideAnimationDuration);
                        mSlideAnimator.start();
                        return true;
                    }
                });
            }
            // Exceptions from showing are printed and swallowed, so the focus flag is still
            // cleared and the page id still set.
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        ReportCenter.getReportProvider().setPageId(this , "dislike_page");
    }

    @Override
    public void dismiss() {
        // Unregistering comes before the early returns, so the back observer is removed even when
        // no animation runs.
        ConsumableBackManager.getInstance().unregisterObserver(interceptGravityControlObserver);
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (!isShowing()) {
            return;
        }
        // A null animator means the slide-up never started or a slide-down already finished, and
        // dismiss does nothing.
        if (mSlideAnimator == null) {
            return;
        }
        if (dialog_layout == null) {
            return;
        }
        // Stops a running slide-up so two animators do not both drive translationY.
        if(mSlideAnimator.isRunning()){
            mSlideAnimator.cancel();
        }
        // Starts from the current translationY, so an interrupted slide-up reverses from where it
        // stopped, down to the full height.
        mSlideAnimator = (ObjectAnimator) AnimationUtils.translateYWithDuration(dialog_layout, (int) dialog_layout.getTranslationY(), dialog_layout.getHeight(), sSlideAnimationDuration);
        mSlideAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                mSlideAnimator = null;
                // The real dismiss runs only after the slide-down ends.
                dismissSafely();
            }
        });
        mSlideAnimator.start();
    }

    private void dismissSafely() {
        try {
            // Exceptions from the real dismiss are printed and swallowed.
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getListSize(){
        // Counts the "data" array in the dislike-reason config JSON; empty config, a missing key
        // or bad JSON all yield -1.
        String config = (String) KvConfig.dislikeReasonConfig.get();
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject jsonObject = new JSONObject(config);
                JSONArray array = jsonObject.getJSONArray("data");
                if (array != null) {
                    return  array.length();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Called with eventId "imp" when the dialog is built and "clck" on commit; nothing is sent
     * when impression is null.
     */
    public void reportDislikeImp(Impression impression ,String feedback , String eventId){
        if (impression != null) {
            Map<String, Object> refMap = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
            if (refMap != null && !TextUtils.isEmpty(feedback)) {
                // feedback_reason is added only when at least one reason was selected.
                refMap.put("feedback_reason", feedback);
            }
            Map<String, Object> newData = new HashMap<>();
            Map<String, Object> eidData = new HashMap<>();
            // udf_kv holds eid, the impression's report params and cur_pg; cur_pg holds ref_pg
            // with the previous page id, pg_stp as page depth and the current page id.
            eidData.put("eid", "dislike_reason");
            eidData.putAll(refMap);
            newData.put("udf_kv", eidData);
            Map<String, Object> curPage = new HashMap<>();
            Map<String, Object> refPage = new HashMap<>();
            refPage.put("pgid", ReportCenter.getPrePageId());
            curPage.put("ref_pg", refPage);
            curPage.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPage.put("pgid", PageIdProvider.getCurrentPageId() + "");
            eidData.put("cur_pg", curPage);
            // Common report params are merged at the top level, next to udf_kv.
            newData.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues(eventId, newData, "");
        }
    }
}
