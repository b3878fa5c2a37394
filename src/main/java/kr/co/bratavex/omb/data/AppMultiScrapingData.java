/*
 * Holds one scraping certificate entry: bank code, certificate DN, path, password, transfer key
 * and a count. clear() returns every field to its initial value so the same instance can be
 * reused.
 */
package kr.co.bratavex.omb.data;

public class AppMultiScrapingData{

    public int mCount = 0;
    public String mAppScrapingBankCode = "";
    public String mAppScrapingCertDN = "";
    public String mAppScrapingCertPath = "";
    public String mAppScrapingCertPwd = "";
    public byte[] mAppScrapingMTransKey = null;

    public void clear() {
        mCount = 0;
        mAppScrapingBankCode = "";
        mAppScrapingCertDN = "";
        mAppScrapingCertPath = "";
        mAppScrapingCertPwd = "";
        mAppScrapingMTransKey = null;
    }
}
