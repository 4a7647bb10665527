/*
 * Home fragment for practice. It loads the saved subject into AppGlobals.kemu, shows that
 * subject's full name as the title, and wires the order, random, chapter, intensive, record,
 * wrong-question and chart entries to listeners that read kemu when they are clicked. Tapping
 * Button_select opens a popup through showKemuPopup. The first three popup buttons call
 * selectKemu, which updates kemu, the title and the stored preference; the fourth opens the
 * case-analysis set without changing kemu. The view is built once and kept in rootView, so it is
 * detached from any old parent before it is returned.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PracticeHomeFragment extends Fragment {
    /**
     * Both arrays are indexed by AppGlobals.kemu - 1, so they must keep four entries in subject
     * order.
     */
    String[] kemuNames = {"试卷一：综合分析","试卷二：刑事与行政法律制度","试卷三：民商事法律制度","试卷四：实例（案例）分析"};
    String[] shortNames = {"综合分析","刑事与行政法律制度","民商事法律制度","实例（案例）分析"};
     /**
      * Kept across onCreateView calls. KemuPopupClickListener reads it to find the popup's anchor.
      */
     View rootView;
    /**
     * Set only while the view is first built. selectKemu writes to it, so selectKemu must not run
     * before onCreateView.
     */
    TextView titleView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // The saved subject is reread on every onCreateView, even when the kept view is reused, so
        // AppGlobals.kemu follows the stored choice.
        SharedPreferences user  = this.getActivity().getSharedPreferences("myflag", Context.MODE_PRIVATE);
        // 1 is used when nothing is stored. The value must stay within 1 to 4 because it indexes
        // kemuNames below.
        AppGlobals.kemu = user.getInt("zykemu", 1);
        if(rootView == null){
            rootView = inflater.inflate(R.layout.page_ke1, null);
            // Loads light.otf from the app assets for the title text.
            Typeface typefaceTitle = Typeface.createFromAsset(this.getActivity().getAssets(),
                    "light.otf");
            TextView txt = (TextView) rootView.findViewById(R.id.tits);
            txt.setTypeface(typefaceTitle);

            RelativeLayout btnSelect = (RelativeLayout) rootView.findViewById(R.id.Button_select);
            btnSelect.setOnClickListener(new KemuPopupClickListener(this));

            // Same view as txt above, so the title keeps the light font.
            titleView = (TextView) rootView.findViewById(R.id.tits);
            titleView.setText(kemuNames[AppGlobals.kemu - 1]);

            ImageButton imgOrder = ((ImageButton)rootView.findViewById(R.id.shunxu));
            ImageButton imgChapter = ((ImageButton)rootView.findViewById(R.id.zhangjie));
            ImageButton imgRandom = ((ImageButton)rootView.findViewById(R.id.suiji));
            ImageButton imgIntensive = ((ImageButton)rootView.findViewById(R.id.qianghua));

            imgOrder.setOnClickListener(new OrderPracticeClickListener(this));
            imgRandom.setOnClickListener( new RandomPracticeClickListener(this));
            imgChapter.setOnClickListener(new ChapterPracticeClickListener(this));
            imgIntensive.setOnClickListener(new IntensivePracticeClickListener(this));

            LinearLayout zuijin = ((LinearLayout)rootView.findViewById(R.id.record));
            LinearLayout cuoti = ((LinearLayout)rootView.findViewById(R.id.mywrong));
            LinearLayout tongji = ((LinearLayout)rootView.findViewById(R.id.tongji));
            zuijin.setClickable(true);
            cuoti.setClickable(true);
            tongji.setClickable(true);

            zuijin.setOnClickListener(new ExamRecordClickListener(this));
            cuoti.setOnClickListener(new WrongTopicClickListener(this));
            tongji.setOnClickListener(new StatsClickListener(this));


        }
        // A kept view may still sit in its old container. Returning it while it has a parent would
        // make the add throw, so it is removed first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    /**
     * Sets the current subject, retitles the page and saves the choice under zykemu in myflag,
     * which onCreateView reads back. For example, 2 shows 试卷二：刑事与行政法律制度.
     */
    public void selectKemu(int kemu){
        AppGlobals.kemu = kemu;

        titleView.setText(kemuNames[kemu-1]);

        SharedPreferences settings = this.getActivity().getSharedPreferences("myflag", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("zykemu", kemu);
        // commit writes before it returns, so the choice is stored before the calling listener
        // dismisses the popup.
        editor.commit();
    }

    /**
     * Builds a new popup on each call from popup_selectkemu at full width and content height. It
     * is focusable so it takes key events, and it is shown directly below btnSelect.
     */
    public void showKemuPopup(Context context,View btnSelect) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_selectkemu, null, false);
        PopupWindow menuwindow = new PopupWindow(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        menuwindow.setAnimationStyle(R.style.PopupAnimation3);
        // A background drawable is set so that a touch outside the popup can dismiss it.
        menuwindow.setBackgroundDrawable(new BitmapDrawable());
        menuwindow.showAsDropDown(btnSelect,0, 0);

        //按下android返回鍵取消
        view.setOnKeyListener(new KemuPopupKeyListener(this,menuwindow));

        //注意要從此view去選取組件
        Button kemu1 = (Button) view.findViewById(R.id.btn_select_1);
        Button kemu2 = (Button) view.findViewById(R.id.btn_select_2);
        Button kemu3 = (Button) view.findViewById(R.id.btn_select_3);
        Button kemu4 = (Button) view.findViewById(R.id.btn_select_4);

        //每个按钮PopupWindow.OnClickListener响应事件.

        kemu1.setOnClickListener(new Kemu1ClickListener(this,menuwindow));

        kemu2.setOnClickListener(new Kemu2ClickListener(this,menuwindow));

        kemu3.setOnClickListener(new Kemu3ClickListener(this,menuwindow));

        // The fourth button opens the case-analysis set instead of calling selectKemu, so kemu and
        // the title keep their earlier values.
        kemu4.setOnClickListener(new CaseAnalysisClickListener(this,menuwindow));

    }
}
