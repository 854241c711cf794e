/*
 * Holds the music on/off setting, read once from the "music" key of the "Highscores" preferences,
 * with on as the default.
 */
package com.syredex.balloonadvanture.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class MusicManager {
	
	private SharedPreferences preferences;
	Editor editor;
	private boolean avaible;
	
	public MusicManager(Context context){
		preferences = context.getSharedPreferences("Highscores", Context.MODE_PRIVATE);
		editor = preferences.edit();
		avaible = preferences.getBoolean("music", true);
	}
	
	public boolean getMusic(){
		return avaible;
	}
	
	/**
	 * Writes the inverse of the cached avaible value to the "music" key and commits it.
	 */
	public void changeStatus(){
		if (avaible) {
			editor.putBoolean("music", false);
		} else {
			editor.putBoolean("music", true);
		}
		editor.commit();
	}
}
