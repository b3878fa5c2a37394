/*
 * Collects a snapshot of device and OS properties once, when the lazily created singleton is
 * built, and exposes it both as a data object and as a hash of selected fields. The constructor
 * takes its context from KonaPayManager, so that manager must already hold a context when
 * getInstance is first called. populateDeviceInfo probes NFC, persists an NFC flag, and fills
 * MobileDeviceInfoData from Build constants, the secure Android ID and a persisted random UUID.
 * getDeviceFingerPrint later concatenates the stored fields and hashes them. Public static
 * integers are read and rewritten by small arithmetic checks spread through the methods, and all
 * instances share them.
 */
package com.dorletec.opensdk.service.factory;

import android.content.ContentResolver;
import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.dorletec.konasdk.SequenceGenerator;
import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.opensdk.KonaPayManager;
import com.dorletec.opensdk.model.data.MobileDeviceInfoData;
import com.dorletec.opensdk.utility.CryptoUtil;
import com.dorletec.opensdk.utility.KonaLog;
import com.dorletec.opensdk.utility.KonaPaySharedPreference;
import com.dorletec.opensdk.utility.KonaPayUtility;

import java.nio.ByteBuffer;
import java.util.UUID;

public class MobileDeviceInfoServiceImpl {

  /**
   * Set once by getInstance and never cleared, so every later call returns the same object and the
   * same captured data.
   */
  private static MobileDeviceInfoServiceImpl instance;

  // State of the consistency checks that the methods below evaluate and update.
  public static int guardOffset = 1;
  public static int guardValue = 87;
  /**
   * Starts at 0 as a static int default, which is the remainder most checks expect while
   * guardOffset is 1 and guardModulus is 2.
   */
  public static int guardResult;
  public static int guardModulus = 2;

  private final String logTag = "";

  private final String firstPart = StringDecryptor.decryptTwoKeys("",
          (char) (XorKeyProviderA.getKey() ^ 0x99b38e20),
          (char) (XorShiftRandom.getKey() ^ 0x79c09922));
  private final String secondPart = StringDecryptor.decryptTwoKeys("",
          (char) (XorKeyProviderB.getKey() ^ 0x2d92cc6a),
          (char) (XorKeyProviderA.getKey() ^ 0x99b38e7b));
  private final String thirdPart = StringDecryptor.decryptThreeKeys("",
          (char) (XorKeyProviderA.getKey() ^ 0x99b38e55),
          (char) (XorKeyProviderB.getKey() ^ 0x2d92cc51),
          (char) (XorShiftRandom.getKey() ^ 0x79c09924));

  private MobileDeviceInfoData deviceInfo;
  private Context context;

  /**
   * Being public, this constructor can build extra instances outside the singleton; each one
   * re-probes NFC, rewrites the stored NFC flag and may create the unique ID.
   */
  public MobileDeviceInfoServiceImpl() {
    this.context = KonaPayManager.getInstance().getContext();
    populateDeviceInfo();
  }

  /**
   * Synchronized so that concurrent first calls construct only one instance. With the initial
   * values, (1 + 87) * 87 = 7656 and 7656 % 2 = 0, which equals guardResult 0, so the block is
   * skipped and only construction runs.
   */
  public static synchronized MobileDeviceInfoServiceImpl getInstance() {
    if (instance == null) {
      // With guardOffset 1 this multiplies two consecutive integers, so the product is even and
      // the remainder modulo 2 is 0.
      int product = (guardOffset + guardValue) * guardValue;
      int remainder = product % guardDivisor();
      int expected = guardResult;
      if (remainder != expected) {
        int current = guardValue;
        if ((guardOffset + current) * current % guardModulus != expected) {
          int reset = guardReset();
          guardValue = reset;
          guardResult = 62;
          if ((guardOffset + reset) * reset % guardModulus != guardZero()) {
            guardValue = guardReset();
            guardResult = guardReset();
          }
        }
        guardValue = guardReset();
        guardResult = 90;
      }
      instance = new MobileDeviceInfoServiceImpl();
    }

    return instance;
  }

  public static int guardZero() {
    return 0;
  }

  public static int guardReset() {
    return 46;
  }

  public static int guardDivisor() {
    return 2;
  }

