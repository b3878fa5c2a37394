/*
 * Hosts a portrait pattern-entry screen that turns each drawn cell into encrypted blocks and
 * returns them to the caller. onCreate reads the launching intent's extras, picks the cipher
 * algorithm and key, pushes the settings into the pattern view and checks the license. As cells
 * are drawn, the view collects encrypted data into the shared IntentSettings object. When a
 * pattern ends, onPatternDetected either finishes with a result built by buildResultIntent or
 * leaves the screen open after a too-short pattern. Results go to an action listener when one is
 * set, otherwise through setResult and finish.
 */
package com.quarira.transkey.pattern;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.Toast;

import com.quarira.transkey.IntentSettings;
import com.quarira.transkey.KeypadArranger;
import com.quarira.transkey.StringCipher;
import com.quarira.transkey.TransKeyCipher;
import com.quarira.transkey.Utils;
import com.quarira.transkey.crypto.HmacSelector;
import com.quarira.transkey.crypto.Sha1Digest;
import com.quarira.transkey.crypto2.RsaDataFormatter;
import com.quarira.transkey.v.Pbkdf2;
import com.quarira.transkey.pattern.zhanghai.BasePatternActivity;
import com.quarira.transkey.pattern.zhanghai.DisplayMode;
import com.quarira.transkey.pattern.zhanghai.PatternUtils;
import com.quarira.transkey.pattern.zhanghai.ServiceListener;
import com.quarira.transkey.pattern.zhanghai.StringUtil2;
import com.quarira.transkey.support.LicenseManager;
import com.quarira.transkey.support.Logger2;
import com.quarira.transkey.support.PatternFlag;
import com.quarira.transkey.support.SecureRandomHelper;

import java.security.GeneralSecurityException;
import java.util.List;

public class TransKeyPatternActivity extends BasePatternActivity implements ServiceListener {

	public static final int		REQUEST_CODE	= 1;

	/**
	 * Salt read from the extras in onCreate; null selects the copy-or-generate key path instead of
	 * derivation.
	 */
	private byte[]				salt			= null;
	/**
	 * Runtime simple class name, used as the log tag.
	 */
	private final String		className		= getClass().getSimpleName();
	/**
	 * Cipher built in onCreate and handed to the pattern view; buildResultIntent later reads it
	 * back from the view.
	 */
	TransKeyCipher				cipher;
	/**
	 * Settings parsed from the extras; stays null when the intent has none, and the view records
	 * cell data into this same object.
	 */
	IntentSettings				viewData;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Starts from shouldUseStealthMode, but when extras are present viewData.stealthMode
		// overwrites it further down.
		patternView.setInStealthMode(shouldUseStealthMode());
		patternView.setOnPatternListener(this);
		actionButton.setContentDescription(Sha1Digest.decode(""));
		actionButton.setOnClickListener(new CancelClickListener(this));

		Bundle bundle = getIntent().getExtras();

