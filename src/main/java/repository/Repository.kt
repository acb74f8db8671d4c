package repository

import android.content.Context
import calls.NetworkSession

/**
 * The SIP side's repository over the network session (RepositoryFactory).
 */
class Repository(val context: Context, val session: NetworkSession)
