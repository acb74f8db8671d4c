package listeners

import ai.prirolix.switch_android.ui.MainViewModel
import app.textutil.ActionConsumer
import app.rx.addTo as disposedBy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.functions.Consumer

/**
 * The device's push token, once Firebase has it, is registered on the server for the signed-in
 * user. A failed token task registers nothing.
 */
class TokenCompleteListener(private val viewModel: MainViewModel) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) return
        val token = task.result ?: return
        val repositoryAuth = viewModel.repositoryAuth
        repositoryAuth.repositoryToken.ensureToken()
            .flatMap { repositoryAuth.api.registerDevice(viewModel.repositoryCached.userId, token) }
            .subscribe(Consumer {}, ActionConsumer.errorConsumer)
            .disposedBy(viewModel)
    }
}
