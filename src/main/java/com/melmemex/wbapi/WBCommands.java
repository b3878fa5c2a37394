package com.melmemex.wbapi;

/** The commands the white-box knows, and the largest request and response it takes. */
public class WBCommands {
    /** params: node id; results: encrypted white-box master key, node info. */
    public static final int CMD_GENERATE_WBMK = 1;
    /** params: encrypted master key, data, mode (1 encrypt, 2 decrypt); results: the output. */
    public static final int CMD_CRYPT = 2;

    public static class CommandsInfo {
        public final int mMaxRequestSize;
        public final int mMaxResponseSize;

        public CommandsInfo(int maxRequestSize, int maxResponseSize) {
            mMaxRequestSize = maxRequestSize;
            mMaxResponseSize = maxResponseSize;
        }
    }

    private final CommandsInfo commandsInfo = new CommandsInfo(64 * 1024, 64 * 1024);

    public CommandsInfo getCommandsInfo() {
        return commandsInfo;
    }
}
