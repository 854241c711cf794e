/*
 * One shared pool of Coin objects, built on the first sharedCoinPool() call; GenericPool creates
 * coins only when no recycled one is free.
 */
package com.syredex.balloonadvanture.objectpool;

import android.util.Log;

import com.syredex.balloonadvanture.object.Coin;

import org.andengine.util.adt.pool.GenericPool;

public class CoinPool extends GenericPool<Coin>{

	public static CoinPool instance;
	
	public static CoinPool sharedCoinPool() {
		if(instance == null) {
			instance = new CoinPool();
		}
		return instance;
	}
	
	private CoinPool(){
		
	}
	
	@Override
	protected Coin onAllocatePoolItem() {
		return new Coin();
	}

	@Override
	protected void onHandleRecycleItem(Coin pItem) {
		pItem.coin.setVisible(false);
		pItem.coin.detachSelf();
		pItem.clean();
		Log.v("balloon", "Coin onHandleRecycleItem()");
	}

}
