// Stand-in for the Baidu OCR SDK (not served by any registry): an OCR failure with its code.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    /** The OCR service's codes: no image given, and image could not be recognized. */
    public static final int IMAGE_EMPTY = 216200;
    public static final int RECOGNIZE_ERROR = 216630;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
