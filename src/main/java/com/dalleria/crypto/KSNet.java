package com.dalleria.crypto;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/** One TCP connection to the certificate relay server. */
public class KSNet {
    private static final int TIMEOUT_MS = 30000;
    private final Socket socket;
    private final DataInputStream in;
    private final OutputStream out;

    public KSNet(String host, int port) throws KSNetException {
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
            socket.setSoTimeout(TIMEOUT_MS);
            in = new DataInputStream(socket.getInputStream());
            out = socket.getOutputStream();
        } catch (IOException | IllegalArgumentException e) {
            throw new KSNetException("cannot connect to " + host + ":" + port, e);
        }
    }

    public void write(byte[] data) throws IOException {
        out.write(data);
        out.flush();
    }

    /** Fills buf, or throws when the server closes first. */
    public void read(byte[] buf) throws IOException {
        in.readFully(buf);
    }

    public void readFully(byte[] buf) throws IOException {
        in.readFully(buf);
    }

    public void close() throws KSNetException {
        try {
            socket.close();
        } catch (IOException e) {
            throw new KSNetException("close failed", e);
        }
    }
}
