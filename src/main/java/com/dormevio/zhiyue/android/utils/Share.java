/*
 * Tracks share transactions in the private "share_items" SharedPreferences file, mapping each
 * transaction id to an int status.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Share {
	public static class ShareSNSManager {
		private SharedPreferences items;

		public ShareSNSManager(Context context) {
			items = context.getSharedPreferences("share_items", 0);
		}

		public boolean existItem(String transaction) {
			// True once any status has been stored for the id, whatever its value.
			return items.contains(transaction);
		}

		public void resetItem(String transaction, int status) {
			items.edit().putInt(transaction, status).apply();
		}
	}
}
