/*
 * Builds payment barcode data for the card chosen by the par value in PaymentData and returns it
 * as JSON through an OnSdkListener. getPaymentBarCode checks its inputs and a shared waiting flag.
 * recoverCardId then maps the par to a card id, either from the local DAO or through
 * KonaPresenter. ensureTransactionKey replenishes transaction keys when the DAO reports they are
 * needed, and generateQrCode sends the next ATC to the server with Retrofit. Only after that
 * request succeeds does buildQrBarcodeData read TLV data from the card service and cut out the
 * barcode content, while the outer wrapper clears the waiting flag in each of its three callbacks.
 */
package com.dorletec.opensdk.presenter.action;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorletec.konasdk.CachedKeyProvider;
import com.dorletec.konasdk.IntKeyStream;
import com.dorletec.konasdk.KeyStream;
import com.dorletec.konasdk.MaskKeyStream;
import com.dorletec.konasdk.StringCipher;
import com.dorletec.opensdk.KonaPayManager;
import com.dorletec.opensdk.callbacks.OnSdkListener;
import com.dorletec.opensdk.communicator.KonaInterface;
import com.dorletec.opensdk.communicator.KonaInterfaceFactory;
import com.dorletec.opensdk.communicator.asp.callback.ApiGateWayCallback;
import com.dorletec.opensdk.communicator.asp.request.AtcUpdateRequest;
import com.dorletec.opensdk.communicator.asp.response.AtcUpdateResponse;
import com.dorletec.opensdk.exceptions.InvalidServiceProfileException;
import com.dorletec.opensdk.exceptions.NoTransactionKeyFoundException;
import com.dorletec.opensdk.exceptions.ServiceProfileNotFoundException;
import com.dorletec.opensdk.model.dao.core.ServiceProfileDaoImpl;
import com.dorletec.opensdk.model.dao.core.WalletPropertiesDaoImpl;
import com.dorletec.opensdk.model.dao.interfaces.ServiceProfileDao;
import com.dorletec.opensdk.model.data.CardBasicInfo;
import com.dorletec.opensdk.model.data.QrBarcodeData;
import com.dorletec.opensdk.model.data.ServiceProfileData;
import com.dorletec.opensdk.open.data.HeaderData;
import com.dorletec.opensdk.open.data.PaymentData;
import com.dorletec.opensdk.presenter.data.BarcodeInfo;
import com.dorletec.opensdk.service.factory.TransactionKeyReplenishServiceImpl;
import com.dorletec.opensdk.transaction.ApduHandlerFactory;
import com.dorletec.opensdk.utility.KonaLog;
import com.dorletec.opensdk.utility.KonaPayUtility;
import com.dorletec.opensdk.utility.KonaSimpleLog;
import com.bradavio.konapayment.sdk.card.ApduHandler;
import com.bradavio.konapayment.sdk.card.CardUtility;
import com.bradavio.konapayment.sdk.card.PaymentInputData;
import com.bradavio.konapayment.sdk.card.Tlv;
import com.bradavio.konapayment.sdk.card.TlvException;
import com.bradavio.konapayment.sdk.card.TlvParser;
import com.bradavio.konapayment.sdk.card.TransactionCard;
import com.bradavio.konapayment.sdk.card.TransactionPurpose;
import com.bradavio.konapayment.sdk.card.TxDataGenerationException;
import com.bradavio.konapayment.sdk.konaprepay.card.KonaPrepayTransactionData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Singleton presenter; the service profile DAO and the key replenish service are singletons
 * fetched once in the constructor and shared by every call made through this instance.
 */
public class PaymentPresenter extends BasePresenter {
  private static PaymentPresenter instance;
  private final String logTag = "";

  private final String lookupKey =
      StringCipher.decrypt("", (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38e96),
          (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38e76));

  private ServiceProfileDao serviceProfileDao;

  private TransactionKeyReplenishServiceImpl transactionKeyReplenishService;

  public PaymentPresenter() {

    this.serviceProfileDao = ServiceProfileDaoImpl.getInstance();

    transactionKeyReplenishService = TransactionKeyReplenishServiceImpl.getInstance();

    WalletPropertiesDaoImpl.getInstance();
  }

