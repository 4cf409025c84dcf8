package com.bradaro.worker.bean;

/**
 * No member of this class is read by the app code yet, so it declares none.
 */
public class CloseWeb {
}
