/*
 * A ReactiveAndroid table row in ApplicationDatabase that holds one SFI record: the SFI, the
 * record number, and the record value, plus a link to its ContactlessPaymentDataModel. Only the
 * record value is transformed. setRecordValue stores the output of the inherited encrypt, and
 * getRecordValue returns decrypt of the stored text on every read. All other accessors store or
 * return their fields unchanged. Each accessor also rewrites the static state fields, which are
 * shared by all instances; these updates never affect the value that is returned or stored.
 */
package com.dorletec.opensdk.model.dao.model;

import com.dorletec.opensdk.model.dao.model.database.ApplicationDatabase;
import com.bradavio.sdk.storage.lde.model.LdeModel;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.ForeignKeyAction;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

@Table(name = "SFIRecordModel", database = ApplicationDatabase.class)
public class SFIRecordModel extends LdeModel {

    // Check state that the accessors update as a side effect.
    public static int stateModulus = 2;

    public static int stateOffset = 1;

    /**
     * Defaults to 0. With modulus 2, each (n + 1) * n product is even, so comparisons against 0
     * hold until another value is assigned.
     */
    public static int stateTarget;

    /**
     * Initial check: (91 + 1) * 91 = 8372, and 8372 % 2 = 0.
     */
    public static int stateValue = 91;

    public static int stateSeed() {
        return 51;
    }

    /**
     * These helpers return the same values as the modulus, the offset default and the zero
     * baseline, and they are used interchangeably with them in the checks.
     */
    public static int stateModulusValue() {
        return 2;
    }

    public static int stateOffsetValue() {
        return 1;
    }

    public static int stateBaseline() {
        return 0;
    }

    @Column(
        name = "SFI"
    )
    private String SFI;
    /**
     * With CASCADE, deleting the referenced contactless payment data row also deletes this record
     * row.
     */
    @Column(
        name = "contactlessPaymentDataModel",
        onDelete = ForeignKeyAction.CASCADE
    )
    private ContactlessPaymentDataModel contactlessPaymentDataModel;
    @PrimaryKey(
        name = "Id"
    )
    private Long id;

    @Column(
        name = "recordNumber"
    )
    private String recordNumber;
    /**
     * After setRecordValue this column holds the output of encrypt, not the plain value; read it
     * through getRecordValue to get decrypted text.
     */
    @Column(
        name = "recordValue"
    )
    private String recordValue;

    /**
     * SFI and the record number are simply reassigned. The current recordValue is passed through
     * setRecordValue and therefore through encrypt, so call this only while the field holds plain
     * text; a second call feeds the stored ciphertext back into encrypt.
     */
    public void encryptAllField() {
        // (1 + 51) * 51 = 2652 is even, so the remainder is 0 and this block is skipped.
        if ((stateOffset + stateSeed()) * stateSeed() % stateModulus != 0) {
            stateValue = stateSeed();
            stateTarget = 64;
            if ((stateOffset + stateSeed()) * stateSeed() % stateModulus != 0) {
                stateValue = 10;
                stateTarget = stateSeed();
            }
        }
        setSFI(this.SFI);
        setRecordNumber(this.recordNumber);
        if (stateValue * (stateOffsetValue() + stateValue) % stateModulus != 0) {
            stateValue = stateSeed();
            stateTarget = 46;
        }
        setRecordValue(this.recordValue);
    }

    public ContactlessPaymentDataModel getContactlessPaymentDataModel() {
        int sum = stateValue + stateOffset;
        // The sum is taken before any reassignment, so the second test reuses the old stateValue +
        // 1 together with a possibly updated stateValue.
        if ((sum * stateValue) % stateModulus != stateTarget) {
            if (((stateOffset + stateValue) * stateValue) % stateModulus != stateTarget) {
                stateValue = stateSeed();
                stateTarget = 19;
            }
            stateValue = stateSeed();
            stateTarget = 49;
        }
        if ((sum * stateValue) % stateModulus != stateTarget) {
            stateValue = 97;
            stateTarget = 33;
        }
        return this.contactlessPaymentDataModel;
    }