  /**
   * Lazily creates the shared instance; synchronized so concurrent first calls create only one,
   * though the public constructor still allows separate instances.
   */
  public synchronized static PaymentPresenter getInstance() {
    if (instance == null) {
      instance = new PaymentPresenter();
    }
    return instance;
  }

  /**
   * Resolves the par to a card id and hands it to ensureTransactionKey; failures and onInternal
   * from the profile recovery are forwarded unchanged to the given listener.
   */
  private void recoverCardId(final HeaderData headerData, String par, OnSdkListener listener) {

    String cardId = this.serviceProfileDao.getCardIdFromPar(par);

    // A non-empty stored card id skips the network; an empty or null one makes KonaPresenter
    // recover the card profile first.
    if (!TextUtils.isEmpty(cardId)) {
      ensureTransactionKey(headerData, cardId, listener);
    } else {

      KonaPresenter.getInstance().recoverCardProfile(headerData, par, new OnSdkListener() {
        @Override
        public void onSuccess(String successInfo) {
          Gson gson = new Gson();
          // The recovery success text is JSON for CardBasicInfo, whose card id continues the
          // chain.
          CardBasicInfo info = gson.fromJson(successInfo, CardBasicInfo.class);
          ensureTransactionKey(headerData, info.getCardId(), listener);
        }

        @Override
        public void onInternal() {
          if (listener != null) {
            listener.onInternal();
          }
        }

        @Override
        public void onFailure(String message, String messageEng) {
          if (listener != null) {
            listener.onFailure(message, messageEng);
          }
        }
      });
    }
  }

  /**
   * Asks the card service for TLV-encoded transaction data for inputData, finds the value of one
   * tag and turns its leading hex digits into QrBarcodeData. The transaction manager is notified
   * right after the data is produced and before parsing, so a later parse or missing-tag failure
   * still comes after that notification.
   */
  private QrBarcodeData buildQrBarcodeData(PaymentInputData inputData, String cardId)
      throws NoTransactionKeyFoundException, TxDataGenerationException, InvalidServiceProfileException,
      ServiceProfileNotFoundException {
    KonaPayManager konaPayManager = KonaPayManager.getInstance();

    // The manager's wallet handler is preferred; a handler for this card id from
    // ApduHandlerFactory is used only when the manager has none.
    ApduHandler walletApduHandler = konaPayManager.getWalletApduHandler();
    if (walletApduHandler == null) {
      walletApduHandler = ApduHandlerFactory.getApduHandler(cardId, false);
    }
    TransactionCard walletService = (TransactionCard) walletApduHandler.getService();

    byte[] qrData = walletService.getBasicTxDataInTlv(inputData);
    konaPayManager.getTransactionManager().onQRCodeTransactionInitialization();

    Tlv[] tlvs;
    try {
      tlvs = TlvParser.decodeTlv(qrData);
    } catch (TlvException e) {
      // A TLV parse failure is rethrown as TxDataGenerationException with the parse exception kept
      // as its cause.
      throw new TxDataGenerationException(
          StringCipher.decrypt("", (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38ecc),
              (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38e46),
              (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38e76)),
          e);
    }
    KonaPayUtility utility = KonaPayUtility.getInstance();

    byte[] rawAccountData = null;

    // Every TLV is checked with a case-insensitive comparison of its hex tag, so if the tag occurs
    // more than once the last matching value is the one used.
    for (Tlv tlv : tlvs) {
      String tag = utility.convertToHex(tlv.getTag());

      if (StringCipher.decrypt("", (char)(KeyStream.nextKey() ^ 0x2d92ccba),
          (char)(0x79c09927 ^ IntKeyStream.nextInt())).equalsIgnoreCase(tag)) {
        rawAccountData = tlv.getValue();
      }
    }

    // Without the tag no barcode can be built. A value whose hex text is shorter than 19
    // characters makes the substring below throw StringIndexOutOfBoundsException, which
    // generateQrCode's general catch reports as a failure.
    if (rawAccountData == null) {

      throw new TxDataGenerationException(
          StringCipher.decrypt("", (char)(MaskKeyStream.nextInt() ^ 0x52f19264),
              (char)(IntKeyStream.nextInt() ^ 0x79c09927)),
          null);
    }

    // Only the first 19 hex digits of the tagged value go into the barcode
    String contentHex = utility.convertToHex(rawAccountData).substring(0, 19);

    String hash = "";

    return new QrBarcodeData(contentHex, hash);
  }

