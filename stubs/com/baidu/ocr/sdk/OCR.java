// Stand-in for the Baidu OCR SDK (not served by any registry): answers handwriting recognition
// with the text a run or test set through setRecognizedText, in the service's JSON form
// (words_result[].words, one per line), on the main looper; with no text set it answers an OCRError.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class OCR {

    private static volatile OCR instance;
    private static volatile String recognizedText;
    private static final AtomicLong logIds = new AtomicLong(System.currentTimeMillis());

    /** Sets the text that later recognitions read from any image; null means none can be read. */
    public static void setRecognizedText(String text) {
        recognizedText = text;
    }

    public static OCR getInstance(Context context) {
        if (instance == null) {
            synchronized (OCR.class) {
                if (instance == null) {
                    instance = new OCR();
                }
            }
        }
        return instance;
    }

    private AccessToken accessToken;

    private OCR() {
    }

    /** No licence server is reached: the token is made here and lasts 30 days. */
    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        final AccessToken token = new AccessToken(UUID.randomUUID().toString(),
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30));
        accessToken = token;
        mainThread().post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(token);
                }
            }
        });
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public void recognizeHandwriting(OcrRequestParams params, final OnResultListener<OcrResponseResult> listener) {
        final File image = params == null ? null : params.getImageFile();
        final String text = recognizedText;
        mainThread().post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (image == null || !image.isFile()) {
                    listener.onError(new OCRError(OCRError.IMAGE_EMPTY, "image is empty"));
                    return;
                }
                if (text == null) {
                    listener.onError(new OCRError(OCRError.RECOGNIZE_ERROR, "recognize error"));
                    return;
                }
                long logId = logIds.incrementAndGet();
                try {
                    listener.onResult(new OcrResponseResult(logId, toJson(logId, text)));
                } catch (JSONException e) {
                    listener.onError(new OCRError(OCRError.RECOGNIZE_ERROR, e.getMessage()));
                }
            }
        });
    }

    /** A new handler each time, so a Robolectric test's fresh main looper is the one used. */
    private static Handler mainThread() {
        return new Handler(Looper.getMainLooper());
    }

    private static String toJson(long logId, String text) throws JSONException {
        JSONArray words = new JSONArray();
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty()) {
                words.put(new JSONObject().put("words", line.trim()));
            }
        }
        return new JSONObject()
                .put("log_id", logId)
                .put("words_result_num", words.length())
                .put("words_result", words)
                .toString();
    }
}
