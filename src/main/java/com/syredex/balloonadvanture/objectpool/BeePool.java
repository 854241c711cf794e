/*
 * Shares one pool of Bee objects, made on the first sharedBeePool() call; GenericPool allocates
 * new Bees when it is empty and calls onHandleRecycleItem on each one handed back.
 */
package com.syredex.balloonadvanture.objectpool;

import android.util.Log;

import com.syredex.balloonadvanture.object.Bee;

import org.andengine.util.adt.pool.GenericPool;

public class BeePool extends GenericPool<Bee> {

	public static BeePool instance;
	
	public static BeePool sharedBeePool() {
		if(instance == null) {
			instance = new BeePool();
		}
		return instance;
	}
	
	private BeePool(){
		
	}

	@Override
	protected Bee onAllocatePoolItem() {
		return new Bee();
	}

	@Override
	protected void onHandleRecycleItem(Bee pItem) {
		pItem.bee.setVisible(false);
		pItem.bee.detachSelf();
		pItem.clean();
		Log.v("balloon", "Bee onHandleRecycleItem()");
	}
}
