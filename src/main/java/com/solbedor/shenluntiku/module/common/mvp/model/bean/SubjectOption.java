package com.solbedor.shenluntiku.module.common.mvp.model.bean;

/**
 * One option of a choice subject: its id, letter (opName), text (opCon) and opIsCorrect (1 right).
 */
public class SubjectOption {
    private int opId;

    private String opName;

    private String opCon;

    private int opIsCorrect;

    public int getOpId() {
        return opId;
    }

    public String getOpName() {
        return opName;
    }

    public String getOpCon() {
        return opCon;
    }

    public int getOpIsCorrect() {
        return opIsCorrect;
    }
}
