package com.quarira.transkey.option;

/** Marks a keypad view that takes the SDK's keypad options. */
public interface ITransKeyOption {
}
