/*
 * Shows a series of questions one page at a time in a ViewPager that reuses three inflated page
 * views, and lets the user answer, reveal explanations and mark favourites. onCreate reads the
 * category name from the intent extras, creates the handler and starts a background loading task.
 * It also attaches listener objects to the buttons, and each listener is given this activity.
 * setPosition builds the pager. showQuestion fills one reused view from the exam table for
 * positions below examCount and from the zhenti table otherwise, then restores any earlier choice
 * from userAnswers and answered. saveAnswer and saveFavorite pick the table by the same rule, so
 * topicIds and examCount must be filled before any of these run.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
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

import java.util.ArrayList;
import java.util.List;

public class Page_TopicWrong extends Activity {
	ViewPager pager;				//页卡内容
	private List pageViews;				//Tab页面列表
	TopicWrongPagerAdapter pagerAdapter;				//View适配器
	/**
	 * The pageCount reused page views; question position p is drawn into pageItems[p % pageCount].
	 */
	View[] pageItems;
	
	TextView headerView = null;
	RelativeLayout analysisLayout = null;
	TextView analysisText = null; 
	/**
	 * Indexed by question position; each value is the row id used in the where clause of the
	 * select in showQuestion and the updates in saveAnswer and saveFavorite.
	 */
	int[] topicIds;		//题目的ID
	
	int totalCount = 0;	//题目的总数量
	int currentPosition = 0;//当前显示的题目的位置
	
	/**
	 * Also sizes pageItems, topQuestions and questionIds, so all three share the same slot index;
	 * the two field arrays below are sized from it when the object is built.
	 */
	int pageCount=3;   //加载的题目页数
	
	String categoryName;//标题显示的题型名称
	
	String[] optionLetters = { "A", "B", "C", "D" };
	
	boolean showExplanation = false;
	/**
	 * Single-choice modes store one option number, 1 to 4. Modes 3 and 4 store one option per
	 * decimal digit: for example, 24 marks B and D.
	 */
	int[] userAnswers;//用户选择的答案
	boolean[] answered;//用户是否答过题
	String[] topQuestions=new String[pageCount];
	long[] questionIds=new long[pageCount];
	
	/**
	 * toggleCount and lastQuestionId make the analysis banner switch colour each time the current
	 * question's quesid changes.
	 */
	int toggleCount=0;
	long lastQuestionId=0;
	
	final int requestCode = 0x00000106;
	Handler handler = null;
	int cachedIndex;
	int[] favFlags;
	/**
	 * Positions below examCount come from the exam table and the remaining positions come from
	 * zhenti.
	 */
	int examCount=0,extraCount=0;
	/**
	 * The default unselected radio drawable for each option, in the same A to D order as the
	 * option buttons.
	 */
	int[] radioDrawables = {
		R.drawable.btn_radio_nomal_a,
		R.drawable.btn_radio_nomal_b,
		R.drawable.btn_radio_nomal_c,
		R.drawable.btn_radio_nomal_d };

	
	DesDecryptor textProcessor=new DesDecryptor();
	
	private static byte[] KEY_BYTES={1,2,3,4,5,6,7,8};
	
	ProgressBar progressBar;
	boolean active=true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_topic3);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		progressBar =(ProgressBar) findViewById(R.id.pb); 
		
		analysisLayout =(RelativeLayout) findViewById(R.id.item); 
        analysisText = (TextView) findViewById(R.id.toptext);

		
		// The starting intent must carry extras with a "name" string. getExtras returns null when
		// there are none, and the next line would then throw.
		Bundle bundle = this.getIntent().getExtras();
		categoryName = bundle.getString("name");
		((TextView) findViewById(R.id.fenlei_name)).setText(categoryName);
		
		// The handler is assigned before the thread starts, so it is already set when the task
		// runs.
		handler = new TopicWrongHandler(this);
		new Thread(new LoadQuestionsTask(this)).start();//开始对数据表中数据进行查询
		

		LinearLayout preButton = (LinearLayout) findViewById(R.id.btn_pre);
		LinearLayout nextButton = (LinearLayout) findViewById(R.id.btn_next);
		LinearLayout answerButton = (LinearLayout) findViewById(R.id.btn_answer);
		LinearLayout favoriteButton = (LinearLayout) findViewById(R.id.btn_fav);
		LinearLayout pagesButton = (LinearLayout) findViewById(R.id.btn_pages);
		
		preButton.setClickable(true);
		nextButton.setClickable(true);
		answerButton.setClickable(true);
		favoriteButton.setClickable(true);
		pagesButton.setClickable(true);
		preButton.setOnClickListener(new TopicWrongPrevClickListener(this));
		nextButton.setOnClickListener(new TopicWrongNextClickListener(this));
		answerButton.setOnClickListener(new ExplainToggleListener(this));
		favoriteButton.setOnClickListener(new TopicWrongFavoriteToggleListener(this));
		pagesButton.setOnClickListener(new PagesButtonClickListener(this));
		
		Button textButton = (Button) findViewById(R.id.btn_timu);
		textButton.setOnClickListener(new TimuButtonClickListener(this));
		
		ImageButton backButton = (ImageButton) findViewById(R.id.ImageButton_back);
		backButton.setOnClickListener(new TopicWrongBackClickListener(this));
	}
	
	/**
	 * Inflates pageCount copies of item_topic3, wraps them in the adapter and opens the pager at
	 * startPosition.
	 */
	void setPosition(int startPosition) {
		pager = (ViewPager) findViewById(R.id.vPager);
		pageViews = new ArrayList();
		
		LayoutInflater inflater = getLayoutInflater();			

		pageItems=new View[pageCount];
		for (int i = 0; i < pageCount; i++) {
			pageItems[i] = inflater.inflate(R.layout.item_topic3, null);
			pageViews.add(pageItems[i]);
		}

		pagerAdapter = new TopicWrongPagerAdapter(this,pageViews);
		pager.setAdapter(pagerAdapter);
		
		pager.setOnPageChangeListener(new TopicWrongPageChangeListener(this));
		// The current item is set before notifyDataSetChanged so the refresh sees the right starting
		// position.
		pager.setCurrentItem(startPosition);
		
		//更新页面中的所有数据
		pagerAdapter.notifyDataSetChanged();
	}
	
	//显示具体题目
	@SuppressWarnings("deprecation")
	final void showQuestion(int position) {
		// Queries one row and writes the question, the options, the earlier choice and the
		// explanation into the reused view for this position.
		Cursor cursor = null;
		// the page views are reused cyclically, so the view slot differs from the question position
		int slot=position%pageCount;
		// Position 7 with pageCount 3 lands in slot 1, which positions 1 and 4 also use. That is
		// why every visibility, text and drawable below is set again for each question.
		TextView view1 = (TextView) pageItems[slot].findViewById(R.id.question);
		TextView view2 = (TextView) pageItems[slot].findViewById(R.id.explan);
		LinearLayout view4 = (LinearLayout) pageItems[slot].findViewById(R.id.exp);
		TextView view6 = (TextView) pageItems[slot].findViewById(R.id.duoxiang);
		Button confirmButton =(Button) pageItems[slot].findViewById(R.id.Confirm);
		ScrollView scor =(ScrollView) pageItems[slot].findViewById(R.id.SCROLL); 
		// The reused view may still be scrolled from an earlier question.
		scor.scrollTo(0, 0);
		RadioButton[] view3 = {
				(RadioButton) pageItems[slot].findViewById(R.id.radioButtonA),
				(RadioButton) pageItems[slot].findViewById(R.id.radioButtonB),
				(RadioButton) pageItems[slot].findViewById(R.id.radioButtonC),
				(RadioButton) pageItems[slot].findViewById(R.id.radioButtonD) };	
		
		view3[0].setLongClickable(false);
		view3[1].setLongClickable(false);
		view3[2].setLongClickable(false);
		view3[3].setLongClickable(false);
		try {
			
			String table="exam";
						
			// Uses the same table rule as saveAnswer and saveFavorite: positions below examCount
			// read from exam, all later positions read from zhenti.
			if(position<examCount)
				table="exam";
			else
				table="zhenti";
			// An out-of-range position throws here. The catch below then returns, leaving the slot
			// showing its earlier question.
			cursor = AppGlobals.database.rawQuery("select * from "+table+" where id=" + topicIds[position], null);

			// If no row matches, nothing is redrawn and the slot keeps its old contents.
			if (cursor.moveToFirst()) {	
				topQuestions[slot]=cursor.getString(cursor.getColumnIndex("topquestion"));
				questionIds[slot] = cursor.getInt(cursor.getColumnIndex("quesid"));
				// Only filling the page at currentPosition changes the shared analysisLayout
				// banner; filling any other slot leaves it untouched.
				if(position==currentPosition){
					// A topquestion longer than 3 characters shows the banner with the quesid;
					// otherwise the banner is hidden.
					if (topQuestions[slot] != null && topQuestions[slot].length()>3) {
						analysisLayout.setVisibility(View.VISIBLE); 
	    				analysisText.setText("分析题("+questionIds[slot]+")：请看资料后答题");
	    				}
	    				else
	    				{
	    					analysisLayout.setVisibility(View.GONE); 
	    				}
	    				// For quesids 5, 5, 8 in turn: the first question raises toggleCount to 1
	    				// (grey), the second changes nothing, and 8 raises it to 2 (blue).
	    				if(lastQuestionId!=questionIds[slot]){
							toggleCount++;
							lastQuestionId=questionIds[slot];
							if(toggleCount%2==1)
								analysisLayout.setBackgroundResource(R.drawable.bg_gray_title);
							else
								analysisLayout.setBackgroundResource(R.drawable.bg_blue_title);
						}
				}
												
				// When answer2 is longer than 5 characters, the explanation switches to the
				// reference-answer form further below.
				String str = cursor.getString(cursor.getColumnIndex("answer2"));
				int mode = cursor.getInt(cursor.getColumnIndex("mode"));
				int answer = cursor.getInt(cursor.getColumnIndex("answer"));
				
				Drawable d0 = getResources().getDrawable(R.drawable.bg_pic_s);
				// Numbering is 1-based. Two line breaks are put before each image so that it
				// starts on its own line.
				String s="第"+(position+1)+"题："+cursor.getString(cursor.getColumnIndex("question"));
				s = s.replace("<img", "<br><br><img");

				
				view1.setText(Html.fromHtml(s, new HtmlImageLoader(view1, "/esun_msg", d0, 1), null));
				view6.setText(cursor.getString(cursor.getColumnIndex("modename")));
				// Mode 1 shows four options. Mode 2 shows two fixed options. Modes 3 and 4 show
				// four options plus a submit button. Mode 5 shows only a button that reveals the
				// reference answer.
				if (mode == 1) {
					view3[0].setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("qa")), new HtmlImageLoader(view3[0], "/esun_msg", d0, 3), null));
					// Of the option columns, only qb is passed through
					// textProcessor.decryptString; qa, qc and qd are rendered as stored.
					view3[1].setText(Html.fromHtml(textProcessor.decryptString(cursor.getString(cursor.getColumnIndex("qb"))), new HtmlImageLoader(view3[1], "/esun_msg", d0, 3), null));
					view3[2].setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("qc")), new HtmlImageLoader(view3[2], "/esun_msg", d0, 3), null));
					view3[3].setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("qd")), new HtmlImageLoader(view3[3], "/esun_msg", d0, 3), null));
					view3[0].setVisibility(View.VISIBLE);
					view3[1].setVisibility(View.VISIBLE);
					view3[2].setVisibility(View.VISIBLE);
					view3[3].setVisibility(View.VISIBLE);	
					confirmButton.setVisibility(View.GONE);
				} else if (mode == 2) {
					view3[0].setText("正确");
					view3[1].setText("错误");										
					view3[0].setVisibility(View.VISIBLE);
					view3[1].setVisibility(View.VISIBLE);
					view3[2].setVisibility(View.GONE);
					view3[3].setVisibility(View.GONE);
					confirmButton.setVisibility(View.GONE);
				} else if (mode == 3) {
					view3[0].setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("qa")), new HtmlImageLoader(view3[0], "/esun_msg", d0, 3), null));
					view3[1].setText(Html.fromHtml(textProcessor.decryptString(cursor.getString(cursor.getColumnIndex("qb"))), new HtmlImageLoader(view3[1], "/esun_msg", d0, 3), null));
					view3[2].setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("qc")), new HtmlImageLoader(view3[2], "/esun_msg", d0, 3), null));
					view3[3].setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("qd")), new HtmlImageLoader(view3[3], "/esun_msg", d0, 3), null));
					view3[0].setVisibility(View.VISIBLE);
					view3[1].setVisibility(View.VISIBLE);
					view3[2].setVisibility(View.VISIBLE);
					view3[3].setVisibility(View.VISIBLE);	
					confirmButton.setVisibility(View.VISIBLE);
					confirmButton.setText("提交");
				} else if (mode == 4) {
					
					view3[0].setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("qa")), new HtmlImageLoader(view3[0], "/esun_msg", d0, 3), null));
					view3[1].setText(Html.fromHtml(textProcessor.decryptString(cursor.getString(cursor.getColumnIndex("qb"))), new HtmlImageLoader(view3[1], "/esun_msg", d0, 3), null));
					view3[2].setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("qc")), new HtmlImageLoader(view3[2], "/esun_msg", d0, 3), null));
					view3[3].setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("qd")), new HtmlImageLoader(view3[3], "/esun_msg", d0, 3), null));
					view3[0].setVisibility(View.VISIBLE);
					view3[1].setVisibility(View.VISIBLE);
					view3[2].setVisibility(View.VISIBLE);
					view3[3].setVisibility(View.VISIBLE);	
					
					
					confirmButton.setVisibility(View.VISIBLE);
					confirmButton.setText("提交");
				} else if (mode == 5) {
					view3[0].setVisibility(View.GONE);
					view3[1].setVisibility(View.GONE);
					view3[2].setVisibility(View.GONE);
					view3[3].setVisibility(View.GONE);	
					confirmButton.setVisibility(View.VISIBLE);
					confirmButton.setText("查看参考答案");
				}				
				
				
			    
				// recover answer after scroll
						
				if (mode == 3 || mode == 4) {
					if (answered[position]) {
						for (int i = 0; i < 4; i++) {
							view3[i].setButtonDrawable(radioDrawables[i]);
						}
						int[] values = { userAnswers[position] / 1000,
								userAnswers[position] % 1000 / 100,
								userAnswers[position] % 100 / 10, userAnswers[position] % 10 };

						for (int i = 0; i < 4; i++) {
							if (values[i] > 0) 
								view3[values[i] - 1].setButtonDrawable(R.drawable.btn_radio_s);							
						}

						values[0] = answer / 1000;
						values[1] = (answer % 1000) / 100;
						values[2] = (answer % 100) / 10;
						values[3] = answer % 10;

						for (int i = 0; i < 4; i++) {
							if (values[i] > 0)
								view3[values[i] - 1].setButtonDrawable(R.drawable.btn_radio_y);														
						}
					} else {											
						for (int i = 0; i < 4; i++) {
							view3[i].setButtonDrawable(radioDrawables[i]);
						}
					}
				} else {
					for (int i = 0; i < 4; i++) {
						if (!answered[position])
							view3[i].setButtonDrawable(radioDrawables[i]);							
						else {
							if (userAnswers[position] == (i + 1)) {								
									if (userAnswers[position] == cursor.getInt(cursor.getColumnIndex("answer"))) 
										view3[i].setButtonDrawable(R.drawable.btn_radio_y);
									 else 
										 view3[i].setButtonDrawable(R.drawable.btn_radio_n);									
							} else 
								view3[i].setButtonDrawable(radioDrawables[i]);
							
						}
					}
				}				
				
			    
			    
				// Turns each digit of the answer into a letter, so 134 becomes "ACD". Digits
				// outside 1 to 4, including an answer of 0, are left as they are.
				String resultAnswer = replaceAll(replaceAll(replaceAll(replaceAll(answer + "", "1",
						"A"), "2", "B"), "3", "C"), "4", "D");
				String chstr = "<strong><font color=#ff8400>正确答案："
						+ resultAnswer + "</font></strong><br>解释："
						+ cursor.getString(cursor.getColumnIndex("explan"));	
				
				// A reference answer replaces the correct-answer line: the explan text is shown in
				// bold, followed by answer2.
				if(str!=null){
					if(str.length()>5)
						chstr="<strong><font color=#ff8400>参考答案：</font><br>" + 
						cursor.getString(cursor.getColumnIndex("explan"))+ "</strong><br>" + 
						str;
				}
				
				
				// Wraps images in paragraphs so that each one sits on its own line in the
				// explanation.
				chstr = chstr.replace("<img", "<p><img");
				chstr = chstr.replace("/>", "/></p>");
				
				
				 view2.setText(Html.fromHtml(chstr, new HtmlImageLoader(view2, "/esun_msg", d0, 2), null));
								
				// The explanation stays hidden only while the question is unanswered and
				// showExplanation is off.
				if (!answered[position] && !showExplanation)
					view4.setVisibility(View.GONE);
				else				
					view4.setVisibility(View.VISIBLE);
			    
				// Listeners are rebuilt on every fill because the slot is reused. Each one
				// captures this question's mode, answer, explanation view and slot.
				confirmButton.setOnClickListener(new MultiChoiceClickListener(this,mode, view3,answer, view4,slot));
				view3[0].setOnClickListener(new ChoiceAClickListener(this,mode,answer, view4,slot));
				view3[1].setOnClickListener(new ChoiceBClickListener(this,mode,answer, view4,slot));
				view3[2].setOnClickListener(new ChoiceCClickListener(this,mode,answer, view4,slot));
				view3[3].setOnClickListener(new ChoiceDClickListener(this,mode,answer, view4,slot));

			}
		} catch (Exception ex) {
			return;
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return;
	}
		
	/**
	 * Does a literal, non-regex replacement by scanning with indexOf; for example, ("134", "1",
	 * "A") gives "A34". The search string must be non-empty for the scan to advance.
	 */
	static public String replaceAll(String original, String search, String target) {
		StringBuffer sb = new StringBuffer();
		int begin = 0;
		int end = original.indexOf(search);
		
		while (end != -1) {			
			sb.append(original.substring(begin, end)).append(target);			
			begin = end + search.length();
			end = original.indexOf(search, begin);
		}
		if (begin < original.length())
			sb.append(original.substring(begin));
		return sb.toString();
	}
	
	/**
	 * Opens a seek-bar popup covering positions 0 to totalCount - 1, starting at currentPosition,
	 * with a 1-based "n/total" label. The y offset of -170 times density lifts the popup above its
	 * anchor; at density 2 that is 340 pixels.
	 */
	public void showPageSelector(final Context c, final View v) {
		LayoutInflater lay = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View pv = lay.inflate(R.layout.popup_window, null, false);

		PopupWindow popupWindow = new PopupWindow(pv, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAsDropDown(v, 0, (int) (-170.0F * AppGlobals.density));
		SeekBar bar = (SeekBar) pv.findViewById(R.id.pop_seekbar);
		TextView text = (TextView) pv.findViewById(R.id.textView1);
		bar.setMax(totalCount - 1);
		bar.setProgress(currentPosition);
		text.setText((bar.getProgress() + 1) + "/" + totalCount);
		bar.setOnSeekBarChangeListener(new PageSeekListener(this,text, bar));
		pv.setOnKeyListener(new PopupDismissKeyListener(this,popupWindow));
	}
	
	/**
	 * Renders l as an HTML string in a popup WebView, with no base URL and UTF-8 encoding.
	 */
	public void showWebPopup(Context c, View v, String l) {
		LayoutInflater lay = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View pv = lay.inflate(R.layout.popup_webview, null, false);

		PopupWindow popupWindow = new PopupWindow(pv, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAsDropDown(v, 0, 0);
		WebView web = (WebView) pv.findViewById(R.id.webView);
		WebSettings settings = web.getSettings();

		settings.setDefaultTextEncodingName("utf-8");
		web.setFocusable(false);
		
		
		web.loadDataWithBaseURL(null, l, "text/html", "utf-8", null);

		WebChromeClient wvcc = new WebChromeClient();
		web.setWebChromeClient(wvcc);
	}

	/**
	 * A Handler created here posts to the calling thread's message queue, so the scroll runs after
	 * the current layout work has finished.
	 */
	public void scrollAfterLayout(View scrollView, View v) {
		Handler handler = new Handler();
		handler.post(new TopicWrongScrollToBottomTask(this,scrollView, v));
	}
	
	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Chooses the table by the same examCount rule as showQuestion. Returns true only if at least
	 * one row with that id was updated.
	 */
	public boolean saveAnswer(int value, int position) {
		String table="exam";
		
		if(position<examCount)
			table="exam";
		else
			table="zhenti";
		
		ContentValues values = new ContentValues();
		values.put("myanswer", value);
		int rowsCount = AppGlobals.database.update(table, values, "id=" + topicIds[position],
				null);
		if (rowsCount > 0)
			return true;
		return false;
	}
	
	/**
	 * Writes the fav column using the same table choice and id lookup as saveAnswer.
	 */
	public boolean saveFavorite(int value, int position) {
		String table="exam";
		
		if(position<examCount)
			table="exam";
		else
			table="zhenti";
		
		ContentValues fav = new ContentValues();
		fav.put("fav", value);
		int rowsCount = AppGlobals.database.update(table, fav, "id=" + topicIds[position],
				null);
		if (rowsCount > 0)
			return true;
		return false;
	}
	
	/**
	 * The repeat-count check keeps a held back key from stacking several confirmation dialogs. The
	 * positive button's listener receives this activity, and false is returned for every key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			
			AlertDialog.Builder quitBuilder = new AlertDialog.Builder(this);
			quitBuilder.setTitle("提示");
			quitBuilder.setMessage("是否退出练习题？");
			quitBuilder.setPositiveButton("确定",new TopicWrongFinishOnClickListener(this));
			quitBuilder.setNegativeButton("取消", null);
			quitBuilder.show();
			
		}
		return false;
	}
}
