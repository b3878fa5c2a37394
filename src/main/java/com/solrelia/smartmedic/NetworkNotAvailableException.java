package com.solrelia.smartmedic;

/** An update needs the network and there is none. */
public class NetworkNotAvailableException extends Exception {
    public NetworkNotAvailableException(String message) {
        super(message);
    }
}
