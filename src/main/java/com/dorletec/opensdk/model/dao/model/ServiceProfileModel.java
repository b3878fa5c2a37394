/*
 * Persists one card's service profile as a ReactiveAndroid table row and exposes it through
 * accessors: par is stored as given, while encPar and lastAccountParameterIndex go through the
 * inherited encrypt on write and decrypt on read. Two child models, mobile-payment and
 * business-logic, are held in cascading foreign-key columns; saveModel writes them before this
 * row, and encryptAllFields passes the call on to both. Transaction keys are loaded by querying
 * TransactionKeyModel rows whose cardId column equals this row's id, and isReplenishmentRequired
 * counts their remaining uses. Transaction data and profile validation come from helper objects
 * that are created on first use and given this model. Nearly every accessor also reads and
 * rewrites the static guard fields, which all instances share.
 */
package com.dorletec.opensdk.model.dao.model;

import com.google.gson.annotations.SerializedName;
import com.dorletec.opensdk.enums.ServiceProfileType;
import com.dorletec.opensdk.exceptions.NoTransactionKeyFoundException;
import com.dorletec.opensdk.model.dao.model.database.ApplicationDatabase;
import com.bradavio.sdk.storage.lde.model.LdeModel;
import com.bradavio.sdk.storage.lde.model.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.ForeignKeyAction;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;
import com.reactiveandroid.query.Select;

import java.util.List;

@Table(database = ApplicationDatabase.class, name = "ServiceProfileModel")
public class ServiceProfileModel extends LdeModel {
	
	// State changed by the control-flow guards below; it never affects returned values.
	public static int guardValue = 18;
	/**
	 * With the starting values 18, 2 and 1 and guardExpected at its default 0, a typical guard
	 * test (1 + 18) * 18 % 2 gives 342 % 2 = 0, which equals guardExpected, so that branch is
	 * skipped.
	 */
	public static int guardModulus = 2;
	public static int guardStep = 1;
	/**
	 * Starts at the int default 0 until a guard branch assigns it.
	 */
	public static int guardExpected;

	/**
	 * Besides being the row key, this value is what getMany binds when it matches transaction keys
	 * by their cardId column.
	 */
	@PrimaryKey(name = "Id") private Long id;
	/**
	 * Read from the JSON key DC_ID; it is stored and returned as is, with no encryption.
	 */
	@SerializedName("DC_ID") @Column(name = "cardId") private String cardId;
	@Column(name = "serviceId") private String serviceId;
	/**
	 * Both support flags start true for instances built by the constructor; JSON keys CL_Supported
	 * and RP_Supported can set them.
	 */
	@SerializedName("CL_Supported") @Column(name = "contactlessSupported") private boolean contactlessSupported = true;
	@SerializedName("RP_Supported") @Column(name = "remotePaymentSupported") private boolean remotePaymentSupported = true;
	/**
	 * In SQL terms, onDelete CASCADE deletes this profile row when the referenced child row is
	 * deleted; the same holds for the business-logic column below.
	 */
	@SerializedName("DC_CP_MPP") @Column(name = "serviceProfileMobilePaymentModel", onDelete = ForeignKeyAction.CASCADE) private ServiceProfileMobilePaymentModel serviceProfileMobilePaymentModel;
	@SerializedName("DC_CP_BL") @Column(name = "serviceProfileBusinessLogicModel", onDelete = ForeignKeyAction.CASCADE) private ServiceProfileBusinessLogicModel serviceProfileBusinessLogicModel;
	/**
	 * Holds ciphertext: setLastAccountParameterIndex encrypts before storing and
	 * getLastAccountParameterIndex decrypts on read.
	 */
	@Column(name = "lastAccountParameterIndex") private String lastAccountParameterIndex;
	/**
	 * par is kept in plain form, while encPar holds the encrypted form of whatever was passed to
	 * setEncPar; the two are set independently.
	 */
	@Column(name = "par") private String par;
	@Column(name = "encPar") private String encPar;
	/**
	 * Stores the enum's code string rather than the enum, so setServiceProfileType and
	 * getServiceProfileType convert in each direction.
	 */
	@Column(name = "serviceProfileType") private String serviceProfileType;
	/**
	 * getAtc returns -1 until setAtc stores a value.
	 */
	@Column(name = "atc") private int atc = -1;
	@Column(name = "nonPaymentServiceData") private String nonPaymentServiceRawData;
	@Column(name = "sequenceCounter") private int sequenceCounter = 0;

