/*
 * Wraps another OpenInterface and forwards each of its three request methods to it, returning the
 * delegate's Call unchanged. getInterface builds one shared wrapper on its first call and keeps
 * it. The public static counter fields are read and rewritten around each forwarded call, but the
 * forwarding never depends on them.
 */
package com.dorletec.opensdk.communicator;

import com.dorletec.opensdk.communicator.asp.request.DeviceChangeRequest;
import com.dorletec.opensdk.communicator.asp.request.LoginRequest;
import com.dorletec.opensdk.communicator.asp.request.UserRegistrationRequest;

import retrofit2.Call;

public class OpenInterfaceImpl implements OpenInterface {

    /**
     * Target of every forwarded call; it is fixed by the first getInterface call that created the
     * instance.
     */
    private OpenInterface delegate;

    private OpenInterfaceImpl(OpenInterface delegate) {
        this.delegate = delegate;
    }

    private static OpenInterfaceImpl instance;

    /**
     * The delegate argument is used only when no instance exists yet; later calls return the first
     * wrapper and ignore their argument.
     */
    public static OpenInterfaceImpl getInterface(OpenInterface delegate) {
        if (instance == null) {
            // Updates the shared counters; does not affect the returned value.
            if ((constantFortyFour() * (seedOne + constantFortyFour())) % modulus != 0) {
                seedOne = 89;
            }
            instance = new OpenInterfaceImpl(delegate);
            // With seedTwo at 16, 16 * (1 + 16) = 272 is even, so the counters keep their values.
            if ((seedTwo * (constantOne() + seedTwo)) % modulus != 0) {
                seedTwo = constantFortyFour();
                seedThree = constantFortyFour();
            }
        }
        return instance;
    }

    @Override
    public Call<Object> login(LoginRequest loginRequest) {
        // Updates the shared counters; does not affect the returned value.
        int current = seedTwo;
        // All three tests read the snapshot taken before any update, so a write in one branch does
        // not change what the next test sees.
        if ((current * (seedOne + current)) % modulus != 0) {
            seedTwo = constantFortyFour();
            seedThree = constantFortyFour();
        }

        if (((current + seedOne) * current) % modulus != 0) {
            seedTwo = 37;
            seedThree = constantFortyFour();
        }

        if ((current * (seedOne + current)) % modulus != 0) {
            seedTwo = 36;
            seedThree = 74;
        }

		return delegate.login(loginRequest);
    }

    @Override
    public Call<Object> requestDeviceChange(DeviceChangeRequest deviceChangeRequest) {
        // Updates the shared counters; does not affect the returned value.
        int current = seedTwo;
        if ((current * (seedOne + current)) % modulus != 0) {
            seedTwo = 48;
            seedThree = constantFortyFour();
        }

        if ((current * (seedOne + current)) % modulus != 0) {
            seedTwo = constantFortyFour();
            seedThree = constantFortyFour();
        }

        // The delegate is reached through a chain of deliberately triggered exceptions.
        int b = 0;
        // Dividing by zero throws ArithmeticException on the first pass, so the loop body never
        // repeats.
        try {
            while (true) {
                b = b / 0;
            }
        } catch (Exception divisionError) {
            seedTwo = 39;
            try {
                // Throwing null raises a NullPointerException, which the empty handler absorbs.
                throw null;
            } catch (Exception nullError) {
            }
            seedTwo = constantFortyFour();
            try {
                while (true) {
                    // A negative array size throws NegativeArraySizeException, whose handler is
                    // the only place this method returns.
                    int[] array = new int[-1];
                }
            } catch (Exception sizeError) {
                seedTwo = constantFortyFour();
                return delegate.requestDeviceChange(deviceChangeRequest);
            }
        }
    }

    @Override
    public Call<Object> requestUserRegistration(UserRegistrationRequest userRegistrationRequest) {
        // The delegate is called before the counter updates, so the Call returned below is the one
        // obtained here.
        Call<Object> call = delegate.requestUserRegistration(userRegistrationRequest);

        // Updates the shared counters; does not affect the returned value.
        if ((((seedOne + seedTwo) * seedTwo)) % modulus != seedThree) {
            if (((seedOne + seedTwo) * seedTwo) % modulus != 0) {
                seedTwo = constantFortyFour();
                seedThree = 23;
            }
            seedTwo = 2;
            seedThree = constantFortyFour();
        }

        // With seedOne 1, seedTwo 16 and seedThree 0, (1 + 16) * 16 = 272 leaves 0 under modulus
        // 2, which equals seedThree, so neither branch runs.
        if (((seedOne + seedTwo) * seedTwo) % modulus != seedThree) {
            seedTwo = 0;
            seedThree = 77;
        }

        return call;
    }


    /**
     * Public, mutable and shared by every caller; seedThree starts at the int default of 0.
     */
    public static int modulus = 2;
    public static int seedOne = 1;
    public static int seedTwo = 16;
    public static int seedThree;

    public static int constantOne(){return 1;}

    public static int constantFortyFour(){return 44;}
}
