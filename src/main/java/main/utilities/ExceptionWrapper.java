/*
 * Carries a checked exception of another type under one class, so callers catch a single type and
 * unwrap the cause through the getter.
 */
package main.utilities;

/**
 * 
 * 
 * Wraps another exception; the original is available through
 * getOriginalException().
 * 
 */
public class ExceptionWrapper extends Exception
{
    private static final long serialVersionUID = 1L;
    private Exception fOriginalException;
    
    public ExceptionWrapper(Exception originalException)
    {
        fOriginalException = originalException;
    }

    @Override
    public String toString()
    {
        // A wrapper built with null throws a NullPointerException here.
        return "SExceptionWrapper: " + fOriginalException.toString();
    }

    public Exception getOriginalException()
    {
        return fOriginalException;
    }
}
