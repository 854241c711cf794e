/*
 * One shared pool of Time objects, made on the first sharedTimePool() call; GenericPool allocates
 * a Time only when none is free.
 */
package com.syredex.balloonadvanture.objectpool;

import android.util.Log;

import com.syredex.balloonadvanture.object.Time;

import org.andengine.util.adt.pool.GenericPool;

public class TimePool extends GenericPool<Time>{

	public static TimePool instance;
	
	public static TimePool sharedTimePool() {
		if(instance == null) {
			instance = new TimePool();
		}
		return instance;
	}
	
	private TimePool(){
		
	}
	
	@Override
	protected Time onAllocatePoolItem() {
		return new Time();
	}

	@Override
	protected void onHandleRecycleItem(Time pItem) {
		pItem.time.setVisible(false);
		pItem.time.detachSelf();
		pItem.clean();
		Log.v("balloon", "Time onHandleRecycleItem()");
	}

}
