/*
 * Sets up a screen holding one list and a back button. onCreate inflates the layout, then initView
 * finds the RecyclerView and wires the back button, then initData attaches a SimpleAdapter built
 * over a new SectionedItemList. Each method first asks PatchRedirectCenter for a redirector under
 * class id 17333 and its own method index; when one is returned the call goes to it and the local
 * body is skipped.
 */
package com.tencent.videolite.android.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hippy.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import app.feed.model.SectionedItemList;

public class AICardTestActivity extends CommonActivity {
    /**
     * Set in initView and read in initData, so it is null until initView has run.
     */
    public RecyclerView mRecyclerView;
    public SimpleAdapter mAdapter;

    public AICardTestActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17333, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    private void initData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17333, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this);
        } else {
            // Needs mRecyclerView from initView; the adapter is given both the list view and its
            // item list, then installed as that view's adapter.
            this.mAdapter = new SimpleAdapter(this.mRecyclerView, new SectionedItemList());
            this.mRecyclerView.setAdapter(this.mAdapter);
        }
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17333, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this);
            return;
        }
        this.mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17333, (short) 5);
                if (redirector != null) {
                    redirector.redirect((short) 5, AICardTestActivity.this, v);
                    return;
                }
                // The activity is finished first and the click is then reported to EventCollector.
                AICardTestActivity.this.finish();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17333, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, whose findViewById calls would otherwise return
        // null, and initView must run before initData because initData uses the RecyclerView it
        // finds.
        setContentView(R.layout.activity_ai_card_test);
        initView();
        initData();
    }
}
