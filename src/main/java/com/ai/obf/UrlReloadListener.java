package com.ai.obf;

/** A screen whose web page can be loaded again, with a suffix added to its address ("" for as is, null to reload). */
public interface UrlReloadListener {
    void reloadWithSuffix(String suffix);
}
