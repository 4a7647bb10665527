/*
 * Keeps one process-wide list of registered activities so they can all be closed together:
 * getInstance lazily creates the single instance, register appends to it, and finishAll finishes
 * each entry in registration order before emptying the list.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.app.Application;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ActivityStack extends Application { 
	private List activities = new LinkedList(); 
	private static ActivityStack instance; 
	
	private ActivityStack(){
		
	}
	
	//单例模式中获取唯一的ActivityStack实例 
	public static ActivityStack getInstance() { 
		if(null == instance) { 
			instance = new ActivityStack(); 
		} 
		return instance; 
	}  
	//添加Activity到容器中 
	public void register(Activity activity) { 
		// Activities stay listed until finishAll finishes them and empties the list.
		activities.add(activity); 
	} 
	
	//遍历所有Activity并finish 
	public void finishAll(){ 
		Iterator it = activities.iterator();
		while(it.hasNext()){
			((Activity)it.next()).finish();
		}
		activities.clear();
	} 

}
