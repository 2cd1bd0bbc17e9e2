/*
 * Runs one HTTP request per call on a new thread, reads the whole body as UTF-8 along with the
 * response headers, and hands the outcome to a RequestListener on the owning activity's UI thread.
 * Status codes below 400 go to onResponse with the body and headers. Codes of 400 and above, and
 * any exception while connecting or reading, go to onErrorResponse instead. The tag passes through
 * unchanged, so one listener can tell several requests apart. Only the activity is kept between
 * calls, so calls may overlap.
 */
package com.S.idlib.dolar.ahmad;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes one HTTP request per call on a background thread and reports its answer to the listener
 * on the activity's UI thread.
 */
public class RequestNetwork {
	
	private final Activity activity;
	
	public RequestNetwork(Activity _activity) {
		activity = _activity;
	}
	
	public void startRequestNetwork(final String _method, final String _url, final String _tag, final RequestListener _listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(_url).openConnection();
					connection.setRequestMethod(_method);
					connection.setConnectTimeout(15000);
					connection.setReadTimeout(15000);
					final int code = connection.getResponseCode();
					// For codes of 400 and up the error stream is read, because getInputStream
					// throws for them; either stream can be null, and the check below then leaves
					// the body empty.
					InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					if (in != null) {
						byte[] buffer = new byte[8192];
						// Copies in 8 KB chunks until read returns -1, so a body of any length
						// ends up whole in memory before it is decoded.
						for (int n; (n = in.read(buffer)) != -1; ) {
							bytes.write(buffer, 0, n);
						}
						in.close();
					}
					final String body = bytes.toString("UTF-8");
					final HashMap<String, Object> headers = new HashMap<>();
					for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
						// getHeaderFields keeps the status line under a null key, which is
						// skipped; each kept value is the full List of that header's values.
						if (header.getKey() != null) {
							headers.put(header.getKey(), header.getValue());
						}
					}
					connection.disconnect();
					// Results are posted to the UI thread so listeners may touch views directly;
					// code and body are final locals so the runnable can capture them.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (code < 400) {
								_listener.onResponse(_tag, body, headers);
							}
							else {
								_listener.onErrorResponse(_tag, "HTTP " + code + ": " + body);
							}
						}
					});
				}
				catch (final Exception e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// String.valueOf turns a null exception message into the text "null"
							// instead of passing null to the listener.
							_listener.onErrorResponse(_tag, String.valueOf(e.getMessage()));
						}
					});
				}
			}
		}).start();
	}
	
	public interface RequestListener {
		void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);
		
		void onErrorResponse(String tag, String message);
	}
}
