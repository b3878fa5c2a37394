package com.dorletec.opensdk.callbacks;

/**
 * Listener per propagare il risultato di un'operazione
 */
public interface OnTaskFinishListener extends OnKonaBaseListener {

    void onSuccess(String response);
}
