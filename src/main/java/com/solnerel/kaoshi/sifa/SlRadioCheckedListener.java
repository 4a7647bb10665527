/*
 * Reloads Page_ZhangjieSL's chapter list when the left or right radio button is checked. The left
 * button sets parentClassId to 2 and the right button sets it to 1. The chapters are then cleared
 * and refilled from the class table rows with that fatherclassid, in ascending id order, and the
 * list adapter is notified.
 */
package com.solnerel.kaoshi.sifa;

import android.database.Cursor;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solnerel.kaoshi.data.ExamSection;

class SlRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
	private final RadioButton buttonLeft;
	private final RadioButton buttonRight;

	SlRadioCheckedListener(Page_ZhangjieSL activity, RadioButton buttonLeft,
			RadioButton buttonRight) {

		this.activity = activity;
		this.buttonLeft = buttonLeft;
		this.buttonRight = buttonRight;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		if (checkedId == buttonLeft.getId()) {
			activity.parentClassId = 2;

		} else if (checkedId == buttonRight.getId()) {
			activity.parentClassId = 1;
		} else {
			// Any other checked id leaves parentClassId and the list unchanged.
			return;
		}
		activity.chapters.clear();

		try {
			Cursor rs = AppGlobals.database
					.rawQuery(
							"select * from class where fatherclassid="
									+ activity.parentClassId
									+ " order by id asc", null);
			// An empty result skips the loop and leaves chapters empty.
			if (rs.moveToFirst()) {
				do {
					ExamSection test = new ExamSection();
					test.setLabel(rs.getString(rs.getColumnIndex("title")));
					test.setFirst(rs.getInt(rs.getColumnIndex("classid")));
					// The num column becomes the second value, which ChapterTitleAdapter shows as
					// the question count.
					test.setSecond(rs.getInt(rs.getColumnIndex("num")));
					test.setThird(rs.getInt(rs.getColumnIndex("bankid")));
					
					activity.chapters.add(test);
				} while (rs.moveToNext());
			}
			if (rs != null) {
				rs.close();
			}
		} catch (Exception ex) {
			
		}
		
		// This also runs after a failed query, so the list then shows whatever rows were added
		// before the failure.
		activity.adapter.notifyDataSetChanged();
	}
	
	final Page_ZhangjieSL activity;
}
