package com.dorletec.opensdk.callbacks;

/**
 * interfaccia utilizzata per esporre i risultati di un'operazione;
 */
public interface OnSdkListener extends OnKonaBaseWithIntlListener {

    /**
     * ritornato in caso di successo dell'operazione;
     */
    void onSuccess(String response);

}
