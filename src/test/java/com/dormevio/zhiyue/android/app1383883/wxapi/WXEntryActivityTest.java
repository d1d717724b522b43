/*
 * Robolectric tests that send WeChat SDK messages to WXEntryActivity and check what it does: the
 * article intent it starts, the auth stamp it logs and the token it stores, and the share status
 * and toast it records. Each case packs a request or response into a bundle, lets MMessageActV2
 * deliver it to this app, then builds the activity from the intent that was started.
 */
package com.dormevio.zhiyue.android.app1383883.wxapi;

import static org.junit.Assert.*;

import android.content.*;
import android.os.Bundle;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
	ZhiyueApplication app = (ZhiyueApplication) RuntimeEnvironment.getApplication();

	/**
	 * Expects the activity to be finishing after onCreate and the latest toast to equal notice,
	 * where null means no toast yet in this test.
	 */
	void fromWeChat(java.util.function.Consumer<Bundle> message, String notice) {
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.bundle = new Bundle();
		message.accept(args.bundle);
		MMessageActV2.send(app, args);
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, Shadows.shadowOf(app).getNextStartedActivity()
				.putExtra("wx_token_key", "com.tencent.mm.openapi.token")).create().get().isFinishing());
		assertEquals(notice, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void showMessageOpensArticle() {
		ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
		req.message = new WXMediaMessage(new WXAppExtendObject("42", ""));
		fromWeChat(req::toBundle, null);
		Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().contains("42"));
	}

	@Test
	public void authResult() {
		SharedPreferences user = app.getSharedPreferences("user", 0);
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = "c0de";
		resp.errCode = -4;
		fromWeChat(resp::toBundle, null);
		// An errCode of -4 still logs an AUTHRES stamp for weixin ending in -4, but stores no
		// token.
		assertTrue(ShadowLog.getLogsForTag("StatisticalUtil").get(0).msg.matches(".*AUTHRES.*weixin.*-4"));
		assertFalse(user.contains("weixin_token"));
		resp.errCode = 0;
		fromWeChat(resp::toBundle, null);
		fromWeChat(new SendMessageToWX.Resp()::toBundle, "分享成功");
		assertEquals("c0de", user.getString("weixin_token", null));
	}

	@Test
	public void shareResult() {
		SharedPreferences items = app.getSharedPreferences("share_items", 0);
		SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
		resp.transaction = "t1";
		fromWeChat(resp::toBundle, "分享成功");
		// Without an existing item for t1, a successful share stores nothing.
		assertFalse(items.contains("t1"));
		app.getZhiyueModel().getShareSNSManager().resetItem("t1", 1);
		fromWeChat(resp::toBundle, "分享成功");
		// Once t1 exists, success overwrites its status with the default errCode 0.
		assertEquals(0, items.getInt("t1", 1));
		resp.errCode = -3;
		fromWeChat(resp::toBundle, "分享失败");
		resp.errCode = -2;
		fromWeChat(resp::toBundle, "您取消了分享");
		// The status follows the latest errCode, -3 and then -2, and each shows its own toast.
		assertEquals(-2, items.getInt("t1", 1));
	}
}
