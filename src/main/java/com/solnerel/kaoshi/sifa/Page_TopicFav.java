/*
 * Shows a set of exam questions, either favourites or rows with mode=5, in a ViewPager that reuses
 * three page views in rotation, and records the user's answers and favourite flags. onCreate reads
 * the intent extras, builds the SQL where clause, starts LoadTopicsTask on a background thread and
 * hands this activity to every button listener, so they share its fields. showTopic draws one
 * question into its reused slot, reading topics, chosenAnswers and answered by question position,
 * so those must hold an entry for every position before a page is drawn. saveFavorite and
 * saveAnswer write the fav and myanswer columns through AppGlobals.database.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solnerel.kaoshi.data.DesDecryptor;
import com.solnerel.kaoshi.data.ExamQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener and task classes receive this activity and read or change its package-visible fields
 * directly.
 */
public class Page_TopicFav extends Activity {
	
	private static byte[] iv = {1, 2, 3, 4, 5, 6, 7, 8};
	ViewPager viewPager;//页卡内容
   private List<View> pageViews;// Tab页面列表
   /**
    * The pageSize reused page views; question position p is drawn into itemViews[p % pageSize].
    */
   View[] itemViews;
   
   QuestionPagerAdapter adapter;
	ProgressBar   pb;
	/**
	 * Total question count; showPagePicker uses it as the seek bar range and the "n/total" label.
	 */
	int topicCount =0;
	/**
	 * Holds the same value as the mode extra read in onCreate.
	 */
	int loadState;
	
	/**
	 * Only the question at this position updates the shared header (layjx/tvjx) in showTopic.
	 */
	int currentIndex = 0;
	/**
	 * Indexed by question position. Single-choice and true/false store 1..4; multi-choice packs
	 * options as decimal digits, e.g. 1340 means A, C and D.
	 */
	int chosenAnswers[] ;
	/**
	 * Per-position flag; it decides whether options are coloured as answered and whether the
	 * explanation is shown.
	 */
	boolean answered[];
	//循环复用的题目页数
	int pageSize = 3;
	final int requestLinit = 262;
	RelativeLayout layjx;
	TextView tvjx;
	TextView titleView;
	String[] analysisTexts = new String[pageSize];
	/**
	 * Indexed by slot (position % pageSize), like analysisTexts.
	 */
	long[] timuID = new long[pageSize];
	/**
	 * Counts changes of the shared analysis id; odd counts give a gray header and even counts a
	 * blue one.
	 */
	int changejxcout = 0;
	long lastjxID = 0;
	 String fenlei ;	
	 
	 Handler handler ;
	
	/**
	 * Entry i is the plain A–D drawable for option i, restored whenever option i is not marked as
	 * answered.
	 */
	int optionDrawables[] ={
			R.drawable.btn_radio_nomal_a,
			R.drawable.btn_radio_nomal_b,
			R.drawable.btn_radio_nomal_c,
			R.drawable.btn_radio_nomal_d,
	};
	
	DesDecryptor dd = new DesDecryptor();
	/**
	 * When true, showTopic shows the explanation even for unanswered questions.
	 */
	boolean showExplain = false;
	

	 List<ExamQuestion> topics;

