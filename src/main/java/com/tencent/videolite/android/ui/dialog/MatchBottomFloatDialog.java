/*
 * Shows a full-height bottom sheet that lists matches fetched from the server. A tapped match is
 * routed one of three ways: a locate by start time, a match center event, or a generic action.
 * onCreateView inflates the layout, binds the views and adapter, reads type, scene and tabIDs from
 * the arguments and sends the list request. On success the callback posts work that fills the
 * adapter and scrolls to the anchored row; on failure it shows the empty view, whose refresh
 * retries the request. The dialog listens on the default EventBus between onStart and onStop, so a
 * dismiss event can close it. Methods first ask PatchRedirectCenter for a redirector and, when one
 * is returned, hand the call to it and skip their own body.
 */
package com.tencent.videolite.android.ui.dialog;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.BaseBottomSheetDialogFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.business.framework.model.peltavio.FloatLayerMatchItemView;
import com.tencent.videolite.android.business.framework.model.peltavio.FloatLayerMatchListModel;
import com.tencent.videolite.android.business.framework.model.peltavio.MatchFloatFooterModel;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.FloatLayerMatchListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.FloatLayerMatchListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFloatLayerMatchItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.route2.ActionUtils;
import com.tencent.videolite.android.business.framework.event.MatchCenterJumpEvent;
import app.video.lite.base.business.framework.event.MatchFloatDismissEvent;
import com.tencent.videolite.android.business.framework.report.ReportUtils;
import com.tencent.videolite.android.basicapi.net.NetworkUtils;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.ui.util.UriUtils2;
import com.tencent.videolite.android.reportapi.PageReportHelper;
import app.video.lite.base.request.MatchRequestFactory;

/**
 * Bottom sheet fragment for the match list; show and dismiss are overridden so repeated calls and
 * calls after saved state do not throw or add the fragment twice.
 */
public class MatchBottomFloatDialog extends BaseBottomSheetDialogFragment {

	public static final String TAG = "MatchBottomFloatDialog";
	/**
	 * Argument keys read in initData: TYPE and SCENE are ints that default to 0, and TAB_IDS is a
	 * string list that stays null when absent.
	 */
	public static final String TYPE = "type";
	public static final String SCENE = "scene";
	public static final String TAB_IDS = "tabIDs";
	/**
	 * Prefix that marks an action URL as a match center link; jump tests it with startsWith, so
	 * query parameters may follow it.
	 */
	public static final String MATCH_CENTER_PAGE_ACTION = "zalnetia://pelvania.com/PeltaVioActivity";

	public View mRootView;
	public Context mContext;
	public SectionedItemList simpleDataBuilder;
	public SimpleAdapter simpleAdapter;
	/**
	 * Set when the add transaction is committed and cleared in dismiss. It covers the gap before
	 * the asynchronous commit makes isAdded true, so two quick show calls add the fragment once.
	 */
	public boolean mAdding;
	/**
	 * 底部合集区域.
	 */
	public LinearLayout container;
	/**
	 * 外层区域.
	 */
	public View outsideView;
	/**
	 * 关闭控件.
	 */
	public ImageView ivClose;
	/**
	 * 赛事列表.
	 */
	public RecyclerView rvMatchList;
	/**
	 * 标题.
	 */
	public TextView title;

	/**
	 * Rows handed to the adapter, rebuilt on each successful response; created in the constructor
	 * so scrollToPosition can read it before any data arrives.
	 */
	public List<SimpleModel> floatLayerMatchListModels;

	public DialogInterface.OnDismissListener onDismissListener;
	/**
	 * Copied into each list model in initMatchListData, and called directly by jump when an item
	 * has no action URL.
	 */
	public FloatLayerMatchItemView.OnLocateByStartTimeListener onLocateByStartTimeListener;
	// 空页面
	public CommonEmptyView commonEmptyView;
	// 需要类型参数获取信息
	public int type;
	// 悬浮层数据请求来源
	public int scene;
	// 选择tab类型参数
	public ArrayList<String> tabIDs;
	/**
	 * Created in initView; scrollToPosition uses it to place the anchored row at the top.
	 */
	public LinearLayoutManager linearLayoutManager;
	// 当前列表下锚点的位置
	public int anchorPosition;

