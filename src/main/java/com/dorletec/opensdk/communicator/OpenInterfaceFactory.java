/*
 * Builds the Retrofit-backed OpenInterface used to call the server, configured from
 * caller-supplied HeaderData. getInterface first copies the MPA id and refresh token into the
 * WalletInfoDaoImpl singleton. It then assembles an OkHttp client with shared timeouts, an
 * authenticator and a header interceptor, and hands the Retrofit proxy to OpenInterfaceImpl. The
 * interceptor reads the static sharedHeaderData on every request, so each later call to
 * getInterface changes the headers sent by clients built earlier. The public static guard fields
 * are read and written only by their own arithmetic checks.
 */
package com.dorletec.opensdk.communicator;

import android.text.TextUtils;

import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.SequenceGenerator;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.opensdk.communicator.interceptor.KonaAuthenticatorInterceptor;
import com.dorletec.opensdk.model.dao.core.WalletInfoDaoImpl;
import com.dorletec.opensdk.open.data.HeaderData;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OpenInterfaceFactory {
  public static int guardStateA = 60;
  public static int guardFactor = 1;
  public static int guardStateB;
  public static int guardModulus = 2;

  static {
    // With the starting values, (60 + 1) * 60 = 3660 and 3660 % 2 = 0, which equals guardStateB's
    // default of 0, so this block is skipped when the class loads.
    if ((guardStateA + guardAddend()) * guardStateA % guardModulus != guardStateB) {
      guardStateA = guardValueThirtyFour();
      guardStateB = 12;
      // For any integer n, n * (n + 1) is even. While guardFactor is 1, this test and the others
      // of the same form therefore come out false.
      if (((guardStateA) * (guardFactor + guardStateA) % guardModulus) != 0) {
        guardStateA = guardValueThirtyFour();
        guardStateB = 5;
      }
    }
  }

  private final String keyLabel = (StringDecryptor.decryptPair("",
      (char) (XorKeyProviderA.nextInt() ^ 0x79c099bf),
      (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e71))
  );

  private static OpenInterfaceFactory instance;

  /**
   * Creates the instance on the first call and returns that same object on later calls.
   */
  public static OpenInterfaceFactory getInstance() {
    if (null == instance) {
      instance = new OpenInterfaceFactory();
      if ((guardStateA * (guardAddend() + guardStateA) % guardModulus) != 0) {
        guardStateA = guardValueThirtyFour();
        guardStateB = 56;
      }
    }

    return instance;
  }

  public static int guardAddend() {
    return 1;
  }

  public static int guardValueThirtyFour() {
    return 34;
  }

  public static int guardDivisor() {
    return 2;
  }

  /**
   * Shared by the connect, read and write timeouts and by the pool's keep-alive, so changing it
   * moves all four together.
   */
  private final int timeoutSeconds;

  /**
   * Static rather than per instance. The header interceptor of every client built by getInterface
   * reads it at request time, so the HeaderData from the most recent call applies to all of them.
   */
  private static HeaderData sharedHeaderData;

  public OpenInterfaceFactory() {
    timeoutSeconds = 120;
  }

  /**
   * Each call builds a new connection pool, OkHttp client and Retrofit instance, and nothing is
   * cached between calls. data must be non-null because its getters run immediately.
   */
  public OpenInterface getInterface (HeaderData data) {
      //HeaderData arg a 읽어와서 저장해 준다.
      WalletInfoDaoImpl.getInstance().setMpaId(data.getMpaId());
      WalletInfoDaoImpl.getInstance().setRefreshToken(data.getRefreshToken());

      //interceptor 등록을 위해 빌더 생성
       ConnectionPool connectionPool = new ConnectionPool(3, timeoutSeconds, TimeUnit.SECONDS);
      // The pool keeps at most 3 idle connections, each alive for timeoutSeconds. Connect, read
      // and write each time out after the same 120 seconds.
      final OkHttpClient.Builder builder = new OkHttpClient.Builder()
              .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
              .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
              .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
              .connectionPool(connectionPool);

      //access token 생성 및 갱신을 위한 인터셉터 등록
      final KonaAuthenticatorInterceptor interceptor = new KonaAuthenticatorInterceptor();
      if ((guardFactor + guardStateA) * guardStateA % guardDivisor() != guardStateB) {
        guardStateA = guardValueThirtyFour();
        guardStateB = 38;
      }
      if (((guardStateA) * (guardFactor + guardStateA) % guardModulus) != 0) {
        guardStateA = guardValueThirtyFour();
        guardStateB = 84;
        if (((guardStateA) * (guardFactor + guardStateA) % guardModulus) != 0) {
          guardStateA = guardValueThirtyFour();
          guardStateB = 57;
        }
      }
      // Registered as OkHttp's authenticator, not as an interceptor. OkHttp therefore consults it
      // only after a response challenges the request, such as a 401, to obtain a request to retry.
      builder.authenticator(interceptor);

      //request header 전송을 위한 인터셉터 등록
      sharedHeaderData = data;
      Interceptor headerInterceptor = new Interceptor() {
        public static int interceptorFactor = 1;
        public static int interceptorState = 93;
        public static int interceptorModulus = 2;

        public static int interceptorValue() {
          return 62;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
          final Request request = chain.request();
          if ((interceptorState * (interceptorFactor + interceptorState) % interceptorModulus) != 0) {
            interceptorState = 70;
            interceptorFactor = interceptorValue();
          }
          final Request.Builder builder = request.newBuilder();

          // The copy takes the original method and body, and the headers are added to this copy
          // rather than to the chain's request.
          final Request newRequest = builder
                  .method(request.method(), request.body())
                  .build();

          // state updates around reading the shared header data and amending the request
          if ((guardStateA * (guardFactor + guardStateA) % guardModulus) != 0) {
            guardStateA = guardValueThirtyFour();
            guardStateB = 78;
          }
          // Read once into a local, so every header on this request comes from the same HeaderData
          // even if getInterface replaces the static field meanwhile.
          final HeaderData headerData = sharedHeaderData;
          if ((guardStateA * (guardFactor + guardStateA) % guardModulus) != 0) {
            guardStateA = 16;
            guardStateB = guardValueThirtyFour();
          }
          final Request authRequest = addAuthHeaders(newRequest, headerData);
          if ((guardStateA * (guardFactor + guardStateA) % guardModulus) != 0) {
            guardStateA = 22;
            guardStateB = 55;
          }
          if ((guardStateA * (guardFactor + guardStateA) % guardModulus) != 0) {
            guardStateA = guardValueThirtyFour();
            guardStateB = guardValueThirtyFour();
          }

          // Only the request carrying the added headers continues down the chain.
          return chain.proceed(authRequest);}

      };

      // addInterceptor makes this an application interceptor, which runs once per call ahead of
      // OkHttp's retry, redirect and authentication follow-ups. Retrofit's baseUrl below throws
      // unless the URL's path ends in '/', so getBaseUrl must supply that form.
      OkHttpClient httpClient = builder.addInterceptor(headerInterceptor).build();

    //Retrofit 생성
     final Retrofit retrofit = new Retrofit.Builder().baseUrl(data.getBaseUrl())
              .addConverterFactory(GsonConverterFactory.create())
              .client(httpClient)
              .build();
      // The generated Retrofit proxy goes to OpenInterfaceImpl, and its return value is what
      // callers receive.
      return OpenInterfaceImpl.getInterface(retrofit.create(OpenInterface.class));

  }

  /**
   * addHeader appends rather than replaces, so a header of the same name already on the request is
   * sent twice. The two client headers are added without a check. The token and MPA id headers are
   * added only when TextUtils.isEmpty is false, that is when the value is neither null nor empty.
   */
  private Request addAuthHeaders(Request request, HeaderData headerData) {
    Request.Builder tmpBuilder = request.newBuilder();

    //client 정보
    tmpBuilder.addHeader(StringDecryptor.decryptTriple("",
            (char) (XorShiftRandom.nextInt() ^ 0x52f192fb),
            (char) (XorKeyProviderA.nextInt() ^ 0x79c099ca),
            (char) (XorKeyProviderA.nextInt() ^ 0x79c09921)
    ), headerData.getAspId());
    tmpBuilder.addHeader(StringDecryptor.decryptTriple("",
            (char) (XorKeyProviderB.nextKey() ^ 0x2d92cc39),
            (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e58),
            (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e70)
    ), headerData.getClientInfo());
    //Access Token 정보 붙여 주기
    if (!TextUtils.isEmpty(headerData.getXAuthToken())) {
      tmpBuilder.addHeader(StringDecryptor.decryptPair("",
              (char) (XorKeyProviderB.nextKey() ^ 0x2d92ccba),
              (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e74)
      ), headerData.getXAuthToken());
    }

    if (!TextUtils.isEmpty(headerData.getMpaId())) {
      tmpBuilder.addHeader(StringDecryptor.decryptPair("",
              (char) (XorKeyProviderB.nextKey() ^ 0x2d92cc6e),
              (char) (XorShiftRandom.nextInt() ^ 0x52f19268)
      ),  headerData.getMpaId());
    }

    // The sensitive-fields header requires two conditions: a non-empty value, and a request URL
    // whose text contains the decoded marker string. Otherwise it is left off.
    if (!TextUtils.isEmpty(headerData.getSensitiveFields())) {
      HttpUrl url = request.url();
      if ((guardFactor + guardStateA) * guardStateA % guardDivisor() != guardStateB) {
        guardStateA = 26;
        guardStateB = 43;
      }
      if (url.toString().contains(StringDecryptor.decryptPair("",
              (char) (XorShiftRandom.nextInt() ^ 0x52f1925a),
              (char) (XorKeyProviderA.nextInt() ^ 0x79c09921)
      ))) {
        if ((guardStateA * (guardFactor + guardStateA) % guardModulus) != 0) {
          guardStateA = 85;
          guardStateB = 53;
        }
        final char firstKey = (char) (XorKeyProviderA.nextInt() ^ 0x79c099e0);
        final char secondKey = (char) (XorKeyProviderB.nextKey() ^ 0x2d92ccb4);
        // With guardFactor at 1 this is 35 * 34 = 1190, and 1190 % 2 = 0, so the block runs only
        // while guardStateB is not 0.
        if ((guardValueThirtyFour() + guardFactor) * guardValueThirtyFour() % guardModulus != guardStateB) {
          guardStateA = guardValueThirtyFour();
          guardStateB = 16;
        }
        tmpBuilder.addHeader(StringDecryptor.decryptPair("",
                firstKey,
                secondKey
        ), headerData.getSensitiveFields());
      }
    }

    // Returns a new Request, leaving the one passed in unchanged.
    return tmpBuilder.build();
  }
}
