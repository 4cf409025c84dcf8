/*
 * An empty class: it has no fields, methods or explicit constructor.
 */
package com.bradaro.worker.bean;

public class HistoricalOrdersBean {
}
