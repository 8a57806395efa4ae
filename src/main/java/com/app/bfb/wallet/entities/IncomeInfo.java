/*
 * Holds the income reply for one period, which MyIncomeFragment reads: an estimate text and an
 * order count.
 */
package com.app.bfb.wallet.entities;

public class IncomeInfo {
    public String estimate;
    public int order_count;
}
