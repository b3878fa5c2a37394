package com.quarira.transkey.pattern.zhanghai;

/** How the pattern view draws the pattern: as being drawn, or as a wrong one. */
public enum DisplayMode {
    CORRECT, WRONG
}
