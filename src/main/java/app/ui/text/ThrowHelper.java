package app.ui.text;

import kotlin.KotlinNothingValueException;

import app.result.ResultHelper;

public final class ThrowHelper {

    // Checks the result, then returns an exception for the caller to throw.
    public static KotlinNothingValueException unreachable(Object message) {
        ResultHelper.throwOnFailure(message);
        return new KotlinNothingValueException();
    }
}
