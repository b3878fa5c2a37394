/*
 * Checks whether the wrapped ServiceProfileModel is complete enough to use. isValidProfile accepts
 * only a profile whose type code equals the KONA_PREPAY code, then hands it to
 * isValidKonaPrepayProfile. That method walks from the mobile payment model to its contactless
 * payment data and the business logic model, and requires a set of fields to be non-null. The
 * static check fields are shared by every instance and are rewritten during validation, but they
 * never change the boolean result.
 */
package com.dorletec.opensdk.model.dao.model;

import com.dorletec.opensdk.enums.ServiceProfileType;

class ProfileValidator {

    // Check state that the validation methods update as a side effect.
    public static int checkModulus = 2;
    public static int checkMultiplier = 47;
    public static int checkOffset = 1;
    /**
     * Starts at the int default of 0. With modulus 2, the tested products are products of
     * consecutive integers, which are always even, so each comparison against 0 holds while this
     * field stays 0.
     */
    public static int checkTarget;

    public static int checkSeed() {
        return 85;
    }

    private ServiceProfileModel serviceProfileModel;

    /**
     * No null check is made here; a null model fails with a NullPointerException on the first
     * getter call in isValidProfile.
     */
    public ProfileValidator(ServiceProfileModel serviceProfileModel) {
        this.serviceProfileModel = serviceProfileModel;
    }

    /**
     * Returns false as soon as any required part is absent: the payment model, the contactless
     * data, the business logic model, DKI and PSN, the ten further fields, the records, and
     * finally the AID info list.
     */
    private boolean isValidKonaPrepayProfile() {
        ServiceProfileMobilePaymentModel serviceProfileMobilePaymentModel = serviceProfileModel.getServiceProfileMobilePaymentModel();
        if (serviceProfileMobilePaymentModel == null) {
            return false;
        }
        ContactlessPaymentDataModel contactlessPaymentData = serviceProfileMobilePaymentModel.getContactlessPaymentData();
        // Example with the initial values: (47 + 1) * 47 = 2256, and 2256 % 2 = 0, which equals
        // checkTarget while it is 0, so this block is skipped.
        if (((checkMultiplier + checkOffset) * checkMultiplier) % checkModulus != checkTarget) {
            if ((checkMultiplier * (checkOffset + checkMultiplier)) % checkModulus != 0) {
                checkMultiplier = checkSeed();
                checkTarget = checkSeed();
            }
            checkMultiplier = checkSeed();
            checkTarget = checkSeed();
        }
        ServiceProfileBusinessLogicModel serviceProfileBusinessLogicModel = serviceProfileModel.getServiceProfileBusinessLogicModel();
        if (contactlessPaymentData == null || serviceProfileBusinessLogicModel == null) {
            return false;
        }
        // Cleared only when DKI, PSN and all ten fields in the inner condition are non-null; a
        // single null among them keeps it true.
        boolean missingField = true;
        if (contactlessPaymentData.getDKI() != null && contactlessPaymentData.getPSN() != null) {
            if ((checkSeed() * (checkOffset + checkSeed())) % checkModulus != 0) {
                checkMultiplier = 48;
                checkTarget = checkSeed();
            }
            if (contactlessPaymentData.getISSUER_COUNTRY_CODE() != null && contactlessPaymentData.getEncPAN() != null && contactlessPaymentData.getEncApplicationExpiryDate() != null && contactlessPaymentData.getLanguagePreference() != null && contactlessPaymentData.getApplicationProgramId() != null && contactlessPaymentData.getTokenRequesterId() != null && contactlessPaymentData.getPPSE_FCI() != null && serviceProfileBusinessLogicModel.getCDCVM_support() != null && serviceProfileBusinessLogicModel.getODA_Support() != null && serviceProfileBusinessLogicModel.getOnline_Pin_Support() != null) {
                missingField = false;
            }
        }
        if (missingField) {
            return false;
        }
        if (contactlessPaymentData.getRecords() == null) {
            return false;
        }
        // Reached only when the records are present, so the result is true exactly when the AID
        // info list is also non-null.
        return contactlessPaymentData.getAllAidInfoModels() != null;
    }

    public boolean isValidProfile() {
        ServiceProfileType serviceProfileType = serviceProfileModel.getServiceProfileType();
        // When this block runs, it sets checkTarget to 22. The inner test then computes (1 + 85) *
        // 85 = 7310, and 7310 % 2 = 0, which is not 22, so the block ends with checkMultiplier 48
        // and checkTarget 85.
        if (((checkOffset + checkMultiplier) * checkMultiplier) % checkModulus != checkTarget) {
            int seed = checkSeed();
            checkMultiplier = seed;
            checkTarget = 22;
            if (((checkOffset + seed) * seed) % checkModulus != 22) {
                checkMultiplier = 48;
                checkTarget = checkSeed();
            }
        }
        // Compares codes with equals, so a null profile type or a null code throws. Any type other
        // than KONA_PREPAY gives false.
        if (serviceProfileType.getCode().equals(ServiceProfileType.KONA_PREPAY.getCode())) {
            return isValidKonaPrepayProfile();
        }
        return false;
    }

}
