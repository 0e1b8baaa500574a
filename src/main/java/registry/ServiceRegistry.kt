package registry

/** The app's shared registry instance, made once when the app starts. */
class ServiceRegistry private constructor() {
    companion object {
        val instance = ServiceRegistry()
    }
}
