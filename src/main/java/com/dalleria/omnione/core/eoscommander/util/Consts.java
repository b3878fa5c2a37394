/*
 * Shared constants: wallet defaults, EOS account and contract names, a transaction expiry, token
 * symbol settings and baseline resource-usage figures. They are all static and final, so they can
 * be read without an instance.
 */
package com.dalleria.omnione.core.eoscommander.util;

final public class Consts {
    /**
     * default setting values
     */
    public static final boolean DEFAULT_SKIP_SIGNING = true;
    public static final boolean DEFAULT_SAVE_PASSWORD = true;
    public static final String DEFAULT_WALLET_NAME = "default";

    /**
     * EOS blockchain related values
     */
    public static final String DEFAULT_SERVANT_ACCOUNT =  "eosio";
    /**
     * Holds the same account name as DEFAULT_SERVANT_ACCOUNT; both are the string eosio.
     */
    public static final String EOSIO_SYSTEM_ACCOUNT =  "eosio";
    public static final String EOSIO_TOKEN_CONTRACT = "eosio.token";
    /**
     * This is 30000 milliseconds, which is 30 seconds.
     */
    public static final int TX_EXPIRATION_IN_MILSEC = 30000;


    public static final String EOS_SYMBOL_STRING =  "";
    public static final int DEFAULT_SYMBOL_PRECISION = 4;
    public static final String DEFAULT_SYMBOL_STRING = "";
    public static final int DEFAULT_BASE_PER_TRANSACTION_NET_USAGE = 100;
    public static final int DEFAULT_BASE_PER_TRANSACTION_CPU_USAGE = 500;
    public static final int DEFAULT_BASE_PER_ACTION_CPU_USAGE = 1000;

    public static final String SAMPLE_PRIV_KEY_FOR_TEST = "";
}
