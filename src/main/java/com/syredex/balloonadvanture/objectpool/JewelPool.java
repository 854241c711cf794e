/*
 * One shared pool of Jewel objects, made on the first sharedJewelPool() call, with new jewels
 * built only when the pool is empty.
 */
package com.syredex.balloonadvanture.objectpool;

import android.util.Log;

import com.syredex.balloonadvanture.object.Jewel;

import org.andengine.util.adt.pool.GenericPool;

public class JewelPool extends GenericPool<Jewel>{

	public static JewelPool instance;
	
	public static JewelPool sharedJewelPool() {
		if(instance == null) {
			instance = new JewelPool();
		}
		return instance;
	}
	
	private JewelPool(){
		
	}
	
	@Override
	protected Jewel onAllocatePoolItem() {
		return new Jewel();
	}

	@Override
	protected void onHandleRecycleItem(Jewel pItem) {
		pItem.jewel.setVisible(false);
		pItem.jewel.detachSelf();
		pItem.clean();
		Log.v("balloon", "Jewel onHandleRecycleItem()");
	}

}