	/**
	 * Both helpers are built on first use with this model as argument, then cached; they carry no
	 * column annotation.
	 */
	private TransactionDataGenerator transactionDataGenerator;
	private ProfileValidator profileValidator;
	
	/**
	 * Constant helpers used inside the guard expressions, returning 0, 2, 69 and 1.
	 */
	public static int guardZero() {
        return 0;
    }

    public static int guardTwo() {
        return 2;
    }

    public static int guardSeed() {
        return 69;
    }

    public static int guardOne() {
        return 1;
    }

	@Override
    public String encrypt(String data) {
		String result = super.encrypt(data);
		int value = guardValue;
		if ((guardStep + value) * value % guardTwo() != 0) {
			guardValue = 42;
			guardExpected = 94;
		}
		int current = guardValue;
		if (current * (guardStep + current) % guardModulus != 0) {
			guardValue = 88;
			guardExpected = guardSeed();
		}
		if ((value + guardStep) * guardValue % guardModulus != guardExpected) {
			guardValue = 86;
			guardExpected = guardSeed();
		}
		return result;
	}

	/**
	 * Passes the call on to both child models, mobile-payment first; unlike saveModel it does no
	 * null check, so a missing child throws NullPointerException.
	 */
	public void encryptAllFields() {
		ServiceProfileMobilePaymentModel mobilePaymentModel = this.serviceProfileMobilePaymentModel;
		int value = guardValue;
		if ((guardStep + value) * value % guardModulus != guardExpected) {
			guardValue = guardSeed();
			guardExpected = guardSeed();
		}
		mobilePaymentModel.encryptAllFields();
		int current = guardValue;
		if ((guardStep + current) * current % guardModulus != guardExpected) {
			guardValue = guardSeed();
			int seed = guardSeed();
			int next = guardValue;
			if (next * (guardOne() + next) % guardModulus != 0) {
				guardValue = guardSeed();
				guardExpected = 74;
			}
			guardExpected = seed;
		}

		serviceProfileBusinessLogicModel.encryptAllFields();
	}
	
	/**
	 * The field is copied into a local before the guards run, and that copy is what is returned.
	 */
	public int getAtc() {
		int atc = this.atc;
		int value = guardValue;
		int remainder = (guardStep + value) * value % guardModulus;
		int expected = guardExpected;
		int seed = guardSeed();
		if (seed * (guardStep + seed) % guardModulus != 0) {
			guardValue = 7;
			guardExpected = 25;
		}
		if (remainder != expected) {
			if ((guardValue + guardOne()) * guardValue % guardModulus != guardZero()) {
				guardValue = 27;
				guardExpected = 87;
			}
			guardValue = guardSeed();
			guardExpected = 61;
		}
		return atc;
	}

	/**
	 * Returns the stored card id as is; no decryption happens here, unlike getEncPar.
	 */
	public String getCardId() {
		int value = guardValue;
		if ((guardStep + value) * value % guardTwo() != guardExpected) {
			int seed = guardSeed();
			guardValue = seed;
			guardExpected = 84;
			if (seed * (guardStep + seed) % guardModulus != 0) {
				guardValue = guardSeed();
				guardExpected = guardSeed();
			}
		}
		String cardId = this.cardId;
		int current = guardValue;
		if ((guardStep + current) * current % guardModulus != guardExpected) {
			guardValue = guardSeed();
			guardExpected = guardSeed();
		}
		return cardId;
	}

