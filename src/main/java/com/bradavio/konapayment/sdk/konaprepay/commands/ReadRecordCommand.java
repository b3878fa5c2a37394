/*
 * Handles the read-record command APDU by passing the command, card and shared state holder to the
 * native library. The native call's bytes are returned unchanged as the response.
 */
package com.bradavio.konapayment.sdk.konaprepay.commands;

import com.bradavio.konapayment.sdk.card.Command;
import com.bradavio.konapayment.sdk.card.StateHolder;
import com.bradavio.konapayment.sdk.card.TransactionCard;
import com.bradavio.konapayment.sdk.konaprepay.service.TransactionNativeLibrary;
import com.bradavio.konapayment.sdk.konaprepay.service.TransactionNativeLibraryImpl;

public class ReadRecordCommand implements Command {
    /**
     * Holds the process-wide native library instance shared by every command class.
     */
    TransactionNativeLibrary transactionNativeLibrary = TransactionNativeLibraryImpl.getInstance();

    @Override
    public byte[] execute(byte[] commandApdu, TransactionCard transactionCard, StateHolder stateHolder) {
        return transactionNativeLibrary.processReadRecordCommand(commandApdu, transactionCard, stateHolder);
    }
}
