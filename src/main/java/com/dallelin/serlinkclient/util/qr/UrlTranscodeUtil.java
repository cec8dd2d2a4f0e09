/*
 * Helpers for URL percent-encoding and decoding with UTF-8.
 */
package com.dallelin.serlinkclient.util.qr;

import android.net.Uri;
import android.util.Log;

import java.net.URLDecoder;
import java.net.URLEncoder;

public class UrlTranscodeUtil {

	private static final String TAG = UrlTranscodeUtil.class.getName();

	// 对中文进行UTF-8编码
	public static String toURLEncoded(String cn) {
		// Null or empty input returns "". Any exception is logged and also gives "".
		if (cn == null || cn.equals("")) {
			Log.d(TAG, "toURLEncoded error:" + cn);
			return "";
		}

		try {
			String tmp = new String(cn.getBytes(), "UTF-8");
			return URLEncoder.encode(tmp, "UTF-8");
		} catch (Exception e) {
			Log.e(TAG, "toURLEncoded error:" + cn + "===" + e);
		}

		return "";
	}

	// 对中文进行UTF-8解码
	public static String toURLDecoded(String part) {

		if (part == null || part.equals("")) {
			Log.d(TAG, "toURLEncoded error:" + part);
			return "";
		}

		try {
			String tmp = new String(part.getBytes(), "UTF-8");
			return URLDecoder.decode(tmp, "UTF-8");
		} catch (Exception e) {
			Log.e(TAG, "toURLEncoded error:" + part + "===" + e);
		}

		return "";
	}

	public static String encodeUrl(String urlStr) {
		// Characters in the second argument stay unescaped, so an already built URL keeps its
		// separators and any existing % escapes.
		return Uri.encode(urlStr, "-![.:/,%?&=]");
	}
}
