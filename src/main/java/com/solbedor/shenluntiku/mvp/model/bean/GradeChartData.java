/*
 * Carries grade-chart figures for one uSubTypeId: overall finished and correct choice counts, plus
 * a list of per-part rows. Each row holds a part id, a finished count and a correct rate. All
 * values pass straight through getters and setters.
 */
package com.solbedor.shenluntiku.mvp.model.bean;

import java.util.List;

public class GradeChartData {
    private int uSubTypeId;
    private int choiceFinishNum;
    private int choiceCorrectNum;
    /**
     * Stays null until setParts is called, and the getter returns the same list object, so changes
     * made through it show up here.
     */
    private List<Part> parts;

    public int getuSubTypeId() {
        return uSubTypeId;
    }

    public void setuSubTypeId(int uSubTypeId) {
        this.uSubTypeId = uSubTypeId;
    }

    public int getChoiceFinishNum() {
        return choiceFinishNum;
    }

    public void setChoiceFinishNum(int choiceFinishNum) {
        this.choiceFinishNum = choiceFinishNum;
    }

    public int getChoiceCorrectNum() {
        return choiceCorrectNum;
    }

    public void setChoiceCorrectNum(int choiceCorrectNum) {
        this.choiceCorrectNum = choiceCorrectNum;
    }

    public List<Part> getParts() {
        return parts;
    }

    public void setParts(List<Part> parts) {
        this.parts = parts;
    }

    /**
     * Part is an inner, non-static class, so creating one with new needs an enclosing
     * GradeChartData instance.
     */
    public class Part {
        private int partId;
        private int partFinishNum;
        private int partCorrectRate;

        public int getPartId() {
            return partId;
        }

        public void setPartId(int partId) {
            this.partId = partId;
        }

        public int getPartFinishNum() {
            return partFinishNum;
        }

        public void setPartFinishNum(int partFinishNum) {
            this.partFinishNum = partFinishNum;
        }

        public int getPartCorrectRate() {
            return partCorrectRate;
        }

        public void setPartCorrectRate(int partCorrectRate) {
            this.partCorrectRate = partCorrectRate;
        }
    }
}
