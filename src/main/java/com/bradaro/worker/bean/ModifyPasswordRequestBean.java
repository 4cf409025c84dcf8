/*
 * An empty class with no fields, methods or explicit constructor.
 */
package com.bradaro.worker.bean;

public class ModifyPasswordRequestBean {
}
