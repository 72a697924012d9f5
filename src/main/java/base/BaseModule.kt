package base

/** Base of the app's feature modules (the IM module's IMBase); it carries no behaviour of its own. */
abstract class BaseModule
