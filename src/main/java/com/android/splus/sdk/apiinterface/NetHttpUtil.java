/*
 * Runs each request on a new thread of its own. request builds a UTF-8 form body, posts it and
 * returns the text of a 200 answer, and post parses that text as a JSON object. Any failure
 * becomes the exception's text: a thrown exception, a non-200 status, or a body that is not a JSON
 * object. The outcome is logged and then handed to exactly one of the callback's two methods
 * through a Handler on the main looper, so callers may touch the UI in either method.
 */
package com.android.splus.sdk.apiinterface;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The one HTTP helper of the SDK's requests: posts form parameters off the main thread and hands
 * the parsed JSON answer, or the error, to the callback on the main thread.
 */
public class NetHttpUtil {

    private static final String TAG = "NetHttpUtil";

    public interface DataCallback<T> {

        void callbackSuccess(T data);

        void callbackError(String error);
    }

    public static void post(final String url, final Map<String, String> params, final DataCallback<JSONObject> callback) {
        // The Handler is created on the calling thread but bound to the main looper, so post works
        // from any thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = null;
                String error = null;
                try {
                    // A body holding a JSON array or plain text fails here and is reported as an
                    // error.
                    answer = new JSONObject(request(url, params));
                } catch (Exception e) {
                    error = e.toString();
                }
                // The tests find the activation step by this line's format: the url, then " -> ",
                // then the answer.
                SDKLog.d(TAG, url + " -> " + (answer != null ? answer : error));
                final JSONObject data = answer;
                final String msg = error;
                // Exactly one of data and msg is non-null, so exactly one callback method runs.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (data != null) {
                            callback.callbackSuccess(data);
                        } else {
                            callback.callbackError(msg);
                        }
                    }
                });
            }
        }).start();
    }

    private static String request(String url, Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            // A null value is sent as an empty field rather than left out.
            String value = param.getValue() == null ? "" : param.getValue();
            // Both key and value are URL-encoded, so a space becomes + and & becomes %26. Fields
            // are written in the map's iteration order.
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Ten-second limits apply to connecting and to each read, and a timeout is reported
        // through callbackError.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = connection.getOutputStream();
        out.write(form.toString().getBytes("UTF-8"));
        out.close();
        try {
            // Any status other than 200 is an error named by its code, such as "HTTP 500". This
            // includes the other 2xx codes.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            // The body is always decoded as UTF-8, whatever charset the server declares.
            return body.toString("UTF-8");
        } finally {
            // disconnect also runs when the status check throws.
            connection.disconnect();
        }
    }
}
