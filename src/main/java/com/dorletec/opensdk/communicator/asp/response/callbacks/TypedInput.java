package com.dorletec.opensdk.communicator.asp.response.callbacks;

import java.io.InputStream;

/**
 * Provides access to the mime type, length, and data stream for the body of an HTTP response.
 */
public interface TypedInput {
    /** Returns the mime type of this data. */
    String getMimeType();

    /** Returns the length in bytes of the data. */
    long getLength();

    /**
     * Returns an {@link InputStream} which provides access to the data.
     */
    InputStream getInputStream();
}
