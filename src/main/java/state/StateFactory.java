package state;

import androidx.compose.ui.text.AnnotatedString;

/** Makes the state that holds a text (the Java name of a `(AnnotatedString) -> MutableState` lambda). */
public interface StateFactory {
    ResultState createState(AnnotatedString text);
}
