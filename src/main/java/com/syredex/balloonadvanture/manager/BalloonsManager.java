/*
 * Keeps the unlocked state, price and display name of ten balloon skins, plus the index of the
 * skin in use. The constructor loads these values once from the "Highscores" shared preferences.
 * Getters read only the in-memory arrays. changeBalloonUse and changeStatus commit to preferences
 * first and then update the cached copy.
 */
package com.syredex.balloonadvanture.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class BalloonsManager {
	
	private SharedPreferences preferences;
	private Editor editor;
	private boolean[] status;
	private int[] price;
	private String[] name;
	private int balloonUse;
	private static final int NUMBER = 10;

	public BalloonsManager(Context context){
		preferences = context.getSharedPreferences("Highscores", Context.MODE_PRIVATE);
		editor = preferences.edit();
		status = new boolean[NUMBER];
		price = new int[NUMBER];
		name = new String[NUMBER];
		
		// Skin 0 defaults to unlocked, so with nothing stored one skin is owned; skins 1 to 9
		// default to locked in the loop below.
		status[0] = preferences.getBoolean("status" + 0, true);
		
		balloonUse = preferences.getInt("balloonUse", 0);
		
		name[0] = "Balloon";
		name[1] = "Robot";
		name[2] = "Cowboy";
		name[3] = "Super";
		name[4] = "Ninja";
		name[5] = "Zombie";
		name[6] = "Hiphop";
		name[7] = "Kitty";
		name[8] = "Iron";
		name[9] = "Spies";
		
		for (int x = 1; x < NUMBER; x++) {
			status[x] = preferences.getBoolean("status" + x, false);
			// Every skin from 1 up reads the same key "price", so all share one price, 5000 unless
			// stored; price[0] is never set and stays 0.
			price[x] = preferences.getInt("price", 5000);
		}
	}
	public boolean getStatus(int position){
		return status[position];
	}
	
	public String getName(int i){
		return name[i];
	}
	
	public int getCountBalloons(){
		return status.length;
	}
	
	public int getPriceBalloons(int position){
		return price[position];
	}
	
	public int getBalloonUse(){
		return balloonUse;
	}
	
	public void changeBalloonUse(int position){
		editor.putInt("balloonUse", position);
		editor.commit();
		balloonUse = position;
	}
	
	public void changeStatus(int position){
		// The key is "status" plus the index, e.g. "status3", matching what the constructor reads.
		editor.putBoolean("status"+position, true);
		editor.commit();
		status[position] = true;
	}
}