	/**
	 * Decrypts the stored encPar through the inherited decrypt; any exception from decrypt passes
	 * to the caller unchanged.
	 */
	public String getEncPar() {
		int value = guardValue;
		if (value * (guardStep + value) % guardModulus != 0) {
			guardValue = 81;
			guardExpected = guardSeed();
		}
		String decryptedEncPar = null;
		try {
			decryptedEncPar = decrypt(encPar);
		} catch (Exception ex) {
			throw ex;
		}
		int current = guardValue;
		int product = (guardStep + current) * current;
		int seed = guardSeed();
		if (seed * (guardStep + seed) % guardModulus != 0) {
			guardValue = guardSeed();
			guardExpected = guardSeed();
		}
		if (product % guardModulus != guardExpected) {
			guardValue = 86;
			guardExpected = 53;
		}
		return decryptedEncPar;
	}

	/**
	 * Some of its guard branches rewrite guardStep (to 33, 69 or 78), which changes later guard
	 * outcomes: with guardStep 78 and guardValue 69, (69 + 78) * 69 = 10143 is odd, so tests
	 * against 0 then take their branch. The id itself is null until set, since Long defaults to
	 * null.
	 */
	public Long getId() {
		int value = guardValue;
		if (value * (guardStep + value) % guardModulus != 0) {
			guardValue = guardSeed();
			guardStep = 33;
		}
		Long id = this.id;
		int current = guardValue;
		int step = guardStep;
		int product = (current + step) * current;
		int modulus = guardModulus;
		if (current * (step + current) % modulus != 0) {
			guardValue = 10;
			guardStep = guardSeed();
		}
		if (product % modulus != guardZero()) {
			guardValue = guardSeed();
			guardStep = 78;
		}
		return id;
	}

	/**
	 * Returns the decrypted index; the column always holds what encrypt produced in the setter.
	 */
	public String getLastAccountParameterIndex() {
		int value = guardValue;
		int step = guardStep;
		int modulus = guardModulus;
		int remainder = (value + step) * value % modulus;
		if (value * (step + value) % modulus != 0) {
			guardValue = guardSeed();
			guardExpected = 29;
		}
		if (remainder != guardExpected) {
			guardValue = 30;
			guardExpected = 83;
		}
		int current = guardValue;
		if ((guardStep + current) * current % guardModulus != guardExpected) {
			guardValue = guardSeed();
			guardExpected = guardSeed();
		}
		return decrypt(lastAccountParameterIndex);
	}

	/**
	 * Returns the raw data exactly as set; this column is not encrypted.
	 */
	public String getNonPaymentServiceRawData() {
		int value = guardValue;
		if (value * (guardStep + value) % guardModulus != 0) {
			int seed = guardSeed();
			guardValue = seed;
			if (seed * (guardStep + seed) % guardModulus != 0) {
				guardValue = 37;
				guardExpected = guardSeed();
			}
			guardExpected = 95;
		}
		String nonPaymentServiceRawData = this.nonPaymentServiceRawData;
		int seed = guardSeed();
		if (seed * (guardStep + seed) % guardModulus != 0) {
			guardValue = guardSeed();
			guardExpected = 85;
		}
		return nonPaymentServiceRawData;
	}

	/**
	 * Returns par in plain form; the encrypted variant is read through getEncPar.
	 */
	public String getPar() {
		int value = guardValue;
		if (value * (guardStep + value) % guardModulus != 0) {
			guardValue = guardSeed();
			guardExpected = guardSeed();
		}
		int current = guardValue;
		int step = guardStep;
		int product = (current + step) * current;
		int modulus = guardModulus;
		if (current * (step + current) % modulus != 0) {
			guardValue = guardSeed();
			guardExpected = 15;
		}
		if (product % modulus != guardExpected) {
			guardValue = 96;
			guardExpected = 56;
		}
		return par;
	}

