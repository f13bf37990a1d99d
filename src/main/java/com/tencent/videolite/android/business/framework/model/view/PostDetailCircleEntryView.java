/*
 * Shows a community circle entry with an icon, name, slogan and a join control, and keeps that
 * control in step with the shared join service. setData fills the views and builds a JoinStateBean
 * from the item. A cached entry from JoinManager overrides the bean's state, which then chooses
 * between the join label and the jump arrow. While the view is attached, a wrapped listener
 * receives join events, and only events whose id matches the bean's circle id change the state and
 * the UI. Clicking the join control starts a join, asking the user to log in first if needed, and
 * clicking the container dispatches the circle's action.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentEntryCircleItem;
import com.tencent.videolite.android.join.JoinStateBean;

import java.util.HashMap;
import java.util.Map;

import app.route2.ActionUtils;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginResultCallback;
import join.cache.JoinManager;
import app.join.listener.JoinListener;
import app.join.listener.WeakJoinListener;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.DebounceClickListener;

public class PostDetailCircleEntryView extends LinearLayout implements View.OnClickListener {
    public LiteImageView mCircleIcon;
    public TextView      mCircleName;
    public TextView      mCircleSlogan;
    public TextView      mJoinStatus;
    public ImageView     mJumpCircle;
    public View          mContainer;

    /**
     * Created once in the constructor and reused by every setData call. Its id filters listener
     * events, and the same instance is passed to startJoin.
     */
    public JoinStateBean       mJoinStateBean;
    public JoinListener        joinListener;
    /**
     * The same wrapper instance is added on attach and removed on detach, so each registration is
     * paired with its removal.
     */
    public WeakJoinListener    wrapper;
    public ONACommunityComponentEntryCircleItem mCircleItem;

    public PostDetailCircleEntryView(Context context) {
        this(context, null);
    }

    public PostDetailCircleEntryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostDetailCircleEntryView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mJoinStateBean = new JoinStateBean();
        joinListener = new JoinListener() {
            @Override
            public void joinSuccess(String id, int state) {
                // A successful join only records the new state here. The UI is changed by joinFail
                // and syncUpdateUI.
                if (isCurJoinListener(id)) {
                    mJoinStateBean.state = state;
                }
            }

            @Override
            public void joinFail(String id, int state) {
                if (isCurJoinListener(id)) {
                    mJoinStateBean.state = state;
                    // A failed join applies the returned state to the UI, for example showing the
                    // join label again when it is UNJOIN.
                    updateJoinSate(state);
                }
            }

            @Override
            public void syncUpdateUI(String id, int state) {
                if (isCurJoinListener(id)) {
                    mJoinStateBean.state = state;
                    updateJoinSate(state);
                }
            }
        };
        wrapper = new WeakJoinListener(joinListener);
        init(context);
    }

    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_circle_entry, this);
        mCircleIcon = root.findViewById(R.id.circle_icon);
        mCircleName = root.findViewById(R.id.circle_name);
        mCircleSlogan = root.findViewById(R.id.circle_slogan);
        mJoinStatus = root.findViewById(R.id.join_status);
        mJumpCircle = root.findViewById(R.id.jump_circle);
        mContainer = root.findViewById(R.id.container);

        // Only the join control is debounced, which limits repeated taps that could start several
        // joins. The container uses this view directly.
        mJoinStatus.setOnClickListener(new DebounceClickListener(this));
        mContainer.setOnClickListener(this);
    }

    /**
     * Returns true only when the bean has a non-empty id equal to the event id. Before setData
     * sets an id, every event is ignored, even one whose id is also empty.
     */
    private boolean isCurJoinListener(String id) {
        if (mJoinStateBean == null) {
            return false;
        }
        if (!TextUtils.isEmpty(mJoinStateBean.id) && mJoinStateBean.id.equals(id)) {
            return true;
        }
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        JoinManager.getJoinService().addListener(wrapper);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        JoinManager.getJoinService().removeListener(wrapper);
    }

    public void setData(ONACommunityComponentEntryCircleItem data) {
        if (data == null) {
            return;
        }
        // Empty fields skip setText, so the view keeps whatever name or slogan it showed before.
        if (!TextUtils.isEmpty(data.circleName)) {
            mCircleName.setText(data.circleName);
        }
        if (!TextUtils.isEmpty(data.subtitle)) {
            mCircleSlogan.setText(data.subtitle);
        }
        if (!TextUtils.isEmpty(data.icon)) {
            ImageRequestBuilder2.create().loadString(mCircleIcon, data.icon)
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setRoundedCorners(UIHelper.dpToPx(getContext(), 6.0F))
                    .execute();
        }
        // Every bean field is overwritten on each call and the join timestamp is reset to 0, so
        // nothing carries over from an earlier item.
        mJoinStateBean.id = data.circleId;
        mJoinStateBean.state = data.circleState;
        mJoinStateBean.name = data.circleName;
        mJoinStateBean.icon = data.icon;
        mJoinStateBean.iconAction = data.action;
        mJoinStateBean.joinTimestampNum = 0;
        // A locally cached join state takes precedence over the item's state
        if (JoinManager.getJoinService().findEntry(mJoinStateBean.id) != null) {
            mJoinStateBean.state = JoinManager.getJoinService().findEntry(mJoinStateBean.id).state;
        }
        // Any state other than UNJOIN shows the jump arrow at once, without the delayed animation.
        if (mJoinStateBean.state == JoinStateBean.UNJOIN) {
            showJoin();
        } else {
            showJump(false);
        }

        // reportData reads the bean id, so it must run after the bean is filled above. Both views
        // are tagged with the same circle_id.
        mCircleItem = data;
        reportData("circle_in", mContainer);
        reportData("circle_join", mJoinStatus);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.join_status) {
            // The join control acts only while the state is UNJOIN. In any other state the tap is
            // just passed to EventCollector.
            if (mJoinStateBean.state == JoinStateBean.UNJOIN) {
                if (LoginServer.getInstance().isLoggedIn()) {
                    JoinManager.getJoinService().startJoin(getContext(), mJoinStateBean);
                } else {
                    LoginResultCallback loginResultCallback = new LoginResultCallback() {
                        @Override
                        public void onSuccess(LoginType loginType) {
                            // After login the UI is refreshed from the bean's current state, which
                            // sync events may have changed during login. The join is then started
                            // with the same bean.
                            if (mJoinStateBean.state == JoinStateBean.UNJOIN) {
                                showJoin();
                            } else {
                                showJump(false);
                            }
                            JoinManager.getJoinService().startJoin(getContext(), mJoinStateBean);
                        }
                    };
                    LoginServer.getInstance().login(getContext(), "",
                            0, LoginPageType.LOGIN_DIALOG, loginResultCallback);
                }
            }
        } else if (v.getId() == R.id.container) {
            if (mCircleItem != null && mCircleItem.action != null) {
                ActionUtils.dispatchAction(getContext(), mCircleItem.action);
            }
        }
        // Every click, whichever branch it took, is reported to EventCollector.
        EventCollector.getInstance().onViewClicked(v);
    }

    private void reportData(String eid, View view) {
        ReportCenter.getReportProvider().setElementId(view, eid);
        // The parameters map holds the element id and the circle id as plain strings.
        Map params = new HashMap();
        params.put("eid", eid);
        params.put("circle_id", mJoinStateBean.id);
        ReportCenter.getReportProvider().setElementParams(view, params);
    }

    private void updateJoinSate(int state) {
        // Only STATE_JOIN and UNJOIN change the UI. Any other state leaves the views as they are.
        if (state == JoinStateBean.STATE_JOIN) {
            showJump(true);
        }
        if (state == JoinStateBean.UNJOIN) {
            showJoin();
        }
    }

    private void showJoin() {
        mJoinStatus.setText("加入");
        UIHelper.setViewVisibility(mJumpCircle, View.INVISIBLE);
        UIHelper.setViewVisibility(mJoinStatus, View.VISIBLE);

    }

    private void showJump(boolean animated) {
        // Timing: the text changes at once, the shrink starts 1000 ms later and lasts 300 ms, so
        // the arrow appears about 1300 ms after the join.
        if (animated) {
            // Show the joined label first, then switch to the jump arrow after a delay
            updateJoinStatus();
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showJumpCircle();
                }
            }, 1000);
        } else {
            // INVISIBLE rather than GONE keeps both views' space in the layout, so swapping them
            // does not shift the row.
            UIHelper.setViewVisibility(mJumpCircle, View.VISIBLE);
            UIHelper.setViewVisibility(mJoinStatus, View.INVISIBLE);
        }
    }

    private void showJumpCircle() {
        // The join control shrinks to zero scale on both axes over 300 ms before it is hidden.
        ViewCompat.animate(mJoinStatus)
                .scaleX(0F)
                .scaleY(0F)
                .setDuration(300)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        mJoinStatus.setVisibility(INVISIBLE);
                        // The scale is set back to 1 after hiding, so a later showJoin displays
                        // the control at full size.
                        mJoinStatus.setScaleX(1F);
                        mJoinStatus.setScaleY(1F);
                        UIHelper.setViewVisibility(mJumpCircle, View.VISIBLE);
                    }
                }).start();
    }

    private void updateJoinStatus() {
        mJoinStatus.setText("已加入");
    }
}
