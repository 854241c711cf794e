/*
 * Same pattern for Bird: one shared pool, created on the first sharedBirdPool() call, which
 * GenericPool fills through onAllocatePoolItem.
 */
package com.syredex.balloonadvanture.objectpool;

import android.util.Log;

import com.syredex.balloonadvanture.object.Bird;

import org.andengine.util.adt.pool.GenericPool;

public class BirdPool extends GenericPool<Bird> {

	public static BirdPool instance;

	public static BirdPool sharedBirdPool() {
		if (instance == null) {
			instance = new BirdPool();
		}
		return instance;
	}

	private BirdPool() {

	}

	@Override
	protected Bird onAllocatePoolItem() {
		return new Bird();
	}

	@Override
	protected void onHandleRecycleItem(Bird pItem) {
		pItem.bird.setVisible(false);
		pItem.bird.detachSelf();
		pItem.clean();
		Log.v("balloon", "Bird onHandleRecycleItem()");
	}

}
