package vn.com.welmenia.sctvonline.adapter;

import vn.com.welmenia.sctvonline.restapi.stream.GetLiveStream;

class MainFragmentRecycleAdapter$VHHeader$2 implements GetLiveStream.OnErrorResponseLitener {
    final MainFragmentRecycleAdapter.VHHeader header;

    /**
     * Built by the banner's "-2" case next to the completion listener.
     */
    MainFragmentRecycleAdapter$VHHeader$2(MainFragmentRecycleAdapter.VHHeader header) {
        this.header = header;
    }

    // live stream errors are ignored
    @Override
    public void OnErrorResponse(String error) {
    }
}
