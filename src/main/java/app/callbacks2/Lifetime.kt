/*
 * Declares three lifetime constants, in ordinal order Singleton, Factory, Scoped.
 */
package app.callbacks2

enum class Lifetime {
    Singleton,
    Factory,
    Scoped
}
