package com.pririra.service.tappay.data;

/**
 * An event LocalSend hands to its subscriber
 */
public class SendEvent {
}
