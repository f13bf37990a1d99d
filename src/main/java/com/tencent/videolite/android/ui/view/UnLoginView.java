/*
 * Placeholder for a signed-out user. It inflates view_unlogin, and a click on its root inside an
 * EventActivity opens the login dialog through LoginServer with the page id given to setPageId.
 * Every click, handled or not, is reported to EventCollector.
 */
package com.tencent.videolite.android.ui.view;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.reportapi.EventActivity;

public class UnLoginView extends RelativeLayout implements View.OnClickListener {

	private View rootView;
	/**
	 * Passed to LoginServer on click. It stays null until setPageId is called.
	 */
	private String pageId;

	public UnLoginView(Context context) {
		super(context);
		initView(context);
	}

	public UnLoginView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public UnLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_unlogin, this);

		rootView = findViewById(R.id.unlogin_root_view);
		// Only the root view gets this listener, so onClick compares against it.
		rootView.setOnClickListener(this);
	}

	public void setPageId(String pageId) {
		this.pageId = pageId;
	}

	@Override
	public void onClick(View v) {

		// Login starts only when the host context is an EventActivity; any other host just gets
		// the click report below.
		if (v == rootView && getContext() instanceof EventActivity) {
			LoginServer.getInstance().login((FragmentActivity) getContext(), pageId, 2,
					LoginPageType.LOGIN_DIALOG);

		}
		EventCollector.getInstance().onViewClicked(v);
	}

}
