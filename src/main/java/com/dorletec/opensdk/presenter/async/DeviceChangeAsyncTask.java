/*
 * Runs a device-change request and then re-downloads the user's cards onto the new device.
 * doInBackground collects device and OS details, generates a key pair and CSR, and packs the
 * request and key pair into the DeviceChangeInitData it was given. onPostExecute sends that
 * request. On success it stores the new wallet data, saves the active OPTION cards as not yet
 * downloaded, and re-downloads each one through changeCardProfile. The caller's listener hears
 * once: after every card finishes, on the first card failure, or when the request itself fails.
 */
package com.dorletec.opensdk.presenter.async;

import com.google.gson.Gson;
import com.dorletec.konasdk.BaseApiTask;
import com.dorletec.konasdk.PrimaryKeySource;
import com.dorletec.konasdk.QuaternaryKeySource;
import com.dorletec.konasdk.SecondaryKeySource;
import com.dorletec.konasdk.StringDecoder;
import com.dorletec.konasdk.TertiaryKeySource;
import com.dorletec.opensdk.callbacks.OnSdkListener;
import com.dorletec.opensdk.callbacks.OnTaskFinishListener;
import com.dorletec.opensdk.communicator.OpenInterfaceFactory;
import com.dorletec.opensdk.communicator.asp.callback.ApiGateWayCallback;
import com.dorletec.opensdk.communicator.asp.request.DeviceChangeRequest;
import com.dorletec.opensdk.enums.PrepaidServiceType;
import com.dorletec.opensdk.model.dao.core.ChangeDeviceCardInfoDaoImpl;
import com.dorletec.opensdk.model.data.CardBasicInfo;
import com.dorletec.opensdk.model.data.ChangeDeviceCardInfoData;
import com.dorletec.opensdk.model.data.DeviceChangeInitData;
import com.dorletec.opensdk.model.data.DeviceInfoData;
import com.dorletec.opensdk.model.data.MobileDeviceInfoData;
import com.dorletec.opensdk.model.data.OldDeviceCardInfo;
import com.dorletec.opensdk.model.data.OsInfoData;
import com.dorletec.opensdk.open.data.HeaderData;
import com.dorletec.opensdk.open.enums.ActiveType;
import com.dorletec.opensdk.presenter.action.KonaPresenter;
import com.dorletec.opensdk.presenter.data.WalletInitializedData;
import com.dorletec.opensdk.presenter.listener.OnReDownloadCardListener;
import com.dorletec.opensdk.service.factory.MobileDeviceInfoServiceImpl;
import com.dorletec.opensdk.utility.CryptoUtil;
import com.dorletec.opensdk.utility.KonaLog;
import com.dorletec.opensdk.utility.KonaPayUtility;
import com.dorletec.opensdk.utility.KonaSimpleLog;

import retrofit2.Call;
import retrofit2.Response;

