/*
 * Holds one LINK_PAYMENT string, which is null until setLINK_PAYMENT sets it.
 */
package vn.com.welmenia.sctvonline.model.payment;

public class PaymentPrepaidCard {
    private String LINK_PAYMENT;

    public String getLINK_PAYMENT() {
        return LINK_PAYMENT;
    }

    public void setLINK_PAYMENT(String LINK_PAYMENT) {
        this.LINK_PAYMENT = LINK_PAYMENT;
    }
}
