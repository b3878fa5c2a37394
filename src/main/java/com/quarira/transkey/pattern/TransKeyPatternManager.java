/*
 * Embeds the pattern view into a caller's layout rather than a separate screen, configured from an
 * intent the same way TransKeyPatternActivity is. The constructor creates the view, applyIntent
 * builds the cipher and settings and styles the view, addPatternCtrlView checks the license before
 * attaching it once, and removePatternCtrlView detaches it. The view reports strokes through the
 * ServiceListener methods: onPatternDetected hands a result intent to the action listener as done
 * or cancel, then schedules ClearPatternRunnable, which reads inProgress so a stroke already under
 * way is not wiped.
 */
package com.quarira.transkey.pattern;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.quarira.transkey.IntentSettings;
import com.quarira.transkey.ITransKeyActionListener;
import com.quarira.transkey.StringCipher;
import com.quarira.transkey.TransKeyCipher;
import com.quarira.transkey.Utils;
import com.quarira.transkey.crypto.HmacSelector;
import com.quarira.transkey.crypto.Sha1Digest;
import com.quarira.transkey.crypto2.RsaDataFormatter;
import com.quarira.transkey.v.Pbkdf2;
import com.quarira.transkey.pattern.zhanghai.DisplayMode;
import com.quarira.transkey.pattern.zhanghai.ServiceListener;
import com.quarira.transkey.pattern.zhanghai.StringUtil2;
import com.quarira.transkey.support.LicenseManager;
import com.quarira.transkey.support.Logger2;
import com.quarira.transkey.support.PatternFlag;
import com.quarira.transkey.support.SecureRandomHelper;

import java.security.GeneralSecurityException;
import java.util.List;

public class TransKeyPatternManager implements ServiceListener {

	private final String				className	= getClass().getSimpleName();
	/**
	 * Receives done or cancel; while null, finished patterns produce no callback but are still
	 * cleared after the delay.
	 */
	private ITransKeyActionListener		actionListener;
	/**
	 * Keeps addPatternCtrlView from adding the view twice and removePatternCtrlView from removing
	 * it when absent.
	 */
	private boolean						attached	= false;
	private Context						context;
	protected IntentSettings			viewData;
	private ViewGroup					container;
	/**
	 * Delay before a finished pattern is cleared; static, so applyIntent changes it for every
	 * manager instance.
	 */
	public static int					CLEAR_PATTERN_DELAY_MILLI = 700;
	TransKeyPatternView					patternView;
	/**
	 * True from stroke start until detection; ClearPatternRunnable skips clearing while it is
	 * true.
	 */
	boolean								inProgress = false;
	/**
	 * One instance is reused for every delayed clear.
	 */
	private final Runnable				clearRunnable = new ClearPatternRunnable(this);

	/**
	 * ServiceListener interface implements
	 */
	@Override
	public void onPatternStart() {
		Logger2.logDebug(className, StringCipher.decode(""));
		inProgress = true;
	}

	@Override
	public void onPatternCleared() {
		Logger2.logDebug(className, StringCipher.decode(""));
	}

	@Override
	public void onPatternCellAdded(List<StringUtil2> pattern) {
		Logger2.logDebug(className, Sha1Digest.decode(""));
	}

	@Override
	public void onPatternDetected(List<StringUtil2> pattern) {
		Logger2.logDebug(className, Sha1Digest.decode(""));
		inProgress = false;

		// Short pattern, e.g. 2 cells against minCellCount 4: shown as WRONG and reported through
		// cancel, still carrying the full result intent.
		if (pattern.size() < viewData.minCellCount) {
			Logger2.logDebug(className, StringCipher.decode(""));
			patternView.setDisplayMode(DisplayMode.WRONG);

			if (actionListener != null) {
				actionListener.cancel(buildResultIntent());
			}
		}
		else {
			if (actionListener != null) {
				actionListener.done(buildResultIntent());
			}
		}

		// Scheduled for both outcomes, so the pattern is cleared after the delay unless a new
		// stroke has started by then.
		patternView.postDelayed(clearRunnable,
				CLEAR_PATTERN_DELAY_MILLI);
	}
	
