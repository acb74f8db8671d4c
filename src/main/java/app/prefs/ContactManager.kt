/*
 * Loads the device's contacts and contact groups from the Android contacts provider, adds
 * per-number language and recording flags, and emits the result through a BehaviorSubject that
 * starts as an empty list. Construction calls requestContacts, which checks or asks for permission
 * and then runs loadContacts on RxJava's computation scheduler. loadContacts builds the contacts,
 * attaches phone numbers, marks starred entries, gathers groups and their members, orders the
 * groups by a stored name list, removes duplicates and hands the list to publishContacts. The
 * loaded and loading flags decide whether name lookups use the cached list and whether a new load
 * may start. A language-saved observer republishes the current list so language changes reach
 * subscribers.
 */
package app.prefs

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Contacts
import android.provider.ContactsContract
import app.data.CallbackDispatcher
import app.data.LanguageRepository
import app.model2.ContactGroup as ImmutableContactGroup
import app.model2.LocaleOption
import app.model3.Contact
import app.model3.ContactGroup
import app.model3.PhoneNumber
import app.model4.Call2
import app.textutil.AppTextUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import permissions.PermissionRequest

/**
 * repositoryCallSettingInfo supplies the number-to-language map and the call-language and
 * record-off settings; repositoryCached supplies the stored group order.
 */
