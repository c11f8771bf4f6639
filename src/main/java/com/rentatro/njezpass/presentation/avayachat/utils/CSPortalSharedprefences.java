package com.rentatro.njezpass.presentation.avayachat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The live chat's saved state, kept in its own preferences file so it outlives the screens: the
 * status text shown in the chat toolbar (live support / waiting / connected / disconnected),
 * whether the chat user is logged in to the CS portal, and the time stamp of the chat's start
 * message.
 */
public class CSPortalSharedprefences {

	private static final String PREFS_NAME = "CSPortalPref";
	private static final String KEY_STATE = "chatState";
	private static final String KEY_LOGGED_IN = "isLoggedIn";
	private static final String KEY_DEFAULT_CHAT_USER_TIME = "defaultChatUserTime";

	private final SharedPreferences preferences;

	public CSPortalSharedprefences(Context context) {
		this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public void saveState(String state) {
		preferences.edit().putString(KEY_STATE, state).apply();
	}

	/** The saved status text; "" before any was saved. */
	public String getSaveState() {
		return preferences.getString(KEY_STATE, "");
	}

	public void isLoggedIn(boolean loggedIn) {
		preferences.edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
	}

	/** False until a chat login succeeded. */
	public boolean getIsLoggedIn() {
		return preferences.getBoolean(KEY_LOGGED_IN, false);
	}

	public void setDefaultChatUserTime(String time) {
		preferences.edit().putString(KEY_DEFAULT_CHAT_USER_TIME, time).apply();
	}

	/** "" when no start time is saved. */
	public String getDefaultChatUserTime() {
		return preferences.getString(KEY_DEFAULT_CHAT_USER_TIME, "");
	}

	/** Forgets everything: state, login flag and start time. */
	public void clearData() {
		preferences.edit().clear().apply();
	}
}
