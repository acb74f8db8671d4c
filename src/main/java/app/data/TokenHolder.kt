/*
 * Bundles an ApiClient and a TokenRepository as plain fields that Java can read directly.
 */
package app.data

import app.api.ApiClient

class TokenHolder(@JvmField val api: ApiClient, @JvmField val repositoryToken: TokenRepository)
