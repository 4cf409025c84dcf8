package app.config

/**
 * Where the app's requests go: NetworkClient builds Retrofit on baseUrl and, when serviceClass is
 * set, creates that API interface as its apiService.
 */
class ServerConfig(var baseUrl: String, var serviceClass: Class<*>? = null)
