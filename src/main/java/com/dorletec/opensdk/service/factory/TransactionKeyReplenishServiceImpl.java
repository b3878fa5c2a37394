/*
 * Asks the server for fresh transaction keys for one card and reports the outcome to an optional
 * listener. replenishTransactionKey builds the request from three sources: the caller's header
 * data, the card's stored sequence counter and parameter index, and its stored transaction
 * history. It then sends the request without blocking. A successful reply is handed to the
 * remote-management service to provision the keys, and the history rows that were sent are then
 * marked. An HTTP error goes to responseFail2 and a transport error goes to failure; each turns
 * the problem into a single onFailure call.
 */
package com.dorletec.opensdk.service.factory;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.SequenceGenerator;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.opensdk.callbacks.OnSdkListener;
import com.dorletec.opensdk.communicator.KonaInterfaceFactory;
import com.dorletec.opensdk.communicator.asp.callback.ApiGateWayCallback;
import com.dorletec.opensdk.communicator.asp.data.ReplenishmentRequestData;
import com.dorletec.opensdk.communicator.asp.data.TransactionHistory;
import com.dorletec.opensdk.communicator.asp.request.TransactionKeyReplenishRequest;
import com.dorletec.opensdk.communicator.asp.response.ApiGateWayResponse;
import com.dorletec.opensdk.communicator.asp.response.KeyReplenishResponse;
import com.dorletec.opensdk.exceptions.ServiceProfileNotFoundException;
import com.dorletec.opensdk.model.dao.core.ServiceProfileDaoImpl;
import com.dorletec.opensdk.model.dao.core.TransactionHistoryDaoImpl;
import com.dorletec.opensdk.model.dao.interfaces.ServiceProfileDao;
import com.dorletec.opensdk.model.dao.interfaces.TransactionHistoryDao;
import com.dorletec.opensdk.model.data.RequiredDataForKeyReplenish;
import com.dorletec.opensdk.model.data.WalletTransactionHistory;
import com.dorletec.opensdk.open.data.HeaderData;
import com.dorletec.opensdk.utility.KonaLog;
import com.dorletec.opensdk.utility.KonaSimpleLog;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownServiceException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Response;

public class TransactionKeyReplenishServiceImpl {
  private static final String logTag = "";
  /**
   * Created lazily by getInstance. The field is not private, so other code in this package can
   * also read or replace it.
   */
  static TransactionKeyReplenishServiceImpl instance;

  /**
   * Both collaborators are fetched from their own singletons when this object is built and are
   * reused by every later replenish call.
   */
  private RemoteManagementServiceImpl remoteManagement =
      RemoteManagementServiceImpl.getInstance();

  private ServiceProfileDao serviceProfileDao = ServiceProfileDaoImpl.getInstance();

  /**
   * The method is synchronized, so two threads calling it at the same time cannot each create an
   * instance.
   */
  public static synchronized TransactionKeyReplenishServiceImpl getInstance() {
    if (instance == null) {
      instance = new TransactionKeyReplenishServiceImpl();
    }
    return instance;
  }

