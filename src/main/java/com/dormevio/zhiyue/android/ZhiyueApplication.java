/*
 * Application subclass that builds one ZhiyueModel when the process starts and exposes it along
 * with the wx_key string resource.
 */
package com.dormevio.zhiyue.android;

import android.app.Application;

import com.dormevio.zhiyue.android.app1383883.R;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

public class ZhiyueApplication extends Application {
	private ZhiyueModel zhiyueModel;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set only in onCreate, so the getter returns null before then.
		zhiyueModel = new ZhiyueModel(this);
	}

	public ZhiyueModel getZhiyueModel() {
		return zhiyueModel;
	}

	public String getBaseWxKey() {
		return getString(R.string.wx_key);
	}
}
