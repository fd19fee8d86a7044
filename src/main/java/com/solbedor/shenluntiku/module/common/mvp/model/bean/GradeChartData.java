/*
 * Holds choice-question finish and correct counts for one uSubTypeId, together with a list of
 * per-part records. Each part record has a part id, a finish count and a correct rate, all exposed
 * through getters and setters.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import java.util.List;

public class GradeChartData {
    private int uSubTypeId;
    private int choiceFinishNum;
    private int choiceCorrectNum;
    /**
     * This may be null until it is set, because this class never creates the list.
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
     * Part is a non-static inner class, so each instance keeps a reference to an enclosing
     * GradeChartData. Code outside must create it through one, for example data.new Part().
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
