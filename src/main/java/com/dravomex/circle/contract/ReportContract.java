/*
 * Declares the single report request; its View adds nothing to IBaseView.
 */
package com.dravomex.circle.contract;

import com.tong.lib.mvp.IBaseView;

/**
 * Contract for the report form. Its view only shows messages; the presenter closes the screen once
 * the report is sent.
 */
public interface ReportContract {
    interface View extends IBaseView {
    }

    interface Presenter {
        /**
         * All values travel as strings; linkId is the reported item's id taken from the intent.
         */
        void report(String category, String remarks, String relatPic, String linkId, String reportType);
    }
}
