/*
 * Shows preset comment options as tappable tags inside a height-capped scroll area and passes a
 * tapped option to a registered listener. The three-argument constructor inflates the layout and
 * wires the adapter and the tag click handler. setData feeds items into the adapter, which
 * inflates one row view per item. Each method first asks PatchRedirectCenter for a redirector and,
 * when one exists, hands the call to it and skips its own body. The one- and two-argument
 * constructors are the exception: they call the redirector without returning early.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.ui.MaxHeightScrollView;
import com.tencent.videolite.android.business.framework.ui.flowlayout.FlowLayout;
import com.tencent.videolite.android.business.framework.ui.flowlayout.TagFlowLayout;
import com.tencent.videolite.android.datamodel.cctvjce.PresetCommentItem;

import java.util.ArrayList;

import app.net.util.NetworkUtil;
import ui.tag.TagAdapter;

/**
 * 可选评论组件
 */
public class LiveOptionCommentView extends ScrollView {

    public MaxHeightScrollView maxHeightScrollView;
    public TagFlowLayout       tagFlowLayout;
    /**
     * Kept after initView because the adapter reads it to inflate item views, so it must be set
     * before any data arrives.
     */
    public LayoutInflater      inflater;
    public OptionCommentAdapter adapter;
    /**
     * May stay null; a tap then still returns true but notifies no one.
     */
    public OptionClickListener listener;

    public LiveOptionCommentView(Context context) {
        // Chains to the three-argument constructor, which does the inflation. The redirector below
        // runs after that setup and does not undo it.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6129, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public LiveOptionCommentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6129, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public LiveOptionCommentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6129, (short) 3);
        if (redirector != null) {
            // When redirected, initView is skipped, so every view field stays null and later calls
            // such as setData would find no adapter.
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6129, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        inflater = LayoutInflater.from(context);
        // Inflating with this as root and attaching returns this view itself, so the lookups below
        // search the newly attached children.
        View view = inflater.inflate(R.layout.layout_live_optional_comment_view, this);
        maxHeightScrollView = view.findViewById(R.id.root);
        tagFlowLayout = view.findViewById(R.id.optional_comments_layout);
        // The adapter is created only after inflater and tagFlowLayout are assigned, because its
        // createView uses both.
        adapter = new OptionCommentAdapter();
        tagFlowLayout.setAdapter(adapter);
        tagFlowLayout.setMaxLine(100);
        // Each term is converted separately by dip2px. Before conversion the sum is 2*(12+8)+3*30
        // = 40+90 = 130.
        int h = 2 * (AppUIUtils.dip2px(12) + AppUIUtils.dip2px(8))  +  AppUIUtils.dip2px(30) * 3;
        maxHeightScrollView.setMaxHeight(h);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(6126, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, LiveOptionCommentView.this);
                }
            }

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(6126, (short) 2);
                if (clickRedirector != null) {
                    return (Boolean) clickRedirector.redirect((short) 2,
                            new Object[]{this, view, Integer.valueOf(position), parent});
                }
                // Maps the tapped position back to the adapter's item. A null item is not handled
                // and returns false.
                PresetCommentItem item = (PresetCommentItem) adapter.getItem(position);
                if (item == null) {
                    return false;
                }
                // Taps are refused while offline: a toast is shown and false is returned, so the
                // listener never sees the option.
                if (!NetworkUtil.isNetworkReady()) {
                    ToastHelper.showShortToast(view.getContext(), "当前网络不可用");
                    return false;
                }
                // Read at click time, so a listener registered after construction is still used.
                if (listener != null) {
                    listener.onOptionClick(view, item);
                }
                return true;
            }
        });
    }

    public void setData(ArrayList<PresetCommentItem> data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6129, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, data);
            return;
        }
        // Replaces the adapter's items, then notifies so the flow layout rebuilds its tag views.
        // Both calls need initView to have run; otherwise adapter is null.
        adapter.setData2(data);
        adapter.notifyDataChanged();
    }

    public void setLiveOptionCommentListener(OptionClickListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6129, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, listener);
            return;
        }
        this.listener = listener;
    }

    public interface OptionClickListener {
        void onOptionClick(View v, PresetCommentItem option);
    }

    public class OptionCommentAdapter extends TagAdapter {
        public OptionCommentAdapter() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6128, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, LiveOptionCommentView.this);
            }
        }

        @Override
        public View getView(FlowLayout parent, int position, Object data) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6128, (short) 3);
            if (redirector != null) {
                return (View) redirector.redirect((short) 3, new Object[]{this, parent, Integer.valueOf(position), data});
            }
            // Only casts the generic item and defers to createView, so data that is not a
            // PresetCommentItem throws ClassCastException here.
            return createView(parent, position, (PresetCommentItem) data);
        }

        public View createView(FlowLayout parent, int position, PresetCommentItem data) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6128, (short) 2);
            if (redirector != null) {
                return (View) redirector.redirect((short) 2, new Object[]{this, parent, Integer.valueOf(position), data});
            }
            // A null item yields no view at all.
            if (data == null) {
                return null;
            }
            // attachToRoot is false so that the flow layout adds the row itself. The cast requires
            // the item layout's root to be a LinearLayout.
            LinearLayout item = (LinearLayout) inflater.
                    inflate(R.layout.item_live_option_comment, tagFlowLayout, false);
            TextView option = item.findViewById(R.id.option_comment);
            option.setText(data.text);
            return item;
        }
    }
}
