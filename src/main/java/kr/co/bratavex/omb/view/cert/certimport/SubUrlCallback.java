package kr.co.bratavex.omb.view.cert.certimport;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The relay address request's answer: on success the code number is asked of the relay; else the failure is shown. */
public class SubUrlCallback implements Callback<ResponseBody> {
    public final CertImportActivity activity;

    public SubUrlCallback(CertImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            activity.presenter.initCert();
        } else {
            fail();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        fail();
    }

    private void fail() {
        activity.closeProgressDialog();
        AlertDialogHelper.show(activity, activity.getString(R.string.dialog_cert_import_fail_network), 0, (which, dialog) -> dialog.dismiss());
    }
}
