/*
 * Response observer for a user fetch that, on success with data present, passes the user data to
 * AnalyticsReporter.setUserProfile; failures are ignored.
 */
package com.cb.buzzugcui;

import com.cb.report.AnalyticsReporter;
import com.library.common.http.BaseResponse;
import com.net.httpworker.entity.UserData;

import rx.ResponseObserver;

public final class UserInfoCallback extends ResponseObserver<UserData> {
    @Override
    public final void onSuccess(BaseResponse<UserData> response) {
        UserData data = response.getData();
        // A success response without a body is dropped, so the reporter is called only with
        // non-null data.
        if (data == null) {
            return;
        }

        AnalyticsReporter.setUserProfile(data);
    }

    @Override
    public final void onFailure(Throwable e) {

    }
}