	private void applyIntent(Intent intent){
		// Receive additional parameters.

		Bundle bundle = intent.getExtras();

		// With no extras nothing is configured and viewData stays null.
		if (bundle != null) {
			Logger2.logDebug(className, Sha1Digest.decode(""));
			bundle.getInt("mTK_cryptType", 0);
			Logger2.logDebug(className, StringCipher.decode(""));

			String type = bundle.getString("mTK_cryptAlgorithm");
			if (type == null) {
				// set algorithm to default if unspecified.
				type = "SEED";
			}

			Logger2.logDebug(className, Sha1Digest.decode(""));
			TransKeyCipher cipher = new TransKeyCipher(type);

			byte[] salt = bundle.getByteArray("");
			final byte[] vector = bundle.getByteArray("");

			int number = bundle.getInt("mTK_Pbkdf_initalVector", 0);

			// Without a salt the key is copied or generated, otherwise it is
			// derived from the salt.
			if (salt == null) {

				byte[] key = bundle.getByteArray("mTK_secureKey");
				Logger2.logDebug(className, StringCipher.decode("") + key);
				if (key != null) {
					Logger2.logDebug(className, Sha1Digest.decode(""));
				}

				if (key != null) {
					cipher.setSecureKey(key);

				} else {
					cipher.generateSecureKey();
				}
			}

			else {

				byte[] key = null;

				try {

					// A non-empty vector selects derivation with the caller's iteration count;
					// otherwise the fixed 1024-iteration variant runs.
					if (vector != null && vector.length != 0) {

						key = generateKey(salt, vector, number);
					}
					else {
						key = generateKey(salt);

					}
				} catch (Exception e1) {
					// Failure is only logged; key stays null and the raw mTK_secureKey is used
					// instead.
					Logger2.logDebug(className, StringCipher.decode("") + e1.getMessage());
				}
				if (key != null) {
					cipher.setSecureKey(key);
				} else {
					key = bundle.getByteArray("mTK_secureKey");
					cipher.setSecureKey(key);
				}
			}

			// Apply the settings from the intent to the pattern view.

			viewData = new IntentSettings(bundle);
			// The view keeps this same object and records its cell blocks into it.
			Logger2.logDebug(className, Sha1Digest.decode("") + viewData.talkBack);
			patternView.setTalkBack(viewData.talkBack);
			patternView.setTransKeyViewData(viewData);
			patternView.setTransKeyCipher(cipher);

			// Setup pattern display.
			patternView.setPatternColor(viewData.primaryColor, viewData.secondaryColor);
			patternView.setLineColor(viewData.lineColor);
			patternView.setInStealthMode(viewData.stealthMode);
			patternView.setDotSizeRatio(viewData.dotSizeRatio);
			patternView.setLineSizeRatio(viewData.lineSizeRatio);

			// View stuff.
			CLEAR_PATTERN_DELAY_MILLI = viewData.clearDelayMilli;
		}
	}
	
	/**
	 * The view must exist before applyIntent, because applyIntent styles it and gives it the
	 * cipher and settings.
	 */
	public TransKeyPatternManager(Context context,
			Intent intent,
			ViewGroup container){
		
		this.context = context;

		patternView = new TransKeyPatternView(context);
		this.container = container;

		applyIntent(intent);
	
		// Sets the same viewData again; it is null when the intent had no extras.
		patternView.setTransKeyViewData(viewData);
		patternView.setOnPatternListener(this);
	}

	/**
	 * Returns the negative license code after showing a toast, or 0; a second call while attached
	 * returns 0 without adding the view again.
	 */
	public int addPatternCtrlView(RelativeLayout.LayoutParams ctrlViewRlp){
		LicenseManager licMgr = new LicenseManager(context, viewData.licenseKey);
		int checkInfo = licMgr.checkFeature(PatternFlag.PATTERN);

		if (checkInfo < 0) {
			Toast.makeText(context, Sha1Digest.decode("") + checkInfo, Toast.LENGTH_LONG).show();
			return checkInfo;
		} else if (attached == false) {
			patternView.setLayoutParams(ctrlViewRlp);

			container.addView(patternView);

			attached = true;
		}
		return 0;
	}

	/**
	 * PBKDF2 with an empty vector and fixed arguments 1024 and 16; used by applyIntent when no
	 * vector is supplied.
	 */
	public byte[] generateKey(byte[] salt) throws GeneralSecurityException {

		return Pbkdf2.derive(HmacSelector.getAlgorithmName(), salt, new byte[]{}, 1024, 16);
	}

