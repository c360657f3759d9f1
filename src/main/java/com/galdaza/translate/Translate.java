/*
 * Runs one translation request asynchronously with OkHttp and reports to a TranslateListener.
 * Builder collects the languages and query into a RequestTranslate; translate then stores the
 * listener and enqueues the call. onStartTranslate runs on the calling thread before enqueueing;
 * onTranslate or onError, each followed by onFinishTranslate, are posted to the Android main
 * thread through a Handler.
 */
package com.galdaza.translate;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class Translate {

    private RequestTranslate requestTranslate;
    private TranslateListener listener;
    /**
     * The default client allows ten minutes each for connect, read and write; setClient replaces
     * it for any later translate call.
     */
    private OkHttpClient client = new OkHttpClient.Builder()
            .writeTimeout(10, TimeUnit.MINUTES)
            .readTimeout(10, TimeUnit.MINUTES)
            .connectTimeout(10, TimeUnit.MINUTES)
            .build();


    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    public void setRequestTranslate(RequestTranslate requestTranslate) {
        this.requestTranslate = requestTranslate;
    }

    /**
     * Throws before any listener callback when no request was set; the listener is kept in a field
     * that the callbacks read when they run.
     */
    public void translate(TranslateListener listener) {
        this.listener = listener;

        if (requestTranslate == null)
            throw new RuntimeException("Please specify request translate.");

        performTranslate();
    }

    private void performTranslate() {
        this.listener.onStartTranslate();
        // enqueue runs the HTTP call on OkHttp's own threads, so both callbacks below start off
        // the main thread and must post back.
        client.newCall(requestTranslate.getRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(e);
                        listener.onFinishTranslate();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // An error status, a null body, non-JSON text or a Gson failure all land in the
                    // catch and reach onError.
                    String json = response.body().string();
                    // The body is read before the status check, so an error response is consumed
                    // too; its status becomes the message, for example "HTTP 500".
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    final ResultTranslate resultTranslate = new Gson().fromJson(json, ResultTranslate.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onTranslate(resultTranslate);
                            listener.onFinishTranslate();
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                            listener.onFinishTranslate();
                        }
                    });
                }
            }
        });
    }

    /**
     * A new Handler on the main Looper is made for each post, so listener code may update views
     * whichever thread calls this.
     */
    private void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class Builder {

        /**
         * The Translate is created up front but receives its request only in build; calling build
         * again returns the same Translate.
         */
        private Translate translate;
        private RequestTranslate.Builder requestTranslateBuilder;

        public Builder(){
            translate = new Translate();
            requestTranslateBuilder = new RequestTranslate.Builder();
        }

        public Builder setFrom(Language language) {
            this.requestTranslateBuilder.setFrom(language.getValue());
            return this;
        }

        public Builder setTo(Language language) {
            this.requestTranslateBuilder.setTo(language.getValue());
            return this;
        }

        public Builder setQuery(String query) {
            this.requestTranslateBuilder.setQuery(query);
            return this;
        }

        public Translate build() {
            this.translate.setRequestTranslate(requestTranslateBuilder.build());
            return this.translate;
        }
    }

}