  // Reads the stored ATC and returns the next value
  private short readAtc(byte[] atcBytes) {
    // The value is read from offset 0 and incremented as an int before narrowing; for example a
    // stored 5 gives 6, while a stored 32767 becomes 32768 and the cast at the end wraps it to
    // -32768.
    int atc = CardUtility.getShort(atcBytes, (short) 0);

    atc++;

    return (short) atc;
  }

  /**
   * Reads the card's service profile, sends the next ATC and account parameter index to the
   * server, and builds the barcode only when the server accepts the update; the listener learns
   * every outcome through its callbacks.
   */
  private void generateQrCode(final HeaderData headerData, final String cardId, final OnSdkListener listener) {

    ServiceProfileData serviceProfileData;
    try {
      serviceProfileData = this.serviceProfileDao.getBasicServiceProfileDataV2(cardId);
    } catch (NoTransactionKeyFoundException e) {
      KonaLog.d(logTag, e);
      transactionKeyReplenishService.replenishTransactionKey(headerData, cardId, null);
      if (listener != null) {
        listener.onFailure(
            StringCipher.decrypt("", (char)(IntKeyStream.nextInt() ^ 0x79c09944),
                (char)(0x52f19258 ^ MaskKeyStream.nextInt()),
                (char)(0x99b38e74 ^ CachedKeyProvider.getCachedValue())),
            StringCipher.decrypt("", (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38ea3),
                (char)(0x52f19261 ^ MaskKeyStream.nextInt())));
      }
      return;
    } catch (ServiceProfileNotFoundException e) {
      if (listener != null) {
        listener.onFailure(
            StringCipher.decrypt("", (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38e75),
                (char)(IntKeyStream.nextInt() ^ 0x79c09951),
                (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38e74)),
            StringCipher.decrypt("", (char)(MaskKeyStream.nextInt() ^ 0x52f192c8),
                (char)(KeyStream.nextKey() ^ 0x2d92cc6a),
                (char)(MaskKeyStream.nextInt() ^ 0x52f19269)));
      }
      return;
    }

    // A null profile is reported as a failure just like a profile that was not found.
    if (serviceProfileData == null) {
      if (listener != null) {
        listener.onFailure(
            StringCipher.decrypt("", (char)(MaskKeyStream.nextInt() ^ 0x52f192a9),
                (char)(0x52f19258 ^ MaskKeyStream.nextInt()),
                (char)(KeyStream.nextKey() ^ 0x2d92ccb5)),
            StringCipher.decrypt("", (char)(0x52f19261 ^ MaskKeyStream.nextInt()),
                (char)(MaskKeyStream.nextInt() ^ 0x52f1921e),
                (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38e71)));
      }
      return;
    }

    // Precondition: the profile's transaction data is KonaPrepayTransactionData; any other type
    // makes this cast throw ClassCastException.
    KonaPrepayTransactionData txData = (KonaPrepayTransactionData) serviceProfileData.getTransactionData();
    Map<?, ?> cardDataMap = txData.getCardDataMap();

    txData.clearData();
    KonaPayUtility utility = KonaPayUtility.getInstance();

    byte[] parBytes = (byte[]) cardDataMap.get(StringCipher.decrypt("", (char)(IntKeyStream.nextInt() ^ 0x79c0993a),
        (char)(IntKeyStream.nextInt() ^ 0x79c09926), (char)(IntKeyStream.nextInt() ^ 0x79c09923)));
    String par = utility.convertToHex(parBytes);
    // Only the first 6 characters of the par text are sent; for example "0123456789" becomes
    // "012345", and shorter text is kept whole.
    if (par.length() > 6) {
      par = par.substring(0, 6);
    }

    byte[] atcByte = (byte[]) cardDataMap.get(StringCipher.decrypt("", (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38e3b),
        (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38e70),
        (char)(0x99b38e70 ^ CachedKeyProvider.getCachedValue())));
    // The request carries the ATC value after the stored one, computed by readAtc.
    short atc = readAtc(atcByte);

    // After the par and ATC values are read the map is emptied, so no card values remain in it for
    // later code.
    cardDataMap.clear();

    String hexAtc = String.format(StringCipher.decrypt("", (char)(IntKeyStream.nextInt() ^ 0x79c0996d),
        (char)(MaskKeyStream.nextInt() ^ 0x52f1929c),
        (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38e76)), atc);

    AtcUpdateRequest body = new AtcUpdateRequest();
    body.setAccountParameterIndex(par);
    // Only the last four characters of the formatted ATC go into the request, so longer text is
    // cut from the left, and text shorter than four characters would make substring throw.
    body.setAtc(hexAtc.substring(hexAtc.length() - 4));
    body.setCardId(cardId);

    KonaInterface service = KonaInterfaceFactory.getInstance().getInterface(headerData);

    Call<Object> call = service.updateAtc(body);

    // The barcode is built only in this callback, after the server has answered the ATC update.
    call.enqueue(new ApiGateWayCallback<Object>() {
      @Override
      public void onResponse(Call<Object> call, Response<Object> response) {

        // On an HTTP error the DAO's ATC for this card is incremented before the error goes to
        // responseFail2, the same as on the network failure path below.
        if (!response.isSuccessful()) {
          PaymentPresenter.this.serviceProfileDao.incrementAtc(cardId);
          PaymentPresenter.this.responseFail2(response, listener, PaymentPresenter.this.logTag);
          return;
        }

        Gson resGson = new Gson();
        String json = resGson.toJson(response.body());
        // The body is typed Object, so it is turned back into JSON and parsed as AtcUpdateResponse
        // to reach its expiry time.
        AtcUpdateResponse context = new Gson().fromJson(json, AtcUpdateResponse.class);

        String logTag = PaymentPresenter.this.logTag;
        String content = StringCipher.decrypt("", (char)(IntKeyStream.nextInt() ^ 0x79c0998e),
            (char)(MaskKeyStream.nextInt() ^ 0x52f192ee),
            (char)(IntKeyStream.nextInt() ^ 0x79c09927));

        KonaLog.d(logTag, content);

        PaymentInputData inputData = new PaymentInputData();
        // The QR and barcode purpose tells the card service which kind of transaction data to
        // produce.
        inputData.setTransactionPurpose(TransactionPurpose.QR_AND_BARCODE_TRANSACTION);

        try {

          QrBarcodeData qrBarcodeData = buildQrBarcodeData(inputData, cardId);
          // If the body was null, Gson yields a null context and this line throws, which the
          // general catch below turns into onFailure.
          qrBarcodeData.setAtcTimeToLive(context.getAtcExpiryTime());

          content = new Gson().toJson(qrBarcodeData);
          KonaLog.d(PaymentPresenter.this.logTag,
              StringCipher.decrypt("", (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38e1e),
                  (char)(MaskKeyStream.nextInt() ^ 0x52f19268)) + content);

          if (listener != null) {
            listener.onSuccess(content);
          }
        } catch (NoTransactionKeyFoundException e) {
          // Keys missing at build time start a background replenishment for the card id carried by
          // the exception, with no listener, and this request fails.
          KonaLog.d(PaymentPresenter.this.logTag, e.getMessage());

          PaymentPresenter.this.transactionKeyReplenishService.replenishTransactionKey(headerData,
              e.getCardId(), null);

          if (listener != null) {
            listener.onFailure(
                StringCipher.decrypt("", (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38e71),
                    (char)(KeyStream.nextKey() ^ 0x2d92cc8a),
                    (char)(IntKeyStream.nextInt() ^ 0x79c09926)),
                StringCipher.decrypt("", (char)(MaskKeyStream.nextInt() ^ 0x52f19272),
                    (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38e70),
                    (char)(IntKeyStream.nextInt() ^ 0x79c09923)));
          }
        } catch (Exception e) {
          // Any other error, such as TxDataGenerationException, the profile exceptions or a
          // runtime exception from building the data, is logged and reported with its message as
          // the second text.
          KonaLog.d(PaymentPresenter.this.logTag, e.getMessage());
          if (listener != null) {
            listener.onFailure(
                StringCipher.decrypt("", (char)(MaskKeyStream.nextInt() ^ 0x52f19221),
                    (char)(IntKeyStream.nextInt() ^ 0x79c09967),
                    (char)(MaskKeyStream.nextInt() ^ 0x52f1926e)),
                e.getMessage());
          }
        }
      }

      @Override
      public void onFailure(Call<Object> call, Throwable t) {
        // A transport failure also increments the stored ATC before the shared failure handler
        // reports it.
        PaymentPresenter.this.serviceProfileDao.incrementAtc(cardId);
        PaymentPresenter.this.failure(t, listener, PaymentPresenter.this.logTag);
      }
    });
  }