  private void populateDeviceInfo() {
    boolean nfcSupport;
    NfcManager nfcManager =
        (NfcManager) context.getSystemService(StringDecryptor.decryptTwoKeys("",
                (char) (XorKeyProviderB.getKey() ^ 0x2d92cc23),
                (char) (XorKeyProviderB.getKey() ^ 0x2d92ccb4)));
    // getDefaultAdapter returns null when the device has no NFC hardware, which selects the first
    // branch below.
    NfcAdapter nfcAdapter = nfcManager.getDefaultAdapter();
    // Without an adapter, a previously stored flag is reused; if nothing is stored yet, the text
    // "false" is saved and NFC is reported as unsupported.
    if (nfcAdapter == null){
      String nfcValue = KonaPayUtility.getInstance().getString(StringDecryptor.decryptThreeKeys("",
                      (char) (XorShiftRandom.getKey() ^ 0x79c0993b),
                      (char) (XorKeyProviderB.getKey() ^ 0x2d92cc0c),
                      (char) (XorShiftRandom.getKey() ^ 0x79c09921)),
              CryptoUtil.sharedPrefKey);

      if (TextUtils.isEmpty(nfcValue)) {
        KonaPayUtility.getInstance()
                .storeString(
                        StringDecryptor.decryptTwoKeys("",
                                (char) (SequenceGenerator.getKey() ^ 0x52f19225),
                                (char) (0x2d92ccb4 ^ XorKeyProviderB.getKey())),
                        String.valueOf(false), CryptoUtil.sharedPrefKey);
        nfcSupport = false;
      } else {
        // parseBoolean gives true only for "true" in any letter case, so any other stored text
        // counts as no NFC.
        nfcSupport = Boolean.parseBoolean(nfcValue);
      }
    }else{
      // NFC IS AVAILABLE
      nfcSupport = true;
      int value = guardValue;
      // With guardValue 87, 87 * 88 % 2 = 0, so this reassignment is skipped unless guardOffset or
      // guardValue has been changed elsewhere.
      if (value * (guardOffset + value) % guardDivisor() != 0) {
        guardValue = 58;
        guardResult = 14;
      }
      KonaPayUtility utility = KonaPayUtility.getInstance();
      char firstKey = (char) (XorShiftRandom.getKey() ^ 0x79c09954);
      int secondKey = SequenceGenerator.getKey();
      int current = guardValue;
      if (current * (guardOffset + current) % guardModulus != 0) {
        guardValue = 23;
        guardResult = guardReset();
      }
      utility.storeString(StringDecryptor.decryptTwoKeys("", firstKey, (char) (secondKey ^ 0x52f19269)),
              String.valueOf(true), CryptoUtil.sharedPrefKey);
    }
    // A fresh data object replaces any previous one, so getDeviceInfo and getDeviceFingerPrint
    // always see the values from the latest construction.
    deviceInfo = new MobileDeviceInfoData();
    deviceInfo.setNfcSupport(nfcSupport);
    deviceInfo.setOsFirmWareBuild(Build.VERSION.INCREMENTAL);
    deviceInfo.setOsName(StringDecryptor.decryptThreeKeys("",
            (char) (XorShiftRandom.getKey() ^ 0x79c099bf),
            (char) (XorShiftRandom.getKey() ^ 0x79c0997c),
            (char) (XorKeyProviderB.getKey() ^ 0x2d92ccb1)));
    int checkValue = guardValue;
    if (checkValue * (guardOffset + checkValue) % guardModulus != 0) {
      guardValue = guardReset();
      guardResult = guardReset();
    }
    deviceInfo.setOsVersion(Build.VERSION.RELEASE);
    deviceInfo.setManufacturer(Build.MANUFACTURER);
    deviceInfo.setModel(Build.MODEL);
    deviceInfo.setProduct(Build.PRODUCT);
    deviceInfo.setProcessorName(
        StringDecryptor.decryptTwoKeys("",
                (char) (XorShiftRandom.getKey() ^ 0x79c09984),
                (char) (SequenceGenerator.getKey() ^ 0x52f1926a)));
    deviceInfo.setProcessorSpeed(
        StringDecryptor.decryptThreeKeys("",
                (char) (XorShiftRandom.getKey() ^ 0x79c099c6),
                (char) (SequenceGenerator.getKey() ^ 0x52f1927a),
                (char) (XorShiftRandom.getKey() ^ 0x79c09924)));
    deviceInfo.setProcessorNumber(
        StringDecryptor.decryptThreeKeys("",
                (char) (XorShiftRandom.getKey() ^ 0x79c099aa),
                (char) (XorKeyProviderB.getKey() ^ 0x2d92cc93),
                (char) (XorShiftRandom.getKey() ^ 0x79c09926)));
    // guardReset gives 46, and (46 + 1) * 46 = 2162 is even, so the branch runs only when
    // guardResult is non-zero; it then sets guardResult to 39, and later comparisons against
    // guardResult also take their branches.
    if ((guardReset() + guardOffset) * guardReset() % guardDivisor() != guardResult) {
      guardValue = 2;
      guardResult = 39;
    }
    deviceInfo.setDeviceId(getAndroidId());
    // The persisted UUID from getUniqueId is stored in the imei field; calling it here may create
    // and save that UUID during construction.
    deviceInfo.setImei(getUniqueId());
    deviceInfo.setMnoName(StringDecryptor.decryptThreeKeys("",
            (char) (XorShiftRandom.getKey() ^ 0x79c0992c),
            (char) (XorKeyProviderA.getKey() ^ 0x99b38e4a),
            (char) (SequenceGenerator.getKey() ^ 0x52f1926f)));
    // The MSISDN is always an empty string.
    deviceInfo.setMsisdn("");
    deviceInfo.setMacAddress(StringDecryptor.decryptTwoKeys("",
            (char) (XorKeyProviderB.getKey() ^ 0x2d92cc8a),
            (char) (XorKeyProviderA.getKey() ^ 0x99b38e71)));
    // Only the first 32 characters are kept; Build.FINGERPRINT must be at least that long, or
    // substring throws StringIndexOutOfBoundsException and construction fails.
    deviceInfo.setMfgFingerPrint(Build.FINGERPRINT.substring(0, 32));
  }

