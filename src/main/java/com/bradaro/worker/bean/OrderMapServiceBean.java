package com.bradaro.worker.bean;

public class OrderMapServiceBean {
}
