/*
 * Writes each message to Android's info-level log under the tag fixed at construction.
 */
package jp.co.galvetia.appc.sdk.android.utils;

import android.util.Log;

/**
 * タグを付けてログを出力するクラス
 */
public class Logger {
	private String tag;

	public Logger(String tag) {
		this.tag = tag;
	}

	public void info(String message) {
		Log.i(tag, message);
	}
}
