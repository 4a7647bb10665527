/*
 * Pie chart screen built with AChartEngine. onCreate creates a ChartHandler and starts
 * ChartStatsTask on a new thread. onResume builds the pie view from the series and renderer fields
 * on first resume and only repaints it afterwards. Both fields go through the instance state
 * bundle, so a recreated activity draws the same data.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class Page_Chart3 extends Activity {
    CategorySeries series = new CategorySeries("");//数据集合总类
    DefaultRenderer renderer = new DefaultRenderer();//描绘
    GraphicalView chartView;//进行总图的可视化
    int totalCount=0,rightCount=0,errorCount=0,undoneCount=0;
    private static int[] CHART_COLORS = {Color.GREEN, Color.BLUE, Color.MAGENTA, Color.CYAN};
    ProgressBar progressBar;
    final int MSG_PROGRESS=0x106;
    Handler handler;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_chart);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        progressBar=(ProgressBar)findViewById(R.id.pb);
        handler=new ChartHandler(this);
        new Thread(new ChartStatsTask(this)).start();//后台加载统计数据
        
        ImageButton bt=(ImageButton)findViewById(R.id.ImageButton_back);
		bt.setOnClickListener(new ChartCloseListener(this));
    }
    
    
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Both AChartEngine models are Serializable, which is what lets them be stored in the
        // bundle.
        outState.putSerializable("current_series", series);//通过Serializable保存自定义变量
        outState.putSerializable("current_renderer", renderer);
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedState)
    {
        super.onRestoreInstanceState(savedState);
        // Restore runs after onCreate and before onResume, so the chart built in onResume uses the
        // restored objects.
        series = (CategorySeries)savedState.getSerializable("current_series");//通过Serializable读入自定义变量
        renderer = (DefaultRenderer)savedState.getSerializable("current_renderer");
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        // chartView is null only until the first resume, so the view is added to the layout once.
        if (chartView == null)//第一次生成
        {
            LinearLayout layout = (LinearLayout)findViewById(R.id.chart);//取得ID
            chartView = ChartFactory.getPieChartView(this, series, renderer);
            
            // Enables click handling on the renderer, which the tap listener below depends on.
            renderer.setClickEnabled(true);//设置点击后有反应
            
                   chartView.setOnClickListener(new ChartTapListener(this));
            layout.addView(chartView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
        }
        else chartView.repaint();//重绘
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)//处理按下返回键的事件
    {
       	if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
       		finish();
       		onDestroy();
       		// Applied right after finish, so leaving this screen uses the slide-out-to-the-right
       		// animation.
       		overridePendingTransition( android.R.anim.slide_in_left, android.R.anim.slide_out_right );
       		
       	}
    	// Returns false on every path, reporting the key as not handled.
    	return false;
    	
    }



}
