/*
 * Holds one partner id and five rating counts, Count_Rating_1 to Count_Rating_5, each read and
 * written through a plain getter and setter pair. The setters do no validation and accept any int,
 * negatives included. A count that was never set reads as zero, and a partner id that was never
 * set reads as 0L, because these are Java field defaults.
 */
package com.CaldeNo.mobile;

public class PartnerRatingSummary {

    private long Partner_ID;
    /**
     * The five counts are independent fields; their total is not stored here.
     */
    private int Count_Rating_1;
    private int Count_Rating_2;
    private int Count_Rating_3;
    private int Count_Rating_4;
    private int Count_Rating_5;

    public long getPartner_ID() {
        return Partner_ID;
    }
    public void setPartner_ID(long partner_ID) {
        Partner_ID = partner_ID;
    }

    public int getCount_Rating_1() {
        return Count_Rating_1;
    }
    public void setCount_Rating_1(int count_Rating_1) {
        Count_Rating_1 = count_Rating_1;
    }

    public int getCount_Rating_2() {
        return Count_Rating_2;
    }
    public void setCount_Rating_2(int count_Rating_2) {
        Count_Rating_2 = count_Rating_2;
    }

    public int getCount_Rating_3() {
        return Count_Rating_3;
    }
    public void setCount_Rating_3(int count_Rating_3) {
        Count_Rating_3 = count_Rating_3;
    }

    public int getCount_Rating_4() {
        return Count_Rating_4;
    }
    public void setCount_Rating_4(int count_Rating_4) {
        Count_Rating_4 = count_Rating_4;
    }

    public int getCount_Rating_5() {
        return Count_Rating_5;
    }
    public void setCount_Rating_5(int count_Rating_5) {
        Count_Rating_5 = count_Rating_5;
    }

}
