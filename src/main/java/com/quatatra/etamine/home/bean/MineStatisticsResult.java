/*
 * Holds the counts shown on the user's page, nested under quoStatisticsDTO: items waiting for a
 * quote and items waiting for a reply.
 */
package com.quatatra.etamine.home.bean;

/**
 * 我的界面统计数
 */
public class MineStatisticsResult {
    private QuoStatisticsDTO quoStatisticsDTO;

    /**
     * Returns null when the nested block was never set.
     */
    public QuoStatisticsDTO getQuoStatisticsDTO() {
        return quoStatisticsDTO;
    }

    public static class QuoStatisticsDTO {
        private int waitQuoCount;
        private int waitReplyCount;

        public int getWaitQuoCount() {
            return waitQuoCount;
        }

        public int getWaitReplyCount() {
            return waitReplyCount;
        }
    }
}
