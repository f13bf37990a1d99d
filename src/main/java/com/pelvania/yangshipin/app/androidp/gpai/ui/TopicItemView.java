/*
 * Selectable topic chip: it inflates item_layout_topic into itself, shows a Topic's name in a text
 * view, and switches the container background between a checked and a normal drawable. The
 * selected flag and topic field are changed only through setIsSelected and setTopicData, and each
 * refreshes just its own part of the view. Clicks on the container are passed to the registered
 * TopicItemClickListener and then reported to EventCollector; the view never changes its own
 * selection, so the listener decides. Methods check PatchRedirectCenter under id 424, and the
 * anonymous click handler under id 422, and hand off the call when a redirector is returned.
 */
package com.pelvania.yangshipin.app.androidp.gpai.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Topic;

public class TopicItemView extends RelativeLayout {

    public ViewGroup container;
    public TextView titleView;

    public boolean selected;

    public Topic topic;

    public TopicItemClickListener clickListener;

    /**
     * Gets the view itself, so a listener shared by many chips can read its topic and call
     * setIsSelected on it.
     */
    public interface TopicItemClickListener {

        void onItemClick(TopicItemView topicView);
    }

    public TopicItemView(Context context) {
        // Chains to the three-argument constructor, which builds the view; the redirect check here
        // runs only after that.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(424, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public TopicItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(424, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public TopicItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(424, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        } else {

            // Skipped when a redirector takes the constructor, leaving titleView and container
            // null unless the redirector sets them.
            initView(context);
        }
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(424, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        // Attached to this view, so the returned view is this and both lookups below search the
        // inflated children.
        View view = inflater.inflate(R.layout.item_layout_topic, this, true);

        titleView = view.findViewById(R.id.topic);
        container = view.findViewById(R.id.container);

        // At this point selected is false and topic is null, so the chip starts with the normal
        // background and updateTitle changes nothing.
        updateBackground();
        updateTitle();

        container.setOnClickListener(new OnClickListener() {
            {
                // Instance initializer of the anonymous listener, which checks its own redirector
                // when the listener is created.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(422, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, TopicItemView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(422, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }

                // The listener is read through the static accessor each time, so a listener set
                // after construction is still used, and no listener means nothing but the report
                // below.
                if (getClickListener(TopicItemView.this) != null) {
                    getClickListener(TopicItemView.this).onItemClick(TopicItemView.this);
                }
                // Runs whether or not a listener is set, so every click is reported.
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    private void updateBackground() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(424, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }

        // Every call sets one of two fixed drawables, so the result depends only on the current
        // flag.
        if (selected) {
            container.setBackgroundResource(R.drawable.bg_item_topic_checked);
        } else {
            container.setBackgroundResource(R.drawable.bg_item_topic_normal);
        }
    }

    private void updateTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(424, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }

        // A null topic leaves whatever text the view already shows instead of clearing it.
        if (topic != null) {
            ONAViewHelper.bindTextInfo(titleView, topic.topicName);
        }
    }

    public void setIsSelected(boolean isSelected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(424, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, isSelected);
            return;
        }

        // Repeating the same value still re-applies the background; the title is not touched.
        selected = isSelected;
        updateBackground();
    }

    public void setTopicData(Topic title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(424, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, title);
            return;
        }

        // The parameter is a Topic even though it is called title; only its topicName is shown.
        this.topic = title;
        updateTitle();
    }

    public void setTopicItemClickListener(TopicItemClickListener clickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(424, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, clickListener);
            return;
        }
        this.clickListener = clickListener;
    }

    /**
     * Static so the anonymous click handler can read the field through one redirectable accessor;
     * it throws if view is null.
     */
    public static TopicItemClickListener getClickListener(TopicItemView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(424, (short) 10);
        if (redirector != null) {
            return (TopicItemClickListener) redirector.redirect((short) 10, view);
        }

        return view.clickListener;
    }
}
