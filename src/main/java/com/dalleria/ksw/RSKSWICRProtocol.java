/*
 * Moves a certificate and its private key between this device and a server over short-lived KSNet
 * connections, reporting every outcome as a Hashtable with CODE and MESSAGE keys rather than as an
 * exception. import1 sends an R1 request and keeps the index, random value and seed key and IV
 * produced by makeIndex. import2 sends R2 with that index and receives the certificate and key,
 * decrypted with the seed. The export1 overloads send local credentials as S1 or S2. Each exchange
 * builds request bytes, opens a new connection to ip and port, writes, parses the reply in
 * receiverIN and closes.
 */
package com.dalleria.ksw;

import android.content.Context;

import com.dalleria.crypto.KSICRProtocolTools;
import com.dalleria.crypto.KSNet;
import com.dalleria.crypto.KSNetException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * Extends KSICRProtocolTools, whose helpers (makeIndex, makeRequestData_*, the pick* parsers)
 * build and parse the messages exchanged here.
 */
public class RSKSWICRProtocol extends KSICRProtocolTools {

    static final int HEADER_LENGTH = 4;
    /**
     * Size of the fixed header that receiverIN reads in full before each reply body; the body
     * length is taken from it.
     */
    static final int HEADER_WITH_INDEX_LENGTH = 44;
    /**
     * Upper bound on each read in readBody and on its initial buffer size.
     */
    private static final int BODY_CHUNK_LENGTH = 8192;

    private Context mContext;
    private String ip = null;
    private int port = 0;

    /**
     * Set by import1 from makeIndex and reused later: index goes into the R2 request, and seedIv
     * and seedKey decrypt the R2 reply body in receiverIN.
     */
    private byte[] index = null;
    public String userRandomValue = null;
    private byte[] seedIv = new byte[16];
    private byte[] seedKey = new byte[16];
    /**
     * Default stock code, replaced only when a constructor receives a non-null, non-empty array;
     * it is sent in the R1, R2 and S2 requests.
     */
    private byte[] stockCode = new byte[] { 0x30, 0x30, 0x30, 0x30, 0x30 };

    /**
     * One connection per message kind, reassigned whenever its method opens a new one and closed
     * by that method once a write has been attempted.
     */
    KSNet ksNetR1 = null;
    KSNet ksNetR2 = null;
    KSNet ksNetS1 = null;

    /**
     * Reply of the most recent import1 or import2, read by generatedNumber and the certificate and
     * key getters; export replies are never stored here.
     */
    Hashtable<String, Object> receiverHashtable = null;

    public RSKSWICRProtocol(Context context,
                            String server,
                            int serverPort,
                            byte[] stockCode
    ) throws RSKSWException {
        mContext = context;
        ip = server;
        port = serverPort;

        // getInstance loads and checks the license on first use; the state query below then
        // reports whether the ICRP feature bit is active, with negative values meaning an error.
        RSKSWLibrary.getInstance(mContext); // check license

        int licenseState = RSKSWLibrary.getLibraryState(RSKSWLibrary.STATE_ACTIVATE_ICRP);
        if (licenseState < 0) {
            // The negative state becomes the exception's error code, so construction fails instead
            // of yielding an object without a license.
            throw new RSKSWException(licenseState);
        }

        if (stockCode != null && stockCode.length > 0) {
            this.stockCode = stockCode;
        }
    }

    public RSKSWICRProtocol(Context context,
                            String server,
                            int serverPort
    ) throws RSKSWException {
        this(context, server, serverPort, null);
    }

    /**
     * Lets callers test availability before constructing: a positive value (the ICRP bit) when
     * licensed, 0 for a package that skips checks, otherwise a negative code.
     */
    public static int getLibraryState(Context context) {
        RSKSWLibrary.getInstance(context); // check license
        return RSKSWLibrary.getLibraryState(RSKSWLibrary.STATE_ACTIVATE_ICRP);
    }

