package vn.com.welmenia.sctvonline.model.contact;

import vn.com.welmenia.sctvonline.model.GeneralResult;

/**
 * Reply of friends_list_contact. Its caller only reads the result code.
 */
public class ContactResult extends GeneralResult {
}
