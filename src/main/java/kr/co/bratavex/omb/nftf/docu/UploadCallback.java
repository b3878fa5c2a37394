package kr.co.bratavex.omb.nftf.docu;

import android.widget.Toast;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.response.OCRRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server's answer to the document upload: when it reports no error page the saved copy is
 * deleted and the screen ends with RESULT_OK; otherwise the error is shown and the photos stay
 * to be sent again.
 */
public class UploadCallback implements Callback<OCRRes> {
    private final GalleryResultActivity activity;

    public UploadCallback(GalleryResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<OCRRes> call, Response<OCRRes> response) {
        activity.closeProgressDialog();
        OCRRes body = response.body();
        if (response.isSuccessful() && body != null && body.getMessage() != null
                && body.getMessage().getCommon() != null && body.getMessage().getCommon().getErrorPage() == null) {
            activity.deleteFirstSavedFile();
            activity.finishWithResult();
        } else {
            Toast.makeText(activity, R.string.net_mybank_error_01, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<OCRRes> call, Throwable t) {
        activity.closeProgressDialog();
        Toast.makeText(activity, R.string.net_mybank_error_01, Toast.LENGTH_SHORT).show();
    }
}
