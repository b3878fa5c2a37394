package com.quarira.transkey.pattern.zhanghai;

/** Stages of the pattern screen: the message shown and whether the view takes input. */
public enum PatternStage {
    DRAW(StringTable.decode(""), true),
    DRAW_ERROR(StringTable.decode(""), false),
    CONFIRM(StringTable.decode(""), true),
    CONFIRM_ERROR(StringTable.decode(""), false);

    public final String message;
    public final boolean inputEnabled;

    PatternStage(String message, boolean inputEnabled) {
        this.message = message;
        this.inputEnabled = inputEnabled;
    }
}
