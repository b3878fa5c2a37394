package app.pririra;

/**
 * Request flows of the registration launcher (FallbackLauncher); the short names are the flows' codes
 */
public enum KeyType {
    DEFAULT, FEEDBACK, A, D, F, a, c, d, g, i, k, l
}
