package com.dalvebex.reader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.dalvebex.reader.callback.DataUploadCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a scan to the server on a worker thread: the result JSON and the images as one
 * multipart POST, with the given headers. The callback is called on the main thread.
 */
public class DataProcessor {
    private static final MediaType JSON = MediaType.parse("application/json");
    private final Context context;
    private DataUploadCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());

    public DataProcessor(Context context) {
        this.context = context;
    }

    public void setOnDataUploadCallback(DataUploadCallback callback) {
        this.callback = callback;
    }

    /**
     * imageType 1 sends the images as PNG, any other value as JPEG. Null images are left out.
     */
    public void startProcess(String url, Bitmap crop, Bitmap maskedCrop, Bitmap maskedFullFrame, Bitmap photo,
                             Bitmap fullFrame, byte[] resultJson, int imageType, Map<String, String> headers) {
        Bitmap.CompressFormat format = imageType == 1 ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        MediaType type = MediaType.parse(imageType == 1 ? "image/png" : "image/jpeg");
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("result", "result.json", RequestBody.create(resultJson, JSON));
        String[] names = {"crop", "maskedCrop", "maskedFullFrame", "photo", "fullFrame"};
        Bitmap[] images = {crop, maskedCrop, maskedFullFrame, photo, fullFrame};
        for (int i = 0; i < images.length; i++) {
            if (images[i] != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                images[i].compress(format, 90, out);
                body.addFormDataPart(names[i], names[i], RequestBody.create(out.toByteArray(), type));
            }
        }
        MultipartBody parts = body.build();
        new Thread(() -> {
            Request.Builder request = new Request.Builder();
            try {
                request.url(url).post(parts);
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    if (!h.getKey().isEmpty()) request.header(h.getKey(), h.getValue());
                }
            } catch (IllegalArgumentException e) {
                fail();
                return;
            }
            try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
                String answer = response.body() == null ? "" : response.body().string();
                int code = response.isSuccessful() ? 0 : response.code();
                main.post(() -> { if (callback != null) callback.onDataUploadComplete(code, answer); });
            } catch (IOException e) {
                fail();
            }
        }, "dalvebex-upload").start();
    }

    private void fail() {
        main.post(() -> { if (callback != null) callback.onDataUploadFail(-1); });
    }
}
