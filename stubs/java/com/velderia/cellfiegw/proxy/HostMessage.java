// Stand-in for the Cellfie gateway SDK (no registry serves it): the gateway's result messages.
package com.velderia.cellfiegw.proxy;

public enum HostMessage {
    /** The gateway could not be reached. */
    C405
}
