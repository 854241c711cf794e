/*
 * One shared pool of Missile objects, made on the first sharedMissilePool() call; GenericPool
 * builds a Missile only when no recycled one is waiting.
 */
package com.syredex.balloonadvanture.objectpool;

import android.util.Log;

import com.syredex.balloonadvanture.object.Missile;

import org.andengine.util.adt.pool.GenericPool;

public class MissilePool extends GenericPool<Missile>{

	public static MissilePool instance;
	
	public static MissilePool sharedMissilePool() {
		if(instance == null) {
			instance = new MissilePool();
		}
		return instance;
	}
	
	private MissilePool(){
		
	}
	
	@Override
	protected Missile onAllocatePoolItem() {
		return new Missile();
	}

	@Override
	protected void onHandleRecycleItem(Missile pItem) {
		pItem.missile.setVisible(false);
		pItem.missile.detachSelf();
		pItem.clean();
		Log.v("balloon", "Missile onHandleRecycleItem()");
	}

}
