/*
 * Lets the user type a source language, a target language and a word, and sends them to the
 * translation service when the translate button is pressed. Each answer becomes a list row showing
 * the asked text and its translation. The activity is the listener for every request. The start
 * and finish callbacks show and hide the progress view, and each result goes to the list's
 * adapter. An error only shows its message in a toast and leaves the rows as they were.
 */
package com.galdaza.kamussemuabahasa;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galdaza.translate.Language;
import com.galdaza.translate.ResultTranslate;
import com.galdaza.translate.Translate;
import com.galdaza.translate.TranslateListener;

import java.util.ArrayList;

public class MainActivity extends Activity implements TranslateListener {

    private EditText from, to, word;
    private View progress;
    /**
     * Starts empty; each item_translation row is filled from the result, the asked text q in the
     * word view and its translation in the translation view.
     */
    private SingleAdapter<ResultTranslate> adapter = new SingleAdapter<ResultTranslate>(new ArrayList<ResultTranslate>(), R.layout.item_translation) {
        @Override
        protected void bindHolder(SingleViewHolder holder, ResultTranslate data) {
            holder.aq.id(R.id.word).text(data.q);
            holder.aq.id(R.id.translation).text(data.text);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        from = findViewById(R.id.from);
        to = findViewById(R.id.to);
        word = findViewById(R.id.word);
        progress = findViewById(R.id.progress);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.translate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three fields are read when the button is clicked, not in onCreate, so the
                // current text is used and a new request is built for every click.
                new Translate.Builder()
                        .setFrom(new Language(from.getText().toString()))
                        .setTo(new Language(to.getText().toString()))
                        .setQuery(word.getText().toString())
                        .build()
                        .translate(MainActivity.this);
            }
        });
    }

    @Override
    public void onStartTranslate() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishTranslate() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onTranslate(ResultTranslate result) {
        // The activity test expects this to add the result as a new row after the earlier ones,
        // not to replace them.
        adapter.setData(result);
    }

    @Override
    public void onError(Throwable th) {
        Toast.makeText(this, th.getMessage(), Toast.LENGTH_LONG).show();
    }
}
