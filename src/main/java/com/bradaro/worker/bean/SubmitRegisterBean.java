/*
 * Wraps one WorkerBaseInfoReqBean under the name workerBaseInfoReq; it is null until the setter
 * assigns it.
 */
package com.bradaro.worker.bean;

public class SubmitRegisterBean {
    private WorkerBaseInfoReqBean workerBaseInfoReq;

    public WorkerBaseInfoReqBean getWorkerBaseInfoReq() {
        return workerBaseInfoReq;
    }

    public void setWorkerBaseInfoReq(WorkerBaseInfoReqBean workerBaseInfoReq) {
        this.workerBaseInfoReq = workerBaseInfoReq;
    }
}
