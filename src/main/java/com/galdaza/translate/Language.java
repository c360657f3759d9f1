package com.galdaza.translate;

/**
 * Wraps the value sent as from or to. Builders read it when their setter runs.
 */
public class Language {
    private String country;

    public Language(String option) {
        this.country = option;
    }

    public void setValue(String value) {
        this.country = value;
    }

    public String getValue() {
        return country;
    }

    @Override
    public String toString() {
        String build = "{ \n" +
                "country : " + country + "\n" +
                " }";
        return build;
    }
}
