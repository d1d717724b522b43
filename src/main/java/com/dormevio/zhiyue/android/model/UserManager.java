/*
 * Keeps user data in the private "user" SharedPreferences file, where setWeiXinToken saves the
 * token under "weixin_token" using an asynchronous apply.
 */
package com.dormevio.zhiyue.android.model;

import android.content.Context;
import android.content.SharedPreferences;

public class UserManager {
	private SharedPreferences prefs;

	public UserManager(Context context) {
		prefs = context.getSharedPreferences("user", 0);
	}

	public void setWeiXinToken(String token) {
		prefs.edit().putString("weixin_token", token).apply();
	}
}
