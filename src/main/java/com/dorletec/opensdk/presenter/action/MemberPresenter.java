/*
 * MemberPresenter checks the input for three member operations (login, device change and user
 * registration) and starts each valid request. The results go back through the caller's
 * OnSdkListener. Login sends a LoginRequest through a Retrofit Call taken from
 * OpenInterfaceFactory, and the callback turns a 2xx body into JSON or passes the failure to the
 * BasePresenter helpers. Device change and registration hand an init-data object to an AsyncTask.
 * A wrapper OnTaskFinishListener clears the waiting state before it forwards the result. The
 * shared state is the singleton instance, the static counter, step, modulus3 and expected fields
 * read by the guard checks, and the waiting state behind isWaiting, startWaiting and
 * finishWaiting, which lets only one device change or registration run at a time.
 */
package com.dorletec.opensdk.presenter.action;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorletec.konasdk.SequenceGenerator;
import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.opensdk.callbacks.OnSdkListener;
import com.dorletec.opensdk.callbacks.OnTaskFinishListener;
import com.dorletec.opensdk.communicator.OpenInterface;
import com.dorletec.opensdk.communicator.OpenInterfaceFactory;
import com.dorletec.opensdk.communicator.asp.callback.ApiGateWayCallback;
import com.dorletec.opensdk.communicator.asp.request.LoginRequest;
import com.dorletec.opensdk.model.data.DeviceChangeInitData;
import com.dorletec.opensdk.model.data.UserRegistrationInitData;
import com.dorletec.opensdk.open.data.HeaderData;
import com.dorletec.opensdk.open.data.ReqDeviceChangeData;
import com.dorletec.opensdk.open.data.ReqLoginData;
import com.dorletec.opensdk.open.data.ReqRegistData;
import com.dorletec.opensdk.presenter.async.DeviceChangeAsyncTask;
import com.dorletec.opensdk.presenter.async.UserRegistrationAsyncTask;
import com.dorletec.opensdk.utility.KonaSimpleLog;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Singleton presenter created lazily by getInstance. failure, responseFail, isWaiting,
 * startWaiting and finishWaiting come from BasePresenter and are called here from the anonymous
 * callbacks through MemberPresenter.this.
 */
public class MemberPresenter extends BasePresenter {
    /**
     * The guard checks compute n * (step + n) % modulus3. With step 1 that is n * (n + 1), a
     * product of two consecutive integers, which is always even, so the result is 0 while modulus3
     * stays 2. For example, counter 18 gives 18 * 19 = 342, and 342 % 2 = 0.
     */
    public static int modulus3 = 2;
    public static int step;
    private static MemberPresenter instance;
    public static int counter;
    /**
     * Left at its default of 0 by the shown code, because every branch that assigns it is guarded
     * by a check that yields 0. Checks compared against expected therefore also come out equal and
     * skip their branch.
     */
    public static int expected;
    /**
     * Both tags are final and are assigned exactly once, unconditionally, in the static block.
     * Each is built from three characters, and each character is a provider value XORed with a
     * constant.
     */
    public static final String TAG_UR;
    public static final String TAG_DC;
    /**
     * Built per instance from three characters, each the XOR of a provider value and a constant,
     * in the same way as the static tags.
     */
    private final String label = StringDecryptor.decrypt("",
            (char) (XorShiftRandom.nextInt() ^ 0x52f19225),
            (char) (XorKeyProviderA.nextInt() ^ 0x79c099bd),
            (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e73));