  public void replenishTransactionKey(HeaderData data, String cardId,
                                      OnSdkListener listener) {
    KonaLog.i(logTag, StringDecryptor.decryptWithThreeKeys("", (char) (XorKeyProviderA.nextInt() ^ 0x79c0990f), (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc6f), (char) (XorKeyProviderA.nextInt() ^ 0x79c09927)) + cardId);
    // The request carries the card id and the mpaId taken from the caller's header data.
    final TransactionKeyReplenishRequest request = new TransactionKeyReplenishRequest();
    request.setCardId(cardId);
    request.setMpaId(data.getMpaId());


    RequiredDataForKeyReplenish dataForKeyReplenish =
        serviceProfileDao.getDataForKeyReplenish(cardId);


    ReplenishmentRequestData replenishmentRequestData =
        new ReplenishmentRequestData();

    replenishmentRequestData.setMacOfReplenishmentData("");

    // When the store has no replenish data for this card, the sequence counter and last account
    // parameter index are left unset in the request rather than defaulted.
    if (dataForKeyReplenish != null) {
      replenishmentRequestData.setSequenceCounter(
          dataForKeyReplenish.getSequenceCounter());
      replenishmentRequestData.setLastAccountParameterIndexReceived(
          dataForKeyReplenish.getLastAccountParameterIndex());
    }

        /*Transaction History*/
    TransactionHistoryDao transactionHistoryDao = TransactionHistoryDaoImpl.getInstance();
    // The returned list is kept in a local variable so that the callback can mark exactly these
    // rows as sent after the server accepts them.
    List<WalletTransactionHistory> transactionHistoryList =
        transactionHistoryDao.
            getTransactionHistoryForReplenishmentByCardId(cardId);

    final List<TransactionHistory> transactionHistories = new ArrayList<>();

    // Each stored row is copied field by field into the wire type: ATC, amount, unpredictable
    // number, UTC timestamp and transaction type.
    for (WalletTransactionHistory history : transactionHistoryList) {
      TransactionHistory tempTransactionHistory = new TransactionHistory();
      tempTransactionHistory.setAtc(history.getAtc());
      tempTransactionHistory.setTransactionAmount(history.getTransactionAmount());
      tempTransactionHistory.setUnpredictableNumberInGpo(history.getUnpredictableNumberInGpo());
      tempTransactionHistory.setUtcTimeStamp(history.getUtcTimeStamp());
      tempTransactionHistory.setTransactionType(history.getTransactionType());
      transactionHistories.add(tempTransactionHistory);
    }
      /*Transaction History*/
    replenishmentRequestData.setTransactionHistory(transactionHistories);
    request.setReplenishmentRequestData(replenishmentRequestData);

    // enqueue returns at once and the callback runs later, so this method never reports success or
    // failure to its caller directly.
    KonaInterfaceFactory.getInstance().getInterface(data).replenishKeySet(request)
        .enqueue(new ApiGateWayCallback<Object>() {
      @Override
      public void onResponse(Call<Object> call, Response<Object> response) {
        // Only 2xx responses count as success. Every other status, with its error body, is handled
        // by responseFail2.
        if (response.isSuccessful()) {
          // The body arrives as an untyped Object. Serialising it back to JSON and parsing that
          // into KeyReplenishResponse gives a typed view, and the same JSON string is what the
          // listener receives on success.
          String json = new Gson().toJson(response.body());
          KeyReplenishResponse keyReplenishResponse =
              new Gson().fromJson(json, KeyReplenishResponse.class);
          try {
            remoteManagement
                .provisionTransactionKeys(cardId,
                    keyReplenishResponse.getCardReplenishmentData());

            // Rows are marked only after provisioning returns normally. If provisioning throws
            // ServiceProfileNotFoundException, the rows stay unmarked and the listener gets
            // onFailure instead.
            transactionHistoryDao.markTransactionKeyAsSentForReplenishment(transactionHistoryList);
            if (listener != null) {
              listener.onSuccess(json);
            }
          } catch (ServiceProfileNotFoundException notFoundException) {
            KonaLog.d(logTag, StringDecryptor.decryptWithTwoKeys("", (char) (XorKeyProviderA.nextInt() ^ 0x79c09982), (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb5)) + notFoundException.getMessage());
            if (listener != null) {
              listener.onFailure(StringDecryptor.decryptWithTwoKeys("", (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc6f), (char) (SequenceGenerator.nextInt() ^ 0x99b38e7a)), notFoundException.getMessage());
            }
          }
        } else {
          responseFail2(response, listener, logTag);
        }
      }

      @Override
      public void onFailure(Call<Object> call, Throwable t) {
        // Reached when no HTTP response was received at all, for example because the connection
        // failed.
        failure(t, listener, logTag);
      }
    });
  }


