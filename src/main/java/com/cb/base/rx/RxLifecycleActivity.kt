package com.cb.base.rx

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

/**
 * Base activity with RxLifecycle: lifecycle(), bindToLifecycle() and bindUntilEvent(ActivityEvent)
 * come from rxlifecycle-components' RxAppCompatActivity.
 */
abstract class RxLifecycleActivity : RxAppCompatActivity()
