/*
 * Opens an article by starting an ACTION_VIEW intent from the Activity held since construction.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dormevio.zhiyue.android.app1383883.R;

public class ArticleJumper {
	private Activity activity;

	public ArticleJumper(Activity activity) {
		this.activity = activity;
	}

	public void gotoArticleAction(String articleId, boolean comment, int from) {
		// The URI is the article_url format resource with articleId filled in, so id "42" yields a
		// data string containing 42; comment and from travel as extras.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.article_url, articleId)))
				.putExtra("comment", comment).putExtra("from", from));
	}
}
