package sdk.core.internal.db;

/**
 * A registered FIDO key of one user, authenticator (aaid) and system: the key alias parts
 * (prefix, aaid, suffix), the wrapped key info and the certificate data from the server.
 */
public class KeyAliasInfo {
    public String userId;
    public String aaid;
    public String systemId;
    public String prefix;
    public String suffix;
    public String keyInfo = "";
    public String certSKey = "";
    public String oidKey = "";
    public String userCert = "";
    public String userCertKey = "";
}
