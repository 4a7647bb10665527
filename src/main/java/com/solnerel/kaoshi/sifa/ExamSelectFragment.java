/*
 * Fragment that shows the exam papers and wires three buttons to listeners that start Page_Exam3
 * with mode 1, 2 or 3. The inflated view is kept in rootView, so later onCreateView calls return
 * the same view.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class ExamSelectFragment extends Fragment {
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        // The view is built only on the first call. The listeners hold this fragment, so they stay
        // valid while the same instance is reused.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.page_examselect, null);
            TextView txtContent = (TextView) rootView.findViewById(R.id.content);
            txtContent.setText("国家司法考试目前全国考试包含以下科目：\n试卷一：综合知识\n试卷二：刑事与行政法律制度\n试卷三：民商事法律制度\n试卷三：民商事法律制度\n试卷四：实例（案例）分析\n本模拟考试主要目的为自我检测，包含包含全三试卷模拟考试，考试时间均为3小时。\n注：试卷四为笔试文字答题，请前往历年真题区练习，请自行复习！");
            Button mExam1=(Button)rootView.findViewById(R.id.btn_exam1);
            mExam1.setOnClickListener(new Exam1ClickListener(this));
            Button mExam2=(Button)rootView.findViewById(R.id.btn_exam2);
            mExam2.setOnClickListener(new Exam2ClickListener(this));
            Button mExam3=(Button)rootView.findViewById(R.id.btn_exam3);
            mExam3.setOnClickListener(new Exam3ClickListener(this));
        }
        // A kept view may still be attached to its previous container. Adding a view that already
        // has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }


}
