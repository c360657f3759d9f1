/*
 * Holds the source language, target language and query text, and turns them into an OkHttp GET
 * request whose URL carries each value as an encoded query parameter. The nested Builder fills and
 * returns one shared instance.
 */
package com.galdaza.translate;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Request;

public class RequestTranslate {
    public String from;
    public String to;
    public String q;

    public Request getRequest() {
        return new Request.Builder().url(getUrl()).get().build();
    }

    private String getUrl() {
        String url = "http://translate-api.example/translate?from=%s&to=%s&q=%s";
        // Placeholders are filled in the order from, to, q; URLEncoder turns a space in the query
        // into '+', so "good morning" is sent as "good+morning".
        return String.format(url, encode(from), encode(to), encode(q));
    }

    // Encodes a query parameter so characters like '&' or '#' stay part of the value
    private static String encode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public static class Builder {
        private RequestTranslate model = new RequestTranslate();

        public Builder setFrom(String from) {
            model.from = from;
            return this;
        }

        public Builder setTo(String to) {
            model.to = to;
            return this;
        }

        public Builder setQuery(String query) {
            model.q = query;
            return this;
        }

        /**
         * Returns the same instance on each call, so setters used after build still change the
         * object already returned.
         */
        public RequestTranslate build() {
            return model;
        }
    }
}