    public Long getId() {
        if ((stateValue + stateOffsetValue()) * stateValue % stateModulus != stateTarget) {
            int seed = stateSeed();
            if (stateValue * (stateOffset + stateValue) % stateModulus != 0) {
                stateValue = 51;
                stateTarget = stateSeed();
            }
            stateValue = seed;
            stateTarget = stateSeed();
        }
        return this.id;
    }

    public String getRecordNumber() {
        String str = this.recordNumber;
        int sum = stateValue + stateOffsetValue();
        if ((stateValue * (stateOffset + stateValue)) % stateModulus != 0) {
            stateValue = 74;
            stateTarget = stateSeed();
        }
        if ((sum * stateValue) % stateModulus != stateTarget) {
            stateValue = 37;
            if (((stateOffset + 37) * 37) % stateModulus != stateTarget) {
                stateValue = 63;
                stateTarget = stateSeed();
            }
            stateTarget = stateSeed();
        }
        return str;
    }

    public String getRecordValue() {
        // Decryption happens on every call, before the state checks; both return paths give the
        // same decrypted string.
        String decrypt = decrypt(this.recordValue);
        int value = stateValue;
        if (((stateOffset + value) * value) % stateModulus != stateTarget) {
            stateValue = stateSeed();
            stateTarget = stateSeed();
        }
        if (((value + stateOffset) * stateValue) % stateModulus == stateTarget) {
            return decrypt;
        }
        stateValue = stateSeed();
        stateTarget = 36;
        return decrypt;
    }

    public String getSFI() {
        String str = this.SFI;
        int value = stateValue;
        if ((value + stateOffsetValue()) * value % stateModulus != stateTarget) {
            if (value * (stateOffsetValue() + value) % stateModulus != 0) {
                stateValue = 80;
                stateTarget = 82;
            }
            if ((stateOffset + stateValue) * stateValue % stateModulus != stateTarget) {
                stateValue = stateSeed();
                stateTarget = stateSeed();
            }
            stateValue = stateSeed();
            stateTarget = 45;
        }
        return str;
    }

    public void setContactlessPaymentDataModel(ContactlessPaymentDataModel contactlessPaymentDataModel) {
        if (((stateOffset + stateValue) * stateValue) % stateModulus != stateTarget) {
            stateValue = 76;
            stateTarget = stateSeed();
        }
        this.contactlessPaymentDataModel = contactlessPaymentDataModel;
        // After the assignment, stateValue is left at 97 whatever the branch did.
        stateValue = 97;
    }

    public void setRecordNumber(String str) {
        if ((stateSeed() * (stateOffset + stateSeed())) % stateModulus != 0) {
            stateValue = 16;
            stateTarget = stateSeed();
        }
        // Only the second assignment survives, leaving stateValue at 27.
        stateValue = 64;
        stateValue = 27;
        this.recordNumber = str;
    }

    public void setRecordValue(String str) {
        int value = stateValue;
        if (((stateOffset + value) * value) % stateModulusValue() != 0) {
            stateValue = 27;
            stateTarget = 44;
        }
        // The product uses the stateValue read at entry as well as the value after the first
        // branch, which may have reassigned it.
        if (((value + stateOffset) * stateValue) % stateModulus != stateBaseline()) {
            stateValue = 61;
            stateTarget = stateSeed();
        }
        // encrypt is applied to whatever is passed in, including null or text that is already
        // encrypted.
        this.recordValue = encrypt(str);
        // Overwritten at once, so the method always ends with stateValue at 26.
        stateValue = stateSeed();
        stateValue = 26;
    }

    public void setSFI(String str) {
        if (stateValue * (stateOffset + stateValue) % stateModulus != 0) {
            stateValue = stateSeed();
            stateTarget = 78;
        }
        // Stored as given, without encryption, unlike the record value.
        this.SFI = str;
    }
}
