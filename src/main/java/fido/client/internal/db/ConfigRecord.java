package fido.client.internal.db;

/**
 * Client settings of one protocol: transaction confirmation and plain-http app ids (0 or 1)
 */
public class ConfigRecord {
    public int tcMode;
    public int httpAllowed;
}
