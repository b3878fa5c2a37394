package com.dalvebex.idcr.data;

/** One image to scan, as ARGB pixels row by row, with its scan options. */
public class RequestTask {
    private final int[] pixels;
    private final int width;
    private final int height;
    private final ScanConfig scanConfig;

    public RequestTask(int[] pixels, int width, int height, ScanConfig scanConfig) {
        this.pixels = pixels;
        this.width = width;
        this.height = height;
        this.scanConfig = scanConfig;
    }

    public int[] getPixels() {
        return pixels;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ScanConfig getScanConfig() {
        return scanConfig;
    }
}
