/*
 * Pattern view that encrypts every cell as it is drawn and accumulates the ciphertext in the
 * shared IntentSettings object. addCellToPattern calls recordCell, sometimes first for a decoy
 * block, then for the real cell, before the superclass draws it. recordCell builds a 16-byte
 * block, encrypts it and appends it to viewData.cipherData. handleActionUp resets viewData and the
 * block count once a stroke ends, so setTransKeyViewData and setTransKeyCipher must be called
 * before the first touch.
 */
package com.quarira.transkey.pattern;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.quarira.transkey.IntentSettings;
import com.quarira.transkey.TransKeyCipher;
import com.quarira.transkey.pattern.zhanghai.PatternView;
import com.quarira.transkey.pattern.zhanghai.StringUtil2;
import com.quarira.transkey.support.Logger2;
import com.quarira.transkey.support.SecureRandomHelper;

public class TransKeyPatternView extends PatternView {

	private final String						className			= getClass().getSimpleName();
	/**
	 * Blocks appended in the current stroke, decoys included; sizes the growing cipherData array.
	 */
	private int									cellCount			= 0;
	/**
	 * Compared with nextInt(10), so about half of the cells get a decoy attempt.
	 */
	private final int							decoyThreshold		= 5;

	public TransKeyCipher						cipher;
	public IntentSettings						viewData;
	private View								self;

	public TransKeyPatternView(Context context) {
		this(context, null);
	}

	public void setLineColor(int color) {
		this.lineColor = color;
		this.pathColor = this.lineColor;
	}

	public void setPatternColor(int primaryColor, int secondaryColor) {
		this.primaryColor = primaryColor;
		this.secondaryColor = secondaryColor;
	}

	public void setTransKeyCipher(TransKeyCipher cipher) {
		this.cipher = cipher;
	}

	private void recordCell(StringUtil2 cell, Boolean isDecoy) {

		// Real cells, and decoys with random padding, go on unless their index is negative other
		// than -4; decoys without random padding are dropped.
		if (!isDecoy || viewData.useRandomPadding) {
			if (cell.index < 0 && cell.index != -4)
				return;
		}
		else {
			return; // Decoys are only added with random padding.
		}

		// Example: a real cell with index 2 gives bytes 11 and 3, then 14 random bytes, or zeros
		// without random padding.
		byte[] bArray = new byte[16];
		if (isDecoy) {
			bArray[0] = (byte) 0xff;
			bArray[1] = (byte) 0xff;
		} else {
			bArray[0] = (byte) 11;
			bArray[1] = (byte) (cell.index + 1);
		}

		if (viewData.useRandomPadding) {
			// Fill the rest of the block with random data.
			byte[] entropy = new byte[14];
			SecureRandomHelper.getInstance().nextBytes(entropy);
			System.arraycopy(entropy, 0, bArray, 2, 14);
		}

		try {
			byte[] enc = cipher.encryptData(bArray, 16);
			// Example: with two blocks stored, the third gets a 48-byte array, the old data copied
			// first and the new block after it.
			if (this.cellCount > 0) {
				byte[] temp = new byte[16 * (this.cellCount + 1)];
				System.arraycopy(this.viewData.cipherData, 0, temp, 0, this.viewData.cipherData.length);
				System.arraycopy(enc, 0, temp, this.viewData.cipherData.length, enc.length);
				this.viewData.cipherData = temp;
			} else {
				this.viewData.cipherData = enc;
			}
			// Decoys add to the block count but not to dataLength, so dataLength stays the number
			// of real cells.
			if (!isDecoy) {
				this.viewData.dataLength++;
			}
			this.cellCount++;
		} catch (Exception e) {
			Logger2.logDebug(className, e.getStackTrace().toString());
		}
	}

	@Override
	public void addCellToPattern(StringUtil2 newCell) {

		// Add decoy if matches threshold.
		if (SecureRandomHelper.getInstance().nextInt(10) < decoyThreshold) {
			// A decoy is recorded before the real cell, so it precedes it in cipherData.
			recordCell(newCell, true);
		}
		recordCell(newCell, false);
		super.addCellToPattern(newCell);
	}

	public TransKeyPatternView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TransKeyPatternView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.self = this;
	}

	@Override
	public void handleActionUp() {
		super.handleActionUp();

		// Reset the view data for the next pattern.
		viewData.reset();
		this.cellCount = 0;
	}

	@Override
	public void setInStealthMode(boolean inStealthMode) {
		super.setInStealthMode(inStealthMode);
	}

	public IntentSettings getTransKeyViewData() {
		return viewData;
	}

	public void setTransKeyViewData(IntentSettings viewData) {
		this.viewData = viewData;
	}

	public void setTalkBack(boolean talkBack) {
		this.talkBack = talkBack;
	}

	public TransKeyCipher getTransKeyCipher() {
		return this.cipher;
	}

}