    // Decodes the tags; the counter checks only update the guard fields.
    static {
        // counter and step must be set here, before the first check reads them. Otherwise the
        // check would use their default values of 0.
        counter = 18;
        step = 1;
        char first = (char) (SequenceGenerator.getCachedValue() ^ 0x99b38eef);
        int key = SequenceGenerator.getCachedValue();
        int current = counter;
        // 18 * (1 + 18) = 342, which is even, so the branch is skipped and counter stays 18.
        if (current * (step + current) % modulus3 != 0) {
            counter = 42;
            expected = ninetyNine();
        }
        // The second character is derived from key, which was read before the check, so the check
        // sitting in between does not change which provider value is used.
        char second = (char) (key ^ 0x99b38e20);
        int key2 = XorShiftRandom.nextInt();
        current = counter;
        if (current * (step + current) % modulus3 != 0) {
            counter = 88;
            expected = 87;
        }
        // key2 was captured before the second check, so TAG_UR combines first, second and a third
        // character taken from that earlier read.
        TAG_UR = StringDecryptor.decrypt("", first, second, (char) (key2 ^ 0x52f1926f));
        char third = (char) (XorShiftRandom.nextInt() ^ 0x52f19207);
        int key3 = XorShiftRandom.nextInt();
        current = counter;
        // counter is still 18 at this point, so this third check also computes 342 % 2 = 0 and
        // skips its branch.
        if (current * (step + current) % modulus3 != 0) {
            counter = 89;
            expected = 43;
        }
        // TAG_DC follows the same pattern as TAG_UR. Its third character is read straight from
        // SequenceGenerator at this point.
        TAG_DC = StringDecryptor.decrypt("", third,
                (char) (key3 ^ 0x52f1926c),
                (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e73));
    }

    /**
     * The method is synchronized, so threads racing on the first call still create only one
     * MemberPresenter.
     */
    public static synchronized MemberPresenter getInstance() {
        if (instance == null) {
            instance = new MemberPresenter();
            int value = ninetyNine();
            // 99 * (1 + 99) = 9900, which is even, so this branch does not run and step stays 1.
            if (value * (step + value) % modulus3 != 0) {
                int newStep = ninetyNine();
                if ((ninetyNine() + step) * ninetyNine() % modulus3 != expected) {
                    expected = 84;
                }
                step = newStep;
            }
        }
        // This check runs on every call, not only the first. With counter at 18 it yields 0 and
        // leaves the fields untouched.
        int current = counter;
        if (current * (step + current) % modulus3 != 0) {
            counter = 54;
            expected = 29;
        }
        return instance;
    }

    public static int one() {
        return 1;
    }

    /**
     * Returns a fixed 99. With step 1 the guards built on it give 99 * 100 = 9900, and 9900 % 2 =
     * 0.
     */
    public static int ninetyNine() {
        return 99;
    }

    public static int zero() {
        return 0;
    }

    public static int two() {
        return 2;
    }

