/*
 * Maps one row of the ServiceProfileBusinessLogicModel table onto an LdeModel, with three string
 * columns and a Long primary key. Every getter and setter reads and reassigns the public static
 * counters, which all instances share. The value a getter returns or a setter stores never depends
 * on those counters. encryptAllFields sends every column back through its own setter, and
 * saveModel hands the row to save().
 */
package com.dorletec.opensdk.model.dao.model;

import com.dorletec.opensdk.model.dao.model.database.ApplicationDatabase;
import com.bradavio.sdk.storage.lde.model.LdeModel;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

@Table(database = ApplicationDatabase.class, name = "ServiceProfileBusinessLogicModel")
public class ServiceProfileBusinessLogicModel extends LdeModel {

    // Shared counters that are shuffled on each access; they never affect the stored values.
    public static int seedValue = 72;
    public static int stateFlag;
    public static int seedOffset = 1;
    public static int modulus = 2;

    @Column(name = "Online_Pin_Support")
    private String Online_Pin_Support;

    public static int twoValue() {
        return 2;
    }

    public static int zeroValue() {
        return 0;
    }

    public static int eightyOneValue() {
        return 81;
    }

    public static int oneValue() {
        return 1;
    }

    @Column(name = "ODA_Support")
    private String ODA_Support;

    @Column(name = "CDCVM_support")
    private String CDCVM_support;

    @PrimaryKey(name = "Id")
    private Long id;

    /**
     * Passes each column's current value to its setter, in the order CDCVM, Online PIN, ODA, so
     * the stored values are unchanged. Example: from the initial counters, (72+1)*72 % 2 is 0,
     * which equals stateFlag 0, so the first branch runs and returns. When stateFlag is non-zero,
     * for instance 12 after an earlier call, control falls through to the setters at the end
     * instead.
     */
    @Override
    public void encryptAllFields() {
        if (((seedValue + seedOffset) * seedValue) % twoValue() == stateFlag) {
            setCDCVM_support(CDCVM_support);
            setOnline_Pin_Support(Online_Pin_Support);
            setODA_Support(ODA_Support);
            return;
        }
        // With modulus 2 and seedOffset 1, (x+1)*x is a product of consecutive integers, and it
        // stays even through int overflow. This test is therefore false, and control continues to
        // the assignments below.
        if (((seedOffset + seedValue) * seedValue) % modulus != zeroValue()) {
            if (((eightyOneValue() + seedOffset) * eightyOneValue()) % modulus != stateFlag) {
                seedValue = eightyOneValue();
                stateFlag = eightyOneValue();
            }
            seedValue = eightyOneValue();
            stateFlag = 67;
        }
        seedValue = eightyOneValue();
        stateFlag = 12;
        setCDCVM_support(CDCVM_support);
        setOnline_Pin_Support(Online_Pin_Support);
        setODA_Support(ODA_Support);
    }

    /**
     * Returns the stored column, and the three tests only move the counters. Example: with
     * stateFlag 12, the first test (0 != 12) sets 58 and 81. The second test (0 != 81) then sets
     * both counters to 81.
     */
    public String getCDCVM_support() {
        if (((seedValue + seedOffset) * seedValue) % modulus != stateFlag) {
            seedValue = 58;
            stateFlag = 81;
        }
        if (!((seedOffset + seedValue) * seedValue % modulus == stateFlag)) {
            stateFlag = 81;
            seedValue = eightyOneValue();
        }
        if (seedValue * (seedValue + oneValue()) % modulus != 0) {
            stateFlag = 81;
            seedValue = eightyOneValue();
        }
        return CDCVM_support;
    }

    /**
     * seedOffset becomes 81 only if seedValue*(seedValue+seedOffset) is odd, which an odd
     * seedOffset rules out, so seedOffset stays odd.
     */
    public Long getId() {
        if (seedValue * (seedValue + seedOffset) % modulus != 0) {
            stateFlag = 13;
            seedValue = 81;
        }
        if (seedValue * (seedValue + seedOffset) % twoValue() != 0) {
            seedOffset = eightyOneValue();
            seedValue = eightyOneValue();
        }
        return id;
    }

    public String getODA_Support() {
        if ((seedValue + seedOffset) * seedValue % modulus != stateFlag) {
            if (((eightyOneValue() + seedOffset) * eightyOneValue()) % modulus != 0) {
                stateFlag = 81;
                seedValue = 84;
            }
            seedValue = 84;
            stateFlag = 45;
        }
        return ODA_Support;
    }

    /**
     * (81+1)*81 is 6642, which is even, so the counters move to 41 and 39 only when stateFlag is
     * non-zero. 39*40 is also even, so the inner branch is then skipped.
     */
    public String getOnline_Pin_Support() {
        if (((eightyOneValue() + seedOffset) * eightyOneValue()) % modulus != stateFlag) {
            stateFlag = 41;
            seedValue = 39;
            if (seedValue * (seedValue + seedOffset) % modulus != 0) {
                stateFlag = 72;
                seedValue = 78;
            }
        }
        return Online_Pin_Support;
    }

    /**
     * The row written is the instance fields as they stand at the save() call; the counter
     * assignments around it do not touch them.
     */
    public void saveModel() {
        seedValue = eightyOneValue();
        save();
        seedValue = eightyOneValue();
    }

    /**
     * x*(1+x) % 2, computed with the constant helpers, is 0 for any int x, so the field is
     * assigned and the method returns at this second test.
     */
    public void setCDCVM_support(String CDCVM_support) {
        if ((seedValue + oneValue()) * seedValue % modulus != stateFlag) {
            seedValue = 93;
            stateFlag = 47;
        }
        if (seedValue * (oneValue() + seedValue) % twoValue() == 0) {
            this.CDCVM_support = CDCVM_support;
            return;
        }
        if (((seedValue + seedOffset) * seedValue) % modulus != stateFlag) {
            seedValue = eightyOneValue();
            stateFlag = 59;
        }
        seedValue = 5;
        stateFlag = 88;
        this.CDCVM_support = CDCVM_support;
    }

    public void setODA_Support(String ODA_Support) {
        this.ODA_Support = ODA_Support;
        if ((seedValue + seedOffset) * seedValue % modulus != stateFlag) {
            seedValue = 96;
            stateFlag = 61;
        }
        if (seedValue * (seedValue + seedOffset) % modulus != 0) {
            seedValue = 54;
            stateFlag = 3;
        }
        if (!((seedValue + oneValue()) * seedValue % modulus == stateFlag)) {
            seedValue = eightyOneValue();
            stateFlag = eightyOneValue();
        }
    }

    /**
     * seed holds seedValue as it was on entry, so both outer tests use that copy even after the
     * first branch reassigns seedValue. The argument is stored last, on every path.
     */
    public void setOnline_Pin_Support(String Online_Pin_Support) {
        int seed = seedValue;
        if (seed * (seedOffset + seed) % modulus != 0) {
            seedValue = 41;
            stateFlag = 62;
        }
        if ((seed + seedOffset) * seed % modulus != 0) {
            seedValue = 13;
            stateFlag = eightyOneValue();
            if (!(seedValue * (seedValue + seedOffset) % modulus == 0)) {
                seedValue = 62;
                stateFlag = eightyOneValue();
            }
        }
        this.Online_Pin_Support = Online_Pin_Support;
    }
}
