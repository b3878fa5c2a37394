package com.dorletec.opensdk.presenter.listener;

/**
 * Card redownload 관련하여 진행사항 에 대한 callback method
 */
public interface OnReDownloadCardListener {
	public void onSuccessful(String alias, String reference, String key);

	/**
	 * Failure callback: an error label, then a description and a hint.
	 */
	public void onFailed(String WalletApiGatewayLogLabel,
			String errorDescription, String hint);
}
