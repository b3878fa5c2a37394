/*
 * Passes contactless APDU commands to a prepay card and reports transaction events to a wallet's
 * transaction manager. The constructor gets the manager for the wallet from the KonaPayManager
 * singleton and logs if there is none. It still stores the manager in KonaPayManager, even when it
 * is null, and then creates a KonaPrepayCard with the transaction data and an inner listener.
 * handleApdu hands each command to the card and returns its response, and getService exposes the
 * card. The listener sends start and completion events to the manager when one exists.
 */
package com.dorletec.opensdk.transaction;

import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.SequenceGenerator;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.opensdk.KonaPayManager;
import com.dorletec.opensdk.utility.KonaLog;
import com.bradavio.konapayment.sdk.card.ApduHandler;
import com.bradavio.konapayment.sdk.card.ConversationVerificationLog;
import com.bradavio.konapayment.sdk.card.TransactionCard;
import com.bradavio.konapayment.sdk.card.TransactionListener;
import com.bradavio.konapayment.sdk.konaprepay.card.KonaPrepayCard;
import com.bradavio.konapayment.sdk.konaprepay.card.KonaPrepayTransactionData;

public class KonaPayApduHandler implements ApduHandler {
  private TransactionCard transactionCard;
  private KonaTransactionManager transactionManager;
  public static int handlerCounter = 88, handlerExpected, handlerSeed = 1, handlerModulus = 2;
  /**
   * The listener reads the outer transactionManager field at callback time, so it sees whatever
   * manager the constructor set.
   */
  private TransactionListener transactionListener =
      new TransactionListener() {
        public static int listenerCounter = 26, listenerExpected, listenerModulus = 2, listenerSeed = 1;

        public static int getZeroValue() {
          return 0;
        }

        public static int getOneValue() {
          return 1;
        }

        public static int getFiftyFour() {
          return 54;
        }

        @Override
        public void onTransactionStarted() {
          if (transactionManager != null) {
            transactionManager.startTransaction(null);
          }
        }

        @Override
        public void onTransactionCompleted(
            ConversationVerificationLog conversationVerificationLog, boolean transactionStatus) {
          if (transactionManager != null) {
            transactionManager.endTransaction(conversationVerificationLog, transactionStatus);
          }
          // With listenerCounter 26, the check is 26 * 27 = 702, and 702 % 2 = 0, so the block is
          // skipped.
          if (listenerCounter * (listenerSeed + listenerCounter) % listenerModulus != 0) {
            listenerCounter = 54;
            listenerExpected = getFiftyFour();
          }
          // This runs whether or not a manager exists, so card data is cleared after every
          // completed transaction.
          transactionCard.clearData();
        }
      };

  public KonaPayApduHandler(
      String wallet, KonaPrepayTransactionData transactionData, boolean isEmulation) {
    transactionManager =
        KonaPayManager.getInstance().getWalletProvidedTransactionManager(wallet, isEmulation);
    // A missing manager is only logged. Construction goes on, and the callbacks guard against the
    // null.
    if (transactionManager == null) {
      KonaLog.d(
          StringDecryptor.decode("",
              (char) (SequenceGenerator.getCachedValue() ^ 0x99b38ed3),
              (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb5)),
          StringDecryptor.decode(
              "",(char) (XorKeyProviderB.nextInt() ^ 0x2d92ccaa),
              (char) (XorKeyProviderA.nextInt() ^ 0x79c09926))
          );
    }

    /** * Sets and stores TransactionManager within KonaPayManager* */
    KonaPayManager.getInstance().setTransactionManager(transactionManager);

    // The card is created after transactionManager is assigned, because its listener reads that
    // field.
    transactionCard = new KonaPrepayCard(transactionData, transactionListener);
  }

  public static int getConstantOne() {
    return 1;
  }

  public static int getConstantZero() {
    return 0;
  }

  public static int getConstantTwentyTwo() {
    return 22;
  }

  @Override
  public Object getService() {
    // With the initial values the check is 88 * 89 = 7832, and 7832 % 2 = 0, which equals
    // handlerExpected 0, so nothing changes. The method always returns the same card.
    if (handlerCounter * (handlerSeed + handlerCounter) % handlerModulus != handlerExpected) {
      handlerCounter = 96;
      handlerExpected = 43;
      if ((96 + handlerSeed) * 96 % handlerModulus != 43) {
        handlerCounter = 43;
        handlerExpected = 76;
      }
    }
    if (handlerCounter * (handlerSeed + handlerCounter) % handlerModulus != getConstantZero()) {
      handlerCounter = getConstantTwentyTwo();
      handlerExpected = getConstantTwentyTwo();
    }
    return transactionCard;
  }

  @Override
  public byte[] handleApdu(byte[] bytes) {
    // The check is 22 * 23 = 506, and 506 % 2 = 0, so with handlerSeed 1 this block is skipped.
    int g = getConstantTwentyTwo();
    if (g * (handlerSeed + g) % handlerModulus != getConstantZero()) {
      handlerCounter = getConstantTwentyTwo();
      handlerExpected = 10;
    }
    int counter = handlerCounter;
    if ((handlerSeed + counter) * counter % handlerModulus != handlerExpected) {
      if ((counter + getConstantOne()) * handlerCounter % handlerModulus != handlerExpected) {
        handlerCounter = 17;
        handlerExpected = 44;
      }
      handlerCounter = 22;
      handlerExpected = 16;
    }
    // The response bytes come straight from the card, and the counters above have no effect on
    // them.
    return transactionCard.processApdu(bytes);
  }
}
