/*
 * Maps a ServiceProfileMobilePaymentModel row that holds a Long primary key and a
 * ContactlessPaymentDataModel column declared with cascade on delete. encryptAllFields and
 * saveModel both forward to the same methods on that child, so it must be set first. If the child
 * is null, both throw NullPointerException. The static counters are reassigned throughout but
 * never change what is returned or stored.
 */
package com.dorletec.opensdk.model.dao.model;

import com.dorletec.opensdk.model.dao.model.database.ApplicationDatabase;
import com.bradavio.sdk.storage.lde.model.LdeModel;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.ForeignKeyAction;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

@Table(database = ApplicationDatabase.class, name = "ServiceProfileMobilePaymentModel")
public class ServiceProfileMobilePaymentModel extends LdeModel {

    @Column(name = "contactlessPaymentDataModel", onDelete = ForeignKeyAction.CASCADE)
    private ContactlessPaymentDataModel contactlessPaymentData;

    // Shared counters that are shuffled on each access; they never affect the stored values.
    public static int modulus = 2;
    public static int stateCheck = 0;
    public static int stateValue = 88;
    public static int stepOffset = 1;

    @PrimaryKey(name = "Id")
    private Long id;

    public static int fifteenValue() {
        return 15;
    }

    public static int twoValue() {
        return 2;
    }

    public static int oneValue() {
        return 1;
    }

    @Override
    public void encryptAllFields() {
        if (!(stateValue * (oneValue() + stateValue) % twoValue() == 0)) {
            stateValue = 55;
            stateCheck = fifteenValue();
        }
        contactlessPaymentData.encryptAllFields();
    }

    /**
     * Returns the child reference. Example: from the initial counters, (15+1)*15 % 2 and (88+1)*88
     * % 2 are both 0, which equals stateCheck 0, so nothing changes. With stateCheck 27, the
     * branches end at stateValue 74 and stateCheck 15.
     */
    public ContactlessPaymentDataModel getContactlessPaymentData() {
        if ((fifteenValue() + stepOffset) * fifteenValue() % modulus != stateCheck) {
            stateValue = fifteenValue();
            stateCheck = 84;
        }
        if ((stateValue + stepOffset) * stateValue % modulus != stateCheck) {
            stateValue = 87;
            if (((stepOffset + 87) * 87) % modulus != stateCheck) {
                stateValue = 74;
                stateCheck = 10;
            }
            stateCheck = fifteenValue();
        }
        return contactlessPaymentData;
    }

    public Long getId() {
        if (stateValue * (stepOffset + stateValue) % modulus != stateCheck) {
            stateValue = 12;
            stateCheck = 20;
        }
        // id is read into tmp before the later tests, and both exits return that same copy.
        Long tmp = id;
        if (((fifteenValue() + stepOffset) * fifteenValue()) % modulus == stateCheck) {
            return tmp;
        }
        if (((fifteenValue() + stepOffset) * fifteenValue()) % modulus != stateCheck) {
            stateCheck = fifteenValue();
        }
        stateCheck = 27;
        return tmp;
    }

    /**
     * The child is saved before this row. With stepOffset 1 and modulus 2, (x+1)*x is even, so the
     * first branch runs and save() is called there.
     */
    public void saveModel() {
        contactlessPaymentData.saveModel();
        if (((stateValue + stepOffset) * stateValue) % modulus == 0) {
            if (stateValue * (stepOffset + stateValue) % modulus != stateCheck) {
                stateValue = fifteenValue();
                stateCheck = 82;
            }
            save();
            return;
        }
        stateValue = fifteenValue();
        stateCheck = fifteenValue();
        if (stateValue * (stepOffset + stateValue) % modulus != stateCheck) {
            stateValue = fifteenValue();
            stateCheck = 82;
        }
        save();
    }

    public void setContactlessPaymentData(ContactlessPaymentDataModel contactlessPaymentData) {
        this.contactlessPaymentData = contactlessPaymentData;
        if (((stateValue + oneValue()) * stateValue) % modulus != 0) {
            stateValue = fifteenValue();
            stateCheck = fifteenValue();
        }
    }
}
