package com.quarira.transkey.pattern.zhanghai;

import java.util.List;

/** Told of a pattern as it is drawn on the pattern view. */
public interface ServiceListener {
    void onPatternStart();

    void onPatternCleared();

    void onPatternCellAdded(List<StringUtil2> pattern);

    void onPatternDetected(List<StringUtil2> pattern);
}
