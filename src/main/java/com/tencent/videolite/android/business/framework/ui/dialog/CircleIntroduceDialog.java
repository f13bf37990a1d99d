/*
 * Shows a centred popup fragment with a circle introduction: an optional title, rich tagged text
 * whose spans open actions, and a confirm button that closes it. newInstance stores the encoded
 * CircleHomeIntroduceItem bytes in the arguments, and onCreate decodes them with JceCodec.
 * onCreateView then inflates and binds the views, and onStart sizes the window to the screen. For
 * reporting, the dialog is tagged with a page id and the confirm button with an element id chosen
 * from the title. Every method first looks up a redirector and, if one is present, forwards the
 * call to it instead of running its own body.
 */
package com.tencent.videolite.android.business.framework.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.view.TagTextView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CircleHomeIntroduceItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextAttributeInfo;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;
import app.route2.ActionUtils;
import app.ai.digest.markdown.JceCodec;

public class CircleIntroduceDialog extends DialogFragment {

    public static final String TAG = "LivePanelDialog";
    /**
     * Arguments key for the encoded item bytes; newInstance writes it and getData reads it.
     */
    public static final String INTRODUCE_KEY = "introduce_key";
    public View mRootView;
    public Context mContext;
    public TagTextView mIntroduceContent;
    public View mIntroduceSure;
    /**
     * Null when the arguments or the bytes are missing. In that case the title and content keep
     * whatever the inflated layout shows.
     */
    public CircleHomeIntroduceItem mCircleHomeIntroduceItem;
    public TextView mIntroduceTitle;

