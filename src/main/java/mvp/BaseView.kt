package mvp

/**
 * Marker of a screen that a BaseUIPresenter drives; each screen's own view interface extends it.
 */
interface BaseView
