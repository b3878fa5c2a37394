package com.melmemex.wbproxy;

/** One command for the white-box: its id (WBCommands) and its byte parameters. */
public class WBCommandRequest {
    private final int command;
    private final byte[][] params;

    public WBCommandRequest(int command, byte[]... params) {
        this.command = command;
        this.params = params;
    }

    public int getCommand() {
        return command;
    }

    public byte[][] getParams() {
        return params;
    }

    public int size() {
        int size = 4;
        for (byte[] p : params) {
            size += 4 + (p == null ? 0 : p.length);
        }
        return size;
    }

    @Override
    public String toString() {
        return "WBCommandRequest{command=" + command + ", params=" + params.length + "}";
    }
}
