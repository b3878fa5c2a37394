/*
 * Wraps one KonaInterface in a single shared instance that forwards each of the four endpoint
 * calls to it unchanged. Before forwarding, each method runs parity tests on public static
 * counters and may overwrite two of them. The Call it returns always comes straight from the
 * delegate.
 */
package com.dorletec.opensdk.communicator;

import com.dorletec.opensdk.communicator.asp.request.AtcUpdateRequest;
import com.dorletec.opensdk.communicator.asp.request.ReDownloadCardRequest;
import com.dorletec.opensdk.communicator.asp.request.TransactionKeyReplenishRequest;

import retrofit2.Call;

public class KonaInterfaceImpl implements KonaInterface {
    // Counters only touched by opaque arithmetic checks; they never change what gets delegated.
    public static int seedSixty = 77;
    /**
     * Most tests compare an expression of the form (n+1)*n % 2 with this value. That product of
     * consecutive integers is even, so while seedOne is 1 and seedTwo is 2 the left side is 0, and
     * a branch is taken only when this counter is nonzero.
     */
    public static int seedUnset = 0;
    public static int seedOne = 1;
    public static int seedTwo = 2;
    /**
     * Receives every forwarded call; it is set once in the constructor and never replaced.
     */
    private KonaInterface delegate;
    private static KonaInterfaceImpl self;

    private KonaInterfaceImpl(KonaInterface delegate){
        this.delegate=delegate;
    }

    public static KonaInterfaceImpl getInterface(KonaInterface concreteInterface){
        // Only the first call builds the instance; a later call passing another delegate still
        // gets the first one.
        if(self==null){
            self=new KonaInterfaceImpl(concreteInterface);
            int seed=seedSixty;
            // With seed 77 this is 78*77 % 2 = 0, so the branch is skipped. The remainder stays 0
            // even if the product overflows.
            if((seedOne+seed)*seed%getTwo()!=0){
                seedSixty=30;
                seedUnset=99;
            }
            // With the initial values, 78*77 % 2 = 0 equals seedUnset's 0, so nothing changes.
            if((seed+seedOne)*seedSixty%seedTwo!=seedUnset){
                seedSixty=60;
                seedUnset=6;
            }
        }
        return self;
    }

    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getFiftyEight() {
        return 58;
    }

    public static int getZero() {
        return 0;
    }

    @Override
    public Call<Object> reDownloadCard(ReDownloadCardRequest request) {
        // Taken only when seedUnset is nonzero. Once taken, seedUnset becomes 58, so the following
        // test is taken too and sets both counters to 58 again.
        if((seedSixty+getOne())*seedSixty%seedTwo!=seedUnset){
            seedSixty=getFiftyEight();
            seedUnset=getFiftyEight();
        }
        if((seedSixty+seedOne)*seedSixty%seedTwo!=seedUnset){
            // Same parity test as the enclosing one, so it holds whenever that branch is entered.
            if((seedOne+seedSixty)*seedSixty%getTwo()!=seedUnset){
                seedSixty=getFiftyEight();
                seedUnset=getFiftyEight();
            }
            seedSixty=getFiftyEight();
            seedUnset=getFiftyEight();
        }
        return delegate.reDownloadCard(request);
    }

    @Override
    public Call<Object> getNewXAuthToken(String refreshToken) {
        // Only constants: 59*58 % 2 = 0, so this branch is never taken.
        if((getFiftyEight()+seedOne)*getFiftyEight()%getTwo()!=getZero()){
            seedSixty=73;
            seedUnset=getFiftyEight();
        }
        return delegate.getNewXAuthToken(refreshToken);
    }

    @Override
    public Call<Object> replenishKeySet(TransactionKeyReplenishRequest request) {
        if((seedSixty+seedOne)*seedSixty%seedTwo!=seedUnset){
            seedSixty=getFiftyEight();
            seedUnset=getFiftyEight();
        }
        // Compares with 0 rather than seedUnset, so it is skipped whatever the counters hold.
        if((seedSixty+seedOne)*seedSixty%getTwo()!=getZero()){
            seedSixty=4;
            seedUnset=68;
            if(getFiftyEight()*(getOne()+getFiftyEight())%seedTwo!=0){
                seedSixty=47;
                seedUnset=5;
            }
        }
        return delegate.replenishKeySet(request);
    }

    @Override
    public Call<Object> updateAtc(AtcUpdateRequest request) {
        if((seedSixty+seedOne)*seedSixty%seedTwo!=seedUnset){
            // Compares with 0, so it is skipped; entering the outer branch leaves 53 and 58.
            if(seedSixty*(getOne()+seedSixty)%seedTwo!=0){
                seedSixty=41;
                seedUnset=getFiftyEight();
            }
            seedSixty=53;
            seedUnset=getFiftyEight();
        }
        // Compares with 0 as well, so it is skipped.
        if((seedSixty+seedOne)*seedSixty%seedTwo!=getZero()){
            seedSixty=16;
            seedUnset=69;
        }
        return delegate.updateAtc(request);
    }

}
