/*
 * Holds one int, statisticsNum, as an event payload that is given at construction and can be read
 * or overwritten afterwards.
 */
package com.quatatra.etamine.merchant.event;

public class StatisticsCountEvent {

    private int statisticsNum;


    public StatisticsCountEvent(int statisticsNum) {
        this.statisticsNum = statisticsNum;
    }

    public int getStatisticsNum() {
        return statisticsNum;
    }

    public void setStatisticsNum(int statisticsNum) {
        this.statisticsNum = statisticsNum;
    }
}
