package app.data

import api.ApiClient

/**
 * Holds only the API client and the token repository, with no behaviour of its own.
 */
class TokenHolder(val api: ApiClient, val repositoryToken: TokenRepository)
