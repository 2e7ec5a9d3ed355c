// Stand-in for NoHttp's Request: parameters of one HTTP request and the real exchange over
// HttpURLConnection. GET puts the parameters in the query; POST sends them url-encoded in UTF-8,
// or as multipart/form-data once a Binary is added.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Request<T> {

    private static final int TIMEOUT_MS = 10000;

    private final String url;
    private final RequestMethod method;
    private final List<String[]> params = new ArrayList<>();
    private final Map<String, Binary> binaries = new LinkedHashMap<>();

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /**
     * Gets only the body bytes, not the response headers that NoHttp's parseResponse also
     * receives.
     */
    protected abstract T parseResponse(byte[] body);

    /** A null value is left out of the request. */
    public void add(String key, String value) {
        if (value != null) {
            params.add(new String[]{key, value});
        }
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, double value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, Binary value) {
        // A second Binary under the same key replaces the first here, while NoHttp keeps every
        // value added for a key.
        binaries.put(key, value);
    }

    Response<T> execute() {
        try {
            String form = encodeForm();
            String target = url;
            if (method == RequestMethod.GET && !form.isEmpty()) {
                target += (url.contains("?") ? "&" : "?") + form;
            }
            Logger.d(method + " " + target);
            // Every call goes to the network, with no cache, unlike NoHttp, whose cache modes can
            // answer a request without it.
            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(method.name());
            if (method == RequestMethod.POST) {
                byte[] body;
                if (binaries.isEmpty()) {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    body = form.getBytes(StandardCharsets.UTF_8);
                } else {
                    String boundary = "----NoHttpBoundary" + System.nanoTime();
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    body = encodeMultipart(boundary);
                }
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] data = in == null ? new byte[0] : readAll(in);
            connection.disconnect();
            Logger.d(target + " -> " + code);
            // Only the parsed body and any exception are passed on; the status code is dropped,
            // though NoHttp's Response gives it through responseCode.
            return new Response<>(parseResponse(data), null);
        } catch (Exception e) {
            Logger.d(url + " failed: " + e);
            return new Response<>(null, e);
        }
    }

    private String encodeForm() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (String[] p : params) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(p[0], "UTF-8")).append('=').append(URLEncoder.encode(p[1], "UTF-8"));
        }
        return sb.toString();
    }

    private byte[] encodeMultipart(String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String[] p : params) {
            write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p[0]
                    + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + p[1] + "\r\n");
        }
        for (Map.Entry<String, Binary> e : binaries.entrySet()) {
            Binary binary = e.getValue();
            write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                    + "\"; filename=\"" + binary.getFileName() + "\"\r\nContent-Type: "
                    + binary.getMimeType() + "\r\n\r\n");
            binary.writeTo(out);
            write(out, "\r\n");
        }
        write(out, "--" + boundary + "--\r\n");
        return out.toByteArray();
    }

    private static void write(OutputStream out, String s) throws IOException {
        out.write(s.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            return input.readAllBytes();
        }
    }
}
