/*
 * Exposes native app features to a Hippy JavaScript page: account data, key-value storage,
 * sharing, login, navigation, notification prompts, reporting and saving images to the gallery.
 * Most @HippyMethod calls answer through a Promise with a HippyMap whose "code" field is 0 for
 * success and -1 for failure; a few answer with a JSON string, and some never resolve at all.
 * Activity-bound calls use the host activity registered by setActivityView and go through
 * isActivityAlive first; with no live activity they return silently. Image saving runs
 * saveImageToLocalPromise, requestStoragePermissionAndSave, dispatchSaveImage, saveUrlImage or
 * saveBase64Image on an IO thread, and finally insertImageToGallery, which resolves the promise
 * from a posted runnable. Every method, and the constructor, first asks PatchRedirectCenter for a
 * redirector; if one is returned, the call is handed to it and the method's own body is skipped.
 */
package com.tencent.videolite.android.business.evvivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.example.business_evvivo.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.mtt.hippy.HippyEngineContext;
import com.tencent.mtt.hippy.annotation.HippyMethod;
import com.tencent.mtt.hippy.annotation.HippyNativeModule;
import com.tencent.mtt.hippy.common.HippyMap;
import com.tencent.mtt.hippy.modules.Promise;
import com.tencent.mtt.hippy.modules.nativemodules.HippyNativeModuleBase;
import com.tencent.qqlive.modules.login.userinfo.UserAccount;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.model.EvvivoLocalCacheModel;
import com.tencent.videolite.android.datamodel.model.JsConfig;
import com.tencent.videolite.android.datamodel.webInterfaceManage.WebGetCodeRequest;
import com.tencent.videolite.android.datamodel.webInterfaceManage.WebGetCodeResponse;
import com.tencent.videolite.android.share.api.bean.SimpleShareItemType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.eventbus.index.ConfigUpdater;
import app.account.AccountManager;
import app.activity.util.ActivityMonitor;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.config.flags.KvConfig;
import permission.PermissionManager;
import app.ai.digest.markdown.ExternalStorageUtil;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import evvivo.bundle.util.BundlePathUtils;
import app.pay.ui.PayManager;
import app.route2.ActionUtils;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import app.common.AppHolder;
import app.common.AppInitializer;
import app.common.GsonUtil;
import app.threading.ThreadDispatcher;
import app.ui.util.ClickThrottle;
import app.ui.util.DeviceUtils;
import app.ui.util.FileUtils2;
import app.comment2.PermissionHelper;
import app.config.flags.AppContextHolder;
import n.z.h0.a.v2.report.ReportCenter;
import app.share.dialog.ShareDialogPresenter;

import org.json.JSONException;
import org.json.JSONObject;

@HippyNativeModule(name = "YSPEvvivoNativeFunctionModule")
public class EvvivoNatvieFunctionModule extends HippyNativeModuleBase {

	/**
	 * Tag for the verbose log written by showPayInfo.
	 */
	public static final String LOG_TAG = "EvvivoNatvieFunctionModu";
	/**
	 * Same string as the module annotation; invokeLoginWithPromise passes it to LoginServer.login
	 * as the caller name.
	 */
	public static final String MODULE_NAME = "YSPEvvivoNativeFunctionModule";
	/**
	 * Same value as the "type" string that dispatchSaveImage compares for downloadable images;
	 * that method compares the literal, not this constant.
	 */
	public static final String TYPE_URL = "url";
	/**
	 * Same value as the "type" string that dispatchSaveImage compares for inline image data.
	 */
	public static final String TYPE_BASE64 = "base64";
	/**
	 * Null until setActivityView runs. It is held weakly, so this module does not keep a closed
	 * activity in memory; callers use isActivityAlive before dereferencing it.
	 */
	public WeakReference<CommonActivity> activityWeakReference;

