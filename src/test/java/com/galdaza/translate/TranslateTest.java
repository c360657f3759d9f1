/*
 * Checks the callback order of a translate call against the local server: start comes at once,
 * then the result or an error, then finish on the main thread. The listener records each callback
 * as a string in calls so that whole sequences can be compared, and the tests wait on the size of
 * that list.
 */
package com.galdaza.translate;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest extends ServiceTest {
    private final List<String> calls = new ArrayList<>();
    private final TranslateListener listener = new TranslateListener() {
        public void onStartTranslate() { calls.add("start"); }
        public void onFinishTranslate() { calls.add("finish on main: " + Looper.getMainLooper().isCurrentThread()); }
        public void onTranslate(ResultTranslate result) { calls.add(result.q + " = " + result.text); }
        public void onError(Throwable th) { calls.add("error"); }
    };

    @Test
    public void translatesThroughTheService() throws Exception {
        // The query holds a space, an ampersand and a non-ASCII letter, so the expected echo only
        // matches if the query survives the trip through the URL intact.
        new Translate.Builder().setFrom(new Language("en")).setTo(new Language("id"))
                .setQuery("good & caf\u00e9 day").build().translate(listener);
        assertEquals(Arrays.asList("start"), calls);
        waitFor(() -> calls.size() == 3);
        assertEquals(Arrays.asList("start", "good & caf\u00e9 day = [id] good & caf\u00e9 day", "finish on main: true"), calls);
    }

    @Test
    public void failuresEndInErrorThenFinish() throws Exception {
        // Swaps in a handler that answers 500 with a two-byte body, so the first call meets an
        // HTTP error status. After server.stop, the second call meets a connection failure, and
        // both must give the same three callbacks.
        server.removeContext("/translate");
        server.createContext("/translate", exchange -> {
            exchange.sendResponseHeaders(500, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        Translate translate = new Translate();
        translate.setClient(new OkHttpClient());
        translate.setRequestTranslate(new RequestTranslate.Builder().setFrom("en").setTo("id").setQuery("hi").build());
        translate.translate(listener);
        waitFor(() -> calls.size() == 3);
        server.stop(0);
        translate.translate(listener);
        waitFor(() -> calls.size() == 6);
        assertEquals(Arrays.asList("start", "error", "finish on main: true"), calls.subList(0, 3));
        assertEquals(calls.subList(0, 3), calls.subList(3, 6));
    }

    @Test
    public void translateWithoutRequestThrows() {
        try {
            // Without a request set, translate is expected to throw at once rather than report
            // through the listener.
            new Translate().translate(listener);
            fail();
        } catch (RuntimeException e) {
            assertEquals("Please specify request translate.", e.getMessage());
        }
    }
}
