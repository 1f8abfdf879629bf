/*
 * Drives a camera scan screen that turns each decoded code into a gold-code request for the user
 * passed in the launching intent. In single mode a scanned or typed code is sent at once as
 * "gold_add_v2". In batch mode each scanned code is looked up with "jfcode_detail" and collected
 * in the result list until submit sends the available ones together as "gold_add_batch". Camera
 * start is tied to the preview surface, and paused preview is resumed by posting restart messages
 * to the CaptureActivityHandler once a dialog or response ends. A successful add parses a
 * ScanModel, then fetches and stores the shop user list, and only then shows the result dialog;
 * collected users are returned as the activity result on finish.
 */
package com.store.guide.zxing.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.Result;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.request.GoldAddAction;
import com.store.guide.request.JfCodeDetailAction;
import com.store.guide.request.ShopUserListAction;
import com.store.guide.activity.GoldCodeInquiryActivity;
import com.store.guide.activity.QuickScoringActivity;
import com.store.guide.activity.QuickServiceActivity;
import com.store.guide.activity.ScanResultActivity;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.ScanResultAdapter;
import com.store.guide.widget.DividerItemDecoration;
import com.store.guide.util.AppUtils;
import com.store.guide.fragment.AppDialogFragment;
import com.store.guide.fragment.SellerFragment;
import com.store.guide.greendao.GreenDaoManager;
import com.store.guide.model.GoldCodeModel;
import com.store.guide.model.ScanModel;
import com.store.guide.model.UserModel;
import com.store.guide.widget.CommonEditView;
import com.store.guide.zxing.camera.CameraManager;
import com.store.guide.zxing.utils.CaptureActivityHandler;
import com.store.guide.zxing.utils.DecodeThread;
import com.store.guide.zxing.utils.ScanFeedbackManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Scans gold codes with the camera and adds them to the current user, either
 * one at a time or as a batch.
 */
