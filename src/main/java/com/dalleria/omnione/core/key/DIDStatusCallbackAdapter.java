/*
 * Adapts a callback that receives fetched DIDs into a DID status callback. Any successful fetch is
 * reported as the issued status, and any failure as the none status.
 */
package com.dalleria.omnione.core.key;

import com.dalleria.omnione.core.data.did.DIDs;

class DIDStatusCallbackAdapter implements BCFetchInterface.DIDsCallBack {
    final BCFetchInterface.DIDStatusCallBack sc;
    final BCFetch fetch;

    DIDStatusCallbackAdapter(BCFetch fetch, BCFetchInterface.DIDStatusCallBack sc) {
        this.fetch = fetch;
        this.sc = sc;
    }

    @Override
    public void success(DIDs dids) {
        // did 가 등록되어 있는 상태
        BCFetchInterface.DIDStatus status = BCFetchInterface.DIDStatus.fromValue(BCFetchInterface.DIDStatus.DIDStatusIssued.getValue());
        sc.success(status);
    }

    @Override
    public void failure(String error) {
        // did 가 등록되지 않은 상태
        BCFetchInterface.DIDStatus status = BCFetchInterface.DIDStatus.fromValue(BCFetchInterface.DIDStatus.DIDStatusNone.getValue());
        // A failure is still delivered through success, and the error text is discarded, so the
        // caller never sees a failure call.
        sc.success(status);
    }
}