	private Map<String, Object> convertToMap(HippyMap map) {
		// If a redirector is registered, the redirector computes the result and the body below
		// does not run. Every method below opens with this same check.
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 32);
		if (redirector != null) {
			return (Map<String, Object>) redirector.redirect((short) 32, this, map);
		}
		// Returns null for both a missing map and an empty one, so callers must handle null and
		// not only an empty map.
		if (map == null || map.size() == 0) {
			return null;
		}
		Map<String, Object> hashMap = new HashMap<>();
		// Values are copied as they are, except nested HippyMaps, which are converted recursively.
		// For example, {a:1, b:{c:2}} becomes a HashMap with a→1 and b→HashMap{c→2}; any other
		// container type is passed through unconverted.
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			// nested maps are converted recursively
			if (entry.getValue() instanceof HippyMap) {
				hashMap.put(entry.getKey(), convertToMap((HippyMap) entry.getValue()));
			} else {
				hashMap.put(entry.getKey(), entry.getValue());
			}
		}
		return hashMap;
	}

	private String downloadImage(String str) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 24);
		if (redirector != null) {
			return (String) redirector.redirect((short) 24, this, str);
		}
		// Starts true so that a directory that already exists counts as ready; only a failed
		// mkdirs turns it false.
		boolean dirReady = true;
		final String storageDir = FileUtils2.getStorageDir();
		final String suffix = str.substring(str.lastIndexOf("."));
		// The file name is the current time in milliseconds plus the suffix, giving a new file on
		// each call.
		final String filePath = storageDir + "/Download/image/" + new Date().getTime() + suffix;
		boolean saved = false;
		FileOutputStream outputStream = null;
		InputStream inputStream = null;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(str).openConnection();
			connection.setRequestMethod("GET");
			// Only the connect timeout is set, to 10000 ms.
			connection.setConnectTimeout(10000);
			// The connection is opened before the directory is created, so a failed request throws
			// first and leaves no new directory behind.
			inputStream = connection.getInputStream();
			File dir = new File(storageDir + "/Download/image/");
			if (!dir.exists()) {
				dirReady = dir.mkdirs();
			}
			if (dirReady) {
				outputStream = new FileOutputStream(new File(filePath));
				// Copies the response body to the file in 512-byte chunks until read returns -1 at
				// end of stream.
				byte[] buffer = new byte[512];
				int read;
				while ((read = inputStream.read(buffer)) != -1) {
					outputStream.write(buffer, 0, read);
				}
			}
			// This line is reached only when nothing above threw, so saved ends true only after a
			// full copy into a ready directory.
			saved = dirReady;
		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (Exception e3) {
					e3.printStackTrace();
				}
			}
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e4) {
					e4.printStackTrace();
				}
			}
		}
		// A null result means failure; insertImageToGallery turns it into code -1.
		return saved ? filePath : null;
	}

	private boolean isActivityAlive() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 5);
		if (redirector != null) {
			return (Boolean) redirector.redirect((short) 5, this);
		}
		WeakReference<CommonActivity> weakReference = this.activityWeakReference;
		if (weakReference == null) {
			return false;
		}
		Activity activity = weakReference.get();
		// An activity that is finishing or destroyed counts as gone, just like one that has been
		// collected.
		return activity != null && !activity.isDestroyed() && !activity.isFinishing();
	}

	private boolean isImageSuffix(String str) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 23);
		if (redirector != null) {
			return (Boolean) redirector.redirect((short) 23, this, str);
		}
		// The match is exact and case-sensitive, so ".PNG" and ".jpeg" are rejected.
		return ".png".equals(str) || ".jpg".equals(str) || ".gif".equals(str);
	}

	private void saveBase64Image(final Promise promise, final HippyMap evvivoMap, final String str) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 21);
		if (redirector != null) {
			redirector.redirect((short) 21, this, promise, evvivoMap, str);
			return;
		}
		// With empty data no task is scheduled and the promise is not resolved here.
		if (!TextUtils.isEmpty(str)) {
			ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
				{
					IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(639, (short) 1);
					if (redirector1 != null) {
						redirector1.redirect((short) 1, this, EvvivoNatvieFunctionModule.this, str, evvivoMap, promise);
					}
				}

				@Override
				public void run() {
					IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(639, (short) 2);
					if (redirector1 != null) {
						redirector1.redirect((short) 2, this);
						return;
					}
					// Decoding and writing the data run on the IO thread; the returned path, or
					// empty or null on failure, decides the code that insertImageToGallery sends
					// back.
					insertImageToGallery(ExternalStorageUtil.saveBase64Image(str), evvivoMap, promise);
				}
			});
		}
	}

	/**
	 * evvivoMap is the JavaScript request and evvivoMap2 is the result map that every branch
	 * resolves.
	 */
	private void dispatchSaveImage(HippyMap evvivoMap, Promise promise, HippyMap evvivoMap2) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 19);
		if (redirector != null) {
			redirector.redirect((short) 19, this, evvivoMap, promise, evvivoMap2);
			return;
		}
		String string = evvivoMap.getString("type");
		// Each of the three failures in the url branch resolves code -1: an empty url, a url that
		// is not http, or a suffix that is not an image.
		if (string.equals("url")) {
			String string2 = evvivoMap.getString("url");
			if (TextUtils.isEmpty(string2)) {
				evvivoMap2.pushInt("code", -1);
				promise.resolve(evvivoMap2);
				return;
			}
			if (AppUtils.isHttpUrl(string2)) {
				int lastIndexOf = string2.lastIndexOf(".");
				if (lastIndexOf < 0 || !isImageSuffix(string2.substring(lastIndexOf))) {
					evvivoMap2.pushInt("code", -1);
					promise.resolve(evvivoMap2);
					return;
				}
				saveUrlImage(promise, evvivoMap2, string2);
			} else {
				evvivoMap2.pushInt("code", -1);
				promise.resolve(evvivoMap2);
			}
		} else if (string.equals("base64")) {
			// For type base64, the image data is read from the same "url" key.
			String string3 = evvivoMap.getString("url");
			if (TextUtils.isEmpty(string3)) {
				evvivoMap2.pushInt("code", -1);
				promise.resolve(evvivoMap2);
				return;
			}
			saveBase64Image(promise, evvivoMap2, string3);
		}
	}

	private void insertImageToGallery(final String str, final HippyMap evvivoMap, final Promise promise) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 20);
		if (redirector != null) {
			redirector.redirect((short) 20, this, str, evvivoMap, promise);
			return;
		}
		// The rest of the work runs in a runnable posted through HandlerUtils, so the gallery
		// insert and the promise resolution happen there rather than on the IO thread that
		// produced the path.
		HandlerUtils.post(new Runnable() {
			{
				IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(638, (short) 1);
				if (redirector1 != null) {
					redirector1.redirect((short) 1, this, EvvivoNatvieFunctionModule.this, str, evvivoMap, promise);
				}
			}

			@Override
			public void run() {
				IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(638, (short) 2);
				if (redirector1 != null) {
					redirector1.redirect((short) 2, this);
					return;
				}
				// Code 0 is resolved as soon as a path exists, before the gallery insert; a later
				// insert failure or a gone activity is not reported back to the page.
				if (!TextUtils.isEmpty(str)) {
					evvivoMap.pushInt("code", 0);
					promise.resolve(evvivoMap);
					try {
						// If the activity is gone, the file stays on disk but is not added to the
						// gallery.
						if (isActivityAlive()) {
							// MediaStore copies the file into the image collection and uses the
							// path as both title and description.
							MediaStore.Images.Media.insertImage(activityWeakReference.get().getContentResolver(), str, str, null);
							// The broadcast asks the media scanner to index the saved file as
							// well.
							Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
							intent.setData(Uri.fromFile(new File(str)));
							activityWeakReference.get().sendBroadcast(intent);
						}
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				} else {
					evvivoMap.pushInt("code", -1);
					promise.resolve(evvivoMap);
				}
			}
		});
	}

	/**
	 * The argument order differs from dispatchSaveImage: evvivoMap here is the result map and
	 * evvivoMap2 is the request, and they are swapped back when forwarded.
	 */
	private void requestStoragePermissionAndSave(final Promise promise, final HippyMap evvivoMap, final HippyMap evvivoMap2) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 18);
		if (redirector != null) {
			redirector.redirect((short) 18, this, promise, evvivoMap, evvivoMap2);
			return;
		}
		// If the permission is already held, the save starts at once with no prompt.
		if (PermissionManager.getInstance().hasPermission(AppContextHolder.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
			dispatchSaveImage(evvivoMap2, promise, evvivoMap);
		} else {
			// The request is shown over the current top activity, not the registered one. A grant
			// continues the save; all three refusal callbacks resolve code -1.
			PermissionHelper.requestPermissions(ActivityMonitor.getTopActivity(), R.string.screen_shot_storage_permission_tips, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, PermissionHelper.policyRationale, new PermissionHelper.PermissionCallback() {
				{
					IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(637, (short) 1);
					if (redirector1 != null) {
						redirector1.redirect((short) 1, this, EvvivoNatvieFunctionModule.this, evvivoMap2, promise, evvivoMap);
					}
				}

				@Override
				public void goSystemPermissionPage() {
					IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(637, (short) 3);
					if (redirector1 != null) {
						redirector1.redirect((short) 3, this);
						return;
					}
					evvivoMap.pushInt("code", -1);
					promise.resolve(evvivoMap);
				}

				@Override
				public void granted(String str) {
					IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(637, (short) 2);
					if (redirector1 != null) {
						redirector1.redirect((short) 2, this, str);
						return;
					}
					dispatchSaveImage(evvivoMap2, promise, evvivoMap);
				}

				@Override
				public void notGoSystemPermissionPage(String str) {
					IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(637, (short) 4);
					if (redirector1 != null) {
						redirector1.redirect((short) 4, this, str);
						return;
					}
					evvivoMap.pushInt("code", -1);
					promise.resolve(evvivoMap);
				}

				@Override
				public void unGranted(String str) {
					IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(637, (short) 5);
					if (redirector1 != null) {
						redirector1.redirect((short) 5, this, str);
						return;
					}
					evvivoMap.pushInt("code", -1);
					promise.resolve(evvivoMap);
					// After resolving -1, a dialog explaining the storage permission is also shown
					// on the top activity.
					PermissionManager.showPermissionDialog(ActivityMonitor.getTopActivity(), ActivityMonitor.getTopActivity().getResources().getString(R.string.screen_shot_storage_permission_tips));
				}
			});
		}
	}

	private void saveUrlImage(final Promise promise, final HippyMap evvivoMap, final String str) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 22);
		if (redirector != null) {
			redirector.redirect((short) 22, this, promise, evvivoMap, str);
			return;
		}
		// The download runs on the IO thread because downloadImage does blocking network and file
		// I/O.
		ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
			{
				IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(640, (short) 1);
				if (redirector1 != null) {
					redirector1.redirect((short) 1, this, EvvivoNatvieFunctionModule.this, str, evvivoMap, promise);
				}
			}

			@Override
			public void run() {
				IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(640, (short) 2);
				if (redirector1 != null) {
					redirector1.redirect((short) 2, this);
					return;
				}
				insertImageToGallery(downloadImage(str), evvivoMap, promise);
			}
		});
	}

	@HippyMethod(name = "forceUpdateWithPromise")
	public void forceUpdate(HippyMap evvivoMap, final Promise promise) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 28);
		if (redirector != null) {
			redirector.redirect((short) 28, this, evvivoMap, promise);
			return;
		}
		// A call that counts as a rapid repeat returns at once and its promise is left unresolved.
		if (ClickThrottle.isRapidRepeat()) {
			return;
		}
		final HippyMap evvivoMap2 = new HippyMap();
		// Works only when the live activity implements ConfigUpdater; otherwise nothing runs and
		// the promise stays pending.
		if (isActivityAlive() && this.activityWeakReference.get() instanceof ConfigUpdater) {
			((ConfigUpdater) this.activityWeakReference.get()).forcedUpdate(evvivoMap, new ConfigUpdater.UpdateListener() {
				{
					IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(643, (short) 1);
					if (redirector1 != null) {
						redirector1.redirect((short) 1, this, EvvivoNatvieFunctionModule.this, evvivoMap2, promise);
					}
				}

				@Override
				public void onFailure() {
					IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(643, (short) 2);
					if (redirector1 != null) {
						redirector1.redirect((short) 2, this);
						return;
					}
					evvivoMap2.pushInt("code", -1);
					promise.resolve(evvivoMap2);
				}

				@Override
				public void success() {
					IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(643, (short) 3);
					if (redirector1 != null) {
						redirector1.redirect((short) 3, this);
						return;
					}
					// Success here is reported as code 1, not the 0 that other methods in this
					// module use.
					evvivoMap2.pushInt("code", 1);
					promise.resolve(evvivoMap2);
				}
			});
		}
	}

	/**
	 * Also used by getUserInfoWithPromise as its "userInfo" value. It returns an empty object when
	 * no one is logged in or there is no current account.
	 */
	public JSONObject buildUserInfoJson() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 9);
		if (redirector != null) {
			return (JSONObject) redirector.redirect((short) 9, this);
		}
		JSONObject jSONObject = new JSONObject();
		if (LoginServer.getInstance().isLoggedIn()) {
			try {
				final UserAccount currentUserAccount = AccountManager.getInstance().getCurrentUserAccount();
				final AccountUserInfoWrapper userInfoWrapper = AccountManager.getInstance().getUserInfoWrapper();
				if (currentUserAccount != null) {
					Map<String, Object> userInfo = new HashMap<>();
					userInfo.put("nickname", currentUserAccount.getNickName());
					userInfo.put("headImgUrl", currentUserAccount.getHeadImgUrl());
					// The VIP fields are added only when both the wrapper and its accountUserInfo
					// are present.
					if (userInfoWrapper != null && userInfoWrapper.accountUserInfo != null) {
						userInfo.put("isVip", userInfoWrapper.accountUserInfo.isVip);
						userInfo.put("vipEndTime", userInfoWrapper.accountUserInfo.vipEndTime);
					}
					// The entries go through a map into the JSON; org.json's put treats a null
					// value as removing the key, so a null nickname leaves that key out.
					for (Map.Entry<String, Object> entry : userInfo.entrySet()) {
						jSONObject.put(entry.getKey(), entry.getValue());
					}
				}
			} catch (JSONException e) {
				// On a JSON error, any partly filled object is dropped and an empty one is
				// returned.
				jSONObject = new JSONObject();
			}
		}
		return jSONObject;
	}

	@HippyMethod(name = "getCodeWithPromise")
	public void getCodeWithPromise(HippyMap evvivoMap, final Promise promise) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 16);
		if (redirector != null) {
			redirector.redirect((short) 16, this, evvivoMap, promise);
			return;
		}
		// With no key, the method resolves code -1 at once and sends no request.
		String string = evvivoMap.getString("getCodeRequestKey");
		final HippyMap evvivoMap2 = new HippyMap();
		if (TextUtils.isEmpty(string)) {
			evvivoMap2.pushInt("code", -1);
			evvivoMap2.pushString("msg", "getCodeRequestKey get is null ");
			promise.resolve(evvivoMap2);
		} else {
			WebGetCodeRequest webGetCodeRequest = new WebGetCodeRequest();
			webGetCodeRequest.query = string;
			// The request object rides as the task's tag, and the callback resolves the shared
			// result map on success or failure.
			HttpEngine.createRequest(JceHttpPostTask.class).setTag(webGetCodeRequest).setCallback(new BaseRequest.RequestCallback() {
				{
					IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(636, (short) 1);
					if (redirector1 != null) {
						redirector1.redirect((short) 1, this, EvvivoNatvieFunctionModule.this, evvivoMap2, promise);
					}
				}

				@Override
				public void onSuccess(int i, RequestData requestData, ResponseData responseData) {
					IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(636, (short) 2);
					if (redirector1 != null) {
						redirector1.redirect((short) 2, new Object[]{this, Integer.valueOf(i), requestData, responseData});
						return;
					}
					// The instanceof test also covers a null result, so an unexpected or missing
					// response is reported as "webGetCodeResponse get is null".
					WebGetCodeResponse response = (responseData.getResult() instanceof WebGetCodeResponse) ? (WebGetCodeResponse) responseData.getResult() : null;
					if (response != null) {
						String string = response.data;
						// Only a non-empty data string counts as success: code 0 with "data"; an
						// empty one gives code -1.
						if (!TextUtils.isEmpty(string)) {
							evvivoMap2.pushInt("code", 0);
							evvivoMap2.pushString("data", string);
							promise.resolve(evvivoMap2);
						} else {
							evvivoMap2.pushInt("code", -1);
							evvivoMap2.pushString("msg", "date get is null");
							promise.resolve(evvivoMap2);
						}
					} else {
						evvivoMap2.pushInt("code", -1);
						evvivoMap2.pushString("msg", "webGetCodeResponse get is null");
						promise.resolve(evvivoMap2);
					}
				}

				@Override
				public void onFailure(int i, RequestData requestData, ResponseData responseData, Throwable th) {
					IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(636, (short) 3);
					if (redirector1 != null) {
						redirector1.redirect((short) 3, this, Integer.valueOf(i), requestData, responseData, th);
						return;
					}
					// A transport failure resolves code -1 with a fixed message; the exception is
					// not passed on to the page.
					evvivoMap2.pushInt("code", -1);
					evvivoMap2.pushString("msg", "Request onFailure");
					promise.resolve(evvivoMap2);
				}
			}).getRequestType();
		}
	}

	@HippyMethod(name = "getCommonInfo")
	public void getCommonInfo(HippyMap evvivoMap, Promise promise) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 27);
		if (redirector != null) {
			redirector.redirect((short) 27, this, evvivoMap, promise);
			return;
		}
		String str = "";
		AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
		// The "guid" field gets the provider's process name, or an empty string when no
		// AppInfoProvider is registered.
		String processName = appInfoProvider != null ? appInfoProvider.getProcessName() : str;
		HippyMap evvivoMap2 = new HippyMap();
		evvivoMap2.pushString("guid", processName);
		// Both version fields are read from DeviceUtils static fields at the time of the call.
		evvivoMap2.pushString("version", DeviceUtils.appVersionName);
		evvivoMap2.pushString("versionCode", DeviceUtils.appVersionCode);
		promise.resolve(evvivoMap2);
	}

	@HippyMethod(name = "getConfigInfoWithPromise")
	public void getConfigInfoWithPromise(HippyMap evvivoMap, Promise promise) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 6);
		if (redirector != null) {
			redirector.redirect((short) 6, this, evvivoMap, promise);
			return;
		}
		final JsConfig jsConfig = new JsConfig();
		// The page version is looked up by the request's "page" value; the core version does not
		// depend on the request.
		jsConfig.setJsFileVersion(BundlePathUtils.getPageVersionSafe(evvivoMap.getString("page")));
		jsConfig.setCoreJsFileVersion(BundlePathUtils.getVendorVersion());
		// Test mode is true only when the stored environment flag equals 1.
		jsConfig.setTest(((Integer) KvConfig.kvEnv.get()).intValue() == 1);
		// The resolved value is a Gson JSON string, not a HippyMap.
		promise.resolve(GsonUtil.getGson().toJson(jsConfig));
	}

	@HippyMethod(name = "getCookieWithPromise")
	public void getCookieWithPromise(HippyMap evvivoMap, Promise promise) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 12);
		if (redirector != null) {
			redirector.redirect((short) 12, this, evvivoMap, promise);
			return;
		}
		// The request value is read but not used; the cookie does not depend on the request.
		evvivoMap.getString("getCookieInfoRequest");
		String str = AccountManager.getInstance().getCookie();
		AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
		String str2 = ";alverex=";
		String str3 = "";
		if (appInfoProvider != null) {
			str3 = appInfoProvider.getCountry();
		}
		// The country is appended as an extra cookie pair. For example, cookie "a=b" and country
		// "CN" give "a=b;alverex=CN"; with no provider the pair has an empty value.
		str = str + str2 + str3;
		HippyMap evvivoMap2 = new HippyMap();
		if (!TextUtils.isEmpty(str)) {
			evvivoMap2.pushInt("code", 0);
			evvivoMap2.pushString("getCookieInfoResponse", str);
			promise.resolve(evvivoMap2);
		} else {
			evvivoMap2.pushInt("code", -1);
			promise.resolve(evvivoMap2);
		}
	}

	@HippyMethod(name = "getKVWithPromise")
	public void getKVWithPromise(HippyMap evvivoMap, Promise promise) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 15);
		if (redirector != null) {
			redirector.redirect((short) 15, this, evvivoMap, promise);
			return;
		}
		// Reads from the private "EvvivoJsKv" preferences that saveKVWithPromise writes to; an
		// empty key skips the lookup.
		String string = evvivoMap.getString("getKVRequestKey");
		String string2 = null;
		if (!TextUtils.isEmpty(string)) {
			string2 = AppInitializer.getContext().getSharedPreferences("EvvivoJsKv", 0).getString(string, null);
		}
		// The parameter variable is reused for the result map, and the request map is no longer
		// needed.
		evvivoMap = new HippyMap();
		// A missing value and a stored empty string both produce code -1.
		if (!TextUtils.isEmpty(string2)) {
			evvivoMap.pushInt("code", 0);
			evvivoMap.pushString("resultKVRequestKey", string2);
			promise.resolve(evvivoMap);
		} else {
			evvivoMap.pushInt("code", -1);
			promise.resolve(evvivoMap);
		}
	}

	@HippyMethod(name = "getNotificationPermissions")
	public void getNotificationPermissions(HippyMap evvivoMap, final Promise promise) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 25);
		if (redirector != null) {
			redirector.redirect((short) 25, this, evvivoMap, promise);
			return;
		}
		// With no live activity the promise is left unresolved.
		if (!isActivityAlive()) {
			return;
		}
		final HippyMap evvivoMap2 = new HippyMap();
		// When the push guide is suppressed, code 0 is resolved and no dialog is shown.
		if (NotificationPermissionHelper2.isPushGuideSuppressed()) {
			evvivoMap2.pushInt("code", 0);
			promise.resolve(evvivoMap2);
		} else {
			HandlerUtils.post(new Runnable() {
				{
					IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(642, (short) 1);
					if (redirector1 != null) {
						redirector1.redirect((short) 1, this, EvvivoNatvieFunctionModule.this, evvivoMap2, promise);
					}
				}

				@Override
				public void run() {
					IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(642, (short) 2);
					if (redirector1 != null) {
						redirector1.redirect((short) 2, this);
						return;
					}
					// Keeps a reference to the posted runnable so the listener's initializer can
					// hand it to a redirector.
					final Runnable notificationTask = this;
					NotificationPermissionHelper2.NotificationDialogListener dialogListener = new NotificationPermissionHelper2.NotificationDialogListener() {
						{
							IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(641, (short) 1);
							if (redirector2 != null) {
								redirector2.redirect((short) 1, this, notificationTask);
							}
						}

						@Override
						public void onClick(int i) {
							IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(641, (short) 2);
							if (redirector2 != null) {
								redirector2.redirect((short) 2, this, i);
								return;
							}
							// Only a click with value -2 resolves, with code 1; any other value
							// leaves the promise pending.
							if (i == -2) {
								evvivoMap2.pushInt("code", 1);
								promise.resolve(evvivoMap2);
							}
						}

						@Override
						public void showNotificationDialog(CommonDialog commonDialog) {
							IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(641, (short) 3);
							if (redirector2 != null) {
								redirector2.redirect((short) 3, this, commonDialog);
							}
						}
					};
					// The dialog is shown from the posted runnable using the registered activity.
					NotificationPermissionHelper2.showNotificationPermissionDialog(activityWeakReference.get(), dialogListener);
				}
			});
		}
	}

	@HippyMethod(name = "getUserInfoWithPromise")
	public void getUserInfoWithPromise(HippyMap evvivoMap, Promise promise) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 8);
		if (redirector != null) {
			redirector.redirect((short) 8, this, evvivoMap, promise);
			return;
		}
		try {
			JSONObject jSONObject = new JSONObject();
			String str = "";
			String loginType;
			// Each known login type maps to a short tag; any other type gives an empty tag, and
			// "type" is then left out of the result.
			switch (LoginServer.getInstance().getMajorLoginType()) {
				case QQ:
					loginType = "qq";
					break;
				case WX:
					loginType = "wx";
					break;
				case WEIBO:
					loginType = "weibo";
					break;
				case MOBILE:
					loginType = "mobile";
					break;
				default:
					loginType = "";
					break;
			}
			if (!TextUtils.isEmpty(loginType)) {
				jSONObject.put("type", loginType);
			}
			jSONObject.put("userInfo", buildUserInfoJson());
			// The reply is assembled as text. For example, a logged-in WX user gets {"errCode":0,
			// "errMsg":"", "result":{"type":"wx","userInfo":{...}}}; a logged-out user gets
			// errCode 1 and "not login".
			promise.resolve(String.format("{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}", Integer.valueOf(LoginServer.getInstance().isLoggedIn() ? 0 : 1), !LoginServer.getInstance().isLoggedIn() ? "not login" : str, jSONObject.toString()));
		} catch (JSONException jSONException) {
			// A fixed error reply is sent if building the JSON fails.
			promise.resolve("{\"errCode\":1, \"errMsg\":\"app error\", \"result\":{}}");
		}
	}

	@HippyMethod(name = "invokeLoginWithPromise")
	public void invokeLoginWithPromise(HippyMap evvivoMap, Promise promise) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 11);
		if (redirector != null) {
			redirector.redirect((short) 11, this, evvivoMap, promise);
			return;
		}
		// The request value is read and discarded. The login dialog is opened with the application
		// context and this module's name, and the promise is not resolved here.
		evvivoMap.getString("invokeLoginRequest");
		Context context = AppInitializer.getContext();
		LoginServer.getInstance().login(context, EvvivoNatvieFunctionModule.MODULE_NAME, 1, LoginPageType.LOGIN_DIALOG);
	}

	@HippyMethod(name = "invokeShareWithPromise")
	public void invokeShareWithPromise(HippyMap evvivoMap, final Promise promise) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 13);
		if (redirector != null) {
			redirector.redirect((short) 13, this, evvivoMap, promise);
			return;
		}
		// With no live activity the promise is left unresolved.
		if (!isActivityAlive()) {
			return;
		}
		final HippyMap evvivoMap2 = new HippyMap();
		try {
			final String string = evvivoMap.getString("shareTitle");
			final String string2 = evvivoMap.getString("shareSubtitle");
			final String string3 = evvivoMap.getString("shareUrl");
			final String string4 = evvivoMap.getString("shareImgUrl");
			final String string5 = evvivoMap.getString("shareFrom");
			final String string6 = evvivoMap.getString("shareId");
			final ShareItem shareItem = new ShareItem();
			shareItem.shareFrom = string5;
			shareItem.shareId = string6;
			shareItem.shareTitle = string;
			shareItem.shareSubtitle = string2;
			shareItem.shareUrl = string3;
			shareItem.shareImgUrl = string4;
			shareItem.canShare = true;
			// These fixed tag values go with every share from this page; item_id is always empty.
			Map<String, String> hashMap = new HashMap<>();
			hashMap.put("scene", "2");
			hashMap.put("item_type", "3");
			hashMap.put("item_id", "");
			shareItem.setTag(hashMap);

			// The share UI is started from a runnable posted through HandlerUtils, using the
			// registered activity.
			HandlerUtils.post(new Runnable() {
				{
					IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(635, (short) 1);
					if (redirector1 != null) {
						redirector1.redirect((short) 1, this, EvvivoNatvieFunctionModule.this, shareItem, evvivoMap2, promise);
					}
				}

				@Override
				public void run() {
					IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(635, (short) 2);
					if (redirector1 != null) {
						redirector1.redirect((short) 2, this);
						return;
					}
					final Runnable shareTask = this;
					ShareUtils.shareQuietly(activityWeakReference.get(), shareItem, new ShareDialogPresenter() {
						{
							IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(634, (short) 1);
							if (redirector2 != null) {
								redirector2.redirect((short) 1, this, shareTask);
							}
						}

						@Override
						public void onClose(int i) {
							IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(634, (short) 3);
							if (redirector2 != null) {
								redirector2.redirect((short) 3, this, i);
								return;
							}
							// A close with value 2 leaves the promise unresolved; any other close
							// resolves with share_result false.
							if (i != 2) {
								final JSONObject jSONObject = new JSONObject();
								try {
									jSONObject.put("share_result", false);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								evvivoMap2.pushInt("code", 0);
								evvivoMap2.pushString("message", "");
								evvivoMap2.pushString("object", jSONObject.toString());
								promise.resolve(evvivoMap2);
							}
						}

						@Override
						public void onShareClick(SimpleShareItemType simpleShareItemType, int i, int i2) {
							IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(634, (short) 2);
							if (redirector2 != null) {
								redirector2.redirect((short) 2, new Object[]{this, simpleShareItemType, Integer.valueOf(i), Integer.valueOf(i2)});
								return;
							}
							JSONObject jSONObject = new JSONObject();
							try {
								jSONObject.put("share_result", true);
							} catch (JSONException jSONException) {
								jSONException.printStackTrace();
							}
							// A copy action leaves the promise pending; any other share target
							// resolves with share_result true.
							if (simpleShareItemType != SimpleShareItemType.TYPE_COPY) {
								evvivoMap2.pushInt("code", 0);
								evvivoMap2.pushString("message", "");
								evvivoMap2.pushString("object", jSONObject.toString());
								promise.resolve(evvivoMap2);
							}
						}
					});
				}
			});
		} catch (Exception exception) {
			// If reading the request fails, only a trace is logged and the promise stays
			// unresolved.
			LogTools.dispatchAction("SimpleTracer", "invokeShareWithPromise", "", "parse fail");
		}
	}

	@HippyMethod(name = "jumpActionWithPromise")
	public void jumpActionWithPromise(HippyMap evvivoMap, Promise promise) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 10);
		if (redirector != null) {
			redirector.redirect((short) 10, this, evvivoMap, promise);
			return;
		}
		// Opens the action string from "jumpActionRequest" using the application context from
		// AppHolder; there is no reply.
		ActionUtils.openUrl(AppHolder.provide(), evvivoMap.getString("jumpActionRequest"));
	}

	@HippyMethod(name = "localStorageGet")
	public void localStorageGet(HippyMap evvivoMap, Promise promise) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 30);
		if (redirector != null) {
			redirector.redirect((short) 30, this, evvivoMap, promise);
			return;
		}
		// This store is the KvConfig cache model and is separate from the SharedPreferences used
		// by getKVWithPromise.
		EvvivoLocalCacheModel evvivoLocalCacheModel = KvConfig.evvivoLocalCache.get();
		HippyMap evvivoMap2 = new HippyMap();
		if (evvivoLocalCacheModel == null) {
			evvivoMap2.pushInt("code", -1);
			promise.resolve(evvivoMap2);
		} else {
			LinkedHashMap<String, String> localCache = evvivoLocalCacheModel.getLocalCache();
			// A missing model and an empty map both give code -1, so get fails until a first set
			// has stored something.
			if (Utils.isEmpty(localCache)) {
				evvivoMap2.pushInt("code", -1);
				promise.resolve(evvivoMap2);
			} else {
				// A key that is not in the cache still gives code 0, with a null "value".
				String str = localCache.get(evvivoMap.getString("key"));
				evvivoMap = new HippyMap();
				evvivoMap.pushInt("code", 0);
				evvivoMap.pushString("value", str);
				promise.resolve(evvivoMap);
			}
		}
	}

	@HippyMethod(name = "localStorageSet")
	public void localStorageSet(HippyMap evvivoMap, Promise promise) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 29);
		if (redirector != null) {
			redirector.redirect((short) 29, this, evvivoMap, promise);
			return;
		}
		LinkedHashMap<String, String> contains;
		// Rejects only a null model or a null map; unlike localStorageGet, an empty map is
		// accepted, which lets the first value be stored.
		EvvivoLocalCacheModel evvivoLocalCacheModel = KvConfig.evvivoLocalCache.get();
		HippyMap evvivoMap2 = new HippyMap();
		if (evvivoLocalCacheModel == null) {
			evvivoMap2.pushInt("code", -1);
			promise.resolve(evvivoMap2);
		} else {
			contains = evvivoLocalCacheModel.getLocalCache();
			if (contains == null) {
				evvivoMap2.pushInt("code", -1);
				promise.resolve(evvivoMap2);
				return;
			}
			// The map is changed in place, and the whole model is then saved back so the change
			// persists; a key that already exists is overwritten.
			contains.put(evvivoMap.getString("key"), evvivoMap.getString("value"));
			KvConfig.evvivoLocalCache.save(evvivoLocalCacheModel);
			evvivoMap2.pushInt("code", 0);
			promise.resolve(evvivoMap2);
		}
	}

	@HippyMethod(name = "onEvvivoPageBack")
	public void onEvvivoPageBack(HippyMap evvivoMap, Promise promise) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 7);
		if (redirector != null) {
			redirector.redirect((short) 7, this, evvivoMap, promise);
			return;
		}
		// Closes the host page by finishing the registered activity; there is no reply.
		if (isActivityAlive()) {
			this.activityWeakReference.get().finish();
		}
	}

	@HippyMethod(name = "reload")
	public void reload(HippyMap evvivoMap) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 26);
		if (redirector != null) {
			redirector.redirect((short) 26, this, evvivoMap);
			return;
		}
		// Reloads through the activity only when it is alive and implements ConfigUpdater;
		// otherwise the call does nothing.
		if (isActivityAlive() && this.activityWeakReference.get() instanceof ConfigUpdater) {
			((ConfigUpdater) this.activityWeakReference.get()).reload();
		}
	}

	@HippyMethod(name = "reportEvent")
	public void reportEvent(HippyMap eventId) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 31);
		if (redirector != null) {
			redirector.redirect((short) 31, this, eventId);
			return;
		}
		// Reports only with a live activity and a non-empty request map.
		if (isActivityAlive() && eventId != null) {
			if (eventId.size() != 0) {
				try {
					String str = (String) eventId.get("event");
					HippyMap evvivoMap = (HippyMap) eventId.get("args");
					HashMap<String, Object> hashMap = new HashMap<>();
					// Common parameters go in first and the page's "args" second, so an arg with
					// the same key replaces the common value.
					hashMap.putAll(ReportCenter.getReportProvider().getCommonParams());
					hashMap.putAll(convertToMap(evvivoMap));
					MTAReport.reportWithKeyValues(str, hashMap, "");
				} catch (Exception e) {
				}
			}
		}
	}

	@HippyMethod(name = "saveImageToLocalPromise")
	public void saveImageToLocalPromise(HippyMap evvivoMap, Promise promise) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 17);
		if (redirector != null) {
			redirector.redirect((short) 17, this, evvivoMap, promise);
			return;
		}
		HippyMap evvivoMap2 = new HippyMap();
		// Writes a trace entry for each save request, before any checks.
		LogTools.dispatchAction("SimpleTracer", "saveImageToLocalPromise", "", "saveImage");
		if (evvivoMap == null) {
			evvivoMap2.pushInt("code", -1);
			promise.resolve(evvivoMap2);
		} else {
			// The arguments are passed in the order (promise, result, request) that
			// requestStoragePermissionAndSave expects.
			requestStoragePermissionAndSave(promise, evvivoMap2, evvivoMap);
		}
	}

	@HippyMethod(name = "saveKVWithPromise")
	public void saveKVWithPromise(HippyMap evvivoMap, Promise promise) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 14);
		if (redirector != null) {
			redirector.redirect((short) 14, this, evvivoMap, promise);
			return;
		}
		String string = evvivoMap.getString("saveKVRequestKey");
		final String string2 = evvivoMap.getString("saveKVRequestValue");
		// An empty key is ignored silently, and there is no reply in either case.
		if (!TextUtils.isEmpty(string)) {
			SharedPreferences.Editor edit = AppInitializer.getContext().getSharedPreferences("EvvivoJsKv", 0).edit();
			// A null value makes SharedPreferences remove the key; apply writes to disk
			// asynchronously.
			edit.putString(string, string2);
			edit.apply();
		}
	}

	public void setActivityView(CommonActivity commonActivity) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 2);
		if (redirector != null) {
			redirector.redirect((short) 2, this, commonActivity);
			return;
		}
		// Must run before the activity-bound methods can do anything; each call replaces the
		// previous activity.
		this.activityWeakReference = new WeakReference<>(commonActivity);
	}

	@HippyMethod(name = "showPayInfo")
	public void showPayInfo(HippyMap evvivoMap) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 4);
		if (redirector != null) {
			redirector.redirect((short) 4, this, evvivoMap);
			return;
		}
		LogTools.logVerbose2(EvvivoNatvieFunctionModule.LOG_TAG, "showPayInfo");
		// Entries are copied shallowly; unlike convertToMap, nested HippyMaps are not converted.
		if (evvivoMap != null && evvivoMap.size() != 0) {
			Map<String, Object> hashMap = new HashMap<>();
			for (Map.Entry<String, Object> entry : evvivoMap.entrySet()) {
				hashMap.put(entry.getKey(), entry.getValue());
			}
			if (!isActivityAlive()) {
				return;
			}
			// Payment info is shown only on a FragmentActivity and only when the copied map is not
			// empty.
			if (this.activityWeakReference.get() instanceof FragmentActivity && !Utils.isEmpty(hashMap)) {
				PayManager.create().showPayInfo(this.activityWeakReference.get(), hashMap);
			}
		}
	}

	@HippyMethod(name = "showToast")
	public void showToast(HippyMap evvivoMap) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 3);
		if (redirector != null) {
			redirector.redirect((short) 3, this, evvivoMap);
			return;
		}
		// Shows the "showToastRequest" text as a short toast using the application context; there
		// is no reply.
		ToastHelper.showShortToast(AppHolder.provide(), evvivoMap.getString("showToastRequest"));
	}

	public EvvivoNatvieFunctionModule(HippyEngineContext evvivoEngineContext) {
		// super must come first, so the redirector check follows it; it does not return early
		// because nothing comes after it.
		super(evvivoEngineContext);
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(645, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this, evvivoEngineContext);
		}
	}
}
