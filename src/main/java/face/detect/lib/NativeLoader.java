/*
 * Its constructor loads the kiface3 native library and only prints any link failure.
 */
package face.detect.lib;

public abstract class NativeLoader {
    public NativeLoader() {
        try {
            System.loadLibrary("kiface3");
        }
        catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }
}
