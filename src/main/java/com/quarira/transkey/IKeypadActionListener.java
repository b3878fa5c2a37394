package com.quarira.transkey;

/** What a keypad view tells its controller: a key was tapped, or a key's popup is to be drawn. */
public interface IKeypadActionListener {
    void onKey(KeyButton key);

    void onDrawPopup(KeyButton key);
}
