package com.dalvebex.idcr.types;

/** Encoding of the images a scan result keeps. */
public enum BufferType {
    JPG,
    PNG
}
