package ir.draneza.rainbowkeyboard.billing.bazaar.Helper;

/**
 * Thrown when Base64 input cannot be decoded.
 */
public class Base64DecoderException extends Exception {
    /**
     * A fixed value keeps serialized instances compatible while the fields stay unchanged.
     */
    private static final long serialVersionUID = 1L;

    public Base64DecoderException() {
        super();
    }

    public Base64DecoderException(String s) {
        super(s);
    }
}
