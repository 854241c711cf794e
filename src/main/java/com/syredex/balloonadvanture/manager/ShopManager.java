/*
 * Keeps a coin balance in the private "Shop" preferences file. The constructor loads it once,
 * using 0 if none is stored, and caches it in memory. addCoin and reduceCoin change the cached
 * count and commit it synchronously after each change. isEnoughCoin checks only the cached value.
 */
package com.syredex.balloonadvanture.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class ShopManager {
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private static final int MAXCOIN = 99999;
	private int coin;
	public ShopManager(Context context) {
		preferences = context.getSharedPreferences("Shop" , Context.MODE_PRIVATE);
		editor = preferences.edit();
		coin = preferences.getInt("coin",0);
	}
	
	
	public int getCoin() {
		return coin;
	}
	
	public void addCoin(int pCoin) {
		coin += pCoin;
		editor.putInt("coin", coin);
    	editor.commit();
	}
	
	public boolean isEnoughCoin(int pCoin) {
		if(coin >= pCoin) {
			return true;
		}
		return false;
	}
	
	public void reduceCoin(int pCoin) {
		coin -= pCoin;
		editor.putInt("coin", coin);
		editor.commit();
	}
}
