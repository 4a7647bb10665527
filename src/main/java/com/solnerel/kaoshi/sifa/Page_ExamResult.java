/*
 * Shows a finished mock exam's score and time taken, which it reads from the launching intent's
 * extras, and picks a result image by score band. The activity registers itself with the
 * ActivityStack singleton before it sets any view. It wires a back button, an answers button that
 * is hidden when the "ifrecord" extra is 1, and the hardware Back key, which opens a dialog whose
 * OK button is handled by ResultExitOkListener.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 模拟考试成绩单
 * 
 */
 public class Page_ExamResult extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().register(this);
		setContentView(R.layout.page_examresult);// 加载布局
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// 接收传值
		Bundle bundle = getIntent().getExtras();
		// A missing extra defaults to 0, so an absent score shows as 0 and takes the lowest image
		// band; times has no default and may be null.
		int ifRecord = bundle.getInt("ifrecord", 0);
		int score = bundle.getInt("score", 0);
		String times = bundle.getString("times");

		TextView scv = (TextView) findViewById(R.id.score);
		TextView scv2 = (TextView) findViewById(R.id.times);
		// Appending an empty string turns the int into its decimal text, e.g. 85 becomes "85".
		scv.setText(score + "");
		scv2.setText(times);

		// 根据分数显示图片
		ImageView image = (ImageView) findViewById(R.id.exam_result_image);
		// There are three bands: below 60, 60 to 99, and 100 or more. For example, 59 gets the
		// first image, 60 the second and 100 the third.
		if (score < 60)
			image.setImageResource(R.drawable.result_shashou);
		else if (score >= 60 && score < 100)
			image.setImageResource(R.drawable.result_daren);
		else
			image.setImageResource(R.drawable.result_cheshen);

		// 关闭此页并返回上级
		ImageButton btnBack = (ImageButton) findViewById(R.id.Button_back);
		btnBack.setOnClickListener(new ExitConfirmClickListener(this));

		Button btn = (Button) findViewById(R.id.Button_daan);
		btn.setOnClickListener(new ResultBackListener(this));

		// 记录模式，隐藏答案按钮
		if (ifRecord == 1) {
			btn.setVisibility(View.GONE);
		} 
	}

	// 监听Back键点击事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The repeat-count check means holding Back opens one dialog rather than one per
		// auto-repeat event.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage("是否退出？");
			builder.setPositiveButton("确定",
					new ResultExitOkListener(this));
			builder.setNegativeButton("取消", null);
			builder.show();
		}
		return false;
	}
}
