/*
 * Wraps one language code string, which Translate.Builder copies into the request's from or to
 * value; toString prints it under a country label.
 */
package com.galdaza.translate;

public class Language {
    private String value;

    public Language(String value) {
        this.value = value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "{ \n" +
                "country : " + value + "\n" +
                " }";
    }
}
