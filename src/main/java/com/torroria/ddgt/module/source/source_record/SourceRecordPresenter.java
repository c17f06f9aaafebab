/*
 * Fetches one page of source records through SourceMController and hands the result to the view.
 * The callback is dropped when the view is no longer attached; a missing body is reported as a
 * failure.
 */
package com.torroria.ddgt.module.source.source_record;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.source.SourceDetailList;
import com.torroria.ddgt.module.source.SourceMController;
import com.lorvelin.mvp.presenter.BasePImpl;

public class SourceRecordPresenter extends BasePImpl<SourceRecordContract.V> implements SourceRecordContract.P {
    public SourceRecordPresenter(SourceRecordContract.V v) {
        super(v);
        // Registers SourceMController as the bound model that getSourceDetailList later casts and
        // calls.
        putBindMImpl(new SourceMController());
    }

    @Override
    public void getSourceDetailList(int currentPage) {
        ((SourceMController) getBindMImpl()).getSourceDetailList(currentPage, new RequestResultCallBack<SourceDetailList>() {
            @Override
            public void onResult(boolean success, SourceDetailList data, Object error) {
                if (getV() == null) return;
                if (success && data != null) {
                    // Only the rows of the reply reach the view.
                    getV().onSourceDetailListResult(success, data.getRows(), error);
                } else {
                    // A failure, or a successful reply without a body, is reported to the view as a failure.
                    getV().onSourceDetailListResult(false, null, error);
                }
            }
        });

    }
}