  /**
   * Gates QR generation on the transaction keys: when the DAO says replenishment is required, the
   * keys are refreshed first and generation runs only after a successful refresh.
   */
  private void ensureTransactionKey(final HeaderData headerData, final String cardId, final OnSdkListener listener) {
    boolean isActivation = PaymentPresenter.this.serviceProfileDao.isTransactionKeyReplenishmentRequired(cardId);

    // The flag holds the DAO's answer to whether replenishment is required; false goes straight to
    // generation.
    if (!isActivation) {
      generateQrCode(headerData, cardId, listener);
    } else {
      String content = StringCipher.decrypt("",
          (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38e4d),
          (char)(MaskKeyStream.nextInt() ^ 0x52f1926f));
      KonaLog.d(PaymentPresenter.this.logTag, content + cardId);

      // Replenish failures and onInternal are passed to the caller, so generateQrCode never runs
      // with keys the replenish step did not deliver.
      transactionKeyReplenishService.replenishTransactionKey(headerData, cardId, new OnSdkListener() {
        @Override
        public void onSuccess(String successInfo) {
          generateQrCode(headerData, cardId, listener);
        }

        @Override
        public void onInternal() {
          if (listener != null) {
            listener.onInternal();
          }
        }

        @Override
        public void onFailure(String message, String messageEng) {
          if (listener != null) {
            listener.onFailure(message, messageEng);
          }
        }
      });
    }
  }

