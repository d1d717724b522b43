/*
 * Records action stamps as debug logs under the tag StatisticalUtil.
 */
package com.dormevio.zhiyue.android.utils;

public class StatisticalUtil {
	public static void traceActionCommit(String stamp) {
		Log.d("StatisticalUtil", stamp);
	}
}
