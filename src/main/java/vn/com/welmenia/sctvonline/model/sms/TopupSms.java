package vn.com.welmenia.sctvonline.model.sms;

/**
 * One SMS top-up option: its order number, the short code to send the message to and the amount
 * charged, all as display text.
 */
public class TopupSms {
    private String id;
    private String serviceNumber;
    private String price;

    public TopupSms(String id, String serviceNumber, String price) {
        this.id = id;
        this.serviceNumber = serviceNumber;
        this.price = price;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public String getPrice() {
        return price;
    }
}