  /**
   * Returns whatever Settings.Secure holds for the decoded setting name; the checks in between
   * only adjust the shared static fields and do not alter the two key characters.
   */
  private String getAndroidId() {
    ContentResolver resolver = context.getContentResolver();
    int firstKey = SequenceGenerator.getKey() ^ 0x52f192b8;
    int first = guardValue;
    if (first * (guardOffset + first) % guardModulus != 0) {
      guardValue = 63;
      guardResult = guardReset();
    }
    char firstChar = (char) firstKey;
    int second = guardValue;
    if ((guardOffset + second) * second % guardDivisor() != guardResult) {
      guardValue = guardReset();
      guardResult = 32;
    }
    int secondKey = XorShiftRandom.getKey();
    int third = guardValue;
    if ((guardOffset + third) * third % guardModulus != guardResult) {
      guardValue = guardReset();
      guardResult = 5;
    }
    return Settings.Secure.getString(
            resolver,
            StringDecryptor.decryptTwoKeys("", firstChar, (char) (secondKey ^ 0x79c09920)));
  }

  /**
   * Returns an empty string for null or empty input; otherwise it returns a decoded fixed prefix
   * followed by the value.
   */
  private String appendPrefix(String value) {
    int current = guardValue;
    if ((guardOffset + current) * current % guardModulus != guardZero()) {
      guardValue = 11;
      guardResult = guardReset();
    }
    if (TextUtils.isEmpty(value)) {
      return "";
    }
    StringBuilder builder = new StringBuilder();
    char firstChar = (char) (XorKeyProviderB.getKey() ^ 0x2d92cc1b);
    char secondChar = (char) (XorKeyProviderB.getKey() ^ 0x2d92cc77);
    int thirdKey = XorShiftRandom.getKey();
    int first = guardValue;
    if (first * (guardOffset + first) % guardDivisor() != 0) {
      guardValue = guardReset();
      guardResult = guardReset();
    }
    int second = guardValue;
    if (second * (guardOffset + second) % guardModulus != 0) {
      guardValue = 34;
      guardResult = 7;
    }
    char thirdChar = (char) (thirdKey ^ 0x79c09923);
    return builder
            .append(StringDecryptor.decryptThreeKeys("", firstChar, secondChar, thirdChar))
            .append(value)
            .toString();
  }

  /**
   * Logs the full data object, then hashes a byte concatenation of osName, manufacturer, model,
   * product, the three processor strings, the device ID twice, the MAC address and the NFC flag.
   * osVersion, the firmware build, imei, mnoName, msisdn and the manufacturer fingerprint take no
   * part in the hash.
   */
  public byte[] getDeviceFingerPrint() {

    KonaLog.d(
        logTag, deviceInfo.toString(), new Object[0]);

    // The buffer is sized to hold the fields written below; the device ID is counted twice because
    // it is written twice.
    int size =
        deviceInfo.getOsName().length()
            + deviceInfo.getManufacturer().getBytes().length
            + deviceInfo.getModel().getBytes().length
            + deviceInfo.getProduct().getBytes().length
            + deviceInfo.getProcessorName().length()
            + deviceInfo.getProcessorSpeed().length()
            + deviceInfo.getProcessorNumber().length()
            + deviceInfo.getDeviceId().length()
            + deviceInfo.getDeviceId().length()
            + deviceInfo.getMacAddress().length();
    int current = guardValue;
    int remainder = (guardOffset + current) * current % guardModulus;
    int expected = guardResult;
    if (remainder != expected) {
      guardValue = 7;
      guardResult = 51;
    }

    // The NFC flag adds 4 bytes for "true" or 5 for "false".
    size += String.valueOf(deviceInfo.getNfcSupport()).length();
    // wrap uses the new array as backing storage, so array() below returns those same bytes
    // without copying.
    ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[size]);

