package kr.co.bratavex.omb.view.cert.certexport;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The relay address request's answer: on success the certificate goes to the relay; else the failure is shown. */
public class SubUrlCallback implements Callback<ResponseBody> {
    public final CertExportActivity activity;

    public SubUrlCallback(CertExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            activity.presenter.requestExport();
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
        AlertDialogHelper.show(activity, activity.getString(R.string.dialog_cert_export_fail_network), 0, (which, dialog) -> dialog.dismiss());
    }
}
