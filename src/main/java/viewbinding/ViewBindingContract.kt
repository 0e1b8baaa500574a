package viewbinding

/** What the app's hand-written view bindings implement. */
interface ViewBindingContract
