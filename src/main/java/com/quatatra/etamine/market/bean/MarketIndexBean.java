/*
 * Serializable holder for one index quote row, with name, newest price, change percent, volume,
 * unit and quotes code all kept as strings. Lists of it come from
 * MarketIndexFragmentContract.Model.getMarketIndex and reach the adapter through
 * MarketIndexFragment.
 */
package com.quatatra.etamine.market.bean;

import java.io.Serializable;

public class MarketIndexBean implements Serializable {
    private String name;
    /**
     * Price, percent and volume are strings, so any sign, decimals or formatting arrive exactly as
     * sent and nothing here parses them as numbers.
     */
    private String newestPrice;
    private String changePercent;
    private String volume;
    private String unit;
    private String quotesCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNewestPrice() {
        return newestPrice;
    }

    public void setNewestPrice(String newestPrice) {
        this.newestPrice = newestPrice;
    }

    public String getChangePercent() {
        return changePercent;
    }

    public void setChangePercent(String changePercent) {
        this.changePercent = changePercent;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getQuotesCode() {
        return quotesCode;
    }

    public void setQuotesCode(String quotesCode) {
        this.quotesCode = quotesCode;
    }
}
