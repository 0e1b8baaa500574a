package app.result;

/** Kotlin's own check of a `Result` value (published, not public, in the standard library). */
public final class ResultHelper {
    private ResultHelper() {}

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
