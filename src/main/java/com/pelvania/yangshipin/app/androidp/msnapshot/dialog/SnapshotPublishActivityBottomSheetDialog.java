/*
 * Shows a bottom sheet that lists activities fetched from the server and passes the user's pick to
 * a registered listener. newInstance stores the preselected activity ID in the arguments.
 * onCreateView inflates the layout and runs initView, initData and setOnClick, and
 * onActivityCreated then starts the list request. The response becomes a leading "no activity" row
 * plus one row per returned activity, with the row matching the preselected ID marked selected.
 * onStart sizes and expands the sheet, and show and onDismiss share a flag that stops the fragment
 * being added twice. Most methods first ask PatchRedirectCenter for a redirector and, when one is
 * returned, hand the call to it and skip their own body.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.msnapshot.R;
import com.pelvania.yangshipin.app.androidp.msnapshot.item.ActivityChooseItemModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommonTipsView;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ActInfo;
import com.tencent.videolite.android.datamodel.cctvjce.SnapshotActListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SnapshotActListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import refresh.ui.api.RefreshListener;
import app.album.permission.EventReporter;

/**
 * 描述：底部活动选择对话框
 */
public class SnapshotPublishActivityBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * When no redirector is found, the constructor starts with an empty preselected ID and creates
     * the sheet state callback that onStart later attaches through setBottomSheetCallback.
     */
    public SnapshotPublishActivityBottomSheetDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(532, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        mChooseActivityId = "";
        mBottomSheetCallback = new RedirectForOther(this);
    }

    /**
     * Argument key under which newInstance stores the preselected activity ID and initData reads
     * it back.
     */
    public static final String CHOOSE_ACTIVITY_ID = "choose_activity_id";

    public Context mContext;
    /**
     * Activity ID to show as selected; doSuccess compares it with each returned actID, and it
     * stays empty when no ID was passed.
     */
    public String mChooseActivityId;
    public View mRootView;
    public LinearLayout llDownArrow;
    public CommonTipsView commonTipsView;
    public RecyclerView mActivityRecycler;
    public SimpleAdapter mSimpleAdapter;
    /**
     * Backing list for mSimpleAdapter; doSuccess appends rows to it and then tells the adapter to
     * refresh from it.
     */
    public SectionedItemList mSimpleDataBuilder;
    public ActivityChooseListener onActivityClickListener;
    /**
     * Set when show commits the add transaction and cleared in onDismiss, so a second show call
     * made before the fragment is attached does nothing.
     */
    public boolean mAdding;

    /**
     * The ID goes into the argument Bundle rather than a field because fragment arguments survive
     * the fragment being recreated by the system.
     */
    public static SnapshotPublishActivityBottomSheetDialog newInstance(String chooseActivityId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(532, (short) 2);
        if (redirector != null) {
            return (SnapshotPublishActivityBottomSheetDialog) redirector.redirect((short) 2, chooseActivityId);
        }
        Bundle args = new Bundle();
        args.putString(CHOOSE_ACTIVITY_ID, chooseActivityId);

        SnapshotPublishActivityBottomSheetDialog fragment = new SnapshotPublishActivityBottomSheetDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wires the close arrow and the list rows; it must run after initView, because llDownArrow and
     * mSimpleAdapter are created there.
     */
    private void setOnClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(532, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // Tapping the down-arrow strip closes the sheet even if state has already been saved, then
        // passes the click to EventCollector.
        llDownArrow.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(526, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, SnapshotPublishActivityBottomSheetDialog.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(526, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                dismissAllowingStateLoss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        // Row clicks carry the id of the clicked child view, which doActivityChooseClick uses to
        // decide whether the click counts as a choice.
        mSimpleAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(527, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, SnapshotPublishActivityBottomSheetDialog.this);
                }
            }

            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int position, int id) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(527, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, viewHolder, position, id);
                    return;
                }
                Object tagObj = viewHolder.itemView.getTag();
                // Only activity rows whose tag is an ActivityChooseItemModel are handled. All
                // other clicks are ignored.
                if (viewHolder.getItemViewType() == ItemViewTypes.SNAPSHOT_ACTIVITY_CHOOSE) {
                    if (tagObj instanceof ActivityChooseItemModel) {
                        doActivityChooseClick((ActivityChooseItemModel) tagObj, id);
                    }
                }
            }
        });
    }

    /**
     * Acts only when the clicked view has id container; any other id does nothing. With a listener
     * and model data present, it reports the pick and passes the ID to the listener, and for a
     * container click the sheet closes whether or not a listener is set.
     */
    private void doActivityChooseClick(ActivityChooseItemModel stationItemModel, int itemId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(532, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, stationItemModel, itemId);
            return;
        }
        if (itemId == R.id.container) {
            if (onActivityClickListener != null && stationItemModel != null && stationItemModel.mOriginData != null) {
                // 上报点击
                HashMap<String, Object> params = new HashMap<>();
                // is_activity is "0" for the "no activity" row, whose actID is empty, and "1" for
                // any real activity.
                params.put("is_activity", TextUtils.isEmpty(stationItemModel.mOriginData.actID) ? "0" : "1");
                EventReporter.reportEvent("activity_selection_item", "clck", params, "page_edit_original");
                // An empty actID yields an empty name, so the listener gets ("", "") for the "no
                // activity" row rather than its display label.
                onActivityClickListener.onActivityChosen(stationItemModel.mOriginData.actID, TextUtils.isEmpty(stationItemModel.mOriginData.actID) ? "" : stationItemModel.mOriginData.name);
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(532, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // setStyle is called here because it only takes effect before the dialog is created in
        // onCreateDialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SnapshotActivityDialog);
        // mContext is the host activity; it is null if the fragment is not attached, and later
        // inflating and sizing use it.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(532, (short) 8);
        if (redirector != null) {
            return (View) redirector.redirect((short) 8, this, inflater, container, savedInstanceState);
        }
        // Window setup: no title bar, no dimming behind the sheet, bottom gravity, and the soft
        // keyboard does not resize the window.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            final Window window = getDialog().getWindow();
            if (window != null) {
                window.setDimAmount(0.0f);
                if (window.getAttributes() != null) {
                    window.getAttributes().gravity = Gravity.BOTTOM;
                }
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
        }
        // Inflated without a parent, so the view is attached later by the dialog that hosts it.
        mRootView = View.inflate(mContext, R.layout.dialog_snapshot_activity_bottom_layout, null);

        // initView must run before setOnClick, which attaches listeners to the views and adapter
        // initView creates; swapping them would dereference null fields.
        initView();
        initData();
        setOnClick();
        // The new view is handed to FragmentCollector before it is returned.
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    /**
     * Reads the preselected ID after the views exist but before any list response arrives, so
     * doSuccess always compares against it.
     */
    private void initData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(532, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        // Needs arguments to be set, as newInstance does; a missing key yields an empty ID.
        mChooseActivityId = getArguments().getString(CHOOSE_ACTIVITY_ID, "");
    }

    /**
     * Finds the views, builds the list adapter over an empty SectionedItemList, and sends the list
     * exposure event.
     */
    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(532, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        llDownArrow = mRootView.findViewById(R.id.ll_activity_down_arrow);

        commonTipsView = mRootView.findViewById(R.id.common_activity_tips_view);
        // The tips view's refresh action reruns the whole list request, which is how the user
        // retries after the error state that onFailure shows.
        commonTipsView.setOnRefreshCall(new RefreshListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(525, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, SnapshotPublishActivityBottomSheetDialog.this);
                }
            }

            @Override
            public void onRefresh(int state) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(525, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, state);
                    return;
                }
                // 加载数据
                loadAllActivityInfo();
            }
        });

        mActivityRecycler = mRootView.findViewById(R.id.rcv_activity_bottom);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mActivityRecycler.setLayoutManager(layoutManager);
        // Without an item animator, refreshing the list swaps rows in place with no change
        // animation.
        mActivityRecycler.setItemAnimator(null);
        mSimpleDataBuilder = new SectionedItemList();
        mSimpleAdapter = new SimpleAdapter(mActivityRecycler, mSimpleDataBuilder);
        mActivityRecycler.setAdapter(mSimpleAdapter);

        // 上报曝光
        HashMap<String, Object> imPageExposureParams = new HashMap<>();
        // The exposure event is sent each time the view is built, with an empty parameter map.
        EventReporter.reportEvent("activity_selection_list", "imp", imPageExposureParams,
                "page_edit_original");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(532, (short) 3);
        if (redirector != null) {
            return (Dialog) redirector.redirect((short) 3, this, savedInstanceState);
        }
        // BottomSheetDialog supplies the container with id design_bottom_sheet that onStart looks
        // up and resizes.
        return new BottomSheetDialog(getContext());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(532, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, savedInstanceState);
            return;
        }
        // The first load starts here, after onCreateView, because both callbacks write to the
        // recycler and tips view created there.
        super.onActivityCreated(savedInstanceState);
        // 加载数据
        loadAllActivityInfo();
    }

    /**
     * 加载全部数据
     */
    private void loadAllActivityInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(532, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        SnapshotActListRequest request = new SnapshotActListRequest();
        request.dataKey = "";
        // The request is bound to this fragment's lifecycle, and each callback posts its view
        // updates through HandlerUtils.post instead of touching the views directly.
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(request).setStatePending().setLifecycle(getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {
                    {
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(530, (short) 1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short) 1, this, SnapshotPublishActivityBottomSheetDialog.this);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, RequestData request,
                                          ResponseData response, Throwable cause) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(530, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this, errCode, request, response, cause);
                            return;
                        }
                        // Any failure shows the tips view with its default error and hides the
                        // list, and the user can retry from the tips view's refresh action.
                        final BaseRequest.RequestCallback callback = this;
                        HandlerUtils.post(new Runnable() {
                            {
                                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(529, (short) 1);
                                if (initRedirector != null) {
                                    initRedirector.redirect((short) 1, this, callback);
                                }
                            }

                            @Override
                            public void run() {
                                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(529, (short) 2);
                                if (redirector != null) {
                                    redirector.redirect((short) 2, this);
                                    return;
                                }
                                UIHelper.setViewVisibility(commonTipsView, View.VISIBLE);
                                UIHelper.setViewVisibility(mActivityRecycler, View.GONE);
                                commonTipsView.showDefaultError();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(int errCode, RequestData request,
                                          ResponseData response) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(530, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, errCode, request, response);
                            return;
                        }
                        // A null result, a missing or finishing activity, or a nonzero server
                        // errCode each stop here without changing the views; only a nonzero
                        // errCode shows a toast with the server's errMsg.
                        SnapshotActListResponse actListResponse = (SnapshotActListResponse) response.getResult();
                        if (actListResponse == null) {
                            return;
                        }

                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }

                        if (actListResponse.errCode != 0) {
                            ToastHelper.showShortToast(mContext, actListResponse.errMsg);
                            return;
                        }

                        final BaseRequest.RequestCallback callback = this;
                        HandlerUtils.post(new Runnable() {
                            {
                                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(528, (short) 1);
                                if (initRedirector != null) {
                                    initRedirector.redirect((short) 1, this, callback, actListResponse);
                                }
                            }

                            @Override
                            public void run() {
                                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(528, (short) 2);
                                if (redirector != null) {
                                    redirector.redirect((short) 2, this);
                                    return;
                                }
                                // The list is shown and the tips view hidden before the rows are
                                // built.
                                UIHelper.setViewVisibility(mActivityRecycler, View.VISIBLE);
                                UIHelper.setViewVisibility(commonTipsView, View.GONE);
                                doSuccess(actListResponse);
                            }
                        });
                    }
                }).getRequestType();
    }

    /**
     * The "no activity" row always comes first, followed by one row per entry of response.actList
     * in server order. For example, with mChooseActivityId "a2" and returned IDs a1 and a2, the
     * rows are [no activity, a1 unselected, a2 selected]. The rows are appended to whatever
     * mSimpleDataBuilder already holds before the adapter is refreshed.
     */
    final void doSuccess(SnapshotActListResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(532, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, response);
            return;
        }
        List<SimpleModel> stationItemList = new ArrayList<>();
        // 不选择活动的item
        createNoSelectedCardItem(stationItemList);

        for (ActInfo actInfo : response.actList) {
            final ActivityChooseItemModel stationItem = new ActivityChooseItemModel(actInfo);
            // equals is called on actID, so each returned ActInfo must have a non-null actID; a
            // null one would throw here.
            if (actInfo.actID.equals(mChooseActivityId)) {
                stationItem.setSelect(true);
            } else {
                stationItem.setSelect(false);
            }
            stationItemList.add(stationItem);
        }

        mSimpleDataBuilder.appendContentModels(stationItemList);
        mSimpleAdapter.notifyChanged(mSimpleDataBuilder);
    }

    /**
     * 创建一个不选择活动的item
     */
    private void createNoSelectedCardItem(List<SimpleModel> stationItemList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(532, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, stationItemList);
            return;
        }
        // The empty actID marks the "no activity" choice; doActivityChooseClick relies on it to
        // send an empty name and is_activity "0".
        ActInfo actInfoBean = new ActInfo();
        actInfoBean.actID = "";
        actInfoBean.name = "不选择活动";
        stationItemList.add(new ActivityChooseItemModel(actInfoBean));
    }

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(532, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // The sheet is adjusted after super.onStart, once the dialog's container views are in
        // place.
        super.onStart();
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
        if (bottomSheetDialog != null && bottomSheetDialog.getWindow() != null) {
            View bgView = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
            if (bgView != null) {
                // 如需背景透明，需先将背景设为透明
                bgView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior;
            if (bottomSheet != null) {
                // 设置高度
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
                // Height and peek height both come from getPeekHeight, and the state is set to
                // expanded, so the whole sheet shows at once instead of peeking.
                params.height = getPeekHeight();
                bottomSheet.setLayoutParams(params);
                behavior = BottomSheetBehavior.from(bottomSheet);
                if (behavior != null) {
                    behavior.setPeekHeight(getPeekHeight());
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    setBottomSheetCallback(behavior);
                }
            }
        }
    }

    /**
     * Created in the constructor and attached to the sheet behavior in onStart; it dismisses the
     * fragment when the sheet is dragged fully down.
     */
    public BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback;

    private void setBottomSheetCallback(BottomSheetBehavior<FrameLayout> bottomSheetBehavior) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(532, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, bottomSheetBehavior);
            return;
        }
        bottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
    }

    /**
     * A static nested class holds the dialog through an explicit field instead of an implicit
     * outer reference.
     */
    private static class RedirectForOther extends BottomSheetBehavior.BottomSheetCallback {

        private final SnapshotPublishActivityBottomSheetDialog mDialog;

        /**
         * mDialog is assigned before the redirector check, so it is set even when a redirector
         * handles the constructor.
         */
        public RedirectForOther(SnapshotPublishActivityBottomSheetDialog mActivity) {
            mDialog = mActivity;
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(524, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, mActivity);
            }
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(524, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, bottomSheet, newState);
                return;
            }
            // After a drag to the hidden state the fragment is dismissed and the behavior is put
            // back to collapsed, so it is not left in the hidden state.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                mDialog.dismissAllowingStateLoss();
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(524, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, bottomSheet, slideOffset);
            }
        }
    }

    /**
     * Sizes the window to full width and to UIHelper.getScreenHeightWithNav minus 30% of the
     * context screen height. For example, with values 2200 and 2000 the height is 2200 - 600 =
     * 1600. It dereferences getDialog, so it needs an attached dialog.
     */
    private void setWindowHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(532, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        if (getDialog().getWindow() != null) {
            if (mContext != null) {
                int height = (int) (UIHelper.getContextScreenHeight(mContext) * 0.3);
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        UIHelper.getScreenHeightWithNav(mContext) - height);
            }
        }
    }

    /**
     * Returns 70% of the context screen height: with 2000 px, (int) (2000 * 0.3) = 600 and the
     * result is 1400. Without a window or a context it falls back to the full screen height from
     * UIHelper. getDialog is dereferenced, so it is only called while the dialog exists, as in
     * onStart.
     */
    private int getPeekHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(532, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        if (getDialog().getWindow() != null) {
            if (mContext != null) {
                int height = (int) (UIHelper.getContextScreenHeight(mContext) * 0.3);
                return UIHelper.getContextScreenHeight(mContext) - height;
            }
        }
        return UIHelper.getContextScreenHeight(mContext);
    }

    /**
     * Adds this fragment to the given FragmentManager with the given tag and commits
     * the transaction, unless the state is already saved or the fragment is already added.
     *
     * @param manager The FragmentManager this fragment will be added to.
     * @param tag     The tag for this fragment.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(532, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, manager, tag);
            return;
        }
        // Nothing is added once the manager has saved its state, so a call after that point is
        // dropped.
        if (manager.isStateSaved()) {
            return;
        }
        // 同一事务只予许调用一次
        if (isAdded() || mAdding) {
            return;
        }
        // mAdding is set before the commit because commitAllowingStateLoss runs later; a second
        // show in between still sees isAdded as false but is stopped by mAdding.
        FragmentTransaction ft = manager.beginTransaction();
        if (ft != null) {
            ft.add(this, tag);
            mAdding = true;
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(532, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, dialog);
            return;
        }
        // Clears the guard so show can add the fragment again, and dismisses only while the
        // fragment still has a FragmentManager.
        mAdding = false;
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * The listener is only read in doActivityChooseClick; without one, a row click still closes
     * the sheet but nothing is reported or delivered.
     */
    public void setOnActivityClickListener(ActivityChooseListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(532, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, listener);
            return;
        }
        this.onActivityClickListener = listener;
    }

    /**
     * Receives the chosen activity's ID and name; both are empty strings when the "no activity"
     * row is picked.
     */
    public interface ActivityChooseListener {
        /**
         * 活动选择
         *
         * @param activityId
         * @param activityName
         */
        void onActivityChosen(String activityId, String activityName);
    }
}
