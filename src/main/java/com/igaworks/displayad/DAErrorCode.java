package com.igaworks.displayad;

/**
 * The reason a spot failed, handed to the host's listener; the host reads the code back.
 */
public class DAErrorCode {

    private final int errorCode;

    /**
     * The code is kept as given and never checked here.
     */
    public DAErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
