package com.cb.base.rx

import com.trello.rxlifecycle3.components.support.RxFragment

/**
 * Base fragment with RxLifecycle: lifecycle(), bindToLifecycle() and bindUntilEvent(FragmentEvent)
 * come from rxlifecycle-components' RxFragment.
 */
abstract class RxLifecycleFragment : RxFragment()
