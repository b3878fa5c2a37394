/*
 * Base for secure-element channels: subclasses supply the connection, transmit and type labels,
 * and the code here uses them to read card identifiers. getSeid and getCplc connect on demand,
 * select the card manager with a cloned command from Apdu, then send the identifier commands, and
 * accept only responses whose status word is 0x9000. Results are converted with
 * Binary.ByteArrayToString and cached per instance. The card is queried again only while earlier
 * attempts returned null.
 */
package com.dorletec.hive.base;

import android.util.Log;

import com.dorletec.hive.base.exceptions.KonaSEException;
import com.dorletec.hive.base.util.Apdu;
import com.dorletec.hive.base.util.Binary;
import com.dorletec.hive.base.util.Rpdu;

import java.io.IOException;
import java.util.Arrays;

public abstract class KonaSE {

    /**
     * Simple name of the runtime subclass, so log lines show which transport, for example
     * KonaCard, produced them.
     */
    public final String TAG = this.getClass().getSimpleName();

    /**
     * Caches for getSeid and getCplc. They stay null until a lookup succeeds, so a failed lookup
     * is retried on the next call.
     */
    private String mSeid = null;
    private String mCplc = null;

    public KonaSE() throws KonaSEException {}

    abstract public boolean isConnected();

    abstract public void connect() throws IOException;
    abstract public void close() throws IOException;

    /**
     * SE의 SecureElementIdentifier 값을 가져온다. IIN + CIN 이다.
     *
     * @return SecureElementIdentifier (IIN + CIN)
     * @throws IOException
     */
    public String getSeid() throws IOException {
        if(mSeid != null) return mSeid;

        byte[] seid = getSeidData();
        if(seid != null) mSeid = Binary.ByteArrayToString(seid);

        return mSeid;
    }

    private byte[] getSeidData() throws IOException {
        // Each command is a clone of a shared public static array in Apdu, so the template stays
        // unchanged whatever the transport does with the buffer.
        final byte[] cmd_select_gp_cm_cin_iin = Apdu.SELECT_GP_CM_COMMAND.clone();

        // Select GP CM
        if(!isConnected()) connect();
        // A failing connect or transmit throws IOException out of getSeid instead of returning
        // null.
        byte[] rsp_select = transmit(cmd_select_gp_cm_cin_iin);

        if(rsp_select == null || Rpdu.getSW(rsp_select) != 0x9000){
            Log.e(TAG, String.format("Failed to get SEID (Select CM failed with 0x%X)", Rpdu.getSW(rsp_select)));
            return null;
        }else Log.i(TAG, String.format("Select Response: %s", Binary.ByteArrayToString(rsp_select)));

        // Get Identification Number
        byte[] rsp_iin = transmit(Apdu.GET_IIN_COMMAND.clone());
        if(rsp_iin == null || Rpdu.getSW(rsp_iin) != 0x9000){
            Log.e(TAG, String.format("Failed to get SEID (Get IIN failed with 0x%X)",
                    Rpdu.getSW(rsp_iin)));
            return null;
        }else Log.i(TAG, "IIN: "+ Binary.binArrayToString(rsp_iin));
        // The value is read as a length-prefixed field: byte 1 gives its length and the bytes
        // after it are copied. For example, a response xx 03 AA BB CC 90 00 yields AA BB CC,
        // dropping the first byte and the status word.
        byte[] iin = Arrays.copyOfRange(rsp_iin, 2, (rsp_iin[1] & 0xff) + 2);

        // Get Issuer Card Image Number
        byte[] rsp_cin = transmit(Apdu.GET_CIN_COMMAND.clone());
        if(rsp_cin == null || Rpdu.getSW(rsp_cin) != 0x9000){
            Log.e(TAG, String.format("Failed to get SEID (Get CIN failed with 0x%X)",
                    Rpdu.getSW(rsp_cin)));
            return null;
        }else Log.i(TAG, "CIN: "+ Binary.binArrayToString(rsp_cin));
        byte[] cin = Arrays.copyOfRange(rsp_cin, 2, (rsp_cin[1] & 0xff) + 2);

        Log.i(TAG, Binary.binArrayToString(Binary.mergeBytes(iin,cin)));

        // The SEID is the IIN bytes followed directly by the CIN bytes, with no separator or
        // length prefix.
        return Binary.mergeBytes(iin,cin);
    }

    /**
     * SE의 Card Production Life Cycle Data 값을 가져온다.
     *
     * @return Card Production Life Cycle Data
     * @throws IOException
     */
    public String getCplc() throws IOException {
        if(mCplc != null) return mCplc;

        byte[] cplc = getCplcData();
        if(cplc != null) mCplc = Binary.ByteArrayToString(cplc);;

        return mCplc;
    }

    private byte[] getCplcData() throws IOException {
        final byte[] cmd_select_gp_cm_cplc = Apdu.SELECT_GP_CM_COMMAND.clone();

        // Select GP CM
        if(!isConnected()) connect();
        byte[] rsp_select = transmit(cmd_select_gp_cm_cplc);
        if(rsp_select == null || Rpdu.getSW(rsp_select) != 0x9000){
            Log.e(TAG, String.format("Failed to get CPLC (Select CM failed with 0x%X)", Rpdu.getSW(rsp_select)));
            return null;
        }else Log.i(TAG, String.format("Select Response: %s", Binary.ByteArrayToString(rsp_select)));

        byte[] cplc = transmit(Apdu.GET_CPLC_COMMAND.clone());
        if(cplc == null || Rpdu.getSW(cplc) != 0x9000){
            Log.e(TAG, String.format("Failed to get CPLC (Get Data failed with 0x%X)", Rpdu.getSW(cplc)));
            return null;
        }else Log.i(TAG, Binary.bytesToString(cplc));

        // Keeps the first 20 bytes of the raw response, counting from its first byte. A shorter
        // response is padded with zero bytes by Arrays.copyOf.
        cplc = Arrays.copyOf(cplc, 20);
        return cplc;
    }

    /**
     * Command APDU를 SE로 전송한다. Command APDU는 byte array의 형태로 전송된다. APDU 형태는 ISO 7816-4 스펙 참고
     *
     * @param command Send Command APDU
     * @return SE Response APDU
     * @throws IOException
     */
    abstract public byte[] transmit(byte[] command) throws IOException;

    abstract public String getSeTypeName();
    abstract public String getSeTypeCode();
    abstract public String getSeIDTypeName();
    abstract public String getSeIDTypeCode();
}
