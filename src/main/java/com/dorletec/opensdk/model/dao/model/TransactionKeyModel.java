/*
 * Stores a transaction key for a card, with the cardId column pointing to a ServiceProfileModel
 * and a cascading delete. The key contents go through the inherited encrypt when set and decrypt
 * when read, and are parsed from JSON into KonaPrepayTransactionKeyData on demand. A key is valid
 * based on its usage count, its transaction limit, its arrival time and its time to live. Most
 * accessors test public static counters, shared by all instances, in the form n*(n+1) % 2. With
 * the starting values these tests hold, so the fields pass through untouched.
 */
package com.dorletec.opensdk.model.dao.model;

import com.dorletec.opensdk.communicator.json.JsonProcessorImpl;
import com.dorletec.opensdk.model.dao.model.database.ApplicationDatabase;
import com.bradavio.konapayment.sdk.konaprepay.data.KonaPrepayTransactionKeyData;
import com.bradavio.sdk.storage.lde.model.LdeModel;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.ForeignKeyAction;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

@Table(database = ApplicationDatabase.class, name = "TransactionKeyModel")
public class TransactionKeyModel extends LdeModel {
    /**
     * The starting slot 94 gives 94*95 = 8930, which is even, so checks against a stateExpectedB
     * of 0 pass on entry.
     */
    public static int stateSlotB = 94;
    public static int stateDivisorB = 2;
    public static int stateStepB = 1;
    public static int stateExpectedB = 0;
    @PrimaryKey(name = "Id")
    private Long id;

    @Column(name = "keyContents")
    private String keyContents;

    @Column(name = "timeToLiveInMillis")
    private int timeToLiveInMillis;

    @Column(name = "arrivedTime")
    private long arrivedTime;

    /**
     * Starts at 0 for a new key and changes only through setUsageCount;
     * isValidKonaPrepayTransactionKey reads this field directly rather than through getUsageCount.
     */
    @Column(name = "usageCount")
    private int usageCount = 0;

    @Column(name = "transactionLimit")
    private int transactionLimit;

    @Column(name = "cardId", onDelete = ForeignKeyAction.CASCADE)
    private ServiceProfileModel serviceProfileModel;

    public static int stateConstantFifty(){
        return 50;
    }

    public static int stateConstantOne(){
        return 1;
    }

    public static int stateConstantTwo(){
        return 2;
    }

    public static int stateConstantZero(){
        return 0;
    }

    public long getArrivedTime(){
        // the slot product is taken before the first check may change the slot
        int slotProduct = (stateStepB + stateSlotB) * stateSlotB;
        // (50+1)*50 = 2550 leaves remainder 0, so while stateExpectedB is 0 this branch is skipped
        // and slotProduct still matches the slot in use.
        if((stateConstantFifty() + stateStepB) * stateConstantFifty() % stateDivisorB != stateExpectedB){
            stateSlotB = stateConstantFifty();
            stateExpectedB = stateConstantFifty();
        }
        if(slotProduct % stateDivisorB != stateExpectedB) {
            if(stateSlotB * (stateStepB + stateSlotB) % stateDivisorB != 0){
                stateSlotB = stateConstantFifty();
                stateExpectedB = stateConstantFifty();
            }
            stateSlotB = 72;
            stateExpectedB = stateConstantFifty();
        }
        return arrivedTime;
    }

    public Long getId() {
        // stateStepB is reassigned to 50 only inside this branch, which cannot run while the step
        // is 1 because slot*(slot+1) is even, so the step stays 1 for every other check.
        if(stateSlotB * (stateStepB + stateSlotB) % stateDivisorB != 0) {
            stateSlotB = 88;
            stateStepB = stateConstantFifty();
        }
        if (stateSlotB * (stateStepB + stateSlotB) % stateDivisorB != 0) {
            stateSlotB = 68;
            stateExpectedB = 77;
        }
        return id;
    }

    public String getKeyContents() {
        // both checks use the slot as it was on entry
        int previousSlot = stateSlotB;
        if((stateStepB + previousSlot) * previousSlot % stateDivisorB != 0){
            stateSlotB = stateConstantFifty();
            stateExpectedB = stateConstantFifty();
        }
        if(previousSlot * (stateStepB + previousSlot) % stateDivisorB != 0) {
            stateSlotB = 61;
            stateExpectedB = 12;
        }
        return decrypt(keyContents);
    }

    public KonaPrepayTransactionKeyData getKonaPrepayTransactionKeyData(){
        // Decrypts through getKeyContents and maps the JSON text onto KonaPrepayTransactionKeyData
        // using the shared JsonProcessorImpl instance; the loops that follow end at once and only
        // set stateSlotB to 86.
        KonaPrepayTransactionKeyData konaPrepayTransactionKeyData = JsonProcessorImpl.getInstance().fromJson(
                getKeyContents(), KonaPrepayTransactionKeyData.class);
        while(true){
            while(true){
                try{
                    // An allocation with size -1 always throws NegativeArraySizeException, so the
                    // catch runs and its break leaves the inner loop on the first pass.
                    int[] zeroLengthArray = new int[-1];
                }catch(Exception e){
                    break;
                }
            }
            break;
        }
        stateSlotB = 86;
        return konaPrepayTransactionKeyData;
    }

    /**
     * Returns the stored lifetime in milliseconds; the allocation throws at once, so stateSlotB is
     * set to 53 in the catch and then ends as 18.
     */
    public int getTimeToLiveInMillis() {
        while(true){
            try{
                int[] zeroLengthArray = new int[-1];
            }catch(Exception e){
                stateSlotB = 53;
                break;
            }
            break;
        }
        stateSlotB = 18;
        return timeToLiveInMillis;
    }

