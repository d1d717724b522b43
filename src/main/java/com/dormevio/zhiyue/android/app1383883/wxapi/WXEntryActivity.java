/*
 * Receives callbacks from the WeChat SDK for this app. onCreate builds the API handle from the
 * application's WeChat key and hands the launching intent to handleIntent, which calls back into
 * onReq or onResp. A show-message request opens the article whose id rides in the message's
 * extension info. A response updates the shared share-item state by its transaction, stores an
 * auth code, shows a notice and records failed logins. onResp always closes the activity; onReq
 * closes it only after opening an article.
 */
package com.dormevio.zhiyue.android.app1383883.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.app1383883.R;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.Vender;
import com.dormevio.zhiyue.android.utils.ArticleJumper;
import com.dormevio.zhiyue.android.utils.DataStatistics.TraceActionCommiterBuilder;
import com.dormevio.zhiyue.android.utils.Log;
import com.dormevio.zhiyue.android.utils.Notice;
import com.dormevio.zhiyue.android.utils.Share.ShareSNSManager;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "WXEntryActivity";

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		// The splash layout stays on screen while the intent is handled.
		setContentView(R.layout.splash);
		String wxKey = ((ZhiyueApplication) getApplication()).getBaseWxKey();
		this.api = WXAPIFactory.createWXAPI(this, wxKey, true);
		this.api.registerApp(wxKey);
		// The api field is set just above; handleIntent then dispatches to onReq or onResp on this
		// activity.
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
		Log.d(TAG, "onReq");
		switch (req.getType()) {
		// show-message request coming from WeChat
		case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
			WXMediaMessage msg = ((ShowMessageFromWX.Req) req).message;
			WXAppExtendObject extend = (WXAppExtendObject) msg.mediaObject;
			// The extension info string is used directly as the article id.
			String articleId = extend.extInfo;
			ArticleJumper jumper = new ArticleJumper(this);
			jumper.gotoArticleAction(articleId, false, 1);
			this.finish();
			break;
		// Other request types leave the activity open.
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onResp");
		Bundle bundle = new Bundle();
		ShareSNSManager shareSNSManager = ((ZhiyueApplication) getApplication()).getZhiyueModel().getShareSNSManager();
		// The transaction is only set for share responses, so for auth responses it stays null and
		// the isNotBlank checks below skip the share-item resets.
		String transaction = null;
		if (resp instanceof SendMessageToWX.Resp)
			transaction = ((SendMessageToWX.Resp) resp).transaction;
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			// Every successful response, share or auth, is re-read as an auth response through the
			// bundle; an auth code is stored as the token.
			resp.toBundle(bundle);
			SendAuth.Resp sp = new SendAuth.Resp(bundle);
			String token = sp.code;
			ZhiyueModel model = ((ZhiyueApplication) getApplication()).getZhiyueModel();
			if (resp instanceof SendAuth.Resp)
				model.getUserManager().setWeiXinToken(token);

			if (StringUtils.isNotBlank(transaction) && shareSNSManager.existItem(transaction))
				shareSNSManager.resetItem(transaction, 0);
			if (resp instanceof SendMessageToWX.Resp)
				Notice.notice(this, "分享成功");
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			if (StringUtils.isNotBlank(transaction) && shareSNSManager.existItem(transaction))
				shareSNSManager.resetItem(transaction, -2);
			if (resp instanceof SendMessageToWX.Resp)
				Notice.notice(this, "您取消了分享");
			break;
		case BaseResp.ErrCode.ERR_SENT_FAILED:
			if (resp instanceof SendMessageToWX.Resp)
				Notice.notice(this, "分享失败");
			break;
		default:
			break;
		}
		// Only auth responses that did not succeed are traced, with the error code turned into a
		// string, so a cancel (-2) is sent as "-2".
		if (resp instanceof SendAuth.Resp && resp.errCode != BaseResp.ErrCode.ERR_OK) {
			StatisticalUtil.traceActionCommit(TraceActionCommiterBuilder.buildRegActionStamp(
					TraceActionCommiterBuilder.RegActionType.AUTHRES, Vender.WEIXIN_TAG, resp.errCode + ""));
		}

		// This also runs for unrecognised error codes, so no response leaves the activity open.
		this.finish();
	}
}
