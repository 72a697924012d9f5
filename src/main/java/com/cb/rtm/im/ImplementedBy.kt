package com.cb.rtm.im

import kotlin.reflect.KClass

/** Names the class IMCore.getService instantiates for an IM service interface. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ImplementedBy(val impl: KClass<*>)
