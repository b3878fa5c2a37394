/*
 * Maps one row of the ChangeDeviceCardInfoModel table to a card's status, download flag, par, card
 * id and prepaid type, and converts between that row and a ChangeDeviceCardInfoData object in both
 * directions. Most getters and setters also test arithmetic conditions on the public static opaque
 * fields and may overwrite opaqueValue and opaqueState, but the value they return or store never
 * depends on those tests. getChangeDeviceCardInfoData reads every field through the getters, while
 * setChangeDeviceCardInfoData writes every field except the id through the setters.
 */
package com.dorletec.opensdk.model.dao.model;

import com.dorletec.opensdk.enums.PrepaidServiceType;
import com.dorletec.opensdk.model.dao.model.database.ApplicationDatabase;
import com.dorletec.opensdk.model.data.ChangeDeviceCardInfoData;
import com.bradavio.sdk.storage.lde.model.LdeModel;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

/**
 * Each annotated field below becomes a column of this table in ApplicationDatabase, so renaming a
 * column name changes the stored schema.
 */
@Table(name = "ChangeDeviceCardInfoModel",database = ApplicationDatabase.class)
public class ChangeDeviceCardInfoModel extends LdeModel {

	public static int constantOne() {
		return 1;
	}

	public static int constantFiftySix() {
		return 56;
	}

	/**
	 * These statics are shared by every instance and are public and non-final, so any code can
	 * change them. Their initial values (divisor 2, state 0) decide which branches in the methods
	 * below run.
	 */
	public static  int opaqueDivisor = 2;
	public static  int opaqueState;
	public static int opaqueValue = 82;

	public static int constantZero() {
		return 0;
	}
public static  int opaqueOffset = 1;

	public static int constantTwo() {
		return 2;
	}

	

	/**
	 * The id is copied out by getChangeDeviceCardInfoData but never written by
	 * setChangeDeviceCardInfoData, which has no setter to call for it.
	 */
	@PrimaryKey(name = "Id")
	private Long id;

	@Column(name = "status")
	private String status;

	@Column(name = "isDownloaded")
	private boolean isDownloaded;

	@Column(name = "par")
	private String par;

	@Column(name = "cardId")
	private String cardId;

	/**
	 * The prepaid type is kept as its code string and turned back into a PrepaidServiceType only
	 * when it is read.
	 */
	@Column(name = "prepaidType")
	private String prepaidType;

	public Long getId() {
		// n*(n+1) multiplies two consecutive integers, so it is even, and it stays even even if it
		// overflows. With the initial value 82, 82*83 = 6806 and 6806 % 2 = 0, so this block is
		// skipped while the divisor stays 2.
		if(opaqueValue*(opaqueValue+opaqueOffset)%opaqueDivisor != 0) {
			opaqueValue = 57;
			opaqueState = 29;
		}
		return this.id;
	}

	public String getStatus() {
		// Every call leaves opaqueValue at 56. The test then gives 56*57 = 3192 and 3192 % 2 = 0,
		// so the else block does not run.
		opaqueValue = 58;
		opaqueValue = constantFiftySix();
		if(opaqueValue*(constantOne()+opaqueValue)%opaqueDivisor == 0) {
		} else {
			if((opaqueOffset+opaqueValue)*opaqueValue%opaqueDivisor != constantZero()) {
				opaqueValue = constantFiftySix();
				opaqueState = 33;
			}
			opaqueValue = constantFiftySix();
			opaqueState = constantFiftySix();
		}
		return this.status;
	}

	public boolean isDownloaded() {
		// the second check uses the value read before the first update
		int initialValue = opaqueValue;
		if(constantFiftySix()*(constantFiftySix()+opaqueOffset)%opaqueDivisor != 0) {
			opaqueValue = 71;
			opaqueState = 41;
		}
		if(initialValue*(opaqueOffset+initialValue)%opaqueDivisor != 0) {
			opaqueValue = 49;
			opaqueState = 38;
			if(constantFiftySix()*(constantFiftySix()+opaqueOffset)%opaqueDivisor != 0) {
				opaqueValue = 36;
				opaqueState = 29;
			}
		}
		return this.isDownloaded;
	}

	public String getPar() {
		// the sum is taken from the value read before the first update
		int initialSum = opaqueValue + constantOne();
		if(opaqueValue*(opaqueValue+opaqueOffset)%opaqueDivisor != 0) {
			opaqueValue = 94;
			opaqueState = 46;
		}
		// With opaqueValue 82, the product is 83*82, which is even, so it matches only while
		// opaqueState is 0. Any other state runs the else block, which sets both statics to 56.
		if(initialSum*opaqueValue%opaqueDivisor == opaqueState) {
		} else {
			if((opaqueOffset+opaqueValue)*opaqueValue%opaqueDivisor != constantZero()) {
				opaqueValue = 42;
				opaqueState = constantFiftySix();
			}
			opaqueValue = constantFiftySix();
			opaqueState = constantFiftySix();
		}
		return this.par;
	}

	public String getCardId() {
		if(opaqueValue*(opaqueOffset+opaqueValue)%opaqueDivisor != 0) {
			int nextValue = constantFiftySix();
			if((opaqueValue+constantOne())*opaqueValue%opaqueDivisor != constantZero()) {
				opaqueValue = 28;
				opaqueState = constantFiftySix();
			}
			opaqueValue = nextValue;
			opaqueState = 70;
		}
		if(opaqueValue*(opaqueOffset+opaqueValue)%opaqueDivisor != 0) {
			opaqueValue = constantFiftySix();
			opaqueState = constantFiftySix();
		}
		return this.cardId;
	}

