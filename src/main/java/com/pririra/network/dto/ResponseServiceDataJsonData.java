package com.pririra.network.dto;

/** Hidden strings; not decoded here: each method hands its input back as it is. */
public final class ResponseServiceDataJsonData {
    private ResponseServiceDataJsonData() {
    }

    public static String decode(String s) {
        return s;
    }
}