  /**
   * Reports an HTTP error in one of four ways, in this order: the error body cannot be read; the
   * status is a server error; the body parses with a reason; or a generic fallback. Exactly one
   * onFailure call is made, and only if a listener is present.
   */
  protected void responseFail2(Response<Object> response, OnSdkListener listener,
                               String TAG) {
    ApiGateWayResponse apiGateWayResponse = null;
    Headers headers = response.headers();
    // A single response header is read and logged for diagnostics only. Its value does not affect
    // which branch is taken.
    String temp = headers.get(StringDecryptor.decryptWithThreeKeys("", (char) (XorShiftRandom.nextInt() ^ 0x52f19296), (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc61), (char) (XorKeyProviderA.nextInt() ^ 0x79c09926)));
    KonaSimpleLog.d(TAG, new StringBuilder().append(StringDecryptor.decryptWithThreeKeys("", (char) (SequenceGenerator.nextInt() ^ 0x99b38e65), (char) (XorShiftRandom.nextInt() ^ 0x52f19243), (char) (SequenceGenerator.nextInt() ^ 0x99b38e73))).append(temp).toString());
    String errorBody;
    try {
      // The error body is read once, here, because its stream can only be consumed once.
      errorBody = response.errorBody().string();
    } catch (IOException ioException) {

      KonaSimpleLog.d(TAG, new StringBuilder().append(StringDecryptor.decryptWithThreeKeys("", (char) (XorKeyProviderA.nextInt() ^ 0x79c0991e), (char) (XorKeyProviderB.nextInt() ^ 0x2d92cca6), (char) (0x79c09926 ^ XorKeyProviderA.nextInt()))).append(ioException.getMessage()).toString());
      if (listener != null) {
        listener.onFailure(StringDecryptor.decryptWithThreeKeys("", (char) (XorShiftRandom.nextInt() ^ 0x52f1927c), (char) (XorShiftRandom.nextInt() ^ 0x52f19272), (char) (SequenceGenerator.nextInt() ^ 0x99b38e75)), ioException.getMessage());
      }
      // Returning here means no status-based or body-based message is built after an I/O failure.
      return;
    }
    int responseCode = response.code();
    // For 500 and 503 the body is not parsed. The listener gets a message built from the status
    // code and the HTTP reason phrase, so for example a 503 is reported without anything the
    // server put in the body.
    if (responseCode == 500 || responseCode == 503) {
      //internal serve error
      String errorMsg = StringDecryptor.decryptWithTwoKeys("", (char) (SequenceGenerator.nextInt() ^ 0x99b38ece), (char) (SequenceGenerator.nextInt() ^ 0x99b38e73)) + response.code() + StringDecryptor.decryptWithTwoKeys("", (char) (XorShiftRandom.nextInt() ^ 0x52f192bf), (char) (SequenceGenerator.nextInt() ^ 0x99b38e72)) + response.message();
      KonaSimpleLog.d(TAG, StringDecryptor.decryptWithTwoKeys("", (char) (SequenceGenerator.nextInt() ^ 0x99b38e2a), (char) (XorShiftRandom.nextInt() ^ 0x52f1926a)) + errorMsg);
      if (listener != null) {
        listener.onFailure(StringDecryptor.decryptWithTwoKeys("", (char) (XorShiftRandom.nextInt() ^ 0x52f192be), (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb1)), errorMsg);
      }
      return;
    }

    // Parsing is attempted only on a non-empty body. A parse exception is swallowed, which leaves
    // apiGateWayResponse null.
    if (!TextUtils.isEmpty(errorBody)) {
      try {
        apiGateWayResponse = new Gson().fromJson(errorBody, ApiGateWayResponse.class);
      } catch (Exception e) {
        // An unparsable body falls through to the generic error below
      }
    }
    // A parsed body is only used if its reason is non-empty. For example, a 400 whose JSON gives
    // both a reason and a devMessage reaches the listener as onFailure(reason, devMessage), while
    // a 404 with an empty body falls through to the branch below.
    if (apiGateWayResponse != null && !TextUtils.isEmpty(
        apiGateWayResponse.getReason())) {
      String errorMsg = new StringBuilder().append(StringDecryptor.decryptWithTwoKeys("", (char) (SequenceGenerator.nextInt() ^ 0x99b38e44), (char) (0x2d92ccb1 ^ XorKeyProviderB.nextInt()))).append(apiGateWayResponse.getReason())
          .append(StringDecryptor.decryptWithTwoKeys("", (char) (XorKeyProviderA.nextInt() ^ 0x79c099f5), (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb5)))
          .append(apiGateWayResponse.getDevMessage()).toString();
      KonaSimpleLog.d(TAG, new StringBuilder().append(StringDecryptor.decryptWithTwoKeys("", (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc92), (char) (XorKeyProviderA.nextInt() ^ 0x79c09924))).append(errorMsg).toString());
      if (listener != null) {
        listener.onFailure(apiGateWayResponse.getReason(), apiGateWayResponse.getDevMessage());
      }
    } else {
      // No usable error body: report the HTTP status instead
      String errorMsg = new StringBuilder().append(StringDecryptor.decryptWithThreeKeys("", (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc9c), (char) (SequenceGenerator.nextInt() ^ 0x99b38e6c), (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb6))).append(response.code()).append(StringDecryptor.decryptWithThreeKeys("", (char) (XorKeyProviderA.nextInt() ^ 0x79c099c1), (char) (XorShiftRandom.nextInt() ^ 0x52f19298), (char) (SequenceGenerator.nextInt() ^ 0x99b38e71))).append(response.message()).toString();
      KonaSimpleLog.d(TAG, new StringBuilder().append(StringDecryptor.decryptWithThreeKeys("", (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc14), (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc0f), (char) (XorShiftRandom.nextInt() ^ 0x52f1926f))).append(errorMsg).toString());
      if (listener != null) {
        listener.onFailure(StringDecryptor.decryptWithTwoKeys("", (char) (XorKeyProviderA.nextInt() ^ 0x79c099aa), (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb0)), errorMsg);
      }
    }
  }

