/*
 * Stand-in for the OmniOne SDK's DID assertion kinds.
 */
package com.dalleria.omnione.core.data.did;

public enum DIDAssertionType {
    DEFAULT
}
