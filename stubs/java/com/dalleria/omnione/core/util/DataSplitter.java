/*
 * Stand-in for the OmniOne SDK's data splitter: joins the split parts back in order.
 */
package com.dalleria.omnione.core.util;

import com.dalleria.omnione.core.exception.IWException;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class DataSplitter {
    public byte[] join(List<byte[]> parts) throws IWException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }
}
