package sdk.core.internal.db;

/**
 * One row of the OTP user tables
 */
public class UserRecord {
    public String productName;
    public String uniqueId;
    public String salt;
    public String keyData;
    public String userData;
    public String failCount;
    public String otpData;
}
