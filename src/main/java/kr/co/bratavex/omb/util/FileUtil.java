package kr.co.bratavex.omb.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Reads and deletes the files the camera screens leave. */
public class FileUtil {

    private FileUtil() {
    }

    /** The file's bytes, or null when it can't be read. */
    public static byte[] readFileBytes(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            AppLogger.error("FileUtil", e.getMessage());
            return null;
        }
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
