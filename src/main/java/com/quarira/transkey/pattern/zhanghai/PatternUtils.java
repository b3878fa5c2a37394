package com.quarira.transkey.pattern.zhanghai;

import java.util.Collections;
import java.util.List;

/** Pattern helpers: the empty pattern. */
public class PatternUtils {
    public static final List<StringUtil2> EMPTY_CELLS = Collections.emptyList();
}
