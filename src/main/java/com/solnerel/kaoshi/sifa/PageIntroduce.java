/*
 * Intro walkthrough of four swipeable ViewPager pages, with four dot images and a start button on
 * the last page. onCreate reads the pagein extra into mode, builds the pager, then applies a
 * custom font. Back moves one page left, and on the first page it asks before exiting. Only the
 * back handler changes currentPage here, so its logic relies on IntroducePageChangeListener
 * keeping currentPage in step with swipes.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PageIntroduce extends Activity {
	int mode;
	
	private List<View> pageViews;
	private View pageView1;
	private View pageView2;
	private View pageView3;
	private View pageView4;
	ImageView dot1;
	ImageView dot2;
	ImageView dot3;
	ImageView dot4;
	
	Typeface lightTypeface;
	Button startButton;
	
    private ViewPager viewPager;
    final int typeA=256,typeB=258;
    int currentPage=0;
    boolean animateHighlight=true;
    
    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.vPager);
        // List order is page order: index 0 is intro1 and index 3 is intro4.
        pageViews = new ArrayList<View>();
        
        LayoutInflater layoutInflater = getLayoutInflater();
        pageView1 = layoutInflater.inflate(R.layout.intro1, null);
        pageView2 = layoutInflater.inflate(R.layout.intro2, null);
        pageView3 = layoutInflater.inflate(R.layout.intro3, null);
        pageView4 = layoutInflater.inflate(R.layout.intro4, null);
        
        pageViews.add(pageView1);
        pageViews.add(pageView2);
        pageViews.add(pageView3);
        pageViews.add(pageView4);
        
        IntroducePagerAdapter adapter=new IntroducePagerAdapter(this,pageViews);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new IntroducePageChangeListener(this));//监听换页
    }
	

    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)//处理按下返回键的事件
    {
       	
    	// mode 21 is checked before the key code, so in that mode any key, not only Back, finishes
    	// the activity.
    	if (mode==21)
    	{
    		finish();
    		onDestroy();
    	}
        else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
    	 {
    		// Example: on page 2, Back shows page 1 and sets currentPage to 1; on page 0 it shows
    		// the exit dialog instead.
    		int ret=currentPage;
        	if (ret!=0)
        	{
        		ret--;
        		currentPage=ret;
        		viewPager.setCurrentItem(ret);
        	}
        	else
        	{
        		AlertDialog.Builder isExit = new AlertDialog.Builder(this);
 	          // 设置对话框标题
 	            isExit.setTitle("提示");
 	          // 设置对话框消息
 	            isExit.setMessage("请确认是否完全退出程序！");
 	            //添加按钮 
 	            isExit.setPositiveButton("退出", new IntroduceExitConfirmListener(this));
 	            isExit.setNegativeButton("取消", null);
 	            isExit.create().show();
 	           
    	    }
    	 }
    	// Returns false on every path, reporting the key as not handled.
    	return false;
    	
    }

	@Override
	public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.page_intro);
	    
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		                         WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
			Bundle bundle = this.getIntent().getExtras();
			// getExtras returns null when the intent carries no extras, which makes this line
			// throw; a bundle without pagein yields 0.
			mode=bundle.getInt("pagein",0);
			
			 dot1=(ImageView)findViewById(R.id.r1);
			 dot2=(ImageView)findViewById(R.id.r2);
			 dot3=(ImageView)findViewById(R.id.r3);
			 dot4=(ImageView)findViewById(R.id.r4);
			 
			 // Must run before the font setup below, because it inflates pageView1 to pageView4.
			 initViewPager();
			 lightTypeface=Typeface.createFromAsset(this.getAssets(),"light.otf");
			 
			// Only txt1 and txt2 on the first three pages get the font; page 4 keeps the default.
			TextView txt=(TextView)pageView1.findViewById(R.id.txt2);//设置字体
			txt.setTypeface(lightTypeface);
			 txt=(TextView)pageView2.findViewById(R.id.txt2);
			txt.setTypeface(lightTypeface);
			txt=(TextView)pageView3.findViewById(R.id.txt2);
			txt.setTypeface(lightTypeface);
			txt=(TextView)pageView1.findViewById(R.id.txt1);
			txt.setTypeface(lightTypeface);
			TextView txt2=(TextView)pageView2.findViewById(R.id.txt1);
			txt2.setTypeface(lightTypeface);
			TextView txt3=(TextView)pageView3.findViewById(R.id.txt1);
			txt3.setTypeface(lightTypeface);
			
			  // The start button is looked up in the fourth page's view, not the activity layout.
			  startButton=(Button)pageView4.findViewById(R.id.kaishi);
			  startButton.setOnClickListener(new IntroduceSkipListener(this));
			
		}
 
}