    /**
     * The constructors without a Context leave mContext null, which the password-checking export1
     * overloads pass on to RSKSWCertManager. They do not call getInstance, and on a negative state
     * they log and return, leaving ip null and port 0 instead of throwing.
     */
    @Deprecated
    public RSKSWICRProtocol(String server ,
                            int serverPort ,
                            byte[] SMU_stockCode
    ) {
        if(RSKSWLibrary.getLibraryState(RSKSWLibrary.STATE_ACTIVATE_ICRP) < 0)
        {
            RSKSWLog.e("ksw", "Fail to init ICRProtocol : -8013");
            return;
        }

        ip = server;
        port = serverPort;

        if (SMU_stockCode != null && SMU_stockCode.length > 0) {
            stockCode = SMU_stockCode;
        }

    }

    @Deprecated
    public RSKSWICRProtocol(String server ,
                            int serverPort
    ) {
        this(server, serverPort, null);
    }


    /**
     * Closes each connection field that is non-null, ignoring KSNetException.
     */
    public void close() {
        try {
            if (ksNetR1 != null)
                ksNetR1.close();
            if (ksNetR2 != null)
                ksNetR2.close();
            if (ksNetS1 != null)
                ksNetS1.close();
        } catch (KSNetException e) {
        }
    }

    /**
     * Builds the same CODE and MESSAGE pair that the inline error paths build, with the message
     * looked up by code through the translator.
     */
    private Hashtable<String, Object> getErrorStruct(final String errorCode) {
        Hashtable<String, Object> returnErrorHashtable = new Hashtable<String, Object>();
        returnErrorHashtable.put("CODE", errorCode);
        returnErrorHashtable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateICRPErrorMessage(errorCode));

