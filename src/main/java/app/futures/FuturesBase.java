package app.futures;

/** The base Futures extends; it adds nothing of its own. */
abstract class FuturesBase {
}
