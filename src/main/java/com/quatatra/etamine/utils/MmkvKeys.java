package com.quatatra.etamine.utils;

import com.quatatra.frame.util.MemberUtils;

/**
 * Keys of values kept in MMKV.
 */
public class MmkvKeys {

    /**
     * Whether the market-outlook question is still to be asked; kept per user.
     */
    public static String getBigDataKey() {
        String userId = MemberUtils.getUserInfo() != null ? MemberUtils.getUserInfo().getEnduserId() : null;
        return "big_data_" + (userId == null ? "" : userId);
    }
}
