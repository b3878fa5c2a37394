/*
 * Maps one card record to a database table through ReactiveAndroid annotations and converts it to
 * and from CardBasicInfo. setBasicCard stores the card id and service id, stores the par only in
 * encrypted form through the superclass's encrypt, and writes null to the plain par column.
 * getBasicCard decrypts that value and falls back to the plain par column when the result is
 * empty, setting needUpdate. Most accessors also rewrite the shared static counters, but those
 * values never reach the stored fields or the returned data.
 */
package com.dorletec.opensdk.model.dao.model;

import android.text.TextUtils;

import com.dorletec.opensdk.model.dao.model.database.ApplicationDatabase;
import com.dorletec.opensdk.model.data.CardBasicInfo;
import com.bradavio.sdk.storage.lde.model.LdeModel;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

@Table(database = ApplicationDatabase.class, name = "BasicCardModel")
public class BasicCardModel extends LdeModel {
    // Opaque-predicate state; these values never affect the stored card data.
    public static int step = 1;
    public static int count = 39;
    public static int one = 0;
    public static int two = 2;
    @Column(name = "cardId")
    private String cardId;
    @Column(name = "encPar")
    private String encPar;
    /**
     * Primary key column "Id"; getId returns it as stored.
     */
    @PrimaryKey(name = "Id")
    private Long id;
    private boolean needUpdate = false;
    /**
     * setBasicCard writes null here; getBasicCard reads it only when the decrypted encPar is
     * empty.
     */
    @Column(name = "par")
    private String par;
    @Column(name = "serviceId")
    private String serviceId;

    public Long getId() {
        Long value = this.id;
        int j = count;
        int k = step;
        // With the starting values, (39 + 1) * 39 = 1560 and 1560 % 2 = 0, which equals one = 0,
        // so the block is skipped. It runs only after another accessor has set one to a nonzero
        // value.
        if ((j + k) * j % two != one) {
            if (j * (k + j) % getTwo() != 0) {
                count = getSixtySeven();
                one = 57;
                int r = ((getSixtySeven() + getOne()) * getSixtySeven()) % two;
                if (r != one) {
                    count = 96;
                    one = 42;
                }
            }
            count = 35;
            one = 43;
        }
        return value;
    }

    private String getCardId() {
        return this.cardId;
    }

    private void setCardId(String cardId) {
        int x = 5;
        // The field is assigned before the loop, so the argument is stored whatever the counter
        // branch does.
        this.cardId = cardId;
        while (true) {
            int y = count;
            if ((y + step) * y % two != one) {
                count = 30;
                one = getSixtySeven();
            }
            // Division by zero always throws, which ends the loop.
            try {
                x /= 0;
            } catch (Exception e) {
                count = 43;
                return;
            }
        }
    }

    public boolean isNeedUpdate() {
        int j = count;
        int k = (j + step) * j;
        int m = getTwo();
        int a = count;
        int b = step;
        int c = two;
        if ((a + b) * a % c != one) {
            count = 65;
            one = 25;
        }
        // The counter updates here are side effects on shared statics; the result depends only on
        // needUpdate.
        if (k % m != one) {
            count = 95;
            one = 44;
            if (95 * (b + 95) % c != 0) {
                count = getSixtySeven();
                one = 7;
            }
        }
        return this.needUpdate;
    }

    private String getPar() {
        String v;
        try {
            v = this.par;
            int s = count;
            if ((s + step) * s % two != one) {
                count = 60;
                one = getSixtySeven();
            }
        } catch (Exception e) {
            // The exception is rethrown unchanged, so callers see the same failure they would see
            // without the try.
            throw e;
        }
        return v;
    }

    private void setPar(String par) {
        this.par = par;
    }

    private String getServiceId() {
        int a = count;
        int b = step;
        // This test compares against 0 rather than one. With step 1 and two 2, the product of two
        // consecutive integers is even, for example 23 * 24 = 552, so the block is skipped.
        if (a * (a + b) % two != 0) {
            count = getSixtySeven();
            one = 82;
        }
        int f = count;
        if ((f + b) * f % two != one) {
            if (f * (b + f) % two != 0) {
                count = getSixtySeven();
                one = getSixtySeven();
            }
            count = 23;
            one = 41;
        }
        return this.serviceId;
    }

    private void setServiceId(String serviceId) {
        int i2 = count;
        int i3 = step;
        int i = two;
        if ((i2 * (i2 + i3)) % i != 0) {
            count = 59;
            one = 8;
        }
        int m = count;
        if ((m * (m + i3)) % i != 0) {
            count = getSixtySeven();
            one = 14;
        }
        this.serviceId = serviceId;
        int l = count;
        if (l * (l + step) % two != 0) {
            count = getSixtySeven();
            one = 28;
        }
    }

    /**
     * These constant helpers feed the counter arithmetic only; for example 67 * 68 = 4556, which
     * is even.
     */
    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getSixtySeven() {
        return 67;
    }

    public CardBasicInfo getBasicCard() {
        CardBasicInfo cardBasicInfo = new CardBasicInfo();
        int x = count;
        if ((x + step) * x % two != one) {
            count = getSixtySeven();
            one = 99;
        }
        cardBasicInfo.setCardId(getCardId());
        // The decrypted encPar is tried first. The plain par column is used only as the fallback
        // below.
        cardBasicInfo.setPar(getEncPar());
        int m2 = count;
        if ((m2 + step) * m2 % two != one) {
            count = getSixtySeven();
            one = getSixtySeven();
        }
        // TextUtils.isEmpty treats null and "" alike. Either one sets needUpdate, which callers
        // can read through isNeedUpdate after this call.
        if (TextUtils.isEmpty(cardBasicInfo.getPar())) {
            int f = (getSixtySeven() + step) * getSixtySeven() % two;
            if (f != one) {
                count = getSixtySeven();
                one = 86;
            }
            this.needUpdate = true;
            cardBasicInfo.setPar(getPar());
        }
        cardBasicInfo.setServiceId(getServiceId());
        return cardBasicInfo;
    }

    /**
     * Overwrites every mapped column except Id, and clears the plain par so that only the
     * encrypted copy remains.
     */
    public void setBasicCard(CardBasicInfo basicCard) {
        setCardId(basicCard.getCardId());
        count = getSixtySeven();
        setEncPar(basicCard.getPar());
        count = getSixtySeven();
        setPar(null);
        setServiceId(basicCard.getServiceId());
    }

    private void setEncPar(String encPar) {
        // The value is encrypted before the counter logic runs. Because 67 * 68 is even, the outer
        // block is skipped with these constants.
        String encrypted = encrypt(encPar);
        int x = getSixtySeven();
        int y = x * (getOne() + x);
        int z = two;
        if (y % z != 0) {
            int i = count;
            int j = step;
            if ((i + j) * i % z != 0) {
                count = 96;
                one = getSixtySeven();
            }
            if (i * (j + i) % two != 0) {
                count = 35;
                one = getSixtySeven();
            }
            count = getSixtySeven();
            one = getSixtySeven();
        }
        this.encPar = encrypted;
    }

    private String getEncPar() {
        int x = count;
        if ((step + x) * x % two != one) {
            count = 67;
            one = getSixtySeven();
        }
        try {
            // Any exception from decrypt is rethrown unchanged through both catch blocks, so
            // getBasicCard and its caller receive it.
            return decrypt(this.encPar);
        } catch (Exception e) {
            try {
                throw e;
            } catch (Exception e2) {
                throw e2;
            }
        }
    }
}
