package vn.com.welmenia.sctvonline.fragment.payment;

/**
 * Bank payment page (URL_REDIRECT of request_vnpay / request_mksmart): the prepaid-card payment
 * page, whose WebView ends the payment through the "PaymentHandler" JS bridge, which restarts
 * LoginActivity. Back is blocked on this screen by LoginActivity (its tag).
 */
public class TopupBankingProcessFragment extends TopupPrepaidCardProcessFragment {

    /**
     * @param urlRedirect bank payment URL.
     */
    public static TopupBankingProcessFragment newInstance(String urlRedirect) {
        TopupBankingProcessFragment fragment = new TopupBankingProcessFragment();
        fragment.setArguments(TopupPrepaidCardProcessFragment.newInstance(urlRedirect).getArguments());
        return fragment;
    }
}
