/*
 * Shows a channel name above up to three program rows, each with a time and a title, and estimates
 * the pixel height this content needs. initViews inflates the layout and caches the views.
 * setProgramN fills a row, stores its title and makes the row visible; clearProgramN blanks the
 * stored title and hides the row. The second and third rows each carry one divider that is shown
 * and hidden with them. getContentHeight measures only rows whose stored title is non-empty, so it
 * reflects the most recent set or clear calls. Every public method first checks
 * PatchRedirectCenter and delegates to a redirector when one is found.
 */
package com.tencent.videolite.android.dlna.oneclickcast;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.dlna.R;

import app.config.flags.AppContextHolder;
import app.gesture.ScreenUtils;
import com.tencent.videolite.android.business.framework.utils.TextLineUtils;

/**
 * 节目列表：
 * datetime1 program1
 * datetime2 program2
 * datetime3 program3
 * 如果没有条目则节目信息为空字符串
 */
public class ProgramListView extends FrameLayout {
    /**
     * These stored titles feed getContentHeight. They start as null, and the clear methods set
     * them to the empty string; TextUtils.isEmpty treats both as no row.
     */
    public String program1Name;
    public String program2Name;
    public String program3Name;
    public TextView channelNameView;
    public TextView programTime1View;
    public TextView programTime2View;
    public TextView programTime3View;
    public TextView programName1View;
    public TextView programName2View;
    public TextView programName3View;
    /**
     * divider1View is shown and hidden together with row 2, and divider2View together with row 3.
     */
    public View divider1View;
    public View divider2View;
    public RelativeLayout program1Container;
    public RelativeLayout program2Container;
    public RelativeLayout program3Container;

    /**
     * Each constructor passes its arguments to FrameLayout before the redirector check, then
     * inflates the views. If a redirector takes the call, initViews is not run from here and the
     * view fields stay null.
     */
    public ProgramListView(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(836, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initViews(context);
    }

    public ProgramListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(836, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initViews(context);
    }

    public ProgramListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(836, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initViews(context);
    }

    public ProgramListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(836, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs, Integer.valueOf(defStyleAttr),
                    Integer.valueOf(defStyleRes));
            return;
        }
        initViews(context);
    }

    public void initViews(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(836, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context);
            return;
        }
        // Inflating with attachToRoot set to true makes this FrameLayout the parent, so the
        // findViewById calls below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.one_click_cast_popup_program_list, this, true);
        channelNameView = findViewById(R.id.popup_channel_name);
        programTime1View = findViewById(R.id.tv_time_program1);
        programTime2View = findViewById(R.id.tv_time_program2);
        programTime3View = findViewById(R.id.tv_time_program3);

        programName1View = findViewById(R.id.tv_program1);
        programName2View = findViewById(R.id.tv_program2);
        programName3View = findViewById(R.id.tv_program3);

        divider1View = findViewById(R.id.divide_view1);
        divider2View = findViewById(R.id.divide_view2);

        program1Container = findViewById(R.id.rl_program1);
        program2Container = findViewById(R.id.rl_program2);
        program3Container = findViewById(R.id.rl_program3);
    }

    /**
     * Adds no behaviour beyond FrameLayout's own, apart from the redirector check.
     */
    @Override
    public boolean performClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(836, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        return super.performClick();
    }

    public void setChannelName(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(836, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, name);
            return;
        }
        channelNameView.setText(name);
    }

    public void setProgram1(String title, String time) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(836, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, title, time);
            return;
        }
        // The title is stored as well as shown because getContentHeight measures the stored
        // string, not the TextView.
        program1Name = title;
        programName1View.setText(title);
        programTime1View.setText(time);
        UIHelper.setViewVisibility(program1Container, View.VISIBLE);
    }

    public void setProgram2(String title, String time) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(836, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, title, time);
            return;
        }
        program2Name = title;
        programName2View.setText(title);
        programTime2View.setText(time);
        UIHelper.setViewVisibility(program2Container, View.VISIBLE);
        // Row 2 brings divider1View with it, so showing row 2 without row 1 still shows this
        // divider.
        UIHelper.setViewVisibility(divider1View, View.VISIBLE);
    }

    public void setProgram3(String title, String time) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(836, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, title, time);
            return;
        }
        program3Name = title;
        programName3View.setText(title);
        programTime3View.setText(time);
        UIHelper.setViewVisibility(program3Container, View.VISIBLE);
        UIHelper.setViewVisibility(divider2View, View.VISIBLE);
    }

    public void clearProgram1() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(836, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // Only the stored title is reset. The TextViews keep their old text while hidden, and a
        // later setProgram1 overwrites it.
        program1Name = "";
        UIHelper.setViewVisibility(program1Container, View.GONE);
    }

    public void clearProgram2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(836, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        program2Name = "";
        UIHelper.setViewVisibility(program2Container, View.GONE);
        UIHelper.setViewVisibility(divider1View, View.GONE);
    }

    public void clearProgram3() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(836, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        program3Name = "";
        UIHelper.setViewVisibility(program3Container, View.GONE);
        UIHelper.setViewVisibility(divider2View, View.GONE);
    }

    // 估算内容高度：固定部分加上各节目文字所占高度
    public int getContentHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(836, (short) 14);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 14, this);
        }
        // The fixed part sums 16, 12, 30, 12, 14 and 20 dp, 104 dp in total. Each term is
        // converted to pixels separately before the terms are added.
        int height = AppUIUtils.dip2px(16.0F)
                + AppUIUtils.dip2px(12.0F)
                + AppUIUtils.dip2px(30.0F)
                + AppUIUtils.dip2px(12.0F)
                + AppUIUtils.dip2px(14.0F)
                + AppUIUtils.dip2px(20.0F)
                ;

        // The width available to a title is the screen width minus twice 12 dp, twice 16 dp and a
        // 50 dp poster. For example, if those convert to 36, 48 and 150 px on a 1080 px wide
        // screen, maxWidth is 1080 - 72 - 96 - 150 = 762 px.
        int containerWidth = UIHelper.getScreenWidth(AppContextHolder.getAppContext());
        int materialPosterWidth = AppUIUtils.dip2px(50.0F);
        int maxWidth = containerWidth - AppUIUtils.dip2px(12.0F) * 2 - AppUIUtils.dip2px(16.0F) * 2 - materialPosterWidth;
        // One TextInfo is reused for all three rows; only its text changes before each
        // measurement.
        TextInfo textInfo = new TextInfo();
        // Row 1 adds just its text height, while rows 2 and 3 each also add 17 dp. For example,
        // with only rows 1 and 2 filled and each measuring 60 px, the result is the fixed part +
        // 60 + 60 + 17 dp in pixels.
        if (!TextUtils.isEmpty(program1Name)) {
            textInfo.text = program1Name;
            int height1 = TextLineUtils.getTextHeight(textInfo, maxWidth, 20, 0);
            height += height1;
        }

        if (!TextUtils.isEmpty(program2Name)) {
            textInfo.text = program2Name;
            int height1 = TextLineUtils.getTextHeight(textInfo, maxWidth, 20, 0);
            height += height1;
            height += AppUIUtils.dip2px(17.0F);
        }

        if (!TextUtils.isEmpty(program3Name)) {
            textInfo.text = program3Name;
            int height1 = TextLineUtils.getTextHeight(textInfo, maxWidth, 20, 0);
            height += height1;
            height += AppUIUtils.dip2px(17.0F);
        }
        // The estimate uses only the screen width and the stored titles, not this view's measured
        // size, so it can be called before layout.
        return height;
    }
}
