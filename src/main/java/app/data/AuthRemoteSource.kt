package app.data

import app.api.ApiClient

/**
 * Holds only the API client and the token repository. It declares no members of its own.
 */
class AuthRemoteSource(val api: ApiClient, val repositoryToken: TokenRepository)
