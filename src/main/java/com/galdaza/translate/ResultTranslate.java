package com.galdaza.translate;

/**
 * The translation service's answer, read by Gson: q is the text that was asked, text its translation.
 */
public class ResultTranslate {
    public String q;
    public String text;
}