	/**
	 * Same derivation with the caller's vector and iteration count; used when the vector is
	 * non-empty.
	 */
	public byte[] generateKey(byte[] salt, byte[] iv, int itr) throws GeneralSecurityException {

		return Pbkdf2.derive(HmacSelector.getAlgorithmName(), salt, iv, itr, 16);
	}

	/**
	 * Can be set at any time; onPatternDetected reads it when each pattern ends.
	 */
	public void setiTransKeyActionListener(ITransKeyActionListener actionListener){
		this.actionListener = actionListener;
	}


	/**
	 * Clears the drawn pattern before detaching; does nothing when the view is not attached.
	 */
	public void removePatternCtrlView() {
		if (attached) {
			patternView.clearPattern();
			container.removeView(patternView);
			attached = false;
		}
	}

	/**
	 * Builds the same extras as the activity's result: key, real-cell count, hex cipher data, its
	 * HMAC-prefixed form, the optional RSA form, and the padded form with its own HMAC prefix.
	 */
	private Intent buildResultIntent() {

		Intent intent = new Intent();

		TransKeyCipher cipher = patternView.getTransKeyCipher();
		IntentSettings v = patternView.getTransKeyViewData();

		// Set secure key
		byte[] secureKey = cipher.getSecureKey();
		intent.putExtra("mTK_secureKey", secureKey);

		// Set data length
		int dataLength = v.dataLength;
		intent.putExtra("mTK_dataLength", dataLength);

		// Set cipher data
		String cipherDataString = TransKeyCipher.asHexString(v.cipherData);
		intent.putExtra("mTK_cipherData", cipherDataString);

		// HMAC of the cipher data, prefixed to it.
		byte[] allUsedFieldHmac = HmacSelector.hmac(cipherDataString.toLowerCase(), secureKey,
				16);
		String allUsedFieldHMACstr = TransKeyCipher.asHexString(allUsedFieldHmac);

		String cipherDataExString = allUsedFieldHMACstr + cipherDataString;
		intent.putExtra("mTK_cipherDataEx", cipherDataExString);

		if (v.rsaPublicKey != null && !v.rsaPublicKey.equals("")) {

			// RSA Encryption.
			String encryptedData = RsaDataFormatter.encrypt(v.rsaPublicKey,
					cipherDataExString,
					secureKey);
			intent.putExtra("mTK_rsa_data_format", encryptedData);

		}

		// Pad the cipher data with extra encrypted blocks up to the limit
		// length.
		String cipherDataExPaddingString = cipherDataString;

		// Example: dataLength 3 and maxDataLength 8 append 5 encrypted filler blocks; no padding
		// when dataLength is 0 or already at the limit.
		if (v.dataLength > 0 && v.dataLength < v.maxDataLength) {

			// Add [limit - dataLength] more.
			int padding = v.maxDataLength - v.dataLength;

			for (int i = 0; i < padding; i++) {

				// Filler blocks begin with two zero bytes, setting them apart from real cells and
				// decoys.
				byte[] nullCard = new byte[16];
				nullCard[0] = (byte) 0x00;
				nullCard[1] = (byte) 0x00;

				if (v.useRandomPadding) {
					// Padded with random data.
					byte[] entropy = new byte[14];
					SecureRandomHelper.getInstance().nextBytes(entropy);
					System.arraycopy(entropy, 0, nullCard, 2, 14);
				} else {
					// Padded with zeros.
					byte[] entropy = new byte[14];
					System.arraycopy(entropy, 0, nullCard, 2, 14);

				}

				byte[] decryData = null;

				// Each filler block is encrypted with the view's cipher and appended as hex.
				decryData = cipher.encryptData(nullCard, 16);

				cipherDataExPaddingString = cipherDataExPaddingString + Utils.byteArrayToHex(decryData);
			}
		}

		// HMAC of the padded cipher data, prefixed to it.
		byte[] totalHmac = HmacSelector.hmac(cipherDataExPaddingString.toLowerCase(), secureKey,
				16);
		String totalHMACStr = TransKeyCipher.asHexString(totalHmac);

		String cipherDataExPaddingTotalHMACString = totalHMACStr + cipherDataExPaddingString;

		intent.putExtra("mTK_cipherDataExPadding", cipherDataExPaddingTotalHMACString);

		return intent;

	}


}
