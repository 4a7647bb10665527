/*
 * A RelativeLayout that slides a center view sideways to reveal a left menu view, with a shade
 * layer following the center view's edge. onInterceptTouchEvent claims horizontal drags past touch
 * slop. onTouchEvent then moves the center view with the finger and, on release, snaps it open or
 * closed through scrollToOffset; computeScroll applies the Scroller's steps frame by frame. A
 * negative scrollX means the content moved right, with -menuWidth fully open and 0 closed.
 * setCenterView must run before any touch, and setLeftView too while left sliding is enabled.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.Scroller;

public class SlidingMenu extends RelativeLayout {

	private RelativeLayout shadowLayout;
	private Scroller scroller;
	private VelocityTracker velocityTracker;
	
	/**
	 * Starts true, so every event is intercepted until the first ACTION_DOWN reaches
	 * onInterceptTouchEvent.
	 */
	private boolean dragging = true;
	
	private float lastX;
	private float lastY;
	
	private int touchSlop;
	
	private View leftView;
	private View centerView;
	
	private int screenWidth;
	private int screenHeight;
    private Context context; 	
	/**
	 * When pendingRestore is set, the next release that closes the menu re-applies restoreLeft and
	 * restoreRight through setSlideEnabled and clears the flag.
	 */
	private boolean restoreLeft = true;
	private boolean restoreRight = false;
	private boolean pendingRestore = false;	
	private boolean touchHandled = false;
	private boolean leftSlideEnabled = true;
	private boolean rightSlideEnabled = false;
	
	public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);		
		init(context);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public SlidingMenu(Context context) {
		super(context);
		init(context);
	}
	
	private void init(Context context) {
		this.context = context;
		
		shadowLayout = new RelativeLayout(context);
		
		scroller = new Scroller(getContext());
		
		touchSlop = (int) ViewConfiguration.get(getContext()).getScaledTouchSlop();
		
		// The context is cast to Activity, so this view can only be created with an Activity
		// context; the shade layer is sized to the full display.
		Display display = ((Activity) context).getWindow().getWindowManager().getDefaultDisplay(); 
		
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		
		LayoutParams shadowLayoutParams = new LayoutParams(screenWidth,screenHeight);
		shadowLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		shadowLayout.setLayoutParams(shadowLayoutParams);
	}
	
	/**
	 * 获取菜单View的宽度，为0时表示没有菜单View
	 */
	private int getMenuViewWidth() {
		
		// The width is also 0 before layout, while getWidth has not been measured yet.
		if(this.leftView==null){
			return 0;
		}
		
		return this.leftView.getWidth();

	}
	
	/**
	 * offset is a distance added to the current scroll, not a target: from scrollX -100, an offset
	 * of 100 ends at 0 after 500 ms.
	 */
	void scrollToOffset(int offset) {

        final int startX = centerView.getScrollX();
        
        final int startY = centerView.getScrollY();
        
        final int dx = offset;
        
        final int dy = centerView.getScrollY();
        
        final int duration = 500;

        scroller.startScroll(startX, startY, dx, dy, duration);

        invalidate(); 
    }  
	
	public void setSlideEnabled(boolean left,boolean right) {
		leftSlideEnabled = left;
		rightSlideEnabled = right;
	}
	
	@Override
	public void computeScroll() {
		
		// Each frame copies the Scroller's position to the center view and invalidates again until
		// the animation ends.
		if (!scroller.isFinished() && scroller.computeScrollOffset()) {
			final int oldX = centerView.getScrollX();
			final int oldY = centerView.getScrollY();
			final int x = scroller.getCurrX();
			final int y = scroller.getCurrY();
			
            if (oldX != x || oldY != y) {
            	if(centerView!=null){
	            	centerView.scrollTo(x, y);            	
	            	
	            	// The shade trails 20 px behind the exposed edge. At x = -300 the shade sits
	            	// at -280, so a 20 px strip shows left of the center view; at +300 the shade
	            	// sits at 280 and the strip shows on the right.
	            	if(x<0){
	            		shadowLayout.scrollTo(x+20, y);
	            	}
	            	else{
	            		shadowLayout.scrollTo(x-20, y);
	            	}
            	}
            }
             
            invalidate(); 
        }
		
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		
		int action = ev.getAction();  
        float x = ev.getX();  
        float y = ev.getY();  
        switch (action) {  
            case MotionEvent.ACTION_DOWN:  
                lastX = x;  
                lastY = y;  
                // Each gesture starts unclaimed. The left view is made visible in advance so it is
                // already present once a drag opens the menu.
                dragging = false;
                
                if(leftSlideEnabled){
                	leftView.setVisibility(View.VISIBLE);
                }

                break;  
            case MotionEvent.ACTION_MOVE: 	
                float dx = x - lastX;  
                float xDiff = Math.abs(dx);  
                float yDiff = Math.abs(y - lastY);  
                
                // A drag is claimed only when horizontal travel exceeds both the touch slop and
                // the vertical travel. With left sliding, it is claimed if the menu is already
                // partly open or the finger moves right. Right sliding is consulted only when left
                // sliding is off, and it mirrors that rule.
                if (xDiff > touchSlop) {	                	
                    if (xDiff > yDiff) {
                    	
	                    if (leftSlideEnabled) {
	                    	if(centerView.getScrollX() < 0){
	                    		dragging = true;  	
	                            lastX = x; 
	                    		
	                    	}else if(dx > 0){
	                    		dragging = true;
	                    		lastX = x;
	                    	}
	                    } else if(rightSlideEnabled) {
	                    	if(centerView.getScrollX() > 0){
	                    		dragging = true;  	
	                            lastX = x; 
	                    		
	                    	}else if(dx < 0){
	                    		dragging = true;
	                    		lastX = x;
	                    	}
	                    }
                    }  
                } 
                
                break;  
        } 
		
		// Returning true diverts the rest of the gesture to onTouchEvent.
		return dragging;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		
		// Created lazily per gesture and recycled on up or cancel.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
        }
		
        velocityTracker.addMovement(ev); 
		
		int action = ev.getAction();  
        final float x = ev.getX();
        final float y = ev.getY();
        switch (action) {  
            case MotionEvent.ACTION_DOWN:

                if (!scroller.isFinished()) { 
                	scroller.abortAnimation(); 
	            }  
                
                lastX = x;
                lastY = y;
                
                // With the menu fully open, a down inside the menu's width returns false, so this
                // view receives no further events of that gesture.
                if(centerView.getScrollX() == -getMenuViewWidth()){
                	if(lastX<getMenuViewWidth()){
                		return false;
                	}
                }

                break;  
            case MotionEvent.ACTION_MOVE:
            	if (dragging) {
	                // deltaX is positive when the finger moves left, so a rightward drag lowers
	                // scrollX and opens the left menu.
	                float deltaX = lastX - x;  
	                lastX = x;  
	                float oldScrollX = centerView.getScrollX();  
	                float scrollX = oldScrollX + deltaX;  
			
	                // Each enabled side forbids scrolling past 0 toward the other side.
	                if (leftSlideEnabled && scrollX > 0) {
	                    scrollX = 0;
	                }
	                
	                if (rightSlideEnabled && scrollX < 0) {
	                    scrollX = 0;
	                }
	
	                // When the menu is already open and the finger moves right, scrollX is kept in
	                // [-menuWidth, 0]: with menuWidth 300, old -290 and delta -30 give -320, which
	                // is clamped to -300.
	                if (deltaX < 0 && oldScrollX < 0) { 
	                    final float leftBound = -getMenuViewWidth();
	                    final float rightBound = 0; 
	                    if (scrollX > rightBound) { 
	                        scrollX = rightBound;
	                    } else if (scrollX < leftBound) {
	                        scrollX = leftBound;  
	                    }
	                }  

	                if (centerView != null){
	                	centerView.scrollTo((int)scrollX, centerView.getScrollY());  
	                	
	                	if(scrollX<0){
	                		shadowLayout.scrollTo((int)scrollX+20, centerView.getScrollY());
	                	}
	                	else{
	                		shadowLayout.scrollTo((int)scrollX-20, centerView.getScrollY());
	                	}
	                }
            	}
                break;

            case MotionEvent.ACTION_CANCEL:  
            case MotionEvent.ACTION_UP:
            	if(dragging){
	            	VelocityTracker velocityTracker = this.velocityTracker;  
	                // Velocity is measured per 100 ms, so the ±50 thresholds mean 500 px per
	                // second.
	                velocityTracker.computeCurrentVelocity(100);  
	                float xVelocity = velocityTracker.getXVelocity();  
	                int scrollX = centerView.getScrollX();  
	                int dx = 0;  
				
	                // Fast flings decide by direction, slower releases by position. With menuWidth
	                // 300 and scrollX -200 at low speed, -200 is past -150, so dx = -300 + 200 =
	                // -100 and the menu opens fully. Any other case leaves dx at 0, so there is no
	                // horizontal motion.
	                if (scrollX <= 0 && leftSlideEnabled) {
		                if (xVelocity > 50) {  
		                    dx = -getMenuViewWidth() - scrollX;  
		                    
		                } else if (xVelocity < -50) {  
		                    dx = -scrollX;  
		                    
		                    if(pendingRestore){
		                    	pendingRestore = false;
		                    	setSlideEnabled(restoreLeft,restoreRight);
		                    }
		                    
		                } else if (scrollX < -getMenuViewWidth() / 2) {  
		                    dx = -getMenuViewWidth() - scrollX;
		                    
		                } else if (scrollX >= -getMenuViewWidth() / 2) {  
		                    dx = -scrollX; 
		                    
		                    if(pendingRestore){
		                    	pendingRestore = false;
		                    	setSlideEnabled(restoreLeft,restoreRight);
		                    }
		                }  
	                }
	                
	                scrollToOffset(dx);  
	            }
	            // Recycled on every up or cancel, dragging or not, so the next gesture obtains a
	            // fresh tracker.
	            if (this.velocityTracker != null) {
	            	this.velocityTracker.recycle();
	            	this.velocityTracker = null;
	            }
                
                break;  
        }  

        // Every event is reported as consumed except the down rejected above.
        return true;  
	}
	
    @Override  
	public void scrollTo(int x, int y) {  
		super.scrollTo(x, y);  
		postInvalidate();  
	}
    
	public void setCenterView(View view) {

		LayoutParams layoutParams1 = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		LayoutParams layoutParams2 = new LayoutParams(screenWidth,screenHeight);
		layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		View shadowView= new View(context);
		shadowView.setBackgroundDrawable(getResources().getDrawable(R.drawable.shade_bg));
		shadowLayout.addView(shadowView, layoutParams2);
		
		// The shade layer is added before the center view, so it sits underneath, and bringToFront
		// keeps the center view topmost.
		addView(shadowLayout, layoutParams2);
		addView(view, layoutParams1);
		
		centerView = view;
		centerView.bringToFront();
	}
	
	public void setLeftView(View view) {
		// Its width after layout is the menu width used for all open and close limits.
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT);
		addView(view, layoutParams);
		leftView = view;
	}
}
