/*
 * Shows exam questions from the SQLite database one at a time, with a ViewPager that reuses a
 * fixed pool of three inflated page views. onCreate reads the intent extras, chooses the table and
 * a bankid filter, then starts a QuestionLoader thread whose results come back through PageHandler
 * on the main thread. bindQuestion queries one row by id and fills the slot at index % pageSize
 * with the question, options, answer HTML and colours. It reads the per-question arrays
 * selectedAnswers and submitted, and fills the slot-indexed arrays analysisTexts and
 * questionNumbers. Popups handle jumping to a question, font size and HTML content, and the font
 * size is stored in the "myflag" preferences.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class Page_Topic extends Activity {

	String key;
	String categoryName;
	int subject;
	int parentClass;

	/**
	 * Read from the "mode" extra with a default of 1, and written back under the same key by
	 * restartWithExtras.
	 */
	int mode;

	int chapterId;
	int bankId;
	int pageIndex;

	// 能否显示正确答案
	boolean showAnswers = false;

	final int codeA = 256;
	final int codeB = 257;
	final int codeC = 258;
	final int codeD = 259;
	final int codeE = 260;
	final int codeF = 261;
	final int codeG = 262;

	TextView titleView;
	ProgressBar progressBar;
	private List<View> pageViews;
	/**
	 * Pool of pageSize reusable page views; question index i is always drawn into itemViews[i %
	 * pageSize], so a slot is rebound each time the pager reaches a new question.
	 */
	View[] itemViews;
	ViewPager viewPager;
	TopicPagerAdapter pagerAdapter;
	RelativeLayout analysisPanel;
	TextView analysisHint;

	int[] favFlags;

	// 用户选择的答案
	int[] selectedAnswers;
	// 备注：提交状态，默认未提交(true已提交，false未提交)
	boolean[] submitted;

	boolean loading = false;

	int questionCount = 0;
	/**
	 * bindQuestion changes the shared analysis panel only when the index it binds equals this
	 * value; the page seek bar also starts from it.
	 */
	int currentIndex = 0;

	// 循环复用的页面视图数量
	int pageSize = 3;

	/**
	 * Default per-option button images for A to D, put back whenever an option is not marked as
	 * chosen or correct.
	 */
	int[] radioDrawables = 
		{R.drawable.btn_radio_nomal_a,R.drawable.btn_radio_nomal_b,
			R.drawable.btn_radio_nomal_c,R.drawable.btn_radio_nomal_d};
	
	String[] optionLabels = { "A", "B", "C", "D" };
	Handler handler;

	/**
	 * Replaces every literal occurrence of here with to, by walking indexOf matches and copying
	 * the text between them. For example replaceAll("134", "1", "A") gives "A34", and bindQuestion
	 * chains four calls to turn an answer of 134 into "ACD".
	 */
	public static String replaceAll(String src, String here, String to) {
		StringBuffer str_buffer = new StringBuffer();
		int index = 0;
		int tag = 0;
		// 得到标志字符串在本串中的首位置
		tag = src.indexOf(here);
		while (tag != -1) {
			str_buffer.append(src.substring(index, tag)).append(to);
			// 记住现在的位置
			index = tag + here.length();
			// 接着找下一个位置
			tag = src.indexOf(here, index);
		}
		// Copies the text after the last match; when src ends with a match, index equals the
		// length and nothing is added.
		if (index < src.length())
			str_buffer.append(src.substring(index));
		return str_buffer.toString();
	}

	/**
	 * Closes this screen and starts a fresh Page_Topic with the same extras. It uses the exact
	 * keys that onCreate reads, so mode, subject, chapter, bank, page, name and key carry over to
	 * the new instance.
	 */
	final void restartWithExtras() {
		this.finish();
		Intent mIntent = new Intent(this, Page_Topic.class);
		Bundle e = new Bundle();
		e.putInt("mode", this.mode);
		e.putInt("kemu", this.subject);
		e.putInt("chapterid", this.chapterId);
		e.putInt("fatherclass", this.parentClass);
		e.putInt("bankid", this.bankId);
		e.putInt("page", this.pageIndex);
		e.putString("name", this.categoryName);
		e.putString("key", this.key);
		mIntent.putExtras(e);
		this.startActivity(mIntent);
	}

	/**
	 * Sets one text size on the question, the four options and the explanation of every pooled
	 * view, with the explanation two points smaller (18 gives 16). flag 1 also stores the size in
	 * AppGlobals.fontSize and under "fontsize" in the "myflag" preferences, while flag 0 only
	 * changes the views. itemViews must already be built.
	 */
	void applyFontSize(float textSize, int flag) {// 1，设置并保存，0，只设置

		for (int i = 0; i < pageSize; i++) {
			((TextView) itemViews[i].findViewById(R.id.question)).setTextSize(textSize);
			((TextView) itemViews[i].findViewById(R.id.radioButtonA)).setTextSize(textSize);
			((TextView) itemViews[i].findViewById(R.id.radioButtonB)).setTextSize(textSize);
			((TextView) itemViews[i].findViewById(R.id.radioButtonC)).setTextSize(textSize);
			((TextView) itemViews[i].findViewById(R.id.radioButtonD)).setTextSize(textSize);
			((TextView) itemViews[i].findViewById(R.id.explan)).setTextSize(textSize - 2);
		}

		if (flag == 1) {
			AppGlobals.fontSize = textSize;
			SharedPreferences mShared = getSharedPreferences("myflag", MODE_PRIVATE);
			SharedPreferences.Editor edit = mShared.edit();
			edit.putFloat("fontsize", textSize);
			edit.commit();
		}

	}

	// ⒈将显示的视图集合到一个List中。
	// ⒉设置ViewPager页面滑动监听事件。
	//
	void initViewPager(int p) {
		// 实例化ViewPager
		viewPager = (ViewPager) findViewById(R.id.vPager);

		pageViews = new ArrayList<View>();

		LayoutInflater mLi = this.getLayoutInflater();

		itemViews = new View[pageSize];

		// Every recycled page view is inflated from the night layout when AppGlobals.nightMode is
		// set, matching the activity layout.
		for (int i = 0; i < pageSize; i++) {
			if (AppGlobals.nightMode) {
				itemViews[i] = mLi.inflate(R.layout.item_topic3_night, null);
			} else {
				itemViews[i] = mLi.inflate(R.layout.item_topic3, null);
			}
			pageViews.add(itemViews[i]);
		}

		// Uses flag 0 because the size comes from AppGlobals and does not need to be saved again.
		applyFontSize(AppGlobals.fontSize, 0);

		// 实例化ViewPagerAdapter
		pagerAdapter = new TopicPagerAdapter(this, pageViews);
		viewPager.setAdapter(pagerAdapter);

		// 绑定回调
		viewPager.setOnPageChangeListener(new TopicPageChangeListener(this));
		// 设置当前要显示的item
		viewPager.setCurrentItem(p);
		// p picks the first page shown; the adapter is then told to refresh so that the pooled
		// views are laid out for it.
		pagerAdapter.notifyDataSetChanged();
	}

	/**
	 * Fills one pooled view from the database row whose id is questionIds[index]. It needs
	 * itemViews from initViewPager and a loaded questionIds array. The row's mode column decides
	 * which options and buttons show. Colours come from selectedAnswers and submitted for that
	 * index, and fresh listeners are bound that carry this question's mode, answer and slot.
	 */
	final void bindQuestion(int index) {

		// 当前页的编号，相对于屏幕上的三个页面，取值为0，1，2
		int realPage = index % pageSize;
		// Slot example: with pageSize 3, index 7 binds into itemViews[1], the same view used by
		// indices 1 and 4.
		TextView qu = (TextView) itemViews[realPage].findViewById(R.id.question);
		TextView explan = (TextView) itemViews[realPage].findViewById(R.id.explan);
		LinearLayout exp = (LinearLayout) itemViews[realPage].findViewById(R.id.exp);

		TextView duoxiang = (TextView) itemViews[realPage].findViewById(R.id.duoxiang);

		Button confirm = (Button) itemViews[realPage].findViewById(R.id.Confirm);
		ScrollView scroll = (ScrollView) itemViews[realPage].findViewById(R.id.SCROLL);
		// 滚动条回到顶部
		scroll.scrollTo(0, 0);

		RadioButton radioBtn[] = { (RadioButton) itemViews[realPage].findViewById(R.id.radioButtonA), (RadioButton) itemViews[realPage].findViewById(R.id.radioButtonB), (RadioButton) itemViews[realPage].findViewById(R.id.radioButtonC), (RadioButton) itemViews[realPage].findViewById(R.id.radioButtonD) };

		radioBtn[0].setLongClickable(false);
		radioBtn[1].setLongClickable(false);
		radioBtn[2].setLongClickable(false);
		radioBtn[3].setLongClickable(false);

		Cursor cur = null;
		try {
			String str = "select * from " + tableName + " where id=" + questionIds[index];
			cur = AppGlobals.database.rawQuery(str, null);
			// If no row matches, the slot keeps the content of the question last bound to it.
			if (cur.moveToFirst()) {

				analysisTexts[realPage] = cur.getString(cur.getColumnIndex("topquestion"));
				questionNumbers[realPage] = cur.getInt(cur.getColumnIndex("quesid"));

				// Only the question on screen controls the single analysis panel. Neighbouring
				// pages bound in advance would otherwise switch it to their own data. Texts of
				// three characters or fewer count as having no analysis material.
				if (index == currentIndex) {
					if (analysisTexts[realPage] != null && analysisTexts[realPage].length() > 3) {
						analysisPanel.setVisibility(View.VISIBLE);
						analysisHint.setText("分析题(" + questionNumbers[realPage] + ")：请看资料后答题");
					} else {
						analysisPanel.setVisibility(View.GONE);
					}
				}

				String answer2 = cur.getString(cur.getColumnIndex("answer2"));

				// Mode 1 shows four options with no submit button, mode 2 shows the first two
				// options as true and false, modes 3 and 4 show four options with a submit button,
				// and mode 5 hides the options and offers a reference answer. Any other value
				// leaves the visibility from the slot's previous question.
				int mo = cur.getInt(cur.getColumnIndex("mode"));

				int answer = cur.getInt(cur.getColumnIndex("answer"));

				Drawable dp = getResources().getDrawable(R.drawable.bg_pic_s);

				String quesText = "第" + (index + 1) + "题：" + cur.getString(cur.getColumnIndex("question"));
				// Adds blank lines before each image so that images start below the question text.
				quesText = quesText.replace("<img", "<br><br><img");
				qu.setText(Html.fromHtml(quesText, new HtmlImageLoader(qu, "/esun_msg", dp, 1), null));

				duoxiang.setText(cur.getString(cur.getColumnIndex("modename")));
				if (mo == 1) {
					radioBtn[0].setText(Html.fromHtml(cur.getString(cur.getColumnIndex("qa")), new HtmlImageLoader(radioBtn[0], "/esun_msg", dp, 3), null));
					// Option B text goes through dataHelper.decryptString, while options A, C and
					// D are shown as stored.
					radioBtn[1].setText(Html.fromHtml(dataHelper.decryptString(cur.getString(cur.getColumnIndex("qb"))), new HtmlImageLoader(radioBtn[1], "/esun_msg", dp, 3), null));
					radioBtn[2].setText(Html.fromHtml(cur.getString(cur.getColumnIndex("qc")), new HtmlImageLoader(radioBtn[2], "/esun_msg", dp, 3), null));
					radioBtn[3].setText(Html.fromHtml(cur.getString(cur.getColumnIndex("qd")), new HtmlImageLoader(radioBtn[3], "/esun_msg", dp, 3), null));
					radioBtn[0].setVisibility(View.VISIBLE);
					radioBtn[1].setVisibility(View.VISIBLE);
					radioBtn[2].setVisibility(View.VISIBLE);
					radioBtn[3].setVisibility(View.VISIBLE);

					confirm.setVisibility(View.GONE);
				} else if (mo == 2) {
					radioBtn[0].setText("正确");
					radioBtn[1].setText("错误");
					radioBtn[0].setVisibility(View.VISIBLE);
					radioBtn[1].setVisibility(View.VISIBLE);
					radioBtn[2].setVisibility(View.GONE);
					radioBtn[3].setVisibility(View.GONE);
					confirm.setVisibility(View.GONE);
					// Replaces the mode name set above with a fixed label for true/false
					// questions.
					duoxiang.setText("判断题");
				} else if (mo == 3) {

					radioBtn[0].setText(Html.fromHtml(cur.getString(cur.getColumnIndex("qa")), new HtmlImageLoader(radioBtn[0], "/esun_msg", dp, 3), null));
					radioBtn[1].setText(Html.fromHtml(dataHelper.decryptString(cur.getString(cur.getColumnIndex("qb"))), new HtmlImageLoader(radioBtn[1], "/esun_msg", dp, 3), null));
					radioBtn[2].setText(Html.fromHtml(cur.getString(cur.getColumnIndex("qc")), new HtmlImageLoader(radioBtn[2], "/esun_msg", dp, 3), null));
					radioBtn[3].setText(Html.fromHtml(cur.getString(cur.getColumnIndex("qd")), new HtmlImageLoader(radioBtn[3], "/esun_msg", dp, 3), null));
					radioBtn[0].setVisibility(View.VISIBLE);
					radioBtn[1].setVisibility(View.VISIBLE);
					radioBtn[2].setVisibility(View.VISIBLE);
					radioBtn[3].setVisibility(View.VISIBLE);

					confirm.setVisibility(View.VISIBLE);
					confirm.setText("提交");
				} else if (mo == 4) {
					radioBtn[0].setText(Html.fromHtml(cur.getString(cur.getColumnIndex("qa")), new HtmlImageLoader(radioBtn[0], "/esun_msg", dp, 3), null));
					radioBtn[1].setText(Html.fromHtml(dataHelper.decryptString(cur.getString(cur.getColumnIndex("qb"))), new HtmlImageLoader(radioBtn[1], "/esun_msg", dp, 3), null));
					radioBtn[2].setText(Html.fromHtml(cur.getString(cur.getColumnIndex("qc")), new HtmlImageLoader(radioBtn[2], "/esun_msg", dp, 3), null));
					radioBtn[3].setText(Html.fromHtml(cur.getString(cur.getColumnIndex("qd")), new HtmlImageLoader(radioBtn[3], "/esun_msg", dp, 3), null));
					radioBtn[0].setVisibility(View.VISIBLE);
					radioBtn[1].setVisibility(View.VISIBLE);
					radioBtn[2].setVisibility(View.VISIBLE);
					radioBtn[3].setVisibility(View.VISIBLE);

					confirm.setVisibility(View.VISIBLE);
					confirm.setText("提交");
				} else if (mo == 5) {
					radioBtn[0].setVisibility(View.GONE);
					radioBtn[1].setVisibility(View.GONE);
					radioBtn[2].setVisibility(View.GONE);
					radioBtn[3].setVisibility(View.GONE);
					confirm.setVisibility(View.VISIBLE);
					confirm.setText("查看参考答案");
				}

				// 对多选题绘制正确答案和用户选择
				if (mo == 3 || mo == 4) {
					if (submitted[index]) {
						for (int i = 0; i < 4; i++) {
							radioBtn[i].setButtonDrawable(radioDrawables[i]);
						}

						int trueans[] = { -1, -1, -1, -1 };

						// Example: a selection of 134 unpacks to [0,1,3,4], so options A, C and D
						// are marked as chosen.
						trueans[0] = selectedAnswers[index] / 1000;
						trueans[1] = selectedAnswers[index] % 1000 / 100;
						trueans[2] = selectedAnswers[index] % 100 / 10;
						trueans[3] = selectedAnswers[index] % 10;

						for (int i = 0; i < 4; i++) {
							if (trueans[i] > 0) {
								radioBtn[trueans[i] - 1].setButtonDrawable(R.drawable.btn_radio_s);
							}
						}

						// 再显示正确答案
						trueans[0] = answer / 1000;
						trueans[1] = answer % 1000 / 100;
						trueans[2] = answer % 100 / 10;
						trueans[3] = answer % 10;

						for (int i = 0; i < 4; i++) {
							if (trueans[i] > 0) {
								radioBtn[trueans[i] - 1].setButtonDrawable(R.drawable.btn_radio_y);
							}
						}
					} else {
						for (int i = 0; i < 4; i++) {
							radioBtn[i].setButtonDrawable(radioDrawables[i]);
						}
					}

				} else {

					// 对单选题绘制正确答案和用户选择
					for (int i = 0; i < 4; i++) {
						// Single-choice and true/false questions store one option number, 1 to 4,
						// so option i matches when the stored value is i + 1.
						if (!submitted[index]) {
							radioBtn[i].setButtonDrawable(radioDrawables[i]);
						} else {
							// 用户选择的是否正确？绿色，否则以红色显示
							if (selectedAnswers[index] == i + 1) {
								// A chosen option shows the correct image when it equals the row's
								// answer column and the wrong image otherwise; options not chosen
								// keep their default image.
								if (selectedAnswers[index] == cur.getInt(cur.getColumnIndex("answer"))) {
									radioBtn[i].setButtonDrawable(R.drawable.btn_radio_y);
								} else {
									radioBtn[i].setButtonDrawable(R.drawable.btn_radio_n);
								}
							} else {
								radioBtn[i].setButtonDrawable(radioDrawables[i]);
							}
						}
					}

				}

				// Turns the digits of the answer into letters (134 gives "ACD") and adds the row's
				// explanation beneath it.
				String info = "<strong><font color=#ff8400>正确答案：" + replaceAll(replaceAll(replaceAll(replaceAll("" + answer, "1", "A"), "2", "B"), "3", "C"), "4", "D") + "</font></strong><br>解释：" + cur.getString(cur.getColumnIndex("explan"));

				// Answers in answer2 longer than five characters replace the letter answer with a
				// reference-answer layout that shows the explanation followed by answer2.
				if (answer2 != null && answer2.length() > 5) {
					info = "<strong><font color=#ff8400>参考答案：</font><br>" + cur.getString(cur.getColumnIndex("explan")) + "</strong><br>" + answer2;
				}

				// Puts each image into its own paragraph; because it closes after every "/>", any
				// other self-closing tag is wrapped as well.
				info=info.replace("<img", "<p><img").replace("/>","/></p>");
				explan.setText(Html.fromHtml(info, new HtmlImageLoader(explan, "/esun_msg", dp, 2), null));
				// 判断是否显示答案
				if (submitted[index] || showAnswers) {
					exp.setVisibility(View.VISIBLE);
				} else {
					exp.setVisibility(View.GONE);
				}

				LinearLayout ques = (LinearLayout) itemViews[realPage].findViewById(R.id.ques);
				// The background comes from the stored myanswer column, not from the in-memory
				// selection: -1 means unanswered, a different value from answer means wrong (red),
				// and an equal value means right (green), with night variants.
				if (cur.getInt(cur.getColumnIndex("myanswer")) == -1) {
					if (AppGlobals.nightMode)
						ques.setBackgroundResource(R.drawable.bg_table_night);
					else
						ques.setBackgroundResource(R.drawable.bg_table_w_y);

				} else if (cur.getInt(cur.getColumnIndex("answer")) != cur.getInt(cur.getColumnIndex("myanswer"))) {
					if (AppGlobals.nightMode)
						ques.setBackgroundResource(R.drawable.bg_table_r_night);
					else
						ques.setBackgroundResource(R.drawable.bg_table_r);

				} else if (cur.getInt(cur.getColumnIndex("answer")) == cur.getInt(cur.getColumnIndex("myanswer"))) {
					if (AppGlobals.nightMode)
						ques.setBackgroundResource(R.drawable.bg_table_g_night);
					else
						ques.setBackgroundResource(R.drawable.bg_table_g);
				}

				// 为提交（查看）按钮绑定事件
				confirm.setOnClickListener(new AnswerSubmitListener(this, mo, radioBtn, answer, exp, realPage));

				// 为可选项绑定事件。
				radioBtn[0].setOnClickListener(new OptionOneClickListener(this, mo, answer, exp, realPage));

				radioBtn[1].setOnClickListener(new OptionTwoClickListener(this, mo, answer, exp, realPage));

				radioBtn[2].setOnClickListener(new OptionThreeClickListener(this, mo, answer, exp, realPage));

				radioBtn[3].setOnClickListener(new OptionFourClickListener(this, mo, answer, exp, realPage));

			}

		} catch (Exception ex) {

		} finally {
			// Closes the cursor even if binding failed partway.
			if (cur != null) {
				cur.close();
			}
		}

	}

	/**
	 * Shows a popup with a seek bar for jumping to any question, placed above the anchor view; the
	 * key listener gets the popup so it can close it.
	 */
	public void showPagePopup(Context context, View parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.popup_window, null, false);

		// The last argument makes the popup focusable, so it receives key events such as back.
		PopupWindow popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		int xpos = 0;
		// The popup is shifted up by a distance scaled with AppGlobals.density so it sits over
		// the anchor across screen densities.
		int ypos = (int) (-170 * AppGlobals.density);
		popupWindow.showAsDropDown(parent, xpos, ypos);

		// 获取SeekBar并设置其参数
		SeekBar seekBar = (SeekBar) layout.findViewById(R.id.pop_seekbar);
		TextView tx = (TextView) layout.findViewById(R.id.textView1);

		// The seek bar counts from zero, so its maximum is questionCount - 1 and the label adds one;
		// with no questions the maximum becomes -1.
		seekBar.setMax(questionCount - 1);
		seekBar.setProgress(currentIndex);
		// Shows the position counting from one, for example "5/40" when currentIndex is 4.
		tx.setText("" + (seekBar.getProgress() + 1) + "/" + questionCount);

		// 绑定SeekBar拖动事件
		seekBar.setOnSeekBarChangeListener(new PageSeekBarListener(this, tx, seekBar));

		
      layout.setOnKeyListener(new ExamPopupKeyListener(this,popupWindow));

	}

	/**
	 * Shows str as an HTML page in a popup WebView below the anchor, decoded as UTF-8 with no base
	 * URL, so relative links in the content have nothing to resolve against.
	 */
	public void showWebPopup(Context context, View parent, String str) {
		final String content = str;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.popup_webview, null, false);

		PopupWindow popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);

		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		int xpos = 0;
		popupWindow.showAsDropDown(parent, xpos, 0);

		final WebView wv = (WebView) layout.findViewById(R.id.webView);

		WebSettings webSettings = wv.getSettings();

		webSettings.setDefaultTextEncodingName("utf-8");

		// 设置WebView不获取焦点
		wv.setFocusable(false);

		// 加载HTML内容
		wv.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

		wv.setWebChromeClient(new WebChromeClient());
	}

	/**
	 * Posts the scroll to the current thread's message queue so it runs after the pending layout
	 * pass, once the views have their final sizes.
	 */
	public void scrollIntoView(View v, View scrollParent) {
		// 投递到消息队列，稍后执行滚动
		Handler handler = new Handler();
		handler.post(new ScrollToBottomRunnable(this, v, scrollParent));

	}

	public void showToast(String info) {
		Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Writes ans into the myanswer column of the row with this id; returns true only when at least
	 * one row was updated.
	 */
	public boolean saveMyAnswer(String dbname, int ans, int id) {
		ContentValues values = new ContentValues();
		values.put("myanswer", ans);
		return AppGlobals.database.update(dbname, values, "id=" + id, null) > 0;
	}

	/**
	 * Saves pepageid as the pageid of every row matching both the chapter and the bank, and
	 * returns whether any row changed.
	 */
	public boolean savePageId(String dbname, int pepageid, int zhangjieid, int bankid) {
		ContentValues values = new ContentValues();
		values.put("pageid", pepageid);
		return AppGlobals.database.update(dbname, values, "zhangjieid=" + zhangjieid + " and bankid=" + bankid, null) > 0;
	}

	/**
	 * Shows a font-size popup below the anchor; each of the four buttons gets its own listener
	 * with the popup, and the key listener also receives it.
	 */
	public void showFontPopup(Context context, View parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.popup_fontmode, null, false);

		PopupWindow popupWindow = new PopupWindow(layout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);

		popupWindow.setAnimationStyle(R.style.PopupAnimation_alpha);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		// 显示弹窗
		popupWindow.showAsDropDown(parent, 0, 0);

		// 按钮控件
		layout.setOnKeyListener(new TopicPopupKeyListener(this,popupWindow));
		Button btn_small = (Button) layout.findViewById(R.id.btn_small);
		Button btn_middle = (Button) layout.findViewById(R.id.btn_middle);
		Button btn_big = (Button) layout.findViewById(R.id.btn_big);
		Button btn_huge = (Button) layout.findViewById(R.id.btn_huge);

		// 为按钮绑定事件
		btn_small.setOnClickListener(new FontSize14Listener(this,popupWindow));

		btn_middle.setOnClickListener(new FontSize16Listener(this,popupWindow));

		btn_big.setOnClickListener(new FontSize18Listener(this,popupWindow));

		btn_huge.setOnClickListener(new FontSize22Listener(this,popupWindow));

	}

	/**
	 * Sets the fav column for the row with this id and reports whether a row was updated.
	 */
	public boolean saveFavorite(String dbname, int fav, int id) {
		ContentValues values = new ContentValues();
		values.put("fav", fav);
		boolean b = AppGlobals.database.update(dbname, values, "id=" + id, null) > 0;
		return b;
	}

	/**
	 * Defaults to "exam"; onCreate switches it to "zhenti" only for parentClass 3.
	 */
	String tableName = "exam";
	/**
	 * Maps question index to database row id; bindQuestion reads questionIds[index].
	 */
	int[] questionIds;
	/**
	 * Slot-indexed like itemViews, and sized from pageSize, which is already 3 because field
	 * initializers run in declaration order.
	 */
	long[] questionNumbers = new long[pageSize];
	String[] analysisTexts = new String[pageSize];
	int pendingIndex;
	long lastTime=0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (AppGlobals.nightMode) {
			setContentView(R.layout.page_topic3_night);
		} else {
			setContentView(R.layout.page_topic3);
		}
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// getPreferences is the activity's own preference file, separate from the "myflag" file
		// that holds the font size.
		SharedPreferences pref = getPreferences(MODE_PRIVATE);
		wallFlag = pref.getInt("topic1wallflag", 0);
		progressBar = (ProgressBar) this.findViewById(R.id.pb);
		analysisPanel = (RelativeLayout) this.findViewById(R.id.item);
		analysisHint = (TextView) this.findViewById(R.id.toptext);
		extras = this.getIntent().getExtras();
		// Every extra has a default except name and key, which are null when absent.
		mode = extras.getInt("mode", 1);
		subject = extras.getInt("kemu", 1);
		chapterId = extras.getInt("chapterid", 0);
		parentClass = extras.getInt("fatherclass", 0);
		bankId = extras.getInt("bankid", 0);
		categoryName = extras.getString("name");
		key = extras.getString("key");
		pageIndex = extras.getInt("page", 0);

		TextView subj = (TextView) this.findViewById(R.id.fenlei_name);
		subj.setText(categoryName);

		if (parentClass == 1 ||parentClass == 2) {
			tableName = "exam";
		} else if (parentClass == 3) {
			tableName = "zhenti";
		}
		// Each subject maps to a pair of bank ids, for example subject 1 gives "bankid=11 or
		// bankid=14"; other subjects leave the filter empty.
		if (subject == 1) {
			whereClause = "bankid=" + 11 + " or bankid=" + 14;
		} else if (subject == 2) {
			whereClause = "bankid=" + 12 + " or bankid=" + 15;
		} else if (subject == 3) {
			whereClause = "bankid=" + 13 + " or bankid=" + 16;
		}

		// Questions are loaded off the main thread; the handler is created first, on the main
		// thread, so it is there to receive the results.
		handler = new PageHandler(this);
		final Runnable fetcher = new QuestionLoader(this);
		new Thread(fetcher).start();
		LinearLayout pre = (LinearLayout) this.findViewById(R.id.btn_pre);
		LinearLayout next = (LinearLayout) this.findViewById(R.id.btn_next);
		LinearLayout confirm = (LinearLayout) this.findViewById(R.id.btn_answer);
		LinearLayout collect = (LinearLayout) this.findViewById(R.id.btn_fav);
		LinearLayout pages = (LinearLayout) this.findViewById(R.id.btn_pages);

		// The bottom bar entries are layouts, not buttons, so they are made clickable before
		// listeners are attached.
		pre.setClickable(true);
		next.setClickable(true);
		confirm.setClickable(true);
		collect.setClickable(true);
		pages.setClickable(true);

		pre.setOnClickListener(new PrevTopicClickListener(this));
		next.setOnClickListener(new NextTopicClickListener(this));
		confirm.setOnClickListener(new ToggleAnswerClickListener(this));
		collect.setOnClickListener(new FavoriteClickListener(this));
		pages.setOnClickListener(new PagesClickListener(this));

		Button timu = (Button) this.findViewById(R.id.btn_timu);
		timu.setOnClickListener(new TimuClickListener(this));

		ImageButton btnreturn = (ImageButton) this.findViewById(R.id.ImageButton_back);
		btnreturn.setOnClickListener(new BackClickListener(this));
		ImageButton yejian = (ImageButton) this.findViewById(R.id.nightmode);
		yejian.setOnClickListener(new NightModeToggleListener(this));

		ImageButton fontbutton = (ImageButton) this.findViewById(R.id.fontmode);

		fontbutton.setOnClickListener(new FontModeClickListener(this));
	}

	/**
	 * Used by bindQuestion to decode the stored text of option B.
	 */
	DesDecryptor dataHelper = new DesDecryptor();
	private static byte[] defaultBytes = { 0x1, 0x2, 0x3, 0x4, 0x5, 0x6, 0x7, 0x8 };

	/**
	 * Set in onCreate from the subject.
	 */
	String whereClause = "";

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage("是否退出练习题？");
			builder.setPositiveButton("确定", new FinishDialogClickListener(this));
			builder.setNegativeButton("取消", null);
			builder.show();
		}
		return false;
	}

	Bundle extras;

	boolean firstLoad = true;

	/**
	 * Loaded in onCreate from the "topic1wallflag" preference, defaulting to 0.
	 */
	private int wallFlag = 0;

}
