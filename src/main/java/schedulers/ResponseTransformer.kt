package schedulers

/** The same scheduling as [scheduler.SchedulerTransformer]: pool thread upstream, main thread downstream. */
typealias ResponseTransformer<T> = scheduler.SchedulerTransformer<T>
