/*
 * Drives MainActivity under Robolectric against the local translate server from ServiceTest, which
 * answers each word q with the text "[to] q". One test types words, clicks translate and checks
 * that each answer becomes a row. It also checks that a failed connection only adds a toast. The
 * other test calls the adapter's replace, add and set methods directly. Rows are read back by
 * laying out the list and taking each row's first two child views.
 */
package com.galdaza.kamussemuabahasa;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdaza.translate.ResultTranslate;
import com.galdaza.translate.ServiceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServiceTest {
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final RecyclerView list = activity.findViewById(R.id.list);
    private final View progress = activity.findViewById(R.id.progress);

    /**
     * Only the word field is set, so the expected "[id]" prefix relies on the to field's initial
     * text. Progress must be visible right after the click, before any looper task runs; then the
     * main looper is pumped until progress hides.
     */
    private void translate(String word) throws InterruptedException {
        ((TextView) activity.findViewById(R.id.word)).setText(word);
        activity.findViewById(R.id.translate).performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> progress.getVisibility() == View.GONE);
    }

    /**
     * texts alternates word and translation, so entry i is child i % 2 of row i / 2; for example,
     * index 3 is the translation in row 1. Laying out the list with a 2000-pixel height makes it
     * create child views for the rows.
     */
    private void assertRows(String... texts) {
        list.layout(0, 0, 480, 2000);
        assertEquals(texts.length / 2, list.getChildCount());
        for (int i = 0; i < texts.length; i++)
            assertEquals(texts[i], ((TextView) ((ViewGroup) list.getChildAt(i / 2)).getChildAt(i % 2)).getText());
    }

    @Test
    public void wordsBecomeRowsAndErrorsShowAToast() throws Exception {
        translate("good morning");
        translate("thank you");
        String[] rows = {"good morning", "[id] good morning", "thank you", "[id] thank you"};
        assertRows(rows);
        // With the server stopped, the next request cannot connect, which should give an error
        // toast and no new row.
        server.stop(0);
        translate("hello");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        assertRows(rows);
    }

    @Test
    public void adapterReplacesAddsAndSetsData() {
        SingleAdapter<ResultTranslate> adapter = (SingleAdapter<ResultTranslate>) list.getAdapter();
        adapter.replaceData(new ArrayList<>(Arrays.asList(result("a"))));
        adapter.addData(Arrays.asList(result("b"), result("c")));
        adapter.setData(result("d"));
        assertRows("a", "A", "b", "B", "c", "C", "d", "D");
    }

    private static ResultTranslate result(String q) {
        ResultTranslate result = new ResultTranslate();
        result.q = q;
        result.text = q.toUpperCase();
        return result;
    }
}