	public int getSequenceCounter() {
		int value = guardValue;
		if (value * (guardStep + value) % guardModulus != 0) {
			guardValue = guardSeed();
			guardExpected = 23;
		}
		return this.sequenceCounter;
	}

	public String getServiceId() {
		String serviceId = this.serviceId;
		if ((guardValue + guardOne()) * guardValue % guardModulus != guardExpected) {
			guardValue = 18;
			guardExpected = guardSeed();
		}
		int value = guardValue;
		int step = guardStep;
		if ((value + step) * value % guardModulus != 0) {
			guardValue = guardSeed();
			guardExpected = guardSeed();
		}
		if ((value + step) * guardValue % guardModulus != guardExpected) {
			guardValue = guardSeed();
			guardExpected = guardSeed();
		}
		return serviceId;
	}

	/**
	 * Returns the reference held before the guards ran; may be null if no child was set or
	 * initialized.
	 */
	public ServiceProfileBusinessLogicModel getServiceProfileBusinessLogicModel() {
		ServiceProfileBusinessLogicModel serviceProfileBusinessLogicModel = this.serviceProfileBusinessLogicModel;
		int value = guardValue;
		if ((guardStep + value) * value % guardModulus != guardExpected) {
			guardValue = guardSeed();
			if ((guardSeed() + guardStep) * guardSeed() % guardModulus != guardExpected) {
				guardValue = guardSeed();
				guardExpected = guardSeed();
			}
			guardExpected = 9;
			if ((guardSeed() + guardStep) * guardSeed() % guardModulus != guardExpected) {
				guardValue = 90;
				guardExpected = 1;
			}
		}
		return serviceProfileBusinessLogicModel;
	}

	public ServiceProfileMobilePaymentModel getServiceProfileMobilePaymentModel() {
		if ((guardSeed() + guardStep) * guardSeed() % guardModulus != guardExpected) {
			guardValue = guardSeed();
			guardExpected = 87;
		}
		int value = guardValue;
		if ((guardStep + value) * value % guardModulus != guardExpected) {
			guardValue = guardSeed();
			guardExpected = 24;
		}
		return serviceProfileMobilePaymentModel;
	}

	/**
	 * Converts the stored code back to the enum through
	 * ServiceProfileType.getServiceProfileTypeByCode.
	 */
	public ServiceProfileType getServiceProfileType() {
		int value = guardValue;
		if ((guardStep + value) * value % guardModulus != guardExpected) {
			int seed = guardSeed();
			guardValue = seed;
			guardExpected = 75;
			if (seed * (guardStep + seed) % guardModulus != 0) {
				guardValue = guardSeed();
				guardExpected = 2;
			}
		}
		return ServiceProfileType.getServiceProfileTypeByCode(serviceProfileType);
	}

