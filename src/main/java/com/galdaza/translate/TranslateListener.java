/*
 * Callbacks for one translation: start, then result or error, then finish.
 */
package com.galdaza.translate;

public interface TranslateListener {
    void onStartTranslate();
    void onFinishTranslate();
    void onTranslate(ResultTranslate result);
    void onError(Throwable th);
}