import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeviceChangeAsyncTask extends BaseApiTask {

    // Set to false while card re-downloads are running; the first failure or the last success sets it back
    private boolean allDone = true;

    @Override
    public void onPreExecute() {
    }

    /**
     * Asks KonaPresenter to change the profile for one old card, identified by its par and prepaid
     * type, and passes the outcome to the listener. On success the par comes from the parsed
     * response; on failure it is the old card's own par.
     */
    private void changeCardProfile(HeaderData header, OldDeviceCardInfo oldCard, OnReDownloadCardListener listener) {
        KonaPresenter.getInstance().changeCardProfile(header, oldCard.getPar(), oldCard.getPrepaidType(),
                new OnSdkListener() {

                    @Override
                    public void onSuccess(String response) {
                        // The success payload is JSON that maps to CardBasicInfo. Its par is the
                        // one redownloadCards removes from its pending set, so completion depends
                        // on it matching the stored par.
                        CardBasicInfo cardBasicInfo = new Gson().fromJson(response, CardBasicInfo.class);
                        listener.onSuccessful(cardBasicInfo.getPar(), cardBasicInfo.getServiceId(), cardBasicInfo.getCardId());
                    }

                    // Internal notifications are ignored, so they neither complete nor fail a
                    // card.
                    @Override
                    public void onInternal() {

                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        listener.onFailed(oldCard.getPar(), errorCode, errorMsg);
                    }
                });
    }

    /**
     * params[0] must be a DeviceChangeInitData. The same object is filled with the request and key
     * pair and returned, and onPostExecute casts it back.
     */
    @Override
    public Object doInBackground(Object... params) {

        DeviceChangeInitData data = (DeviceChangeInitData) params[0];
        KeyPair keyPair = null;

        try {
            // The key pair signs the CSR below and is also kept on data. onPostExecute later
            // stores it together with the wallet data from the response.
            keyPair = CryptoUtil.getInstance().generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            // If the algorithm is unavailable, only the message is logged and keyPair stays null
            // for the steps that follow.
            KonaLog.d(StringDecoder.decode("", (char) (PrimaryKeySource.key() ^ 0x52f1921f), (char) (SecondaryKeySource.key() ^ 0x2d92ccb7)), e.getMessage());
        }

        // The raw fingerprint is hex-encoded before it goes into the request.
        String deviceFingerPrintHex = KonaPayUtility.getInstance().convertToHex(MobileDeviceInfoServiceImpl.getInstance().getDeviceFingerPrint());
        MobileDeviceInfoData mobileDeviceInfoData = MobileDeviceInfoServiceImpl.getInstance().getDeviceInfo();
        OsInfoData osInfoData = new OsInfoData();
        osInfoData.setCsr(WalletInitializationUtil.getInstance().generateCsr(keyPair));
        osInfoData.setDeviceFingerPrint(deviceFingerPrintHex);
        osInfoData.setOsFirmwireBuild(mobileDeviceInfoData.getOsFirmWareBuild());
        osInfoData.setOsVersion(mobileDeviceInfoData.getOsVersion());

        DeviceInfoData deviceInfoData = new DeviceInfoData();

        deviceInfoData.setDeviceId(mobileDeviceInfoData.getDeviceId());
        deviceInfoData.setImei(mobileDeviceInfoData.getImei());
        deviceInfoData.setMfgFingerPrint(mobileDeviceInfoData.getMfgFingerPrint());
        deviceInfoData.setMobileOs(mobileDeviceInfoData.getOsName());
        deviceInfoData.setModel(mobileDeviceInfoData.getModel());
        deviceInfoData.setOsInfo(osInfoData);
        deviceInfoData.setProduct(mobileDeviceInfoData.getProduct());

        DeviceChangeRequest deviceChangeRequest = new DeviceChangeRequest();
        // The request combines the caller's device-change data with the device details built
        // above.
        deviceChangeRequest.set(data.getDeviceChangeData());
        deviceChangeRequest.setDeviceInfo(deviceInfoData);
        data.setRequest(deviceChangeRequest);
        data.setKeyPair(keyPair);

        return data;
    }

    @Override
    public void onPostExecute(Object obj) {

        // obj is the DeviceChangeInitData returned by doInBackground, so its request, header and
        // key pair are already set.
        final DeviceChangeInitData initData = (DeviceChangeInitData) obj;
        OpenInterfaceFactory.getInstance().getInterface(initData.getHeaderData())
                .requestDeviceChange(initData.getRequest()).enqueue(new ApiGateWayCallback<Object>() {

                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {

                        if (response.isSuccessful()) {
                            // The body arrives as a generic Object. It is turned back into JSON so
                            // Gson can map it onto WalletInitializedData, and the same string is
                            // later given to the caller on success.
                            String result = new Gson().toJson(response.body());

                            WalletInitializedData walletInitializedData = null;
                            // Runs before parsing, so the existing profile is removed even if
                            // parsing or storing below then throws.
                            DeviceChangeAsyncTask.this.removeCardProfile();
                            try {
                                walletInitializedData = new Gson().fromJson(result, WalletInitializedData.class);
                                WalletInitializationUtil.getInstance().storeInitializationData(walletInitializedData, initData.getKeyPair());
                                saveCardInfo(walletInitializedData.getCardInfoList());
                                // The header gets the new mpaId before any re-download, so every
                                // changeCardProfile call uses it.
                                initData.getHeaderData().setMpaId(walletInitializedData.getMpaId());
                                // Cards are re-downloaded only after saveCardInfo has written the
                                // list that redownloadCards reads back.
                                redownloadCards(initData.getHeaderData(), new OnTaskFinishListener() {

                                    @Override
                                    public void onSuccess(String body) {
                                        if (initData.getListener() != null) {
                                            // The caller receives the device-change JSON, not the
                                            // empty body from the re-download step.
                                            initData.getListener().onSuccess(result);
                                        }
                                    }

                                    @Override
                                    public void onFailure(String errorCode, String errorMsg) {
                                        if (initData.getListener() == null) {
                                            return;
                                        }
                                        initData.getListener().onFailure(errorCode, errorMsg);
                                    }


                                });
                            } catch (Exception e) {
                                KonaSimpleLog.d(StringDecoder.decodeTriple("", (char) (SecondaryKeySource.key() ^ 0x2d92cc9f), (char) (PrimaryKeySource.key() ^ 0x52f19200), (char) (TertiaryKeySource.key() ^ 0x99b38e73)), StringDecoder.decode("", (char) (QuaternaryKeySource.key() ^ 0x79c0999c), (char) (TertiaryKeySource.key() ^ 0x99b38e7b)));
                                KonaLog.d(StringDecoder.decode("", (char) (SecondaryKeySource.key() ^ 0x2d92cc34), (char) (PrimaryKeySource.key() ^ 0x52f1926e)), e.getMessage());
                                if (initData.getListener() != null) {
                                    initData.getListener().onFailure(StringDecoder.decodeTriple("", (char) (QuaternaryKeySource.key() ^ 0x79c09907), (char) (QuaternaryKeySource.key() ^ 0x79c0999e), (char) (TertiaryKeySource.key() ^ 0x99b38e72)), e.getMessage());
                                }
                            }
                            return;
                        }

                        // A non-2xx HTTP response is handed to responseFail with a fixed code.
                        DeviceChangeAsyncTask.this.responseFail(response, initData.getListener(),
                                StringDecoder.decodeTriple("", (char) (QuaternaryKeySource.key() ^ 0x79c09990), (char) (TertiaryKeySource.key() ^ 0x99b38eca), (char) (QuaternaryKeySource.key() ^ 0x79c09923)));
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                        // Transport errors such as no connection or a timeout go to failure
                        // instead of onResponse.
                        DeviceChangeAsyncTask.this.failure(t, initData.getListener(),
                                StringDecoder.decode("", (char) (TertiaryKeySource.key() ^ 0x99b38e02), (char) (SecondaryKeySource.key() ^ 0x2d92ccb0)));
                    }
                });
    }

    /**
     * Only cards whose status equals the ACTIVE type and whose prepaid type is OPTION are kept.
     * Each is saved with isDownloaded set to false. A null list saves nothing, but an empty
     * filtered list is still saved.
     */
    private void saveCardInfo(List<OldDeviceCardInfo> oldCardList) {
        if (oldCardList == null) {
            return;
        }

        List<ChangeDeviceCardInfoData> changeDeviceCardList = new ArrayList<>();
        for (OldDeviceCardInfo oldCardInfo : oldCardList) {
            if (ActiveType.ACTIVE.getType().equals(oldCardInfo.getStatus())) {
                // The comparison uses ==, which works because PrepaidServiceType is an enum.
                PrepaidServiceType type = PrepaidServiceType.OPTION;
                if (type == oldCardInfo.getPrepaidType()) {
                    ChangeDeviceCardInfoData cardInfoData = new ChangeDeviceCardInfoData();
                    cardInfoData.setStatus(oldCardInfo.getStatus());
                    cardInfoData.setPar(oldCardInfo.getPar());
                    cardInfoData.setPrepaidType(oldCardInfo.getPrepaidType());
                    cardInfoData.setIsDownloaded(false);
                    changeDeviceCardList.add(cardInfoData);
                }
            }
        }

        ChangeDeviceCardInfoDaoImpl.getInstance().saveCardInfoList(changeDeviceCardList);
    }

    /**
     * Starts one changeCardProfile call per stored card that is not yet downloaded. The set of
     * pending pars decides when the whole batch is done.
     */
    private void redownloadCards(HeaderData header, final OnTaskFinishListener listener) {
        List<ChangeDeviceCardInfoData> notDownloadedCards = ChangeDeviceCardInfoDaoImpl.getInstance().getNotDownloadedCardList();
        // With nothing to download, success is reported at once and allDone stays true.
        if (notDownloadedCards.size() == 0) {
            listener.onSuccess("");
            return;
        }

        allDone = false;

        final Set<String> runningTask = new HashSet<>();

        // The set is filled before any request starts, so a fast early success cannot empty it too
        // soon. Cards that share a par count as one entry.
        for (OldDeviceCardInfo cardInfo : notDownloadedCards) {
            runningTask.add(cardInfo.getPar());
        }

        // The stored items are read as OldDeviceCardInfo, which compiles only because
        // ChangeDeviceCardInfoData is a subtype of it.
        for (OldDeviceCardInfo cardInfo : notDownloadedCards) {
            OnReDownloadCardListener cardListener = new OnReDownloadCardListener() {

                @Override
                public void onSuccessful(String par, String serviceId, String cardId) {
                    // Callbacks that arrive after a failure or after completion are dropped.
                    if (allDone) {
                        return;
                    }

                    // Example: with pars A and B pending, A's success leaves {B} and returns. B's
                    // success then empties the set and completes the batch.
                    runningTask.remove(par);
                    if (!runningTask.isEmpty()) {
                        return;
                    }

                    allDone = true;

                    // The stored list is cleared on completion, and on failure too, so a later
                    // redownloadCards finds nothing left.
                    ChangeDeviceCardInfoDaoImpl.getInstance().clearCardInfoList();
                    listener.onSuccess("");
                }

                @Override
                public void onFailed(String par, String errorCode, String errorMsg) {
                    if (allDone) {
                        return;
                    }

                    // The first failure ends the batch. Calls still in flight run on, but their
                    // results are ignored.
                    allDone = true;

                    ChangeDeviceCardInfoDaoImpl.getInstance().clearCardInfoList();

                    listener.onFailure(errorCode, errorMsg);
                }
            };
            changeCardProfile(header, cardInfo, cardListener);
        }
    }
}
