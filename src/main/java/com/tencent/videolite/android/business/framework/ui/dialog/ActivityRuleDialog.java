/*
 * A bottom-anchored dialog fragment whose window fills the screen and shows an activity's title
 * and its rule text rendered as HTML. onCreate sets a no-title style and reads the title and
 * introduction from the fragment arguments. onCreateView then builds the window and view through
 * loadView and wires it up in initView, which depends on those fields already being filled.
 * Tapping the outer area or the down icon dismisses the dialog and reports a fold click, and each
 * built view reports one impression. show adds the fragment itself so that repeated calls on one
 * instance add it only once.
 */
package com.tencent.videolite.android.business.framework.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.ui.view.LinkTextView;
import com.tencent.videolite.android.basiccomponent.ui.MaxHeightScrollView;
import com.tencent.videolite.android.component.log.LogTools;

import n.z.h0.a.v2.report.ReportCenter;
import app.home.cache.FullScreenHelper;
import app.ai.digest.markdown.PageReporter2;

import org.jetbrains.annotations.NotNull;

public class ActivityRuleDialog extends DialogFragment {
    /**
     * Inflated in onCreateView. It stays null when the dialog has no window, and in that case
     * initView never runs.
     */
    public View mRootView;
    /**
     * Set just before the add transaction is committed and not cleared in this class. Together
     * with isAdded it stops show from adding the fragment twice, including while the commit is
     * still pending.
     */
    public boolean mAdding;

    /**
     * Rule text from the "introduction" argument. initView rewrites it in place, replacing
     * newlines with <br>.
     */
    public String introduction;
    public String title;

    public ActivityRuleDialog() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(4043, (short) 1);
        if ($redirector_ == null) {
            return;
        }
        $redirector_.redirect((short) 1, (Object) this);
    }

    /**
     * Leaves both fields null when there are no arguments or a key is absent.
     */
    private void getData() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(4043, (short) 4);
        if ($redirector_ != null) {
            $redirector_.redirect((short) 4, (Object) this);
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            introduction = bundle.getString("introduction");
            title = bundle.getString("title");
        }
    }

    private void initView() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(4043, (short) 8);
        if ($redirector_ != null) {
            $redirector_.redirect((short) 8, (Object) this);
            return;
        }
        View view = mRootView.findViewById(R.id.mOutSideView);
        TextView titleTV = mRootView.findViewById(R.id.title);
        MaxHeightScrollView scrollView = mRootView.findViewById(R.id.scroll_view);
        // Caps the scroll area at the activity's long side minus dip2px(250f). For example, with a
        // long side of 2400 and a dip2px result of 750, the text starts scrolling past 1650
        // pixels.
        scrollView.setMaxHeight(UIHelper.getActivityLongSide(getActivity()) - AppUIUtils.dip2px(250f));
        titleTV.setText(title);
        // The outside view and the down icon are handled the same way: dismiss without the
        // state-saving check, report the fold click for the current page, then pass the view to
        // the event collector.
        view.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(4041, (short) 1);
                if ($redirector_ != null) {
                    $redirector_.redirect((short) 1, (Object) this, (Object) ActivityRuleDialog.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(4041, (short) 2);
                if ($redirector_ != null) {
                    $redirector_.redirect((short) 2, (Object) this, (Object) view);
                    return;
                }
                // Unlike dismiss, dismissAllowingStateLoss does not throw if the activity has
                // already saved its state.
                dismissAllowingStateLoss();

                PageReporter2.reportClick("activity_info_fold", ReportCenter.getCurPageId());
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        if (!TextUtils.isEmpty(introduction)) {
            // HTML treats a plain newline as a space, so "Line one\nLine two" would render on one
            // line; as "Line one<br>Line two" it keeps two lines.
            introduction = introduction.replaceAll("\n", "<br>");
        }
        LinkTextView textView = mRootView.findViewById(R.id.text_view);
        textView.setText(Html.fromHtml(introduction));
        textView.stripUnderLine("", "");
        ImageView iconIV = mRootView.findViewById(R.id.icon_down);
        iconIV.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(4042, (short) 1);
                if ($redirector_ != null) {
                    $redirector_.redirect((short) 1, (Object) this, (Object) ActivityRuleDialog.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(4042, (short) 2);
                if ($redirector_ != null) {
                    $redirector_.redirect((short) 2, (Object) this, (Object) view);
                    return;
                }
                dismissAllowingStateLoss();

                PageReporter2.reportClick("activity_info_fold", ReportCenter.getCurPageId());
                EventCollector.getInstance().onViewClicked(view);
            }

        });

        // Reported once per view build, after both listeners are attached.
        PageReporter2.reportImpression("activity_info", ReportCenter.getCurPageId());
    }

    private View loadView(LayoutInflater inflater) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(4043, (short) 9);
        if ($redirector_ != null) {
            return (View) $redirector_.redirect((short) 9, (Object) this, (Object) inflater);
        }
        // getDialog must be non-null here. When a DialogFragment shows as a dialog, it creates the
        // dialog before onCreateView.
        Dialog dialog = getDialog();
        Window mWindow = dialog.getWindow();
        if (mWindow == null) {
            return null;
        }
        // Bottom gravity and a transparent background leave only the inflated layout visible,
        // anchored to the bottom.
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Passing the window's content view as parent with attachToRoot false lets the layout's
        // root parameters resolve without attaching the view; the dialog attaches the returned
        // view itself.
        View rootView = inflater
                .inflate(R.layout.dialog_activity_rule, (ViewGroup) mWindow.findViewById(android.R.id.content),
                        false);
        // Makes the window fill the screen in both directions instead of wrapping its content.
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(4043, (short) 2);
        if ($redirector_ != null) {
            $redirector_.redirect((short) 2, (Object) this, (Object) savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);

        // The style must be set before the dialog is created, which happens after onCreate.
        // getData runs here so the fields are ready when onCreateView calls initView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogRulePop);

        getData();

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(4043, (short) 6);
        if ($redirector_ != null) {
            return (View) $redirector_.redirect((short) 6, this, inflater, container, savedInstanceState);
        }
        // A null root short-circuits the rest: no listeners, no impression, and null is both
        // reported to FragmentCollector and returned.
        mRootView = loadView(inflater);
        View view;
        if (mRootView == null) {
            view = null;
        } else {
            initView();
            view = mRootView;
        }
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    @Override
    public void onStart() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(4043, (short) 3);
        if ($redirector_ != null) {
            $redirector_.redirect((short) 3, (Object) this);
            return;
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view,
                              @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(4043, (short) 5);
        if ($redirector_ != null) {
            $redirector_.redirect((short) 5, this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so the status bar setting is applied again whenever the
        // view is rebuilt.
        FullScreenHelper.getInstance().setTransparentStatusBar(getActivity(), 1);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(4043, (short) 7);
        if ($redirector_ != null) {
            $redirector_.redirect((short) 7, (Object) this, (Object) manager, (Object) tag);
            return;
        }
        // Overrides the base show so the commit can allow state loss and double adds are filtered
        // out. Any exception from the transaction is caught and logged at verbose level under the
        // "ChannelAdDialog" tag instead of being rethrown.
        try {
            if (!this.isAdded() && !this.mAdding) {
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                this.mAdding = true;
                // Allows the commit after the host has saved its state, where a plain commit would
                // throw.
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            LogTools.logVerbose2("ChannelAdDialog", e.getMessage());
        }

    }
}