	/**
	 * SQL suffix chosen in onCreate; it stays empty when mode is neither 1 nor 5.
	 */
	String where = "";
	int mpage = 0;
	boolean firstShow = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_topic3);
		
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		pb = (ProgressBar) findViewById(R.id.pb);
		
		 layjx = (RelativeLayout) findViewById(R.id.item);
		  tvjx = (TextView) findViewById(R.id.toptext);
		  
		  // mode defaults to 1 when the extra is absent, so the favourites clause is used.
		  Bundle data = getIntent().getExtras();
			 mpage = data.getInt("page",0);
			 int mode = loadState = data.getInt("mode",1);
			   fenlei = data.getString("name");
			   TextView t = (TextView)this.findViewById(R.id.fenlei_name);
			   t.setText(fenlei);
			   // Both clauses order by id, so a question keeps the same position each time the
			   // list is loaded.
			   if(mode== 1) {
				   where =" where fav=1 order by id asc";
			   } else if(mode == 5) {
				   where =" where mode=5 order by id asc";
			   }
			   // Starts empty; showTopic must not run until the loader has filled it.
			   topics = new ArrayList<ExamQuestion>();
		
		  // The handler is created on the UI thread before the loading thread starts.
		  handler = new TopicFavHandler(this);
		new Thread(new LoadTopicsTask(this)).start();
		    
		  LinearLayout btn_pre = (LinearLayout)this.findViewById(R.id.btn_pre);
		  LinearLayout btn_next = (LinearLayout)this.findViewById(R.id.btn_next);
		  LinearLayout btnjiexi = (LinearLayout)this.findViewById(R.id.btn_answer);
		  LinearLayout btn_fav = (LinearLayout)this.findViewById(R.id.btn_fav);
		  LinearLayout btn_pages = (LinearLayout)this.findViewById(R.id.btn_pages);

			  
		  btn_pre.setClickable(true);
		  btn_next.setClickable(true);
		  btnjiexi.setClickable(true);
		  btn_fav.setClickable(true);
		  btn_pages.setClickable(true);
		  

		  btn_pre.setOnClickListener(new	TopicFavPrevListener(this) );
		  btn_next.setOnClickListener(new TopicFavNextListener(this) );
		  btnjiexi.setOnClickListener(new ToggleExplainListener(this) );
		  btn_fav.setOnClickListener(new FavoriteToggleListener(this));
		  btn_pages.setOnClickListener(new PageListClickListener(this));
			  
		   Button btn_timu = (Button)this.findViewById(R.id.btn_timu);
		   ImageButton imgBackButton = (ImageButton)findViewById(R.id.ImageButton_back);
		   btn_timu.setOnClickListener(new QuestionClickListener(this));
			imgBackButton.setOnClickListener(new ExitClickListener(this));
			  
	}	

	/**
	 * Replaces every literal, non-overlapping occurrence of strFrom without regular expressions.
	 * For example, "1213" with "1"→"A" gives "A2A3". An empty strSource returns "".
	 */
	public static String replaceAll(String strSource, String strFrom, String strTo) {
        StringBuffer buf = new StringBuffer();
        int i = 0;
        // 替换全部字符串
        for (int index = strSource.indexOf(strFrom); index != -1; index = strSource.indexOf(strFrom, i)) {
            // Copies the text between the previous match and this one, then the replacement; i
            // moves past the match so the next search starts after it.
            buf.append(strSource.substring(i, index)).append(strTo);
            i = strFrom.length() + index;
        }
        // Appends the tail after the last match; when nothing matched, i is still 0 and the whole
        // source is copied.
        if (i < strSource.length()) {
            buf.append(strSource.substring(i));
        }
        return buf.toString();
       }
	
	    	
	    /**
	     * 初始化页卡内容
	     */
	    void loadTopic(int page) { 
	        // Builds a fresh list of pageSize views on every call, so earlier page views are
	        // dropped.
	        viewPager = (ViewPager) findViewById(R.id.vPager);   
            pageViews = new ArrayList<View>();  
        	LayoutInflater mInflater = getLayoutInflater();
        	
        	// This inflates exactly pageSize views. showTopic relies on this count when it takes
        	// position % pageSize.
        	itemViews = new View[pageSize];
        	for(int i=0;i<pageSize;i++){
        		itemViews[i] =  (View)mInflater.inflate(R.layout.item_topic3, null);
        		pageViews.add(itemViews[i]);
        	}

	        
            //创建适配器  
	       adapter = new QuestionPagerAdapter(this, pageViews);
	       
	        viewPager.setAdapter(adapter);  
	        
	        //绑定动作监听器   
	        viewPager.setOnPageChangeListener(new PageChangeListener(this));  
	     
	        // Jumps to the requested start question before asking the adapter to refresh.
	        viewPager.setCurrentItem(page);  	
	        adapter.notifyDataSetChanged();
	    }
	    
	   /**
	    * Mode 2 writes to zhenti, mode 3 to mianshi and any other mode to exam. Returns true only
	    * when at least one row with this id was updated.
	    */
	   public boolean saveFavorite(int mode,int fav,int id) {
		    String table = "exam";
			if(mode == 2 ){
				table ="zhenti";
			} else if(mode == 3 ){
			table ="mianshi";
			}
			boolean success = false;
       	    ContentValues cv = new ContentValues();

		    cv.put("fav", fav);
		    if(AppGlobals.database.update(table, cv, "id="+id, null)>0){
		    	success = true;
		    }
		    
		    return success;
	    }
	    
	    final void showTopic(int position){
	       	// Only pageSize (3) page views exist and they are reused in rotation. Question 7, for
	       	// example, is drawn into itemViews[7 % 3] = itemViews[1]. analysisTexts and timuID are
	       	// indexed by the same slot, not by question position.
	       	int t1 = position % pageSize;

	       	TextView question = (TextView) itemViews[t1].findViewById(R.id.question);
	       	TextView explain = (TextView) itemViews[t1].findViewById(R.id.explan);
	           LinearLayout layexp = (LinearLayout) itemViews[t1].findViewById(R.id.exp);
	        	
	        	TextView duoxiang = (TextView) itemViews[t1].findViewById(R.id.duoxiang);

	        	Button btnConfirm = (Button) itemViews[t1].findViewById(R.id.Confirm);
	        	 ScrollView scroll = (ScrollView) itemViews[t1].findViewById(R.id.SCROLL);
	        	 // A reused view may still be scrolled down from the previous question it showed.
	        	 scroll.scrollTo(0, 0);
	       	 RadioButton[] rAns = new RadioButton[4];
	         rAns[0] = (RadioButton)itemViews[t1].findViewById(R.id.radioButtonA);
	         rAns[1] = (RadioButton)itemViews[t1].findViewById(R.id.radioButtonB);
	         rAns[2] = (RadioButton)itemViews[t1].findViewById(R.id.radioButtonC);
	         rAns[3] = (RadioButton)itemViews[t1].findViewById(R.id.radioButtonD);
	         rAns[0].setLongClickable(false);
	         rAns[1].setLongClickable(false);
	         rAns[2].setLongClickable(false);
	         rAns[3].setLongClickable(false);
	         
		        analysisTexts[t1] =  topics.get(position).getTopQuestion();
		        timuID[t1] =    topics.get(position).getQuesId();
		        
		        // showTopic can run for positions other than currentIndex, but the header lies
		        // outside the pager, so only the current question may change it.
		        if(position == currentIndex) {
		        
	        	// An analysis text longer than 3 characters marks the question as part of a
	        	// shared-material group, and the header shows the group id.
	        	if(analysisTexts[t1]!=null&&analysisTexts[t1].length()>3){
	        		layjx.setVisibility(View.VISIBLE);
	        		tvjx.setText("分析题("+timuID[t1]+")：请看资料后答题");
	        	}else{
	        		layjx.setVisibility(View.GONE);	        		
	        	}
	        	
	        	// The colour toggles only when the id changes. For ids 10, 10, 11 the count goes 1
	        	// (gray), unchanged, 2 (blue). Because lastjxID starts at 0, the first nonzero id
	        	// always counts.
	        	if (lastjxID != timuID[t1]){
		        	changejxcout++;
		        	lastjxID = timuID[t1];
		        if(changejxcout%2==1) {
		        	layjx.setBackgroundResource(R.drawable.bg_gray_title);
		           	} else {
		        		         layjx.setBackgroundResource(R.drawable.bg_blue_title);
		             }
	        	}
		        }

	        	
	        	String content = topics.get(position).getAnswer2();

	        	// The mode value picks the layout: 1 single choice, 2 true/false, 3 multiple
	        	// choice, 4 indefinite choice and 5 case analysis, matching the labels set below.
	        	int type = topics.get(position).getMode();
	        	int answer =  topics.get(position).getAnswer();
		        
				 // Placeholder drawable that is passed to every HtmlImageLoader in this method.
				 Drawable imgError = Page_TopicFav.this.getResources().getDrawable(R.drawable.bg_pic_s);

	        	String text = "第"+(position+1)+"题："+topics.get(position).getQuestion();
	        	  // Pushes inline images two lines below the question text.
	        	  text = text.replace("<img", "<br><br><img");
	         	question.setText(Html.fromHtml(text,new HtmlImageLoader(question,"/esun_msg",imgError,1),null));

	        	
	        	if(type==1){
		         	rAns[0].setText(Html.fromHtml(topics.get(position).getAnswerA(),new HtmlImageLoader(rAns[0],"/esun_msg",imgError,3),null));
		         	rAns[1].setText(Html.fromHtml(topics.get(position).getAnswerB(),new HtmlImageLoader(rAns[1],"/esun_msg",imgError,3),null));
		         	rAns[2].setText(Html.fromHtml(topics.get(position).getAnswerC(),new HtmlImageLoader(rAns[2],"/esun_msg",imgError,3),null));
		         	rAns[3].setText(Html.fromHtml(topics.get(position).getAnswerD(),new HtmlImageLoader(rAns[3],"/esun_msg",imgError,3),null));
		         	rAns[0].setVisibility(View.VISIBLE);
		         	rAns[1].setVisibility(View.VISIBLE);
		         	rAns[2].setVisibility(View.VISIBLE);
		         	rAns[3].setVisibility(View.VISIBLE);
		         	btnConfirm.setVisibility(View.GONE);
		         	duoxiang.setText("单选题");

	        	}else if(type==2) {
		         	rAns[0].setText("正确");
		         	rAns[1].setText("错误");
		         	rAns[0].setVisibility(View.VISIBLE);
		         	rAns[1].setVisibility(View.VISIBLE);
		         	rAns[2].setVisibility(View.GONE);
		         	rAns[3].setVisibility(View.GONE);
		         	btnConfirm.setVisibility(View.GONE);
		         
		         	duoxiang.setText("判断题");
	        	}else if(type==3) {
		         	rAns[0].setText(Html.fromHtml(topics.get(position).getAnswerA(),new HtmlImageLoader(rAns[0],"/esun_msg",imgError,3),null));
		         	rAns[1].setText(Html.fromHtml(topics.get(position).getAnswerB(),new HtmlImageLoader(rAns[1],"/esun_msg",imgError,3),null));
		         	rAns[2].setText(Html.fromHtml(topics.get(position).getAnswerC(),new HtmlImageLoader(rAns[2],"/esun_msg",imgError,3),null));
		         	rAns[3].setText(Html.fromHtml(topics.get(position).getAnswerD(),new HtmlImageLoader(rAns[3],"/esun_msg",imgError,3),null));
		         	rAns[0].setVisibility(View.VISIBLE);
		         	rAns[1].setVisibility(View.VISIBLE);
		         	rAns[2].setVisibility(View.VISIBLE);
		         	rAns[3].setVisibility(View.VISIBLE);
		         	btnConfirm.setVisibility(View.VISIBLE);
		         	btnConfirm.setText("提交");
		         		         	
		         	duoxiang.setText("多选题");
	        	}else if(type==4) {
	        	 	rAns[0].setText(Html.fromHtml(topics.get(position).getAnswerA(),new HtmlImageLoader(rAns[0],"/esun_msg",imgError,3),null));
	            	rAns[1].setText(Html.fromHtml(topics.get(position).getAnswerB(),new HtmlImageLoader(rAns[1],"/esun_msg",imgError,3),null));
	            	rAns[2].setText(Html.fromHtml(topics.get(position).getAnswerC(),new HtmlImageLoader(rAns[2],"/esun_msg",imgError,3),null));
	            	rAns[3].setText(Html.fromHtml(topics.get(position).getAnswerD(),new HtmlImageLoader(rAns[3],"/esun_msg",imgError,3),null));
		        	rAns[0].setVisibility(View.VISIBLE);
		        	rAns[1].setVisibility(View.VISIBLE);
		        	rAns[2].setVisibility(View.VISIBLE);
		        	rAns[3].setVisibility(View.VISIBLE);
		        	btnConfirm.setVisibility(View.VISIBLE);
		        	duoxiang.setText("不定项选择题");
		        	btnConfirm.setText("提交");
	        	} else if (type == 5) {
		         	rAns[0].setVisibility(View.GONE);
		         	rAns[1].setVisibility(View.GONE);
		         	rAns[2].setVisibility(View.GONE);
		         	rAns[3].setVisibility(View.GONE);
		         	btnConfirm.setVisibility(View.VISIBLE);
		         	duoxiang.setText("案例分析题");
		         	btnConfirm.setVisibility(View.VISIBLE);
		         	btnConfirm.setText("查看参考答案");
	        	}		        
	        	// Single-choice and true/false store the chosen option as 1..4 in chosenAnswers and
	        	// compare it directly with getAnswer(). Only the picked button is recoloured green
	        	// or red; the others keep their A–D drawables.
	        	if(type != 3 && type!=4 ) {//非多选、不定项
		         for(int i=0;i<rAns.length;i++){
		        	if(!answered[position]){
		        		rAns[i].setButtonDrawable(optionDrawables[i]);
		        	}else{
		        	 		if(chosenAnswers[position]==i+1) {
		        	 			if(chosenAnswers[position]==topics.get(position).getAnswer()){
		                					rAns[i].setButtonDrawable(R.drawable.btn_radio_y);
		        	 			} else {
		        	 			   rAns[i].setButtonDrawable(R.drawable.btn_radio_n);
		        	 			}
		            	} else {
		            		rAns[i].setButtonDrawable(optionDrawables[i]);
		        	 	}
		        	}
		         }//for end
	        	} else {//多选、不定项选择题  
	        		  // Chosen options are drawn as selected first, then correct options are
	        		  // redrawn as correct, so an option both chosen and correct ends up shown as
	        		  // correct. Zero digits are skipped.
	        		  if(answered[position]){
	        			  for(int i=0;i<rAns.length;i++){
	        			      rAns[i].setButtonDrawable(optionDrawables[i]);
	        			  }
	        			  int[] Ans = new int[4];
	        			  // Decodes the packed digits: 1340 gives a=1, b=3, c=4, d=0, so buttons
	        			  // 0, 2 and 3 are marked.
	        			  int a = chosenAnswers[position]/1000 ;
	        			  int b =( chosenAnswers[position] %1000 )/100;
	        			  int c = (chosenAnswers[position]%100)/10;
	        			  int d = (chosenAnswers[position] % 10); 
	        			  Ans[0] = a; Ans[1] = b; Ans[2] = c; Ans[3] = d;
	        			  for(int j=0;j<4;j++){
	        				  if(Ans[j]>0) {
	        					  rAns[Ans[j]-1].setButtonDrawable(R.drawable.btn_radio_s);
	        				  }
	        			  }
	        			  // The correct answer uses the same packing. Answer 124 gives a=0, b=1,
	        			  // c=2, d=4, which marks options A, B and D.
	        			  a = answer/1000 ;
	        			   b =( answer %1000 )/100;
	        			   c = (answer%100)/10;
	        			   d = (answer % 10);
	        				 Ans[0] = a; Ans[1] = b; Ans[2] = c; Ans[3] = d;
	        			  for(int j=0;j<4;j++){
	        				  if(Ans[j]>0) {
	        					  rAns[Ans[j]-1].setButtonDrawable(R.drawable.btn_radio_y);
	        				  }
	        			  }

	        		  } else {
	        			   for(int i=0;i<rAns.length;i++){
	        			      rAns[i].setButtonDrawable(optionDrawables[i]); 
	        			    }
	        		  }
	        	}
	   
	        	// Maps each answer digit to a letter, e.g. 124 becomes "ABD" and a single-choice 3
	        	// becomes "C".
	        	String ansstr = 	answer + "";
	        	ansstr =replaceAll(ansstr, "1", "A");
	        	ansstr =replaceAll(ansstr, "2", "B");
	        	ansstr =replaceAll(ansstr, "3", "C");
	        	ansstr =replaceAll(ansstr, "4", "D");
	 	        String etext =    "<strong><font color=#ff8400>正确答案："+ansstr+"</font></strong><br>解释："+topics.get(position).getExplan();
	        	// When content is longer than 5 characters, the question is treated as case
	        	// analysis. It shows getExplan() as the reference answer followed by the content,
	        	// instead of the letter answer.
	        	if(content!=null && content.length() > 5) {
	 	        	etext =    "<strong><font color=#ff8400>参考答案："+"</font><br>"+topics.get(position).getExplan()+"</strong>"+"<br>"+content;
	        	}
	        	// Wraps images in paragraphs so each one sits on its own line in the explanation.
	        	etext = etext.replace("<img", "<p><img").replace("/>", "/></p>");
	        	explain.setText(Html.fromHtml(etext,new HtmlImageLoader(explain,"/esun_msg",imgError,2),null));
	       		
	         // The explanation panel is shown for answered questions or when showExplain is on.
	         if(answered[position] || showExplain) {
	   		  	 layexp.setVisibility(View.VISIBLE);
	         } else {
	        	 layexp.setVisibility(View.GONE);         	 
	         }
	           
	         LinearLayout item = (LinearLayout) itemViews[t1].findViewById(R.id.ques);

	         //多选、不定项选择题提交按钮
	         btnConfirm.setOnClickListener(new MultiChoiceSubmitListener(this,type,rAns,answer,layexp,t1));
	         
	         rAns[0].setOnClickListener(new TopicFavOptionOneClickListener(this,type,answer, layexp,t1));
	         rAns[1].setOnClickListener(new TopicFavOptionTwoClickListener(this,type,answer,layexp,t1));
	         rAns[2].setOnClickListener(new TopicFavOptionThreeClickListener(this,type,answer, layexp,t1));
	         rAns[3].setOnClickListener(new TopicFavOptionFourClickListener(this,type,answer, layexp,t1));  	

	         
	   }
	    
	    /**
	     * Opens a seek bar popup for jumping to a question. The range is 0..topicCount-1 and the
	     * label is 1-based, e.g. currentIndex 4 of 20 shows "5/20".
	     */
	    public void showPagePicker(Context context,View parent) {
	    	LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        View view = inflater.inflate(R.layout.popup_window,null, false);
	        final PopupWindow popupWindow = new PopupWindow(view,LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
	        popupWindow.setAnimationStyle(R.style.PopupAnimation);
	        popupWindow.setBackgroundDrawable(new BitmapDrawable());
	        // Negative offset in density-independent units, so the popup appears above the anchor
	        // rather than below it.
	        int height = (int)((-170)*AppGlobals.density);
	        popupWindow.showAsDropDown(parent,0,height);
	        final SeekBar seekBar =(SeekBar)view.findViewById(R.id.pop_seekbar);
	        final TextView position = (TextView)view.findViewById(R.id.textView1);
	        seekBar.setMax(this.topicCount-1);
	        seekBar.setProgress(currentIndex);
	        position.setText((seekBar.getProgress()+1)+"/"+topicCount);

	        seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this,position,seekBar));
	        view.setOnKeyListener(new TopicFavBackKeyListener(this,popupWindow));
	    }
	    
	    
	    /**
	     * 弹出窗口显示html内容
	     * 
	     * @param context
	     * @param parent
	     * @param data
	     */
	    public void showHtmlPopup(Context context,View parent, String data) {
	    	LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        View view = inflater.inflate(R.layout.popup_webview,null, false);
	        final PopupWindow popupWindow = new PopupWindow(view,LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
	        popupWindow.setAnimationStyle(R.style.PopupAnimation);
	        popupWindow.setBackgroundDrawable(new BitmapDrawable());
	        popupWindow.showAsDropDown(parent,0,0);
	       	        
	        WebView webView = (WebView) view.findViewById(R.id.webView);
	        WebSettings webSettings = webView.getSettings();
	        webSettings.setDefaultTextEncodingName("utf-8");
	        webView.setFocusable(false);
	        // The HTML string is loaded with a null base URL, so relative links inside it have no
	        // base to resolve against.
	        webView.loadDataWithBaseURL(null,  data, "text/html", "utf-8", null);
	        webView.setWebChromeClient(new WebChromeClient());
	           
	    }
	    
	  /**
	     * 用于页面布局完全后滑动到指定视图位置
	     * 
	     * @param view
	     * @param last
	     *            滚到的目标视图
	     */
	    public void postAfterLayout(View view, final View last) {
	        // The new Handler is bound to the calling thread's looper, so the scroll runs after
	        // the messages already queued, such as the layout pass.
	        Handler handler = new Handler();
	        handler.post(new ScrollToBottomTask(this, view, last));
	    }
	    
	    public void showToast(String s){
	    	Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
	    }
	    
	    /**
	     * Uses the same mode-to-table mapping as saveFavorite and stores myAns in the myanswer
	     * column; returns true only when a row was updated.
	     */
	    public boolean saveAnswer(int mode,int myAns,int id) {
	    	boolean success = false;
	    	String table = "exam";
	    	if(mode == 2 ){
	    		table ="zhenti";
	    	} else if(mode == 3 ){
	    		table ="mianshi";
	    	}
       	    ContentValues cv = new ContentValues();

		    cv.put("myanswer",myAns);
		    if(AppGlobals.database.update(table, cv, "id="+id, null)>0){
		    	success = true;
		    }
		    
		    return success;
	    }


	@Override
	   public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first, non-repeated back press opens the exit confirmation; choosing "确定" runs
		// FinishOnClickListener and choosing "取消" just closes the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK	&& event.getRepeatCount() == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("提示");
		    builder.setMessage("是否退出练习题？");
		    builder.setPositiveButton("确定",new FinishOnClickListener(this));
		    builder.setNegativeButton("取消",null);
		    builder.show();
		  }  
		  // Returns false for every key, including back.
		  return false;   
	  }  


}