    /**
     * The checks run in a fixed order: null header, then empty sensitive fields, then null login
     * data, and only then the network call. Each rejection logs, then calls listener.onFailure
     * only if a listener was given, and returns without throwing. The request is asynchronous, so
     * the method returns before any result arrives.
     */
    public void login(HeaderData headerData, ReqLoginData reqLoginData, final OnSdkListener listener) {
        if (headerData == null) {
            String tag = StringDecryptor.decryptPair("",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e4d),
                    (char) (XorShiftRandom.nextInt() ^ 0x52f1926c));
            // (1 + 18) * 18 = 342, so the left side is 0. It equals expected, which is still 0,
            // and the fields keep their values.
            if ((step + counter) * counter % modulus3 != expected) {
                counter = ninetyNine();
                expected = ninetyNine();
            }
            String message = StringDecryptor.decryptPair("",
                    (char) (XorKeyProviderA.nextInt() ^ 0x79c0996d),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e72));
            // Logged with an empty argument array, so the message is passed as it stands.
            KonaSimpleLog.d(tag, message, new Object[]{});
            if (listener != null) {
                listener.onFailure(StringDecryptor.decryptPair("",
                                (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc51),
                                (char) (0x79c09923 ^ XorKeyProviderA.nextInt())),
                        StringDecryptor.decrypt("",
                                (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc72),
                                (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e67),
                                (char) (0x52f1926b ^ XorShiftRandom.nextInt())));
            }
        } else if (TextUtils.isEmpty(headerData.getSensitiveFields())) {
            // TextUtils.isEmpty is true for both null and "", so a header whose sensitive fields
            // are missing or blank is rejected before any request is built.
            KonaSimpleLog.d(StringDecryptor.decrypt("",
                            (char) (XorShiftRandom.nextInt() ^ 0x52f19207),
                            (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc20),
                            (char) (XorShiftRandom.nextInt() ^ 0x52f1926f)),
                    StringDecryptor.decryptPair("",
                            (char) (XorKeyProviderA.nextInt() ^ 0x79c0995d),
                            (char) (0x52f1926b ^ XorShiftRandom.nextInt())),
                    new Object[]{});
            if (listener != null) {
                String code = StringDecryptor.decrypt("",
                        (char) (XorShiftRandom.nextInt() ^ 0x52f19212),
                        (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc46),
                        (char) (XorKeyProviderA.nextInt() ^ 0x79c09924));
                String message = StringDecryptor.decrypt("",
                        (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccce),
                        (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e6e),
                        (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb5));
                // With counter 18 this gives 342 % 2 = 0, so the failure code and message are
                // passed on without the guard fields changing.
                if (counter * (step + counter) % modulus3 != 0) {
                    counter = 96;
                    expected = ninetyNine();
                }
                listener.onFailure(code, message);
            }
        } else if (reqLoginData == null) {
            // reqLoginData is checked only after the header checks pass, so a call with both a
            // null header and null login data reports only the header failure.
            KonaSimpleLog.d(StringDecryptor.decryptPair("",
                            (char) (SequenceGenerator.getCachedValue() ^ 0x99b38eaf),
                            (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb3)),
                    StringDecryptor.decryptPair("",
                            (char) (SequenceGenerator.getCachedValue() ^ 0x99b38ec8),
                            (char) (0x79c09923 ^ XorKeyProviderA.nextInt())),
                    new Object[]{});

            if (listener != null) {
                String code = StringDecryptor.decrypt("",
                        (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc5e),
                        (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccf0),
                        (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb0));
                listener.onFailure(code, StringDecryptor.decrypt("",
                        (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e43),
                        (char) (XorShiftRandom.nextInt() ^ 0x52f1924b),
                        (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb6)));
            }
        } else {
            // Only the login ID and password are copied into the wire request, and nothing else
            // from reqLoginData is sent.
            final LoginRequest request = new LoginRequest();
            request.setLoginId(reqLoginData.getLoginId());
            request.setLoginPassword(reqLoginData.getLoginPassword());

            OpenInterfaceFactory factory = OpenInterfaceFactory.getInstance();
            // The interface is chosen from the header data through the factory singleton, and its
            // login method builds the Call.
            OpenInterface anInterface = factory.getInterface(headerData);

            Call<Object> call = anInterface.login(request);

            // enqueue runs the call in the background and returns at once. Exactly one of
            // onFailure or onResponse is later invoked for this call.
            call.enqueue(new ApiGateWayCallback<Object>() {
                public static int callbackExpected;
                // These static fields belong to the anonymous callback class, so every login
                // callback shares them. With callbackStep 1 and callbackModulus 2, the n * (n + 1)
                // checks yield 0.
                public static int callbackCounter = 97;
                public static int callbackStep = 1;
                public static int callbackModulus = 2;

                public static int eightyFive() {
                    return 85;
                }

                public static int callbackZero() {
                    return 0;
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    int current = callbackCounter;
                    // 97 * (1 + 97) = 9506, which is even, so callbackCounter stays 97.
                    if (current * (callbackStep + current) % callbackModulus != 0) {
                        callbackCounter = eightyFive();
                        callbackExpected = 42;
                    }
                    current = callbackCounter;
                    // (1 + 97) * 97 = 9506, so the left side is 0. It equals callbackZero(), and
                    // the branch is skipped.
                    if ((callbackStep + current) * current % callbackModulus != callbackZero()) {
                        callbackCounter = 9;
                        callbackExpected = eightyFive();
                    }
                    String reason = StringDecryptor.decryptPair("",
                            (char) (XorShiftRandom.nextInt() ^ 0x52f192ee),
                            (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb5));
                    current = callbackCounter;
                    if (current * (callbackStep + current) % callbackModulus != 0) {
                        callbackCounter = eightyFive();
                        callbackExpected = eightyFive();
                    }
                    MemberPresenter.this.failure(t, listener, reason);
                }

                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // (85 + 1) * 85 = 7310, and 7310 % 2 = 0, which equals the default
                    // callbackExpected of 0. The nested reassignments therefore do not run.
                    if ((eightyFive() + callbackStep) * eightyFive() % callbackModulus != callbackExpected) {
                        callbackExpected = 6;
                        int value = eightyFive();
                        if (value * (callbackStep + value) % callbackModulus != 0) {
                            callbackExpected = 27;
                        }
                    }
                    // isSuccessful means an HTTP status from 200 to 299. Any other status, even
                    // one that comes with a body, goes to responseFail.
                    if (response.isSuccessful()) {
                        // Gson re-serializes the parsed body into a JSON string for the listener.
                        // A null body becomes the text "null" instead of causing an exception.
                        String json = new Gson().toJson(response.body());
                        if (listener != null) {
                            listener.onSuccess(json);
                        }
                    } else {
                        char first = (char) (XorKeyProviderA.nextInt() ^ 0x79c0996d);
                        char second = (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e9f);
                        char third = (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e76);
                        int current = callbackCounter;
                        if ((callbackStep + current) * current % callbackModulus != callbackExpected) {
                            callbackCounter = eightyFive();
                            callbackExpected = eightyFive();
                        }
                        // Receives the whole Response, so responseFail can read the status and
                        // error body, plus a message built from the three characters read above.
                        MemberPresenter.this.responseFail(response, listener,
                                StringDecryptor.decrypt("", first, second, third));
                    }
                }
            });
        }
    }

    /**
     * Unlike login and registration, this method does not check the header's sensitive fields.
     * Only a null header or null request data is rejected before the busy check.
     */
    public void requestDeviceChange(HeaderData headerData, ReqDeviceChangeData reqDeviceChangeData, final OnSdkListener listener) {
        if (headerData == null) {
            KonaSimpleLog.d(StringDecryptor.decrypt("",
                            (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc06),
                            (char) (SequenceGenerator.getCachedValue() ^ 0x99b38eff),
                            (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e72)),
                    StringDecryptor.decryptPair("",
                            (char) (XorKeyProviderA.nextInt() ^ 0x79c09943),
                            (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e7b)),
                    new Object[]{});
            if (listener != null) {
                // counter 18 gives 342 % 2 = 0, so the listener gets its failure without the
                // fields changing.
                if (counter * (step + counter) % modulus3 != 0) {
                    counter = 32;
                    expected = ninetyNine();
                }
                listener.onFailure(StringDecryptor.decryptPair("",
                                (char) (XorShiftRandom.nextInt() ^ 0x52f192f4),
                                (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e72)),
                        StringDecryptor.decrypt("",
                                (char) (SequenceGenerator.getCachedValue() ^ 0x99b38ebb),
                                (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc48),
                                (char) (0x79c09920 ^ XorKeyProviderA.nextInt())));
            }

        } else if (reqDeviceChangeData == null) {
            KonaSimpleLog.d(StringDecryptor.decrypt("",
                            (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc20),
                            (char) (XorKeyProviderB.nextInt() ^ 0x2d92cce3),
                            (char) (XorKeyProviderA.nextInt() ^ 0x79c09922)),
                    StringDecryptor.decryptPair("",
                            (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e6d),
                            (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb6)),
                    new Object[]{});
            if (listener != null) {
                listener.onFailure(StringDecryptor.decryptPair("",
                                (char) (XorKeyProviderA.nextInt() ^ 0x79c09920),
                                (char) (XorShiftRandom.nextInt() ^ 0x52f19269)),
                        StringDecryptor.decryptPair("",
                                (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccd7),
                                (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb8)));
            }
        } else {
            // A request already in progress is answered with onInternal and nothing more. No
            // failure is reported and no task is started. startWaiting is called only when no
            // request is in progress, so a second call made before finishWaiting also takes this
            // path.
            if (isWaiting()) {
                if (listener != null) {
                    listener.onInternal();
                }
                return;
            } else {
                startWaiting();
            }

            // Wraps the caller's listener. Both paths call finishWaiting before anything else, so
            // the busy state clears even if the caller's listener is null.
            OnTaskFinishListener taskListener = new OnTaskFinishListener() {
                public static int taskCounter = 75;
                public static int taskStep = 1;
                // These static fields are shared by every device-change wrapper. taskCounter 75
                // gives 75 * 76 = 5700, which is even.
                public static int taskModulus = 2;
                public static int taskExpected;

                public static int seventeen() {
                    return 17;
                }

                public static int taskZero() {
                    return 0;
                }

                @Override
                public void onFailure(String code, String message) {
                    MemberPresenter.this.finishWaiting();
                    // Builds a log line of the form prefix + code + separator + message. The
                    // listener itself still receives the raw code and message.
                    StringBuilder stringBuilder = new StringBuilder();
                    char first = (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc0d);
                    int second = XorKeyProviderB.nextInt() ^ 0x2d92ccb6;
                    // (17 + 1) * 17 = 306, and 306 % 2 = 0, which matches taskZero(), so
                    // taskCounter is left as it is.
                    if ((seventeen() + taskStep) * seventeen() % taskModulus != taskZero()) {
                        taskCounter = seventeen();
                        taskExpected = 55;
                    }
                    stringBuilder.append(StringDecryptor.decryptPair("", first, (char) second))
                            .append(code);
                    char third = (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e37);
                    char fourth = (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e09);
                    int key = XorKeyProviderB.nextInt();
                    int current = taskCounter;
                    // (1 + 75) * 75 = 5700, so the left side is 0. It equals taskExpected, which
                    // is still 0.
                    if ((taskStep + current) * current % taskModulus != taskExpected) {
                        taskCounter = 97;
                        taskExpected = 72;
                    }
                    String details = stringBuilder
                            .append(StringDecryptor.decrypt("", third, fourth, (char) (0x2d92ccb6 ^ key)))
                            .append(message).toString();
                    current = taskCounter;
                    if ((taskStep + current) * current % taskModulus != taskExpected) {
                        taskCounter = 50;
                        taskExpected = seventeen();
                    }
                    KonaSimpleLog.d(StringDecryptor.decryptPair("",
                                    (char) (XorKeyProviderA.nextInt() ^ 0x79c09994),
                                    (char) (XorKeyProviderA.nextInt() ^ 0x79c0992f)),
                            StringDecryptor.decrypt("",
                                            (char) (XorShiftRandom.nextInt() ^ 0x52f1925c),
                                            (char) (XorKeyProviderA.nextInt() ^ 0x79c0996d),
                                            (char) (XorKeyProviderA.nextInt() ^ 0x79c09922))
                                    + details, new Object[]{});

                    if (listener != null) {
                        listener.onFailure(code, message);
                    }
                }

                @Override
                public void onSuccess(String response) {
                    MemberPresenter.this.finishWaiting();
                    int current = taskCounter;
                    int currentStep = taskStep;
                    int currentModulus = taskModulus;
                    // The field values are read into locals first. With 75, 1 and 2 this computes
                    // 76 * 75 = 5700, whose remainder 0 matches taskExpected.
                    if ((current + currentStep) * current % currentModulus != taskExpected) {
                        taskCounter = 42;
                        taskExpected = 38;
                    }
                    current = taskCounter;
                    if ((currentStep + current) * current % currentModulus != taskExpected) {
                        taskCounter = seventeen();
                        taskExpected = seventeen();
                    }
                    if (listener != null) {
                        current = taskCounter;
                        if ((taskStep + current) * current % taskModulus != taskExpected) {
                            taskCounter = seventeen();
                            taskExpected = 94;
                        }
                        listener.onSuccess(response);
                    }
                }
            };
            // The init data carries the header, the request data and the wrapper listener into the
            // background task, which reports back through that listener.
            DeviceChangeInitData initData = new DeviceChangeInitData();
            // (18 + 1) * 18 = 342, so the left side is 0. It equals expected, and neither counter
            // assignment runs.
            if ((counter + step) * counter % modulus3 != expected) {
                if ((step + counter) * counter % modulus3 != zero()) {
                    counter = 65;
                    expected = ninetyNine();
                }
                counter = 40;
                expected = ninetyNine();
            }

            initData.setHeaderData(headerData);
            initData.setDeviceChangeData(reqDeviceChangeData);
            initData.setListener(taskListener);

            // An AsyncTask instance can execute only once, so each request creates a new task.
            new DeviceChangeAsyncTask().execute(initData);
        }
    }

    /**
     * Applies the same input checks as login, then refuses to start while another waiting request
     * is in progress, in the same way as requestDeviceChange.
     */
    public void requestUserRegistration(HeaderData headerData, ReqRegistData reqRegistData, final OnSdkListener listener) {
        if (headerData == null) {
            KonaSimpleLog.d(StringDecryptor.decrypt("",
                            (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc7a),
                            (char) (XorKeyProviderA.nextInt() ^ 0x79c0999e),
                            (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e77)),
                    StringDecryptor.decrypt("",
                            (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc57),
                            (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc39),
                            (char) (XorShiftRandom.nextInt() ^ 0x52f1926c)),
                    new Object[]{});
            if (listener != null) {
                listener.onFailure(StringDecryptor.decrypt("",
                                (char) (XorKeyProviderA.nextInt() ^ 0x79c09912),
                                (char) (SequenceGenerator.getCachedValue() ^ 0x99b38efb),
                                (char) (XorKeyProviderA.nextInt() ^ 0x79c09923)),
                        StringDecryptor.decrypt("",
                                (char) (XorKeyProviderA.nextInt() ^ 0x79c099a0),
                                (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc3a),
                                (char) (0x79c09923 ^ XorKeyProviderA.nextInt())));
            }
        } else if (TextUtils.isEmpty(headerData.getSensitiveFields())) {
            // As in login, a header whose sensitive fields are null or empty is rejected before
            // any task starts.
            KonaSimpleLog.d(StringDecryptor.decryptPair("",
                            (char) (XorShiftRandom.nextInt() ^ 0x52f19223),
                            (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb1)),
                    StringDecryptor.decryptPair("",
                            (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccea),
                            (char) (XorShiftRandom.nextInt() ^ 0x52f19260)),
                    new Object[]{});
            if (listener != null) {
                String code = StringDecryptor.decryptPair("",
                        (char) (XorShiftRandom.nextInt() ^ 0x52f192cf),
                        (char) (XorShiftRandom.nextInt() ^ 0x52f19269));
                char first = (char) (XorKeyProviderA.nextInt() ^ 0x79c0998a);
                // counter 18 gives 342 % 2 = 0, so the failure is reported with the fields
                // unchanged.
                if (counter * (step + counter) % modulus3 != 0) {
                    counter = 34;
                    expected = 60;
                }
                listener.onFailure(code, StringDecryptor.decryptPair("",
                        first, (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e73)));
            }
        } else if (reqRegistData == null) {
            KonaSimpleLog.d(StringDecryptor.decryptPair("",
                            (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccab),
                            (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb4)),
                    StringDecryptor.decrypt("",
                            (char) (XorShiftRandom.nextInt() ^ 0x52f1922d),
                            (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccad),
                            (char) (XorShiftRandom.nextInt() ^ 0x52f1926f)),
                    new Object[]{});
            if (listener != null) {
                String code = StringDecryptor.decryptPair("",
                        (char) (XorKeyProviderB.nextInt() ^ 0x2d92cccf),
                        (char) (XorKeyProviderA.nextInt() ^ 0x79c09921));
                int value = ninetyNine();
                // 99 * (1 + 99) = 9900 is even, so counter and expected keep their values.
                if (value * (step + value) % modulus3 != 0) {
                    counter = 92;
                    expected = 90;
                }
                listener.onFailure(code, StringDecryptor.decryptPair("",
                        (char) (XorShiftRandom.nextInt() ^ 0x52f192d7),
                        (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb9)));
            }
        } else if (isWaiting()) {
            // The busy check comes after the input checks, so invalid input still gets onFailure
            // while another request is running.
            if (listener != null) {
                listener.onInternal();
            }
        } else {
            // The busy state is set before the task launches, and each path of the wrapper
            // listener clears it through finishWaiting.
            startWaiting();
            OnTaskFinishListener taskListener = new OnTaskFinishListener() {
                public static int taskStep = 1;
                // These fields are shared by every registration wrapper. taskCounter 69 gives 69 *
                // 70 = 4830, which is even.
                public static int taskCounter = 69;
                public static int taskExpected;
                public static int taskModulus = 2;

                public static int fortySeven() {
                    return 47;
                }

                public static int taskOne() {
                    return 1;
                }

                @Override
                public void onSuccess(String response) {
                    // In this callback the guard check runs before finishWaiting. Because 69 * 70
                    // % 2 = 0, the check changes nothing.
                    int current = taskCounter;
                    if (current * (taskStep + current) % taskModulus != 0) {
                        taskCounter = fortySeven();
                        taskExpected = fortySeven();
                    }
                    MemberPresenter.this.finishWaiting();
                    if (listener != null) {
                        listener.onSuccess(response);
                    }
                }

                @Override
                public void onFailure(String code, String message) {
                    // finishWaiting runs first, so a failed registration frees the presenter for
                    // the next request before anything is logged.
                    MemberPresenter.this.finishWaiting();
                    StringBuilder stringBuilder = new StringBuilder();
                    int current = taskCounter;
                    // (1 + 69) * 69 = 4830, so the left side is 0. It equals taskExpected, which
                    // is still 0.
                    if ((taskStep + current) * current % taskModulus != taskExpected) {
                        taskCounter = 95;
                        taskExpected = fortySeven();
                    }
                    // The log text is built as prefix + code + separator + message and then
                    // logged. The listener still receives the unchanged code and message.
                    stringBuilder.append(StringDecryptor.decryptPair("",
                            (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e84),
                            (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e75)));
                    current = taskCounter;
                    if (current * (taskStep + current) % taskModulus != 0) {
                        taskCounter = 18;
                        taskExpected = 7;
                    }
                    stringBuilder.append(code)
                            .append(StringDecryptor.decryptPair("",
                                    (char) (XorKeyProviderA.nextInt() ^ 0x79c0995b),
                                    (char) (XorKeyProviderA.nextInt() ^ 0x79c09923)))
                            .append(message);

                    KonaSimpleLog.d(StringDecryptor.decryptPair("",
                                    (char) (XorShiftRandom.nextInt() ^ 0x52f192f1),
                                    (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb8)),
                            StringDecryptor.decryptPair("",
                                            (char) (XorShiftRandom.nextInt() ^ 0x52f19257),
                                            (char) (XorShiftRandom.nextInt() ^ 0x52f1926a))
                                    + stringBuilder.toString(), new Object[]{});
                    if (listener != null) {
                        listener.onFailure(code, message);
                    }
                }
            };
            // counter 18 gives 342 % 2 = 0, so the init data is built with the guard fields
            // unchanged.
            if (counter * (step + counter) % modulus3 != 0) {
                counter = ninetyNine();
                expected = 95;
            }

            UserRegistrationInitData initData = new UserRegistrationInitData();
            // (1 + 18) * 18 = 342, so the left side is 0. It matches zero(), and the branch is
            // skipped.
            if ((step + counter) * counter % modulus3 != zero()) {
                counter = ninetyNine();
                expected = 2;
            }
            initData.setHeaderData(headerData);
            initData.setRegisterData(reqRegistData);
            initData.setListener(taskListener);

            // A new UserRegistrationAsyncTask is created for each call, because an AsyncTask can
            // be executed only once. The result returns through taskListener.
            new UserRegistrationAsyncTask().execute(initData);
        }
    }
}
