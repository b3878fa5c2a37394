package com.ai.obf;

/** The keys of a scraping request's certificate values; the app hides their text, so they stand as "". */
public final class ScrapingKeys {
    public static final String SUBJECT_DN = "";
    public static final String CERT_PWD = "";
    public static final String CERT_DIR = "";

    private ScrapingKeys() {
    }
}