	public MatchBottomFloatDialog() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
			return;
		}
		floatLayerMatchListModels = new ArrayList<>();
	}

	@Override
	public void show(@NonNull final FragmentManager manager, final String tag) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 8);
		if (redirector != null) {
			redirector.redirect((short) 8, this, manager, tag);
			return;
		}
		// Committing after onSaveInstanceState would throw with a plain commit, so the show is
		// silently dropped instead.
		if (manager.isStateSaved()) {
			return;
		}
		// Guards against a second add while the fragment is attached or its add is still pending.
		if (isAdded() || mAdding) {
			return;
		}
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.add(this, tag);
		mAdding = true;
		transaction.commitAllowingStateLoss();
	}

	@Override
	public void dismiss() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 22);
		if (redirector != null) {
			redirector.redirect((short) 22, this);
			return;
		}
		// Cleared first so a later show can add the fragment again even when it is no longer
		// attached.
		mAdding = false;
		// Only dismiss while attached to a fragment manager.
		if (getFragmentManager() != null) {
			// dismissAllowingStateLoss lets closing succeed after state has been saved, where a
			// plain dismiss would throw.
			dismissAllowingStateLoss();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 2);
		if (redirector != null) {
			redirector.redirect((short) 2, this, savedInstanceState);
			return;
		}
		super.onCreate(savedInstanceState);
		// The host activity; it is used for resources in showEmpty and as the context for
		// ActionUtils.
		mContext = getActivity();
	}

	@Override
	@NonNull
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 7);
		if (redirector != null) {
			return (Dialog) redirector.redirect((short) 7, this, savedInstanceState);
		}
		// Together these settings make the sheet open fully and hide on drag-down without a
		// half-open stop. They also let the expanded sheet use the full height set in
		// onViewCreated rather than its content height.
		BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
		//得到behavior
		BottomSheetBehavior<FrameLayout> behavior = dialog.getBehavior();
		//设置弹窗展开时的状态
		behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		//隐藏时跳过折叠状态
		behavior.setSkipCollapsed(true);
		//不按内容高度计算展开位置
		behavior.setFitToContents(false);
		return dialog;
	}

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 3);
		if (redirector != null) {
			return (View) redirector.redirect((short) 3, this, inflater, container, savedInstanceState);
		}
		// Order matters: initView binds the views and adapter that initData's request callbacks
		// fill, and initClickListener needs ivClose and outsideView from initView.
		mRootView = loadView(inflater, container);
		initView();
		initData();
		initClickListener();
		FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
		return mRootView;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 6);
		if (redirector != null) {
			redirector.redirect((short) 6, this, view, savedInstanceState);
			return;
		}
		super.onViewCreated(view, savedInstanceState);
		// 设置背景颜色透明
		BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
		if (dialog != null) {
			// The material sheet frame is stretched to fill the parent and made transparent, so
			// only the inflated layout paints.
			View bottomSheet = dialog.getDelegate().findViewById(com.tencent.est.R.id.design_bottom_sheet);
			if (bottomSheet != null) {
				ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet
						.getLayoutParams();
				layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
				bottomSheet.setLayoutParams(layoutParams);
				bottomSheet.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}
			// Keeps the list container 200dp below the top of the full-height sheet.
			UIHelper.setMargins(container, 0, AppUtils.dip2px(200), 0, 0);
		}
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 20);
		if (redirector != null) {
			redirector.redirect((short) 20, this, newConfig);
			return;
		}
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onStart() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 4);
		if (redirector != null) {
			redirector.redirect((short) 4, this);
			return;
		}
		super.onStart();
		// Registered only while started, so a MatchFloatDismissEvent posted while stopped does not
		// close the dialog.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 5);
		if (redirector != null) {
			redirector.redirect((short) 5, this);
			return;
		}
		// Unregistered before super.onStop, pairing each registration made in onStart.
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 21);
		if (redirector != null) {
			redirector.redirect((short) 21, this, dialog);
			return;
		}
		super.onDismiss(dialog);
		// The optional external listener runs after the base class has handled the dismissal.
		if (null != onDismissListener) {
			onDismissListener.onDismiss(dialog);
		}
	}

	public void setOnLocateByStartTimeListener(
			FloatLayerMatchItemView.OnLocateByStartTimeListener onLocateByStartTimeListener) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 23);
		if (redirector != null) {
			redirector.redirect((short) 23, this, onLocateByStartTimeListener);
			return;
		}
		// Must be set before a response arrives, because initMatchListData copies the current
		// value into each model it builds.
		this.onLocateByStartTimeListener = onLocateByStartTimeListener;
	}

	private View loadView(LayoutInflater inflater, ViewGroup container) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 15);
		if (redirector != null) {
			return (View) redirector.redirect((short) 15, this, inflater, container);
		}
		// Inflation waits on the dialog window: with no dialog or no window, null is returned and
		// no view is built.
		Window w = null;
		if (getDialog() != null) {
			w = getDialog().getWindow();
		}
		if (w == null) {
			return null;
		}
		View v = inflater.inflate(com.pelvania.yangshipin.app.androidp.R.layout.layout_match_bottom_dialog, container, false);
		// Window background set transparent so only the inflated layout paints.
		w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		return v;
	}

	private void initView() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 9);
		if (redirector != null) {
			redirector.redirect((short) 9, this);
			return;
		}
		// Nothing can be bound when loadView returned null.
		if (mRootView == null) {
			return;
		}
		container = mRootView.findViewById(com.tencent.est.R.id.container);
		outsideView = mRootView.findViewById(com.example.evvivo.R.id.outside_layout);
		ivClose = mRootView.findViewById(com.example.evvivo.R.id.iv_close);
		rvMatchList = mRootView.findViewById(com.example.evvivo.R.id.rv_match_list);
		title = mRootView.findViewById(com.elvomex.icc.R.id.title);
		commonEmptyView = mRootView.findViewById(com.example.evvivo.R.id.empty_include);
		linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
		rvMatchList.setLayoutManager(linearLayoutManager);
		// No item animator, so notifyDataSetChanged redraws the rows without change animations.
		rvMatchList.setItemAnimator(null);
		// Half-dp dividers between rows, in the color resource color_ebeaea.
		rvMatchList.addItemDecoration(new MatchBottomDividerItemDecoration(RecyclerView.VERTICAL,
				AppUtils.dip2px(0.5f), ColorUtils.getColor(org.cybergarage.R.color.color_ebeaea)));
		simpleDataBuilder = new SectionedItemList();
		// The adapter owns this builder; initMatchListData reads it back from the adapter before
		// clearing and refilling it.
		simpleAdapter = new SimpleAdapter(rvMatchList, simpleDataBuilder);
		simpleAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
			{
				IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17655, (short) 1);
				if (redirector != null) {
					redirector.redirect((short) 1, this, MatchBottomFloatDialog.this);
				}
			}

			@Override
			public void onClick(final RecyclerView.ViewHolder holder, final int position, final int viewId) {
				IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17655, (short) 2);
				if (redirector != null) {
					redirector.redirect((short) 2, new Object[]{this, holder, position, viewId});
					return;
				}
				// The row model is read from the item view's tag. Only match item rows whose tag
				// is a FloatLayerMatchListModel react; any other view type returns at once.
				final Object data = holder.itemView.getTag();
				int viewType = holder.getItemViewType();
				if (viewType != ItemViewTypes.FLOAT_LAYER_MATCH_ITEM) {
					return;
				}
				if (data instanceof FloatLayerMatchListModel) {
					FloatLayerMatchListModel floatLayerMatchListModel = (FloatLayerMatchListModel) data;
					// 上报点击事件
					report(((ONAFloatLayerMatchItem) floatLayerMatchListModel.mOriginData).cardImp,
							((ONAFloatLayerMatchItem) floatLayerMatchListModel.mOriginData).status);
					// Report runs before jump, so the click is recorded even when jump dismisses
					// the dialog.
					jump(floatLayerMatchListModel);
				}
			}
		});
		rvMatchList.setAdapter(simpleAdapter);
		// Retry from the empty view sends the same request with the current type, scene and
		// tabIDs; when offline the tap does nothing and the empty view stays.
		commonEmptyView.setOnRefreshListener(mode -> {
			IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(17636, (short) 26);
			if (redirector1 != null) {
				redirector1.redirect((short) 26, this, mode);
				return;
			}
			// 无网络时不重新请求
			if (!NetworkUtils.isNetWorkAvailable()) {
				return;
			}
			requestMatchList();
		});
	}

	private void initClickListener() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 14);
		if (redirector != null) {
			redirector.redirect((short) 14, this);
			return;
		}
		// Both the close button and the outside area dismiss first, then tell EventCollector about
		// the click.
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 25);
				if (redirector != null) {
					redirector.redirect((short) 25, MatchBottomFloatDialog.this, v);
					return;
				}
				dismiss();
				EventCollector.getInstance().onViewClicked(v);
			}
		});
		outsideView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 24);
				if (redirector != null) {
					redirector.redirect((short) 24, MatchBottomFloatDialog.this, v);
					return;
				}
				dismiss();
				EventCollector.getInstance().onViewClicked(v);
			}
		});
	}

	private void jump(FloatLayerMatchListModel floatLayerMatchListModel) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 11);
		if (redirector != null) {
			redirector.redirect((short) 11, this, floatLayerMatchListModel);
			return;
		}
		// The item's action picks the route. No action or an empty URL locates by start time and
		// closes; a match center URL becomes a MatchCenterJumpEvent and closes; any other action
		// is dispatched and the dialog stays open.
		Action action = ((ONAFloatLayerMatchItem) floatLayerMatchListModel.mOriginData).action;
		if (action == null || TextUtils.isEmpty(action.url)) {
			onLocateByStartTimeListener.onLocateByStartTime(
					((ONAFloatLayerMatchItem) floatLayerMatchListModel.mOriginData).startTime);
			dismiss();
			return;
		}
		// Match center links are sent as a PeltaVioEvent instead of a page jump. The URL's
		// query params are kept, and startTime is set from the item, replacing any startTime
		// already in the URL.
		if (action.url.startsWith(MATCH_CENTER_PAGE_ACTION)) {
			Uri uri = Uri.parse(action.url);
			Map<String, String> map = UriUtils2.getQueryParams(uri);
			// For query a=1&startTime=5 and an item startTime of 9, the event map holds a=1 and
			// startTime=9.
			map.put("startTime", String.valueOf(((ONAFloatLayerMatchItem) floatLayerMatchListModel.mOriginData).startTime));
			EventBus.getDefault().post(new MatchCenterJumpEvent(map));
			dismiss();
		} else {
			// Nothing on this branch dismisses the dialog.
			ActionUtils.dispatchAction(mContext, action);
		}
	}

	private void initData() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 13);
		if (redirector != null) {
			redirector.redirect((short) 13, this);
			return;
		}
		// Without arguments the fields keep their defaults: type and scene 0, tabIDs null.
		Bundle arguments = getArguments();
		if (arguments != null) {
			type = arguments.getInt(TYPE, 0);
			scene = arguments.getInt(SCENE, 0);
			tabIDs = arguments.getStringArrayList(TAB_IDS);
		}
		// Sent from onCreateView, so each new view loads the list again.
		requestMatchList();
	}

	private void report(Impression impression, int state) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 10);
		if (redirector != null) {
			redirector.redirect((short) 10, this, impression, state);
			return;
		}
		// Nothing is reported when the item has no impression.
		if (impression != null) {
			// click类型上报.
			Map<String, Object> eventReportParams = ReportUtils.toReportParams(impression.reportParams);// 通过点击的数据模型：ONAFloatLayerMatchItem中获取上报参数.
			// The impression's own params get a fixed eid and the match state added.
			eventReportParams.put("eid", "match_card_list");
			eventReportParams.put("state", state); // 上报当前item对应的赛事的状态
			// cur_pg carries the page id, the page step as a string, and ref_pg, which holds the
			// referring page id.
			Map<String, Object> attach = new HashMap<>();
			Map<String, Object> props = new HashMap<>();
			props.put("pgid", PageReportHelper.getRefPageId());
			attach.put("ref_pg", props);
			attach.put("pg_stp", PageReportHelper.getPageStep() + "");
			attach.put("pgid", PageReportHelper.getPageId());
			Map<String, Object> reportAttach = new HashMap<>();
			reportAttach.putAll(eventReportParams);
			reportAttach.put("cur_pg", attach);
			// Final shape: udf_kv holds the impression params with eid, state and cur_pg, and the
			// common params sit beside it at the top level; the event is sent as clck.
			Map<String, Object> reportParams = new HashMap<>();
			reportParams.put("udf_kv", reportAttach);
			reportParams.putAll(PageReportHelper.getInstance().getCommonParams()); // 添加其他必要上报字段.
			PageReportHelper.getInstance().report("clck", reportParams);
		}
	}

	private void requestMatchList() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 16);
		if (redirector != null) {
			redirector.redirect((short) 16, this);
			return;
		}

		// The request is built from the arguments read in initData; after a retry the values are
		// unchanged.
		FloatLayerMatchListRequest request = MatchRequestFactory.createFloatLayerRequest(type, tabIDs, scene);
		// Sent as a JCE post task with defaults applied and bound to this fragment's lifecycle. UI
		// changes in both callbacks are posted through HandlerUtils rather than done in place.
		HttpEngine.createRequest(JceHttpPostTask.class).request(request).applyDefaults().bindLifecycle(getLifecycle())
				.callback(new BaseRequest.RequestCallback() {
					{
						IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17603, (short) 1);
						if (redirector != null) {
							redirector.redirect((short) 1, this, MatchBottomFloatDialog.this);
						}
					}

					@Override
					public void onFailure(final int errorCode, final RequestData request,
							final ResponseData error, final Throwable throwable) {
						IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17603, (short) 3);
						if (redirector != null) {
							redirector.redirect((short) 3, this, errorCode, request, error, throwable);
							return;
						}
						throwable.printStackTrace();
						final BaseRequest.RequestCallback callback = this;
						// Each failure ends in the empty view with mode 3, whose refresh listener
						// can retry.
						HandlerUtils.post(new Runnable() {
							{
								IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17644, (short) 1);
								if (redirector != null) {
									redirector.redirect((short) 1, this, callback);
								}
							}

							@Override
							public void run() {
								IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17644, (short) 2);
								if (redirector != null) {
									redirector.redirect((short) 2, this);
									return;
								}
								// 显示空页面
								UIHelper.setViewVisibility(commonEmptyView, View.VISIBLE);
								// 请求失败，显示字提示
								showEmpty(3);
							}
						});
					}

					@Override
					public void onSuccess(final int statusCode, final RequestData request,
							final ResponseData error) {
						IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17603, (short) 2);
						if (redirector != null) {
							redirector.redirect((short) 2, new Object[]{this, statusCode, request, error});
							return;
						}
						// The response body is read from the ResponseData argument.
						final FloatLayerMatchListResponse response1 = (FloatLayerMatchListResponse) error.getResult();
						// Ignored when there is no body or the activity is gone or finishing,
						// leaving the list and the empty view as they were.
						if (response1 != null && getActivity() != null && !getActivity().isFinishing()) {
							// A non-zero errCode is only logged; the list is not touched and no
							// empty view appears.
							if (response1.errCode != 0) {
								LogTools.logInfo2(TAG,
										"FloatLayerMatchListRequest errCode:" + response1.errCode);
								return;
							}
							final BaseRequest.RequestCallback callback = this;
							// The empty view is hidden before filling, so a successful retry after
							// a failure replaces it with the list.
							HandlerUtils.post(new Runnable() {
								{
									IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17659, (short) 1);
									if (redirector != null) {
										redirector.redirect((short) 1, this, callback, response1);
									}
								}

								@Override
								public void run() {
									IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17659, (short) 2);
									if (redirector != null) {
										redirector.redirect((short) 2, this);
										return;
									}
									// 隐藏空页面
									UIHelper.setViewVisibility(commonEmptyView, View.GONE);
									// 初始化recyclerview item data
									initMatchListData(response1);
								}
							});
						}
					}
				}).send();
	}

	/**
	 * 初始化列表数据
	 */
	final void initMatchListData(final FloatLayerMatchListResponse response) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 17);
		if (redirector != null) {
			redirector.redirect((short) 17, this, response);
			return;
		}
		// Null guard for direct callers; the request path already drops null bodies.
		if (response == null) {
			return;
		}
		// The title is left as it was when the response has none.
		if (response.title != null) {
			ONAViewHelper.bindTextInfoWithColorRes(title, response.title, org.cybergarage.R.color.c1);
		}
		// 清除数据.
		floatLayerMatchListModels.clear();
		// Both the model list and the adapter's builder are cleared, so each response replaces the
		// rows rather than appending to them.
		simpleDataBuilder = simpleAdapter.getDataBuilder();
		simpleDataBuilder.clearContent();
		// Null items are skipped. anchorPosition takes the matchItems index i of the last item
		// flagged anchor, and keeps its earlier value when none is flagged.
		for (int i = 0; i < response.matchItems.size(); i++) {
			ONAFloatLayerMatchItem item = response.matchItems.get(i);
			if (item == null) {
				continue;
			}
			FloatLayerMatchListModel floatLayerMatchListModel = new FloatLayerMatchListModel(
					response.matchItems.get(i));
			floatLayerMatchListModel.onLocateByStartTimeListener = onLocateByStartTimeListener;
			floatLayerMatchListModels.add(floatLayerMatchListModel);
			// 锚点信息.
			if (item.anchor) {
				anchorPosition = i;
			}
		}
		// 超过5条时添加底部item
		if (floatLayerMatchListModels.size() > 5) {
			// Footer row only when there are more than five match rows: 6 items give 7 rows, while
			// 5 items give 5 rows.
			MatchFloatFooterModel model = new MatchFloatFooterModel("");
			floatLayerMatchListModels.add(model);
		}

		simpleDataBuilder.appendContentModels(floatLayerMatchListModels);

		// A full refresh, because the whole content was replaced.
		simpleAdapter.notifyDataSetChanged();
		// 跳转到指定锚点位置.
		rvMatchList.post(() -> scrollToPosition());
	}

	// 跳转到指定位置.
	private void scrollToPosition() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 18);
		if (redirector != null) {
			redirector.redirect((short) 18, this);
			return;
		}
		// Scrolls only when anchorPosition is a valid row index. For example, anchor 2 with 8 rows
		// puts row 2 at the top with zero offset; anchor 8 does nothing.
		if (floatLayerMatchListModels != null && floatLayerMatchListModels.size() > 0) {
			if (anchorPosition >= 0 && anchorPosition < floatLayerMatchListModels.size()) {
				if (linearLayoutManager != null) {
					linearLayoutManager.scrollToPositionWithOffset(anchorPosition, 0);
				}
			}
		}
	}

	final void showEmpty(int mode) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 19);
		if (redirector != null) {
			redirector.redirect((short) 19, this, mode);
			return;
		}
		// Icon and texts are the no-network ones whatever the mode; mode is only passed through to
		// setText.
		commonEmptyView.setIcon(com.example.evvivo.R.drawable.no_net_white);
		String title = mContext.getResources().getString(com.example.evvivo.R.string.no_net_title);
		String tips = mContext.getResources().getString(com.example.evvivo.R.string.no_net_tips);
		commonEmptyView.setText(title, tips, mode);
		commonEmptyView.show();
	}


	@Subscribe
	public void onMatchFloatDialogDismissEvent(final MatchFloatDismissEvent event) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17636, (short) 12);
		if (redirector != null) {
			redirector.redirect((short) 12, this, event);
			return;
		}
		// Reached only while registered, between onStart and onStop; it goes through the same
		// dismiss that clears mAdding.
		dismiss();
	}
}
