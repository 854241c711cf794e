/*
 * One shared pool of PlaneLeft objects, made on the first sharedPlanePool() call; PlaneRightPool
 * has a static method of the same name for its own type.
 */
package com.syredex.balloonadvanture.objectpool;

import android.util.Log;

import com.syredex.balloonadvanture.object.PlaneLeft;

import org.andengine.util.adt.pool.GenericPool;

public class PlaneLeftPool extends GenericPool<PlaneLeft>{

	public static PlaneLeftPool instance;
	
	public static PlaneLeftPool sharedPlanePool() {
		if(instance == null) {
			instance = new PlaneLeftPool();
		}
		return instance;
	}
	
	private PlaneLeftPool(){
		
	}
	
	@Override
	protected PlaneLeft onAllocatePoolItem() {
		return new PlaneLeft();
	}

	@Override
	protected void onHandleRecycleItem(PlaneLeft pItem) {
		pItem.plane.setVisible(false);
		pItem.plane.detachSelf();
		pItem.plane_far.setVisible(false);
		pItem.plane_far.detachSelf();
		pItem.clean();
		Log.v("balloon", "Plane onHandleRecycleItem()");
	}

}