  /**
   * Public entry point; the listener may be null, in which case the work still runs but no result
   * is delivered.
   */
  public void getPaymentBarCode(final HeaderData headerData, final PaymentData par,
      final OnSdkListener listener) {

    // Each of the three input checks logs, reports onFailure and returns before the waiting flag
    // is set, so a rejected call never blocks later ones.
    if (headerData == null) {
      KonaSimpleLog.d(
          StringCipher.decrypt("", (char)(KeyStream.nextKey() ^ 0x2d92ccbb),
              (char)(MaskKeyStream.nextInt() ^ 0x52f19269)),
          StringCipher.decrypt("", (char)(IntKeyStream.nextInt() ^ 0x79c099ec),
              (char)(MaskKeyStream.nextInt() ^ 0x52f19281),
              (char)(0x79c09921 ^ IntKeyStream.nextInt())));
      if (listener != null) {
        listener.onFailure(
            StringCipher.decrypt("", (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38e77),
                (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38e76)),
            StringCipher.decrypt("", (char)(KeyStream.nextKey() ^ 0x2d92cc7c),
                (char)(MaskKeyStream.nextInt() ^ 0x52f1927e),
                (char)(KeyStream.nextKey() ^ 0x2d92ccb4)));
      }
      return;
    }

    if (par == null) {

      KonaSimpleLog.d(StringCipher.decrypt("", (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38eaf),
          (char)(IntKeyStream.nextInt() ^ 0x79c09923)),
          StringCipher.decrypt("", (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38ec0),
              (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38e75)));
      if (listener != null) {
        listener.onFailure(StringCipher.decrypt("", (char)(KeyStream.nextKey() ^ 0x2d92cc91),
            (char)(IntKeyStream.nextInt() ^ 0x79c09927)),
            StringCipher.decrypt("", (char)(KeyStream.nextKey() ^ 0x2d92cc1e),
                (char)(KeyStream.nextKey() ^ 0x2d92cc88),
                (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38e70)));
      }
      return;
    }

    // A PaymentData whose par is null or empty is rejected the same way as a missing PaymentData.
    if (TextUtils.isEmpty(par.getPar())) {
      KonaSimpleLog.d(
          StringCipher.decrypt("", (char)(MaskKeyStream.nextInt() ^ 0x52f192bd),
              (char)(IntKeyStream.nextInt() ^ 0x79c099a3),
              (char)(IntKeyStream.nextInt() ^ 0x79c09924)),
          StringCipher.decrypt("", (char)(KeyStream.nextKey() ^ 0x2d92cc0f),
              (char)(0x79c09923 ^ IntKeyStream.nextInt())));
      if (listener != null) {
        String message = StringCipher.decrypt("",
            (char)(IntKeyStream.nextInt() ^ 0x79c099b6),
            (char)(KeyStream.nextKey() ^ 0x2d92ccad),
            (char)(0x79c09921 ^ IntKeyStream.nextInt()));
        String messageEng =
            StringCipher.decrypt("", (char)(KeyStream.nextKey() ^ 0x2d92cc50),
                (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38e74));
        listener.onFailure(message, messageEng);
      }
      return;
    }

    // Only one request runs at a time: while the flag is set, a new call gets onInternal and
    // nothing else happens.
    if (isWaiting()) {
      if (listener != null) {
        listener.onInternal();
      }
      return;
    }

    // The flag set here is cleared only in the wrapper callbacks below, one of which must be
    // reached to allow the next request.
    startWaiting();

    // Each callback of this wrapper clears the waiting flag before forwarding, whether the chain
    // ends in success, failure or onInternal.
    recoverCardId(headerData, par.getPar(), new OnSdkListener() {
      @Override
      public void onSuccess(String successInfo) {
        PaymentPresenter.this.finishWaiting();

        // The success JSON is read as BarcodeInfo, a fixed suffix decoded by StringCipher is
        // appended to its barcode, and a success response from CommonInfo is attached before the
        // object is serialized for the caller.
        BarcodeInfo info = new Gson().fromJson(successInfo, BarcodeInfo.class);
        String content = info.getBarcode();
        content += StringCipher.decrypt("",
            (char)(IntKeyStream.nextInt() ^ 0x79c099e6),
            (char)(KeyStream.nextKey() ^ 0x2d92cccb),
            (char)(IntKeyStream.nextInt() ^ 0x79c09927));
        info.setBarcode(content);

        KonaLog.d(PaymentPresenter.this.logTag,
            StringCipher.decrypt("", (char)(IntKeyStream.nextInt() ^ 0x79c09966),
                (char)(KeyStream.nextKey() ^ 0x2d92cc9a),
                (char)(IntKeyStream.nextInt() ^ 0x79c09922)) + info.getBarcode());

        info.setResponse(CommonInfo.getInstance().successRespons());
        Gson gson = new Gson();
        String resContent = gson.toJson(info);
        if (listener != null) {
          listener.onSuccess(resContent);
        }
      }

      @Override
      public void onFailure(String message, String messageEng) {
        PaymentPresenter.this.finishWaiting();
        // failureInfo joins both messages only for the log; the listener receives the original
        // message and messageEng.
        String failureInfo = StringCipher.decrypt("",
            (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38ed9),
            (char)(IntKeyStream.nextInt() ^ 0x79c09916),
            (char)(IntKeyStream.nextInt() ^ 0x79c09925)) + message
            + StringCipher.decrypt("",
            (char)(MaskKeyStream.nextInt() ^ 0x52f192b6),
            (char)(IntKeyStream.nextInt() ^ 0x79c09913),
            (char)(MaskKeyStream.nextInt() ^ 0x52f1926f)) + messageEng;
        KonaSimpleLog.d(
            StringCipher.decrypt("", (char)(CachedKeyProvider.getCachedValue() ^ 0x99b38ea5),
                (char)(KeyStream.nextKey() ^ 0x2d92ccb0)),
            StringCipher.decrypt("", (char)(MaskKeyStream.nextInt() ^ 0x52f192e3),
                (char)(IntKeyStream.nextInt() ^ 0x79c0996a),
                (char)(KeyStream.nextKey() ^ 0x2d92ccb3)) + failureInfo);
        if (listener != null) {
          listener.onFailure(message, messageEng);
        }
      }

      @Override
      public void onInternal() {
        // onInternal also releases the waiting flag, so an internal outcome does not leave later
        // calls blocked.
        PaymentPresenter.this.finishWaiting();
        if (listener != null) {
          listener.onInternal();
        }
      }
    });
  }
}
