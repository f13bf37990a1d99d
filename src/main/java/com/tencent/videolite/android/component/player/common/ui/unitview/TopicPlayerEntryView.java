package com.tencent.videolite.android.component.player.common.ui.unitview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import app.route2.ActionUtils;
import app.impression.report.ImpressionHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TopicPlayerItem;
import app.image.request.ImageRequestBuilder2;
import n.z.h0.a.v2.report.ReportCenter;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopicPlayerEntryView extends LinearLayout {
    public TextView mContentView;
    public View mRootView;
    public SimpleDraweeView mTagView;
    @Nullable
    public TopicPlayerItem mTopicPlayerItem;

    @NotNull
    public final TextView getMContentView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7438, (short) 5);
        if (iPatchRedirector != null) {
            return (TextView) iPatchRedirector.redirect((short) 5, (Object) this);
        }
        TextView textView = this.mContentView;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContentView");
        return null;
    }

    @NotNull
    public final View getMRootView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7438, (short) 1);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 1, (Object) this);
        }
        View view = this.mRootView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mRootView");
        return null;
    }

    @NotNull
    public final SimpleDraweeView getMTagView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7438, (short) 3);
        if (iPatchRedirector != null) {
            return (SimpleDraweeView) iPatchRedirector.redirect((short) 3, (Object) this);
        }
        SimpleDraweeView simpleDraweeView = this.mTagView;
        if (simpleDraweeView != null) {
            return simpleDraweeView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTagView");
        return null;
    }

    @Nullable
    public final TopicPlayerItem getMTopicPlayerItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7438, (short) 7);
        if (iPatchRedirector != null) {
            return (TopicPlayerItem) iPatchRedirector.redirect((short) 7, (Object) this);
        }
        return this.mTopicPlayerItem;
    }

    public final void initView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7438, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, (Object) this);
            return;
        }
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.player_module_unit_topic_entry, this, true);
        Intrinsics.checkNotNullExpressionValue(rootView, "from(context)\n          \u2026_topic_entry, this, true)");
        setMRootView(rootView);
        View tagView = getMRootView().findViewById(R.id.player_module_unit_topic_entry_tag);
        Intrinsics.checkNotNullExpressionValue(tagView, "mRootView.findViewById(R\u2026ule_unit_topic_entry_tag)");
        setMTagView((SimpleDraweeView) tagView);
        View contentView = getMRootView().findViewById(R.id.player_module_unit_topic_entry_content);
        Intrinsics.checkNotNullExpressionValue(contentView, "mRootView.findViewById(R\u2026unit_topic_entry_content)");
        setMContentView((TextView) contentView);
    }

    public final void report(@Nullable String elementId, @NotNull Object view, @Nullable Map<String, ? extends Object> map) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7438, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 14, this, elementId, view, map);
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        ReportCenter.getReportProvider().setElementId(view, elementId);
        ReportCenter.getReportProvider().setElementParams(view, map);
    }

    public final boolean setData(@Nullable TopicPlayerItem topicPlayerItem) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7438, (short) 13);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 13, (Object) this, (Object) topicPlayerItem)).booleanValue();
        }
        this.mTopicPlayerItem = topicPlayerItem;
        if ((topicPlayerItem == null ? null : topicPlayerItem.content) != null) {
            TopicPlayerItem textItem = this.mTopicPlayerItem;
            TextInfo content;
            if (!TextUtils.isEmpty((textItem == null || (content = textItem.content) == null) ? null : content.text)) {
                TopicPlayerItem actionItem = this.mTopicPlayerItem;
                if ((actionItem == null ? null : actionItem.action) != null) {
                    String reportKey = null;
                    Impression impression;
                    Map<String, String> map = ImpressionHelper.parseReportParams((topicPlayerItem == null || (impression = topicPlayerItem.impression) == null) ? null : impression.reportParams);
                    if (topicPlayerItem != null && (impression = topicPlayerItem.impression) != null) {
                        reportKey = impression.reportKey;
                    }
                    report(reportKey, getMRootView(), map);
                    setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            TopicPlayerEntryView.setData$lambda_0(TopicPlayerEntryView.this, topicPlayerItem, view);
                        }
                    });
                    TopicPlayerItem colorItem = this.mTopicPlayerItem;
                    String bgColor = null;
                    TextInfo bgContent;
                    if (!(colorItem == null || (bgContent = colorItem.content) == null)) {
                        bgColor = bgContent.bgColor;
                    }
                    int parseColor = ColorUtils.parseColor(bgColor);
                    TextView contentView = getMContentView();
                    TopicPlayerItem contentItem = this.mTopicPlayerItem;
                    ONAViewHelper.bindTextInfo(contentView, contentItem == null ? null : contentItem.content);
                    getMContentView().setBackgroundColor(getResources().getColor(R.color.transparent));
                    getMRootView().setBackgroundColor(parseColor);
                    UIHelper.setRoundRectOutline(getMRootView(), UIHelper.dpToPx(getContext(), 12.0f));
                    ImageRequestBuilder2.create().loadStringWithScale(getMTagView(), topicPlayerItem == null ? null : topicPlayerItem.url, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).execute();
                    UIHelper.setRoundRectOutline(getMTagView(), UIHelper.dpToPx(getContext(), 4.0f));
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public final void setMContentView(@NotNull TextView textView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7438, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, (Object) this, (Object) textView);
            return;
        }
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.mContentView = textView;
    }

    public final void setMRootView(@NotNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7438, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) view);
            return;
        }
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.mRootView = view;
    }

    public final void setMTagView(@NotNull SimpleDraweeView simpleDraweeView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7438, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) simpleDraweeView);
            return;
        }
        Intrinsics.checkNotNullParameter(simpleDraweeView, "<set-?>");
        this.mTagView = simpleDraweeView;
    }

    public final void setMTopicPlayerItem(@Nullable TopicPlayerItem topicPlayerItem) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7438, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, (Object) this, (Object) topicPlayerItem);
        } else {
            this.mTopicPlayerItem = topicPlayerItem;
        }
    }

    public TopicPlayerEntryView(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7438, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this, context);
        } else {
            initView();
        }
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7438, (short) 15);
        if (iPatchRedirector == null) {
            return;
        }
        iPatchRedirector.redirect((short) 15, (Object) this);
    }

    public static final void setData$lambda_0(TopicPlayerEntryView topicPlayerEntryView, TopicPlayerItem topicPlayerItem, View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7438, (short) 16);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 16, topicPlayerEntryView, topicPlayerItem, view);
            return;
        }
        Intrinsics.checkNotNullParameter(topicPlayerEntryView, "this$0");
        ActionUtils.dispatchAction(topicPlayerEntryView.getContext(), topicPlayerItem == null ? null : topicPlayerItem.action);
        EventCollector.getInstance().onViewClicked(view);
    }

    public TopicPlayerEntryView(@NotNull Context context, @NotNull AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7438, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, this, context, attributeSet);
        } else {
            initView();
        }
    }

    public TopicPlayerEntryView(@NotNull Context context, @NotNull AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7438, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
        } else {
            initView();
        }
    }
}
