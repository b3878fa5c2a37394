package com.dorletec.opensdk.transaction;

import com.dorletec.opensdk.KonaPayManager;
import com.dorletec.opensdk.exceptions.InvalidServiceProfileException;
import com.dorletec.opensdk.exceptions.NoTransactionKeyFoundException;
import com.dorletec.opensdk.exceptions.ServiceProfileNotFoundException;
import com.dorletec.opensdk.model.dao.core.ServiceProfileDaoImpl;
import com.dorletec.opensdk.model.data.ServiceProfileData;
import com.bradavio.konapayment.sdk.card.ApduHandler;
import com.bradavio.konapayment.sdk.konaprepay.card.KonaPrepayTransactionData;

/**
 * Makes the APDU handler of a stored card, with the transaction data of its profile and next
 * valid key, and keeps it as the wallet's default handler.
 */
public class ApduHandlerFactory {
    private ApduHandlerFactory() {
    }

    public static ApduHandler getApduHandler(String cardId, boolean isRemotePay)
            throws NoTransactionKeyFoundException, InvalidServiceProfileException, ServiceProfileNotFoundException {
        ServiceProfileData profileData = ServiceProfileDaoImpl.getInstance().getBasicServiceProfileDataV2(cardId);
        if (!profileData.isValidProfile()) {
            throw new InvalidServiceProfileException();
        }
        ApduHandler handler = new KonaPayApduHandler(cardId,
                (KonaPrepayTransactionData) profileData.getTransactionData(), isRemotePay);
        KonaPayManager.getInstance().setWalletDefaultApduHandler(handler);
        return handler;
    }
}
