/*
 * Extends GeneralResult with one ProductUser as data and a limit_money_payment value of type
 * SystemConstants. No constructor sets either field, so both stay null until their setters run.
 */
package vn.com.welmenia.sctvonline.model.product;

import vn.com.welmenia.sctvonline.model.GeneralResult;
import vn.com.welmenia.sctvonline.model.system.SystemConstants;

public class ProductResult extends GeneralResult {
    private ProductUser data;
    private SystemConstants limit_money_payment;

    public ProductUser getData() {
        return data;
    }

    public SystemConstants getLimit_money_payment() {
        return limit_money_payment;
    }

    public void setData(ProductUser data) {
        this.data = data;
    }

    public void setLimit_money_payment(SystemConstants limit_money_payment) {
        this.limit_money_payment = limit_money_payment;
    }
}
