/*
 * Bundles the inputs of one user registration in a serializable bean: header data, registration
 * data, a UserRegistrationRequest, a KeyPair and an OnTaskFinishListener. Each setter stores the
 * given reference by plain assignment, with no null check, and each getter returns that same
 * reference, so callers share the stored objects. The branch tests around these reads and writes
 * compare fixed values from the static helpers at the bottom. Each test comes out the same on
 * every call and never keeps a value from being stored or returned.
 */
package com.dorletec.opensdk.model.data;

import com.dorletec.opensdk.callbacks.OnTaskFinishListener;
import com.dorletec.opensdk.communicator.asp.request.UserRegistrationRequest;
import com.dorletec.opensdk.open.data.HeaderData;
import com.dorletec.opensdk.open.data.ReqRegistData;

import java.io.Serializable;
import java.security.KeyPair;

public class UserRegistrationInitData implements Serializable {

    private HeaderData headerData;
    private ReqRegistData registerData;
    private UserRegistrationRequest request;
    /**
     * Serializing this bean needs the runtime object in every non-null field, the listener and
     * request included, to be Serializable; otherwise ObjectOutputStream throws
     * NotSerializableException.
     */
    private KeyPair keyPair;
    private OnTaskFinishListener listener;

    public UserRegistrationInitData() {
    }

    public HeaderData getHeaderData() {
        try {
            HeaderData headerData = this.headerData;
            // 64 * ((64 + 1) % 2) % 2 = 64 * 1 % 2 = 0, so the test is false and the stored header
            // is returned from the last statement.
            if ((((returnSixtyFour() * ((returnSixtyFour() + returnOne()) % returnTwo())) % returnTwo()) != returnZero())) {
                if ((((returnSixtyFour() * ((returnSixtyFour() + returnOne()) % returnTwo())) % returnTwo()) == returnZero()))
                    return headerData;
                return headerData;
            }
            return headerData;
        } catch (Exception e) {
            throw e;
        }
    }

    public void setHeaderData(HeaderData headerData) {
        // The operators on the right run left to right: 64 * 65 = 4160, then % 2 gives 0, the same
        // as the left side. The test is therefore false, its body is empty, and the store follows.
        if ((((returnSixtyFour() * (returnOne() + returnSixtyFour())) % returnTwo()) != returnSixtyFour() * (returnOne() + returnSixtyFour()) % returnTwo())) {
        }
        this.headerData = headerData;
    }

    public UserRegistrationRequest getRequest() {
        if (((((returnSixtyFour() * ((returnSixtyFour() + returnOne()) % returnTwo())) % returnTwo()) == returnZero()))) {
        }
        UserRegistrationRequest userRegistrationRequest = this.request;
        // 64 * 65 % 2 = 0, so this test is false and the request read above is returned at the
        // end.
        if ((((returnSixtyFour() * (returnOne() + returnSixtyFour())) % returnTwo()) != returnZero())) {
            if ((((returnSixtyFour() * ((returnSixtyFour() + returnOne()) % returnTwo())) % returnTwo()) == returnZero()))
                return userRegistrationRequest;
            return userRegistrationRequest;
        }
        return userRegistrationRequest;
    }

    public void setRequest(UserRegistrationRequest userRegistrationRequest) {
        if (((((returnSixtyFour() * ((returnSixtyFour() + returnOne()) % returnTwo())) % returnTwo()) == returnZero()))) {
        }
        if (((((returnSixtyFour() * ((returnSixtyFour() + returnOne()) % returnTwo())) % returnTwo()) == returnZero()))) {
        }
        // Stored as given. The tests around it have empty bodies or end in a bare semicolon, so
        // they don't affect the store.
        this.request = userRegistrationRequest;
        if (((((returnSixtyFour() * ((returnSixtyFour() + returnOne()) % returnTwo())) % returnTwo()) == returnZero()))) ;
    }

