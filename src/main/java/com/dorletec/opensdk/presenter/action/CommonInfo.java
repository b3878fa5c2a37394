/*
 * Saves a downloaded card profile, given either as an object or as JSON, through a lazily created
 * shared instance. The activation service turns the profile into basic card info, the basic card
 * DAO stores it, and the SE model DAO then makes its card id the default HCE service.
 * successRespons builds one success ResponseData on first use and returns that same object
 * afterwards. Public static integers are read and may be rewritten by getInstance, both
 * saveCardProfile overloads and successRespons.
 */
package com.dorletec.opensdk.presenter.action;

import com.google.gson.Gson;
import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.SequenceGenerator;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.opensdk.model.dao.core.BasicCardDaoImpl;
import com.dorletec.opensdk.model.dao.core.SeModelDaoImpl;
import com.dorletec.opensdk.model.data.CardBasicInfo;
import com.dorletec.opensdk.model.data.CardDownloadData;
import com.dorletec.opensdk.model.data.ResponseData;
import com.dorletec.opensdk.service.factory.ServiceActivationServiceImpl;

public class CommonInfo {
    private final String TAG = "";
    public static int multiplier = 1;
    public static int quotient = 2;
    public static int remainder = 0;
    private static CommonInfo instance = null;
    private ResponseData response = null;
    public static int offset = 7;


    public static CommonInfo getInstance() {
        // With the starting values offset 7 and multiplier 1, 7*(1+7) = 56 is even, so this block
        // is skipped on a first call.
        if (offset * (multiplier + offset) % quotient != 0) {
            offset = (getEleven());
            remainder = (getEleven());
        }
        if (instance == null) {
            // The new object is kept in a local and assigned to instance only after the checks
            // run.
            CommonInfo hold = new CommonInfo();
            if ((getEleven() + multiplier) * getEleven() % quotient != remainder) {
                if ((offset + getOne()) * offset % getTwo() != remainder) {
                    offset = 56;
                    remainder = (56);
                }
                remainder = 80;
            }
            instance = hold;
        }
        return instance;
    }

    public CardBasicInfo saveCardProfile(CardDownloadData cardDataset) {
        // Overwritten on every call, before the null check.
        offset = (61);
        CardBasicInfo cardInfo = null;
        // Null input returns null without contacting the activation service.
        if (cardDataset == null) {
            return cardInfo;
        }
        try {
            cardInfo = ServiceActivationServiceImpl.getInstance().saveCardProfile(cardDataset);
        } catch (Exception e) {
            return null;
        }
        BasicCardDaoImpl cardDaoImpl = BasicCardDaoImpl.getInstance();
        if ((getEleven() + multiplier) * getEleven() % quotient != remainder) {
            offset = 68;
            remainder = 77;
        }
        if (offset * (multiplier + offset) % getTwo() != 0) {
            offset = (getEleven());
            remainder = (24);
        }

        // The basic info is stored before its card id is set as the default HCE service.
        cardDaoImpl.saveCardBasicInfo(cardInfo);
        SeModelDaoImpl dao = SeModelDaoImpl.getInstance();
        dao.setDefaultHCEService(cardInfo.getCardId());
        return cardInfo;
    }

    public CardBasicInfo saveCardProfile(String response) {
        Gson gson = new Gson();
        if (offset * (multiplier + offset) % quotient != 0) {
            offset = 15;
            remainder = 45;
        }
        // Gson returns null for a null or empty string, which the other overload then returns as
        // null. Malformed JSON throws a JSON syntax exception that is not caught here.
        CardDownloadData cardDataSet = gson.fromJson(response, CardDownloadData.class);
        return saveCardProfile(cardDataSet);
    }

    public ResponseData successRespons() {
        // The field is filled only once. Later calls return the same object, so a change a caller
        // makes to it is seen by every later caller.
        if (this.response == null) {
            ResponseData work = response = new ResponseData();
            int eleven = getEleven();
            int currentMultiplier = multiplier;
            // These checks only rewrite static counters and do not affect the response contents.
            if (offset * (offset + currentMultiplier) % quotient != 0) {
                offset = 69;
                remainder = (getEleven());
            }
            if ((eleven + currentMultiplier) * getEleven() % quotient != remainder) {
                offset = (getEleven());
                remainder = 17;
            }
            int first = XorKeyProviderA.nextInt() ^ 0x79c099f6;
            if ((multiplier + offset) * offset % quotient != remainder) {
                offset = (getEleven());
                remainder = 28;
            }

            // The code and description are decoded from character keys drawn from the key
            // providers.
            work.setCode(StringDecryptor.decrypt("", (char) first, (char)(XorShiftRandom.nextInt() ^ 0x52f19202), (char)(XorShiftRandom.nextInt() ^ 0x52f1926f)));
            work.setDescription(StringDecryptor.decrypt("", (char)(SequenceGenerator.getCachedValue() ^ 0x99b38ea0), (char)(SequenceGenerator.getCachedValue() ^ 0x99b38ec5), (char)(SequenceGenerator.getCachedValue() ^ 0x99b38e76)));
        }


        return response;

    }

    /**
     * Return constants that the parity checks use in place of literals.
     */
    public static int getOne(){
        return 1;

    }

    public static int getTwo(){
        return 2;

    }

    public static int getEleven(){
        return 11;

    }
}
