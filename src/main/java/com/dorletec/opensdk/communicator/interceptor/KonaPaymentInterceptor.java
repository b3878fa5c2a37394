/*
 * Intercepts OkHttp calls, and for requests whose URL contains a marker string from
 * StringDecryptor, sends the body through SecureCommunicationManager before the network call and
 * passes the reply body back through it afterwards. Other requests go through unchanged. On both
 * paths, an SSL handshake failure caused by a CertificateException becomes a locally built 403
 * response with an ApiGateWayResponse error JSON instead of an exception. A reply that cannot be
 * decrypted keeps its status code and content type but gets an error JSON body.
 */
package com.dorletec.opensdk.communicator.interceptor;

import com.google.gson.Gson;
import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.konasdk.SequenceGenerator;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.opensdk.communicator.asp.response.ApiGateWayResponse;
import com.dorletec.opensdk.communicator.map.SecureCommunicationManager;
import com.dorletec.opensdk.utility.KonaLog;

import java.io.IOException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class KonaPaymentInterceptor implements Interceptor {

    /**
     * Computed once per interceptor instance from values read from the key providers when the
     * instance is created.
     */
    private final String prefix = StringDecryptor.decrypt("", (char) (XorShiftRandom.nextInt() ^ 0x52f19282), (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e5f), (char) (XorKeyProviderA.nextInt() ^ 0x79c09927));

    private static final String logTag = "";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = null;

        if (request.url().toString().contains(StringDecryptor.decode("", (char) (XorShiftRandom.nextInt() ^ 0x52f19230), (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb3)))) {
            // The lock is held across encryption, the whole network call and decryption, so
            // matching requests through one interceptor instance run one at a time, while the
            // other branch takes no lock.
            synchronized (this) {
                Request encryptedRequest = null;
                try {
                    encryptedRequest = encryptRequest(request);
                } catch (Exception e) {
                    KonaLog.d(logTag, e);
                    // Any failure while building the encrypted request is logged and reaches the
                    // caller as an IOException wrapping the cause.
                    throw new IOException(e);
                }

                Response serverResponse;
                try {
                    serverResponse = chain.proceed(encryptedRequest);
                } catch (Exception e) {
                    KonaLog.d(logTag, e);
                    if (e instanceof SSLHandshakeException) {
                        SSLHandshakeException she = (SSLHandshakeException) e;
                        // Only a handshake failure whose direct cause is a CertificateException is
                        // answered locally; any other exception is rethrown as it was caught.
                        if (she.getCause() != null && she.getCause() instanceof CertificateException) {
                            return createForbiddenResponse(request);
                        }
                    }
                    throw e;
                }

                try {
                    response = decryptResponse(serverResponse);
                } catch (Exception e) {
                    KonaLog.d(logTag, e.getMessage());
                    // Replace the body with an error JSON when the response cannot be rebuilt
                    byte[] errorBytes = toErrorJson(StringDecryptor.decrypt("", (char) (XorKeyProviderA.nextInt() ^ 0x79c0991c), (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc3f), (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e77)), "").getBytes();
                    // decryptResponse has already read the original body, so a fresh body is
                    // attached, reusing the server's content type and status code.
                    return serverResponse.newBuilder().body(ResponseBody.create(serverResponse.body().contentType(), errorBytes)).code(serverResponse.code()).build();
                }
            }
        } else {
            try {
                response = chain.proceed(request);
            } catch (SSLHandshakeException e) {
                KonaLog.d(e.getMessage());
                if (e.getCause() != null && e.getCause() instanceof CertificateException) {
                    return createForbiddenResponse(request);
                }
                throw e;
            }
        }

        return response;
    }

    private Request encryptRequest(Request request) throws Exception {
        Buffer buffer = new Buffer();
        // Copies the whole request body into memory; the original body must be writable again or
        // already buffered, since OkHttp bodies are written on demand.
        request.body().writeTo(buffer);

        byte[] requestBytes = buffer.readByteArray();

        KonaLog.d(logTag, "Request body length: " + requestBytes.length);

        SecureCommunicationManager secureComponent = SecureCommunicationManager.getInstance();

        byte[] keyKeyValue = secureComponent.getEncryptedRequestBytesForSecureComponent(requestBytes);

        MediaType mediaType = request.body().contentType();
        // The encrypted bytes keep the original content type, so the server sees the same media
        // type with a transformed payload.
        RequestBody newBody = RequestBody.create(mediaType, keyKeyValue);

        // Rebuilt field by field so that URL, headers, method and tag survive and only the body
        // differs.
        return new Request.Builder().url(request.url()).headers(request.headers()).method(request.method(), newBody).tag(request.tag()).build();
    }

    private Response decryptResponse(Response serverResponse) throws Exception {
        // bytes() reads the body fully and closes it, which is why a new Response must be built
        // rather than returning this one.
        byte[] responseBytes = serverResponse.body().bytes();

        try {
            SecureCommunicationManager secureComponent = SecureCommunicationManager.getInstance();
            responseBytes = secureComponent.getDecryptedResponseForSecureFilter(responseBytes);
        } catch (Exception e) {
            KonaLog.d(logTag, e.getMessage());
            // Decryption failed: the body is not handed on
            throw e;
        }

        // The decrypted bytes are wrapped with the original content type.
        ResponseBody body = ResponseBody.create(serverResponse.body().contentType(), responseBytes);

        // Every field of the server response is copied except the body, so callers and later
        // interceptors see the same status, headers and handshake.
        return new Response.Builder()
                .request(serverResponse.request())
                .protocol(serverResponse.protocol())
                .code(serverResponse.code())
                .message(serverResponse.message())
                .handshake(serverResponse.handshake())
                .headers(serverResponse.headers())
                .body(body)
                .networkResponse(serverResponse.networkResponse())
                .cacheResponse(serverResponse.cacheResponse())
                .priorResponse(serverResponse.priorResponse())
                .build();

    }

    private Response createForbiddenResponse(Request request) {
        String jsonResponseBody = toErrorJson(StringDecryptor.decode("", (char) (XorKeyProviderA.nextInt() ^ 0x79c09952), (char) (XorShiftRandom.nextInt() ^ 0x52f19261)), "");
        MediaType mediaType = MediaType.parse(StringDecryptor.decode("", (char) (XorKeyProviderA.nextInt() ^ 0x79c09997), (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e7a)));
        ResponseBody body = ResponseBody.create(mediaType, jsonResponseBody);

        // Marked HTTP/1.1 with code 403 and echoes the request's own headers, because no server
        // response exists to copy from.
        return new Response.Builder()
                .request(request)
                .code(403)
                .protocol(Protocol.HTTP_1_1)
                .message(StringDecryptor.decode("", (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e6e), (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb4)))
                .headers(request.headers())
                .body(body)
                .build();
    }

    /**
     * The same message fills both message and devMessage; a new Gson is created for every call.
     */
    private String toErrorJson(String reason, String message) {
        ApiGateWayResponse apiGatewayResponse = new ApiGateWayResponse();
        apiGatewayResponse.setReason(reason);
        apiGatewayResponse.setMessage(message);
        apiGatewayResponse.setDevMessage(message);

        Gson gson = new Gson();
        return gson.toJson(apiGatewayResponse);
    }
}
