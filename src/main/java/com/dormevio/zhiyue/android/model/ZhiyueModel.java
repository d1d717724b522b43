/*
 * Holds the shared managers: the constructor builds one UserManager and one ShareSNSManager from
 * the Context, and the getters always return those same instances.
 */
package com.dormevio.zhiyue.android.model;

import android.content.Context;

import com.dormevio.zhiyue.android.utils.Share.ShareSNSManager;

public class ZhiyueModel {
	private UserManager userManager;
	private ShareSNSManager shareSNSManager;

	public ZhiyueModel(Context context) {
		userManager = new UserManager(context);
		shareSNSManager = new ShareSNSManager(context);
	}

	public UserManager getUserManager() {
		return userManager;
	}

	public ShareSNSManager getShareSNSManager() {
		return shareSNSManager;
	}
}
