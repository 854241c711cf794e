/*
 * Keeps a five-entry high-score table, sorted from highest to lowest, with each score paired with
 * the skin used. It is loaded from the "Highscores" shared preferences at construction. addScore
 * inserts a score in place and rewrites every entry to preferences; inHighscore runs the same
 * search without changing anything.
 */
package com.syredex.balloonadvanture.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class HighScoreManager {
	
	private final int NUMBER = 5;
	private SharedPreferences preferences;
	Editor editor;
	private long[] score;
	private int[] skin;
	
	public HighScoreManager(Context context){
		preferences = context.getSharedPreferences("Highscores", Context.MODE_PRIVATE);
		editor = preferences.edit();
		score = new long[NUMBER];
		skin = new int[NUMBER];
		
		for (int x = 0; x < NUMBER; x++) {
			score[x] = preferences.getLong("score" + x, 0);
			skin[x] = preferences.getInt("skin" + x, 0);
		}
	}
	
	public long getScore(int position){
		return score[position];
	}
	
	
	public int getSkin(int position){
		return skin[position];
	}
	
	public boolean inHighscore(long score){
		int position = 0;
		// Stops at the first entry not greater than score, so a tie ranks ahead of the stored
		// equal score.
		while (position < NUMBER && this.score[position] > score) {
			position++;
		}
		if (position == NUMBER) {
			return false;
		} else {
			return true;
		}
	}
	
	public boolean addScore(long score, int skin){
		int position = 0;
		while (position < NUMBER && this.score[position] > score) {
			position++;
		}
		if (position == NUMBER) {
			return false;
		} else {
			// Shifts lower entries down from the end and drops the last; e.g. inserting at 1 moves
			// 3 to 4, 2 to 3 and 1 to 2.
			for (int x = NUMBER -1; x > position; x--) {
				this.score[x] = this.score[x-1];
				this.skin[x] = this.skin[x-1];
			}
			this.score[position] = score;
			this.skin[position] = skin;
			for (int x = 0; x < NUMBER; x++) {
				editor.putLong("score" + x, this.score[x]);
				editor.putInt("skin" + x, this.skin[x]);
			}
			editor.commit();
			return true;
		}
	}
}
