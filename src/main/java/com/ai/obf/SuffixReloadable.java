package com.ai.obf;

/** A main screen's page that loads again with the data that the page change hands it. */
public interface SuffixReloadable {
    void reloadWithSuffix(String suffix);
}
