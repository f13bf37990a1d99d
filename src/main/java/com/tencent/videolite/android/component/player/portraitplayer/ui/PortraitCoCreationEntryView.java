/*
 * Inflates the entry layout into itself and keeps three public fields: the count label, the actor
 * list and the hosting fragment. setFollowActors fills both the list and the label. A tap runs
 * showActors and then reports the click to EventCollector. setCommonFragment is optional, because
 * showActors falls back to the view's context when that context is an Activity.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.videodetail.cp.CoCreationActorsDialog;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

import java.util.List;

/**
 * Entry of a co-created portrait video: shows how many accounts made it ("N位共创") and, on a tap,
 * opens their list in CoCreationActorsDialog on the hosting fragment's activity.
 */
public class PortraitCoCreationEntryView extends ConstraintLayout {

    public TextView tvNActors;
    public List<FollowActorItem> followActors;
    public CommonFragment commonFragment;

    public PortraitCoCreationEntryView(Context context) {
        this(context, null);
    }

    public PortraitCoCreationEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortraitCoCreationEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this view and tv_n_actors
        // can be found on the next line.
        LayoutInflater.from(context).inflate(R.layout.player_portrait_cocreation_entry_view, this, true);
        tvNActors = findViewById(R.id.tv_n_actors);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is opened before the click is reported; with no actors nothing opens,
                // but the click is still reported.
                showActors();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    public void setFollowActors(List<FollowActorItem> followActors) {
        this.followActors = followActors;
        // A null list clears the label. Otherwise the label is the list size plus the suffix, e.g.
        // three actors give "3位共创" and an empty list gives "0位共创".
        tvNActors.setText(followActors == null ? "" : followActors.size() + "位共创");
    }

    public void setCommonFragment(CommonFragment commonFragment) {
        this.commonFragment = commonFragment;
    }

    private void showActors() {
        // There is nothing to list, so a null or empty list opens no dialog.
        if (followActors == null || followActors.isEmpty()) {
            return;
        }
        // The fragment's activity comes first, then the context if it is an Activity. Otherwise
        // null goes to the builder, as it also does when the fragment is set but has no activity.
        Activity activity = commonFragment != null ? commonFragment.getActivity()
                : (getContext() instanceof Activity ? (Activity) getContext() : null);
        CoCreationActorsDialog.Builder.newBuilder()
                .setActivity(activity)
                .setActorList(followActors)
                .show();
    }
}
