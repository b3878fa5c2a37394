package com.dalvebex.idcr.types;

/** Model files an engine loads: the card detector and the text recognizer. */
public enum ModelType {
    DETECTOR,
    RECOGNIZER
}
