/*
 * Gives each test a fresh translate server on a free port, routes the JVM's HTTP traffic to it,
 * and stops it after the test. waitFor lets tests wait for callbacks posted to the main looper.
 */
package com.galdaza.translate;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import translateapi.TranslateServer;

import static org.junit.Assert.assertTrue;

/** Starts the stand-in service as the JVM's HTTP proxy. */
public abstract class ServiceTest {
    protected HttpServer server;

    @Before
    public void startService() throws Exception {
        server = TranslateServer.start(0);
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
    }

    @After
    public void stopService() {
        server.stop(0);
    }

    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks at most 1000 times, about ten seconds, and runs pending main-looper tasks between
        // checks so that posted callbacks actually run. The final assert fails the test on
        // timeout.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }
}
