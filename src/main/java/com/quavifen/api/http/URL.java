package com.quavifen.api.http;

import java.net.MalformedURLException;

/** The address that Client calls; null text means none. */
public class URL {
    private String url;

    public URL(String url) throws MalformedURLException {
        if (url == null) {
            throw new MalformedURLException("no url");
        }
        this.url = url;
    }

    public void clear() {
        url = "";
    }

    @Override
    public String toString() {
        return url;
    }
}
