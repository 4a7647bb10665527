/*
 * Startup screen: onCreate goes full screen, spins a progress image, and loads saved settings and
 * screen size into AppGlobals and the installed version into fields. It then starts an
 * UpgradeChecker thread while the enter button stays hidden. sendMessage lets callers post results
 * to an UpgradeHandler. showDownloadPopup opens a popup holding a progress bar and starts an
 * ApkDownloader. openDatabase copies a bundled raw resource to disk the first time and opens it,
 * and replaceAll is a literal substring replacement helper.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 程序入口，程序Logo
 * 
 */
 public class Page_Index extends Activity {
	private static byte[] sampleBytes = { 1, 2, 3, 4, 5, 6, 7, 8 };
	/**
	 * These are filled in onCreate: versionCode from the installed package, and logoVersion and
	 * savedVersion from this activity's private preference keys "logovertion" and "ver". They stay
	 * 0 when the lookup fails or the key is absent.
	 */
	int versionCode, logoVersion, savedVersion;
	boolean firstRun;
	ImageView progress;
	ProgressBar progressBar;
	LinearLayout progressLayout;
	ProgressBar downloadProgress;
	TextView downloadText;
	private final String dbName = "sifa2.db";
	/**
	 * Computed once when the activity object is built, from the external storage root.
	 */
	final String dataDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/data/kaoshi/sifa";
	private final String updateUrl ="https://updates.example/data/sifa/updata2.xml";
	String apkUrl = null;
	String newVersionName = null;
	String updateNotes = null;
	String versionName = null;

	/**
	 * Returns the opened database, or null if any step throws. In that case the stack trace is
	 * printed and any open stream is closed.
	 */
	final SQLiteDatabase openDatabase() {
		SQLiteDatabase db = null;
		InputStream is = null;
		FileOutputStream fos = null;
		String path = dataDir;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		try {
			if (!sdCardExist) {
				// When no external storage is mounted, the file goes to the app's private
				// databases folder instead.
				path = "/data/data/com.solnerel.kaoshi.sifa/databases";
			}
			String dbPath = path + "/" + dbName;

			File fd = new File(path);
			if (!fd.exists()) {

				fd.mkdirs();
			}

			File f = new File(dbPath);
			// The resource is copied only when the file is missing, so an existing database is
			// never overwritten.
			if (!f.exists()) {
				is = getResources()
						.openRawResource(R.raw.sifa);
				// The copy is written to a ".tmp" file and renamed afterwards. An interrupted copy
				// therefore leaves only the temp file, which the next call truncates and writes
				// again.
				fos = new FileOutputStream(dbPath + ".tmp");
				byte[] buffer = new byte[1024];
				int count = 0;
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.flush();
				fos.close();
				is.close();
				new File(dbPath + ".tmp").renameTo(f);
			}
			// This opens the copied file, or creates an empty database if no file is at dbPath.
			db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
		} catch (Exception e) {
			e.printStackTrace();
			try {
				if (fos != null) fos.close();
				if (is != null) is.close();
			} catch (Exception e2) {
			}
		}

		return db;
	}

	/**
	 * Scans left to right for non-overlapping matches and copies the text between them. For
	 * example, ("a,b,,c", ",", ";") appends "a;", then "b;", then an empty piece plus ";", then
	 * the tail "c", giving "a;b;;c". A match at the very end leaves startIdx equal to the length,
	 * so no tail is added.
	 */
	public static String replaceAll(String sourceStr, String toReplace,
			String replacement) {
		StringBuffer ret = new StringBuffer();
		int idx = -1;
		int startIdx = 0;

		while ((idx = sourceStr.indexOf(toReplace, startIdx)) != -1) {
			ret.append(sourceStr.substring(startIdx, idx)).append(replacement);
			startIdx = idx + toReplace.length();
		}

		if (startIdx < sourceStr.length()) {
			ret.append(sourceStr.substring(startIdx));
		}

		return ret.toString();
	}

	/**
	 * Packs the four values into a fresh Message and queues it on messageHandler; what selects the
	 * case, and arg1, arg2 and obj carry its data.
	 */
	final void sendMessage(int what, int arg1, int arg2, Object obj) {
		Message message = new Message();
		message.what = what;
		message.arg1 = arg1;
		message.arg2 = arg2;
		message.obj = obj;
		messageHandler.sendMessage(message);
	}

	/**
	 * Created while the activity object is built, before onCreate runs.
	 */
	Handler messageHandler = new UpgradeHandler(this);

	Button enter;
	

	/**
	 * Rotates the image about its centre by 3600 degrees over 20000 ms. That is ten turns at a
	 * steady 180 degrees per second, because of the linear interpolator, and fillAfter keeps the
	 * final angle.
	 */
	private void startProgressAnimation() {
		progress = (ImageView) this.findViewById(R.id.progress);

		AnimationSet set = new AnimationSet(true);
		RotateAnimation animation = new RotateAnimation(0, 3600,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(20000);
		animation.setFillAfter(true);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(10);
		set.addAnimation(animation);

		progress.startAnimation(set);
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	PopupWindow popupWindow;

	public void showDownloadPopup(String url) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popup_download, null, false);

		// The popup is 9/10 of AppGlobals.screenWidth, which onCreate sets to the shorter display
		// side: 1080 gives 1080*9/10 = 972. It is focusable.
		popupWindow = new PopupWindow(view, AppGlobals.screenWidth * 9 / 10,
				LayoutParams.WRAP_CONTENT, true);

		downloadProgress = (ProgressBar) view.findViewById(R.id.down_pb);
		downloadText = (TextView) view.findViewById(R.id.tv);

		Button cancelButton = (Button) view.findViewById(R.id.BtnCancel);

		cancelButton.setOnClickListener(new DismissListener(this));

		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		// Anchored to the logo view, so the layout from onCreate must already be set. The download
		// thread starts after downloadProgress and downloadText are assigned.
		popupWindow.showAtLocation((View) this.findViewById(R.id.logo), Gravity.CENTER,
				0, 0);

		(new ApkDownloader(this, url)).start();
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.indexs);// 加载布局
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		progressBar = (ProgressBar) findViewById(R.id.jindu);
		progressLayout = (LinearLayout) findViewById(R.id.pros);
		enter = (Button) findViewById(R.id.enter);// 得到button对象

		startProgressAnimation();

		// A named preferences file, so any activity that opens "myflag" reads the same values; the
		// "score" key feeds AppGlobals.questionIndex.
		SharedPreferences passwords = getSharedPreferences("myflag", 0);
		AppGlobals.questionIndex = passwords.getInt("score", 0);
	

		AppGlobals.nightMode = passwords.getBoolean("nightmode", false);
		AppGlobals.fontSize = passwords.getFloat("fontsize", 16);
		try {
			PackageInfo packInfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			// If the package lookup throws, versionCode stays 0 and versionName stays null.
			versionCode = packInfo.versionCode;
			versionName = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e1) {
		}

		DisplayMetrics dm = new DisplayMetrics();
		// 通过WindowManager获取
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Width takes the shorter side and height the longer, whatever the current orientation:
		// metrics of 1920x1080 give width 1080 and height 1920.
		AppGlobals.screenWidth = (dm.heightPixels < dm.widthPixels ? dm.heightPixels
				: dm.widthPixels);
		AppGlobals.screenHeight = (dm.heightPixels > dm.widthPixels ? dm.heightPixels
				: dm.widthPixels);
		AppGlobals.density = dm.density;

		// getPreferences uses a file private to this activity, separate from "myflag" above.
		SharedPreferences preference = getPreferences(MODE_PRIVATE);
		logoVersion = preference.getInt("logovertion", 0);
		savedVersion = preference.getInt("ver", 0);
		firstRun = preference.getBoolean("first", true);
		// Every field above is set before start(), so the checker thread sees their values.
		Thread th = new Thread(new UpgradeChecker(this));
		th.start();

		// The enter button is hidden here, and nothing in onCreate shows it again.
		enter.setVisibility(View.GONE);


		enter.setOnClickListener(new ProceedListener(this));
	}

	// 监听Back键点击事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			new AlertDialog.Builder(this)
					.setTitle("提示")
					.setMessage("请确认是否完全退出程序！")
					.setPositiveButton("退出",
							new ExitConfirmListener(this))
					.setNegativeButton("取消", null).create().show();
		}
		return false;
	}
}
