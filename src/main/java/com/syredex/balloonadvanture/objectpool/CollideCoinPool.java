/*
 * One shared pool for CollideCoin objects, created on the first sharedCollideCoinPool() call;
 * GenericPool allocates a new one only when none is spare.
 */
package com.syredex.balloonadvanture.objectpool;

import android.util.Log;

import com.syredex.balloonadvanture.object.CollideCoin;

import org.andengine.util.adt.pool.GenericPool;

public class CollideCoinPool extends GenericPool<CollideCoin>{

	public static CollideCoinPool instance;
	
	public static CollideCoinPool sharedCollideCoinPool() {
		if(instance == null) {
			instance = new CollideCoinPool();
		}
		return instance;
	}
	
	private CollideCoinPool(){
		
	}
	
	@Override
	protected CollideCoin onAllocatePoolItem() {
		return new CollideCoin();
	}

	@Override
	protected void onHandleRecycleItem(CollideCoin pItem) {
		pItem.animation.setVisible(false);
		pItem.animation.detachSelf();
		pItem.clean();
		Log.v("balloon", "CollideCoin onHandleRecycleItem()");
	}

}
