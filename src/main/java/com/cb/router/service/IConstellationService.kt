package com.cb.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The service ConstellationServiceLookup expects at "/match/service"; no module registers one.
 */
interface IConstellationService : IProvider
