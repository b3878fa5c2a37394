package org.spongycastle.x509.util;

/**
 * Thrown when parsing a stream fails; carries the underlying exception as its cause.
 */
public class StreamParsingException
    extends Exception
{
    /**
     * super(val) sets no cause, so getCause returns this stored exception instead.
     */
    Throwable _e;

    public StreamParsingException(
        String val,
        Throwable e)
    {
        super(val);

        _e = e;
    }

    @Override
    public Throwable getCause()
    {
        return _e;
    }
}
