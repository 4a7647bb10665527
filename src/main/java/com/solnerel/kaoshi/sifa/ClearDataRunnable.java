/*
 * Reaches the main activity through the owner fields of the confirm and click listeners and calls
 * clearAllData on the worker thread.
 */
package com.solnerel.kaoshi.sifa;

class ClearDataRunnable  implements Runnable 
{
	final ClearDataConfirmListener owner;
	
	ClearDataRunnable(final ClearDataConfirmListener clearDataConfirmListener) 
	{
		owner = clearDataConfirmListener;
	}

	
	public void run() 
	{			
		owner.owner.activity.clearAllData();				    
	}

}