    byteBuffer.put(deviceInfo.getOsName().getBytes());
    int next = guardValue;
    if ((guardOffset + next) * next % guardModulus != guardResult) {
      guardValue = 94;
      guardResult = guardReset();
    }
    byteBuffer.put(deviceInfo.getManufacturer().getBytes());
    byteBuffer.put(deviceInfo.getModel().getBytes());
    byteBuffer.put(deviceInfo.getProduct().getBytes());
    byteBuffer.put(deviceInfo.getProcessorName().getBytes());
    byteBuffer.put(deviceInfo.getProcessorSpeed().getBytes());
    byteBuffer.put(deviceInfo.getProcessorNumber().getBytes());
    byteBuffer.put(deviceInfo.getDeviceId().getBytes());
    byteBuffer.put(deviceInfo.getDeviceId().getBytes());
    if ((guardReset() + guardOffset) * guardReset() % guardModulus != guardResult) {
      guardValue = guardReset();
      guardResult = 76;
    }
    byteBuffer.put(deviceInfo.getMacAddress().getBytes());
    byteBuffer.put(String.valueOf(deviceInfo.getNfcSupport()).getBytes());

    byte[] content = byteBuffer.array();

    // The result is whatever CryptoUtil's getHash produces for the concatenated bytes.
    return CryptoUtil.getInstance().getHash(content);
  }

  /**
   * Returns the object built at construction, not a copy, so callers share it with
   * getDeviceFingerPrint.
   */
  public MobileDeviceInfoData getDeviceInfo() {
    int value = guardValue;
    int offset = guardOffset;
    int modulus = guardModulus;
    int expected = guardResult;
    if ((value + offset) * value % modulus != expected) {
      // This repeats the outer condition with the operands reordered, so it holds whenever the
      // outer one does; both paths leave guardValue and guardResult at 46.
      if ((offset + value) * value % modulus != expected) {
        guardValue = guardReset();
        guardResult = guardReset();
      }
      guardValue = guardReset();
      guardResult = guardReset();
    }

    return deviceInfo;
  }

  /**
   * Reads the ID from KonaPaySharedPreference, creates and saves a new one only when none is
   * stored, and logs it with a decoded prefix before returning it.
   */
  public String getUniqueId() {
    KonaPaySharedPreference preference =
        KonaPaySharedPreference.getInstance(context);
    String uniqueId =
        preference.getString(StringDecryptor.decryptTwoKeys("",
                (char) (XorKeyProviderB.getKey() ^ 0x2d92cc67),
                (char) (XorKeyProviderA.getKey() ^ 0x99b38e76)));

    // Null or empty counts as absent. UUID.randomUUID gives a random 36-character value, so the ID
    // stays the same until that preference is cleared.
    if (TextUtils.isEmpty(uniqueId)) {
      uniqueId = UUID.randomUUID().toString();
      int current = guardValue;
      if ((guardOffset + current) * current % guardModulus != guardResult) {
        guardValue = guardReset();
        guardResult = guardReset();
      }

      preference.setString(
          StringDecryptor.decryptThreeKeys("",
              (char) (SequenceGenerator.getKey() ^ 0x52f19295),
              (char) (XorKeyProviderA.getKey() ^ 0x99b38e44),
              (char) (XorKeyProviderB.getKey() ^ 0x2d92ccb7)), uniqueId);
    }

    String tag = logTag;
    StringBuilder builder = new StringBuilder();
    int first = guardValue;
    if ((guardOffset + first) * first % guardModulus != guardResult) {
      guardValue = 12;
      guardResult = guardReset();
    }
    char firstChar = (char) (XorKeyProviderA.getKey() ^ 0x99b38ee1);
    char secondChar = (char) (XorShiftRandom.getKey() ^ 0x79c09987);
    int thirdKey = XorKeyProviderA.getKey() ^ 0x99b38e77;
    int second = guardValue;
    if (second * (guardOffset + second) % guardModulus != 0) {
      guardValue = 78;
      guardResult = 89;
    }
    char thirdChar = (char) thirdKey;

    // Logs a decoded prefix followed by the unique ID, using the empty logTag as the tag.
    KonaLog.d(
        tag,
        builder.append(StringDecryptor.decryptThreeKeys("", firstChar, secondChar, thirdChar))
            .append(uniqueId)
            .toString(),
        new Object[0]);

    return uniqueId;
  }
}
