package state;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.ui.text.AnnotatedString;

/** Compose's snapshot MutableState holding a text, under the name ResultFactory makes it by. */
public final class ResultState extends SnapshotMutableStateImpl<AnnotatedString> {
    public ResultState(AnnotatedString value, SnapshotMutationPolicy<AnnotatedString> policy) {
        super(value, policy);
    }
}
