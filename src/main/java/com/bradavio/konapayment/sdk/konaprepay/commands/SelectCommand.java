/*
 * Routes a SELECT APDU to one of two paths. If its first 19 bytes equal the PPSE select command,
 * it goes to native PPSE handling. Otherwise it is handled as an application select, which
 * proceeds only when the state holder reports state 1. Any other state gets a
 * conditions-not-satisfied status word.
 */
package com.bradavio.konapayment.sdk.konaprepay.commands;

import com.bradavio.konapayment.sdk.card.CardConstants;
import com.bradavio.konapayment.sdk.card.CardUtility;
import com.bradavio.konapayment.sdk.card.Command;
import com.bradavio.konapayment.sdk.card.StateHolder;
import com.bradavio.konapayment.sdk.card.TransactionCard;
import com.bradavio.konapayment.sdk.konaprepay.service.TransactionNativeLibrary;
import com.bradavio.konapayment.sdk.konaprepay.service.TransactionNativeLibraryImpl;

import java.util.Arrays;

public class SelectCommand implements Command {

    /**
     * The prefix length compared against the PPSE select constant.
     */
    private static final int PSSE_APDU_LENGTH = 19;

    TransactionNativeLibrary transactionNativeLibrary = TransactionNativeLibraryImpl.getInstance();

    @Override
    public byte[] execute(byte[] commandApdu, TransactionCard transactionCard, StateHolder stateHolder) {

        byte[] selectPPSECommand = new byte[PSSE_APDU_LENGTH];
        // A command shorter than 19 bytes leaves the buffer zero-filled, and the buffer is still
        // compared as is. Bytes past the 19th play no part in the match, but the full APDU is
        // still passed to the native call.
        if (commandApdu.length >= PSSE_APDU_LENGTH) {
            CardUtility.arrayCopy(commandApdu, (short) 0, selectPPSECommand, (short) 0, (short) PSSE_APDU_LENGTH);
        }

        // A PPSE select is accepted in any state, so a reader can restart the selection sequence
        // at any time.
        if (Arrays.equals(CardConstants.SELECT_PPSE_APDU, selectPPSECommand)) {
            return transactionNativeLibrary.processSelectPpseCommand(commandApdu, transactionCard, stateHolder);
        }

        if (stateHolder.getCurrentState() == 1) {
            //--Returns response for selected AID application
            return transactionNativeLibrary.processSelectAIDCommand(commandApdu, transactionCard, stateHolder);
        } else {
            //--Select AID is refused unless the PPSE has been selected first
            byte[] refusal = new byte[2];
            // The status word is copied into a new two-byte array, so the shared constant is never
            // handed to the caller.
            CardUtility.arrayCopy(CardConstants.ISO7816_SW_CONDITIONS_NOT_SATISFIED, (short)0, refusal, (short)0,
                    (short) CardConstants.ISO7816_SW_CONDITIONS_NOT_SATISFIED.length);
            return refusal;
        }
    }
}
