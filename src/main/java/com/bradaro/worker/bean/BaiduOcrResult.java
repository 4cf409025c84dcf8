package com.bradaro.worker.bean;

import java.util.List;

/**
 * Baidu OCR's handwriting answer, parsed with Gson: the recognised lines in words_result, each
 * with its text in words. SignatureRealActivity joins the lines and compares them with the real
 * name.
 */
public class BaiduOcrResult {
    /**
     * Gson maps fields by name, so this keeps the reply's snake_case key. A reply without
     * words_result leaves the list null, not empty.
     */
    private List<WordsResult> words_result;

    public List<WordsResult> getWords_result() {
        return words_result;
    }

    public void setWords_result(List<WordsResult> words_result) {
        this.words_result = words_result;
    }

    /**
     * One recognised line.
     */
    public static class WordsResult {
        private String words;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }
}
