/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.bradaro.worker.bean;

public class RegisterBackBean {
}
