/*
 * Replacement for the app's HTTP library (com.jinbi.network), which no registry serves. An action
 * posts its params, form-encoded, to ApiConstant.getBaseUrl() followed by its key, on a
 * background thread; onStart, then onSuccess with the body or onFailure, reach the callback on
 * the main thread.
 */
package com.jinbi.network.action;

import android.os.Handler;
import android.os.Looper;

import com.jinbi.network.common.ApiConstant;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BaseAction implements NetworkAction {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final NetworkCallback handler;
    private final String key;
    private final Map<String, String> params = new LinkedHashMap<>();

    public BaseAction(NetworkCallback handler, String cacheKey) {
        this.handler = handler;
        this.key = cacheKey;
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    public void send() {
        request();
    }

    public void execute() {
        request();
    }

    protected void request() {
        final String body = encode(params);
        final String url = ApiConstant.getBaseUrl() + key;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                handler.onStart(BaseAction.this);
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                deliver(post(url, body));
            }
        });
    }

    private void deliver(final String reply) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (reply == null) {
                    handler.onFailure();
                } else {
                    handler.onSuccess(BaseAction.this, reply);
                }
            }
        });
    }

    /** The body of the reply, or null when the server can't be reached or answers with an error. */
    private static String post(String url, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            return bytes.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    private static String encode(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=');
                if (param.getValue() != null) {
                    builder.append(URLEncoder.encode(param.getValue(), "UTF-8"));
                }
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }

    /** A hook that some actions override; this replacement sends every action alike. */
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getTag() {
        return key;
    }

    @Override
    public boolean isShowLoading() {
        return true;
    }

    @Override
    public boolean isRawResponse() {
        return false;
    }
}
