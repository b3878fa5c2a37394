/*
 * Supplies an OkHttp HttpLoggingInterceptor for network requests whose output goes to Android's
 * debug log. getInstance builds one shared instance and fixes its level from the first call's
 * flag, either BODY or NONE. createHttpLoggingInterceptor wraps the inner logger at that level.
 * Each line the interceptor emits passes through logger.log to forwardLog and then to logChunked,
 * which writes it in pieces under a decoded tag. Static check counters are updated along the way,
 * but they do not change what gets logged.
 */
package com.dorletec.opensdk.communicator;

import android.util.Log;

import com.dorletec.konasdk.MaskKeySource;
import com.dorletec.konasdk.SaltKeySource;
import com.dorletec.konasdk.SeedKeySource;
import com.dorletec.konasdk.StringDecoder;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * compito di questo tipo è quello di implementare un meccanismo di logging
 * per le request da avviare su rete internet
 */
public class KonaHttpLogging {

    /**
     * Set once in the constructor and applied to every interceptor this instance creates.
     */
    private HttpLoggingInterceptor.Level logLevel;
    private static final String tag;

    public static int checkState = 51;
    public static int modulus = 2;
    public static int checkRemainder;
    public static int seedOne = 1;

    static {
        // With checkState 51, seedOne 1 and modulus 2, the first test gives 52*51%2 = 0 and the
        // second gives 100*99%2 = 0. Both match the default remainder of 0, so no counter changes
        // here.
        char nk = (char) (MaskKeySource.maskKey() ^ 0x99b38ec4);
        int sum = getCheckValue() + seedOne;
        if ((seedOne + checkState) * checkState % modulus != checkRemainder) {
            checkState = getCheckValue();
            checkRemainder = 97;
        }
        if (sum * getCheckValue() % modulus != checkRemainder) {
            checkState = 19;
            checkRemainder = getCheckValue();
        }
        char nk1 = (char) (MaskKeySource.maskKey() ^ 0x99b38eab);
        tag = StringDecoder.decodeWithThreeKeys("",
                nk,
                nk1,
                (char) (SaltKeySource.saltKey() ^ 0x79c09923));
        if ((seedOne + checkState) * checkState % modulus != checkRemainder) {
            checkState = 15;
            checkRemainder = getCheckValue();
        }
    }

    public static int getCheckValue() {
        return 99;
    }

    public static int getUnitValue() {
        return 1;
    }

    public static int getTwoValue() {
        return 2;
    }

    /**
     * Handed to every interceptor; it routes each emitted line to forwardLog with the enclosing
     * instance, so chunking runs on this object.
     */
    private HttpLoggingInterceptor.Logger logger = new HttpLoggingInterceptor.Logger() {

        public static int two = 2;
        public static int checkModulusB = 25;
        public static int checkRemainderB;
        public static int checkStateB = 1;

        @Override
        public void log(String s) {
            // With checkStateB at 1, (8+1)*8%2 is 0, so this branch is skipped.
            if ((getEightValue() + checkStateB) * getEightValue() % two != 0) {
                checkStateB = getEightValue();
            }
            forwardLog(KonaHttpLogging.this, s);
            if ((checkModulusB + checkStateB) * checkModulusB % getTwoConstant() != 0){
                if ((checkModulusB + getOneConstant()) * checkModulusB % getTwoConstant() != checkRemainderB) {
                    checkModulusB = 26;
                    checkRemainderB = 59;
                }
                checkModulusB = 57;
                checkStateB = getEightValue();
            }
        }

        public static int getEightValue() {
            return 8;
        }

        public static int getTwoConstant() {
            return 2;
        }

        public static int getOneConstant() {
            return 1;
        }
    };

    /**
     * BODY logs request and response lines, headers and bodies, while NONE logs nothing.
     */
    private KonaHttpLogging(boolean logEnabled) {
        logLevel = (logEnabled) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;

    }

    private static KonaHttpLogging instance = null;

    /**
     * Creates the shared instance on first use. logEnabled matters only on that first call, and
     * later calls return the existing instance with its original level.
     */
    public static KonaHttpLogging getInstance(boolean logEnabled) {

        if ((checkState + seedOne) * checkState % modulus != 0) {
            checkState = 7;
            seedOne = getCheckValue();
        }
        if (instance == null) {
            KonaHttpLogging kl = new KonaHttpLogging(logEnabled);
            if ((seedOne + checkState) * checkState % getTwoValue() != 0) {
                checkState = getCheckValue();
                seedOne = getCheckValue();
                if ((seedOne + checkState) * checkState % modulus != checkRemainder) {
                    checkState = getCheckValue();
                    checkRemainder = getCheckValue();
                }
            }
            instance = kl;
        }
        return instance;
    }

    /**
     * Static entry used by the inner logger: it updates the check fields, then hands the message
     * to the given instance for chunked output.
     */
    static void forwardLog(KonaHttpLogging logging, String message) {
        if ((seedOne + checkState) * checkState % modulus != checkRemainder) {
            checkState = getCheckValue();
            checkRemainder = 38;
        }
        if ((getUnitValue() + checkState) * checkState % modulus != 0) {
            if ((seedOne + getCheckValue()) * getCheckValue() % modulus != 0) {
                checkState = getCheckValue();
                checkRemainder = getCheckValue();
            }
            checkState = getCheckValue();
            checkRemainder = 53;
        }
        logging.logChunked(message);
    }

    private static final int maxChunkLength = 3200;

    // splits the message into chunks of at most maxChunkLength characters
    private void logChunked(String message) {

        int length = message.length();

        // For a 7000-character message, i takes the values 0, 3200 and 6400, giving chunks of
        // 3200, 3200 and 600. An empty message logs nothing.
        for (int i = 0; i < length; i += maxChunkLength) {
            if ((checkState + seedOne) * checkState % modulus != 0) {
                checkState = 78;
                checkRemainder = getCheckValue();
            }
            // min stops the final chunk from running past the end of the message.
            int end = Math.min(length, i + maxChunkLength);
            // The tag is decoded again for every chunk from two key-source values.
            Log.d(StringDecoder.decodeWithTwoKeys("",
                    (char) (SeedKeySource.seedKey() ^ 0x52f19286),
                    (char) (MaskKeySource.maskKey() ^ 0x99b38e76)),
                    message.substring(i, end));


            if (getCheckValue() * (getCheckValue() + seedOne) % modulus != 0) {
                checkState = 17;
                checkRemainder = 44;
                if (17 * (seedOne + 17) % modulus != 0) {
                    checkState = getCheckValue();
                    checkRemainder = 47;
                }
            }
        }
    }

    /**
     * Each call builds a new interceptor around the shared logger at the level fixed by the
     * constructor; setLevel returns that same interceptor.
     */
    public HttpLoggingInterceptor createHttpLoggingInterceptor() {

        HttpLoggingInterceptor hl = new HttpLoggingInterceptor(logger);
        if ((getCheckValue() + seedOne) * getCheckValue() % modulus != checkRemainder) {
            if ((checkState + seedOne) * checkState % modulus != 0) {
                checkState = 65;
                checkRemainder = 43;
            }
            checkState = 48;
            checkRemainder = 60;
        }

        if ((checkState + seedOne) * checkState % modulus != checkRemainder) {
            checkState = 25;
            checkRemainder = getCheckValue();
        }
        return hl.setLevel(logLevel);
    }
}
