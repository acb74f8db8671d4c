package storage

import android.content.Context

/**
 * The SIP side's storage for the application (StorageFactory).
 */
class Storage(val context: Context)
