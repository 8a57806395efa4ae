/*
 * Holds one withdrawal record, whose toString gives the row text: the date, two spaces, a yuan
 * sign, then the amount.
 */
package com.app.bfb.wallet.entities;

public class ExtractRecord {
    public String date;
    public String amount;

    @Override
    public String toString() {
        return date + "  ¥" + amount;
    }
}
