package com.cb.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The service ChatServiceLookup expects at "/chat/service"; no module registers one.
 */
interface IChatService : IProvider
