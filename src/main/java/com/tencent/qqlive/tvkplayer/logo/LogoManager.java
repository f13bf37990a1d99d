/*
 * Owns at most one logo renderer, static or dynamic, picked from the logo info it receives. It
 * creates, starts, stops and releases that renderer as the info and the manager's state change.
 * Context, container, full-screen flag and display mode are kept so that a replacement renderer
 * gets the same settings. Most other calls reach the renderer only when one exists. init marks the
 * manager started, so renderers created afterwards start at once, and reset tears the renderer
 * down and leaves later ones unstarted.
 */
package com.tencent.qqlive.tvkplayer.logo;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.tencent.qqlive.tvkplayer.logo.LogoPlugin.Define;
import com.tencent.qqlive.tvkplayer.logo.model.LogoData;
import com.tencent.qqlive.tvkplayer.logo.renderer.DynamicLogoRenderer;
import com.tencent.qqlive.tvkplayer.logo.renderer.LogoRenderer;
import com.tencent.qqlive.tvkplayer.logo.renderer.StaticLogoRenderer;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;

public class LogoManager {

	private static final String TAG = "TVKPlayer";

	/**
	 * Read only when a renderer is constructed; changing it later does not reach an existing
	 * renderer.
	 */
	public int displayMode = Define.DISPLAY_MODE_NORMAL;

	public ViewGroup container = null;
	public Context context = null;

	public LogoRenderer logoRenderer = null;

	public boolean fullScreen = false;

	/**
	 * Moves from IDLE to INIT in init and to RESET in reset; renderers built by updateLogo start
	 * themselves only while it is INIT.
	 */
	public int state = Define.LOGO_STATE_IDLE;
	/**
	 * Records the kind of the current renderer so that the next updateLogo can tell whether to
	 * replace it; reset leaves it unchanged.
	 */
	public int logoType = Define.LOGO_TYPE_INVALID;

	public LogoManager(Context context, ViewGroup container, boolean fullScreen) {

		this.context = context;
		this.container = container;
		this.fullScreen = fullScreen;

		LogUtil.i(TAG, "TVKPlayer[TVKLogoMgr]TVKLogoMgr=" + this);
	}

	public void setDisplayMode(int mode) {
		displayMode = mode;
	}

	public void updateSize(int videoWidth, int videoHeight) {
		if (logoRenderer != null) {
			logoRenderer.onSizeChange(videoWidth, videoHeight);
		}
	}

	public void refresh() {
		if (logoRenderer != null) {
			logoRenderer.refresh();
		}
	}

	public void init() {
		if (logoRenderer != null) {
			LogUtil.i(TAG, "TVKPlayer[TVKLogoMgr]init");
			logoRenderer.start();
		}
		// Set even when no renderer exists yet, so one created by a later updateLogo starts
		// itself.
		state = Define.LOGO_STATE_INIT;
	}

	public void updateLogo(LogoData.LogoInfo logoInfo) {
		if (logoInfo == null) {
			// A null info removes the logo, and the next non-null info builds a new renderer.
			if (logoRenderer != null) {
				logoRenderer.updateLogo(null);
				logoRenderer.stop();
				logoRenderer = null;
			}
		} else {
			if (TextUtils.isEmpty(logoInfo.dynamicUrl) && logoInfo.staticLogo == null) {
				initStaticLogo();
				// The type is stored only after the init call, because initStaticLogo and
				// initDynamicLogo compare against the previous type.
				logoType = Define.LOGO_TYPE_STATIC;
			} else {
				initDynamicLogo();
				logoType = Define.LOGO_TYPE_DYNAMIC;
			}

			logoRenderer.updateLogo(logoInfo);
		}
	}

	public void reset() {
		state = Define.LOGO_STATE_RESET;
		if (logoRenderer != null) {
			logoRenderer.stop();
			logoRenderer.release();
			logoRenderer = null;
		}
	}

	public void setScene(int playState) {
		if (logoRenderer != null) {
			logoRenderer.setScene(playState);
		}
	}

	public boolean isShowing() {
		// True in the IDLE and RESET states and when no renderer exists, so only a live renderer
		// can report false.
		boolean result = true;
		switch (state) {
		case Define.LOGO_STATE_IDLE:
		case Define.LOGO_STATE_RESET:
			break;
		default:
			if (logoRenderer != null) {
				result = logoRenderer.isShowing();
			}
			break;
		}
		return result;
	}

	public void setContainer(ViewGroup container, boolean fullScreen) {
		this.container = container;
		this.fullScreen = fullScreen;
		if (logoRenderer != null) {
			logoRenderer.setContainer(container, fullScreen);
		}
	}

	public void updatePosition(long videoPosition) {
		if (logoRenderer != null) {
			logoRenderer.updatePosition(videoPosition);
		}
	}

	// View size changes are not forwarded to the renderer.
	public void onSizeChange(int viewWidth, int viewHeight) {
	}

	private void initDynamicLogo() {
		// A renderer left over from a static logo is dropped first
		if (logoType == Define.LOGO_TYPE_STATIC) {
			if (logoRenderer != null) {
				logoRenderer.stop();
				logoRenderer.release();
				logoRenderer = null;
			}
		}

		// A renderer of the same type is reused, so repeated info of one kind only updates it.
		if (logoRenderer == null) {
			logoRenderer = new DynamicLogoRenderer(context, container, fullScreen, displayMode);
			if (state == Define.LOGO_STATE_INIT) {
				LogUtil.i(TAG, "TVKPlayer[TVKLogoMgr]dynamics nit");
				logoRenderer.start();
			}
		}
	}

	private void initStaticLogo() {
		// A renderer left over from a dynamic logo is dropped first
		if (logoType == Define.LOGO_TYPE_DYNAMIC) {
			if (logoRenderer != null) {
				logoRenderer.stop();
				logoRenderer.release();
				logoRenderer = null;
			}
		}

		if (logoRenderer == null) {
			logoRenderer = new StaticLogoRenderer(context, container, fullScreen, displayMode);
			if (state == Define.LOGO_STATE_INIT) {
				LogUtil.i(TAG, "TVKPlayer[TVKLogoMgr]static init");
				logoRenderer.start();
			}
		}
	}

}