public final class CaptureActivity extends BaseActivity implements
		SurfaceHolder.Callback {

	@BindView(R.id.capture_preview)
	SurfaceView scanPreview = null;
	@BindView(R.id.capture_container)
	RelativeLayout scanContainer;
	@BindView(R.id.capture_crop_view)
	RelativeLayout scanCropView;
	@BindView(R.id.capture_scan_line)
	ImageView scanLine;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_scan_multiple_result)
	TextView tvResult;
	@BindView(R.id.tv_mobile)
	TextView tvMobile;
	@BindView(R.id.ll_user)
	LinearLayout llUser;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.scroll_view)
	NestedScrollView scrollView;
	@BindView(R.id.layout_button)
	LinearLayout buttonLayout;

	/**
	 * Created lazily by addScannedCode on the first batch lookup and null until then, so
	 * submitMultiple and buildCodeList check for null.
	 */
	private ScanResultAdapter resultAdapter;

	/**
	 * Crop rectangle in camera-resolution coordinates, filled by computeCropRect once the driver
	 * is open and exposed through getCropRect; null before that.
	 */
	private Rect cropRect = null;
	/**
	 * True between surfaceCreated and surfaceDestroyed; onResume uses it to choose between opening
	 * the camera directly and waiting for the callback.
	 */
	private boolean surfaceInitialized = false;
	/**
	 * Set from the "user_model" extra; the add, batch, parse and result-dialog paths read it
	 * directly, so they need a user to have been passed.
	 */
	private UserModel user;
	/**
	 * Last code given to addGoldCode, even an empty one; openGoldCodeInquiry sends it when the
	 * error dialog's check button is pressed.
	 */
	private String goldCode;
	private CameraManager cameraManager;
	/**
	 * Rebuilt after each resume and null while paused, during which restartPreviewDelayed and
	 * resetSubmitting do nothing.
	 */
	private CaptureActivityHandler handler;
	private ScanFeedbackManager feedbackManager;
	private ScanModel scanModel;
	/**
	 * Chooses the request made in handleDecode and the texts and target screen of the result
	 * dialog.
	 */
	private boolean multipleMode = false;
	private boolean submitting = false;
	/**
	 * Grows with every shop user list response and is never cleared; passed to the next screen and
	 * returned from finish.
	 */
	private ArrayList<UserModel> scannedUsers = new ArrayList<>();

	private static final String logTag = CaptureActivity.class.getSimpleName();

	/**
	 * Returns the decode handler as a plain Handler; it is null between onPause and the next
	 * camera init.
	 */
	public Handler getHandler() {
		return handler;
	}

	public CameraManager getCameraManager() {
		return cameraManager;
	}

	@Override
	public void initData() {
		setupScanView();
		setupToolbar();
		loadUser(getIntent());
	}

	/**
	 * The new intent's "user_model" extra replaces the current user.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		loadUser(intent);
	}

	private void setupScanView() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		feedbackManager = new ScanFeedbackManager(this);
		// Moves the scan line from the top of its parent down to 90% of the parent height with X
		// unchanged; it takes 3000 ms and restarts from the top forever.
		TranslateAnimation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.9f);
		anim.setDuration(3000);
		anim.setRepeatCount(Animation.INFINITE);
		anim.setRepeatMode(Animation.RESTART);
		scanLine.startAnimation(anim);
	}

	private void setupToolbar() {
		tvTitle.setText(R.string.title_scanning);

		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			if (shouldShowHomeAsUp()) {
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			}
		}
	}

	/**
	 * The user row is made visible only when the extra is present.
	 */
	private void loadUser(Intent intent) {
		user = (UserModel) intent.getSerializableExtra("user_model");
		if (user != null) {
			tvMobile.setText(user.getMobile());
			llUser.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A fresh manager each resume, because onPause closed the driver of the previous one.
		cameraManager = new CameraManager(getApplication());

		// Cleared so initCamera builds a new CaptureActivityHandler bound to the new camera
		// manager.
		handler = null;

		if (surfaceInitialized) {
			// The activity was paused but not stopped, so the surface still
			// exists. Therefore
			// surfaceCreated() won't be called, so init the camera here.
			initCamera(scanPreview.getHolder());
		} else {
			// Install the callback and wait for surfaceCreated() to init the
			// camera.
			scanPreview.getHolder().addCallback(this);
		}

		feedbackManager.onResume();

	}

	@Override
	protected void onPause() {
		// The handler is stopped and nulled before the driver closes, so queued restart posts are
		// dropped while paused.
		if (handler != null) {
			handler.quit();
			handler = null;
		}
		feedbackManager.onPause();
		cameraManager.closeDriver();
		// The callback stays registered once the surface exists so surfaceDestroyed can still
		// clear the flag.
		if (!surfaceInitialized) {
			scanPreview.getHolder().removeCallback(this);
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		feedbackManager.shutdown();
		super.onDestroy();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A null holder is only logged here; initCamera then throws IllegalStateException for it.
		if (holder == null) {
			Log.e(logTag,
					"*** WARNING *** surfaceCreated() gave us a null surface!");
		}
		// The flag is set before init so a repeated callback does not open the camera twice.
		if (!surfaceInitialized) {
			surfaceInitialized = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the flag makes the next onResume wait for surfaceCreated instead of reusing a
		// gone surface.
		surfaceInitialized = false;
	}

	/**
	 * A valid barcode has been found, so give an indication of success and
	 * handle the scanned code.
	 * 
	 * @param rawResult
	 *            The contents of the barcode.
	 * @param bundle
	 *            The extras
	 */
	public void handleDecode(Result rawResult, Bundle bundle) {
		feedbackManager.onScan();
		vibrate();

		// In single mode an empty or null code leads to the invalid-code dialog; in batch mode it
		// is still sent to the lookup request.
		String code = extractCode(rawResult.getText());
		if (multipleMode) {
			requestJfcodeDetail(code);
		} else {
			addGoldCode(code);
		}
	}

	/**
	 * Returns null for empty input, otherwise the "code" entry of the map from
	 * AppUtils.parseUrlParams, else its "jfcode" entry, else an empty string; for a map holding
	 * code=A and jfcode=B the result is A, since "code" is checked first.
	 */
	private String extractCode(String scanResult) {
		if (TextUtils.isEmpty(scanResult)) {
			return null;
		}
		Map<String, String> params = AppUtils.parseUrlParams(scanResult);
		if (params.containsKey("code")) {
			return params.get("code");
		} else if (params.containsKey("jfcode")) {
			return params.get("jfcode");
		} else {
			return "";
		}
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		if (surfaceHolder == null) {
			throw new IllegalStateException("No SurfaceHolder provided");
		}
		// A surface callback arriving after onResume already opened the camera would otherwise
		// open it again.
		if (cameraManager.isOpen()) {
			Log.w(logTag,
					"initCamera() while already open -- late SurfaceView callback?");
			return;
		}
		try {
			cameraManager.openDriver(surfaceHolder);
			if (handler == null) {
				// decode mode flags
				handler = new CaptureActivityHandler(this, cameraManager,
						DecodeThread.ALL_MODE);
			}

			// Must run after openDriver because it reads the camera resolution.
			computeCropRect();
		} catch (IOException ioe) {
			Log.w(logTag, ioe);
			// Any open failure ends in the camera error dialog, which finishes the activity.
			showCameraError();
		} catch (RuntimeException e) {
			Log.w(logTag, "Unexpected error initializing camera", e);
			showCameraError();
		}
	}

	/**
	 * Both the OK button and cancelling close the activity, since the screen cannot scan without a
	 * camera.
	 */
	private void showCameraError() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.app_name));
		builder.setMessage("Camera error");
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				finish();
			}
		});
		builder.show();
	}

	/**
	 * Posts R.id.restart_preview to the handler after the delay; a no-op while the handler is
	 * null.
	 */
	public void restartPreviewDelayed(long delayMS) {
		if (handler != null) {
			handler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
		}
	}

	public Rect getCropRect() {
		return cropRect;
	}

	/**
	 * Maps the position of the crop view inside the container onto the camera
	 * resolution and stores it as the crop rectangle.
	 */
	private void computeCropRect() {
		// Width and height come from the resolution's y and x, swapped. Example: resolution
		// (1920,1080) gives cameraWidth 1080 and cameraHeight 1920.
		int cameraWidth = cameraManager.getCameraResolution().y;
		int cameraHeight = cameraManager.getCameraResolution().x;
		int[] screenLocation = new int[2];
		scanCropView.getLocationInWindow(screenLocation);

		int cropLeft = screenLocation[0];
		// The window position is shifted up by the status bar height so it is measured from below
		// the bar.
		int cropTop = screenLocation[1]
				- getStatusBarHeight();
		int cropViewWidth = scanCropView.getWidth();
		int cropViewHeight = scanCropView.getHeight();
		int containerWidth = scanContainer.getWidth();
		int containerHeight = scanContainer.getHeight();
		// Example: container 720x1280, crop view 500x500 at left 110 and top 250 gives
		// x=110*1080/720=165, y=250*1920/1280=375, width and height 750, so
		// Rect(165,375,915,1125); integer division truncates. A container not yet laid out has
		// width 0, and the ArithmeticException is caught in initCamera as a RuntimeException.
		int x = cropLeft * cameraWidth / containerWidth;
		int y = cropTop * cameraHeight / containerHeight;
		int width = cropViewWidth * cameraWidth / containerWidth;
		int height = cropViewHeight * cameraHeight / containerHeight;
		cropRect = new Rect(x, y, width + x, height + y);
	}

	/**
	 * Reads the status_bar_height field of the internal dimen class by reflection and resolves it
	 * to pixels; any failure is printed and 0 is returned, leaving the crop top at the raw window
	 * position.
	 */
	private int getStatusBarHeight() {
		Class<?> c = null;
		Object obj = null;
		Field field = null;
		int x = 0, statusBarHeight = 0;
		try {
			c = Class.forName("com.android.internal.R$dimen");
			obj = c.newInstance();
			field = c.getField("status_bar_height");
			x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusBarHeight;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home arrow finishes the activity, and the event still goes on to super.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Only a list whose adapter reports available codes can be submitted.
	 */
	@OnClick(R.id.btn_submit)
	public void submitMultiple() {
		// The flag blocks repeat taps while a batch is in flight. It is cleared 2 s after the
		// response, success or error.
		if (resultAdapter != null && resultAdapter.hasAvailable() && !submitting) {
			submitting = true;
			submitBatch();
		}
	}

	@OnClick(R.id.btn_scan_multiple)
	public void scanMultipleGoldCode() {
		// After 300 ms on the decode handler the counter is reset to 0 codes and 0 gold and the
		// screen switches into batch mode.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				tvResult.setText(getString(
						R.string.txt_scan_multiple_result, 0, 0));
				setMultipleMode(true);
			}
		}, 300);
	}

	@OnClick(R.id.btn_submit_code)
	public void submitGoldCode() {
		showGoldCodeInputDialog();
	}

	/**
	 * Manual entry of up to 20 characters; empty input toasts and keeps the dialog open, any other
	 * text goes through the single-code path whatever the mode.
	 */
	private void showGoldCodeInputDialog() {
		final AppDialogFragment dialog = AppDialogFragment
				.newInstance(null);
		dialog.setTitleHidden(true);
		dialog.setShowPositive(false);
		dialog.setShowNegative(false);
		CommonEditView editView = new CommonEditView(this);
		editView.setInputMaxLength(20);
		editView.setEditHint(R.string.txt_hint_input_code);
		editView.setButtonText(R.string.ok);
		dialog.setCustomView(editView);
		editView.setOnButtonClickListener(new CommonEditView.OnButtonClickListener() {
			@Override
			public void onConfirm(String name) {
				if (TextUtils.isEmpty(name)) {
					showToast(R.string.txt_toast_gold_code_is_null);
				} else {
					addGoldCode(name);
					dialog.dismiss();
				}
			}

			@Override
			public void onClose() {
				dialog.dismiss();
			}
		});

		dialog.show(getSupportFragmentManager());
	}

	@OnClick(R.id.btn_quick_scoring)
	public void enterQuickScoring() {
		startActivity(new Intent(this, QuickScoringActivity.class));
	}

	/**
	 * The answer arrives in onDataObject, or in shouldToastOnError on an error, under the
	 * "jfcode_detail" action.
	 */
	private void requestJfcodeDetail(String code) {
		JfCodeDetailAction action = new JfCodeDetailAction(this, "jfcode_detail");
		action.addParam("jfcode", code);
		action.execute();
	}

	/**
	 * Stores the code first so a later error dialog can open the inquiry for it.
	 */
	private void addGoldCode(String goldCode) {
		this.goldCode = goldCode;
		// An empty or null code sends nothing; the invalid-code dialog's OK restarts the preview.
		if (TextUtils.isEmpty(this.goldCode)) {
			showInvalidCodeDialog();
		} else {
			GoldAddAction action = new GoldAddAction(this, "gold_add_v2");
			action.addParam("userId", String.valueOf(user.getUserId()));
			action.addParam("jfcode", this.goldCode);
			action.addParam("shopuserid", String.valueOf(App.getAccountModel().getSellerId()));
			// The manager id is added only for member-manager accounts.
			if (App.getAccountModel().isMemberManager()) {
				action.addParam("managerid",
						String.valueOf(App.getAccountModel().getMemberManagerId()));
			}
			action.fetch();
		}
	}

	private void submitBatch() {
		GoldAddAction action = new GoldAddAction(this, "gold_add_batch");
		action.addParam("userid", String.valueOf(user.getUserId()));
		// Carries the comma-joined available codes from buildCodeList.
		action.addParam("jfcodes", buildCodeList());
		action.addParam("shopuserid", String.valueOf(App.getAccountModel().getSellerId()));
		if (App.getAccountModel().isMemberManager()) {
			action.addParam("managerid", String.valueOf(App.getAccountModel().getMemberManagerId()));
		}
		action.fetch();
	}

	/**
	 * Only the positive button restarts the preview; no dismiss listener is set here.
	 */
	private void showInvalidCodeDialog() {
		final AppDialogFragment dialog = AppDialogFragment
				.newInstance(null);
		dialog.setMessage(getString(R.string.txt_dialog_error_code));
		dialog.setPositiveListener(new AppDialogFragment.ClickListener() {
			@Override
			public void onClick() {
				restartPreviewDelayed(500);
			}
		});
		dialog.show(getSupportFragmentManager());
	}

	/**
	 * Joins the codes of available items with commas; items A (available), B (not), C (available)
	 * give "A,C," and then "A,C". With no adapter or no available items it returns "".
	 */
	private String buildCodeList() {
		StringBuilder builder = new StringBuilder("");
		if (resultAdapter != null) {
			List<GoldCodeModel> codeList = resultAdapter.getItems();
			for (GoldCodeModel model : codeList) {
				if (model.isAvailable()) {
					builder.append(model.getCode()).append(",");
				}
			}
		}
		// Removes only the trailing comma left by the loop.
		if (builder.lastIndexOf(",") != -1) {
			builder.deleteCharAt(builder.lastIndexOf(","));
		}

		return builder.toString();
	}

	/**
	 * 手机震动.
	 */
	private synchronized void vibrate() {
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(200);
	}

	@Override
	protected void onDataObject(String action, JSONObject json) {
		// Each looked-up code is added to the batch list and scanning resumes after 1500 ms.
		if ("jfcode_detail".equals(action)) {
			Gson gson = new Gson();
			GoldCodeModel codeModel = gson.fromJson(json.toString(),
					GoldCodeModel.class);
			if (codeModel != null) {
				addScannedCode(codeModel);
				restartPreviewDelayed(1500);
			}
		} else if ("gold_add_v2".equals(action)
				|| "gold_add_batch".equals(action)) {
			// Both add requests clear the resubmit guard, keep the parsed result, and ask for the
			// user list; the result dialog waits for that list in onDataArray.
			resetSubmitting();
			parseScanModel(json);
			queryShopUserList();
		}
	}

	@Override
	public void onFailure() {
		super.onFailure();
		// A batch that never got an answer may be submitted again, and a code that got none
		// lets scanning go on.
		resetSubmitting();
		restartPreviewDelayed(500);
	}

	/**
	 * The guard is cleared 2000 ms later through the decode handler, so it only takes effect while
	 * that handler exists.
	 */
	private void resetSubmitting() {
		if (handler != null) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					submitting = false;
				}
			}, 2000L);
		}
	}

	private void parseScanModel(JSONObject json) {
		Gson gson = new Gson();
		// The response is completed with the scanned user's mobile and the bought time before it
		// is shown or passed on.
		scanModel = gson.fromJson(json.toString(), ScanModel.class);
		scanModel.setUserMobile(user.getMobile());
		scanModel.setBoughtTime();
	}

	/**
	 * Asks for page 1 with pageCount Integer.MAX_VALUE, 2147483647, so the whole list matching the
	 * user's mobile comes in one page.
	 */
	private void queryShopUserList() {
		if (user != null) {
			ShopUserListAction action = new ShopUserListAction(this,
					"kxyl_shopuser_jinbiuserlist");
			action.addParam("shopuserid", String.valueOf(App.getAccountModel()
					.getSellerId()));
			action.addParam("mobile", user.getMobile());
			action.addParam("jinbiUserName", "");
			action.addParam("page", "1");
			action.addParam("pageCount", String.valueOf(Integer.MAX_VALUE));
			action.execute();
		}
	}

	private void addScannedCode(GoldCodeModel codeModel) {
		// The adapter is read back from the view so the instance already attached is reused across
		// scans.
		resultAdapter = (ScanResultAdapter) recyclerView.getAdapter();
		if (resultAdapter == null) {
			resultAdapter = new ScanResultAdapter(this);
			recyclerView.setLayoutManager(new LinearLayoutManager(this));
			recyclerView.addItemDecoration(new DividerItemDecoration(0));
			recyclerView.setNestedScrollingEnabled(false);
			recyclerView.setAdapter(resultAdapter);
		}
		// A code already in the list only toasts; otherwise the counter shows the new size and
		// total gold.
		if (resultAdapter.containsCode(codeModel)) {
			showToast(R.string.txt_gold_code_exist);
		} else {
			resultAdapter.addItem(codeModel);
			tvResult.setText(getString(R.string.txt_scan_multiple_result,
					resultAdapter.getSize(), resultAdapter.getTotalGold()));
		}
	}

	/**
	 * Batch mode shows the result list and hides the button bar, and the reverse; leaving batch
	 * mode keeps the listed codes.
	 */
	private void setMultipleMode(boolean mode) {
		scrollView.setVisibility(mode ? View.VISIBLE : View.GONE);
		buttonLayout.setVisibility(mode ? View.GONE : View.VISIBLE);
		multipleMode = mode;
	}

	@Override
	protected void onDataArray(String action, JSONArray json) {
		if ("kxyl_shopuser_jinbiuserlist".equals(action)) {
			// Users are saved before the dialog so scannedUsers already holds them when the dialog
			// passes them on; the dialog appears only once a ScanModel has been parsed.
			saveUsers(json);
			if (scanModel != null) {
				showScanResultDialog(scanModel);
			}
		}
	}

	/**
	 * GreenDAO's updateInTx updates the stored rows in one transaction; the same users are
	 * appended again on every response, so the list can hold repeats.
	 */
	private void saveUsers(JSONArray json) {
		Gson gson = new Gson();
		Type type = new TypeToken<List<UserModel>>() {
		}.getType();
		List<UserModel> users = gson.fromJson(json.toString(), type);
		GreenDaoManager.getInstance().getDaoSession().getUserModelDao()
				.updateInTx(users);
		scannedUsers.addAll(users);
	}

	/**
	 * gold_add_v2 and jfcode_detail errors get a dialog, whose closing restarts the scan. A failed
	 * batch shows the default error toast and may be submitted again; the toast is suppressed for
	 * every other action.
	 */
	@Override
	protected boolean shouldToastOnError(String action, JSONObject json) {
		if ("gold_add_v2".equals(action) || "jfcode_detail".equals(action)) {
			// optString yields an empty string for a missing key, so the dialog then shows only
			// what the code check adds.
			String msg = json.optString("msg");
			final String code = json.optString("code");
			showErrorDialog(code, msg);
		} else if ("gold_add_batch".equals(action)) {
			resetSubmitting();
			return true;
		}
		return false;
	}

	/**
	 * Builds the result dialog; texts follow multipleMode, and msg3 picks by order: AYD seller,
	 * then batch mode, then a positive score, else the default text.
	 */
	private void showScanResultDialog(final ScanModel model) {
		final AppDialogFragment dialog = AppDialogFragment
				.newInstance(null);
		View view = LayoutInflater.from(this).inflate(
				R.layout.layout_dialog_scanning_qr_code, null, false);

		TextView msg1View = view.findViewById(R.id.tv_msg1);
		TextView msg2View = view.findViewById(R.id.tv_msg2);
		TextView msg3View = view.findViewById(R.id.tv_msg3);
		TextView continueView = view.findViewById(R.id.tv_continue);
		TextView userInfoView = view.findViewById(R.id.tv_user_info);
		TextView scanForNextView = view.findViewById(R.id.tv_scan_for_next);
		ImageView closeView = view.findViewById(R.id.iv_close);
		String msg1 = multipleMode ? getString(R.string.txt_dialog_scan_result_msg1, user.getMobile())
				: getString(R.string.txt_dialog_add_gold_msg1, user.getMobile());
		CharSequence msg1Spanned = msg1;

		String msg2 = multipleMode ? getString(R.string.txt_dialog_scan_result_msg2, model.getCodeCount())
				: getString(R.string.txt_dialog_add_gold_msg2, model.getProductName() + model.getGoldCount());
		CharSequence msg2Spanned = msg2;

		String msg3;
		if (App.getAccountModel().isAYDSeller()) {
			msg3 = getString(R.string.txt_dialog_scan_result_msg5);
		} else if (multipleMode) {
			msg3 = getString(R.string.txt_dialog_scan_result_msg3);
		} else if (model.getScoreAdd() > 0) {
			msg3 = getString(R.string.txt_dialog_add_gold_msg3, model.getScoreAdd());
		} else {
			msg3 = getString(R.string.txt_dialog_scan_result_msg4);
		}

		// Any positive score flags the seller screen for refresh, in either mode.
		if (model.getScoreAdd() > 0) {
			SellerFragment.setNeedsRefresh(true);
		}

		// Colours the mobile orange only when found after position 0 and not empty; for "User 123
		// ok" with mobile "123" the span is 5 to 8, while -1 or 0 leaves plain text.
		int startIndex = msg1.indexOf(user.getMobile());
		int endIndex = startIndex + user.getMobile().length();
		if (startIndex > 0 && startIndex < endIndex) {
			msg1Spanned = AppUtils.getColoredText(msg1,
					startIndex, endIndex, getResources().getColor(R.color.orange), Typeface.NORMAL);
		}
		msg1View.setText(msg1Spanned);

		// Highlights the first occurrence of the code count in batch mode or the gold count
		// otherwise; count 5 in "Scanned 5 codes" spans 8 to 9.
		startIndex = msg2.indexOf(String.valueOf(multipleMode ? model.getCodeCount() : model.getGoldCount()));
		endIndex = startIndex + String.valueOf(multipleMode ? model.getCodeCount() : model.getGoldCount()).length();
		if (startIndex > 0 && startIndex < endIndex) {
			msg2Spanned = AppUtils.getColoredText(msg2,
					startIndex, endIndex, getResources().getColor(R.color.orange), Typeface.NORMAL);
		}
		msg2View.setText(msg2Spanned);
		// msg3 goes through Html.fromHtml, so its string resources may carry markup.
		msg3View.setText(Html.fromHtml(msg3));
		userInfoView.setText(multipleMode ? R.string.txt_btn_check_result
				: R.string.txt_btn_user_info);
		continueView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		userInfoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Batch mode opens ScanResultActivity and single mode QuickServiceActivity, each
				// given the scan model and all users collected so far.
				Class clazz = multipleMode ? ScanResultActivity.class : QuickServiceActivity.class;
				Intent intent = new Intent(CaptureActivity.this, clazz);
				intent.putExtra("scan_model", model);
				intent.putExtra("user_list", scannedUsers);
				startActivity(intent);
				dialog.dismiss();
			}
		});
		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		scanForNextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(CaptureActivity.this, QuickScoringActivity.class));
				dialog.dismiss();
			}
		});
		// Every button dismisses the dialog, so the batch list and counter are cleared and preview
		// restarts on whichever way it is closed.
		dialog.setDismissListener(new AppDialogFragment.DismissListener() {
			@Override
			public void onDismiss() {
				if (resultAdapter != null) {
					resultAdapter.clear();
					tvResult.setText(getString(R.string.txt_scan_multiple_result, 0, 0));
				}
				restartPreviewDelayed(500);
			}
		});
		dialog.setCustomView(view);
		dialog.setTitleHidden(true);
		dialog.setShowPositive(false);
		dialog.setShowNegative(false);
		dialog.show(getSupportFragmentManager());
	}

	private void showErrorDialog(final String code, final String msg) {
		final AppDialogFragment dialog = AppDialogFragment
				.newInstance(null);
		String errorMsg = msg;
		// Code "40015" appends the consumed-code text and turns the positive button into a check
		// button that opens the inquiry without dismissing; other codes just dismiss.
		if ("40015".equals(code)) {
			errorMsg = errorMsg + getString(R.string.txt_dialog_consumed_code);
			dialog.setPositiveText(getString(R.string.txt_dialog_button_check));
		}
		dialog.setMessage(errorMsg);
		dialog.setPositiveListener(new AppDialogFragment.ClickListener() {
			@Override
			public void onClick() {
				if ("40015".equals(code)) {
					openGoldCodeInquiry();
				} else {
					dialog.dismiss();
				}
			}
		});
		dialog.setDismissListener(new AppDialogFragment.DismissListener() {
			@Override
			public void onDismiss() {
				// Closing the error dialog resumes scanning after 500 ms.
				restartPreviewDelayed(500);
			}
		});
		dialog.show(getSupportFragmentManager());
	}

	private void openGoldCodeInquiry() {
		Intent intent = new Intent(this, GoldCodeInquiryActivity.class);
		intent.putExtra("gold_code", goldCode);
		startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_capture;
	}

	@Override
	protected boolean isToolbarHidden() {
		return true;
	}

	@Override
	public void onBackPressed() {
		// In batch mode back only returns to single mode and keeps the screen open.
		if (multipleMode) {
			setMultipleMode(false);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void finish() {
		// With users collected, RESULT_OK carries them back; otherwise no result is set.
		if (scannedUsers != null && scannedUsers.size() > 0) {
			Intent intent = new Intent();
			intent.putExtra("user_list", scannedUsers);
			setResult(Activity.RESULT_OK, intent);
		}
		super.finish();
	}
}
