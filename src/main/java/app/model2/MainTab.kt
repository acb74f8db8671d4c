/*
 * Defines the four main tabs, each overriding screenName with its own fixed string, e.g. Contacts
 * gives "Contact"; getAll returns them in declaration order.
 */
package app.model2

enum class MainTab {
    Recent {
        override fun screenName(): String { return "RecentActivity" }
    },
    Contacts {
        override fun screenName(): String { return "Contact" }
    },
    Keypad {
        override fun screenName(): String { return "Keypad" }
    },
    MyInfo {
        override fun screenName(): String { return "MyInfo" }
    };
    abstract fun screenName(): String

    companion object {
        fun getAll(): Array<MainTab>{ return arrayOf(Recent, Contacts,Keypad,MyInfo) }
    }
}