    public CircleIntroduceDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4047, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * The data goes through arguments rather than a constructor parameter, so the framework can
     * recreate the fragment with the same bytes.
     */
    public static CircleIntroduceDialog newInstance(byte[] introduceData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4047, (short) 2);
        if (redirector != null) {
            return (CircleIntroduceDialog) redirector.redirect((short) 2, introduceData);
        }
        Bundle bundle = new Bundle();
        bundle.putByteArray(INTRODUCE_KEY, introduceData);
        CircleIntroduceDialog circleIntroduceDialog = new CircleIntroduceDialog();
        circleIntroduceDialog.setArguments(bundle);
        return circleIntroduceDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4047, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before DialogFragment builds the dialog in onCreateDialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogFadeInFadeOut);
        // This is the host Activity, which onStart uses to read the screen size.
        mContext = getActivity();
        getData();
    }

    private void getData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4047, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getByteArray(INTRODUCE_KEY) != null) {
            // A fresh item is created and filled in place by JceCodec.decode from the stored
            // bytes.
            mCircleHomeIntroduceItem = new CircleHomeIntroduceItem();
            JceCodec.decode(mCircleHomeIntroduceItem, arguments.getByteArray(INTRODUCE_KEY));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4047, (short) 7);
        if (redirector != null) {
            return (View) redirector.redirect((short) 7, this, inflater, container, savedInstanceState);
        }
        // getDialog() is already set at this point, because DialogFragment creates the dialog
        // before it asks for the view.
        mRootView = loadView(inflater);
        initView();
        // Registers the bound view with the reporting collector before it is returned.
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    private View loadView(LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4047, (short) 8);
        if (redirector != null) {
            return (View) redirector.redirect((short) 8, this, inflater);
        }
        Window window = getDialog().getWindow();
        // The content frame serves only as the parent for the layout params. With attachToRoot set
        // to false, the fragment attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.dialog_circe_home_page_introduce, (ViewGroup) window.findViewById(android.R.id.content), false);
        // A fully transparent window background leaves only the layout's own shape visible,
        // centred on screen.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setGravity(Gravity.CENTER);
        return inflate;
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4047, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        mIntroduceContent = mRootView.findViewById(R.id.introduce_tag_content);
        mIntroduceSure = mRootView.findViewById(R.id.introduce_sure);
        mIntroduceTitle = mRootView.findViewById(R.id.introduce_title);
        initEvent();
        // Without a decoded item, the content and title stay as inflated.
        if (mCircleHomeIntroduceItem != null) {
            if (mCircleHomeIntroduceItem.richInfo != null) {
                mIntroduceContent.setTagText(mCircleHomeIntroduceItem.richInfo);
            }
            if (!TextUtils.isEmpty(mCircleHomeIntroduceItem.title)) {
                mIntroduceTitle.setVisibility(View.VISIBLE);
                mIntroduceTitle.setText(mCircleHomeIntroduceItem.title);
            } else {
                mIntroduceTitle.setVisibility(View.GONE);
                // With no title, only the content's top margin is set to UIHelper.DIP_12_PX.
                UIHelper.setMargins(mIntroduceContent, -100, UIHelper.DIP_12_PX, -100, -100);
            }
        }
        // Reporting runs after the item is decoded, because reportData chooses the element id from
        // its title.
        reportData(mIntroduceSure);
    }

    private void initEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4047, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        mIntroduceSure.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(4045, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, CircleIntroduceDialog.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4045, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // dismissAllowingStateLoss avoids the exception a plain dismiss would throw if the
                // host has already saved its state. The click is then reported to the collector.
                dismissAllowingStateLoss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        mIntroduceContent.setSpanClickListener(new TagTextView.SpanClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(4046, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, CircleIntroduceDialog.this);
                }
            }

            @Override
            public void spanClick(TextAttributeInfo textAttributeInfo, View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4046, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, textAttributeInfo, view);
                    return;
                }
                // A span with no action or an empty url does nothing.
                if (textAttributeInfo == null ||
                        textAttributeInfo.action == null ||
                        TextUtils.isEmpty(((Action) textAttributeInfo.action).url)) {
                    return;
                }
                if (!textAttributeInfo.action.url.startsWith("http://") && !textAttributeInfo.action.url.startsWith("https://")) {
                    ActionUtils.dispatchAction(getContext(), textAttributeInfo.action);
                } else {
                    Action action = ActionUtils.buildH5InteractAction(textAttributeInfo.action.url);
                    ActionUtils.dispatchAction(getContext(), action);
                }
            }
        });
    }

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4047, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        super.onStart();
        // The width is the shorter screen side minus 48 dp on each side. For example, a 1080 px
        // side with dip2px(48) at 144 px gives 1080 − 288 = 792 px; the height wraps the content.
        if (getDialog().getWindow() != null) {
            int width = UIHelper.getScreenMinSide(mContext);
            width = width - AppUtils.dip2px(48) * 2;
            getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4047, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, savedInstanceState);
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4047, (short) 5);
        if (redirector != null) {
            return (Dialog) redirector.redirect((short) 5, this, savedInstanceState);
        }
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Taps outside the window do not dismiss it, unlike BaseActionDialog.
        dialog.setCanceledOnTouchOutside(false);
        // Tags the dialog window with the page_live_order page id for reporting.
        ReportCenter.getReportProvider().setPageId(dialog, "page_live_order");
        return dialog;
    }

    private void reportData(View sureView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4047, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, sureView);
            return;
        }
        // The element id is empty when there is no item or title. It is circle_intro_popup when
        // the title contains 简介, and circle_tips_popup otherwise.
        String elementID = "";
        if (mCircleHomeIntroduceItem != null && !TextUtils.isEmpty(mCircleHomeIntroduceItem.title)) {
            if (mCircleHomeIntroduceItem.title.contains("简介")) {
                elementID = "circle_intro_popup";
            } else {
                elementID = "circle_tips_popup";
            }
        }
        // The same id is both set on the confirm view and sent as the eid parameter, and circle_id
        // is always sent as an empty string.
        ReportCenter.getReportProvider().setElementId(sureView, elementID);

        Map<String, String> reportKey = new HashMap<>();
        reportKey.put("eid", elementID);
        reportKey.put("circle_id", "");
        ReportCenter.getReportProvider().setElementParams(sureView, reportKey);
    }
}