    public KeyPair getKeyPair() {
        if ((((returnSixtyFour() * (returnOne() + returnSixtyFour())) % returnTwo()) != returnZero())) {
            if (((((returnSixtyFour() * ((returnSixtyFour() + returnOne()) % returnTwo())) % returnTwo()) == returnZero()))) {
            }
        } else {
        }
        KeyPair keyPair = this.keyPair;
        // False (0 against 0), and its body is empty, so the reference read above is returned as
        // it is.
        if ((((returnSixtyFour() * (returnOne() + returnSixtyFour())) % returnTwo()) != returnSixtyFour() * (returnOne() + returnSixtyFour()) % returnTwo())) {
        }
        return keyPair;
    }

    public void setKeyPair(KeyPair keyPair) {
        try {
            try {
                // False, so the else branch runs, but its inner test only guards an empty
                // statement. The store below sits outside the if, so it runs whichever branch is
                // taken.
                if ((((returnSixtyFour() * (returnOne() + returnSixtyFour())) % returnTwo()) != returnZero())) {
                } else {
                    try {
                        if (((((returnSixtyFour() * ((returnSixtyFour() + returnOne()) % returnTwo())) % returnTwo()) == returnZero())))
                            ;
                    } catch (Exception e) {
                        throw e;
                    }
                }
                this.keyPair = keyPair;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public OnTaskFinishListener getListener() {
        try {
            OnTaskFinishListener onTaskFinishListener = this.listener;
            // False because 4160 % 2 = 0, so the listener returns from the final statement. Both
            // returns give the same reference.
            if (((((returnSixtyFour() * (returnOne() + returnSixtyFour())) % returnTwo()) != returnZero())))
                return onTaskFinishListener;
            return onTaskFinishListener;
        } catch (Exception e) {
            try {
                if ((((returnSixtyFour() * ((returnSixtyFour() + returnOne()) % returnTwo())) % returnTwo()) == returnZero()))
                    ;
            } catch (Exception e2) {
                try {
                } catch (Exception e3) {
                    throw e3;
                }
            }
            throw e;
        }
    }

    public void setListener(OnTaskFinishListener onTaskFinishListener) {
        try {
            try {
                if (((((returnSixtyFour() * (returnOne() + returnSixtyFour())) % returnTwo()) != returnZero()))) {
                } else {
                    try {
                        if (((((returnSixtyFour() * ((returnSixtyFour() + returnOne()) % returnTwo())) % returnTwo()) == returnZero())))
                            ;
                    } catch (Exception e) {
                        throw e;
                    }
                }
                // Stored outside the branch, so the listener is kept whatever the tests evaluate
                // to. The test after the store guards an empty statement.
                this.listener = onTaskFinishListener;
                if (((((returnSixtyFour() * ((returnSixtyFour() + returnOne()) % returnTwo())) % returnTwo()) != returnZero())))
                    ;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public ReqRegistData getRegisterData() {
        ReqRegistData reqRegistData = this.registerData;
        if ((((returnSixtyFour() * (returnOne() + returnSixtyFour())) % returnTwo()) != returnZero())) {
            // The outer test is false (4160 % 2 = 0), so the method goes straight to its last
            // line. This inner comparison would also be false, 0 against 0.
            if ((((returnSixtyFour() * ((returnSixtyFour() + returnOne()) % returnTwo())) % returnTwo()) != (returnSixtyFour() * (returnOne() + returnSixtyFour())) % returnTwo()))
                return reqRegistData;
            return reqRegistData;
        }
        return reqRegistData;
    }

    public void setRegisterData(ReqRegistData reqRegistData) {
        try {
            try {
                // The field is set before the test that follows, whose body is an empty statement.
                // The catch path only rethrows.
                this.registerData = reqRegistData;
                if ((((returnSixtyFour() + returnOne()) * returnSixtyFour()) % returnTwo()) == returnZero()) ;
            } catch (Exception e) {
                try {
                    throw e;
                } catch (Exception e2) {
                    throw e2;
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Constant helpers that feed every branch test in this class.
     */
    public static int returnZero() {
        return 0;
    }

    public static int returnOne() {
        return 1;
    }

    public static int returnTwo() {
        return 2;
    }

    public static int returnSixtyFour() {
        return 64;
    }
}
