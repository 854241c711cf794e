/*
 * One shared pool of PlaneRight objects, made on the first sharedPlanePool() call and filled by
 * GenericPool through onAllocatePoolItem.
 */
package com.syredex.balloonadvanture.objectpool;

import android.util.Log;

import com.syredex.balloonadvanture.object.PlaneRight;

import org.andengine.util.adt.pool.GenericPool;

public class PlaneRightPool extends GenericPool<PlaneRight>{

	public static PlaneRightPool instance;
	
	public static PlaneRightPool sharedPlanePool() {
		if(instance == null) {
			instance = new PlaneRightPool();
		}
		return instance;
	}
	
	private PlaneRightPool(){
		
	}
	
	@Override
	protected PlaneRight onAllocatePoolItem() {
		return new PlaneRight();
	}

	@Override
	protected void onHandleRecycleItem(PlaneRight pItem) {
		pItem.plane.setVisible(false);
		pItem.plane.detachSelf();
		pItem.plane_far.setVisible(false);
		pItem.plane_far.detachSelf();
		pItem.clean();
		Log.v("balloon", "Plane right onHandleRecycleItem()");
	}

}