        return returnErrorHashtable;
    }

    /**
     * Must run before import2, since it fills index, userRandomValue, seedKey and seedIv from
     * makeIndex. receiverHashtable is reset first, so the early failures returned through
     * getErrorStruct leave it empty and the getters return null.
     */
    public Hashtable<String, Object> import1() {

        receiverHashtable = new Hashtable<String, Object>();
        // request index type R1, R2
        Hashtable<String, Object> retVal = makeIndex();
        index = pickIndex(retVal);

        // get userRandomValue
        userRandomValue = (String) retVal.get("USERRANDOMVALUE");

        // get seed secret key and iv
        seedKey = (byte[]) retVal.get("SEED_SECRETKEY");
        seedIv = (byte[]) retVal.get("SEED_IV");

        // R1
        byte[] requestData1;
        try {
            // Failing to build the R1 request maps to NL108; failing to connect maps to NT110 and
            // failing to write maps to NT302.
            requestData1 = makeRequestData_R("R1", index, stockCode);
        }
        catch (RSKSWException e) {
            return getErrorStruct("NL108");
        }

        try {
            ksNetR1 = new KSNet(ip, port);
        }
        catch (KSNetException e) {
            return getErrorStruct("NT110");
        }

        try {
            ksNetR1.write(requestData1);
        }
        catch (IOException e) {
            receiverHashtable.put("CODE", "NT302");
            receiverHashtable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateICRPErrorMessage("NT302"));
            try {
                ksNetR1.close();
            }
            catch (KSNetException e2) {}
            return receiverHashtable;
        }

        // Only codes starting with SC count as success here; any other code, including the local
        // NT and PT codes from receiverIN, is returned as it is after the connection is closed.
        receiverHashtable = receiverIN(ksNetR1);
        String errorString = (String) receiverHashtable.get("CODE");
        if (errorString.substring(0, 2).equals("SC") == false) {
            try {
                ksNetR1.close();
            }
            catch (KSNetException e) {
            }
            return receiverHashtable;
        }

        // On success the random value from makeIndex is attached so that generatedNumber can
        // return it; import2 replaces the table, after which generatedNumber returns null.
        receiverHashtable.put("RANDOMNUMBER", userRandomValue);

        try {
            ksNetR1.close();
        }
        catch (KSNetException e) {
        }

        return receiverHashtable;
    }

    /**
     * Valid only after import1 has run; before that receiverHashtable is null and this call throws
     * a NullPointerException.
     */
    public String generatedNumber() {
        return (String) receiverHashtable.get("RANDOMNUMBER");
    }

    /**
     * Sends R2 with the index and stock code kept from import1. On SC201 or SC203 the reply table
     * carries the decrypted certificate and key, which getCert and the other getters read.
     */
    public Hashtable<String, Object> import2() {

        receiverHashtable = new Hashtable<String, Object>();

        // R2
        byte[] requestData1 = null;
        try {
            requestData1 = makeRequestData_R("R2", index, stockCode);
        }
        catch (RSKSWException e) {
            receiverHashtable.put("CODE", "NL108");
            receiverHashtable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateICRPErrorMessage("NL108"));
            return receiverHashtable;
        }

        try {
            ksNetR2 = new KSNet(ip, port);
        }
        catch (KSNetException e2) {
            receiverHashtable.put("CODE", "NT110");
            receiverHashtable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateICRPErrorMessage("NT110"));
            return receiverHashtable;
        }

        try {
            ksNetR2.write(requestData1);
        }
        catch (IOException e) {
            receiverHashtable.put("CODE", "NT302");
            receiverHashtable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateICRPErrorMessage("NT302"));
            try {
                ksNetR2.close();
            }
            catch (KSNetException e2) {}
            return receiverHashtable;
        }

        receiverHashtable = receiverIN(ksNetR2);
        String errorString = (String) receiverHashtable.get("CODE");
        // Any code starting with S passes here, unlike the SC test in import1; both branches close
        // the connection and return the same table.
        if (errorString.substring(0, 1).equals("S") == false) {
            try {
                ksNetR2.close();
            }
            catch (KSNetException e) {
            }
            return receiverHashtable;
        }
        try {
            ksNetR2.close();
        }
        catch (KSNetException e) {
        }

        return receiverHashtable;
    }

    // Reads a response (header, then body) and parses its code, message and certificate data.
    private Hashtable<String, Object> receiverIN(KSNet ksNet)
    {
        // The header is read completely before anything is parsed; a short read or an I/O failure
        // yields NT301.
        byte[] header = new byte[RSKSWICRProtocol.HEADER_WITH_INDEX_LENGTH];
        Hashtable<String, Object> returnHashTable = new Hashtable<String, Object>();

        try
        {
            ksNet.readFully(header);
        }
        catch (IOException e)
        {
            returnHashTable.put("CODE", "NT301");
            returnHashTable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateICRPErrorMessage("NT301"));
            return returnHashTable;
        }

        // Only the four message kinds are accepted, and the type taken from the reply, not the
        // request that was sent, decides whether the body is decrypted below.
        String message_type = pickTypeToString(header);
        if (message_type.equals("R1") == false
                && message_type.equals("R2") == false
                && message_type.equals("S1") == false
                && message_type.equals("S2") == false)
        {
            returnHashTable.put("CODE", "PT202");
            returnHashTable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateICRPErrorMessage("PT202"));
            return returnHashTable;
        }

        int cert_plus_key_length;
        try {
            // The body length is the header length minus the index part; a parse exception or a
            // negative value yields PT205, so readBody never receives a negative length.
            cert_plus_key_length = pickLengthWithoutIndexLength(header);
        }
        catch (RSKSWException e1) {
            returnHashTable.put("CODE", "PT205");
            returnHashTable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateICRPErrorMessage("PT205"));
            return returnHashTable;
        }
        if (cert_plus_key_length < 0) {
            returnHashTable.put("CODE", "PT205");
            returnHashTable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateICRPErrorMessage("PT205"));
            return returnHashTable;
        }

        byte[] body;
        try {
            body = readBody(ksNet, cert_plus_key_length);
        }
        catch (IOException e) {
            returnHashTable.put("CODE", "NT301");
            returnHashTable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateICRPErrorMessage("NT301"));
            return returnHashTable;
        }

        // Code and message are parsed from the body for every accepted type; only R2 replies are
        // processed further.
        String status_code = pickCodeToString(body);
        String status_message = pickMessageToString(body);

        returnHashTable.put("CODE", status_code);
        returnHashTable.put("MESSAGE", status_message);

        if (message_type.equals("R2")) {
            // An SC201 body is decrypted with the seedIv and seedKey from import1 and then split.
            // Each failing step returns its own code: PT201 for decryption, -8841 for the
            // certificate and -8842 for the key. The code and message parsed above are discarded.
            if (status_code.equals("SC201")) {
                byte[] CertPlusKey;
                try {
                    CertPlusKey = pickCertPlusKey(body, seedIv, seedKey);
                }
                catch (Exception e) {
                    return getErrorStruct("PT201");
                }

                byte[] Cert;
                try {
                    Cert = pickCert(CertPlusKey);
                }
                catch (Exception e) {
                    return getErrorStruct(Integer.toString(-8841));
                }

                byte[] Key;
                try {
                    Key = pickKey(CertPlusKey);
                }
                catch (Exception e) {
                    return getErrorStruct(Integer.toString(-8842));
                }

                returnHashTable.put("CERT", Cert);
                returnHashTable.put("KEY", Key);
            }
            else if (status_code.equals("SC203")) {
                byte[] CertPlusKey;
                try {
                    CertPlusKey = pickCertPlusKey(body, seedIv, seedKey);
                }
                catch (Exception e) {
                    return getErrorStruct("PT201");
                }

                byte[] Cert;
                try {
                    Cert = pickCert(CertPlusKey);
                }
                catch (Exception e) {
                    return getErrorStruct(Integer.toString(-8841));
                }

                byte[] Key;
                try {
                    Key = pickKey(CertPlusKey);
                }
                catch (Exception e) {
                    return getErrorStruct(Integer.toString(-8842));
                }

                byte[] KmCert;
                try {
                    KmCert = pickKmCert(CertPlusKey);
                }
                catch (Exception e) {
                    return getErrorStruct(Integer.toString(-8843));
                }

                byte[] KmKey;
                try {
                    KmKey = pickKmKey(CertPlusKey);
                }
                catch (Exception e) {
                    return getErrorStruct(Integer.toString(-8844));
                }

                returnHashTable.put("CERT", Cert);
                returnHashTable.put("KEY", Key);
                returnHashTable.put("KMCERT", KmCert);
                returnHashTable.put("KMKEY", KmKey);
            }
        }
        return returnHashTable;
    }

    // Reads the body in chunks so that memory grows only with the data actually received.
    private static byte[] readBody(KSNet ksNet, int length) throws IOException {
        // Example: a length of 20000 reads 8192, 8192 and then 3616 bytes, allocating a smaller
        // array only for that last chunk. A length of 0 skips the loop and returns an empty array.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, BODY_CHUNK_LENGTH));
        byte[] chunk = new byte[Math.min(length, BODY_CHUNK_LENGTH)];
        int remaining = length;
        while (remaining > 0) {
            int n = Math.min(remaining, chunk.length);
            if (n != chunk.length) {
                chunk = new byte[n];
            }
            ksNet.readFully(chunk);
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    /**
     * Sends the certificate and key as one S1 message without validating them; the reply is
     * returned but not stored in receiverHashtable.
     */
    public Hashtable<String, Object> export1(byte[] cert, byte[] key, String randomNumber) {
        Hashtable<String, Object> returnHashTable = new Hashtable<String, Object>();

        byte[] cert_plus_key = makeCertPlusKey(cert, key);

        byte[] requestData2;
        try {
            requestData2 = makeRequestData_S1("S1", randomNumber, cert_plus_key);
        }
        catch (RSKSWException e) {
            returnHashTable.put("CODE", "PT200");
            returnHashTable.put("MESSAGE",
                    RSKSWUtils.getTranslator().TranslateICRPErrorMessage("PT200"));
            return returnHashTable;
        }

        try {
            ksNetS1 = new KSNet(ip, port);
        }
        catch (KSNetException e2) {
            returnHashTable.put("CODE", "NT110");
            returnHashTable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateICRPErrorMessage("NT110"));
            return returnHashTable;
        }

        try {
            ksNetS1.write(requestData2);
        }
        catch (IOException e) {
            returnHashTable.put("CODE", "NT302");
            returnHashTable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateICRPErrorMessage("NT302"));
            try {
                ksNetS1.close();
            }
            catch (KSNetException e2) {}
            return returnHashTable;
        }

        returnHashTable = receiverIN(ksNetS1);
        try {
            ksNetS1.close();
        }
        catch (KSNetException e) {
        }

        return returnHashTable;
    }

    /**
     * Inputs are checked in order, each failure with its own code but the PT200 message: null cert
     * NL102, null key NL104, then cert and key without an ASN prefix NL109 and NL110. When kmCert
     * is present, kmCert and kmKey are checked (NL111, NL112) and all four are packed together;
     * otherwise only cert and key are packed.
     */
    public Hashtable<String, Object> export1(byte[] cert, byte[] key,
                                             byte[] kmCert, byte[] kmKey, String randomNumber) {

        Hashtable<String, Object> returnHashTable = new Hashtable<String, Object>();

        // check cert and key exist
        if (cert == null) {
            returnHashTable.put("CODE", "NL102");
            returnHashTable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateICRPErrorMessage("PT200"));
            return returnHashTable;
        }
        if (key == null) {
            returnHashTable.put("CODE", "NL104");
            returnHashTable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateICRPErrorMessage("PT200"));
            return returnHashTable;
        }

        int certOrKmCert = 0;
        byte[] certPlusKey = null;
        if (RSKSWUtils.isAsnPrefix(cert) == false) {
            returnHashTable.put("CODE", "NL109");
            returnHashTable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateICRPErrorMessage("PT200"));
            return returnHashTable;
        }
        if (RSKSWUtils.isAsnPrefix(key) == false) {
            returnHashTable.put("CODE", "NL110");
            returnHashTable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateICRPErrorMessage("PT200"));
            return returnHashTable;
        }

        if (kmCert == null) {
            certPlusKey = makeCertPlusKey(cert, key);
            certOrKmCert = 0;
            returnHashTable.put("CODE", "PT204");
            returnHashTable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateICRPErrorMessage("PT204"));
        }
        else {
            if (RSKSWUtils.isAsnPrefix(kmCert) == false) {
                returnHashTable.put("CODE", "NL111");
                returnHashTable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateICRPErrorMessage("PT200"));
                return returnHashTable;
            }

            if (RSKSWUtils.isAsnPrefix(kmKey) == false) {
                returnHashTable.put("CODE", "NL112");
                returnHashTable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateICRPErrorMessage("PT200"));
                return returnHashTable;
            }

            certOrKmCert = 1;
            certPlusKey = makeCertPlusKeyPlusKmCertPlusKmKey(cert, key, kmCert, kmKey);
        }

        // check security level
        int certOrKmCertPlusSecurityLevel = certOrKmCert;
        if (securityLevel == RSKSWConstCRSecLevel_SHA256) {
            certOrKmCertPlusSecurityLevel += 2;
        }

        byte[] headerWithIndex = null;
        try {
            // The certificate's subject DN, as UTF-8 bytes, goes into the S2 request. An
            // RSKSWException from parsing or building maps to PT204 and any other exception maps
            // to PT200; the more specific catch must stay first.
            RSKSWCertificate certInfo = new RSKSWCertificate(cert, null);
            String certDn = certInfo.getSubjectDn();

            headerWithIndex = makeRequestData_S2
                    ("S2", randomNumber, stockCode,
                            certOrKmCertPlusSecurityLevel, certDn.getBytes("UTF-8"), certPlusKey);
        }
        catch (RSKSWException e) {
            returnHashTable.put("CODE", "PT204");
            returnHashTable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateICRPErrorMessage("PT204"));
            return returnHashTable;
        }
        catch (Exception e) {
            returnHashTable.put("CODE", "PT200");
            returnHashTable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateICRPErrorMessage("PT200"));
            return returnHashTable;
        }

        try {
            ksNetS1 = new KSNet(ip, port);
        }
        catch (KSNetException e2) {
            returnHashTable.put("CODE", "NT110");
            returnHashTable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateICRPErrorMessage("NT110"));
            return returnHashTable;
        }

        try {
            ksNetS1.write(headerWithIndex);
        }
        catch (IOException e) {
            returnHashTable.put("CODE", "NT302");
            returnHashTable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateICRPErrorMessage("NT302"));
            try {
                ksNetS1.close();
            }
            catch (KSNetException e2) {}
            return returnHashTable;
        }

        // As with S1, the reply is returned directly and receiverHashtable is left unchanged.
        returnHashTable = receiverIN(ksNetS1);
        try {
            ksNetS1.close();
        }
        catch (KSNetException e) {
        }

        return returnHashTable;
    }

    /**
     * Checks the password against the certificate and key first. A false result gives -8501 with
     * its translated message, a thrown RSKSWException gives that exception's code and message, and
     * only a passing check sends S1 through the three-argument overload.
     */
    public Hashtable<String, Object> export1(byte[] cert, byte[] key, String randomNumber, byte[] password) {
        Hashtable<String, Object> returnHashTable = new Hashtable<String, Object>();

        try {
            // check password
            RSKSWCertManager certManager = RSKSWCertManager.getInstance(mContext);
            RSKSWCertificate certInfo = new RSKSWCertificate(cert, key, null);
            boolean bRet = certManager.checkPassword(certInfo, password);
            if (bRet == false) {

                returnHashTable.put("CODE", Integer.toString(-8501));
                returnHashTable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateKSExceptionErrorMessage(-8501));

                return returnHashTable;
            }
        } catch (RSKSWException e) {
            RSKSWLog.printStackTrace(e);
            returnHashTable.put("CODE", Integer.toString(e.errorCode));
            returnHashTable.put("MESSAGE", e.getMessage());

            return returnHashTable;
        }
        return export1(cert, key, randomNumber);
    }

    /**
     * Same password check as above, then delegates to the KM-aware overload, which runs its own
     * null and format checks only after the password check has passed.
     */
    public Hashtable<String, Object> export1(byte[] cert, byte[] key,
                                             byte[] kmCert, byte[] kmKey, String randomNumber, byte[] password) {
        Hashtable<String, Object> returnHashTable = new Hashtable<String, Object>();

        try {
            // check password
            RSKSWCertManager certManager = RSKSWCertManager.getInstance(mContext);
            RSKSWCertificate certInfo = new RSKSWCertificate(cert, key, null);
            boolean bRet = certManager.checkPassword(certInfo, password);
            if (bRet == false) {

                returnHashTable.put("CODE", Integer.toString(-8501));
                returnHashTable.put("MESSAGE", RSKSWUtils.getTranslator().TranslateKSExceptionErrorMessage(-8501));

                return returnHashTable;
            }
        } catch (RSKSWException e) {
            RSKSWLog.printStackTrace(e);
            returnHashTable.put("CODE", Integer.toString(e.errorCode));
            returnHashTable.put("MESSAGE", e.getMessage());

            return returnHashTable;
        }
        return export1(cert, key, kmCert, kmKey, randomNumber);
    }

    /**
     * These getters read the last import reply: null before any import, and null when that reply
     * lacks the entry, as after import1 or an R2 code other than SC201 or SC203; the KM getters
     * also need SC203.
     */
    public byte[] getCert() {
        if (receiverHashtable == null) {
            return null;
        }
        return (byte[])receiverHashtable.get("CERT");
    }

    public byte[] getKey() {
        if (receiverHashtable == null) {
            return null;
        }
        return (byte[])receiverHashtable.get("KEY");
    }

    public byte[] getKmCert() {
        if (receiverHashtable == null) {
            return null;
        }
        return (byte[])receiverHashtable.get("KMCERT");
    }

    public byte[] getKmKey() {
        if (receiverHashtable == null) {
            return null;
        }
        return (byte[])receiverHashtable.get("KMKEY");
    }
}
