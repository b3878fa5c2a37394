package com.solrelia.smartmedic.core;

/** Settings of the SmartMedic engine that the app fills in before it starts the engine. */
public final class Constants {
    private Constants() {
    }

    public static boolean debug = false;
    /** Site and licence key of the engine's customer. */
    public static String site_id = "";
    public static String license_key = "";
    /** Licences of the second engine, hex, as the update server hands them out. */
    public static String dual_license = "";
    public static String dual_cloud_license = "";
    /** Where engine and pattern updates are fetched. */
    public static String baseUrl = "";
    public static String product_version = "";
    public static int readTimeoutSec = 60;
    public static boolean showProgress = false;
    /** How long a host name lookup may take, in milliseconds. */
    public static long testDNS_join_time = 3000;
}
