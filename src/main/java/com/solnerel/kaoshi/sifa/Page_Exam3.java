/*
 * Runs a timed exam in a ViewPager. onCreate reads the "mode" extra to choose a question-bank
 * filter and an exam length, creates the timer handler, starts a loader thread and wires the
 * navigation, answer-card and hand-in buttons. initPage inflates a fixed ring of pageCount views.
 * loadPage fills the view at index modulo pageCount with the question, its options by type, the
 * user's recorded choice and, once showAnswers is set, the correct answers and explanation.
 * Because loadPage reads itemViews and questions, initPage must have run and the questions must be
 * loaded before any page is filled.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.solnerel.kaoshi.data.DesDecryptor;
import com.solnerel.kaoshi.data.ExamQuestion;

import java.util.ArrayList;
import java.util.List;

public class Page_Exam3 extends Activity implements MediaPlayer.OnCompletionListener {
	private static byte[] ivBytes = {1, 2, 3, 4, 5, 6, 7, 8};
	ViewPager viewPager;// viewpager对象
	private List pageViews;// 用来存放每个分页中所包含的view
	private View[] itemViews;// 页面主view
	Handler handler;
	int pageIndex;
	TextView topText;
	List<ExamQuestion> questions;//考试内容
	int questionCount;
	TextView  timerText;
	LinearLayout playerLayout;
	TextView  pageText;
	RelativeLayout titleBar;
	ProgressBar progressBar;
    final int tickMessage=1929;
    final int submitMessage=1928;
    final int timeUpMessage=1927;
    final int failedMessage=1926;
	boolean timerPaused=false;

    int startPage=0;
    int currentIndex=0;
    /**
     * Size of the recycled view ring: loadPage uses index % pageCount, so question 27 (index 26)
     * reuses view 1.
     */
    int pageCount=25;
    String[] optionLabels={"A","B","C","D"};
	boolean dataLoaded=false;
    long startTime=0L;
    long remainingMillis=10000L;
	boolean showAnswers=false;
    int caseCount=0;
    int lastCaseId=0;
    final int loadedMessage=262;
    /**
     * Unselected button images for A to D, in the same order as the options array; loadPage uses
     * them to reset a reused view.
     */
    int[]  optionDrawables={R.drawable.btn_radio_nomal_a,R.drawable.btn_radio_nomal_b,R.drawable.btn_radio_nomal_c,R.drawable.btn_radio_nomal_d};
    DesDecryptor decryptor=new DesDecryptor();
    /**
     * Stays empty unless mode is 1, 2 or 3.
     */
    String whereClause="";
    /**
     * Default of one hour, kept only when mode is not 1, 2 or 3.
     */
    long durationMillis=3600000L;
    boolean timerRunning=true;
       	
    /**
     * Literal substring replacement without regular expressions: replaceAll("1300","1","A") gives
     * "A300". subStr must be non-empty, since an empty match would leave offset where it is.
     */
    public static String replaceAll(String source,String subStr,String replacementStr){   
        StringBuffer result = new StringBuffer();   
        int length = source.length();   
        int subLength = subStr.length();   
        int offset = 0;   
        int i = source.indexOf(subStr);   
        while(i!=-1) {   
          result.append(source.substring(offset, i)).append(replacementStr);   
          offset = i + subLength;   
          i = source.indexOf(subStr, offset);   
        }   
        // When source ends with a match, offset equals length and there is no tail left to append.
        if(offset<length) {   
          result.append(source.substring(offset));   
        }   
        return result.toString();   
    } 
  
    /**
     * Inflates each of the pageCount views once and gives the same list to the adapter; index is
     * the page shown first.
     */
    void initPage(int index) {
		viewPager = (ViewPager) findViewById(R.id.vPager);
		pageViews = new ArrayList();
		LayoutInflater inflater = getLayoutInflater();
		itemViews = new View[pageCount];
		for (int i = 0; i < pageCount; i++) {
			itemViews[i] = inflater.inflate(R.layout.item_topic3, null);
			pageViews.add(itemViews[i]);
		}
		viewPager.setAdapter(new ExamPagerAdapter(this,pageViews));
		viewPager.setOnPageChangeListener(new ExamPageChangeListener(this));
		viewPager.setCurrentItem(index);
	}
    
    /**
     * "7" becomes "07". Two-character strings are returned as they are, and so are empty or longer
     * ones.
     */
    String padTwoDigits(String s){
    	switch(s.length())
    	{
    		case 1:
    			s="0"+s;
    			break;
    		case 2:
    			break;
    	}
 	   return s;
    }
    
    void loadPage(int index)
    {
    	int mIndex=index%pageCount;
    	//显示案例题信息
		if(index==currentIndex)
		{
	   		// Case material counts only when it is longer than three characters; otherwise the
	   		// header is hidden.
	   		if(questions.get(index).getTopQuestion()!=null && questions.get(index).getTopQuestion().length()>3)
			{
	   			titleBar.setVisibility(View.VISIBLE);
	   			topText.setText("分析题("+questions.get(index).getQuesId()+")：请看资料后答题");
	   			// caseCount counts case changes. Its parity alternates the header background so
	   			// that neighbouring cases look different.
	   			if(lastCaseId != questions.get(index).getQuesId())
	   			{
	   				caseCount+=1;
	   				lastCaseId=questions.get(index).getQuesId();
	   				if(caseCount %2==1)
	   					titleBar.setBackgroundResource(R.drawable.bg_gray_title);
	   				else
	   					titleBar.setBackgroundResource(R.drawable.bg_blue_title);
	   			}
			}
	   		else
			{
				titleBar.setVisibility(View.GONE);
			}
		}
		//////////////
		
		//显示题目内容
		TextView question=(TextView) itemViews[mIndex].findViewById(R.id.question);
		TextView explan=(TextView) itemViews[mIndex].findViewById(R.id.explan);
		LinearLayout lexp=(LinearLayout) itemViews[mIndex].findViewById(R.id.exp);
		TextView duoxiang=(TextView) itemViews[mIndex].findViewById(R.id.duoxiang);
		Button Confirm=(Button) itemViews[mIndex].findViewById(R.id.Confirm);
		ScrollView SCROLL=(ScrollView) itemViews[mIndex].findViewById(R.id.SCROLL);
		SCROLL.scrollTo(0, 0);
		RadioButton[] options={
				(RadioButton) itemViews[mIndex].findViewById(R.id.radioButtonA),
	    		(RadioButton) itemViews[mIndex].findViewById(R.id.radioButtonB),
	    		(RadioButton) itemViews[mIndex].findViewById(R.id.radioButtonC),
	    		(RadioButton) itemViews[mIndex].findViewById(R.id.radioButtonD)
		};
		SCROLL.scrollTo(0, 0);
		// The type labels set below are: 1 single choice, 2 true/false, 3 multiple choice, 4
		// indefinite choice, 5 case analysis. Any other value changes no visibility or label, so
		// the reused view keeps what it showed before.
		int leixing=questions.get(index).getMode();
		int Correct=questions.get(index).getAnswer();
		int Choice=questions.get(index).getMyAnswer();
	    // The question text, the options and the explanation each get their own image getter.
	    UrlImageGetter urlImgGetter = new UrlImageGetter(this);  //引用该类的一个对象 
	    HtmlImageGetter OptionImageGetter = new HtmlImageGetter(this);
	    HtmlImageGetter HtmlImageGetter = new HtmlImageGetter(this);  //引用该类的一个对象 
		question.setText(Html.fromHtml("第"+(index+1)+"题："+questions.get(index).getQuestion(),urlImgGetter, null));
		if(leixing==1)
		{
			options[0].setText(Html.fromHtml("A、"+questions.get(index).getAnswerA(), OptionImageGetter, null));
			options[1].setText(Html.fromHtml("B、"+questions.get(index).getAnswerB(), OptionImageGetter, null));
			options[2].setText(Html.fromHtml("C、"+questions.get(index).getAnswerC(), OptionImageGetter, null));
			options[3].setText(Html.fromHtml("D、"+questions.get(index).getAnswerD(), OptionImageGetter, null));
			options[0].setVisibility(View.VISIBLE);
			options[1].setVisibility(View.VISIBLE);
			options[2].setVisibility(View.VISIBLE);
			options[3].setVisibility(View.VISIBLE);
			Confirm.setVisibility(View.GONE);
			duoxiang.setText("单选题");
		}
		else if(leixing==2)
		{
			// True/false uses fixed texts and hides C and D, so only option numbers 1 and 2 can be
			// picked.
			options[0].setText("A、正确");
			options[1].setText("B、错误");
			options[0].setVisibility(View.VISIBLE);
			options[1].setVisibility(View.VISIBLE);
			options[2].setVisibility(View.GONE);
			options[3].setVisibility(View.GONE);
			Confirm.setVisibility(View.GONE);
			duoxiang.setText("判断题");
		}
		else if(leixing==3)
		{
			options[0].setText(Html.fromHtml("A、"+questions.get(index).getAnswerA(), OptionImageGetter, null));
			options[1].setText(Html.fromHtml("B、"+questions.get(index).getAnswerB(), OptionImageGetter, null));	
			options[2].setText(Html.fromHtml("C、"+questions.get(index).getAnswerC(), OptionImageGetter, null));
			options[3].setText(Html.fromHtml("D、"+questions.get(index).getAnswerD(), OptionImageGetter, null));
			options[0].setVisibility(View.VISIBLE);
			options[1].setVisibility(View.VISIBLE);
			options[2].setVisibility(View.VISIBLE);
			options[3].setVisibility(View.VISIBLE);
			Confirm.setVisibility(View.VISIBLE);
			Confirm.setText("提交");
			duoxiang.setText("多选题");
		}
		else if(leixing==4)
		{
		    options[0].setText(Html.fromHtml("A、"+questions.get(index).getAnswerA(), OptionImageGetter, null));
		    options[1].setText(Html.fromHtml("B、"+questions.get(index).getAnswerB(), OptionImageGetter, null));	
		    options[2].setText(Html.fromHtml("C、"+questions.get(index).getAnswerC(), OptionImageGetter, null));
		    options[3].setText(Html.fromHtml("D、"+questions.get(index).getAnswerD(), OptionImageGetter, null));			
			options[0].setVisibility(View.VISIBLE);
			options[1].setVisibility(View.VISIBLE);
			options[2].setVisibility(View.VISIBLE);
			options[3].setVisibility(View.VISIBLE);
			Confirm.setVisibility(View.VISIBLE);
			duoxiang.setText("不定项选择题");
			Confirm.setText("提交");
		}
		else  if(leixing==5)
		{
			// Case questions show no options; Confirm becomes the button that opens the reference
			// answer.
			options[0].setVisibility(View.GONE);
			options[1].setVisibility(View.GONE);
			options[2].setVisibility(View.GONE);
			options[3].setVisibility(View.GONE);
			Confirm.setVisibility(View.VISIBLE);
			duoxiang.setText("案例分析题");
			Confirm.setVisibility(View.VISIBLE);
			Confirm.setText("查看参考答案");
		}
	    ////////////////	  
		//显示用户作答选项
	    if(leixing==3||leixing==4)
	    {
	    	if(Choice!=-1)
	    	{
	    		// Multiple answers are packed as four decimal digits, each an option number from 1
	    		// to 4, with 0 for an empty slot. For example, 1300 gives {1,3,0,0} and marks A
	    		// and C, and 24 gives {0,0,2,4} and marks B and D.
	    		int choice[]={Choice/1000,Choice%1000/100,Choice%100/10,Choice%10};
	    		for(int i=0;i<4;i++)
	    		{
	    			// All four images are reset first, because the view may still show marks from
	    			// another question.
	    			options[i].setButtonDrawable(optionDrawables[i]);
	    		}
	    		for(int i=0;i<4;i++)
	    		{
					if(choice[i]>0)
					{
						options[choice[i]-1].setButtonDrawable(R.drawable.btn_radio_s);
					}
	    		}
		    	// Once a choice is stored, Confirm is hidden for this question.
		    	Confirm.setVisibility(View.GONE);
		    	
				if(showAnswers)
				{
					// The correct answer uses the same digit packing. Its options are drawn over
					// the selection marks, so a correct pick shows as correct.
					int answer[]={Correct/1000,Correct%1000/100,Correct%100/10,Correct%10};
					for(int i=0;i<4;i++)
					{
		    			if(answer[i]>0)
		    				options[answer[i]-1].setButtonDrawable(R.drawable.btn_radio_y);
					}
				}
	    	}
	    	
	    	else
	    	{
	    		for(int i=0;i<4;i++)
	    		{
	    			options[i].setButtonDrawable(optionDrawables[i]);
	    		}
	    	}
	    }
	    else
	    {
			// Covers types 1, 2 and 5, and unknown types: the stored choice is a single option
			// number.
			for(int i=0;i<4;i++)
			{
				if(showAnswers)
				{
					// For single-choice and true/false, getMyAnswer holds the chosen option number
					// and getAnswer holds the correct one. Only the chosen option is coloured, green
					// when the two match and red otherwise.
					if(questions.get(index).getMyAnswer()==i+1){
						if(questions.get(index).getMyAnswer()==questions.get(index).getAnswer()){
							options[i].setButtonDrawable(R.drawable.btn_radio_y);
						}
						else
						{
							options[i].setButtonDrawable(R.drawable.btn_radio_n);
						}
					}
					else
					{
						options[i].setButtonDrawable(optionDrawables[i]);
					}
				}
				else
				{
					// While the exam runs, only the picked option is marked, with no hint of
					// whether it is right.
					if( questions.get(index).getMyAnswer()==i+1){
						options[i].setButtonDrawable(R.drawable.btn_radio_s);
					}
					else{
						options[i].setButtonDrawable(optionDrawables[i]);	
					}
				}
			}
	    }
	    //////////////////////////
	    
	    String ANSWERMore=replaceAll(replaceAll(replaceAll(replaceAll(Correct+"","1","A"),"2","B"),"3","C"),"4","D");
		explan.setText(Html.fromHtml("<strong><font color=#ff8400>正确答案："+ANSWERMore+"</font></strong><br>解释："+questions.get(index).getExplan()));
		String ANAYSIS="<strong><font color=#ff8400>正确答案："+ANSWERMore+"</font></strong><br>解释："+questions.get(index).getExplan();
		// When answer2 is longer than five characters, the reference-answer layout replaces the
		// correct-letter layout: the explanation in bold, followed by answer2.
		ANAYSIS=(questions.get(index).getAnswer2()!=null&&questions.get(index).getAnswer2().length()>5)?"<strong><font color=#ff8400>参考答案：</font><br>"+questions.get(index).getExplan()+"</strong><br>"+questions.get(index).getAnswer2():ANAYSIS;
		explan.setText(Html.fromHtml(ANAYSIS,HtmlImageGetter, null));
		
	    if(showAnswers){
	    	lexp.setVisibility(View.VISIBLE);
	    }
	    else
	    	lexp.setVisibility(View.GONE);//考试不显示解析
	    LinearLayout LLorder= (LinearLayout)itemViews[mIndex].findViewById(R.id.ques);
	    // -1 means unanswered. Otherwise the whole integers are compared, so a multiple answer is
	    // green only when both values pack their digits the same way.
	    if(questions.get(index).getMyAnswer()==-1)
	    {
	    	if(AppGlobals.nightMode)
	    		LLorder.setBackgroundResource(R.drawable.bg_table_night);
	    	else
	    		LLorder.setBackgroundResource(R.drawable.bg_table_w_y);
	    }
	    else if(questions.get(index).getAnswer()!=questions.get(index).getMyAnswer())
	    {
	    	if(AppGlobals.nightMode)
	    		LLorder.setBackgroundResource(R.drawable.bg_table_r_night);
	    	else
	    		LLorder.setBackgroundResource(R.drawable.bg_table_r);
		}
	    else if(questions.get(index).getAnswer()==questions.get(index).getMyAnswer())
	    {
	    	if(AppGlobals.nightMode)
	    		LLorder.setBackgroundResource(R.drawable.bg_table_g_night);
	    	else
	    		LLorder.setBackgroundResource(R.drawable.bg_table_g);
		}
		///////////////////////////		

		Confirm.setOnClickListener(new ExamMultiChoiceListener(this,options));
		//注册各按钮的监听事件
	    options[0].setOnClickListener(new ChoiceOneClickListener(this,leixing));
	    options[1].setOnClickListener(new ChoiceTwoClickListener(this,leixing));
		options[2].setOnClickListener(new ChoiceThreeClickListener(this,leixing));
	    options[3].setOnClickListener(new ChoiceFourClickListener(this,leixing));
    }
	//////////////////
	
	/*
	 * 保存答题记录
	 */
	public long saveResult(String code,String score,String time,
			String datetime) {
		ContentValues values = new ContentValues();
		values.put("class", code);
		values.put("score", score);
		values.put("time", time);
		values.put("datetime", datetime);
		return AppGlobals.database.insert("examresult3", null, values);
	}
	///////////////////////

	//提示是否退出考试
    public void confirmExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定要退出考试吗？");
        builder.setPositiveButton("确定", new FinishDialogListener(this));
        builder.setNegativeButton("取消", null);
        builder.show();
    }
    //////////////////////////
    
    //显示答题卡弹窗
	public void showAnswerCard(Context context,View parent) {
		LayoutInflater inflater  = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popup_exam, null,false);
		PopupWindow pop = new PopupWindow(view,LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,true);
		pop.setAnimationStyle(R.style.PopupAnimation);
		// Setting a background drawable lets a PopupWindow close on outside touches on older
		// platform versions.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.showAtLocation(parent, Gravity.CENTER, 0, 0);
		GridView listView = (GridView) view.findViewById(R.id.examitem);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		listView.setNumColumns(7);

		ExamItemAdapter adapter = new ExamItemAdapter(Page_Exam3.this, questions);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PopupItemClickListener(this,pop));
        view.setOnKeyListener(new PopupKeyListener(this,pop));
	}
	///////////////////////////	
	
	//显示网页内容弹窗
	public void showWebPopup(Context context,View parent,String content) {

		LayoutInflater inflater  = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popup_webview, null,false);
		PopupWindow pop = new PopupWindow(view,LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,true);
		pop.setAnimationStyle(R.style.PopupAnimation);
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.showAsDropDown(parent, 0, 0);
		WebView remark = (WebView) view.findViewById(R.id.webView);
		remark.getSettings().setDefaultTextEncodingName("utf-8");
		remark.setFocusable(false);
		remark.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
		remark.setWebChromeClient(new android.webkit.WebChromeClient());
	}
	//////////////
	
	//显示弹窗
	public void showDialog(Context context,View parent,String msg,int goback) {
		LayoutInflater inflater  = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popup_dialog, null,false);
		PopupWindow pop = new PopupWindow(view,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,true);
		pop.setAnimationStyle(R.style.PopupAnimation);
		pop.showAtLocation(parent, Gravity.CENTER, 0, 0);
		Button btnOk= (Button) view.findViewById(R.id.btnOk);
		btnOk.setOnClickListener(new SubmitPopupClickListener(this,pop));
		Button btnBack= (Button) view.findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new PopupDismissListener(this,pop));
		ImageView btnClose= (ImageView) view.findViewById(R.id.ivCancel);
		btnClose.setOnClickListener(new PopupCloseListener(this,pop));
		TextView tv=(TextView) view.findViewById(R.id.content);
		tv.setText(msg);
		if(goback==1)
		{
			btnBack.setVisibility(View.VISIBLE);
		}
		else if(goback==2)
		{
			btnBack.setVisibility(View.GONE);
		}
	}
	//////////////////////	
    
    public void showToast(String msg) {
    	Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets pageid on the rows matching zhangjieid and returns true only when at least one row
     * changed.
     */
    public boolean updatePageId(String strTableName, int pageId, int zjId) {
    	boolean bSuccess = false;
    	ContentValues values = new ContentValues();
		values.put("pageid", pageId);
		int updateRecordNum = AppGlobals.database.update(strTableName,
				values, "zhangjieid="+zjId, null);
		if (updateRecordNum > 0) {
			bSuccess = true;
		}
    	return bSuccess;
    }
    
    @Override
    public void onCompletion(MediaPlayer e) {
		e.stop();
		playerLayout.setVisibility(View.GONE);
	}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	ActivityStack.getInstance().register(this); //将当前Activity压入栈
        setContentView(R.layout.page_exam3);
       	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
   		progressBar = (ProgressBar) findViewById(R.id.pb);
   		titleBar = (RelativeLayout) findViewById(R.id.item);
	   	topText = (TextView) findViewById(R.id.toptext);
	    Intent intent = getIntent(); 
	    Bundle bundle = intent.getExtras(); 
        // getExtras returns null when the intent has no extras, so the caller must always pass a
        // Bundle. A missing "mode" key defaults to 1.
        int bankid = bundle.getInt("mode", 1); 
	    questions=new ArrayList();
	    // Mode 1 gives three hours (10,800,000 ms); modes 2 and 3 give 150 minutes (9,000,000 ms).
	    if(bankid==1){
	    	whereClause="(bankid=11 or bankid=14)";
	    	durationMillis=3L*60L*60L*1000L;
	    }
	    else if(bankid==2){
	    	whereClause="(bankid=12 or bankid=15)";
	    	durationMillis=150L*60L*1000L;
	    }
	    else if(bankid==3){
	    	whereClause="(bankid=13 or bankid=16)";
	    	durationMillis=150L*60L*1000L;
	    }
	     //设置定时器
		 handler = new ExamTimerHandler(this);
		new Thread(new ExamLoadTask(this)).start();
		 
  	   	//设置上一题、下一题、答题卡等按钮事件
		LinearLayout but_pre = (LinearLayout)findViewById(R.id.btn_pre);
		LinearLayout but_next = (LinearLayout)findViewById(R.id.btn_next);
		LinearLayout but_panel = (LinearLayout)findViewById(R.id.btn_pages);
        but_pre.setClickable(true);
        but_next.setClickable(true);
        but_panel.setClickable(true);

        but_pre.setOnClickListener(new PrevQuestionListener(this));
        but_next.setOnClickListener(new NextQuestionListener(this));
        but_panel.setOnClickListener(new PagesButtonListener(this));
		Button btn_panel =(Button)findViewById(R.id.btn_timu);
		btn_panel.setOnClickListener(new QuestionButtonListener(this));
		Button jiaoquan = (Button) findViewById(R.id.jiaoquan);
		jiaoquan.setOnClickListener(new SubmitClickListener(this));
    }
    
	/**
	 * Returns false for every key without calling super; back only opens the exit confirmation.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK &&  event.getRepeatCount() == 0) {
			confirmExit();	
		}
		return false;
	}
	
	@Override
	protected void onResume() {
		// After hand-in, moves to the first page before resetting the adapter, then hides the
		// hand-in button so it cannot be used again.
		if(showAnswers)
		{
			viewPager.setCurrentItem(0);
			viewPager.setAdapter(viewPager.getAdapter()); // pages built before the hand-in are built again, with answers
			Button jiaoquan = (Button) findViewById(R.id.jiaoquan);
			jiaoquan.setVisibility(View.GONE);
		}
		super.onResume();
	}
}
