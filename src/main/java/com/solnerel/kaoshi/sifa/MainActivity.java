/*
 * Hosts the app's main screen with a left sliding menu, wires each menu button to its own listener
 * class, and handles back presses, exit and a full data reset. onCreate only calls super;
 * initViews runs from onResume, so views are looked up and listeners are bound again each time the
 * activity comes back to the foreground. A data reset starts from a dialog, runs deleteFiles on a
 * worker thread, posts a toast through MainHandler and relaunches the app.
 */
package com.solnerel.kaoshi.sifa;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnerel.kaoshi.data.LeftSliderLayout;
import com.solnerel.kaoshi.data.TouchListener;

import java.io.File;

public class MainActivity extends FragmentActivity implements OnClickListener, TouchListener
{	
    private ImageView				menuButton;

    LeftSliderLayout leftSlider;

    /**
     * The handler is created on the main thread while the activity is constructed, so messages
     * sent from the data-clearing worker thread are handled on the main thread, where the toast
     * can be shown.
     */
    private Handler handler = new MainHandler(this);
    
	private void initViews()
	{
		leftSlider = (LeftSliderLayout) findViewById(R.id.main_slider_layout);
		leftSlider.setOnLeftSliderLayoutListener(this);
		// Closing the slider here means every resume starts with the menu shut.
		leftSlider.close();
		menuButton = (ImageView) findViewById(R.id.Button_menu);
		menuButton.setOnClickListener(new MenuClickListener(this));
		
		
		//填充版本说明信息
		String versionName = "";
		// If the package lookup fails, versionName stays empty and the label shows only its
		// prefix.
		try {
			  PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
			  
			  versionName = pi.versionName;
			  
			} catch(PackageManager.NameNotFoundException nnfe){
				
			}
		TextView textver = (TextView)findViewById(R.id.txt_ver);
    	textver.setText("软件版本："+versionName);
    	
    	
    	LinearLayout btnclear=(LinearLayout )this.findViewById(R.id.btn_clear);
    	LinearLayout btnrecommend= (LinearLayout )this.findViewById(R.id.btn_recommend);
    	LinearLayout btnabout= (LinearLayout )this.findViewById(R.id.btn_about);
    	LinearLayout btncontact = (LinearLayout )this.findViewById(R.id.btn_contact);
    	LinearLayout btnintroduce = (LinearLayout )this.findViewById(R.id.btn_introduce);
    	LinearLayout btnshare = (LinearLayout )this.findViewById(R.id.btn_share);
    	LinearLayout btnfav = (LinearLayout )this.findViewById(R.id.btn_fav);
    	LinearLayout btnwrong = (LinearLayout )this.findViewById(R.id.btn_wrong);
    	LinearLayout btnchart = (LinearLayout )this.findViewById(R.id.btn_tongji);
    	LinearLayout btnexit = (LinearLayout )this.findViewById(R.id.btn_exit);
    	
    	// The recommend button is hidden when practiceMode is a multiple of ten; for example, 20 %
    	// 10 == 0 hides it, while 21 % 10 == 1 keeps it visible.
    	if (AppGlobals.practiceMode%10==0)  btnrecommend.setVisibility(View.GONE);
    	
    	//按钮单击事件
    	btnfav.setOnClickListener(new FavClickListener(this));  	
    	btnwrong.setOnClickListener(new WrongClickListener(this));      		
    	btnchart.setOnClickListener(new ChartClickListener(this));  
    	
    	btnshare.setOnClickListener(new ShareClickListener(this));
    	
    	btnclear.setOnClickListener(new ClearDataClickListener(this));  
    	btnrecommend.setOnClickListener(new RecommendClickListener(this));    	
    	btnabout.setOnClickListener(new AboutClickListener(this));
    	btncontact.setOnClickListener(new ContactClickListener(this));
    	btnintroduce.setOnClickListener(new IntroduceClickListener(this));
    	btnexit.setOnClickListener(new MenuExitClickListener(this));
    	
    	
    
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
	}
	
	/**
	 * 重新启动应用
	 */
	private void restartApp() 
	{
		// finish ends this instance, then the launcher intent with FLAG_ACTIVITY_CLEAR_TOP starts
		// the entry activity again.
		finish();
		Intent i = getPackageManager().getLaunchIntentForPackage(getPackageName());       
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	
	
	public void onBackPressed() 
	{
		// Back first closes an open menu; it asks to exit only when the menu is already closed.
		if(leftSlider.isOpen()){
			leftSlider.close();
		}else{
			showExitDialog();

		}
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		initViews();
	}
	
	
	/**
	 * Recursively deletes everything under path. deletePath decides whether path itself is
	 * removed: the top call with false empties a folder but keeps it, while nested calls pass true
	 * to remove each child. An empty path returns without doing anything.
	 */
	public void deleteFiles(String path, boolean deletePath) 
	{   
		if (!TextUtils.isEmpty(path)) 
		{        
			File file = new File(path);
	        
			if (file.isDirectory()) // 处理目录
			{            
		    	File building[] = file.listFiles(); 
		    	            
		    	for (int i=0; i<building.length; i++) {                
		    		deleteFiles(building[i].getAbsolutePath(), true); 
		    	}            
		    } 
	        
		    if(deletePath) 
		    {                
		    	if (file.isDirectory()) 
		    	{                   
		        	// A directory is deleted only once it is empty, because File.delete fails on a
		        	// non-empty directory; if any child could not be deleted, the directory stays.
		        	if(file.listFiles().length == 0) {                       
		            	file.delete();
		    		}
		    	} else {                    
		        	file.delete();                
		    	} 
		    }                     
		} 
	}
		
	/**
	 * Only logs the slider's new state.
	 */
	@Override
	public void onToggle(boolean isLeftShow) {
		if(isLeftShow){
			Log.d("BaseActivity", " leftsilder is open");
		}else{
			Log.d("BaseActivity", " leftsilder is close");
		}
	}
	
	@Override
	public void onClick(View v) {
	}
	
	@Override
	public boolean onTouch(MotionEvent event) {
		return false;
	}
	
	/**
     * 返回提示框
     */
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定要退出吗？");
        builder.setPositiveButton("退出", new MainExitConfirmListener(this));
        builder.setNegativeButton("取消", null);
        builder.show();
    }
	
	public void clearAllData() 
	{		
		// Only the contents of data/kaoshi/sifa on external storage are removed; the folder itself
		// stays because deletePath is false.
		String SDCardRoot = Environment.getExternalStorageDirectory().getAbsolutePath();				
		deleteFiles(SDCardRoot+"/data/kaoshi/sifa", false);
		  	
		  Message msg = new Message();
		  msg.what = 1;
		  // The message with what 1 shows the toast after a 50 ms delay on the main thread;
		  // restartApp is called right away without waiting for it.
		  handler.sendMessageDelayed(msg, 50);
		  restartApp();
	}
	
	
	
}
