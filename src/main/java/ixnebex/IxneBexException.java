package ixnebex;

/**
 * Exception thrown by the SDK on IxneBex-specific issues
 */
public class IxneBexException extends IllegalArgumentException {
    /**
     * Extends IllegalArgumentException, so it is unchecked and callers need not catch it.
     */
    public IxneBexException(String message) {
        super(message);
    }
}
