/*
 * Holds a product id and a charge type, bound by field name because no annotations are present.
 */
package vn.com.welmenia.sctvonline.model.stb;

public class STBLogin {
	private String PRODUCT_CHARGE_TYPE;
	private String PRODUCT_ID;

	/**
	 * Returns "" for a null field, although the setters still store null as given.
	 */
	public String getPRODUCT_CHARGE_TYPE() {
		return PRODUCT_CHARGE_TYPE == null ? "" : PRODUCT_CHARGE_TYPE;
	}

	public String getPRODUCT_ID() {
		return PRODUCT_ID == null ? "" : PRODUCT_ID;
	}

	public void setPRODUCT_CHARGE_TYPE(String PRODUCT_CHARGE_TYPE) {
		this.PRODUCT_CHARGE_TYPE = PRODUCT_CHARGE_TYPE;
	}

	public void setPRODUCT_ID(String PRODUCT_ID) {
		this.PRODUCT_ID = PRODUCT_ID;
	}
}
