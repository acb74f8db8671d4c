package app.model4

import app.prefs.PrefKey

// Each default is taken from the stored preferences or the language repository.
data class UserConfigs(
    var MARKETING_INFORMATION:Boolean=Repositories.repositoryCached.getTyped(PrefKey.MARKETING_INFORMATION, true),
    var SWITCH_NOTIFICATION:Boolean=Repositories.repositoryCached.getTyped(PrefKey.SWITCH_NOTIFICATION, true),
    var CALL_RECORDING:Boolean=Repositories.repositoryCached.getTyped(PrefKey.CALL_RECORDING, true),
    var CALL_LANGUAGE:String=Repositories.repositoryRedecodingLanguage.findLanguage().localeTag,
    var CALL_SUMMARY:Boolean=Repositories.repositoryCached.getTyped(PrefKey.CALL_SUMMARY, true)
)
