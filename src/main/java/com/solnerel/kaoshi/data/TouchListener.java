package com.solnerel.kaoshi.data;

import android.view.MotionEvent;

/**
 * Listener of LeftSliderLayout.
 */
public interface TouchListener {

	/** 菜单打开或关闭后调用 */
	void onToggle(boolean isLeftShow);

	/** 拦截触摸前询问：返回 true 时允许拖动菜单，false 时触摸交给子View */
	boolean onTouch(MotionEvent event);
}