		// Everything below, the license check included, runs only when the launching intent
		// carries extras.
		if (bundle != null) {

			Logger2.logDebug(className, StringCipher.decode(""));
			bundle.getInt("mTK_cryptType", 0);
			Logger2.logDebug(className, Sha1Digest.decode(""));

			String type = bundle.getString("mTK_cryptAlgorithm");
			if (type == null) {
				// set algorithm to default if unspecified.
				type = "SEED";
			}

			Logger2.logDebug(className, StringCipher.decode(""));
			cipher = new TransKeyCipher(type);

			salt = bundle.getByteArray("");
			final byte[] vector = bundle.getByteArray("");

			// Iteration count for PBKDF2, used only when the vector is non-empty; defaults to 0.
			int number = bundle.getInt("mTK_Pbkdf_initalVector", 0);

			// Without a salt the key is copied or generated, otherwise it is
			// derived from the salt.
			if (salt == null) {

				byte[] key = bundle.getByteArray("mTK_secureKey");
				Logger2.logDebug(className, Sha1Digest.decode("") + key);
				if (key != null) {
					Logger2.logDebug(className, StringCipher.decode(""));
				}

				if (key != null) {
					cipher.setSecureKey(key);

				} else {
					cipher.generateSecureKey();
				}
			}
			else {
				byte[] key = null;

				// A non-empty vector selects derivation with the caller's iteration count;
				// otherwise the fixed 1024-iteration variant with an empty vector runs.
				try {

					if (vector != null && vector.length != 0) {

						key = generateKey(salt, vector, number);
					}
					else {
						key = generateKey(salt);

					}
				} catch (Exception e1) {
					// Any derivation failure is only logged; key stays null so the fallback below
					// applies.
					Logger2.logDebug(className, Sha1Digest.decode("")
							+ e1.getMessage());
				}
				if (key != null) {
					cipher.setSecureKey(key);
				} else {
					// Fallback when derivation failed or returned null: use the raw key from the
					// extras.
					key = bundle.getByteArray("mTK_secureKey");
					cipher.setSecureKey(key);
				}
			}

			// Apply the settings from the intent to the pattern view.

			viewData = new IntentSettings(bundle);

			// The view gets the same IntentSettings instance, so the cell data it records lands in
			// viewData and is read back when the result is built.
			patternView.setTransKeyViewData(viewData);
			patternView.setTalkBack(viewData.talkBack);
			patternView.setTransKeyCipher(cipher);

			// Setup pattern display.
			patternView.setPatternColor(viewData.primaryColor, viewData.secondaryColor);
			patternView.setLineColor(viewData.lineColor);
			patternView.setInStealthMode(viewData.stealthMode);
			patternView.setDotSizeRatio(viewData.dotSizeRatio);
			patternView.setLineSizeRatio(viewData.lineSizeRatio);

			// View stuff.
			clearDelayMilli = viewData.clearDelayMilli;
			minCellCount = viewData.minCellCount;

			// Set title text.
			titleText = viewData.titleText;
			accentColor = viewData.accentColor;
			titleColor = viewData.titleColor;
			hintColor = viewData.hintColor;

			infoText.setText(titleText);
			infoText.setTextColor(titleColor);

			// Set whether animation
			if (viewData.useAnimation) {
				patternContainer.setBackgroundResource(backgroundResId);

				// The cast requires backgroundResId to be an animation drawable, otherwise a
				// ClassCastException is thrown here.
				AnimationDrawable animation = (AnimationDrawable) patternContainer
						.getBackground();
				animation.start();
			} else {
				// The static background is looked up by name at runtime; getIdentifier returns 0
				// when no such resource exists, which setBackgroundResource treats as no
				// background.
				int drawableId = appContext.getResources().getIdentifier(
						StringCipher.decode(""), Sha1Digest.decode(""),
						appContext.getPackageName());
				patternContainer.setBackgroundResource(drawableId);
			}

			LicenseManager licMgr = new LicenseManager(appContext, viewData.licenseKey);
			int checkInfo = licMgr.checkFeature(PatternFlag.PATTERN);

			// A negative license result ends the activity with RESULT_CANCELED, the code appended
			// to mTK_errorMessage, and a toast showing it.
			if (checkInfo < 0) {
				Intent data = new Intent();
				data.putExtra("mTK_errorMessage", StringCipher.decode("")
						+ checkInfo);
				setResult(RESULT_CANCELED, data);
				Toast.makeText(appContext, Sha1Digest.decode("")
						+ checkInfo, Toast.LENGTH_LONG).show();
				finish();
			}
		}
	}

	/**
	 * With an action listener the result goes to its done method and the activity stays open;
	 * otherwise it is returned with RESULT_OK and the activity finishes.
	 */
	protected void finishWithResult() {

		Intent intent = buildResultIntent();

		if (viewData.actionListener != null) {
			viewData.actionListener.done(buildResultIntent());
		} else {
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Mirrors finishWithResult: the listener's cancel receives null rather than an intent; without
	 * a listener RESULT_CANCELED is set with no data and the activity finishes.
	 */
	protected void cancelPattern() {

		if (viewData.actionListener != null) {
			viewData.actionListener.cancel(null);
		} else {
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	@Override
	public void onPatternCellAdded(List<StringUtil2> pattern) {

	}

	/**
	 * Each new stroke is drawn in CORRECT mode, whatever mode the previous stroke left behind.
	 */
	@Override
	public void onPatternStart() {

		cancelReset();
		patternView.setDisplayMode(DisplayMode.CORRECT);
	}

	@Override
	public void onPatternCleared() {

		cancelReset();
	}

	@Override
	public void onPatternDetected(List<StringUtil2> pattern) {

		// Too short: with minCellCount 4, a 3-cell pattern is announced, EMPTY_CELLS goes to
		// isPatternAccepted, and the activity stays open for another try.
		if (pattern.size() < minCellCount) {
			KeypadArranger.announce(patternView, StringCipher.decode(""));

			Logger2.logDebug(className, Sha1Digest.decode(""));
			isPatternAccepted(PatternUtils.EMPTY_CELLS);
		}
		else {
			// Long enough: announce and deliver the result built from the blocks recorded during
			// this stroke.
			KeypadArranger.announce(patternView, StringCipher.decode(""));
			finishWithResult();
		}
	}

	/**
	 * Hook for subclasses; the default accepts every pattern.
	 */
	protected boolean isPatternAccepted(List<StringUtil2> pattern) {

		return true;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
	}

	/**
	 * Packs the key, the real-cell count and the hex cipher data into extras, then two
	 * HMAC-prefixed forms: mTK_cipherDataEx over the raw data, and mTK_cipherDataExPadding over
	 * the data extended with encrypted filler blocks. Both HMACs are keyed with the secure key, so
	 * a receiver needs that key to check them.
	 */
	private Intent buildResultIntent() {

		Intent intent = new Intent();

		// Both come from the view, which holds the cipher and the settings object it recorded
		// cells into.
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

		// The RSA form is added only when a non-empty public key was supplied; it wraps the
		// HMAC-prefixed string together with the secure key.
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

		// Example: dataLength 4 and maxDataLength 6 add 2 filler blocks; dataLength 0, or one at
		// or above the limit, adds none.
		if (v.dataLength > 0 && v.dataLength < v.maxDataLength) {

			// Add [limit - dataLength] more.
			int padding = v.maxDataLength - v.dataLength;

			for (int i = 0; i < padding; i++) {

				// Filler blocks start with two zero bytes, unlike real cells (11 then index+1) and
				// decoys (0xff 0xff) recorded by the view.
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

				// Each filler block is encrypted with the same cipher as the cells and appended as
				// hex after the real data.
				decryData = cipher.encryptData(nullCard, 16);

				cipherDataExPaddingString = cipherDataExPaddingString + Utils.byteArrayToHex(decryData);
			}
		}

		// HMAC of the padded cipher data, prefixed to it.
		byte[] totalHmac = HmacSelector.hmac(cipherDataExPaddingString.toLowerCase(), secureKey,
				16);
		String totalHMACStr = TransKeyCipher.asHexString(totalHmac);

		// Final form: the HMAC hex over the padded string, followed by that string.
		String cipherDataExPaddingTotalHMACString = totalHMACStr + cipherDataExPaddingString;

		intent.putExtra("mTK_cipherDataExPadding", cipherDataExPaddingTotalHMACString);

		return intent;
	}

	/**
	 * PBKDF2 using the HMAC algorithm named by HmacSelector, an empty vector and arguments 1024
	 * and 16; onCreate passes the result to setSecureKey.
	 */
	public byte[] generateKey(byte[] salt) throws GeneralSecurityException {

		return Pbkdf2.derive(HmacSelector.getAlgorithmName(), salt, new byte[]{}, 1024,
				16);

	}

	/**
	 * Same derivation, but the vector and iteration count come from the caller; onCreate uses this
	 * whenever the vector is non-empty.
	 */
	public byte[] generateKey(byte[] salt, byte[] iv, int itr) throws GeneralSecurityException {

		return Pbkdf2.derive(HmacSelector.getAlgorithmName(), salt, iv, itr, 16);

	}

	/**
	 * Ends with RESULT_FIRST_USER and no result data.
	 */
	protected void finishWithPending() {

		setResult(RESULT_FIRST_USER);
		finish();
	}

	/**
	 * Subclass hook for the initial stealth setting; onCreate replaces it with
	 * viewData.stealthMode when extras exist.
	 */
	protected boolean shouldUseStealthMode() {

		return false;
	}
}
