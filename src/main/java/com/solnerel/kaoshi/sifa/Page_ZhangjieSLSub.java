/*
 * Two-pane practice browser: the left list holds the groups under a subject's starting title, and
 * the right list holds the practice entries of one group. onCreate derives that title from the
 * "kemu" extra, calls loadGroups to fill groups and bankId, then calls loadChildren(0) for the
 * first group. Both loaders clear and refill the same list objects that were passed to the
 * adapters. Database errors are swallowed, leaving partial or empty lists.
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

import com.solnerel.kaoshi.data.ExamSummary;

import java.util.ArrayList;
import java.util.List;

public class Page_ZhangjieSLSub extends Activity {

    private ListView groupListView;
    private ListView childListView;

    List<ExamSummary> groups;
    List<ExamSummary> children;

    GroupInfoAdapter groupAdapter = null;
    ChildInfoAdapter childAdapter = null;

    int parentClassId;
    /**
     * Shared between the loaders: loadGroups sets it, and loadChildren filters and tags entries
     * with it.
     */
    int bankId = 0;
    int subject = 1;
    int startTitleId;

    /**
     * Works in two steps: it reads the bankid of the row whose titleid equals titleId, then lists
     * the rows whose fatherclassid is titleId within that bank, ordered by id.
     */
    public void loadGroups(int titleId) {

        groups.clear();

        try {
            Cursor cursor = AppGlobals.database.rawQuery("select * from class where titleid=" + titleId, null);
            if (cursor.moveToFirst()) {
                // With no matching row, bankId keeps its previous value (0 on first use), and the
                // second query then filters by that value.
                bankId = cursor.getInt(cursor.getColumnIndex("bankid"));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ex) {

        }

        try {
            Cursor cursor = AppGlobals.database.rawQuery("select * from class where fatherclassid=" + titleId + " and bankid=" + bankId + " order by id asc", null);
            if (cursor.moveToFirst()) {
                do {
                    ExamSummary item = new ExamSummary();
                    item.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                    item.setBankId(cursor.getInt(cursor.getColumnIndex("bankid")));
                    item.setClassId(cursor.getInt(cursor.getColumnIndex("classid")));
                    item.setNum(cursor.getInt(cursor.getColumnIndex("num")));
                    item.setHasChild(cursor.getInt(cursor.getColumnIndex("haschild")));
                    groups.add(item);
                } while (cursor.moveToNext());
            }

            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ex) {

        }

    }

    /**
     * Precondition: index must be a valid position in groups; onCreate checks groups.size() > 0
     * before calling with 0.
     */
    public void loadChildren(int index) {

        children.clear();

        // A synthetic first entry covers the whole group: it copies the group's classid and num,
        // uses the current bankId and has no children. The group's sub-classes from the database
        // follow it.
        ExamSummary item = new ExamSummary();
        item.setTitle("全部试题");
        item.setBankId(bankId);
        item.setClassId(((ExamSummary) groups.get(index)).getClassId());
        item.setNum(((ExamSummary) groups.get(index)).getNum());
        item.setHasChild(0);
        children.add(item);
        try {
            Cursor cursor = AppGlobals.database.rawQuery("select * from class where fatherclassid=" + ((ExamSummary) groups.get(index)).getClassId() + " and bankid=" + bankId + " order by id asc", null);
            if (cursor.moveToFirst()) {
                do {
                    ExamSummary itemss = new ExamSummary();
                    itemss.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                    itemss.setBankId(cursor.getInt(cursor.getColumnIndex("bankid")));
                    itemss.setClassId(cursor.getInt(cursor.getColumnIndex("classid")));
                    itemss.setNum(cursor.getInt(cursor.getColumnIndex("num")));
                    itemss.setHasChild(cursor.getInt(cursor.getColumnIndex("haschild")));
                    children.add(itemss);
                } while (cursor.moveToNext());
            }

            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ex) {

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_zhangjiesub);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Bundle extras = getIntent().getExtras();
        // "fatherclass" and "kemu" fall back to 1 when absent, but the extras bundle itself must
        // be non-null.
        parentClassId = extras.getInt("fatherclass", 1);
        subject = extras.getInt("kemu", 1);

        String name = extras.getString("name");

        TextView ts = (TextView) findViewById(R.id.class_name);
        ts.setText(name);

        // Each subject owns two title ids and starts at the odd one: kemu 1 gives 1, kemu 2 gives
        // 3, kemu 3 gives 5.
        startTitleId = (subject - 1) * 2 + 1;

        // Must exist before loadGroups, which clears it first.
        groups = new ArrayList();

        loadGroups(startTitleId);

        groupListView = (ListView) findViewById(R.id.list_group);
        groupListView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        try {
            // A constructor exception is only printed, and setAdapter then receives null.
            groupAdapter = new GroupInfoAdapter(this, this, groups);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        groupListView.setAdapter(groupAdapter);
        groupListView.setOnItemClickListener(new SlSubItemClickListener(this));

        // Created before loadChildren for the same reason; with no groups it stays empty and the
        // right list shows nothing.
        children = new ArrayList();
        if (groups.size() > 0) {
            loadChildren(0);
        }

        childListView = (ListView) findViewById(R.id.list_child);

        try {
            childAdapter = new ChildInfoAdapter(this, this, children);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        childListView.setAdapter(childAdapter);
        childListView.setOnItemClickListener(new SlSubPracticeItemClickListener(this));

        ImageButton btn_back = (ImageButton) findViewById(R.id.ImageButton_back);
        btn_back.setOnClickListener(new SlSubBackClickListener(this));

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group);

        RadioButton radioButton1 = (RadioButton) findViewById(R.id.btn_zhenti);
        RadioButton radioButton2 = (RadioButton) findViewById(R.id.btn_moni);

        radioGroup.setOnCheckedChangeListener(new ZhangjieSubRadioListener(this, radioButton1, radioButton2));

    }

    /**
     * 按下按钮事件:返回上个页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back handling matches the chapter list page: only the first key-down is handled, finish
        // is followed by the slide-out animation, and false is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.finish();
            this.onDestroy();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }

        return false;

    }

}
