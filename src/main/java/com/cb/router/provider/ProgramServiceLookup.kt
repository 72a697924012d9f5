/*
 * On each invoke, navigates to the "/program/service" route and casts the result to
 * IProgramService; a null or mismatched result throws an exception.
 */
package com.cb.router.provider

import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper
import com.cb.router.service.program.IProgramService

private object ProgramServiceLookup: () -> IProgramService {
    override fun invoke(): IProgramService {
        return ARouterHelper.getInstance().build("/program/service").navigation() as IProgramService
    }
}
