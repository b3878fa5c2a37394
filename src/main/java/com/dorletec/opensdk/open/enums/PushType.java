package com.dorletec.opensdk.open.enums;

/**
 * The push service that delivers messages to the device.
 */
public enum PushType {
    FCM
}
