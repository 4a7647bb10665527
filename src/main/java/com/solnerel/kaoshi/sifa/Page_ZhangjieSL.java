/*
 * Shows the chapter-practice list. onCreate reads every row of the class table whose fatherclassid
 * is parentClassId into ExamSection items in id order, binds them to a ChapterTitleAdapter, and
 * hands this activity to separate listeners for item clicks, the back button and the radio group.
 * Query errors are swallowed, so a failed or empty query leaves an empty list and a not-found
 * title.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solnerel.kaoshi.data.ExamSection;

import java.util.ArrayList;
import java.util.List;

public class Page_ZhangjieSL extends Activity {

    ListView listView;
    List<ExamSection> chapters;
    ChapterTitleAdapter adapter = null;
    /**
     * Fixed at 2, so this page lists the children of class 2.
     */
    int parentClassId = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_zhangjie);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        TextView ts = (TextView) findViewById(R.id.class_name);
        ts.setText("章节练习");

        chapters = new ArrayList();
        try {
            // Column mapping: title goes to label, classid to first, num to second and bankid to
            // third; the parent id is concatenated into the SQL text.
            Cursor cursor = AppGlobals.database.rawQuery("select * from class where fatherclassid=" + parentClassId + " order by id asc", null);
            if (cursor.moveToFirst()) {
                do {
                    ExamSection item = new ExamSection();
                    item.setLabel(cursor.getString(cursor.getColumnIndex("title")));
                    item.setFirst(cursor.getInt(cursor.getColumnIndex("classid")));
                    item.setSecond(cursor.getInt(cursor.getColumnIndex("num")));
                    item.setThird(cursor.getInt(cursor.getColumnIndex("bankid")));
                    chapters.add(item);
                } while (cursor.moveToNext());
            }

            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ex) {

        }

        // Checked after the try block, so both a thrown exception and zero matching rows replace
        // the header text.
        if (chapters.size() == 0) {
            ts.setText("未找到相关内容！");
        }

        listView = (ListView) findViewById(R.id.itemlist);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // A constructor exception is only printed, and setAdapter then receives null.
        if (adapter == null) {
            try {
                adapter = new ChapterTitleAdapter(this, chapters);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SlItemClickListener(this));

        ImageButton btn_back = (ImageButton) findViewById(R.id.ImageButton_back);
        btn_back.setOnClickListener(new SlBackClickListener(this));

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group);

        RadioButton radioButton1 = (RadioButton) findViewById(R.id.btn_zhenti);
        RadioButton radioButton2 = (RadioButton) findViewById(R.id.btn_moni);

        radioGroup.setOnCheckedChangeListener(new SlRadioCheckedListener(this, radioButton1, radioButton2));

    }

    /**
     * 按下按钮事件:返回上个页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first key-down of a back press is handled, and held-key repeats are ignored.
        // The slide animation is set after finish so that it replaces the default exit transition.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.finish();
            this.onDestroy();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }

        // false is returned even after handling back, so the key is not reported as consumed.
        return false;

    }
}