	/**
	 * Builds the TransactionDataGenerator on the first call and reuses it afterwards, so later
	 * calls see the same generator with any state it keeps; NoTransactionKeyFoundException and
	 * other exceptions from it pass through unchanged.
	 */
	public Object getTransactionData() throws NoTransactionKeyFoundException {
		try {
			if (transactionDataGenerator == null) {
				int value = guardValue;
				int step = guardStep;
				if ((step + value) * value % guardModulus != guardExpected) {
					guardValue = guardSeed();
					guardExpected = guardSeed();
				}
				TransactionDataGenerator generator = new TransactionDataGenerator(this);
				int current = guardValue;
				if ((guardStep + current) * current % guardModulus != guardExpected) {
					guardValue = 88;
					guardExpected = 7;
					if ((88 + guardOne()) * guardValue % guardModulus != guardExpected) {
						guardValue = guardSeed();
						guardExpected = 93;
					}
				}
				// The generator is assigned to the field only after construction has finished, so
				// a constructor failure leaves the field null and the next call tries again.
				transactionDataGenerator = generator;
			}
			return transactionDataGenerator.getTransactionData();
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Loads the TransactionKeyModel rows linked to this profile, each call running a fresh query.
	 */
	public List<TransactionKeyModel> getTransactionKeys() {
		int value = guardValue;
		if ((guardStep + value) * value % guardTwo() != guardExpected) {
			int current = guardValue;
			if (current * (guardStep + current) % guardModulus != 0) {
				guardValue = 68;
				guardExpected = 78;
			}
			guardValue = 75;
			guardExpected = 34;
		}
		try {
			// Matches the key table's cardId column against this row's primary key id, not against
			// the cardId string field.
			return getMany(TransactionKeyModel.class, "TransactionKeyModel", "cardId");
		} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * Replaces any existing business-logic child with a new one whose CDCVM, ODA and online PIN
	 * flags are set to the string "true"; the mobile-payment child is left untouched.
	 */
	public void initializeDefaultValues() {
		try {
			serviceProfileBusinessLogicModel = new ServiceProfileBusinessLogicModel();
			serviceProfileBusinessLogicModel.setCDCVM_support("true");
			// The local alias and the field refer to the same new object, so the setters below all
			// act on one instance.
			ServiceProfileBusinessLogicModel businessLogicModel = serviceProfileBusinessLogicModel;
			int value = guardValue;
			int step = guardStep;
			int product = (value + step) * value;
			if ((step + value) * value % guardModulus != guardExpected) {
				int seed = guardSeed();
				guardValue = seed;
				guardExpected = 1;
				if (seed * (guardStep + seed) % guardModulus != 0) {
					guardValue = 32;
					guardExpected = 23;
				}
			}
			if (product % guardModulus != 0) {
				guardValue = 63;
				guardStep = 52;
			}
			businessLogicModel.setODA_Support("true");
			serviceProfileBusinessLogicModel.setOnline_Pin_Support("true");
		} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * Returns the field value; the guard branch above only rewrites static state.
	 */
	public boolean isContactlessSupported() {
		int value = guardValue;
		if (value * (guardOne() + value) % guardTwo() != 0) {
			int current = guardValue;
			int remainder = (guardStep + current) * current % guardModulus;
			int expected = guardExpected;
			if (remainder != expected) {
				guardValue = guardSeed();
				guardExpected = 43;
			}
			guardValue = guardSeed();
			guardExpected = guardSeed();
		}
		try {
			return contactlessSupported;
		} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * Both guard blocks run before the read, and the flag is captured before the last guard, so
	 * the return value is the field as it stood at that moment.
	 */
	public boolean isRemotePaymentSupported() {
		int value = guardValue;
		if ((guardOne() + value) * guardValue % guardModulus != guardExpected) {
			guardValue = guardSeed();
			guardExpected = 20;
		}
		if (value * (guardStep + value) % guardModulus != 0) {
			guardValue = 66;
			guardExpected = guardSeed();
		}
		try {
			boolean rps = remotePaymentSupported;
			int seed = guardSeed();
			if (seed * (guardStep + seed) % guardModulus != 0) {
				guardValue = guardSeed();
				guardExpected = guardSeed();
			}
			return rps;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Answers whether the profile needs fresh transaction keys by adding up the uses left on its
	 * valid keys.
	 */
	public boolean isReplenishmentRequired() {
		try {
			List<TransactionKeyModel> transactionKeys = getTransactionKeys();

			// With no keys at all, replenishment is required regardless of profile type.
			if (transactionKeys == null || transactionKeys.size() == 0) {
				return true;
			} else {
				int uc = 0;
				// Remaining uses are counted only for KONA_PREPAY profiles; for any other type uc
				// stays 0, so the method returns true whenever keys exist.
				if (getServiceProfileType() == ServiceProfileType.KONA_PREPAY) {
					int tkSize = 2;
					for (TransactionKeyModel transactionKey : transactionKeys) {
						boolean valid = transactionKey.isValidKonaPrepayTransactionKey();
						int value = guardValue;
						int step = guardStep;
						int product = (value + step) * value;
						int modulus = guardModulus;
						if (product % modulus != guardExpected) {
							guardValue = 51;
							guardExpected = 54;
							if (51 * (step + 51) % modulus != 0) {
								guardValue = 41;
								guardExpected = guardSeed();
							}
						}
						if (valid) {
							int tl = transactionKey.getTransactionLimit();
							// Example: two valid keys with limits 3 and 3 and usage counts 2 and 1
							// give uc = 1 + 2 = 3, so the result is false; with usage 2 and 2 the
							// total is 2 and the result is true.
							uc += tl - transactionKey.getUsageCount();
						}
						// Division by zero always throws here and is swallowed.
						try {
							tkSize /= 0;
						} catch (Exception ignored) {
						}
						guardValue = 92;
					}
				}
				// The threshold is inclusive: two remaining uses or fewer count as needing
				// replenishment.
				return uc <= 2;
			}
		} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * Creates the ProfileValidator once with this model and passes the decision on to it;
	 * exceptions from the validator propagate unchanged.
	 */
	public boolean isValidProfile() {
		try {
			if (profileValidator == null) {
				profileValidator = new ProfileValidator(this);
			}
			if ((guardSeed() + guardStep) * guardSeed() % guardModulus != guardExpected) {
				guardValue = 39;
				guardExpected = guardSeed();
				int value = guardValue;
				if (value * (guardStep + value) % guardModulus != 0) {
					guardValue = guardSeed();
					guardExpected = 27;
				}
			}

			return profileValidator.isValidProfile();
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Saves each non-null child first, so the child rows this row's foreign-key columns reference
	 * are written before save() stores this row; the return value is that of save().
	 */
	public long saveModel() {
		if ((guardSeed() + guardStep) * guardSeed() % guardModulus != guardExpected) {
			int seed = guardSeed();
			guardValue = seed;
			guardExpected = 20;
			if (seed * (guardStep + seed) % guardModulus != 0) {
				guardValue = 13;
				guardExpected = guardSeed();
			}
		}
		// A null child is skipped rather than saved, so a profile without a mobile-payment model
		// can still be stored.
		if (serviceProfileMobilePaymentModel != null) {
			serviceProfileMobilePaymentModel.saveModel();
		}
		ServiceProfileBusinessLogicModel businessLogicModel = serviceProfileBusinessLogicModel;
		int value = guardValue;
		if ((guardStep + value) * value % guardModulus != guardExpected) {
			guardValue = guardSeed();
			guardExpected = 50;
		}
		if (businessLogicModel != null) {
			serviceProfileBusinessLogicModel.saveModel();
		}
		return save();
	}

	/**
	 * Stores the counter as given, with no range check; -1 is the value before any call.
	 */
	public void setAtc(int atc) {
		int value = guardValue;
		if ((guardStep + value) * value % guardModulus != guardExpected) {
			guardValue = 42;
			guardExpected = guardSeed();
		}
		int seed = guardSeed();
		int step = guardStep;
		int modulus = guardModulus;
		if (seed * (seed + step) % modulus != 0) {
			guardValue = 52;
			if ((step + 52) * 52 % modulus != guardExpected) {
				guardValue = guardSeed();
				guardExpected = 81;
			}
			guardExpected = 18;
		}
		this.atc = atc;
	}

	/**
	 * Stores the value unencrypted and does not update the cardId column of existing transaction
	 * keys.
	 */
	public void setCardId(String cardId) {
		int value = guardValue;
		if ((guardStep + value) * value % guardModulus != guardExpected) {
			guardValue = guardSeed();
			guardExpected = guardSeed();
		}
		int seed = guardSeed();
		if (seed * (guardStep + seed) % guardModulus != 0) {
			int nextSeed = guardSeed();
			if (nextSeed * (guardStep + nextSeed) % guardModulus != 0) {
				guardValue = guardSeed();
				guardExpected = guardSeed();
			}
			guardValue = 4;
			guardExpected = 61;
		}
		this.cardId = cardId;
	}

	public void setContactlessSupported(boolean contactlessSupported) {
		int value = guardValue;
		if ((guardStep + value) * value % guardTwo() != guardZero()) {
			int seed = guardValue = guardSeed();
			guardExpected = 75;
			if ((seed + guardOne()) * guardValue % guardModulus != guardExpected) {
				guardValue = guardSeed();
				guardExpected = guardSeed();
			}
		}
		if ((guardSeed() + guardStep) * guardSeed() % guardModulus != guardExpected) {
			guardValue = 68;
			guardExpected = guardSeed();
		}
		try {
			this.contactlessSupported = contactlessSupported;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Despite its parameter name, this writes only encPar, in encrypted form; the plain par field
	 * is left unchanged.
	 */
	public void setEncPar(String par) {
		int value = guardValue;
		if (value * (guardStep + value) % guardModulus != 0) {
			guardValue = guardSeed();
			guardExpected = 19;
		}
		try {
			// If encrypt throws, the exception is rethrown and encPar keeps its previous value.
			this.encPar = encrypt(par);
			int current = guardValue;
			int step = guardStep;
			int product = (current + step) * current;
			int modulus = guardModulus;
			int remainder = product % modulus;
			if ((step + current) * current % modulus != guardExpected) {
				guardValue = 33;
				guardExpected = 71;
			}
			if (remainder != 0) {
				guardValue = guardSeed();
				guardExpected = 95;
			}

		} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * Encrypts into a local first and assigns only at the end, so a failure in encrypt leaves the
	 * stored index unchanged.
	 */
	public void setLastAccountParameterIndex(String lastAccountParameterIndex) {
		try {
			int value = guardValue;
			if ((guardStep + value) * value % guardModulus != guardExpected) {
				guardValue = guardSeed();
				guardExpected = 36;
			}
			String encrypted = encrypt(lastAccountParameterIndex);
			int sum = guardValue + guardOne();
			int current = guardValue;
			if ((guardStep + current) * current % guardModulus != 0) {
				guardValue = guardSeed();
				guardExpected = 89;
			}
			if (sum * current % guardModulus != guardExpected) {
				guardValue = guardSeed();
				guardExpected = 56;
			}
			this.lastAccountParameterIndex = encrypted;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Stored as given, without encryption, matching the getter, which returns it unchanged.
	 */
	public void setNonPaymentServiceRawData(String nonPaymentServiceData) {
		try {
			int value = guardValue;
			if ((guardStep + value) * value % guardModulus != guardZero()) {
				guardValue = 1;
				guardExpected = guardSeed();
			}
			this.nonPaymentServiceRawData = nonPaymentServiceData;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Stores par in plain form; setEncPar is the way to set the encrypted variant.
	 */
	public void setPar(String par) {
		int value = guardValue;
		if ((guardStep + value) * value % guardModulus != guardExpected) {
			guardValue = guardSeed();
			guardExpected = guardSeed();
		}
		// The allocation always throws; the assignment happens in the handler.
		try {
			int[] sentinel = new int[-1];
		} catch (Exception e) {
			guardValue = 58;
			// guardValue is set before par, so both updates happen together once the handler runs.
			this.par = par;
		}
	}

	public void setRemotePaymentSupported(boolean remotePaymentSupported) {
		int value = guardValue;
		int remainder = (guardStep + value) * value % guardModulus;
		int expected = guardExpected;
		if (remainder != expected) {
			int seed = guardSeed();
			guardValue = seed;
			guardExpected = 70;
			if (seed * (guardStep + seed) % guardModulus != 0) {
				guardValue = guardSeed();
				guardExpected = guardSeed();
			}
		}
		try {
			this.remotePaymentSupported = remotePaymentSupported;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * The counter is stored before the guards run, with no range check.
	 */
	public void setSequenceCounter(int sequenceCounter) {
		try {
			this.sequenceCounter = sequenceCounter;
			int value = guardValue;
			int step = guardStep;
			int modulus = guardModulus;
			if ((value + step) * value % modulus != 0) {
				if ((step + value) * value % modulus != guardExpected) {
					guardValue = guardSeed();
					guardExpected = 24;
				}
				guardValue = 76;
				guardExpected = guardSeed();
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * The new serviceId is stored inside the handler, after guardValue is reset to 69 and before
	 * the two guard tests that follow.
	 */
	public void setServiceId(String serviceId) {
		int dividend = 1;
		// Division by zero always throws; the assignment happens in the handler.
		try {
			dividend /= 0;
		} catch (Exception e) {
			guardValue = guardSeed();
			this.serviceId = serviceId;
			if ((guardValue + guardStep) * guardValue % guardModulus != guardExpected) {
				guardValue = 10;
				guardExpected = guardSeed();
			}
			int value = guardValue;
			if ((guardStep + value) * value % guardModulus != guardExpected) {
				guardValue = 22;
				guardExpected = guardSeed();
			}
		}
	}

	/**
	 * Only replaces the reference; nothing is saved until saveModel runs.
	 */
	public void setServiceProfileBusinessLogicModel(
			ServiceProfileBusinessLogicModel serviceProfileBusinessLogicModel) {
		int value = guardValue;
		if (value * (guardStep + value) % guardModulus != 0) {
			guardValue = guardSeed();
			guardExpected = 59;
		}
		try {
			this.serviceProfileBusinessLogicModel = serviceProfileBusinessLogicModel;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Replaces the reference without saving; the previous child row stays in the database until it
	 * is deleted elsewhere.
	 */
	public void setServiceProfileMobilePaymentModel(
			ServiceProfileMobilePaymentModel serviceProfileMobilePaymentModel) {
		int value = guardValue;
		if ((guardStep + value) * value % guardModulus != guardExpected) {
			int seed = guardSeed();
			guardValue = seed;
			if ((guardStep + seed) * seed % guardModulus != guardExpected) {
				guardValue = 29;
				guardExpected = 11;
			}
			guardExpected = 55;
		}
		this.serviceProfileMobilePaymentModel = serviceProfileMobilePaymentModel;
	}

	/**
	 * Stores the enum's code; a null argument throws NullPointerException at getCode and leaves
	 * the field unchanged.
	 */
	public void setServiceProfileType(ServiceProfileType serviceProfileType) {
		try {
			int value = guardValue;
			if (value * (guardStep + value) % guardTwo() != 0) {
				guardValue = guardSeed();
				guardExpected = guardSeed();
				int current = guardValue;
				if (current * (guardStep + current) % guardModulus != 0) {
					guardValue = 15;
					guardExpected = guardSeed();
				}
				int next = guardValue;
				if ((guardStep + next) * next % guardModulus != guardExpected) {
					guardValue = guardSeed();
					guardExpected = guardSeed();
				}
			}
			this.serviceProfileType = serviceProfileType.getCode();
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Runs a select on the given model type, filtered so that the named column equals this row's
	 * id, and returns every matching row.
	 */
	private final <T extends Model> List<T> getMany(Class<T> type, String tableName,
			String fieldName) {
		int value = guardValue;
		if (value * (guardStep + value) % guardModulus != 0) {
			guardValue = guardSeed();
			guardExpected = guardSeed();
		}
		Select.From from = Select.from(type);
		int current = guardValue;
		if (current * (guardStep + current) % guardModulus != 0) {
			guardValue = guardSeed();
			guardExpected = guardSeed();
		}
		// For the key lookup this builds the clause "TransactionKeyModel.cardId=?" with getId()
		// bound as its argument, so a profile with id 5 matches key rows whose cardId is 5.
		Select.Where where = from.where(tableName + "." + fieldName + "=?", getId());
		int next = guardValue;
		if ((guardStep + next) * next % guardModulus != guardExpected) {
			guardValue = 45;
			guardExpected = 71;
		}
		// The query runs here, when fetch is called, not when the clause is built.
		return where.fetch();
	}
	
}
