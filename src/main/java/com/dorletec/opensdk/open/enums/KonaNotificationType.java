package com.dorletec.opensdk.open.enums;

/**
 * What a notification broadcast to the app is about.
 */
public enum KonaNotificationType {
    TRANSACTION_REQUEST
}
