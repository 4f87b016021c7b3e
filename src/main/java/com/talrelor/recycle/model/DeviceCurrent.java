package com.talrelor.recycle.model;

/**
 * This device as the backend knows it: the verify answer (status, no, model, model id) and
 * the check options of its products.
 */
public class DeviceCurrent {
    private int status;
    private String no;
    private String model;
    private int modelId;
    private SelectOption option;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public SelectOption getOption() {
        return option;
    }

    public void setOption(SelectOption option) {
        this.option = option;
    }
}
