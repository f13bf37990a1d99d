/*
 * Shows the channel list from KvConfig in a four-column grid whose cells can be dragged or tapped,
 * and hands the resulting list back when the activity is destroyed. onCreate binds the views in
 * initView before init builds the grid. init stores the starting order as JSON in
 * KvConfig.preChannelData and gives the same list object to ChannelSimpleAdapter. A tap records
 * selectPosition and view and finishes the activity. onDestroy then marks the selection, stores
 * the list when the static isEdit is 1, posts a ChannelList event, reports the order before and
 * after editing, and resets isEdit to 0.
 */
package com.tencent.videolite.android.channel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.google.gson.Gson;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.VideoReport;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.constants.ReportPolicy;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.channel.helper.ItemDragHelperCallback;
import com.tencent.videolite.android.channel.helper.TagItemDecoration;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.datamodel.model.ChannelBean;
import com.tencent.videolite.android.util.ChannelAdUtil;
import com.tencent.videolite.android.util.FullScreens;

import app.config.flags.KvConfig;
import app.home.feed.ChannelListMerger;
import app.player.model.ChannelList;

import java.util.ArrayList;
import java.util.HashMap;

import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;

public class ChannelActivity extends CommonActivity {
    /**
     * Static, so it is shared by every instance; reportBack sends it as edited, onDestroy compares
     * it with 1, and onDestroy resets it to 0.
     */
    public static int isEdit;
    public ImageView ivEditBack;
    public RecyclerView mRecy;
    /**
     * The same object that init hands to the adapter, so onDestroy works on that list in whatever
     * state it is in at teardown.
     */
    public ArrayList<ChannelItem> preChannelList;
    /**
     * Set to -1 by the constructor until a cell is tapped; onDestroy treats any value outside
     * 0..size-1 as no tap.
     */
    public int selectPosition;
    public TextView tvEdit;
    public TextView tvTip;
    /**
     * The tapped cell's view, kept so that reportClick can attach its click report to it.
     */
    public View view;
    /**
     * Channel id taken from the launching intent's "id" extra; onDestroy uses it to choose the
     * selection when no cell was tapped.
     */
    public String myId;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16228, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13);
        } else {
            isEdit = 0;
        }
    }

    public ChannelActivity() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16228, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        } else {
            // -1 marks that no item has been tapped yet.
            this.selectPosition = -1;
            this.myId = "";
        }
    }

    private void init() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16228, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this);
            return;
        }
        // arrayList, preChannelList and the list later given to the adapter are one object, not
        // copies.
        ArrayList<ChannelItem> arrayList = KvConfig.defaultChannelItemList.get().channelList;
        this.preChannelList = arrayList;
        HashMap hashMap = new HashMap();
        ArrayList arrayList2 = new ArrayList();
        // Each bean holds the item's id, its 1-based place, lock as 1 or 0, and is_edit; for [A
        // locked, B] the beans are A number 1 is_lock 1 and B number 2 is_lock 0.
        for (int i = 0; i < arrayList.size(); i++) {
            ChannelBean channelBean = new ChannelBean();
            channelBean.setId(arrayList.get(i).id);
            channelBean.setNumber(i + 1);
            if (arrayList.get(i).lock) {
                channelBean.setIs_lock(1);
            } else {
                channelBean.setIs_lock(0);
            }
            channelBean.setIs_edit(arrayList.get(i).is_edit);
            arrayList2.add(channelBean);
        }
        hashMap.put("data", arrayList2);
        // The JSON of {data: beans} is the edit_before order that reportTab reads back when the
        // activity is destroyed.
        KvConfig.preChannelData.set(new Gson().toJson(hashMap));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        this.mRecy.setLayoutManager(gridLayoutManager);
        // Applies an 8 dp gap between tags, converted to pixels for this screen.
        this.mRecy.addItemDecoration(new TagItemDecoration(UIHelper.dpToPx(this, 8.0f)));
        ItemDragHelperCallback itemDragHelperCallback = new ItemDragHelperCallback();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragHelperCallback);
        // The helper is attached to the grid here and is also passed to the adapter below.
        itemTouchHelper.attachToRecyclerView(this.mRecy);
        ChannelSimpleAdapter channelSimpleAdapter = new ChannelSimpleAdapter(this, this.mRecy, this.tvTip, this.tvEdit, itemTouchHelper, arrayList);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(16230, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, (Object) this, (Object) ChannelActivity.this);
                }
            }

            @Override
            public int getSpanSize(int i2) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(16230, (short) 2);
                // Without a redirector every position spans one of the four columns, giving four
                // cells per row.
                return iPatchRedirector2 != null ? ((Integer) iPatchRedirector2.redirect((short) 2, this, Integer.valueOf(i2))).intValue() : 1;
            }
        });
        this.mRecy.setAdapter(channelSimpleAdapter);
        channelSimpleAdapter.setOnMyChannelItemClickListener(new ChannelSimpleAdapter.OnMyChannelItemClickListener() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(16241, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, (Object) this, (Object) ChannelActivity.this);
                }
            }

            @Override
            public void onItemClick(View view, int i2) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(16241, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, this, view, Integer.valueOf(i2));
                    return;
                }
                // Position and view are stored before finish() because onDestroy reads them to
                // mark the selection and to report the click.
                ChannelActivity.this.selectPosition = i2;
                ChannelActivity.this.view = view;
                ChannelActivity.this.finish();
            }
        });
    }

    private void initView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16228, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this);
            return;
        }
        // tv_edit and tv_tip come from the com.example.evvivo R class while the other ids come
        // from the app's R; all are looked up in the content view set in onCreate.
        this.mRecy = (RecyclerView) findViewById(R.id.recy);
        this.tvEdit = (TextView) findViewById(com.example.evvivo.R.id.tv_edit);
        this.tvTip = (TextView) findViewById(com.example.evvivo.R.id.tv_tip);
        ImageView imageView = (ImageView) findViewById(R.id.iv_edit_back);
        this.ivEditBack = imageView;
        imageView.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(16229, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, (Object) this, (Object) ChannelActivity.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(16229, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, (Object) this, (Object) view);
                } else {
                    // finish() runs first; reportBack then tags the view with the element id close
                    // and the edited flag, and EventCollector records the click.
                    ChannelActivity.this.finish();
                    ChannelActivity.this.reportBack(view);
                    EventCollector.getInstance().onViewClicked(view);
                }
            }
        });
    }

    private void reportBack(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16228, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this, (Object) view);
            return;
        }
        HashMap hashMap = new HashMap();
        // edited carries isEdit as it stands at the moment back is tapped.
        hashMap.put("edited", Integer.valueOf(isEdit));
        ReportCenter.getReportProvider().setElementId(view, "close");
        ReportCenter.getReportProvider().setElementParams(view, hashMap);
    }

    private void reportClick(ChannelItem channelItem, int i) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16228, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this, channelItem, Integer.valueOf(i));
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", channelItem.id);
        // number is the 0-based position passed in, whereas the sort beans use 1-based numbers.
        hashMap.put("number", Integer.valueOf(i));
        if (channelItem.lock) {
            hashMap.put("is_lock", 1);
        } else {
            hashMap.put("is_lock", 0);
        }
        hashMap.put("is_edit", Integer.valueOf(channelItem.is_edit));
        // this.view is the view saved in onItemClick; onDestroy calls this only when
        // selectPosition is in range, which happens after a tap has set the view.
        ReportCenter.getReportProvider().setElementId(this.view, "tab_btn");
        ReportCenter.getReportProvider().setElementParams(this.view, hashMap);
        ReportCenter.getReportProvider().reportEvent("clck", this.view, hashMap);
    }

    private void reportTab(ArrayList<ChannelItem> arrayList) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16228, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, (Object) this, (Object) arrayList);
            return;
        }
        VideoReport.setElementReportPolicy(this.mRecy, ReportPolicy.REPORT_POLICY_NONE);
        HashMap hashMap = new HashMap();
        // edit_before carries the JSON that init stored before any editing took place.
        hashMap.put("tab_sort", KvConfig.preChannelData.get());
        hashMap.put("event", "edit_before");
        ReportCenter.getReportProvider().setElementId(this.mRecy, "tab_sort");
        ReportCenter.getReportProvider().setElementParams(this.mRecy, hashMap);
        ReportCenter.getReportProvider().reportEvent("sort", this.mRecy, hashMap);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        HashMap hashMap3 = new HashMap();
        ArrayList arrayList2 = new ArrayList();
        // Rebuilds the same bean shape as init from the list's current order, so edit_after can be
        // compared item by item with edit_before.
        for (int i = 0; i < arrayList.size(); i++) {
            ChannelBean channelBean = new ChannelBean();
            channelBean.setId(arrayList.get(i).id);
            channelBean.setNumber(i + 1);
            if (arrayList.get(i).lock) {
                channelBean.setIs_lock(1);
            } else {
                channelBean.setIs_lock(0);
            }
            channelBean.setIs_edit(arrayList.get(i).is_edit);
            arrayList2.add(channelBean);
        }
        hashMap3.put("data", arrayList2);
        hashMap2.put("tab_sort", new Gson().toJson(hashMap3));
        hashMap2.put("event", "edit_after");
        ReportCenter.getReportProvider().setElementId(this.mRecy, "tab_sort");
        ReportCenter.getReportProvider().setElementParams(this.mRecy, hashMap2);
        ReportCenter.getReportProvider().reportEvent("sort", this.mRecy, hashMap2);
    }

    @Override
    public void onCreate(Bundle bundle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16228, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) bundle);
            return;
        }
        super.onCreate(bundle);
        // The layout must be set before initView, because its findViewById calls search this
        // content view.
        setContentView(R.layout.activity_channel);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing extras leave myId as the empty string set by the constructor.
            this.myId = extras.getString("id", "");
        }
        // initView must run before init, because init configures mRecy and passes tvTip and tvEdit
        // to the adapter.
        initView();
        init();
        ReportCenter.getReportProvider().setPageId(this, "page_tab_edit");
        FullScreens.setFullScreen(this);
    }

    @Override
    public void onDestroy() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16228, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, (Object) this);
            return;
        }
        ArrayList<ChannelItem> arrayList = this.preChannelList;
        int i = this.selectPosition;
        // With no valid tap, the selection follows myId: only an item whose id equals myId is
        // marked. For example, selectPosition -1 and myId B on [A, B] gives A false and B true.
        if (i < 0 || i >= arrayList.size()) {
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                arrayList.get(i2).isSelect = arrayList.get(i2).id.equals(this.myId);
            }
        } else {
            // A tap takes precedence: all flags are cleared, then only the tapped item (for
            // example position 2 in a list of five) is marked and reported.
            for (int i3 = 0; i3 < arrayList.size(); i3++) {
                arrayList.get(i3).isSelect = false;
            }
            arrayList.get(this.selectPosition).isSelect = true;
            reportClick(arrayList.get(this.selectPosition), this.selectPosition);
        }
        // The list is stored and merged only when isEdit is exactly 1; the event below is posted
        // in every case.
        if (isEdit == 1) {
            KvConfig.isChannelEdit.set(true);
            ChannelListMerger.updateChannelList(arrayList);
        }
        // Subscribers receive the same list object with its selection flags already set, with 0 as
        // the second ChannelList argument.
        EventBus.getDefault().post(new ChannelList(arrayList, 0));
        reportTab(arrayList);
        // Reset because isEdit is static and would otherwise carry over into the next opening of
        // this activity.
        isEdit = 0;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16228, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this);
        } else {
            super.onPause();
            // The ad utility is marked released on every pause, after the parent's onPause has
            // run.
            ChannelAdUtil.getInstance().setReleased(true);
        }
    }
}
