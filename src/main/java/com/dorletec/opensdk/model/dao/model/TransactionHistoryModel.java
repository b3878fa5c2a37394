/*
 * Stores one wallet transaction-history record as a ReactiveAndroid table row, with most columns
 * holding text produced by the encrypt method inherited from LdeModel. setTransactionHistoryData
 * copies a WalletTransactionHistory into the row through the setters, and
 * getTransactionHistoryData builds a new WalletTransactionHistory by calling each getter, which
 * runs decrypt where the setter ran encrypt. Integer values are stored as their decimal text and
 * parsed back on reading. Each accessor also runs arithmetic checks on the static fields one,
 * counter, expected and modulus, which every instance shares. Each check takes n*(n+1) modulo 2,
 * which is 0 for any int n, and compares it with expected. While no other code changes these
 * public fields, no branch body runs, and counter is the only field that changes.
 */
package com.dorletec.opensdk.model.dao.model;

import com.dorletec.opensdk.model.dao.model.database.ApplicationDatabase;
import com.dorletec.opensdk.model.data.WalletTransactionHistory;
import com.bradavio.sdk.storage.lde.model.LdeModel;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

/**
 * Maps each instance to one row of the transactionHistoryModel table in ApplicationDatabase. Five
 * columns hold encrypted text: transactionType, atc, transactionAmount, unpredictableNumberInGpo
 * and utcTimeStamp. cardId, isSentForReplenishment and Id are stored as given.
 */
@Table(database = ApplicationDatabase.class, name = "transactionHistoryModel")
public class TransactionHistoryModel extends LdeModel {
    // Shared state for the arithmetic checks below; these checks never change the stored column values.
    public static int one = 1;
    /**
     * Starts at 70, which gives 70*71 = 4970 with remainder 0 modulo 2. The product of two
     * consecutive ints is even even after overflow, because its lowest bit is 0.
     */
    public static int counter = 70;
    /**
     * Starts at 0, the int default, so every "!= expected" test is false while it keeps that
     * value.
     */
    public static int expected;
    /**
     * Divisor for every check. With 2, the remainder of any even product is 0.
     */
    public static int modulus = 2;

    @Column(name = "transactionType")
    private String transactionType;

    /**
     * Holds the encrypted decimal text of the int passed to setAtc, for example encrypt("12") for
     * 12.
     */
    @Column(name = "atc")
    private String atc;

    /**
     * Kept as a plain boolean and not passed through encrypt.
     */
    @Column(name = "isSentForReplenishment")
    private boolean isSentForReplenishment;

    @Column(name = "transactionAmount")
    private String transactionAmount;

    /**
     * Kept exactly as setCardId received it, without encryption, unlike the columns around it.
     */
    @Column(name = "cardId")
    private String cardId;

    @Column(name = "unpredictableNumberInGpo")
    private String unpredictableNumberInGpo;

    /**
     * Primary key column "Id". This class has no setter for it, and getId returns it as is.
     */
    @PrimaryKey(name = "Id")
    private Long id;

    @Column(name = "utcTimeStamp")
    private String utcTimeStamp;