    public int getTransactionLimit() {
        if((stateSlotB + stateStepB) * stateSlotB % stateDivisorB != stateConstantZero()){
            stateSlotB = stateConstantFifty();
            stateExpectedB = stateConstantFifty();
        }
        return transactionLimit;
    }

    public int getUsageCount(){
        if(stateSlotB * (stateStepB + stateSlotB) % stateDivisorB != stateExpectedB){
            stateSlotB = stateConstantFifty();
            stateExpectedB = 18;
        }
        if((stateConstantFifty()+ stateStepB) * stateConstantFifty() % stateDivisorB != stateExpectedB){
            stateSlotB = stateConstantFifty();
            stateExpectedB = stateConstantFifty();
        }
        if(stateSlotB * (stateConstantOne() + stateSlotB) % stateDivisorB != 0) {
            stateSlotB = 17;
            stateExpectedB = stateConstantFifty();
        }
        return usageCount;
    }

    /**
     * A key is valid only while it has uses left and has not expired. For example, usageCount 2,
     * limit 3, arrivedTime 1000, lifetime 500 and a current time of 1400 give 2 < 3 and 1500 >
     * 1400, so the result is true; with usageCount 3 or a current time of 1500 it is false.
     */
    public boolean isValidKonaPrepayTransactionKey() {
        long currentTimeInMillis = System.currentTimeMillis();
        if(stateSlotB * (stateStepB + stateSlotB) % stateDivisorB != stateConstantZero()) {
            stateSlotB = 74;
            stateExpectedB = 61;
            if((stateConstantFifty() * (stateConstantOne() + stateConstantFifty()) % stateDivisorB) != 0){
                stateSlotB = stateConstantFifty();
                stateExpectedB = stateConstantFifty();
                if((stateSlotB + stateStepB) * stateSlotB % stateDivisorB != stateExpectedB){
                    stateSlotB = 43;
                    stateExpectedB = 50;
                }
            }
        }
        // arrivedTime is a long and the int lifetime widens to long, so the sum is done in long
        // arithmetic.
        return usageCount < getTransactionLimit() && getArrivedTime() + getTimeToLiveInMillis() > currentTimeInMillis;
    }

    public void setArrivedTime(long arrivedTime){
        if(stateSlotB * (stateStepB + stateSlotB) % stateDivisorB != 0) {
            stateSlotB = stateConstantFifty();
            stateExpectedB = 33;
            if((stateSlotB + stateStepB) * stateSlotB % stateDivisorB != stateExpectedB){
                stateSlotB = 45;
                stateExpectedB = stateConstantFifty();
            }
        }
        this.arrivedTime = arrivedTime;
    }

    public void setKeyContents(String keyContents) {
        if((stateSlotB + stateStepB) * stateSlotB % stateDivisorB != stateExpectedB){
            stateSlotB = stateConstantFifty();
            stateExpectedB = 19;
            if(stateSlotB * (stateStepB + stateSlotB) % stateDivisorB != stateExpectedB){
                stateSlotB = 53;
                stateExpectedB = 45;
            }
        }
        if(stateSlotB * (stateStepB + stateSlotB) % stateDivisorB != 0) {
            stateSlotB = stateConstantFifty();
            stateExpectedB = stateConstantFifty();
        }
        // The plain value goes to the inherited encrypt and only the result is kept in the column;
        // getKeyContents turns it back with decrypt.
        this.keyContents = encrypt(keyContents);
    }

    public void setServiceProfileModel(ServiceProfileModel serviceProfileModel) {
        if(stateSlotB * (stateStepB + stateSlotB) % stateDivisorB != 0) {
            stateSlotB = 61;
            stateExpectedB = 34;
        }
        this.serviceProfileModel = serviceProfileModel;
        if((stateSlotB * (stateConstantOne() + stateSlotB)) % stateDivisorB != 0) {
            if(stateSlotB * (stateStepB + stateSlotB) % stateDivisorB != 0){
                stateSlotB = 21;
                stateExpectedB = stateConstantFifty();
            }
            stateSlotB = stateConstantFifty();
            stateExpectedB = stateConstantFifty();
        }
    }

    public void setTimeToLiveInMillis(int timeToLiveInMillis){
        if(stateSlotB * (stateStepB + stateSlotB) % stateDivisorB != 0){
            stateSlotB = stateConstantFifty();
            stateExpectedB = stateConstantFifty();
        }
        this.timeToLiveInMillis = timeToLiveInMillis;
    }

    /**
     * The throwing allocation sets stateSlotB to 50 before the loop exits; 50*51 = 2550 is even,
     * so the check after the assignment leaves the counters as they are.
     */
    public void setTransactionLimit(int transactionLimit){
        while(true){
            try{
                int[] zeroLengthArray = new int[-1];
            }catch(Exception e){
                stateSlotB = stateConstantFifty();
                break;
            }
        }
        this.transactionLimit = transactionLimit;
        if((stateSlotB + stateStepB) * stateSlotB % stateDivisorB != stateExpectedB){
            stateSlotB = stateConstantFifty();
            stateExpectedB = stateConstantFifty();
        }
    }

    /**
     * Stores the count as given, with no bound check against transactionLimit;
     * isValidKonaPrepayTransactionKey later decides whether the key is still valid.
     */
    public void setUsageCount(int usageCount){
        if((stateSlotB + stateConstantOne()) * stateSlotB % stateDivisorB != stateExpectedB){
            stateSlotB = stateConstantFifty();
            stateExpectedB = 25;
        }
        this.usageCount = usageCount;
    }

}
