package app.ui

import app.data.CallbackConsumer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Runs once the contacts have been reloaded after a group was added: on the main thread it reports
 * the new name (onCreated) and closes the dialog.
 */
class GroupCreator(private val dialog: AddGroupDialog, private val name: String) : () -> Unit {
    override fun invoke() {
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(CallbackConsumer(dialog, name))
    }
}
