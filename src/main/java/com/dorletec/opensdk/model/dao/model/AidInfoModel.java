/*
 * Maps one row of the aidInfoModel table in ApplicationDatabase through ReactiveAndroid
 * annotations. Each row holds an AID string, its application label and a link to its
 * ContactlessPaymentDataModel. The class extends LdeModel and implements its encryptAllFields hook
 * over the two string fields.
 */
package com.dorletec.opensdk.model.dao.model;

import com.dorletec.opensdk.model.dao.model.database.ApplicationDatabase;
import com.bradavio.sdk.storage.lde.model.LdeModel;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.ForeignKeyAction;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

@Table(name = "aidInfoModel", database = ApplicationDatabase.class)
public class AidInfoModel extends LdeModel {

    @PrimaryKey(name = "Id")
    private Long id;

    @Column(name = "aid")
    private String aid;

    @Column(name = "applicationLabel")
    private String applicationLabel;

    /**
     * Stored as the parent's id in contactlessPaymentDataModelId; CASCADE means deleting that
     * payment data row also deletes this row.
     */
    @Column(name = "contactlessPaymentDataModelId", onDelete = ForeignKeyAction.CASCADE)
    private ContactlessPaymentDataModel contactlessPaymentDataModel;

    public Long getId() {
        return id;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getApplicationLabel() {
        return applicationLabel;
    }

    public void setApplicationLabel(String applicationLabel) {
        this.applicationLabel = applicationLabel;
    }

    public ContactlessPaymentDataModel getContactlessPaymentDataModel() {
        return contactlessPaymentDataModel;
    }

    public void setContactlessPaymentDataModel(ContactlessPaymentDataModel contactlessPaymentDataModel) {
        this.contactlessPaymentDataModel = contactlessPaymentDataModel;
    }

    /**
     * Passes aid and applicationLabel back through their setters; id and the linked payment data
     * model are left out.
     */
    @Override
    public void encryptAllFields() {
        setAid(aid);
        setApplicationLabel(applicationLabel);
    }
}
