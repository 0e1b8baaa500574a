package OoooO0O

import androidx.compose.runtime.Composable

/** material3's `Text(text)` under the obfuscated name the summary's title cells call it by. */
@Composable
fun OooO0O0(text: String) = androidx.compose.material3.Text(text)
