package vn.com.welmenia.sctvonline.model.report_error;

import vn.com.welmenia.sctvonline.model.GeneralResult;

/**
 * Reply of "send_report_log". Only the envelope is read: its message is shown to the user.
 */
public class SendErrorResult extends GeneralResult {
}
