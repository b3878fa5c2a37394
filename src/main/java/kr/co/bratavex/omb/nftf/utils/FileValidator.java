package kr.co.bratavex.omb.nftf.utils;

/**
 * Checks a file path or URL before it is used: it is invalid when empty or when it climbs out of
 * its folder ("..") or carries a NUL character.
 */
public final class FileValidator {
    private static final FileValidator INSTANCE = new FileValidator();

    private FileValidator() {
    }

    public static FileValidator getInstance() {
        return INSTANCE;
    }

    public boolean isInvalid(String path) {
        return path == null || path.trim().isEmpty() || path.contains("..") || path.indexOf('\0') >= 0;
    }

    public boolean isValid(String path) {
        return !isInvalid(path);
    }
}
