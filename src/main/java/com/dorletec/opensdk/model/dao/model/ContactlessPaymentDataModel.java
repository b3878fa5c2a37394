package com.dorletec.opensdk.model.dao.model;

import com.dorletec.opensdk.model.dao.model.database.ApplicationDatabase;
import com.bradavio.sdk.storage.lde.model.LdeModel;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;
import com.reactiveandroid.query.Select;

import java.util.List;

/**
 * Stored contactless payment data of a card profile, read from the profile's JSON by Gson: the
 * card's EMV data, its SFI records and its AIDs. The PAN and the expiry date are kept encrypted
 * (encPAN, encApplicationExpiryDate) once encryptAllFields has run.
 */
@Table(database = ApplicationDatabase.class, name = "ContactlessPaymentDataModel")
public class ContactlessPaymentDataModel extends LdeModel {
    @PrimaryKey(name = "Id")
    private Long id;
    @Column(name = "DKI")
    private String DKI;
    @Column(name = "PSN")
    private String PSN;
    @Column(name = "ISSUER_COUNTRY_CODE")
    private String ISSUER_COUNTRY_CODE;
    @Column(name = "PAN")
    private String PAN;
    @Column(name = "encPAN")
    private String encPAN;
    @Column(name = "applicationExpiryDate")
    private String applicationExpiryDate;
    @Column(name = "encApplicationExpiryDate")
    private String encApplicationExpiryDate;
    @Column(name = "languagePreference")
    private String languagePreference;
    @Column(name = "applicationProgramId")
    private String applicationProgramId;
    @Column(name = "tokenRequesterId")
    private String tokenRequesterId;
    @Column(name = "PPSE_FCI")
    private String PPSE_FCI;

    /** Rows of their own tables that point at this one; read from there once saved. */
    private List<SFIRecordModel> records;
    private List<AidInfoModel> aidInfoModels;

    public Long getId() {
        return id;
    }

    public String getDKI() {
        return DKI;
    }

    public String getPSN() {
        return PSN;
    }

    public String getISSUER_COUNTRY_CODE() {
        return ISSUER_COUNTRY_CODE;
    }

    public String getEncPAN() {
        return encPAN;
    }

    /** The PAN, decrypted from encPAN. */
    public String getPAN() {
        return encPAN != null ? decrypt(encPAN) : PAN;
    }

    public String getEncApplicationExpiryDate() {
        return encApplicationExpiryDate;
    }

    public void setEncApplicationExpiryDate(String encApplicationExpiryDate) {
        this.encApplicationExpiryDate = encApplicationExpiryDate;
    }

    /** The expiry date, decrypted from encApplicationExpiryDate. */
    public String getApplicationExpiryDate() {
        return encApplicationExpiryDate != null ? decrypt(encApplicationExpiryDate) : applicationExpiryDate;
    }

    public void setApplicationExpiryDate(String applicationExpiryDate) {
        this.applicationExpiryDate = applicationExpiryDate;
    }

    public String getLanguagePreference() {
        return languagePreference;
    }

    public String getApplicationProgramId() {
        return applicationProgramId;
    }

    public void setApplicationProgramId(String applicationProgramId) {
        this.applicationProgramId = applicationProgramId;
    }

    public String getTokenRequesterId() {
        return tokenRequesterId;
    }

    public String getPPSE_FCI() {
        return PPSE_FCI;
    }

    public List<SFIRecordModel> getRecords() {
        if (records == null && id != null) {
            records = Select.from(SFIRecordModel.class).where("contactlessPaymentDataModel=?", id).fetch();
        }
        return records;
    }

    public List<AidInfoModel> getAllAidInfoModels() {
        if (aidInfoModels == null && id != null) {
            aidInfoModels = Select.from(AidInfoModel.class).where("contactlessPaymentDataModelId=?", id).fetch();
        }
        return aidInfoModels;
    }

    /** Points the records and AIDs read with this data at it, so that they are saved as its rows. */
    public void performForeignKeyAssignment() {
        if (records != null) {
            for (SFIRecordModel record : records) {
                record.setContactlessPaymentDataModel(this);
            }
        }
        if (aidInfoModels != null) {
            for (AidInfoModel aidInfoModel : aidInfoModels) {
                aidInfoModel.setContactlessPaymentDataModel(this);
            }
        }
    }

    /** Moves the PAN and the expiry date into their encrypted fields, and encrypts the records. */
    @Override
    public void encryptAllFields() {
        if (PAN != null) {
            encPAN = encrypt(PAN);
            PAN = null;
        }
        if (applicationExpiryDate != null) {
            encApplicationExpiryDate = encrypt(applicationExpiryDate);
            applicationExpiryDate = null;
        }
        if (records != null) {
            for (SFIRecordModel record : records) {
                record.encryptAllField();
            }
        }
        if (aidInfoModels != null) {
            for (AidInfoModel aidInfoModel : aidInfoModels) {
                aidInfoModel.encryptAllFields();
            }
        }
    }

    /** Saves this row first, then the records and AIDs that point at it. */
    public void saveModel() {
        save();
        if (records != null) {
            for (SFIRecordModel record : records) {
                record.save();
            }
        }
        if (aidInfoModels != null) {
            for (AidInfoModel aidInfoModel : aidInfoModels) {
                aidInfoModel.save();
            }
        }
    }
}
