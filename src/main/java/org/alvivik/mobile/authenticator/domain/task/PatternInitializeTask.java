/*
 * Derives a pattern node sequence from the imei and the organ and service codes. process
 * concatenates their encoded bytes with the configured salt, hashes the result with SHA-256, and
 * keeps distinct non-zero hash bytes in order until getPatternNumNodes slots are filled; slots
 * left over stay zero. With the same salt and encoding, equal inputs give equal arrays.
 */
package org.alvivik.mobile.authenticator.domain.task;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import org.alvivik.mobile.CommonPreferences;
import org.alvivik.mobile.CommonRepository;
import org.alvivik.mobile.authenticator.AuthenticatorPreferences;
import org.alvivik.mobile.cryptoutil.util.CryptoUtil;
import org.alvivik.mobile.domain.task.OnTaskFinishListener;
import org.alvivik.mobile.domain.task.Task;
import org.alvivik.mobile.exception.UnprocessableEnvironmentException;

public class PatternInitializeTask extends Task<byte[]> {

    //region M E M B E R
    private String imei;
    private String organCode;
    private String svcCode;
    //endregion

    //region C O N S T R U C T O R
    public PatternInitializeTask(String imei, String organCode, String svcCode, OnTaskFinishListener<byte[]> listener) {
        super(listener);
        this.imei = imei;
        this.organCode = organCode;
        this.svcCode = svcCode;
    }
    //endregion

    //region O V E R R I D E   B Y   T A S K
    @Override
    protected byte[] process() throws Exception {
        try {
            byte[] imeiBytes = imei.getBytes(CommonPreferences.getEncoding());
            byte[] organCodeBytes = organCode.getBytes(CommonPreferences.getEncoding());
            byte[] svcCodeBytes = svcCode.getBytes(CommonPreferences.getEncoding());

            // Layout is imei, organCode, svcCode, salt with no separators, e.g. 15, 2 and 3
            // encoded bytes put the salt at offset 20.
            byte[] appServiceSaltStream = new byte[imeiBytes.length + organCodeBytes.length + svcCodeBytes.length + AuthenticatorPreferences.getSalt().length];
            System.arraycopy(imeiBytes, 0, appServiceSaltStream, 0, imeiBytes.length);
            System.arraycopy(organCodeBytes, 0, appServiceSaltStream, imeiBytes.length, organCodeBytes.length);
            System.arraycopy(svcCodeBytes, 0, appServiceSaltStream, imeiBytes.length + organCodeBytes.length, svcCodeBytes.length);
            System.arraycopy(AuthenticatorPreferences.getSalt(), 0, appServiceSaltStream, imeiBytes.length + organCodeBytes.length + svcCodeBytes.length, AuthenticatorPreferences.getSalt().length);

            byte[] appServiceSaltStreamSha256 = CryptoUtil.sha256(appServiceSaltStream);

            byte[] patternNode = new byte[AuthenticatorPreferences.getPatternNumNodes()];
            byte zero = 0;

            // Starting from all zeros matters for the duplicate check: zero hash bytes are
            // skipped, so an unfilled zero slot can never match a candidate.
            Arrays.fill(patternNode, zero);

            int _nodeNotNullOffset = 0;
            // Trace with a node count of 3 and hash bytes 00 3C 3C 81 7F: 00 is skipped, 3C is
            // taken, the second 3C is a duplicate, 81 and 7F are taken, and the loop stops with
            // three slots filled.
            for (byte byteOne : appServiceSaltStreamSha256) {
                if (byteOne != zero) {
                    // compare
                    boolean nodeNotExists = true;
                    for (int i = 0; i < AuthenticatorPreferences.getPatternNumNodes(); i++) {
                        // Compares signed byte values against every slot, filled or not.
                        if (Byte.valueOf(patternNode[i]).equals(byteOne)) {
                            nodeNotExists = false;
                            break;
                        }
                    }

                    if (nodeNotExists) {
                        patternNode[_nodeNotNullOffset++] = byteOne;
                        if (_nodeNotNullOffset == AuthenticatorPreferences.getPatternNumNodes()) {
                            break;
                        }
                    }
                }
            }

            // If the hash holds fewer distinct non-zero bytes than the node count, the remaining
            // slots end as zero.
            if (_nodeNotNullOffset < AuthenticatorPreferences.getPatternNumNodes()) {
                do {
                    patternNode[_nodeNotNullOffset++] = zero;
                } while (_nodeNotNullOffset != AuthenticatorPreferences.getPatternNumNodes());
            }
            // The hash is overwritten once the nodes are chosen; patternNode keeps only the bytes
            // taken from it.
            Arrays.fill(appServiceSaltStreamSha256, zero);
            return patternNode;
        } catch (UnsupportedEncodingException e) {
            CommonRepository.getLogUtil().error("패턴 초기화 수행중 오류 발생", e);
            throw new UnprocessableEnvironmentException("인코딩(encoding=" + CommonPreferences.getEncoding() + ") 미지원 - " + e.getMessage());
        }
    }

    @Override
    protected void recycle() {
        this.imei = null;
        this.organCode = null;
        super.recycle();
    }
    //endregion
}