class ContactManager(
        @JvmField val context: Context,
        val repositoryCallSettingInfo: LanguageRepository,
        val repositoryCached: UserPrefs
) {
    /**
     * Set to true only at the end of loadContacts and never cleared here. Once it is true,
     * lookupContactName answers from the published list instead of querying the provider.
     */
    var loaded: Boolean = false
    /**
     * Set by requestContacts and cleared by both its success and error handlers, so only one load
     * runs at a time.
     */
    var loading: Boolean = false
    /**
     * Starting with an empty list keeps value non-null, which the `!!` in the init observer relies
     * on before the first load finishes.
     */
    val contactsSubject: BehaviorSubject<List<Contact>> = BehaviorSubject
            .createDefault(emptyList<Contact>())
    /**
     * Rebuilt on every loadContacts: the favorite group first, then the provider groups, sorted by
     * ordinal.
     */
    @JvmField val groups: MutableList<ContactGroup> = arrayListOf()

    init {
        // loaded is still false when this runs, so construction always starts a load with default
        // arguments: no prompt, only a check of the current READ_CONTACTS grant.
        if(!loaded) requestContacts()

        // Republishing the same list re-applies publishContacts' language and record rules
        // whenever a language is saved.
        repositoryCallSettingInfo.languageSaved.observeForever { publishContacts(contactsSubject.value!!) }
    }

    /**
     * Sorts groups by ascending ordinal.
     */
    private class OrdinalComparator : Comparator<ContactGroup> {
        override fun compare(o1: ContactGroup, o2: ContactGroup): Int
                = o1.ordinal.compareTo(o2.ordinal)
    }

    /**
     * Matches the raw argument exactly against each published number. When nothing matches, it
     * returns a new contact named after the number, which is not added to the subject.
     */
    fun findOrCreateContact(number: String, name: String?) = contactsSubject
            .value?.firstOrNull { number in it.numberList.map { it.number } }
            ?: Contact(phoneNumber = number, name = name ?: number, numberList = ArrayList(listOf(PhoneNumber(number))))

    /**
     * Changes each call in place and returns the same list. preName keeps the old name, and name
     * becomes "" when no contact matches.
     */
    fun resolveContactNames(calls: List<Call2>): List<Call2> = calls.apply {
        forEach {
            it.preName = it.name;
            it.name = lookupContactName(it.partnerNumber)
        }
    }

    fun lookupContactName(number: String): String {
        // Dashes are removed because loadContacts stores numbers without dashes, so "555-1234"
        // matches a stored "5551234".
        val number = with(AppTextUtils) { number.stripDashes() }

        // Before the first load finishes, each lookup falls through to a direct provider query.
        if (loaded) return contactsSubject.value
                ?.firstOrNull { it.numberList.any { it.number == number || it.numberWithCountryCode == number } }
                ?.name ?: ""

        val PROJECTION = arrayOf(Contacts.PeopleColumns.DISPLAY_NAME)

        return try {
            // The static field is read through reflection, so the argument passed to get is
            // ignored. Any failure, such as a missing class or denied permission, is caught and
            // gives "".
            val PHONE_LOOKUP_URI = Class.forName("android.provider.ContactsContract\$PhoneLookup").getField("CONTENT_FILTER_URI").get(Contacts.Phones.CONTENT_FILTER_URL) as Uri
            val uri = Uri.withAppendedPath(PHONE_LOOKUP_URI, Uri.encode(number))
            context.contentResolver.query(uri, PROJECTION, null, null, null)?.run {
                // The cursor is closed on both branches. With several matches, the provider's
                // first row decides the name.
                if (moveToFirst()) this.getString(0).also { close() } else {
                    close()
                    ""
                }
            } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Reads the column from the first Organization data row of the raw contact. It returns null
     * when there is no row, the cursor is null, or the query throws.
     */
    fun queryRawContactData(rawContactId: String?, column: String) = try {
        val where = ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?"
        val params = arrayOf(rawContactId, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
        context.contentResolver?.query(ContactsContract.Data.CONTENT_URI, null, where, params, null)?.run {
            var result: String? = null
            if (this.moveToFirst())
                result = getString(getColumnIndex(column))
            close()
            result
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }

    fun fillCompanyAndPosition(contact: Contact) {
        // Raw ids are tried in order and the first non-empty value wins, so this can cost one
        // query per raw id. If every value is empty, the field becomes "".
        contact.company = contact.rawContactId.firstNotNullOfOrNull { queryRawContactData(it, ContactsContract.CommonDataKinds.Organization.COMPANY).orEmpty().takeIf { it.isNotEmpty() } }.orEmpty()
        contact.position = contact.rawContactId.firstNotNullOfOrNull { queryRawContactData(it, ContactsContract.CommonDataKinds.Organization.TITLE).orEmpty().takeIf { it.isNotEmpty() } }.orEmpty()
    }

    /**
     * Runs blocking provider queries, which is why requestContacts calls it on a background
     * scheduler. The first query gives contacts with only an id and name, ordered by localized
     * display name.
     */
    fun loadContacts(callback: (() -> Unit)? = null): List<Contact> {
        val contacts = ArrayList<Contact>()
        context.contentResolver?.run {
            query(
                    ContactsContract.Contacts.CONTENT_URI, null, null, null,
                    "${ContactsContract.Contacts.DISPLAY_NAME} COLLATE LOCALIZED ASC"
            )?.run {
                while (moveToNext())
                    contacts += Contact(
                            id = getString(getColumnIndex(ContactsContract.Contacts._ID)),
                            name = getString(getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    )

                close()
            }
        }
        context.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null)
                ?.run {
                    // Each phone row is attached to the contact with the same CONTACT_ID, and rows
                    // with no such contact are skipped. An empty number or one the contact already
                    // has is not added again, but its raw id is still recorded.
                    while (moveToNext()) {
                        val contactId = getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                        val rawId = getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID))
                        val number = with(AppTextUtils) { formatPhoneNumberLocal(getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))).stripDashes() }
                        val type = getInt(getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE))
                        contacts.firstOrNull { it.id == contactId }?.apply {
                            if (rawId !in rawContactId)
                                rawContactId += rawId
                            if (number.isNotEmpty() && numberList.none { it.number == number }) numberList.add(PhoneNumber(number, type))
                            // The first number is the contact's main one (record-off and language keys).
                            if (phoneNumber.isEmpty()) phoneNumber = number
                        }
                    }
                    close()
                }

        // Clearing first makes a reload replace the groups instead of adding to them.
        groups.clear()
        context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID),
                ContactsContract.CommonDataKinds.Phone.STARRED + "=1", null, null
        )?.run {
            while (moveToNext()) {
                val rawId = getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID))
                // Only the first contact holding this raw id is flagged.
                contacts.firstOrNull { rawId in it.rawContactId }?.let { it.starred = true }
            }
            close()
        }
        // This count comes before de-duplication; it is recounted over the final list further
        // down.
        groups.add(ContactGroup(
                ImmutableContactGroup.FAVORITE,
                contacts.count { it.starred },
                0
        ))
        groups.addAll(mutableListOf<ContactGroup>().apply {
            val notUnique = ArrayList<String>()
            context.contentResolver.query(
                    ContactsContract.Groups.CONTENT_SUMMARY_URI,
                    arrayOf(ContactsContract.Groups._ID, ContactsContract.Groups.TITLE, ContactsContract.Groups.SUMMARY_COUNT),
                    null, null, null
            )?.run {
                while (moveToNext()) {
                    val group = ContactGroup()
                    group.idColumnString = getString(getColumnIndex(ContactsContract.Groups._ID))
                    group.count = getInt(getColumnIndex(ContactsContract.Groups.SUMMARY_COUNT))
                    var groupName = getString(getColumnIndex(ContactsContract.Groups.TITLE))
                    // "Group: Work" becomes "Work", and any title starting with "Favorite_"
                    // becomes "Favorite".
                    if (groupName.startsWith("Group:")) groupName = groupName.substring(groupName.indexOf("Group:") + 6).trim()
                    if (groupName.startsWith("Favorite_")) groupName = "Favorite"
                    // These system titles are left out of the list.
                    val defaultsGroup = groupName.startsWith("Starred in Android") || groupName.startsWith("My Contacts") || groupName.contentEquals("ICE")
                    if (!defaultsGroup)
                        // Groups with the same cleaned title are merged by joining ids with
                        // commas, for example ids 3 and 7 titled "Work" become "3,7". The merged
                        // group keeps the first row's summary count.
                        if (notUnique.contains(groupName)) {
                            find { it.name == groupName }?.let { it.idColumnString = it.idColumnString + "," + group.idColumnString }
                        } else {
                            notUnique.add(groupName)
                            group.name = groupName
                            add(group)
                        }
                }
                close()
            }
        })

        // A group's ordinal is the position of its name in this stored list. Names not in the list
        // keep their current ordinal.
        val userOrderGroups = repositoryCached.getStringList(PrefKey.LIST_GROUP_ORDINAL)
        groups.filter { it.idColumnString != ImmutableContactGroup.FAVORITE.key }.forEach { group ->
            userOrderGroups.indexOf(group.name).takeIf { it != -1 }?.apply { group.ordinal = this }
            // The summary count is used only as a non-zero check. Members are then recounted from
            // membership rows for each comma-separated id, and groups whose summary count is zero
            // get no members.
            if (group.count > 0) {
                group.count = 0
                group.idColumnString.split(",").forEach { idColumn ->
                    val cursor = context.contentResolver.query(
                            ContactsContract.Data.CONTENT_URI,
                            arrayOf(ContactsContract.CommonDataKinds.GroupMembership.CONTACT_ID),
                            ContactsContract.Data.DATA1 + "=" + idColumn + " AND "
                                    + ContactsContract.Data.MIMETYPE
                                    + "='" + ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE + "'", null, null
                    ) ?: return@forEach
                    while (cursor.moveToNext()) {
                        val columnContactId = cursor.getColumnIndex(
                                ContactsContract.CommonDataKinds.GroupMembership.CONTACT_ID)
                        val contactId = cursor.getInt(columnContactId)
                        contacts.firstOrNull {
                            // Assumes each contact id is numeric. Each membership row is added to
                            // the first contact with that id and raises the group's count by one.
                            it.id!!.toInt() == contactId
                        }?.let { contact ->
                            contact.groups.add(group)
                            group.count++
                        }
                    }
                    cursor.close()
                }
            }
        }

        // Groups without a stored ordinal are appended after the highest known one
        ((groups.maxByOrNull { it.ordinal }?.ordinal ?: -1) + 1).run {
            // For example, if the highest ordinal is 2, two groups still at -1 get 3 and 4 in list
            // order. If the list is empty, numbering starts at 0.
            groups.filter { it.ordinal == -1 }.forEachIndexed { i, g -> g.ordinal = this + i }
        }

        if (groups.size > 1)
            groups.sortWith(OrdinalComparator())

        // Contacts sharing an id are merged: for ids A(5) and B(5), A gets B's first number and id
        // 5 is recorded, so B is skipped. An id with no duplicates is not recorded, but its
        // contact is still kept.
        val finishContacts = ArrayList<Contact>()
        val ids = ArrayList<String?>()
        for (c in contacts) {
            val adds = ArrayList<Contact>()
            adds += contacts.filter { it != c && it.id == c.id }
            if (!ids.contains(c.id)) {
                if (adds.isNotEmpty()) {
                    for (a in adds) {
                        c.numberList.add(a.numberList[0])
                    }
                    ids.add(c.id)
                }
                finishContacts.add(c)
            }
        }

        // Pair equality compares the name and the whole number list, so among entries with the
        // same name and numbers only the first survives.
        val unique: HashSet<Pair<String?, ArrayList<PhoneNumber>>> = hashSetOf()
        val finish = ArrayList<Contact>()
        for (c in finishContacts) {
            val newItem = Pair(c.name, c.numberList)
            if (unique.add(newItem))
                finish.add(c)
        }

        groups.find { it.idColumnString == ImmutableContactGroup.FAVORITE.key }?.run { count = finish.count { it.starred } }

        // loaded is set before publishing, so lookups that run after the emission use the cached
        // list. The callback then runs, and the list is returned.
        loaded = true
        publishContacts(finish)
        callback?.invoke()
        return finish
    }

    /**
     * Contacts are changed in place and the same list is emitted. lang is set only when the stored
     * language for phoneNumber differs from the main call language, and an unknown tag falls back
     * to EN_US. record is true when isEmptyNumber() is true or the number is not on the record-off
     * list.
     */
    fun publishContacts(list: List<Contact>) {
        val mainLocale = repositoryCallSettingInfo.repositoryCached.getTyped(PrefKey.CALL_LANGUAGE, "")
        val noRecord = repositoryCallSettingInfo.repositoryCached.getStringList(PrefKey.LIST_RECORD_OFF)
        list.forEach {
            repositoryCallSettingInfo.hashNumberLang[it.phoneNumber]?.run {
                if (mainLocale != this)
                    it.lang = LocaleOption.values().firstOrNull { it.localeTag == this } ?: LocaleOption.EN_US
            }
            it.record = it.isEmptyNumber() || it.phoneNumber !in noRecord
        }
        contactsSubject.onNext(list)
    }

    fun requestContacts(fromSettings: Boolean = false, actHost: Activity? = null,
                        callback: (() -> Unit)? = null) {
        // A call made while a load is running is dropped, together with its callback.
        if (loading) return
        loading = true

        // Ask interactively only when coming from settings, otherwise just check the current grant
        val permissionResult: Single<Boolean> = if (fromSettings) {
            val request = PermissionRequest.create(context)
            request.permissions = arrayOf(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS)
            // The request result goes through CallbackDispatcher.apply and is cast to Boolean. A
            // failed cast ends in the error handler, which only clears loading.
            request.request().map { CallbackDispatcher(actHost).apply(it) as Boolean }
        } else {
            Single.just(context.checkCallingOrSelfPermission(android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
        }
        // A denied permission yields an empty list without publishing, so the subject keeps its
        // last value and loaded stays unchanged. The callback still runs on that success path.
        permissionResult.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
                .map { granted -> if (granted) loadContacts() else emptyList() }
                .subscribe({ _ -> loading = false; callback?.invoke() }, { _ -> loading = false })
    }

    /**
     * The favorite key routes to setFavorite. Otherwise one membership row is inserted per raw
     * contact id using group.idFirst. contact.groups and group.count are not updated until the
     * next load.
     */
    fun addToGroup(contactInfo: Contact, group: ContactGroup) {
        if (group.idColumnString == ImmutableContactGroup.FAVORITE.key) {
            setFavorite(contactInfo, true); return
        }
        contactInfo.rawContactId.forEach { rawId ->
            context.contentResolver.insert(
                    ContactsContract.Data.CONTENT_URI,
                    ContentValues().apply {
                        put(ContactsContract.Data.RAW_CONTACT_ID, rawId)
                        put(
                                ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE
                        )
                        put(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, group.idFirst.toInt())
                    }
            )
        }
    }

    /**
     * The local flag is set before the provider update, which targets the aggregate contact by its
     * id.
     */
    fun setFavorite(contact: Contact, favorite: Boolean) {
        val values = ContentValues().apply { put(ContactsContract.Contacts.STARRED, if (favorite) 1 else 0) }
        contact.starred = favorite
        context.contentResolver.update(
                ContactsContract.Contacts.CONTENT_URI, values,
                "${ContactsContract.Contacts._ID}=${contact.id}", null)
    }

    companion object {
        // requestContacts as the Java callers call it: the manager first, Kotlin's default-argument mask last
        @JvmStatic fun refresh(manager: ContactManager, fromSettings: Boolean, actHost: Activity?, callback: (() -> Unit)?, @Suppress("UNUSED_PARAMETER") mask: Int) = manager.requestContacts(fromSettings, actHost, callback)
        /**
         * Same behavior as refresh: the mask is ignored and requestContacts receives the other
         * arguments.
         */
        @JvmStatic fun reloadContactsDefault(manager: ContactManager, fromSettings: Boolean, actHost: Activity?, callback: (() -> Unit)?, @Suppress("UNUSED_PARAMETER") mask: Int) = manager.requestContacts(fromSettings, actHost, callback)
    }
}
