package constants

import app.model2.ContactGroup

// The fixed groups by their provider id, as the contact selection screen's binding reads them
enum class GroupType(@JvmField val idColumn: String) {
    FAVORITE(ContactGroup.FAVORITE.key)
}
