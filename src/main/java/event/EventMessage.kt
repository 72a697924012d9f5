package event

/**
 * EventBus message: a code saying what happened and the values that go with it.
 * [type] and [action] are other names for [code], [params] for [args].
 */
class EventMessage(@JvmField var code: Int = 0, vararg args: Any) {

    @JvmField
    var args: Array<out Any> = args

    val type: Int get() = code

    val action: Int get() = code

    val params: Array<out Any> get() = args
}
