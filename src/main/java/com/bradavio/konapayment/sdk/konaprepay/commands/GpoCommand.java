/*
 * Handles the GPO command APDU by passing the raw command, the card and the shared state holder
 * straight to the native transaction library. The bytes returned from that native call are the
 * response.
 */
package com.bradavio.konapayment.sdk.konaprepay.commands;

import com.bradavio.konapayment.sdk.card.Command;
import com.bradavio.konapayment.sdk.card.StateHolder;
import com.bradavio.konapayment.sdk.card.TransactionCard;
import com.bradavio.konapayment.sdk.konaprepay.service.TransactionNativeLibrary;
import com.bradavio.konapayment.sdk.konaprepay.service.TransactionNativeLibraryImpl;

public class GpoCommand implements Command {
    private static final String TAG = "GpoCommand";

    /**
     * The first getInstance call anywhere in the process loads the native library, so building the
     * first command object can fail if that library is missing.
     */
    TransactionNativeLibrary transactionNativeLibrary = TransactionNativeLibraryImpl.getInstance();

    @Override
    public byte[] execute(byte[] commandApdu, TransactionCard transactionCard, StateHolder stateHolder) {
        return transactionNativeLibrary.processGpoCommand(commandApdu, transactionCard, stateHolder);
    }
}
