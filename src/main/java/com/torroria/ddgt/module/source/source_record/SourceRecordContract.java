/*
 * Defines the view and presenter roles for the source-record list: the presenter fetches a page by
 * number and the view receives the success flag, the rows and the error.
 */
package com.torroria.ddgt.module.source.source_record;

import com.torroria.ddgt.model.source.SourceDetailList;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

import java.util.List;

public interface SourceRecordContract {

    interface V extends SV {
        void onSourceDetailListResult(boolean success, List<SourceDetailList.SourceDetail> data, Object error);
    }

    interface P extends SP {
        void getSourceDetailList(int currentPage);
    }
}
