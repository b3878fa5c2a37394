package app.pririra;

/**
 * Kinds of server request: registration flows, feedback, the payment key and the payment log
 */
public enum ActionType {
    DEFAULT, FEEDBACK, PUBLIC_KEY, PAYMENT
}
