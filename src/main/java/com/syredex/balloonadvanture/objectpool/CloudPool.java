/*
 * Shared pool of Cloud objects, built on the first sharedCloudPool() call; GenericPool allocates
 * fresh clouds only when none are spare.
 */
package com.syredex.balloonadvanture.objectpool;

import android.util.Log;

import com.syredex.balloonadvanture.object.Cloud;

import org.andengine.util.adt.pool.GenericPool;

public class CloudPool extends GenericPool<Cloud> {

	public static CloudPool instance;
	
	public static CloudPool sharedCloudPool() {
		if(instance == null) {
			instance = new CloudPool();
		}
		return instance;
	}
	
	private CloudPool(){
		
	}

	@Override
	protected Cloud onAllocatePoolItem() {
		return new Cloud();
	}

	@Override
	protected void onHandleRecycleItem(Cloud pItem) {
		pItem.cloud.setVisible(false);
		pItem.cloud.detachSelf();
		pItem.lighting.setVisible(false);
		pItem.lighting.detachSelf();
		pItem.clean();
		Log.v("balloon", "Cloud onHandleRecycleItem()");
	}

}
