package com.zenvatra.saib.util.crypto;

/** How a field of a scraping input is protected; the core decrypts it by this type (ENC_FIELDS). */
public enum AIBCryptoType {
    KW_PLAIN_TEXT,
    KW_SEED128,
    KW_NFILTER_FIXED,
    KW_NFILTER_VARIABLE,
    KW_MTRANSKEY_CIPHER_DATA,
    KW_MTRANSKEY_CIPHER_DATA_EX,
    KW_MTRANSKEY_CIPHER_DATA_EX_PADDING,
    KW_COMBINE,
    KW_AES256BASE64_CBC_PKCS7,
    KW_RSA,
    KW_SEED128BASE64_FIXED,
    KW_KISA_SEED128_ECB_BASE64_2019,
    KW_AES128BASE64_CBC_PKCS5PADDING,
    KW_MASKING,
    KW_REPLACE,
    KW_MASKR,
    KW_MASKM,
    KW_AES256BASE64_CBC_PKCS5PADDING;

    public int getCryptoNo() {
        return ordinal();
    }

    public String getCryptoName() {
        return name();
    }

    /** An unknown name reads as plain text. */
    public static AIBCryptoType getAIBCryptoTypeByName(String name) {
        for (AIBCryptoType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return KW_PLAIN_TEXT;
    }

    /** An unknown number reads as plain text. */
    public static AIBCryptoType getAIBCryptoTypeByType(int no) {
        return no >= 0 && no < values().length ? values()[no] : KW_PLAIN_TEXT;
    }
}
