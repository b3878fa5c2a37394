package com.ai.ui;

/** The app's message keys and dialog actions under the name these classes use: ErrorMessageKeys'. */
public class ErrorMessages extends kr.co.bratavex.omb.config.ErrorMessageKeys {
    private ErrorMessages() {
    }
}