	public PrepaidServiceType getPrepaidType() {
		if((opaqueOffset+opaqueValue)*opaqueValue%opaqueDivisor == constantZero()) {
		} else {
			// (56+1)*56 = 3192 gives 0 % 2, so this inner block runs only when opaqueState is
			// nonzero.
			if((constantFiftySix()+opaqueOffset)*constantFiftySix()%opaqueDivisor != opaqueState) {
				if(opaqueValue*(opaqueOffset+opaqueValue)%opaqueDivisor != 0) {
					opaqueValue = 97;
					opaqueState = constantFiftySix();
				}
				opaqueValue = constantFiftySix();
				opaqueState = 51;
			}
			opaqueValue = constantFiftySix();
			opaqueState = 40;
		}
		return PrepaidServiceType.getPrepaidServiceType(this.prepaidType);
	}


	public void setStatus(String status) {
		this.status = status;
		if((opaqueOffset+opaqueValue)*opaqueValue%opaqueDivisor != constantZero()) {
			opaqueValue = constantFiftySix();
			opaqueState = 40;
		}
	}

	/**
	 * Each getter called below repeats its own checks on the statics, so the static values can
	 * change between the copies.
	 */
	public ChangeDeviceCardInfoData getChangeDeviceCardInfoData() {
		if(opaqueValue*(opaqueOffset+opaqueValue)%opaqueDivisor == 0) {
		} else {
			opaqueValue = constantFiftySix();
			opaqueState = 7;
			if(opaqueValue*(opaqueOffset+opaqueValue)%opaqueDivisor != 0) {
				opaqueValue = 33;
				opaqueState = 17;
			}
		}
		ChangeDeviceCardInfoData changeDeviceCardInfoData = new ChangeDeviceCardInfoData();
		changeDeviceCardInfoData.setId(getId());
		changeDeviceCardInfoData.setIsDownloaded(isDownloaded());
		changeDeviceCardInfoData.setPar(getPar());
		changeDeviceCardInfoData.setStatus(getStatus());
		changeDeviceCardInfoData.setCardId(getCardId());
		changeDeviceCardInfoData.setPrepaidType(getPrepaidType());
		// The divisor here is always 2 from constantTwo, whatever opaqueDivisor holds.
		if(opaqueValue*(opaqueOffset+opaqueValue)%constantTwo() == 0) {
		} else {
			opaqueValue = 38;
			opaqueState = constantFiftySix();
		}
		return changeDeviceCardInfoData;
	}

	public void setIsDownloaded(boolean isDownloaded) {
		this.isDownloaded = isDownloaded;
	}

	public void setPar(String par) {
		// 56*57 = 3192 is even, so while the divisor is 2 the par is stored without changing the
		// statics.
		if(constantFiftySix()*(constantFiftySix()+opaqueOffset)%opaqueDivisor == 0) {
		} else {
			if(opaqueValue*(opaqueOffset+opaqueValue)%constantTwo() != 0) {
				opaqueValue = 5;
				opaqueState = 77;
			}
			if((opaqueOffset+opaqueValue)*opaqueValue%opaqueDivisor != constantZero()) {
				opaqueValue = 69;
				opaqueState = 48;
			}
			opaqueValue = 76;
			opaqueState = 4;
		}
		this.par = par;
	}

	public void setCardId(String cardId) {
		if(constantFiftySix()*(constantOne()+constantFiftySix())%opaqueDivisor != 0) {
			opaqueValue = constantFiftySix();
			opaqueState = constantFiftySix();
		}
		// This test matches only while opaqueState is 0. Otherwise opaqueValue becomes 47 and
		// opaqueState becomes 56.
		if((opaqueOffset+opaqueValue)*opaqueValue%constantTwo() == opaqueState) {
		} else {
			if((opaqueOffset+opaqueValue)*opaqueValue%opaqueDivisor != opaqueState) {
				opaqueValue = constantFiftySix();
				opaqueState = constantFiftySix();
			}
			opaqueValue = 47;
			opaqueState = constantFiftySix();
		}
		this.cardId = cardId;
	}	
	
	public void setPrepaidType(String prepaidType) {
		if(opaqueValue*(opaqueOffset+opaqueValue)%constantTwo() == constantZero()) {
		} else {
			opaqueValue = constantFiftySix();
			opaqueState = 13;
		}
		this.prepaidType = prepaidType;
	}

	public void setChangeDeviceCardInfoData(ChangeDeviceCardInfoData changeDeviceCardInfoData) {
		if((opaqueValue+constantOne())*opaqueValue%opaqueDivisor == opaqueState) {
		} else {
			opaqueValue = 12;
			opaqueState = constantFiftySix();
		}

		setStatus(changeDeviceCardInfoData.getStatus());
		setIsDownloaded(changeDeviceCardInfoData.isDownloaded());
		setPar(changeDeviceCardInfoData.getPar());
		setCardId(changeDeviceCardInfoData.getCardId());
		// If the incoming prepaid type is null, getCode throws a NullPointerException. The earlier
		// setters have already run by then, so their fields are already overwritten.
		setPrepaidType(changeDeviceCardInfoData.getPrepaidType().getCode());
	}
}
