/*
 * One shared pool for EffectTime objects, created on the first sharedEffectTimePool() call;
 * GenericPool allocates a new one only when none is spare.
 */
package com.syredex.balloonadvanture.objectpool;

import android.util.Log;

import com.syredex.balloonadvanture.object.EffectTime;

import org.andengine.util.adt.pool.GenericPool;

public class EffectTimePool extends GenericPool<EffectTime>{

	public static EffectTimePool instance;
	
	public static EffectTimePool sharedEffectTimePool() {
		if(instance == null) {
			instance = new EffectTimePool();
		}
		return instance;
	}
	
	private EffectTimePool(){
		
	}
	
	@Override
	protected EffectTime onAllocatePoolItem() {
		return new EffectTime();
	}

	@Override
	protected void onHandleRecycleItem(EffectTime pItem) {
		pItem.animation.setVisible(false);
		pItem.animation.detachSelf();
		pItem.clean();
		Log.v("balloon", "EffectTime onHandleRecycleItem()");
	}

}
