/*
 * Holds the fixed result of one HTTP exchange: the request URL, status code, reason phrase, header
 * list and an optional body stream wrapper. The constructor checks its arguments and keeps its own
 * read-only copy of the headers, so later changes to the caller's list are not seen. getHeaders
 * hands out clones of each header rather than the stored objects. Several accessors also run
 * arithmetic tests on public static fields shared by every instance; these may overwrite those
 * fields but never change what an accessor returns.
 */
package com.dorletec.opensdk.communicator.asp.response.callbacks;

import com.dorletec.konasdk.KeyCache;
import com.dorletec.konasdk.KeySequence;
import com.dorletec.konasdk.MaskSequence;
import com.dorletec.konasdk.SeedSequence;
import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.opensdk.utility.KonaLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Public API for Response object.
 */
public final class Response {

    private final String url;
    private final int status;
    private final String reason;
    private final List<Header> headers;
    private final TypedInput body;

    //region Constructself
    public Response(String url, int status, String reason, List<Header> headerList, TypedInput body) {
        // Each rejected argument throws IllegalArgumentException with a message built by
        // StringDecryptor from values drawn from the key sequences; body is not checked and may be
        // null.
        if (url == null) {
            throw new IllegalArgumentException(StringDecryptor.decryptPair("", (char) (KeyCache.getCachedValue() ^ 0x99b38e33), (char) (KeySequence.nextInt() ^ 0x2d92ccb1)));
        }
        // Only codes below 200 are rejected, with the offending status appended to the message;
        // there is no upper bound, so 404 or 999 is accepted.
        if (status < 200) {
            throw new IllegalArgumentException(StringDecryptor.decryptTriple("", (char) (KeySequence.nextInt() ^ 0x2d92cce8), (char) (KeyCache.getCachedValue() ^ 0x99b38e63), (char) (KeySequence.nextInt() ^ 0x2d92ccb6)) + status);
        }
        if (reason == null) {
            throw new IllegalArgumentException(StringDecryptor.decryptPair("", (char) (MaskSequence.nextInt() ^ 0x79c09910), (char) (MaskSequence.nextInt() ^ 0x79c09922)));
        }
        if (headerList == null) {
            throw new IllegalArgumentException(StringDecryptor.decryptTriple("", (char) (KeyCache.getCachedValue() ^ 0x99b38e2a), (char) (KeyCache.getCachedValue() ^ 0x99b38e37), (char) (SeedSequence.nextInt() ^ 0x52f1926a)));
        }

        this.url = url;
        this.status = status;
        this.reason = reason;
        // Copying before wrapping means the stored list can be changed neither through this object
        // nor through headerList afterwards; the Header objects themselves are shared, not copied.
        this.headers = Collections.unmodifiableList(new ArrayList<>(headerList));
        this.body = body;
    }
    //endregion

    //region Accessors
    public TypedInput getBody() {
        // With the default values mixState 82, mixOffset 1 and mixDivisor 2, the first test is 82
        // * 83 % 2 = 0, so no branch is taken; in any case only the static fields change and body
        // is returned as stored.
        if (mixState * (mixOffset + mixState) % mixDivisor != 0) {
            mixState = constantFifteen();
            mixTarget = 70;
        }
        if (constantFifteen() * (constantFifteen() + mixOffset) % mixDivisor != 0) {
            mixState = 80;
            mixTarget = constantFifteen();
        }
        if (constantFifteen() * (mixOffset + constantFifteen()) % mixDivisor != 0) {
            mixState = 95;
            mixTarget = 12;
        }
        return body;
    }

    public List<Header> getHeaders() {
        if (headers == null) {
            return null;
        }
        // Each header is handed out as a copy; headers that cannot be copied are logged and left out.
        List<Header> result = new ArrayList<Header> ();
        for (Header header : headers) {
            try {
                // Each element is cloned so callers cannot alter the stored headers through the
                // returned list.
                result.add((Header) header.clone());
            } catch (CloneNotSupportedException exception) {
                if ((mixOffset + mixState) * mixState % mixDivisor != mixTarget) {
                    mixState = 51;
                    mixTarget = 62;
                }
                String tag = StringDecryptor.decryptTriple("", (char) (SeedSequence.nextInt() ^ 0x52f192b1), (char) (MaskSequence.nextInt() ^ 0x79c099b0), (char) (SeedSequence.nextInt() ^ 0x52f19268));
                char first = (char) (KeySequence.nextInt() ^ 0x2d92ccb5);
                char second = (char) (MaskSequence.nextInt() ^ 0x79c0996d);
                char third = (char) (MaskSequence.nextInt() ^ 0x79c09927);
                if (mixState * (mixOffset + mixState) % constantTwo() != 0) {
                    mixState = 41;
                    mixTarget = 30;
                }
                KonaLog.d(tag, StringDecryptor.decryptTriple("", first, second, third), new Object[]{exception});
                continue;
            } catch (ClassCastException exception) {
                // A clone that is not a Header is logged the same way and skipped, so the result
                // can be shorter than the stored list.
                KonaLog.d(StringDecryptor.decryptPair("", (char) (MaskSequence.nextInt() ^ 0x79c09919), (char) (SeedSequence.nextInt() ^ 0x52f1926b)), StringDecryptor.decryptPair("", (char) (SeedSequence.nextInt() ^ 0x52f192cb), (char) (KeyCache.getCachedValue() ^ 0x99b38e70)), new Object[]{exception});
                continue;
            }
            if ((mixOffset + mixState) * mixState % mixDivisor != mixTarget) {
                mixState = 44;
                mixTarget = 40;
            }
        }
        // A new, modifiable list is built on every call; changing it does not affect this
        // response.
        return result;
    }

    public String getReason() {
        // With defaults, (82 + 1) * 82 % 2 = 0 equals mixTarget's default 0, so the nested
        // branches are skipped; the returned reason is the stored field whichever branches run.
        if ((mixState + constantOne()) * mixState % mixDivisor != mixTarget) {
            mixState = constantFifteen();
            mixTarget = 99;
            if ((mixState + mixOffset) * mixState % mixDivisor != 99) {
                mixState = 38;
                if ((mixOffset + mixState) * mixState % mixDivisor != 99) {
                    mixState = constantFifteen();
                    mixTarget = 80;
                }
                mixTarget = 31;
            }
        }
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
    //endregion

    //region Jammer variable
    public static int mixOffset = 1;
    /**
     * These fields are public and static, so they are shared by all Response instances and may be
     * changed from anywhere; the accessors read and overwrite them without synchronization.
     */
    public static int mixState = 82;
    public static int mixDivisor = 2;
    public static int mixTarget;

    /**
     * Fixed-value helpers used in place of literals in the accessor tests.
     */
    public static int constantOne() {
        return 1;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantFifteen() {
        return 15;
    }
    //endregion
}
