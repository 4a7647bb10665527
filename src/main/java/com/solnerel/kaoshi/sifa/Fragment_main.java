/*
 * Main screen activity. onCreate loads the layout, wires the three entry tabs and the favourites
 * and search buttons, shows the practice fragment first, and reports a visit to two statistics
 * URLs. Each tab method replaces the fragment in R.id.realtabcontent and pushes the transaction on
 * the back stack. initViews looks views up by id, so it must run after setContentView.
 */
package com.solnerel.kaoshi.sifa;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solnerel.netjob.AppState;

public class Fragment_main extends MainActivity
{
  private ImageButton searchButton;
  ImageButton favButton;//收藏列表
  LinearLayout tabButton1;//练习入口
  LinearLayout tabButton2;//按章节入口
  LinearLayout tabButton3;//模拟测试入口
  final int codeOne=256,codeTwo=257,codeThree=258;//入口标量
  final int codeFour=259,codeFive=260,codeSix=261,codeSeven=262;
  int currentTab=1;  //刚进入为第一个入口
  /**
   * Builds a new PracticeHomeFragment on every call, so no state carries over from an earlier
   * instance.
   */
  final void showFirstTab()//按题型入口按钮点击事件
  {
  	PracticeHomeFragment fragment;
  	
  	  fragment=new PracticeHomeFragment();//采用片段切换
  	FragmentTransaction ft=this.getSupportFragmentManager().beginTransaction();
  	ft.replace(R.id.realtabcontent, fragment);
  	// Because the transaction is on the back stack, popping it restores whatever the container
  	// held before, including nothing for the first one from onCreate.
  	ft.addToBackStack(null);
  	ft.commit();
  	
  }
  final void showSecondTab() //按章节入口按钮点击事件
  {
  	ChapterListFragment fragment;
 
  	 fragment=new ChapterListFragment();
  	 	  	
  	FragmentTransaction ft=this.getSupportFragmentManager().beginTransaction();
  	ft.replace(R.id.realtabcontent, fragment);
  	ft.addToBackStack(null);
  	ft.commit();
  	
  }
  final void showThirdTab()  //模拟测试入口按钮点击事件
  {
  	ExamSelectFragment fragment;
    
  	 fragment=new ExamSelectFragment();
  	FragmentTransaction ft=this.getSupportFragmentManager().beginTransaction();
  	ft.replace(R.id.realtabcontent, fragment);
  	ft.addToBackStack(null);
  	ft.commit();
  	
  }
  /**
   * Returns true for every event, reporting each touch as handled.
   */
  @Override
  public boolean onTouch(MotionEvent event) {
  	return true;
  }
 
  public void showToast(String msg)
  {
  	Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
  }
  public void initViews()
  {
  	favButton=(ImageButton)findViewById(R.id.Button_fav);
  	searchButton=(ImageButton)findViewById(R.id.Button_search);
  	tabButton1=(LinearLayout)findViewById(R.id.btn1);
   	tabButton2=(LinearLayout)findViewById(R.id.btn2);
  	tabButton3=(LinearLayout)findViewById(R.id.btn3);
  	tabButton1.setClickable(true);//设置按钮可点击
  	tabButton2.setClickable(true);
  	tabButton3.setClickable(true);
  	tabButton1.setOnClickListener(new FragmentMainClickListener(this));//绑定监听，显示按题型分类
  	tabButton2.setOnClickListener(new PracticeTabListener(this));//显示按章节分类
  	tabButton3.setOnClickListener(new MockTabListener(this));//显示模拟测试
  	favButton.setOnClickListener(new FavoritesClickListener(this));//显示收藏夹
  	searchButton.setOnClickListener(new SearchClickListener(this));//显示搜索页
   	
  }
  /**
   * Only the three tab backgrounds change; currentTab and the shown fragment stay as they are.
   */
  public void resetTabBackgrounds()//重置各个按钮
  {
      tabButton1.setBackgroundColor(Color.TRANSPARENT);//设背景为透明
      tabButton2.setBackgroundColor(Color.TRANSPARENT);//设背景为透明
      tabButton3.setBackgroundColor(Color.TRANSPARENT);//设背景为透明
  }
  
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
  	super.onCreate(savedInstanceState);
  	setContentView(R.layout.local_media_fragment);//加载布局文件
  	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
  	Window window = getWindow();
  	// With a null window background, only the layout's own views are drawn.
  	window.setBackgroundDrawable(null);//activity设背景为空

      
     // initViews needs the layout set above, and showFirstTab needs R.id.realtabcontent from it.
     initViews();
     showFirstTab();
      
     // Runs on every onCreate, so a recreated activity reports another visit.
     AppState appState = new AppState(this);//上报访问统计
     appState.setHit("http://stats.example/sethit_new.asp?appname=kaoshi3");
     appState.addHit("http://stats.example/akoaddhit.asp?appid=31");
     }
   
 
}