  /**
   * Picks a fixed title and body for the listener based on the throwable's type, and logs in every
   * case, even when there is no listener. SocketTimeoutException is not a subclass of
   * SocketException, so the first check does not catch timeouts.
   */
  protected void failure(Throwable t, OnSdkListener listener, String TAG) {
    String errorTitle, errorBody;
    if (t instanceof SocketException) {
      KonaSimpleLog.d(TAG, StringDecryptor.decryptWithTwoKeys("", (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc7c), (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb0)));
      if (listener != null) {
        errorTitle = StringDecryptor.decryptWithTwoKeys("", (char) (SequenceGenerator.nextInt() ^ 0x99b38e79), (char) (XorShiftRandom.nextInt() ^ 0x52f1926b));
        errorBody = StringDecryptor.decryptWithTwoKeys("", (char) (SequenceGenerator.nextInt() ^ 0x99b38ee6), (char) (XorShiftRandom.nextInt() ^ 0x52f19269));
      } else {
        // Each branch returns early when there is no listener. This also guarantees that
        // errorTitle and errorBody are definitely assigned wherever the final call is reached.
        return;
      }
    } else if (t instanceof SocketTimeoutException) {
      KonaSimpleLog.d(TAG, StringDecryptor.decryptWithTwoKeys("", (char) (XorShiftRandom.nextInt() ^ 0x52f192d9), (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb7)));
      if (listener != null) {
        errorTitle = StringDecryptor.decryptWithTwoKeys("", (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc76), (char) (XorKeyProviderA.nextInt() ^ 0x79c09923));
        errorBody = StringDecryptor.decryptWithTwoKeys("", (char) (XorKeyProviderA.nextInt() ^ 0x79c099c2), (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb8));
      } else {
        return;
      }
    } else if (t instanceof UnknownServiceException) {
      KonaSimpleLog.d(TAG, StringDecryptor.decryptWithTwoKeys("", (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc87), (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb6)));
      if (listener != null) {
        errorTitle = StringDecryptor.decryptWithTwoKeys("", (char) (XorShiftRandom.nextInt() ^ 0x52f19294), (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb8));
        errorBody = StringDecryptor.decryptWithThreeKeys("", (char) (XorShiftRandom.nextInt() ^ 0x52f192a4), (char) (XorShiftRandom.nextInt() ^ 0x52f192a5), (char) (XorShiftRandom.nextInt() ^ 0x52f1926e));
      } else {
        return;
      }
    } else {
      // Any other throwable, including other IOExceptions, ends up here. Its string form is
      // logged, but the listener gets fixed text without the exception's details.
      KonaSimpleLog.d(TAG, new StringBuilder().append(StringDecryptor.decryptWithTwoKeys("", (char) (SequenceGenerator.nextInt() ^ 0x99b38ed4), (char) (XorKeyProviderA.nextInt() ^ 0x79c09924))).append(t).toString());
      if (listener != null) {
        errorTitle = StringDecryptor.decryptWithThreeKeys("", (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc09), (char) (SequenceGenerator.nextInt() ^ 0x99b38e36), (char) (XorKeyProviderA.nextInt() ^ 0x79c09922));
        errorBody = StringDecryptor.decryptWithTwoKeys("", (char) (XorKeyProviderA.nextInt() ^ 0x79c09984), (char) (XorKeyProviderA.nextInt() ^ 0x79c09921));
      } else {
        return;
      }
    }
    // This line is only reached with a non-null listener and both strings set by exactly one
    // branch.
    listener.onFailure(errorTitle, errorBody);
  }
}