    /**
     * These constants are used only as operands in the checks. For example 19*(19+1) = 380, which
     * has remainder 0 modulo 2.
     */
    public static int constantOne() {
        return 1;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantNineteen() {
        return 19;
    }

    /**
     * Decrypts the stored text and parses it as a decimal int. If the decrypted text is not a
     * valid int, such as "12a", Integer.parseInt throws NumberFormatException, and that exception
     * reaches the caller unchanged.
     */
    public int getAtc()
    {
        // 19*20 = 380 is even, so this test is false and the whole block is skipped.
        if ((constantNineteen() * (constantNineteen() + TransactionHistoryModel.one)) % TransactionHistoryModel.modulus != 0) {
            if (((TransactionHistoryModel.counter + TransactionHistoryModel.one) * TransactionHistoryModel.counter) % TransactionHistoryModel.modulus != TransactionHistoryModel.expected) {
                TransactionHistoryModel.counter = 14;
                TransactionHistoryModel.expected = 9;
            }
            if ((TransactionHistoryModel.counter * (TransactionHistoryModel.counter + TransactionHistoryModel.one)) % TransactionHistoryModel.modulus != 0) {
                TransactionHistoryModel.counter = 40;
                TransactionHistoryModel.expected = 5;
            }
            TransactionHistoryModel.counter = 13;
            TransactionHistoryModel.expected = constantNineteen();
        }
        String decryptedValue;
        try {
            decryptedValue = this.decrypt(this.atc);
        }
        catch (Exception cause) {
            // Rethrows the same exception object, so callers see the original failure from
            // decrypt.
            throw cause;
        }
        try {
            return Integer.parseInt(decryptedValue);
        }
        catch (Exception ex2) {
            throw ex2;
        }
    }

    /**
     * Returns the field as setCardId stored it. Unlike the other text getters, it does not call
     * decrypt.
     */
    public String getCardId() {
        try {

            // With counter at 70 the product is 4970 and the remainder is 0, which equals
            // expected, so counter and expected keep their values.
            if (((TransactionHistoryModel.counter * (TransactionHistoryModel.counter + TransactionHistoryModel.one)) % TransactionHistoryModel.modulus != TransactionHistoryModel.expected)) {
                TransactionHistoryModel.counter = constantNineteen();
                TransactionHistoryModel.expected = 68;
            }
            if (((((constantNineteen() + TransactionHistoryModel.one) * constantNineteen()) % TransactionHistoryModel.modulus != TransactionHistoryModel.expected))) {
                TransactionHistoryModel.counter = 14;
                TransactionHistoryModel.expected = 6;
            }
            return cardId;

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Returns the key unchanged. The checks only read and write the static fields and never touch
     * id.
     */
    public Long getId() {
        try {
            // At the starting values temp = 71*70 = 4970. Remainder 0 fails both tests below, so
            // one keeps the value 1 that the other checks rely on.
            int temp = (TransactionHistoryModel.counter + TransactionHistoryModel.one) * TransactionHistoryModel.counter;
            if ((temp % TransactionHistoryModel.modulus) != TransactionHistoryModel.expected) {
                TransactionHistoryModel.counter = constantNineteen();
                TransactionHistoryModel.expected = 61;
            }

            if (((temp % (TransactionHistoryModel.modulus)) != 0)) {

                temp = constantNineteen();
                if (((TransactionHistoryModel.counter + constantOne()) * TransactionHistoryModel.counter) % TransactionHistoryModel.modulus != TransactionHistoryModel.expected) {
                    TransactionHistoryModel.counter = constantNineteen();
                    TransactionHistoryModel.expected = 54;
                }

                TransactionHistoryModel.counter = temp;
                TransactionHistoryModel.one = 68;
            }
            return this.id;

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Returns the decrypted amount as text. The amount is never parsed, so any string format that
     * encrypt and decrypt carry survives.
     */
    public String getTransactionAmount() {

        // Captures counter before the first branch can change it. The second test therefore
        // multiplies the old value plus one by the current value, and the two are equal when the
        // branch is skipped.
        int temp = TransactionHistoryModel.counter;

        if (((TransactionHistoryModel.one + TransactionHistoryModel.counter) * TransactionHistoryModel.counter) % TransactionHistoryModel.modulus != TransactionHistoryModel.expected) {
            TransactionHistoryModel.counter = 35;
            TransactionHistoryModel.expected = 44;
        }

        if ((temp + constantOne()) * TransactionHistoryModel.counter % TransactionHistoryModel.modulus != TransactionHistoryModel.expected) {
            TransactionHistoryModel.counter = constantNineteen();
            TransactionHistoryModel.expected = 53;

            if ((TransactionHistoryModel.one + constantNineteen()) * constantNineteen() % TransactionHistoryModel.modulus != TransactionHistoryModel.expected) {
                TransactionHistoryModel.counter = 69;
                TransactionHistoryModel.expected = constantNineteen();
            }
        }
        try {
            return this.decrypt(this.transactionAmount);
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Calls every getter in turn. A NumberFormatException from getAtc or
     * getUnpredictableNumberInGpo, or any decrypt failure, stops the build, so no partly filled
     * object is returned.
     */
    public WalletTransactionHistory getTransactionHistoryData() {
        try {
            WalletTransactionHistory walletTransactionHistory = new WalletTransactionHistory();
            walletTransactionHistory.setAtc(this.getAtc());

            walletTransactionHistory.setTransactionType(this.getTransactionType());

            // At the starting values counter*(counter+1) is even, so this branch is skipped and
            // counter stays as the earlier getters left it.
            if ((TransactionHistoryModel.counter * (TransactionHistoryModel.one + TransactionHistoryModel.counter)) % TransactionHistoryModel.modulus != 0) {
                TransactionHistoryModel.counter = constantNineteen();
                TransactionHistoryModel.expected = 37;
            }
            walletTransactionHistory.setTransactionAmount(this.getTransactionAmount());

            walletTransactionHistory.setCardId(this.getCardId());
            walletTransactionHistory.setIsSentForReplenishment(this.isSentForReplenishment());

            if ((TransactionHistoryModel.counter + constantOne()) * TransactionHistoryModel.counter % constantTwo() != TransactionHistoryModel.expected) {
                TransactionHistoryModel.counter = 54;
                TransactionHistoryModel.expected = 92;
            }
            walletTransactionHistory.setUnpredictableNumberInGpo(this.getUnpredictableNumberInGpo());
            // The id is copied here, but setTransactionHistoryData does not copy it back. A round
            // trip through both methods therefore leaves this row's key unchanged.
            walletTransactionHistory.setId(this.getId());

            walletTransactionHistory.setUtcTimeStamp(this.getUtcTimeStamp());

            return walletTransactionHistory;

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Decrypts the stored type text. temp is read before the first branch, so the second test uses
     * (temp+1)*temp, which is always even.
     */
    public String getTransactionType() {

        int temp = TransactionHistoryModel.counter;

        if ((TransactionHistoryModel.counter * (TransactionHistoryModel.one + TransactionHistoryModel.counter)) % TransactionHistoryModel.modulus != 0) {
            TransactionHistoryModel.counter = constantNineteen();
            TransactionHistoryModel.expected = constantNineteen();
        }


        if ((temp + TransactionHistoryModel.one) * temp % TransactionHistoryModel.modulus != TransactionHistoryModel.expected) {
            if ((constantNineteen() + constantOne()) * constantNineteen() % TransactionHistoryModel.modulus != TransactionHistoryModel.expected) {
                TransactionHistoryModel.counter = 4;
                TransactionHistoryModel.expected = 25;
            }

            TransactionHistoryModel.counter = 98;
            TransactionHistoryModel.expected = constantNineteen();
        }
        try {
            // Any exception from decrypt is rethrown as is.
            return this.decrypt(this.transactionType);
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * The try block always fails and the catch block ends by setting counter to 19. After that,
     * the method decrypts the stored text and parses it as a decimal int, as getAtc does.
     */
    public int getUnpredictableNumberInGpo() {
        try {
            // Always throws, so the catch block below always runs.
            int[] integerList = new int[-1];

        } catch (Exception ex) {

            // temp is fixed at 19 before the branch. Whatever the branch assigns, counter ends as
            // 19 after this block.
            int temp = constantNineteen();
            if (((TransactionHistoryModel.counter + TransactionHistoryModel.one) * TransactionHistoryModel.counter) % TransactionHistoryModel.modulus != TransactionHistoryModel.expected) {
                TransactionHistoryModel.counter = constantNineteen();
                TransactionHistoryModel.expected = constantNineteen();
            }
            TransactionHistoryModel.counter = temp;


        }
        // Non-numeric decrypted text makes this parse throw NumberFormatException, which reaches
        // the caller directly because this line is outside any try block.
        return Integer.parseInt(this.decrypt(this.unpredictableNumberInGpo));
    }


    /**
     * Decrypts before any check, so a decrypt failure is thrown before the static fields are
     * touched. Both return paths give the same string.
     */
    public String getUtcTimeStamp() {
        try {

            String temp = decrypt(utcTimeStamp);


            // The product is even, so the remainder is 0. While expected is 0 this early return is
            // taken, and the reassignments below run only when expected differs.
            if (((TransactionHistoryModel.counter + TransactionHistoryModel.one) * TransactionHistoryModel.counter) % TransactionHistoryModel.modulus == TransactionHistoryModel.expected) {
                return temp;
            }


            if ((TransactionHistoryModel.counter * (TransactionHistoryModel.one + TransactionHistoryModel.counter)) % TransactionHistoryModel.modulus != 0) {
                TransactionHistoryModel.counter = 5;
                TransactionHistoryModel.expected = constantNineteen();
            }

            TransactionHistoryModel.counter = 49;
            TransactionHistoryModel.expected = 28;

            return temp;

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Returns the stored boolean directly. The checks before it only read and write the static
     * fields.
     */
    public boolean isSentForReplenishment() {
        try {
            // 20*19 = 380 has remainder 0, which equals expected at 0, so counter is not set to
            // 56.
            if (((constantNineteen() + TransactionHistoryModel.one) * constantNineteen()) % TransactionHistoryModel.modulus != TransactionHistoryModel.expected) {
                TransactionHistoryModel.counter = 56;
                TransactionHistoryModel.expected = 15;
            }

            if ((TransactionHistoryModel.counter * (TransactionHistoryModel.one + TransactionHistoryModel.counter)) % TransactionHistoryModel.modulus != 0) {
                TransactionHistoryModel.counter = constantNineteen();
                TransactionHistoryModel.expected = constantNineteen();
            }

            return this.isSentForReplenishment;

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Turns the int into decimal text before encrypting it. For example -3 becomes "-3", which
     * getAtc parses back to -3.
     */
    public void setAtc(int atc) {
        try {
            String value = String.valueOf(atc);

            if (((TransactionHistoryModel.counter + TransactionHistoryModel.one) * TransactionHistoryModel.counter) % TransactionHistoryModel.modulus != TransactionHistoryModel.expected) {
                TransactionHistoryModel.counter = constantNineteen();
                TransactionHistoryModel.expected = constantNineteen();
            }

            // The checks on either side only touch the static fields, so the encrypted value
            // stored here depends on atc alone.
            this.atc = this.encrypt(value);

            if ((TransactionHistoryModel.counter + TransactionHistoryModel.one) * TransactionHistoryModel.counter % TransactionHistoryModel.modulus != TransactionHistoryModel.expected) {
                TransactionHistoryModel.counter = 31;
                TransactionHistoryModel.expected = 21;
            }

            if ((TransactionHistoryModel.counter * (TransactionHistoryModel.one + TransactionHistoryModel.counter)) % TransactionHistoryModel.modulus != 0) {
                TransactionHistoryModel.counter = constantNineteen();
                TransactionHistoryModel.expected = 59;
            }

            return;

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Stores the reference as given, with no encryption. null is kept as null.
     */
    public void setCardId(String cardId) {

        if ((((TransactionHistoryModel.counter * (constantOne() + TransactionHistoryModel.counter)) % TransactionHistoryModel.modulus != 0))) {
            if ((TransactionHistoryModel.counter * (TransactionHistoryModel.one + TransactionHistoryModel.counter)) % TransactionHistoryModel.modulus != 0) {
                TransactionHistoryModel.counter = 50;
                TransactionHistoryModel.expected = constantNineteen();
            }

            if ((TransactionHistoryModel.counter * (TransactionHistoryModel.one + TransactionHistoryModel.counter)) % TransactionHistoryModel.modulus != 0) {
                TransactionHistoryModel.counter = 57;
                TransactionHistoryModel.expected = constantNineteen();
            }

            TransactionHistoryModel.counter = 73;
            TransactionHistoryModel.expected = 92;
        }

        // Runs whether or not the block above executed, so the stored card id never depends on the
        // static fields.
        this.cardId = cardId;
        return;
    }

    /**
     * Stores the flag directly. The nested checks only change counter and expected.
     */
    public void setIsSentForReplenishment(boolean isSentForReplenishment) {
        try {

            if (((TransactionHistoryModel.counter + TransactionHistoryModel.one) * TransactionHistoryModel.counter) % TransactionHistoryModel.modulus != TransactionHistoryModel.expected) {
                if ((TransactionHistoryModel.one + TransactionHistoryModel.counter) * TransactionHistoryModel.counter % TransactionHistoryModel.modulus != TransactionHistoryModel.expected) {
                    TransactionHistoryModel.counter = 52;
                    TransactionHistoryModel.expected = constantNineteen();
                }

                TransactionHistoryModel.counter = 74;
                TransactionHistoryModel.expected = 61;

                TransactionHistoryModel.counter = 45;
                TransactionHistoryModel.expected = constantNineteen();
            }

            this.isSentForReplenishment = isSentForReplenishment;
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Encrypts the given amount text and stores the result. The checks before it do not affect the
     * stored value.
     */
    public void setTransactionAmount(String transactionAmount) {
        try {
            // With counter at 70 the remainder is 0, which equals expected, so counter is not set
            // to 87.
            if (((TransactionHistoryModel.counter + constantOne()) * TransactionHistoryModel.counter) % TransactionHistoryModel.modulus != TransactionHistoryModel.expected) {
                TransactionHistoryModel.counter = 87;
                if ((TransactionHistoryModel.counter + TransactionHistoryModel.one) * TransactionHistoryModel.counter % TransactionHistoryModel.modulus != TransactionHistoryModel.expected) {
                    TransactionHistoryModel.counter = constantNineteen();
                    TransactionHistoryModel.expected = constantNineteen();
                }

                TransactionHistoryModel.expected = 92;

                if ((TransactionHistoryModel.counter * (TransactionHistoryModel.one + TransactionHistoryModel.counter)) % TransactionHistoryModel.modulus != 0) {
                    TransactionHistoryModel.counter = constantNineteen();
                    TransactionHistoryModel.expected = constantNineteen();
                }
            }


            this.transactionAmount = this.encrypt(transactionAmount);


            return;
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Copies each field through its setter, so every column except cardId and
     * isSentForReplenishment is encrypted on the way in. The primary key is not copied.
     */
    public void setTransactionHistoryData(WalletTransactionHistory walletTransactionHistory) {
        try {

            // Runs before the null test, so counter becomes 47 even when the method returns
            // without copying anything.
            TransactionHistoryModel.counter = 47;

            if (walletTransactionHistory == null) {
                // A null argument leaves every column of this row unchanged.
                return;
            } else {
                // setAtc overwrites counter through its checks, and then counter is set to 27
                // before the next setter. The stored values do not depend on counter.
                this.setAtc(walletTransactionHistory.getAtc());
                TransactionHistoryModel.counter = 27;

                this.setTransactionType(walletTransactionHistory.getTransactionType());
                this.setUtcTimeStamp(walletTransactionHistory.getUtcTimeStamp());
                this.setUnpredictableNumberInGpo(walletTransactionHistory.getUnpredictableNumberInGpo());
                this.setIsSentForReplenishment(walletTransactionHistory.isSentForReplenishment());
                this.setCardId(walletTransactionHistory.getCardId());

                String transactionAmount = walletTransactionHistory.getTransactionAmount();
                this.setTransactionAmount(transactionAmount);
            }
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Encrypts the type text and stores it. Neither check reads the argument.
     */
    public void setTransactionType(String transactionType) {
        if (TransactionHistoryModel.counter * (constantOne() + TransactionHistoryModel.counter) % TransactionHistoryModel.modulus != 0) {
            TransactionHistoryModel.counter = constantNineteen();
            TransactionHistoryModel.expected = constantNineteen();
        }

        // This repeats the test above, so it is false whenever the first test was false or had
        // just set counter to 19, since 19*20 is even.
        if (TransactionHistoryModel.counter * (constantOne() + TransactionHistoryModel.counter) % TransactionHistoryModel.modulus != 0) {
            TransactionHistoryModel.counter = 26;

            TransactionHistoryModel.expected = constantNineteen();

            if ((TransactionHistoryModel.counter + TransactionHistoryModel.one) * TransactionHistoryModel.counter % TransactionHistoryModel.modulus != TransactionHistoryModel.expected) {
                TransactionHistoryModel.counter = constantNineteen();
                TransactionHistoryModel.expected = 66;
            }
        }

        this.transactionType = this.encrypt(transactionType);

    }

    /**
     * Uses the same decimal-text-then-encrypt storage as setAtc, with no checks. For example 0 is
     * stored as encrypt("0").
     */
    public void setUnpredictableNumberInGpo(int unpredictableNumberInGpo) {
        this.unpredictableNumberInGpo = this.encrypt(String.valueOf(unpredictableNumberInGpo));
        return;
    }

    /**
     * Encrypts first, so a failure in encrypt leaves both the field and the static values
     * unchanged.
     */
    public void setUtcTimeStamp(String utcTimeStamp) {

        String temp = encrypt(utcTimeStamp);

        // Evaluated against the counter value before it is updated below.
        int check = ((TransactionHistoryModel.counter + constantOne()) * TransactionHistoryModel.counter) % TransactionHistoryModel.modulus;

        if (((TransactionHistoryModel.counter + TransactionHistoryModel.one) * TransactionHistoryModel.counter) % TransactionHistoryModel.modulus != TransactionHistoryModel.expected) {
            TransactionHistoryModel.counter = 66;
            TransactionHistoryModel.expected = 66;
        }


        // Uses check, taken before the first branch, so a change to counter in that branch does
        // not affect this test.
        if (check != TransactionHistoryModel.expected) {
            if ((TransactionHistoryModel.one + TransactionHistoryModel.counter) * TransactionHistoryModel.counter % TransactionHistoryModel.modulus != TransactionHistoryModel.expected) {
                TransactionHistoryModel.counter = 83;
                TransactionHistoryModel.expected = constantNineteen();
            }

            TransactionHistoryModel.counter = constantNineteen();
            TransactionHistoryModel.expected = constantNineteen();
        }

        // Stores the value encrypted at the start, which none of the checks alter.
        this.utcTimeStamp = temp;

    }

}
