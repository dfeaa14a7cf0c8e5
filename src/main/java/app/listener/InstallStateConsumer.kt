package app.listener

/** Receives the install states of an in-app update. */
fun interface InstallStateConsumer<T> {
    fun accept(t: T)
}
