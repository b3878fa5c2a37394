package com.ai.ui;

public interface DataResponseHandler {
    void handleResponse(TextSource source);

    void handleBytes(byte[] data);

    void handleChunk(byte[] chunk);
}
