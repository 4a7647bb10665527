/*
 * Main-thread handler for the index page that turns message codes into UI. The codes cover
 * progress bar updates (100 and 99), error toasts (-1), download percent and size (1), and
 * launching the package installer on the downloaded file (2). They also cover leaving for the main
 * or guide screen (256), a blocking exit dialog (257) and the upgrade prompt with three choices
 * (258). The upgrade dialog's listeners receive this handler to reach the page.
 */
package com.solnerel.kaoshi.sifa;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class UpgradeHandler extends Handler {
	final Page_Index page;
	UpgradeHandler(Page_Index page) {
		super();
		this.page = page;		
	}

	public void handleMessage(Message msg) {
		// When the current thread is interrupted, every case is skipped, but super.handleMessage
		// still runs.
		if (!Thread.currentThread().isInterrupted()) {
			int percent;
			switch (msg.what) {
			case 100:
				page.progressBar.setProgress(msg.arg1);
				break;
			case 99:
				page.progress.setVisibility(View.GONE);
				page.progressLayout.setVisibility(View.VISIBLE);
				page.progressBar.setProgress(msg.arg1);	
				break;
			case -1:
				// The text is read from the message's data bundle under "error", not from obj.
				String error = msg.getData().getString("error");
				Toast.makeText(page, error, Toast.LENGTH_LONG).show();	
				break;
			case 1:
				// arg1 holds the bytes so far and arg2 the total. The 100L makes the product a
				// long: for 30000000 of 60000000 bytes, int arithmetic would overflow at
				// 3000000000, while this gives 50.
				percent = (int) (msg.arg1 * 100L / msg.arg2);
				page.downloadProgress.setProgress(percent);
				// Integer division shows whole kilobytes, so 1536 bytes displays as 1KB.
				page.downloadText.setText("已经下载："+msg.arg1/1024+"KB/"+msg.arg2/1024+"KB");
				break;
			case 2:
				page.popupWindow.dismiss();
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setAction(Intent.ACTION_VIEW);
				// obj carries the file name and is resolved inside page.dataDir, the directory
				// ApkDownloader writes to.
				intent.setDataAndType(Uri.fromFile(new File(page.dataDir,
						(String) msg.obj)),
						"application/vnd.android.package-archive");
				page.startActivity(intent);
				break;
			case 256:
				Intent intent2 = new Intent();		
				// Example: firstRun false with versionCode 5 and savedVersion 5 goes straight to
				// Fragment_main. A first run, or a versionCode above savedVersion, shows
				// PageIntroduce and records first=false and ver=versionCode, so the guide appears
				// once per version.
				if (page.firstRun==false&&page.versionCode <= page.savedVersion) {
					// 跳转切换页面或者主界面
					intent2.setClass(page, Fragment_main.class);
				} else {	
					// 跳转到软件向导界面	
					intent2.setClass(page, PageIntroduce.class);
					Bundle bundle2 = new Bundle();
					bundle2.putInt("pagein", 0);	
					intent2.putExtras(bundle2);

					// These are the page activity's private preferences; commit writes them
					// synchronously before the next screen starts.
					SharedPreferences prefs = page.getPreferences(android.content.Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();	
					editor.putBoolean("first", false);
					editor.putInt("ver", page.versionCode);
					editor.commit();	
				}
				page.startActivity(intent2);
				page.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
				page.finish();
				break;				
			case 257:
				new AlertDialog.Builder(page)
						.setTitle("提示")
						.setMessage((String) msg.obj)
						.setPositiveButton("退出程序",new ExitProgramListener(this)).create().show();
				break;				
			case 258:																	
				// The notes are passed through Page_Index.replaceAll with the marker *#68#* and a
				// CRLF before being shown.
				page.updateNotes=Page_Index.replaceAll(page.updateNotes, "*#68#*", "\r\n"); 			
				page.enter.setVisibility(View.VISIBLE);	
				page.progressBar.setVisibility(View.GONE);	
				page.progress.clearAnimation();
				page.progress.setVisibility(View.GONE);
				new AlertDialog.Builder(page)
						.setTitle("升级提示")
						.setMessage(
								"检查到有新的软件版本，是否升级？" + "\n[当前版本]：" + page.versionName
										+ "\n[新的版本]：" + page.newVersionName
										+ "\n[软件更新说明]：\n    "
										+ page.updateNotes)
						.setPositiveButton("直接下载", new UpgradeConfirmListener(this))
						.setNeutralButton("市场下载", new MarketListener(this))
						.setNegativeButton("取消", new UpgradeCancelListener(this))
						.create().show();				
				break;
			default:
				break;
			}
		}
		super.handleMessage(msg);
	}

}
