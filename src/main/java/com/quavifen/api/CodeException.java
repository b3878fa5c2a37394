package com.quavifen.api;

public class CodeException extends Exception {
    private final Code code;

    public CodeException(Code code) {
        super(code.name());
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
